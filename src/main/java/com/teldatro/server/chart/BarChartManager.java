/*
 * Draws a bar chart from two parallel arrays. The constructor sets the chart options once and
 * keeps the chart. Each showBarChart call places one bar at x = 0, 1, 2… per value, colours them
 * with the primary colour and passes the label list to DayAxisValueSpeedFormatter for the bottom
 * axis. The constructor is the only place the chart is stored, so it must run before showBarChart.
 */
package com.teldatro.server.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.teldatro.server.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows one bar per label on a bar chart, labels along the bottom axis.
 */
public class BarChartManager {

    private final Context context;
    private final BarChart barChart;

    public BarChartManager(Context context, BarChart barChart) {
        this.context = context;
        this.barChart = barChart;
        // Description, legend, grid background, pinch zoom and the right axis are all switched
        // off, which leaves bars with left-axis values only.
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getAxisRight().setEnabled(false);
    }

    /** Bar i has height yValues[i] and label xValues[i]. */
    public void showBarChart(String[] xValues, Float[] yValues) {
        List<BarEntry> entries = new ArrayList<>();
        // The loop runs over yValues, not xValues. Each Float is unboxed into BarEntry, so a null
        // element throws NullPointerException.
        for (int i = 0; i < yValues.length; i++) {
            entries.add(new BarEntry(i, yValues[i]));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        dataSet.setValueTextSize(10f);
        BarData data = new BarData(dataSet);
        // Bars sit one x unit apart, so a width of 0.5 fills half of each slot.
        data.setBarWidth(0.5f);
        barChart.getXAxis().setValueFormatter(new DayAxisValueSpeedFormatter(barChart, Arrays.asList(xValues)));
        barChart.setData(data);
        barChart.animateY(1000);
    }
}
