/*
 * Wraps the alarm query screen's layout, a LinearLayout root holding an included title bar, two
 * LinearLayout rows and eleven text views, so callers reach each child through a typed field
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up every required child by id in a fixed order and calls the private constructor only
 * once all of them are found. The first id that resolves to no view stops binding with a
 * NullPointerException naming that id, so a layout edit that drops or renames a child fails here
 * rather than later in the screen.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * 描 述：报警查询
 */
public final class ActivityAlarmQueryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included title layout, built by Title2Binding.bind from the view found under
   * include_title, so its children are reached through this nested object rather than directly.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final LinearLayout layoutAlarmType;

  @NonNull
  public final LinearLayout layoutSelectCar;

  @NonNull
  public final TextView tv1Month;

  @NonNull
  public final TextView tv3Day;

  @NonNull
  public final TextView tv3Month;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvAlarmTypeName;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvYesterday;

  private ActivityAlarmQueryBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull LinearLayout layoutAlarmType,
      @NonNull LinearLayout layoutSelectCar, @NonNull TextView tv1Month,
      @NonNull TextView tv3Day, @NonNull TextView tv3Month, @NonNull TextView tv7Day,
      @NonNull TextView tvAlarmType, @NonNull TextView tvAlarmTypeName,
      @NonNull TextView tvCarName, @NonNull TextView tvEndTime, @NonNull TextView tvSearch,
      @NonNull TextView tvStartTime, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutAlarmType = layoutAlarmType;
    this.layoutSelectCar = layoutSelectCar;
    this.tv1Month = tv1Month;
    this.tv3Day = tv3Day;
    this.tv3Month = tv3Month;
    this.tv7Day = tv7Day;
    this.tvAlarmType = tvAlarmType;
    this.tvAlarmTypeName = tvAlarmTypeName;
    this.tvCarName = tvCarName;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached; the caller adds getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the inflated root that bind needs. The parent is still passed so the root's
    // layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_alarm_query, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmQueryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first child that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside it means all fifteen children were found.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_alarm_type;
      LinearLayout layoutAlarmType = rootView.findViewById(id);
      if (layoutAlarmType == null) {
        break missingId;
      }

      id = R.id.layout_select_car;
      LinearLayout layoutSelectCar = rootView.findViewById(id);
      if (layoutSelectCar == null) {
        break missingId;
      }

      id = R.id.tv_1_month;
      TextView tv1Month = rootView.findViewById(id);
      if (tv1Month == null) {
        break missingId;
      }

      id = R.id.tv_3_day;
      TextView tv3Day = rootView.findViewById(id);
      if (tv3Day == null) {
        break missingId;
      }

      id = R.id.tv_3_month;
      TextView tv3Month = rootView.findViewById(id);
      if (tv3Month == null) {
        break missingId;
      }

      id = R.id.tv_7_day;
      TextView tv7Day = rootView.findViewById(id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = rootView.findViewById(id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type_name;
      TextView tvAlarmTypeName = rootView.findViewById(id);
      if (tvAlarmTypeName == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException even when every id is present.
      return new ActivityAlarmQueryBinding((LinearLayout) rootView, binding_includeTitle,
          layoutAlarmType, layoutSelectCar, tv1Month, tv3Day, tv3Month, tv7Day, tvAlarmType,
          tvAlarmTypeName, tvCarName, tvEndTime, tvSearch, tvStartTime, tvYesterday);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. If tv_search is
    // absent, the message ends in id/tv_search, even though the lookups for include_title through
    // tv_end_time succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
