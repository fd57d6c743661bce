// Stand-in for MPAndroidChart 3.1 (not served here): the label drawn in a chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
  public String getText() {
    return "Description Label";
  }
}
