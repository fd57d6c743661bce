// Stand-in for MPAndroidChart 3.1 (not served here): the row of colour keys under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
  public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

  private LegendForm form = LegendForm.SQUARE;

  public LegendForm getForm() {
    return form;
  }

  public void setForm(LegendForm form) {
    this.form = form;
  }
}
