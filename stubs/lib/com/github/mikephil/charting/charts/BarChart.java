// Stand-in for MPAndroidChart 3.1 (not served here): draws each bar entry as a rectangle from zero, the selected bar darkened.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws each entry as a bar centred on its x and grown from zero, shading the selected one; unlike
 * the library, value labels are always drawn and use a default formatter, not the data set's own.
 */
public class BarChart extends BarLineChartBase<BarData> {
  public BarChart(Context context) {
    super(context);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected float xSpace() {
    return mData.getBarWidth() / 2f;
  }

  @Override
  protected boolean yFromZero() {
    return true;
  }

  @Override
  protected void drawData(Canvas canvas) {
    float half = mData.getBarWidth() / 2f;
    float lastX = xMin + (xMax - xMin) * phaseX;
    ValueFormatter values = new ValueFormatter() {
    };
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < mData.getDataSetCount(); i++) {
      BarDataSet set = mData.getDataSetByIndex(i);
      paint.setTextSize(dp(set.getValueTextSize()));
      for (int j = 0; j < set.getEntryCount(); j++) {
        BarEntry e = set.getEntryForIndex(j);
        if (e.getX() > lastX) break;
        float y = e.getY() * phaseY;
        float top = py(Math.max(y, 0f)), bottom = py(Math.min(y, 0f));
        paint.setColor(set.getColor(j));
        canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
        if (highlighted != null && highlighted.getDataSetIndex() == i && highlighted.getX() == e.getX()) {
          paint.setColor(Color.argb(120, 0, 0, 0));
          canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
        }
        paint.setColor(Color.BLACK);
        canvas.drawText(values.getFormattedValue(e.getY()), px(e.getX()), top - dp(2), paint);
      }
    }
  }
}
