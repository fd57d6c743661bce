/*
 * Wraps the activity_query_track layout in typed fields: a LinearLayout root, the included title
 * as a Title2Binding, three ImageViews, four LinearLayouts and eight TextViews. inflate creates
 * the tree from the layout and passes it to bind. bind resolves sixteen IDs in a fixed sequence,
 * builds the holder when all of them are present, and otherwise throws, naming the first one that
 * is not. Each field is final and non-null once the object exists.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityQueryTrackBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts its argument to LinearLayout, so a root
   * of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Title2Binding includeTitle;

  /**
   * Each ImageView and its like-named LinearLayout are looked up separately; bind does not check
   * that one is nested inside the other.
   */
  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivParking;

  @NonNull
  public final ImageView ivSupplementaryReport;

  @NonNull
  public final LinearLayout layoutInvalid;

  @NonNull
  public final LinearLayout layoutParking;

  @NonNull
  public final LinearLayout layoutSelectCar;

  @NonNull
  public final LinearLayout layoutSupplementaryReport;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDayBeforeYesterday;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLastHour;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Called only from bind once every lookup has returned a view; with sixteen references, eight of
   * them TextViews, the argument order in bind must line up exactly with these parameters.
   */
  private ActivityQueryTrackBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull ImageView ivInvalid,
      @NonNull ImageView ivParking, @NonNull ImageView ivSupplementaryReport,
      @NonNull LinearLayout layoutInvalid, @NonNull LinearLayout layoutParking,
      @NonNull LinearLayout layoutSelectCar, @NonNull LinearLayout layoutSupplementaryReport,
      @NonNull TextView tvCarName, @NonNull TextView tvDayBeforeYesterday,
      @NonNull TextView tvEndTime, @NonNull TextView tvLastHour, @NonNull TextView tvSearch,
      @NonNull TextView tvStartTime, @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivInvalid = ivInvalid;
    this.ivParking = ivParking;
    this.ivSupplementaryReport = ivSupplementaryReport;
    this.layoutInvalid = layoutInvalid;
    this.layoutParking = layoutParking;
    this.layoutSelectCar = layoutSelectCar;
    this.layoutSupplementaryReport = layoutSupplementaryReport;
    this.tvCarName = tvCarName;
    this.tvDayBeforeYesterday = tvDayBeforeYesterday;
    this.tvEndTime = tvEndTime;
    this.tvLastHour = tvLastHour;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it; attachToRoot
    // stays false so the inflater returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_query_track, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it on the absent view. For example, if
    // iv_parking is missing, ivInvalid and the title are already resolved, id equals
    // R.id.iv_parking, and the lookups from iv_supplementary_report onward never run.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested title binding is built as soon as its view is found, so any exception from
      // Title2Binding.bind comes before the checks for the remaining views.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.iv_invalid;
      // findViewById searches rootView and everything below it; a view with this ID that is not an
      // ImageView makes the cast throw ClassCastException rather than taking the missing-view
      // path.
      ImageView ivInvalid = (ImageView) rootView.findViewById(id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_parking;
      ImageView ivParking = (ImageView) rootView.findViewById(id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.iv_supplementary_report;
      ImageView ivSupplementaryReport = (ImageView) rootView.findViewById(id);
      if (ivSupplementaryReport == null) {
        break missingId;
      }

      id = R.id.layout_invalid;
      LinearLayout layoutInvalid = (LinearLayout) rootView.findViewById(id);
      if (layoutInvalid == null) {
        break missingId;
      }

      id = R.id.layout_parking;
      LinearLayout layoutParking = (LinearLayout) rootView.findViewById(id);
      if (layoutParking == null) {
        break missingId;
      }

      id = R.id.layout_select_car;
      LinearLayout layoutSelectCar = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectCar == null) {
        break missingId;
      }

      id = R.id.layout_supplementary_report;
      LinearLayout layoutSupplementaryReport = (LinearLayout) rootView.findViewById(id);
      if (layoutSupplementaryReport == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = (TextView) rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_day_before_yesterday;
      TextView tvDayBeforeYesterday = (TextView) rootView.findViewById(id);
      if (tvDayBeforeYesterday == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_last_hour;
      TextView tvLastHour = (TextView) rootView.findViewById(id);
      if (tvLastHour == null) {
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

      id = R.id.tv_today;
      TextView tvToday = (TextView) rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = (TextView) rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds, so every argument is non-null here.
      return new ActivityQueryTrackBinding((LinearLayout) rootView, binding_includeTitle,
          ivInvalid, ivParking, ivSupplementaryReport, layoutInvalid, layoutParking,
          layoutSelectCar, layoutSupplementaryReport, tvCarName, tvDayBeforeYesterday, tvEndTime,
          tvLastHour, tvSearch, tvStartTime, tvToday, tvYesterday);
    }
    // Converts the numeric ID left by the break into its package-qualified resource name, so the
    // exception message shows which layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
