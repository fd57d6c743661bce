/*
 * Holds typed references into the activity_query_replay_theater layout: the LinearLayout root, the
 * included title as a Title2Binding, one LinearLayout and fourteen TextViews. Both inflate
 * overloads build the tree and hand it to bind. bind checks sixteen IDs one after another and
 * constructs the holder only if every one resolves; otherwise it throws with the name of the first
 * absent ID. The object is immutable once built.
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

public final class ActivityQueryReplayTheaterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view passed to bind, cast to LinearLayout, so
   * the layout's root element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so views inside the included title are reached through
   * this object's own fields.
   */
  @NonNull
  public final Title2Binding includeTitle;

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
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStorageLocation;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final TextView videoChannel;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded; the non-null guarantee on the
   * fields rests on that order, not on checks here.
   */
  private ActivityQueryReplayTheaterBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull LinearLayout layoutSelectCar,
      @NonNull TextView tv1Month, @NonNull TextView tv3Day, @NonNull TextView tv3Month,
      @NonNull TextView tv7Day, @NonNull TextView tvCarName, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvResourceType, @NonNull TextView tvSearch,
      @NonNull TextView tvStartTime, @NonNull TextView tvStorageLocation,
      @NonNull TextView tvStreamType, @NonNull TextView tvYesterday,
      @NonNull TextView videoChannel) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutSelectCar = layoutSelectCar;
    this.tv1Month = tv1Month;
    this.tv3Day = tv3Day;
    this.tv3Month = tv3Month;
    this.tv7Day = tv7Day;
    this.tvCarName = tvCarName;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvResourceType = tvResourceType;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvStorageLocation = tvStorageLocation;
    this.tvStreamType = tvStreamType;
    this.tvYesterday = tvYesterday;
    this.videoChannel = videoChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryReplayTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must add it to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryReplayTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToRoot stays false so the inflater
    // returns the layout's root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.activity_query_replay_theater, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryReplayTheaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labeled block acts as a single exit for every failed lookup: id is reassigned before
    // each findViewById, so after a break it holds the ID that returned null. If tv_date is
    // missing, the seven earlier views are found, id becomes R.id.tv_date, and the break skips all
    // later lookups.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Title2Binding.bind runs on the included view before any other lookup in this layout, so an
      // exception it throws comes before the checks for the views below.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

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

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_resource_type;
      TextView tvResourceType = (TextView) rootView.findViewById(id);
      if (tvResourceType == null) {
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

      id = R.id.tv_storage_location;
      TextView tvStorageLocation = (TextView) rootView.findViewById(id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = (TextView) rootView.findViewById(id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = (TextView) rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.video_channel;
      // The cast expects a TextView here as for the other tv fields; a different widget type under
      // this ID throws ClassCastException instead of the missing-view exception.
      TextView videoChannel = (TextView) rootView.findViewById(id);
      if (videoChannel == null) {
        break missingId;
      }

      // Reached only when the final lookup also succeeded; the argument order must match the
      // constructor's parameter order exactly, since most parameters share the type TextView and
      // the compiler cannot catch a swap.
      return new ActivityQueryReplayTheaterBinding((LinearLayout) rootView, binding_includeTitle,
          layoutSelectCar, tv1Month, tv3Day, tv3Month, tv7Day, tvCarName, tvDate, tvEndTime,
          tvResourceType, tvSearch, tvStartTime, tvStorageLocation, tvStreamType, tvYesterday,
          videoChannel);
    }
    // Runs only after a break, and turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that catch it see the missing
    // view's name in the message rather than a separate exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
