/*
 * Binds the alarm-log list screen, whose children are a no-data include, a title include, a
 * SwipeRefreshLayout and a RecyclerView. bind checks them in that order and wraps each include
 * with its own binding class. It builds the instance once all four are found, and otherwise throws
 * with the first missing id.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityAlarmLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included no-data layout rather than the raw view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final NoDataBinding includeNoData;

  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvAlarmLogDetails;

  private ActivityAlarmLogBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding includeNoData, @NonNull Title2Binding includeTitle,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rvAlarmLogDetails) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeTitle = includeTitle;
    this.layoutRefresh = layoutRefresh;
    this.rvAlarmLogDetails = rvAlarmLogDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. With attachToParent true the root is added through addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The no-data include is checked first, so when it and the list are both missing only
      // include_no_data is reported.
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

      SwipeRefreshLayout layoutRefresh = rootView.findViewById(R.id.layout_refresh);
      if (layoutRefresh == null) {
        id = R.id.layout_refresh;
        break missingId;
      }

      // The list and the refresh layout are located separately. bind does not check that the
      // RecyclerView sits inside the SwipeRefreshLayout.
      RecyclerView rvAlarmLogDetails = rootView.findViewById(R.id.rv_alarm_log_details);
      if (rvAlarmLogDetails == null) {
        id = R.id.rv_alarm_log_details;
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root fails with
      // ClassCastException, even after all lookups passed.
      return new ActivityAlarmLogBinding((LinearLayout) rootView, binding_includeNoData,
          binding_includeTitle, layoutRefresh, rvAlarmLogDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
