/*
 * Wraps the inflated fragment_data_analysis layout, whose root is a SwipeRefreshLayout, exposing a
 * PieChart, a MaxHeightRecyclerView and three TextViews as typed, final fields. Both inflate
 * overloads pass the root to bind, which checks the five children in order and builds the object
 * or throws naming the first missing id.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.server.R;
import com.teldatro.server.view.MaxHeightRecyclerView;

public final class FragmentDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PieChart chartDataAnalysis;

  /**
   * The same object as rootView; bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNoDataPie;

  @NonNull
  public final TextView tvStartTime;

  private FragmentDataAnalysisBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PieChart chartDataAnalysis, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull MaxHeightRecyclerView rv, @NonNull TextView tvEndTime,
      @NonNull TextView tvNoDataPie, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.chartDataAnalysis = chartDataAnalysis;
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
    this.tvEndTime = tvEndTime;
    this.tvNoDataPie = tvNoDataPie;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_data_analysis;
      // findViewById infers its return type from the target, so a view of another class under
      // chart_data_analysis fails with ClassCastException here rather than with the missing-id
      // error.
      PieChart chartDataAnalysis = rootView.findViewById(id);
      if (chartDataAnalysis == null) {
        break missingId;
      }

      // Placed after the chart check, so a missing chart is reported before a root of the wrong
      // class is noticed; this cast cannot yield null.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      // The plain rv id is looked up, but the variable requires MaxHeightRecyclerView, so a view
      // of another class under this id fails the implicit cast.
      id = R.id.rv;
      MaxHeightRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_no_data_pie;
      TextView tvNoDataPie = rootView.findViewById(id);
      if (tvNoDataPie == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new FragmentDataAnalysisBinding((SwipeRefreshLayout) rootView, chartDataAnalysis,
          layoutRefresh, rv, tvEndTime, tvNoDataPie, tvStartTime);
    }
    // Reached only by a break, so id holds the first of the five looked-up ids that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
