// Stand-in for MPAndroidChart 3.1 (not served here): the platform level the drawing code may rely on.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
  private Utils() {
  }

  public static int getSDKInt() {
    return Build.VERSION.SDK_INT;
  }
}
