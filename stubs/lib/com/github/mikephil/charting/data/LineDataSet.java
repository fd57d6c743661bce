// Stand-in for MPAndroidChart 3.1 (not served here): the entries of one line with its look (mode, dashes, circles, fill).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
  public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

  private Mode mode = Mode.LINEAR;
  private float lineWidth = 2.5f;
  private float circleRadius = 8f;
  private int circleColor = Color.rgb(140, 234, 255);
  private boolean drawCircleHole = true;
  private DashPathEffect dashPathEffect;
  private DashPathEffect highlightDashPathEffect;
  private boolean drawFilled;
  /**
   * Starts as null here, and setFillFormatter keeps a null, whereas the library's LineDataSet
   * starts with its DefaultFillFormatter and swaps a null back to one.
   */
  private IFillFormatter fillFormatter;
  private Drawable fillDrawable;
  private int fillColor = Color.rgb(140, 234, 255);

  public LineDataSet(List<Entry> values, String label) {
    super(values, label);
  }

  @Override
  public Mode getMode() {
    return mode;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  @Override
  public float getLineWidth() {
    return lineWidth;
  }

  /**
   * Takes the width as given, while the library clamps it to 0 through 10 and converts it from dp
   * to pixels.
   */
  public void setLineWidth(float width) {
    lineWidth = width;
  }

  @Override
  public float getCircleRadius() {
    return circleRadius;
  }

  /**
   * Takes any radius as given, while the library converts it from dp to pixels and ignores radii
   * under 1 with a logged error.
   */
  public void setCircleRadius(float radius) {
    circleRadius = radius;
  }

  @Override
  public int getCircleColor() {
    return circleColor;
  }

  public void setCircleColor(int color) {
    circleColor = color;
  }

  @Override
  public boolean isDrawCircleHoleEnabled() {
    return drawCircleHole;
  }

  public void setDrawCircleHole(boolean enabled) {
    drawCircleHole = enabled;
  }

  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    dashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
  }

  @Override
  public DashPathEffect getDashPathEffect() {
    return dashPathEffect;
  }

  public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    highlightDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
  }

  @Override
  public DashPathEffect getDashPathEffectHighlight() {
    return highlightDashPathEffect;
  }

  @Override
  public boolean isDrawFilledEnabled() {
    return drawFilled;
  }

  public void setDrawFilled(boolean filled) {
    drawFilled = filled;
  }

  @Override
  public IFillFormatter getFillFormatter() {
    return fillFormatter;
  }

  public void setFillFormatter(IFillFormatter formatter) {
    fillFormatter = formatter;
  }

  @Override
  public Drawable getFillDrawable() {
    return fillDrawable;
  }

  public void setFillDrawable(Drawable drawable) {
    fillDrawable = drawable;
  }

  @Override
  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int color) {
    fillColor = color;
    fillDrawable = null;
  }
}
