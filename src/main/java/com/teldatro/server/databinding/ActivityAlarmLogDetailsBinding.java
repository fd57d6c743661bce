/*
 * Binds the alarm-log detail screen. Its views are title and no-data includes, zoom controls, an
 * annex section, a map container with two ViewStubs, a video RecyclerView and the detail
 * TextViews. bind resolves seventeen children in declaration order and builds the instance only
 * when all are present; otherwise it throws naming the first absent id. The ViewStub fields let
 * callers inflate a map layout later, so bind has to run while both stubs are still in the tree.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityAlarmLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included layouts are exposed as their own bindings, not raw views, so their children are
   * reached one level down.
   */
  @NonNull
  public final NoDataBinding includeNoData;

  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout layoutAlarmAnnex;

  /**
   * Typed as RelativeLayout, so the layout must use that class under this id. Otherwise the
   * assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final RecyclerView rvAlarmVideo;

  @NonNull
  public final TextView tvAlarmAnnex;

  @NonNull
  public final TextView tvAlarmHandle;

  @NonNull
  public final TextView tvLogDetailsAlarmAddress;

  @NonNull
  public final TextView tvLogDetailsAlarmTime;

  @NonNull
  public final TextView tvLogDetailsVehicleLicense;

  @NonNull
  public final TextView tvLogDetailsVehicleSpeed;

  @NonNull
  public final TextView tvStatus;

  /**
   * Held as a plain View, so callers get only View methods such as visibility without a cast.
   */
  @NonNull
  public final View viewAlarmAnnex;

  /**
   * A ViewStub removes itself from its parent when inflated. After that this reference no longer
   * points into the hierarchy, and only its first inflate call succeeds.
   */
  @NonNull
  public final ViewStub viewStubMapGaudMonitor;

  @NonNull
  public final ViewStub viewStubMapGoogleMonitor;

  /**
   * Takes every resolved view in the order bind found them. It is private, so instances come only
   * from bind or inflate.
   */
  private ActivityAlarmLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding includeNoData, @NonNull Title2Binding includeTitle,
      @NonNull ImageView ivReduce, @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutAlarmAnnex, @NonNull RelativeLayout layoutMap,
      @NonNull RecyclerView rvAlarmVideo, @NonNull TextView tvAlarmAnnex,
      @NonNull TextView tvAlarmHandle, @NonNull TextView tvLogDetailsAlarmAddress,
      @NonNull TextView tvLogDetailsAlarmTime, @NonNull TextView tvLogDetailsVehicleLicense,
      @NonNull TextView tvLogDetailsVehicleSpeed, @NonNull TextView tvStatus,
      @NonNull View viewAlarmAnnex, @NonNull ViewStub viewStubMapGaudMonitor,
      @NonNull ViewStub viewStubMapGoogleMonitor) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeTitle = includeTitle;
    this.ivReduce = ivReduce;
    this.ivZoom = ivZoom;
    this.layoutAlarmAnnex = layoutAlarmAnnex;
    this.layoutMap = layoutMap;
    this.rvAlarmVideo = rvAlarmVideo;
    this.tvAlarmAnnex = tvAlarmAnnex;
    this.tvAlarmHandle = tvAlarmHandle;
    this.tvLogDetailsAlarmAddress = tvLogDetailsAlarmAddress;
    this.tvLogDetailsAlarmTime = tvLogDetailsAlarmTime;
    this.tvLogDetailsVehicleLicense = tvLogDetailsVehicleLicense;
    this.tvLogDetailsVehicleSpeed = tvLogDetailsVehicleSpeed;
    this.tvStatus = tvStatus;
    this.viewAlarmAnnex = viewAlarmAnnex;
    this.viewStubMapGaudMonitor = viewStubMapGaudMonitor;
    this.viewStubMapGoogleMonitor = viewStubMapGoogleMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the root gets the parent's layout parameters but stays
   * detached until addView runs. attachToParent true with a null parent throws there.
   */
  @NonNull
  public static ActivityAlarmLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmLogDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Includes are resolved before the other views. If the title include and tv_status are both
      // absent, the error names include_title.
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

      ImageView ivReduce = rootView.findViewById(R.id.iv_reduce);
      if (ivReduce == null) {
        id = R.id.iv_reduce;
        break missingId;
      }

      ImageView ivZoom = rootView.findViewById(R.id.iv_zoom);
      if (ivZoom == null) {
        id = R.id.iv_zoom;
        break missingId;
      }

      LinearLayout layoutAlarmAnnex = rootView.findViewById(R.id.layout_alarm_annex);
      if (layoutAlarmAnnex == null) {
        id = R.id.layout_alarm_annex;
        break missingId;
      }

      // The map container and the two stubs are separate lookups. bind does not verify that the
      // stubs sit inside layout_map.
      RelativeLayout layoutMap = rootView.findViewById(R.id.layout_map);
      if (layoutMap == null) {
        id = R.id.layout_map;
        break missingId;
      }

      RecyclerView rvAlarmVideo = rootView.findViewById(R.id.rv_alarm_video);
      if (rvAlarmVideo == null) {
        id = R.id.rv_alarm_video;
        break missingId;
      }

      TextView tvAlarmAnnex = rootView.findViewById(R.id.tv_alarm_annex);
      if (tvAlarmAnnex == null) {
        id = R.id.tv_alarm_annex;
        break missingId;
      }

      TextView tvAlarmHandle = rootView.findViewById(R.id.tv_alarm_handle);
      if (tvAlarmHandle == null) {
        id = R.id.tv_alarm_handle;
        break missingId;
      }

      // Each TextView lookup follows the same pattern. A null result stores that id and leaves the
      // labeled block, skipping all later lookups.
      TextView tvLogDetailsAlarmAddress = rootView.findViewById(R.id.tv_log_details_alarm_address);
      if (tvLogDetailsAlarmAddress == null) {
        id = R.id.tv_log_details_alarm_address;
        break missingId;
      }

      TextView tvLogDetailsAlarmTime = rootView.findViewById(R.id.tv_log_details_alarm_time);
      if (tvLogDetailsAlarmTime == null) {
        id = R.id.tv_log_details_alarm_time;
        break missingId;
      }

      TextView tvLogDetailsVehicleLicense = rootView.findViewById(R.id.tv_log_details_vehicle_license);
      if (tvLogDetailsVehicleLicense == null) {
        id = R.id.tv_log_details_vehicle_license;
        break missingId;
      }

      TextView tvLogDetailsVehicleSpeed = rootView.findViewById(R.id.tv_log_details_vehicle_speed);
      if (tvLogDetailsVehicleSpeed == null) {
        id = R.id.tv_log_details_vehicle_speed;
        break missingId;
      }

      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      View viewAlarmAnnex = rootView.findViewById(R.id.view_alarm_annex);
      if (viewAlarmAnnex == null) {
        id = R.id.view_alarm_annex;
        break missingId;
      }

      // Once a stub has been inflated it is gone from the tree, so this lookup no longer yields
      // the stub. bind therefore belongs right after inflation, before either stub is used.
      ViewStub viewStubMapGaudMonitor = rootView.findViewById(R.id.view_stub_map_gaud_monitor);
      if (viewStubMapGaudMonitor == null) {
        id = R.id.view_stub_map_gaud_monitor;
        break missingId;
      }

      ViewStub viewStubMapGoogleMonitor = rootView.findViewById(R.id.view_stub_map_google_monitor);
      if (viewStubMapGoogleMonitor == null) {
        id = R.id.view_stub_map_google_monitor;
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The root cast requires a LinearLayout.
      return new ActivityAlarmLogDetailsBinding((LinearLayout) rootView, binding_includeNoData,
          binding_includeTitle, ivReduce, ivZoom, layoutAlarmAnnex, layoutMap, rvAlarmVideo,
          tvAlarmAnnex, tvAlarmHandle, tvLogDetailsAlarmAddress, tvLogDetailsAlarmTime,
          tvLogDetailsVehicleLicense, tvLogDetailsVehicleSpeed, tvStatus, viewAlarmAnnex,
          viewStubMapGaudMonitor, viewStubMapGoogleMonitor);
    }
    // The message carries the full resource name of the first missing id. For example, it ends in
    // id/view_stub_map_google_monitor when only the last stub is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
