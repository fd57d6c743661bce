/*
 * Binds the fragment_map_google layout, a DrawerLayout root, to final fields: the included details
 * section as a nested LayoutMapDeviceDetailsBinding, five ImageViews and a refresh-time TextView.
 * It follows the same path as the other layouts, from inflate to bind, with bind stopping at the
 * first missing id and throwing a NullPointerException that names it. Unlike the
 * fragment_map_gaode binding, this class looks up no map view, so any map in this layout is not
 * reached through this binding.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentMapGoogleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutMapDeviceDetailsBinding includeDetails;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ImageView ivZoom;

  /**
   * Always the same object as rootView, so layoutDrawer and getRoot() return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final TextView tvRefreshTime;

  private FragmentMapGoogleBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutMapDeviceDetailsBinding includeDetails, @NonNull ImageView ivLayer,
      @NonNull ImageView ivLocation, @NonNull ImageView ivReduce, @NonNull ImageView ivTraffic,
      @NonNull ImageView ivZoom, @NonNull DrawerLayout layoutDrawer,
      @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.includeDetails = includeDetails;
    this.ivLayer = ivLayer;
    this.ivLocation = ivLocation;
    this.ivReduce = ivReduce;
    this.ivTraffic = ivTraffic;
    this.ivZoom = ivZoom;
    this.layoutDrawer = layoutDrawer;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below, so bind gets the
    // DrawerLayout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapGoogleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_details;
      View includeDetails = rootView.findViewById(id);
      if (includeDetails == null) {
        break missingId;
      }
      // Wraps the included details view in its own binding before any image view is checked, so
      // the details views are reached as includeDetails fields.
      LayoutMapDeviceDetailsBinding binding_includeDetails = LayoutMapDeviceDetailsBinding.bind(includeDetails);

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

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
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

      // Cast from the root with no lookup or null check; a root of another type fails here with a
      // ClassCastException rather than the missing-view message.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      // Only lookup after the drawer; when it passes, every field is non-null.
      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = rootView.findViewById(id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      return new FragmentMapGoogleBinding((DrawerLayout) rootView, binding_includeDetails, ivLayer,
          ivLocation, ivReduce, ivTraffic, ivZoom, layoutDrawer, tvRefreshTime);
    }
    // id still holds the failed lookup; for example, a missing tv_refresh_time gives a message
    // ending in id/tv_refresh_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
