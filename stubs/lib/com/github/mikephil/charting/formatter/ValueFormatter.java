// Stand-in for MPAndroidChart 3.1 (not served here): turns a value into the text an axis or a data label shows.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
  public String getFormattedValue(float value) {
    return new DecimalFormat("#,##0.##").format(value);
  }
}
