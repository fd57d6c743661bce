/*
 * Draws a ring chart. The constructor sets the hole and the legend shape and hides the
 * description. Each showPicChart call pairs values with labels into slices, colours them from a
 * fixed nine-colour list and animates them in.
 */
package com.teldatro.server.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows shares as a ring, one slice and one legend line per share.
 */
public class PieChartManage {

    /**
     * MPAndroidChart reuses these colours in order when there are more slices than colours, so the
     * tenth slice takes the first colour again.
     */
    private static final List<Integer> COLORS = Arrays.asList(
            Color.parseColor("#3A8CFF"), Color.parseColor("#FF9C00"), Color.parseColor("#FF5A5A"),
            Color.parseColor("#26C281"), Color.parseColor("#9B6DFF"), Color.parseColor("#FFD200"),
            Color.parseColor("#00C5DC"), Color.parseColor("#FF7EB3"), Color.parseColor("#8A9BB0"));

    private final PieChart pieChart;

    public PieChartManage(PieChart pieChart) {
        this.pieChart = pieChart;
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        // The hole radius is a percentage of the chart radius, so 60 leaves the outer 40 percent
        // as the ring.
        pieChart.setHoleRadius(60f);
        pieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
    }

    /** Slice i has weight yValues[i] and legend text labels[i]. */
    public void showPicChart(List<Float> yValues, List<String> labels) {
        List<PieEntry> entries = new ArrayList<>();
        // The loop counts on yValues, so a labels list shorter than yValues makes labels.get throw
        // IndexOutOfBoundsException. A null value throws NullPointerException when it is unboxed
        // into PieEntry.
        for (int i = 0; i < yValues.size(); i++) {
            entries.add(new PieEntry(yValues.get(i), labels.get(i)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(COLORS);
        pieChart.setData(new PieData(dataSet));
        pieChart.animateY(1000);
    }
}
