/*
 * Binds the activity_query_media_files layout to typed fields: a LinearLayout root, the included
 * title as a Title2Binding, two LinearLayouts and ten TextViews. Callers either inflate, which
 * creates the tree from the layout and then delegates, or call bind on an existing tree. bind
 * resolves the IDs in a fixed order and constructs the holder only when all of them are present,
 * so every public field is non-null for the object's lifetime.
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

public final class ActivityQueryMediaFilesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to LinearLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvCarName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and checks nothing itself.
   */
  private ActivityQueryMediaFilesBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull LinearLayout layoutAlarmType,
      @NonNull LinearLayout layoutSelectCar, @NonNull TextView tv1Month, @NonNull TextView tv3Day,
      @NonNull TextView tv3Month, @NonNull TextView tv7Day, @NonNull TextView tvCarName,
      @NonNull TextView tvEndTime, @NonNull TextView tvFileType, @NonNull TextView tvSearch,
      @NonNull TextView tvStartTime, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutAlarmType = layoutAlarmType;
    this.layoutSelectCar = layoutSelectCar;
    this.tv1Month = tv1Month;
    this.tv3Day = tv3Day;
    this.tv3Month = tv3Month;
    this.tv7Day = tv7Day;
    this.tvCarName = tvCarName;
    this.tvEndTime = tvEndTime;
    this.tvFileType = tvFileType;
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
  public static ActivityQueryMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the layout_ attributes on the root
    // element have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root itself rather than the
    // parent, which is what bind needs; attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.activity_query_media_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryMediaFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before looking it up, so at any break, id names the absent view; for
    // example, if tv_3_day is missing, the block exits with id equal to R.id.tv_3_day and no later
    // IDs are checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is bound right away, before the remaining lookups, so any exception
      // from Title2Binding.bind appears ahead of the checks for later views.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_alarm_type;
      // findViewById searches rootView and its descendants; if a view with this ID exists but is
      // not a LinearLayout, the cast throws ClassCastException, which differs from the
      // missing-view path.
      LinearLayout layoutAlarmType = (LinearLayout) rootView.findViewById(id);
      if (layoutAlarmType == null) {
        break missingId;
      }

      id = R.id.layout_select_car;
      LinearLayout layoutSelectCar = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectCar == null) {
        break missingId;
      }

      id = R.id.tv_1_month;
      TextView tv1Month = (TextView) rootView.findViewById(id);
      if (tv1Month == null) {
        break missingId;
      }

      id = R.id.tv_3_day;
      TextView tv3Day = (TextView) rootView.findViewById(id);
      if (tv3Day == null) {
        break missingId;
      }

      id = R.id.tv_3_month;
      TextView tv3Month = (TextView) rootView.findViewById(id);
      if (tv3Month == null) {
        break missingId;
      }

      id = R.id.tv_7_day;
      TextView tv7Day = (TextView) rootView.findViewById(id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = (TextView) rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = (TextView) rootView.findViewById(id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = (TextView) rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      return new ActivityQueryMediaFilesBinding((LinearLayout) rootView, binding_includeTitle,
          layoutAlarmType, layoutSelectCar, tv1Month, tv3Day, tv3Month, tv7Day, tvCarName,
          tvEndTime, tvFileType, tvSearch, tvStartTime, tvYesterday);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception text shows a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
