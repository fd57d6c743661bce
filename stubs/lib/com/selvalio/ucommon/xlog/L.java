// Stand-in for the vendor common SDK (not served here): its tagged log, written to the platform log.
package com.selvalio.ucommon.xlog;

import android.util.Log;

public final class L {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
