// Stand-in for MPAndroidChart 3.1 (not served here): what a line chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

public interface ILineDataSet extends IDataSet<Entry> {
  LineDataSet.Mode getMode();

  float getLineWidth();

  float getCircleRadius();

  int getCircleColor();

  boolean isDrawCircleHoleEnabled();

  DashPathEffect getDashPathEffect();

  DashPathEffect getDashPathEffectHighlight();

  boolean isDrawFilledEnabled();

  IFillFormatter getFillFormatter();

  Drawable getFillDrawable();

  int getFillColor();
}
