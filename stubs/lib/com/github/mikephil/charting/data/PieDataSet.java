// Stand-in for MPAndroidChart 3.1 (not served here): the slices of a pie, one colour each.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
  public PieDataSet(List<PieEntry> values, String label) {
    super(values, label);
  }
}
