package com.teldatro.server;

import android.app.Application;

/**
 * Holds the running Application, for code that has no Context of its own.
 */
public class HT {
    private static final HT INSTANCE = new HT();
    private Application application;

    private HT() {
    }

    public static HT get() {
        return INSTANCE;
    }

    static void init(Application application) {
        INSTANCE.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
