/*
 * Binds the fragment_monitor_device_side layout: a zoom ImageView, a RelativeLayout map container,
 * a ViewPager and two ViewStub placeholders under a LinearLayout root. The inflate overloads build
 * the tree and pass it to bind. bind searches for the five ids in a fixed order and either builds
 * the holder or throws a NullPointerException naming the first id it cannot find.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.server.R;

public final class FragmentMonitorDeviceSideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivMonitorMapZoom;

  public final RelativeLayout layoutMonitorMap;

  public final ViewPager viewPage;

  public final ViewStub viewStubMapGaudMonitor;

  public final ViewStub viewStubMapGoogleMonitor;

  /**
   * Private, so only bind creates instances, after all five lookups have succeeded.
   */
  private FragmentMonitorDeviceSideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMonitorMapZoom, @NonNull RelativeLayout layoutMonitorMap,
      @NonNull ViewPager viewPage, @NonNull ViewStub viewStubMapGaudMonitor,
      @NonNull ViewStub viewStubMapGoogleMonitor) {
    this.rootView = rootView;
    this.ivMonitorMapZoom = ivMonitorMapZoom;
    this.layoutMonitorMap = layoutMonitorMap;
    this.viewPage = viewPage;
    this.viewStubMapGaudMonitor = viewStubMapGaudMonitor;
    this.viewStubMapGoogleMonitor = viewStubMapGoogleMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorDeviceSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorDeviceSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout params from parent; the explicit
    // addView below then attaches the tree once.
    View root = inflater.inflate(R.layout.fragment_monitor_device_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failing lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorDeviceSideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_monitor_map_zoom;
      ImageView ivMonitorMapZoom = (ImageView) rootView.findViewById(id);
      if (ivMonitorMapZoom == null) {
        break missingId;
      }

      id = R.id.layout_monitor_map;
      RelativeLayout layoutMonitorMap = (RelativeLayout) rootView.findViewById(id);
      if (layoutMonitorMap == null) {
        break missingId;
      }

      id = R.id.view_page;
      // R.id.view_page is cast to VerticalViewPager in FragmentMonitorBinding but to ViewPager
      // here. The same id is reused across layouts, so only this cast, against this layout's tree,
      // checks the type.
      ViewPager viewPage = (ViewPager) rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_stub_map_gaud_monitor;
      ViewStub viewStubMapGaudMonitor = (ViewStub) rootView.findViewById(id);
      if (viewStubMapGaudMonitor == null) {
        break missingId;
      }

      id = R.id.view_stub_map_google_monitor;
      ViewStub viewStubMapGoogleMonitor = (ViewStub) rootView.findViewById(id);
      if (viewStubMapGoogleMonitor == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the final step; a different root type fails with
      // ClassCastException even when every child was found.
      return new FragmentMonitorDeviceSideBinding((LinearLayout) rootView, ivMonitorMapZoom,
          layoutMonitorMap, viewPage, viewStubMapGaudMonitor, viewStubMapGoogleMonitor);
    }
    // getResourceName converts the id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
