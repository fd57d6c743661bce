package com.teldatro.server.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.teldatro.server.HT;

/**
 * Toast helper; callable from any thread, the toast is shown on the main thread.
 */
public class T {

    public static void s(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void s(int resId) {
        s(HT.get().getApplication().getString(resId));
    }

    public static void l(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        new Handler(Looper.getMainLooper())
                .post(() -> Toast.makeText(HT.get().getApplication(), msg, duration).show());
    }
}
