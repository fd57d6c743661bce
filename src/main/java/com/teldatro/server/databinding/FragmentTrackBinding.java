/*
 * Gives typed, named access to the views of the fragment_track layout: the map view, two line
 * charts, and the image, text, container and mask views around them. A caller either uses one of
 * the inflate overloads, which create the view tree and then bind it, or passes an already
 * inflated root to bind. bind looks up every required id under that root in a fixed order and
 * builds the binding only when all of them are found. Otherwise the first id that is absent is
 * reported in a NullPointerException carrying its resource name. The include_search subtree is
 * wrapped in its own DialogMapTrackBinding, and after construction the object only holds
 * references.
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

import com.amap.api.maps.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.teldatro.server.R;

/**
 * Instances come only from bind, through the private constructor, so every public field of a
 * returned binding refers to a view that was found under the root.
 */
public final class FragmentTrackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the layout's root to LinearLayout, so the
   * outermost element of fragment_track must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View: the views inside the included layout are reached through
   * this object's own fields, and the include's root is the view handed to its bind.
   */
  @NonNull
  public final DialogMapTrackBinding includeSearch;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivSearchTime;

  /**
   * 里程
   */
  @NonNull
  public final ImageView ivTitleMileage;

  /**
   * 车速
   */
  @NonNull
  public final ImageView ivTitleSpeed;

  /**
   * 整体
   */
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

  /**
   * 里程
   */
  @NonNull
  public final FrameLayout layoutMileage;

  /**
   * 车速
   */
  @NonNull
  public final FrameLayout layoutSpeed;

  /**
   * 车速
   */
  @NonNull
  public final LinearLayout layoutSpeedRegion;

  /**
   * 里程
   */
  @NonNull
  public final LinearLayout layoutTitleMileage;

  /**
   * 车速
   */
  @NonNull
  public final LinearLayout layoutTitleSpeed;

  /**
   * 整体
   */
  @NonNull
  public final LinearLayout layoutTitleWhole;

  @NonNull
  public final LinearLayout layoutTrackDetails;

  @NonNull
  public final LinearLayout layoutWhole;

  /**
   * Both chart fields use the LineChart type from the imported charting library; this binding only
   * stores them and calls nothing on them, so data, axes and styling are set by the holding code.
   */
  @NonNull
  public final LineChart lineChartMileage;

  @NonNull
  public final LineChart lineChartSpeed;

  /**
   * The binding calls no method on the map view, so any setup or lifecycle forwarding it needs is
   * left to the code holding this binding.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * Typed as ProgressBar, so only the ProgressBar API is reachable through this field without a
   * cast, whatever subclass the layout declares.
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

  /**
   * 无数据
   */
  @NonNull
  public final TextView tvNoDataMileage;

  /**
   * 无数据
   */
  @NonNull
  public final TextView tvNoDataSpeed;

  @NonNull
  public final TextView tvNumberOfAlarms;

  @NonNull
  public final TextView tvParkTime;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * 里程
   */
  @NonNull
  public final TextView tvTitleMileage;

  /**
   * 车速
   */
  @NonNull
  public final TextView tvTitleSpeed;

  /**
   * 整体
   */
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
   * Plain View type: only generic View operations such as visibility or click listeners apply
   * without a cast.
   */
  @NonNull
  public final View viewMapTrackMask;

  /**
   * Every argument is stored unchanged, and arguments are matched by position. Many neighbouring
   * parameters share a type, such as the run of TextViews, so two swapped arguments in bind's call
   * would still compile and wire the wrong views.
   */
  private FragmentTrackBinding(@NonNull LinearLayout rootView,
      @NonNull DialogMapTrackBinding includeSearch, @NonNull ImageView ivLayer,
      @NonNull ImageView ivReduce, @NonNull ImageView ivSearchTime, @NonNull ImageView ivTitleMileage,
      @NonNull ImageView ivTitleSpeed, @NonNull ImageView ivTitleWhole,
      @NonNull ImageView ivTrackInfo, @NonNull ImageView ivTrackPlay,
      @NonNull ImageView ivTraffic, @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutBottomInfo, @NonNull FrameLayout layoutMileage,
      @NonNull FrameLayout layoutSpeed, @NonNull LinearLayout layoutSpeedRegion,
      @NonNull LinearLayout layoutTitleMileage, @NonNull LinearLayout layoutTitleSpeed,
      @NonNull LinearLayout layoutTitleWhole, @NonNull LinearLayout layoutTrackDetails,
      @NonNull LinearLayout layoutWhole, @NonNull LineChart lineChartMileage,
      @NonNull LineChart lineChartSpeed, @NonNull TextureMapView mapView,
      @NonNull ProgressBar seekBar, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvDoubleSpeed, @NonNull TextView tvDriveMileage,
      @NonNull TextView tvDriveTime, @NonNull TextView tvEndLocation,
      @NonNull TextView tvMaxSpeed, @NonNull TextView tvNoDataMileage,
      @NonNull TextView tvNoDataSpeed, @NonNull TextView tvNumberOfAlarms,
      @NonNull TextView tvParkTime, @NonNull TextView tvStartLocation,
      @NonNull TextView tvTitleMileage, @NonNull TextView tvTitleSpeed,
      @NonNull TextView tvTitleWhole, @NonNull TextView tvTrackLocation,
      @NonNull TextView tvTrackMile, @NonNull TextView tvTrackSpeed,
      @NonNull TextView tvTrackTime, @NonNull View viewMapTrackMask) {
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
    this.mapView = mapView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which satisfies the ViewBinding
    // contract.
    return rootView;
  }

  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. With a null parent, LayoutInflater does not create
    // layout params for the layout's root, so the caller must supply them when adding the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. Attaching through the inflater would return the parent
    // instead of the layout's own root, and bind needs that root both to cast it and to search
    // from it.
    View root = inflater.inflate(R.layout.fragment_track, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required id is absent the exception is raised while the
    // new root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTrackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that failed,
    // and the code after the block uses it to build the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and control falls
    // to the throw below. Example: if iv_layer is found but iv_reduce is not, id was set to
    // R.id.iv_reduce just before its lookup, the break leaves it there, and the message names
    // iv_reduce.
    missingId: {
      id = R.id.include_search;
      // findViewById searches rootView and its descendants, so the required ids may sit at any
      // depth of the inflated tree, including inside included layouts.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // Only the presence of include_search is checked in this block. The included view is then
      // handed to DialogMapTrackBinding.bind, and the binding it returns becomes the includeSearch
      // field.
      DialogMapTrackBinding binding_includeSearch = DialogMapTrackBinding.bind(includeSearch);

      // Each step sets id before it looks the view up, and the checks run in this fixed order.
      // When several views are missing, only the first one in this order is named in the
      // exception.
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

      // findViewById is generic, so the FrameLayout type is enforced only by the cast at this
      // assignment. A view with this id but a different class throws ClassCastException, not the
      // missing-id exception.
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

      id = R.id.map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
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

      // Last required lookup; once it passes, every local handed to the constructor is non-null.
      id = R.id.view_map_track_mask;
      View viewMapTrackMask = rootView.findViewById(id);
      if (viewMapTrackMask == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups succeed. A root of
      // another type therefore fails here with ClassCastException, even if every id was found.
      return new FragmentTrackBinding((LinearLayout) rootView, binding_includeSearch, ivLayer,
          ivReduce, ivSearchTime, ivTitleMileage, ivTitleSpeed, ivTitleWhole, ivTrackInfo,
          ivTrackPlay, ivTraffic, ivZoom, layoutBottomInfo, layoutMileage, layoutSpeed,
          layoutSpeedRegion, layoutTitleMileage, layoutTitleSpeed, layoutTitleWhole,
          layoutTrackDetails, layoutWhole, lineChartMileage, lineChartSpeed, mapView, seekBar,
          tvAverageSpeed, tvDoubleSpeed, tvDriveMileage, tvDriveTime, tvEndLocation, tvMaxSpeed,
          tvNoDataMileage, tvNoDataSpeed, tvNumberOfAlarms, tvParkTime, tvStartLocation,
          tvTitleMileage, tvTitleSpeed, tvTitleWhole, tvTrackLocation, tvTrackMile, tvTrackSpeed,
          tvTrackTime, viewMapTrackMask);
    }
    // Reached only through a break. getResourceName turns the numeric id into the readable
    // package:type/entry form, for example something ending in ":id/iv_zoom" when iv_zoom is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers that want to recover from a
    // layout without one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
