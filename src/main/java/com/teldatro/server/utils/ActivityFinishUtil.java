package com.teldatro.server.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so that all can be closed.
 */
public class ActivityFinishUtil {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Finishes every open activity except the given one. */
    public static void finishOtherAllActivity(Activity activity) {
        for (Activity other : new ArrayList<>(ACTIVITIES)) {
            if (other != activity) {
                other.finish();
            }
        }
    }
}
