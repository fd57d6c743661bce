// Stand-in for MPAndroidChart 3.1 (not served here): what a chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
  String getLabel();

  int getEntryCount();

  T getEntryForIndex(int index);

  float getXMin();

  float getXMax();

  float getYMin();

  float getYMax();

  int getColor();

  int getColor(int index);

  float getValueTextSize();

  boolean isDrawIconsEnabled();

  float getFormSize();

  float getFormLineWidth();

  DashPathEffect getFormLineDashEffect();
}
