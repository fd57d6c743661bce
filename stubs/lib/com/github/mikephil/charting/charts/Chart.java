// Stand-in for MPAndroidChart 3.1 (not served here): a View that holds chart data, draws it with its legend in onDraw, and reports taps on values.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data, highlight and animation phases that subclasses read while drawing, draws the
 * legend below the chart, and turns a finished touch into a selection callback.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
  protected T mData;
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /** Where the data was last drawn. */
  protected final RectF content = new RectF();
  protected float phaseX = 1f;
  protected float phaseY = 1f;
  protected Highlight highlighted;
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private boolean touchEnabled = true;
  private OnChartValueSelectedListener selectionListener;

  public Chart(Context context) {
    super(context);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(T data) {
    mData = data;
    highlighted = null;
    notifyDataSetChanged();
  }

  public T getData() {
    return mData;
  }

  /** Redraws from the data as it is now. */
  public void notifyDataSetChanged() {
    // The library recomputes ranges and legend here and leaves the redraw to a later invalidate();
    // this stub only asks for the redraw, since onDraw recomputes everything.
    invalidate();
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    selectionListener = listener;
  }

  /** Reveals the data from left to right over this many milliseconds. */
  public void animateX(int durationMillis) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
    animator.addUpdateListener(a -> {
      phaseX = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  /** Grows the values from zero over this many milliseconds. */
  public void animateY(int durationMillis) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
    animator.addUpdateListener(a -> {
      phaseY = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  /** The value under a tap, or null. */
  protected abstract Highlight highlightAt(float x, float y);

  protected abstract Entry entryFor(Highlight highlight);

  /** Draws the data inside area. */
  protected abstract void drawChart(Canvas canvas, RectF area);

  /** One legend key per data set; charts with one key per entry override this. */
  protected void addLegendKeys(List<LegendKey> keys) {
    for (int i = 0; i < mData.getDataSetCount(); i++) {
      IDataSet<?> set = mData.getDataSetByIndex(i);
      keys.add(new LegendKey(set.getLabel(), set.getColor(), set));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!touchEnabled || mData == null) return super.onTouchEvent(event);
    // Any finished touch selects here, even the end of a drag, and tapping the selected value
    // again keeps it selected; the library reacts to single taps only and clears the selection on
    // a repeat tap.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      highlighted = highlightAt(event.getX(), event.getY());
      if (selectionListener != null) {
        if (highlighted == null) {
          selectionListener.onNothingSelected();
        } else {
          selectionListener.onValueSelected(entryFor(highlighted), highlighted);
        }
      }
      invalidate();
      performClick();
    }
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setTextSize(dp(12));
    if (mData == null || mData.getEntryCount() == 0) {
      paint.setColor(Color.rgb(247, 189, 51));
      paint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
      return;
    }
    float legendHeight = legend.isEnabled() ? drawLegend(canvas) : 0f;
    drawChart(canvas, new RectF(0, 0, getWidth(), getHeight() - legendHeight));
    if (description.isEnabled()) {
      paint.reset();
      paint.setAntiAlias(true);
      paint.setTextSize(dp(8));
      paint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(description.getText(), getWidth() - dp(5), getHeight() - dp(5), paint);
    }
  }

  /** Lays the legend keys out in rows along the bottom; returns the height they take. */
  private float drawLegend(Canvas canvas) {
    List<LegendKey> keys = new ArrayList<>();
    addLegendKeys(keys);
    paint.setTextSize(dp(11));
    float rowHeight = dp(16);
    List<float[]> places = new ArrayList<>();
    float x = dp(5);
    int rows = 1;
    for (LegendKey key : keys) {
      float formSize = key.formSize();
      float width = formSize + dp(4) + paint.measureText(key.label == null ? "" : key.label) + dp(10);
      if (x + width > getWidth() && x > dp(5)) {
        rows++;
        x = dp(5);
      }
      places.add(new float[] {x, rows - 1});
      x += width;
    }
    float top = getHeight() - rows * rowHeight - dp(4);
    for (int i = 0; i < keys.size(); i++) {
      LegendKey key = keys.get(i);
      float left = places.get(i)[0];
      float centerY = top + places.get(i)[1] * rowHeight + rowHeight / 2f;
      float size = key.formSize();
      paint.setColor(key.color);
      paint.setStyle(Paint.Style.FILL);
      switch (legend.getForm()) {
        case LINE:
          paint.setStyle(Paint.Style.STROKE);
          paint.setStrokeWidth(Float.isNaN(key.set.getFormLineWidth()) ? dp(3) : dp(key.set.getFormLineWidth()));
          paint.setPathEffect(key.set.getFormLineDashEffect());
          canvas.drawLine(left, centerY, left + size, centerY, paint);
          paint.setPathEffect(null);
          break;
        case CIRCLE:
          canvas.drawCircle(left + size / 2f, centerY, size / 2f, paint);
          break;
        case DEFAULT:
        case SQUARE:
          canvas.drawRect(left, centerY - size / 2f, left + size, centerY + size / 2f, paint);
          break;
        default:
          break;
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.BLACK);
      if (key.label != null) canvas.drawText(key.label, left + size + dp(4), centerY + dp(4), paint);
    }
    return rows * rowHeight + dp(8);
  }

  protected float dp(float value) {
    return value * getResources().getDisplayMetrics().density;
  }

  protected final class LegendKey {
    final String label;
    final int color;
    final IDataSet<?> set;

    LegendKey(String label, int color, IDataSet<?> set) {
      this.label = label;
      this.color = color;
      this.set = set;
    }

    float formSize() {
      if (legend.getForm() == Legend.LegendForm.NONE) return 0f;
      return Float.isNaN(set.getFormSize()) ? dp(8) : dp(set.getFormSize());
    }
  }
}
