// Stand-in for MPAndroidChart 3.1 (not served here): draws each line data set as a path (linear, stepped or smoothed), with its fill, circles, values and the selected value's cross-hair.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set's line up to the animated x, with its fill, circles, value labels and icons,
 * then a cross-hair on the selected value; value labels use a default formatter rather than the
 * set's own.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public LineData getLineData() {
    return mData;
  }

  @Override
  protected void drawData(Canvas canvas) {
    float lastX = xMin + (xMax - xMin) * phaseX;
    ValueFormatter values = new ValueFormatter() {
    };
    for (int i = 0; i < mData.getDataSetCount(); i++) {
      ILineDataSet set = mData.getDataSetByIndex(i);
      int count = 0;
      while (count < set.getEntryCount() && set.getEntryForIndex(count).getX() <= lastX) count++;
      if (count == 0) continue;
      Path line = new Path();
      float prevX = 0f, prevY = 0f;
      for (int j = 0; j < count; j++) {
        Entry e = set.getEntryForIndex(j);
        float x = px(e.getX()), y = py(e.getY() * phaseY);
        if (j == 0) {
          line.moveTo(x, y);
        } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
          line.lineTo(x, prevY);
          line.lineTo(x, y);
        } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
          line.lineTo(x, y);
        } else {
          // Both curved modes use the library's horizontal-Bezier shape here; the library draws
          // CUBIC_BEZIER with control points weighted by the set's cubic intensity instead.
          line.cubicTo((prevX + x) / 2f, prevY, (prevX + x) / 2f, y, x, y);
        }
        prevX = x;
        prevY = y;
      }
      if (set.isDrawFilledEnabled()) {
        float fillY = py(set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : getAxisLeft().getAxisMinimum());
        Path fill = new Path(line);
        fill.lineTo(prevX, fillY);
        fill.lineTo(px(set.getEntryForIndex(0).getX()), fillY);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
          canvas.save();
          canvas.clipPath(fill);
          drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
          drawable.draw(canvas);
          canvas.restore();
        } else {
          paint.setStyle(Paint.Style.FILL);
          paint.setColor(set.getFillColor());
          paint.setAlpha(85);
          canvas.drawPath(fill, paint);
        }
      }
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(set.getColor());
      paint.setStrokeWidth(dp(set.getLineWidth()));
      paint.setPathEffect(set.getDashPathEffect());
      canvas.drawPath(line, paint);
      paint.setPathEffect(null);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(dp(set.getValueTextSize()));
      for (int j = 0; j < count; j++) {
        Entry e = set.getEntryForIndex(j);
        float x = px(e.getX()), y = py(e.getY() * phaseY);
        paint.setColor(set.getCircleColor());
        canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
        if (set.isDrawCircleHoleEnabled()) {
          paint.setColor(Color.WHITE);
          canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
        }
        if (set.getEntryCount() <= 100) {
          paint.setColor(Color.BLACK);
          canvas.drawText(values.getFormattedValue(e.getY()), x, y - dp(set.getCircleRadius()) - dp(2), paint);
        }
        Drawable icon = e.getIcon();
        if (set.isDrawIconsEnabled() && icon != null) {
          icon.setBounds((int) x - icon.getIntrinsicWidth() / 2, (int) y - icon.getIntrinsicHeight() / 2,
              (int) x + icon.getIntrinsicWidth() / 2, (int) y + icon.getIntrinsicHeight() / 2);
          icon.draw(canvas);
        }
      }
    }
    if (highlighted != null) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.rgb(255, 187, 115));
      paint.setStrokeWidth(dp(1));
      paint.setPathEffect(mData.getDataSetByIndex(highlighted.getDataSetIndex()).getDashPathEffectHighlight());
      float x = px(highlighted.getX()), y = py(highlighted.getY() * phaseY);
      canvas.drawLine(x, content.top, x, content.bottom, paint);
      canvas.drawLine(content.left, y, content.right, y, paint);
      paint.setPathEffect(null);
    }
  }
}
