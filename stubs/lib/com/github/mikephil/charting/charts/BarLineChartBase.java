// Stand-in for MPAndroidChart 3.1 (not served here): a chart on x/y axes: works out the axis ranges, draws grid and labels, and finds the value nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits axis labels and a grid around a content box, maps x and y values into it for subclasses,
 * and picks the entry nearest a tap. When several data sets have a value at that x, the first set
 * wins here, whereas the library picks the one nearest the tap vertically.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private boolean drawGridBackground;
  private boolean dragEnabled = true;
  protected float xMin;
  protected float xMax;

  public BarLineChartBase(Context context) {
    super(context);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public void setDrawGridBackground(boolean enabled) {
    drawGridBackground = enabled;
  }

  /** Gesture switches: taps select values; the plain drawing here neither drags nor zooms. */
  public boolean isDragEnabled() {
    return dragEnabled;
  }

  public void setDragEnabled(boolean enabled) {
    dragEnabled = enabled;
  }

  public void setScaleEnabled(boolean enabled) {
  }

  public void setPinchZoom(boolean enabled) {
  }

  /** Room left and right of the outermost x values, in x units. */
  protected float xSpace() {
    return 0f;
  }

  /** Whether the y range must include zero (bars grow from it). */
  protected boolean yFromZero() {
    return false;
  }

  protected abstract void drawData(Canvas canvas);

  @Override
  protected void drawChart(Canvas canvas, RectF area) {
    float yMin = yFromZero() ? Math.min(0f, mData.getYMin()) : mData.getYMin();
    float yMax = yFromZero() ? Math.max(0f, mData.getYMax()) : mData.getYMax();
    axisLeft.calculate(yMin, yMax);
    axisRight.calculate(yMin, yMax);
    xMin = mData.getXMin() - xSpace();
    xMax = mData.getXMax() + xSpace();
    if (xMax - xMin <= 0f) {
      xMin -= 0.5f;
      xMax += 0.5f;
    }
    paint.reset();
    paint.setAntiAlias(true);
    paint.setTextSize(dp(10));
    float labelHeight = paint.getTextSize() + dp(4);
    boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
    boolean xTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE;
    content.set(area.left + dp(8) + labelWidth(axisLeft), area.top + dp(8) + (xAxis.isEnabled() && xTop ? labelHeight : 0),
        area.right - dp(8) - labelWidth(axisRight), area.bottom - dp(8) - (xAxis.isEnabled() && xBottom ? labelHeight : 0));
    if (drawGridBackground) {
      paint.setColor(Color.rgb(240, 240, 240));
      canvas.drawRect(content, paint);
    }
    YAxis gridAxis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
    for (float value : gridAxis.isEnabled() ? steps(gridAxis.getAxisMinimum(), gridAxis.getAxisMaximum(), 0f) : new ArrayList<Float>()) {
      gridLine(canvas, gridAxis, content.left, py(value), content.right, py(value));
    }
    for (float value : steps(xMin, xMax, 1f)) {
      if (xAxis.isEnabled()) gridLine(canvas, xAxis, px(value), content.top, px(value), content.bottom);
    }
    paint.setColor(Color.BLACK);
    paint.setTextAlign(Paint.Align.RIGHT);
    yLabels(canvas, axisLeft, content.left - dp(4));
    paint.setTextAlign(Paint.Align.LEFT);
    yLabels(canvas, axisRight, content.right + dp(4));
    paint.setTextAlign(Paint.Align.CENTER);
    for (float value : xAxis.isEnabled() ? steps(xMin, xMax, 1f) : new ArrayList<Float>()) {
      String label = xAxis.getValueFormatter().getFormattedValue(value);
      if (xBottom) canvas.drawText(label, px(value), content.bottom + labelHeight, paint);
      if (xTop) canvas.drawText(label, px(value), content.top - dp(4), paint);
    }
    canvas.save();
    canvas.clipRect(content);
    drawData(canvas);
    canvas.restore();
  }

  @Override
  protected Highlight highlightAt(float x, float y) {
    if (!content.contains(x, y)) return null;
    Highlight best = null;
    float bestDistance = Float.MAX_VALUE;
    for (int i = 0; i < mData.getDataSetCount(); i++) {
      IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
      for (int j = 0; j < set.getEntryCount(); j++) {
        Entry e = set.getEntryForIndex(j);
        float distance = Math.abs(px(e.getX()) - x);
        if (distance < bestDistance) {
          bestDistance = distance;
          best = new Highlight(e.getX(), e.getY(), i);
        }
      }
    }
    return best;
  }

  @Override
  protected Entry entryFor(Highlight highlight) {
    IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
    for (int j = 0; j < set.getEntryCount(); j++) {
      if (set.getEntryForIndex(j).getX() == highlight.getX()) return set.getEntryForIndex(j);
    }
    return null;
  }

  protected float px(float x) {
    return content.left + (x - xMin) / (xMax - xMin) * content.width();
  }

  protected float py(float y) {
    return content.bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * content.height();
  }

  private float labelWidth(YAxis axis) {
    if (!axis.isEnabled()) return 0f;
    float width = 0f;
    for (float value : steps(axis.getAxisMinimum(), axis.getAxisMaximum(), 0f)) {
      width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(value)));
    }
    return width + dp(4);
  }

  private void yLabels(Canvas canvas, YAxis axis, float x) {
    if (!axis.isEnabled()) return;
    for (float value : steps(axis.getAxisMinimum(), axis.getAxisMaximum(), 0f)) {
      canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, py(value) + dp(3), paint);
    }
  }

  private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
    Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
    grid.setStyle(Paint.Style.STROKE);
    grid.setColor(Color.GRAY);
    grid.setStrokeWidth(dp(1));
    grid.setPathEffect(axis.getGridDashPathEffect());
    canvas.drawLine(x1, y1, x2, y2, grid);
  }

  /** About six round values (1, 2 or 5 times a power of ten apart, at least minStep) between min and max. */
  private static List<Float> steps(float min, float max, float minStep) {
    List<Float> values = new ArrayList<>();
    double raw = (max - min) / 6.0;
    if (!(raw > 0)) return values;
    double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double normal = raw / magnitude;
    double step = Math.max(minStep, (normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1) * magnitude);
    for (double value = Math.ceil(min / step) * step; value <= max + step * 1e-6; value += step) {
      values.add((float) (value + 0.0)); // + 0.0 turns -0 into 0
    }
    return values;
  }
}
