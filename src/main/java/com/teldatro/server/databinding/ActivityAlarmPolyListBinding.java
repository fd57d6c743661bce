/*
 * Binds the alarm summary screen, whose root is itself a SwipeRefreshLayout holding a PieChart,
 * two includes and a RecyclerView. bind checks the chart, the no-data include, the title include
 * and the list, in that order. It wraps the includes in their own bindings and throws naming the
 * first absent id.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.server.R;

public final class ActivityAlarmPolyListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final NoDataBinding includeNoData;

  @NonNull
  public final Title2Binding includeTitle;

  /**
   * The same object as rootView and getRoot(), because bind takes it from the root instead of
   * looking it up. Refresh calls through either reference act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvAlarmList;

  private ActivityAlarmPolyListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PieChart chart, @NonNull NoDataBinding includeNoData,
      @NonNull Title2Binding includeTitle, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RecyclerView rvAlarmList) {
    this.rootView = rootView;
    this.chart = chart;
    this.includeNoData = includeNoData;
    this.includeTitle = includeTitle;
    this.layoutRefresh = layoutRefresh;
    this.rvAlarmList = rvAlarmList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPolyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater. A true flag attaches it through addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityAlarmPolyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_poly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPolyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The assignment from findViewById casts, so a view of another type under this id fails here
      // with ClassCastException.
      PieChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
        id = R.id.chart;
        break missingId;
      }

      View includeNoData = rootView.findViewById(R.id.include_no_data);
      if (includeNoData == null) {
        id = R.id.include_no_data;
        break missingId;
      }
      NoDataBinding binding_includeNoData = NoDataBinding.bind(includeNoData);

      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      // No null check is needed, since the cast cannot yield null. It still throws
      // ClassCastException if the root is not a SwipeRefreshLayout, before rv_alarm_list is looked
      // up.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      RecyclerView rvAlarmList = rootView.findViewById(R.id.rv_alarm_list);
      if (rvAlarmList == null) {
        id = R.id.rv_alarm_list;
        break missingId;
      }

      return new ActivityAlarmPolyListBinding((SwipeRefreshLayout) rootView, chart,
          binding_includeNoData, binding_includeTitle, layoutRefresh, rvAlarmList);
    }
    // Any break arrives here with id naming the first view not found. For example, a root lacking
    // the chart reports the chart id even if the list is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
