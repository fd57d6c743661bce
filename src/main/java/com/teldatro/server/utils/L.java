/*
 * Writes info, debug and error lines under the single tag teldatro, so they can be filtered
 * together.
 */
package com.teldatro.server.utils;

import android.util.Log;

/**
 * Log helper with the app's tag.
 */
public class L {
    private static final String TAG = "teldatro";

    public static void i(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
