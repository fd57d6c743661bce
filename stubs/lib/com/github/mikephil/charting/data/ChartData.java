// Stand-in for MPAndroidChart 3.1 (not served here): the data sets of one chart and their joint bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
  protected final List<T> dataSets;
  private float xMin, xMax, yMin, yMax;

  public ChartData(List<T> dataSets) {
    this.dataSets = dataSets;
    notifyDataChanged();
  }

  /** Takes in changes made to the data sets: recomputes the joint bounds. */
  public void notifyDataChanged() {
    xMin = yMin = Float.MAX_VALUE;
    xMax = yMax = -Float.MAX_VALUE;
    for (T set : dataSets) {
      if (set.getEntryCount() == 0) continue;
      xMin = Math.min(xMin, set.getXMin());
      xMax = Math.max(xMax, set.getXMax());
      yMin = Math.min(yMin, set.getYMin());
      yMax = Math.max(yMax, set.getYMax());
    }
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public T getDataSetByIndex(int index) {
    return dataSets.get(index);
  }

  public int getEntryCount() {
    int count = 0;
    for (T set : dataSets) count += set.getEntryCount();
    return count;
  }

  public float getXMin() {
    return xMin;
  }

  public float getXMax() {
    return xMax;
  }

  public float getYMin() {
    return yMin;
  }

  public float getYMax() {
    return yMax;
  }
}
