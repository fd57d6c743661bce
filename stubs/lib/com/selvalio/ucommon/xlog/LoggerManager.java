// Stand-in for the vendor common SDK (not served here): where its log files would lie (L writes to the platform log only).
package com.selvalio.ucommon.xlog;

import android.content.Context;

import java.io.File;

public final class LoggerManager {
    private static String cacheLogPath;

    /** The log folder last looked at by listCacheLogFiles, or null. */
    public static String getCacheLogPath() {
        return cacheLogPath;
    }

    public static File[] listCacheLogFiles(Context context) {
        File dir = new File(context.getCacheDir(), "xlog");
        cacheLogPath = dir.getPath();
        File[] files = dir.listFiles();
        return files != null ? files : new File[0];
    }
}
