// Stand-in for MPAndroidChart 3.1 (not served here): a labelled list of entries with its colours, text size and legend form; keeps its bounds.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
  private final String label;
  private List<T> values;
  private List<Integer> colors = new ArrayList<>();
  private float valueTextSize = 17f;
  private boolean drawIcons = true;
  private float formSize = Float.NaN;
  private float formLineWidth = Float.NaN;
  private DashPathEffect formLineDashEffect;
  private float xMin, xMax, yMin, yMax;

  public DataSet(List<T> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
    colors.add(Color.rgb(140, 234, 255));
    notifyDataSetChanged();
  }

  public List<T> getValues() {
    return values;
  }

  public void setValues(List<T> values) {
    this.values = values;
    notifyDataSetChanged();
  }

  /** Takes in changes made to the entries: recomputes the bounds. */
  public void notifyDataSetChanged() {
    xMin = yMin = Float.MAX_VALUE;
    xMax = yMax = -Float.MAX_VALUE;
    for (T e : values) {
      xMin = Math.min(xMin, e.getX());
      xMax = Math.max(xMax, e.getX());
      yMin = Math.min(yMin, e.getY());
      yMax = Math.max(yMax, e.getY());
    }
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public int getEntryCount() {
    return values.size();
  }

  @Override
  public T getEntryForIndex(int index) {
    return values.get(index);
  }

  @Override
  public float getXMin() {
    return xMin;
  }

  @Override
  public float getXMax() {
    return xMax;
  }

  @Override
  public float getYMin() {
    return yMin;
  }

  @Override
  public float getYMax() {
    return yMax;
  }

  @Override
  public int getColor() {
    return colors.get(0);
  }

  public void setColor(int color) {
    colors = new ArrayList<>();
    colors.add(color);
  }

  /** One colour per entry, repeated when there are more entries than colours. */
  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }

  @Override
  public int getColor(int index) {
    return colors.get(index % colors.size());
  }

  @Override
  public float getValueTextSize() {
    return valueTextSize;
  }

  /**
   * Stores the size as given, while the library's BaseDataSet converts it from dp to pixels before
   * storing it.
   */
  public void setValueTextSize(float size) {
    valueTextSize = size;
  }

  @Override
  public boolean isDrawIconsEnabled() {
    return drawIcons;
  }

  public void setDrawIcons(boolean enabled) {
    drawIcons = enabled;
  }

  @Override
  public float getFormSize() {
    return formSize;
  }

  public void setFormSize(float size) {
    formSize = size;
  }

  @Override
  public float getFormLineWidth() {
    return formLineWidth;
  }

  public void setFormLineWidth(float width) {
    formLineWidth = width;
  }

  @Override
  public DashPathEffect getFormLineDashEffect() {
    return formLineDashEffect;
  }

  public void setFormLineDashEffect(DashPathEffect effect) {
    formLineDashEffect = effect;
  }
}
