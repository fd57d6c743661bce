/*
 * Formats numbers with DecimalFormat and reads this app's version code and name from the package
 * manager.
 */
package com.teldatro.server.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;

public class Utils {

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String formatDouble(double value) {
        // Keeps at least one integer digit, so 0.5 gives "0.50".
        return formatDouble(value, "#0.00");
    }

    /** value in the DecimalFormat pattern given, e.g. "#0.000000" for a coordinate. */
    public static String formatDouble(double value, String pattern) {
        // Uses the default locale's separators and HALF_EVEN rounding, so 0.125 gives "0.12".
        return new DecimalFormat(pattern).format(value);
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The package lookup failed, so 0 stands for an unknown version code.
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failed, so the name is the empty text.
            return "";
        }
    }
}
