// Stand-in for MPAndroidChart 3.1 (not served here): draws one slice per entry clockwise from the top, a centre hole, one legend key per slice; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws one slice per entry clockwise from the top, sized by its share of the absolute total, with
 * a white hole and one legend key per slice; unlike the library, no labels or values are drawn on
 * the slices and no translucent ring surrounds the hole.
 */
public class PieChart extends Chart<PieData> {
  private boolean drawHole = true;
  private float holeRadius = 50f;

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDrawHoleEnabled(boolean enabled) {
    drawHole = enabled;
  }

  /** The hole's radius in percent of the pie's radius. */
  public void setHoleRadius(float percent) {
    holeRadius = percent;
  }

  @Override
  protected void drawChart(Canvas canvas, RectF area) {
    float radius = Math.max(0f, Math.min(area.width(), area.height()) / 2f - dp(10));
    content.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
    PieDataSet set = mData.getDataSetByIndex(0);
    float total = total(set);
    float angle = 270f;
    paint.setStyle(Paint.Style.FILL);
    for (int i = 0; i < set.getEntryCount(); i++) {
      float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * phaseY;
      paint.setColor(set.getColor(i));
      RectF oval = new RectF(content);
      if (highlighted != null && (int) highlighted.getX() == i) oval.inset(-dp(6), -dp(6));
      canvas.drawArc(oval, angle, sweep, true, paint);
      angle += sweep;
    }
    if (drawHole) {
      paint.setColor(Color.WHITE);
      canvas.drawCircle(content.centerX(), content.centerY(), radius * holeRadius / 100f, paint);
    }
  }

  @Override
  protected Highlight highlightAt(float x, float y) {
    float dx = x - content.centerX(), dy = y - content.centerY();
    double distance = Math.hypot(dx, dy);
    float radius = content.width() / 2f;
    if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) return null;
    float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270 + 720) % 360);
    PieDataSet set = mData.getDataSetByIndex(0);
    float total = total(set);
    float end = 0f;
    for (int i = 0; i < set.getEntryCount(); i++) {
      end += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
      if (angle < end) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
    }
    return null;
  }

  @Override
  protected Entry entryFor(Highlight highlight) {
    return mData.getDataSetByIndex(0).getEntryForIndex((int) highlight.getX());
  }

  @Override
  protected void addLegendKeys(List<LegendKey> keys) {
    PieDataSet set = mData.getDataSetByIndex(0);
    for (int i = 0; i < set.getEntryCount(); i++) {
      keys.add(new LegendKey(set.getEntryForIndex(i).getLabel(), set.getColor(i), set));
    }
  }

  private static float total(PieDataSet set) {
    float total = 0f;
    for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
    return total == 0f ? 1f : total;
  }
}
