package com.teldatro.server.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the screen the context belongs to.
 */
public class DensityUtils {

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /** Width of the screen in pixels. */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
