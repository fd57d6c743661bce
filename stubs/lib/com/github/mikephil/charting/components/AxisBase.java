// Stand-in for MPAndroidChart 3.1 (not served here): an axis: its range, label formatter and grid look.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
  };
  private ValueFormatter valueFormatter;
  private DashPathEffect gridDashPathEffect;
  private boolean customMinimum;
  private float axisMinimum;
  private float axisMaximum;

  public ValueFormatter getValueFormatter() {
    return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
  }

  public DashPathEffect getGridDashPathEffect() {
    return gridDashPathEffect;
  }

  /** Limit lines go behind or over the data; no caller adds limit lines, so there is none to place. */
  public void setDrawLimitLinesBehindData(boolean behind) {
  }

  public float getAxisMinimum() {
    return axisMinimum;
  }

  /** Fixes the lower end of the axis instead of taking it from the data. */
  public void setAxisMinimum(float min) {
    customMinimum = true;
    axisMinimum = min;
  }

  public float getAxisMaximum() {
    return axisMaximum;
  }

  /** Sets the range from the data's bounds, with 10% room above and below (none below a zero minimum). */
  public void calculate(float dataMin, float dataMax) {
    float range = Math.abs(dataMax - dataMin);
    if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
    if (!customMinimum) axisMinimum = dataMin == 0f ? 0f : dataMin - range * 0.1f;
    axisMaximum = Math.max(dataMax + range * 0.1f, axisMinimum + range * 0.1f);
  }
}
