/*
 * Holds typed references to the views of the fragment_device_gaud_map layout, whose root is a
 * DrawerLayout, so callers reach widgets through fields instead of repeated id lookups. Control
 * runs from either inflate overload into bind. bind looks up each required view by id in a fixed
 * order and only then calls the private constructor, so every instance has all of its fields set.
 * A lookup that finds nothing ends bind with a NullPointerException that names that id. The
 * included details view is wrapped in a LayoutMapDeviceDetailsBinding, and the root itself doubles
 * as the layoutDrawer field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.teldatro.server.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentDeviceGaudMapBinding implements ViewBinding {
  /**
   * The root passed to bind; the same object is also exposed as layoutDrawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Holds a nested binding built over the view found under include_details, rather than that raw
   * View.
   */
  @NonNull
  public final LayoutMapDeviceDetailsBinding includeDetails;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCarGroup;

  @NonNull
  public final ImageView ivCarList;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPolymerization;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTabCarList;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout layoutCarList;

  /**
   * Same instance as rootView, because bind casts the root instead of searching for it by id.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutRunning;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The map widget, found under map_gaud and checked for null like every other view here.
   */
  @NonNull
  public final TextureMapView mapGaud;

  @NonNull
  public final RecyclerView rvCarList;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvIdlingNum;

  @NonNull
  public final TextView tvNotLocationNum;

  @NonNull
  public final TextView tvOfflineNum;

  @NonNull
  public final TextView tvParkingNum;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvRunningNum;

  /**
   * Private so that bind is the only path to an instance; it stores each argument as given with no
   * checks, relying on bind having rejected nulls first.
   */
  private FragmentDeviceGaudMapBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LayoutMapDeviceDetailsBinding includeDetails,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivCarGroup, @NonNull ImageView ivCarList,
      @NonNull ImageView ivClear, @NonNull ImageView ivLast, @NonNull ImageView ivLayer,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNext, @NonNull ImageView ivPolymerization,
      @NonNull ImageView ivReduce, @NonNull ImageView ivSearch, @NonNull ImageView ivTabCarList,
      @NonNull ImageView ivTraffic, @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutCarList, @NonNull DrawerLayout layoutDrawer,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutRunning,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout linearLayout,
      @NonNull TextureMapView mapGaud, @NonNull RecyclerView rvCarList, @NonNull TextView tvAlarmNum,
      @NonNull TextView tvIdlingNum, @NonNull TextView tvNotLocationNum,
      @NonNull TextView tvOfflineNum, @NonNull TextView tvParkingNum,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvRunningNum) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeDetails = includeDetails;
    this.ivAlarm = ivAlarm;
    this.ivCarGroup = ivCarGroup;
    this.ivCarList = ivCarList;
    this.ivClear = ivClear;
    this.ivLast = ivLast;
    this.ivLayer = ivLayer;
    this.ivLocation = ivLocation;
    this.ivNext = ivNext;
    this.ivPolymerization = ivPolymerization;
    this.ivReduce = ivReduce;
    this.ivSearch = ivSearch;
    this.ivTabCarList = ivTabCarList;
    this.ivTraffic = ivTraffic;
    this.ivZoom = ivZoom;
    this.layoutCarList = layoutCarList;
    this.layoutDrawer = layoutDrawer;
    this.layoutMore = layoutMore;
    this.layoutRunning = layoutRunning;
    this.layoutSearch = layoutSearch;
    this.linearLayout = linearLayout;
    this.mapGaud = mapGaud;
    this.rvCarList = rvCarList;
    this.tvAlarmNum = tvAlarmNum;
    this.tvIdlingNum = tvIdlingNum;
    this.tvNotLocationNum = tvNotLocationNum;
    this.tvOfflineNum = tvOfflineNum;
    this.tvParkingNum = tvParkingNum;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRunningNum = tvRunningNum;
  }

  /**
   * Returns the DrawerLayout root; the narrower return type spares callers a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is attached nowhere and gets no layout params from
   * a parent.
   */
  @NonNull
  public static FragmentDeviceGaudMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentDeviceGaudMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent anyway lets the inflater give the root
    // layout params that suit that parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_gaud_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is absent the exception comes from bind while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; the root must be a DrawerLayout, otherwise the
   * casts below throw ClassCastException. Because id is set just before each lookup, it always
   * holds the id being searched at the moment of a break. Example: if iv_layer is absent, every
   * earlier lookup succeeds, id is R.id.iv_layer when the break happens, and the message ends in
   * ":id/iv_layer".
   */
  @NonNull
  public static FragmentDeviceGaudMapBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    // The labeled block lets any failed check jump past the return straight to the throw, with no
    // flag or nested ifs.
    missingId: {
      id = R.id.et_search;
      // findViewById searches the root and its descendants; the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // yielding null.
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_details;
      View includeDetails = rootView.findViewById(id);
      if (includeDetails == null) {
        break missingId;
      }
      // Only reached once the view is known to be non-null, since the nested bind takes a non-null
      // view.
      LayoutMapDeviceDetailsBinding binding_includeDetails = LayoutMapDeviceDetailsBinding.bind(includeDetails);

      id = R.id.iv_alarm;
      ImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_car_group;
      ImageView ivCarGroup = rootView.findViewById(id);
      if (ivCarGroup == null) {
        break missingId;
      }

      id = R.id.iv_car_list;
      ImageView ivCarList = rootView.findViewById(id);
      if (ivCarList == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_layer;
      ImageView ivLayer = rootView.findViewById(id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_polymerization;
      ImageView ivPolymerization = rootView.findViewById(id);
      if (ivPolymerization == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tab_car_list;
      ImageView ivTabCarList = rootView.findViewById(id);
      if (ivTabCarList == null) {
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

      id = R.id.layout_car_list;
      LinearLayout layoutCarList = rootView.findViewById(id);
      if (layoutCarList == null) {
        break missingId;
      }

      // The root is the drawer itself, so no lookup or null check is needed and no id is recorded
      // for this field.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_running;
      LinearLayout layoutRunning = rootView.findViewById(id);
      if (layoutRunning == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.map_gaud;
      TextureMapView mapGaud = rootView.findViewById(id);
      if (mapGaud == null) {
        break missingId;
      }

      id = R.id.rv_car_list;
      RecyclerView rvCarList = rootView.findViewById(id);
      if (rvCarList == null) {
        break missingId;
      }

      id = R.id.tv_alarm_num;
      TextView tvAlarmNum = rootView.findViewById(id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_idling_num;
      TextView tvIdlingNum = rootView.findViewById(id);
      if (tvIdlingNum == null) {
        break missingId;
      }

      id = R.id.tv_not_location_num;
      TextView tvNotLocationNum = rootView.findViewById(id);
      if (tvNotLocationNum == null) {
        break missingId;
      }

      id = R.id.tv_offline_num;
      TextView tvOfflineNum = rootView.findViewById(id);
      if (tvOfflineNum == null) {
        break missingId;
      }

      id = R.id.tv_parking_num;
      TextView tvParkingNum = rootView.findViewById(id);
      if (tvParkingNum == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = rootView.findViewById(id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_running_num;
      TextView tvRunningNum = rootView.findViewById(id);
      if (tvRunningNum == null) {
        break missingId;
      }

      // Casts rootView again for the root field, which makes rootView and layoutDrawer the same
      // object.
      return new FragmentDeviceGaudMapBinding((DrawerLayout) rootView, etSearch,
          binding_includeDetails, ivAlarm, ivCarGroup, ivCarList, ivClear, ivLast, ivLayer,
          ivLocation, ivNext, ivPolymerization, ivReduce, ivSearch, ivTabCarList, ivTraffic, ivZoom,
          layoutCarList, layoutDrawer, layoutMore, layoutRunning, layoutSearch, linearLayout,
          mapGaud, rvCarList, tvAlarmNum, tvIdlingNum, tvNotLocationNum, tvOfflineNum,
          tvParkingNum, tvRefreshTime, tvRunningNum);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, so the message
    // shows a readable name such as ":id/tv_running_num" instead of a bare number; it throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view as an unchecked exception instead of a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
