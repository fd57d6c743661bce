/*
 * Gives typed access to the views of the fragment_track_google layout, so callers read fields
 * instead of calling findViewById. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required id in a fixed order, wraps the include_search view in its own
 * DialogMapTrackBinding, and hands every reference to the private constructor. Lookups stop at the
 * first id that is not found, and bind then throws a NullPointerException naming it, so a returned
 * binding holds no null field. The root of the layout must be a LinearLayout, because bind casts
 * it to one.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.teldatro.server.R;

public final class FragmentTrackGoogleBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reached through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind passes the include_search view to
   * DialogMapTrackBinding.bind, so the views inside that included layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final DialogMapTrackBinding includeSearch;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivSearchTime;

  @NonNull
  public final ImageView ivTitleMileage;

  @NonNull
  public final ImageView ivTitleSpeed;

  @NonNull
  public final ImageView ivTitleWhole;

  @NonNull
  public final ImageView ivTrackInfo;

  @NonNull
  public final ImageView ivTrackPlay;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout layoutBottomInfo;

  @NonNull
  public final FrameLayout layoutMileage;

  @NonNull
  public final FrameLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutSpeedRegion;

  @NonNull
  public final LinearLayout layoutTitleMileage;

  @NonNull
  public final LinearLayout layoutTitleSpeed;

  @NonNull
  public final LinearLayout layoutTitleWhole;

  @NonNull
  public final LinearLayout layoutTrackDetails;

  @NonNull
  public final LinearLayout layoutWhole;

  /**
   * Chart views from the com.github.mikephil.charting library; this class only looks them up and
   * sets no data or styling on them.
   */
  @NonNull
  public final LineChart lineChartMileage;

  @NonNull
  public final LineChart lineChartSpeed;

  /**
   * Declared as ProgressBar, so through this field callers reach only ProgressBar methods,
   * whatever subclass the layout places under seek_bar.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvDoubleSpeed;

  @NonNull
  public final TextView tvDriveMileage;

  @NonNull
  public final TextView tvDriveTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvNoDataMileage;

  @NonNull
  public final TextView tvNoDataSpeed;

  @NonNull
  public final TextView tvNumberOfAlarms;

  @NonNull
  public final TextView tvParkTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTitleMileage;

  @NonNull
  public final TextView tvTitleSpeed;

  @NonNull
  public final TextView tvTitleWhole;

  @NonNull
  public final TextView tvTrackLocation;

  @NonNull
  public final TextView tvTrackMile;

  @NonNull
  public final TextView tvTrackSpeed;

  @NonNull
  public final TextView tvTrackTime;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View viewMapTrackMask;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null
   * before calling here; the constructor just stores them and does no checks of its own.
   */
  private FragmentTrackGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull DialogMapTrackBinding includeSearch, @NonNull ImageView ivLayer,
      @NonNull ImageView ivReduce, @NonNull ImageView ivSearchTime,
      @NonNull ImageView ivTitleMileage, @NonNull ImageView ivTitleSpeed,
      @NonNull ImageView ivTitleWhole, @NonNull ImageView ivTrackInfo,
      @NonNull ImageView ivTrackPlay, @NonNull ImageView ivTraffic, @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutBottomInfo, @NonNull FrameLayout layoutMileage,
      @NonNull FrameLayout layoutSpeed, @NonNull LinearLayout layoutSpeedRegion,
      @NonNull LinearLayout layoutTitleMileage, @NonNull LinearLayout layoutTitleSpeed,
      @NonNull LinearLayout layoutTitleWhole, @NonNull LinearLayout layoutTrackDetails,
      @NonNull LinearLayout layoutWhole, @NonNull LineChart lineChartMileage,
      @NonNull LineChart lineChartSpeed, @NonNull ProgressBar seekBar,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvDoubleSpeed,
      @NonNull TextView tvDriveMileage, @NonNull TextView tvDriveTime,
      @NonNull TextView tvEndLocation, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvNoDataMileage, @NonNull TextView tvNoDataSpeed,
      @NonNull TextView tvNumberOfAlarms, @NonNull TextView tvParkTime,
      @NonNull TextView tvStartLocation, @NonNull TextView tvTitleMileage,
      @NonNull TextView tvTitleSpeed, @NonNull TextView tvTitleWhole,
      @NonNull TextView tvTrackLocation, @NonNull TextView tvTrackMile,
      @NonNull TextView tvTrackSpeed, @NonNull TextView tvTrackTime,
      @NonNull View viewMapTrackMask) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivLayer = ivLayer;
    this.ivReduce = ivReduce;
    this.ivSearchTime = ivSearchTime;
    this.ivTitleMileage = ivTitleMileage;
    this.ivTitleSpeed = ivTitleSpeed;
    this.ivTitleWhole = ivTitleWhole;
    this.ivTrackInfo = ivTrackInfo;
    this.ivTrackPlay = ivTrackPlay;
    this.ivTraffic = ivTraffic;
    this.ivZoom = ivZoom;
    this.layoutBottomInfo = layoutBottomInfo;
    this.layoutMileage = layoutMileage;
    this.layoutSpeed = layoutSpeed;
    this.layoutSpeedRegion = layoutSpeedRegion;
    this.layoutTitleMileage = layoutTitleMileage;
    this.layoutTitleSpeed = layoutTitleSpeed;
    this.layoutTitleWhole = layoutTitleWhole;
    this.layoutTrackDetails = layoutTrackDetails;
    this.layoutWhole = layoutWhole;
    this.lineChartMileage = lineChartMileage;
    this.lineChartSpeed = lineChartSpeed;
    this.seekBar = seekBar;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvDoubleSpeed = tvDoubleSpeed;
    this.tvDriveMileage = tvDriveMileage;
    this.tvDriveTime = tvDriveTime;
    this.tvEndLocation = tvEndLocation;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvNoDataMileage = tvNoDataMileage;
    this.tvNoDataSpeed = tvNoDataSpeed;
    this.tvNumberOfAlarms = tvNumberOfAlarms;
    this.tvParkTime = tvParkTime;
    this.tvStartLocation = tvStartLocation;
    this.tvTitleMileage = tvTitleMileage;
    this.tvTitleSpeed = tvTitleSpeed;
    this.tvTitleWhole = tvTitleWhole;
    this.tvTrackLocation = tvTrackLocation;
    this.tvTrackMile = tvTrackMile;
    this.tvTrackSpeed = tvTrackSpeed;
    this.tvTrackTime = tvTrackTime;
    this.viewMapTrackMask = viewMapTrackMask;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller attaches or hands
   * to the framework.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and its layout parameters have no
    // container to be resolved against; the caller must add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that parent only supplies layout
    // parameters; LayoutInflater would return the parent instead of the new view if asked to
    // attach, and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_track_google, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackGoogleBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      // id is set before every lookup, so when a break fires it still holds the id of the view
      // that was not found, which the code after the block turns into a name.
      id = R.id.include_search;
      // findViewById checks rootView itself and all its descendants, so a match anywhere in the
      // inflated tree is accepted.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The included layout is bound before any later lookup; an exception thrown by
      // DialogMapTrackBinding.bind leaves this method at once, so no id after include_search is
      // checked in that case.
      DialogMapTrackBinding binding_includeSearch = DialogMapTrackBinding.bind(includeSearch);

      // Lookups run in this fixed order and stop at the first miss: if iv_layer is found but
      // iv_reduce is not, id becomes R.id.iv_reduce, the break fires, and the error names
      // iv_reduce even when later views are missing too.
      id = R.id.iv_layer;
      ImageView ivLayer = rootView.findViewById(id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_search_time;
      ImageView ivSearchTime = rootView.findViewById(id);
      if (ivSearchTime == null) {
        break missingId;
      }

      id = R.id.iv_title_mileage;
      ImageView ivTitleMileage = rootView.findViewById(id);
      if (ivTitleMileage == null) {
        break missingId;
      }

      id = R.id.iv_title_speed;
      ImageView ivTitleSpeed = rootView.findViewById(id);
      if (ivTitleSpeed == null) {
        break missingId;
      }

      id = R.id.iv_title_whole;
      ImageView ivTitleWhole = rootView.findViewById(id);
      if (ivTitleWhole == null) {
        break missingId;
      }

      id = R.id.iv_track_info;
      ImageView ivTrackInfo = rootView.findViewById(id);
      if (ivTrackInfo == null) {
        break missingId;
      }

      id = R.id.iv_track_play;
      ImageView ivTrackPlay = rootView.findViewById(id);
      if (ivTrackPlay == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = rootView.findViewById(id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_info;
      LinearLayout layoutBottomInfo = rootView.findViewById(id);
      if (layoutBottomInfo == null) {
        break missingId;
      }

      id = R.id.layout_mileage;
      FrameLayout layoutMileage = rootView.findViewById(id);
      if (layoutMileage == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      FrameLayout layoutSpeed = rootView.findViewById(id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_speed_region;
      LinearLayout layoutSpeedRegion = rootView.findViewById(id);
      if (layoutSpeedRegion == null) {
        break missingId;
      }

      id = R.id.layout_title_mileage;
      LinearLayout layoutTitleMileage = rootView.findViewById(id);
      if (layoutTitleMileage == null) {
        break missingId;
      }

      id = R.id.layout_title_speed;
      LinearLayout layoutTitleSpeed = rootView.findViewById(id);
      if (layoutTitleSpeed == null) {
        break missingId;
      }

      id = R.id.layout_title_whole;
      LinearLayout layoutTitleWhole = rootView.findViewById(id);
      if (layoutTitleWhole == null) {
        break missingId;
      }

      id = R.id.layout_track_details;
      LinearLayout layoutTrackDetails = rootView.findViewById(id);
      if (layoutTrackDetails == null) {
        break missingId;
      }

      id = R.id.layout_whole;
      LinearLayout layoutWhole = rootView.findViewById(id);
      if (layoutWhole == null) {
        break missingId;
      }

      id = R.id.line_chart_mileage;
      LineChart lineChartMileage = rootView.findViewById(id);
      if (lineChartMileage == null) {
        break missingId;
      }

      id = R.id.line_chart_speed;
      LineChart lineChartSpeed = rootView.findViewById(id);
      if (lineChartSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ProgressBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = rootView.findViewById(id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_double_speed;
      TextView tvDoubleSpeed = rootView.findViewById(id);
      if (tvDoubleSpeed == null) {
        break missingId;
      }

      id = R.id.tv_drive_mileage;
      TextView tvDriveMileage = rootView.findViewById(id);
      if (tvDriveMileage == null) {
        break missingId;
      }

      id = R.id.tv_drive_time;
      TextView tvDriveTime = rootView.findViewById(id);
      if (tvDriveTime == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = rootView.findViewById(id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_no_data_mileage;
      TextView tvNoDataMileage = rootView.findViewById(id);
      if (tvNoDataMileage == null) {
        break missingId;
      }

      id = R.id.tv_no_data_speed;
      TextView tvNoDataSpeed = rootView.findViewById(id);
      if (tvNoDataSpeed == null) {
        break missingId;
      }

      id = R.id.tv_number_of_alarms;
      TextView tvNumberOfAlarms = rootView.findViewById(id);
      if (tvNumberOfAlarms == null) {
        break missingId;
      }

      id = R.id.tv_park_time;
      TextView tvParkTime = rootView.findViewById(id);
      if (tvParkTime == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_title_mileage;
      TextView tvTitleMileage = rootView.findViewById(id);
      if (tvTitleMileage == null) {
        break missingId;
      }

      id = R.id.tv_title_speed;
      TextView tvTitleSpeed = rootView.findViewById(id);
      if (tvTitleSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title_whole;
      TextView tvTitleWhole = rootView.findViewById(id);
      if (tvTitleWhole == null) {
        break missingId;
      }

      id = R.id.tv_track_location;
      TextView tvTrackLocation = rootView.findViewById(id);
      if (tvTrackLocation == null) {
        break missingId;
      }

      id = R.id.tv_track_mile;
      TextView tvTrackMile = rootView.findViewById(id);
      if (tvTrackMile == null) {
        break missingId;
      }

      id = R.id.tv_track_speed;
      TextView tvTrackSpeed = rootView.findViewById(id);
      if (tvTrackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_track_time;
      TextView tvTrackTime = rootView.findViewById(id);
      if (tvTrackTime == null) {
        break missingId;
      }

      id = R.id.view_map_track_mask;
      View viewMapTrackMask = rootView.findViewById(id);
      if (viewMapTrackMask == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type makes this
      // line throw ClassCastException after every lookup has succeeded.
      return new FragmentTrackGoogleBinding((LinearLayout) rootView, binding_includeSearch, ivLayer,
          ivReduce, ivSearchTime, ivTitleMileage, ivTitleSpeed, ivTitleWhole, ivTrackInfo,
          ivTrackPlay, ivTraffic, ivZoom, layoutBottomInfo, layoutMileage, layoutSpeed,
          layoutSpeedRegion, layoutTitleMileage, layoutTitleSpeed, layoutTitleWhole,
          layoutTrackDetails, layoutWhole, lineChartMileage, lineChartSpeed, seekBar,
          tvAverageSpeed, tvDoubleSpeed, tvDriveMileage, tvDriveTime, tvEndLocation, tvMaxSpeed,
          tvNoDataMileage, tvNoDataSpeed, tvNumberOfAlarms, tvParkTime, tvStartLocation,
          tvTitleMileage, tvTitleSpeed, tvTitleWhole, tvTrackLocation, tvTrackMile, tvTrackSpeed,
          tvTrackTime, viewMapTrackMask);
    }
    // Reached only through a break. getResources().getResourceName turns the stored id into its
    // full name in the form package:type/entry, so the example above yields a name ending in
    // id/iv_reduce.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a NullPointerException that carries the view's name makes a mismatch between
    // layout and binding show up at bind time, rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
