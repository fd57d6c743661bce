/*
 * Connects DataAnalysisFragment to its layout: bind finds the alarm-type list, the pie chart, both
 * date labels, the swipe-refresh container and the no-data label in the source view and assigns
 * them to the target's fields. Only the two date labels get click listeners, and both forward to
 * target.onViewClicked. unbind nulls all six fields, which the fragment's null checks rely on once
 * its view is gone.
 */
package com.teldatro.server.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.server.R;

public class DataAnalysisFragment$$ViewBinder<T extends com.teldatro.server.ui.fragment.DataAnalysisFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list and chart are bound as fields only, with no click handling here.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.chart_data_analysis, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.chart_data_analysis, "field 'pieChart'");
    // findRequiredView fails with this description if the id is missing from the layout. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fragment checks layoutRefresh for null, which holds once unbind has cleared it.
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'");
    target.layoutRefresh = finder.castView(view, R.id.layout_refresh, "field 'layoutRefresh'");
    view = finder.findRequiredView(source, R.id.tv_no_data_pie, "field 'tvNoDataPie'");
    target.tvNoDataPie = finder.castView(view, R.id.tv_no_data_pie, "field 'tvNoDataPie'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.pieChart = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.layoutRefresh = null;
    target.tvNoDataPie = null;
  }
}
