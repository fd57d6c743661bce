/*
 * Binds the track screen's layout to typed references. bind looks up every required view under a
 * LinearLayout root by resource id, wraps the two included sub-layouts in their own binding
 * objects, and passes everything to the private constructor, which stores each result in a final
 * field. Both inflate overloads inflate R.layout.activity_track and then go through bind, so every
 * way of getting an instance runs the same lookups. A lookup that returns null stops the sequence
 * and ends in a NullPointerException that names the missing id. getRoot hands the root back to the
 * caller, to show it or attach it.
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
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a held binding keeps the whole looked-up view tree reachable for as long as it
 * is held.
 */
public final class ActivityTrackBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed LinearLayout because bind casts the root
   * view to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View, so the views of the included search layout are
   * reached through that object's own fields.
   */
  @NonNull
  public final DialogMapTrackBinding includeSearch;

  /**
   * Also a nested binding, built by Title2Binding.bind from the view found under the include_title
   * id.
   */
  @NonNull
  public final Title2Binding includeTitle;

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

  @NonNull
  public final LineChart lineChartMileage;

  @NonNull
  public final LineChart lineChartSpeed;

  /**
   * Typed as the map library's TextureMapView. The lookup in bind casts to this class, so the
   * layout element with this id must be one, or a subclass of it.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * Declared as ProgressBar, so a layout element of that class, or of any subclass, passes the
   * cast in bind.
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
   * Kept as a plain View, so any widget type in the layout satisfies its lookup.
   */
  @NonNull
  public final View viewMapTrackMask;

  /**
   * Parameters arrive in the same order that bind passes its locals. Many of them share a type
   * (about twenty TextViews), so swapping two of the same type would still compile but wire the
   * wrong views into the fields.
   */
  private ActivityTrackBinding(@NonNull LinearLayout rootView,
      @NonNull DialogMapTrackBinding includeSearch, @NonNull Title2Binding includeTitle,
      @NonNull ImageView ivLayer, @NonNull ImageView ivReduce, @NonNull ImageView ivSearchTime,
      @NonNull ImageView ivTitleMileage, @NonNull ImageView ivTitleSpeed,
      @NonNull ImageView ivTitleWhole, @NonNull ImageView ivTrackInfo,
      @NonNull ImageView ivTrackPlay, @NonNull ImageView ivTraffic, @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutBottomInfo, @NonNull FrameLayout layoutMileage,
      @NonNull FrameLayout layoutSpeed, @NonNull LinearLayout layoutSpeedRegion,
      @NonNull LinearLayout layoutTitleMileage, @NonNull LinearLayout layoutTitleSpeed,
      @NonNull LinearLayout layoutTitleWhole, @NonNull LinearLayout layoutTrackDetails,
      @NonNull LinearLayout layoutWhole, @NonNull LineChart lineChartMileage,
      @NonNull LineChart lineChartSpeed, @NonNull TextureMapView mapView,
      @NonNull ProgressBar seekBar, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvDoubleSpeed, @NonNull TextView tvDriveMileage,
      @NonNull TextView tvDriveTime, @NonNull TextView tvEndLocation, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvNoDataMileage, @NonNull TextView tvNoDataSpeed,
      @NonNull TextView tvNumberOfAlarms, @NonNull TextView tvParkTime,
      @NonNull TextView tvStartLocation, @NonNull TextView tvTitleMileage,
      @NonNull TextView tvTitleSpeed, @NonNull TextView tvTitleWhole,
      @NonNull TextView tvTrackLocation, @NonNull TextView tvTrackMile,
      @NonNull TextView tvTrackSpeed, @NonNull TextView tvTrackTime,
      @NonNull View viewMapTrackMask) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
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

  /**
   * Covariant override of the ViewBinding method: it returns the exact view given to bind, so
   * after inflate this is the top element of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater does not resolve the root element's XML layout parameters
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent still lets the inflater build layout
    // parameters for it. Attaching is done separately below so that the returned View is the
    // layout's own root, which bind needs; with attachToRoot true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_track, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is assigned before each findViewById call, so when a
   * lookup comes back null, id still holds the one that failed. Example: if iv_layer is found but
   * iv_reduce is not, the break leaves id equal to R.id.iv_reduce, and the exception text ends in
   * id/iv_reduce.
   */
  @NonNull
  public static ActivityTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.include_search;
      // findViewById searches rootView and all of its descendants, so an id needs to be unique
      // within the tree; only one match is ever returned for it.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The included view is bound through its own class's bind, which runs before any later
      // lookup here. The resulting binding object, not the raw view, is what gets stored.
      DialogMapTrackBinding binding_includeSearch = DialogMapTrackBinding.bind(includeSearch);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.iv_layer;
      // findViewById is generic, so assigning its result to ImageView inserts a cast. An element
      // with this id but of another class throws ClassCastException on this line instead of
      // reaching the null check.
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

      // This is the last required view, so reaching the return below means every lookup in the
      // chain succeeded.
      id = R.id.view_map_track_mask;
      View viewMapTrackMask = rootView.findViewById(id);
      if (viewMapTrackMask == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException even when every id was found. Arguments must follow the constructor's
      // parameter order exactly.
      return new ActivityTrackBinding((LinearLayout) rootView, binding_includeSearch,
          binding_includeTitle, ivLayer, ivReduce, ivSearchTime, ivTitleMileage, ivTitleSpeed,
          ivTitleWhole, ivTrackInfo, ivTrackPlay, ivTraffic, ivZoom, layoutBottomInfo,
          layoutMileage, layoutSpeed, layoutSpeedRegion, layoutTitleMileage, layoutTitleSpeed,
          layoutTitleWhole, layoutTrackDetails, layoutWhole, lineChartMileage, lineChartSpeed,
          mapView, seekBar, tvAverageSpeed, tvDoubleSpeed, tvDriveMileage, tvDriveTime,
          tvEndLocation, tvMaxSpeed, tvNoDataMileage, tvNoDataSpeed, tvNumberOfAlarms, tvParkTime,
          tvStartLocation, tvTitleMileage, tvTitleSpeed, tvTitleWhole, tvTrackLocation,
          tvTrackMile, tvTrackSpeed, tvTrackTime, viewMapTrackMask);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract: a caller either gets a
    // binding with every field set, or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
