/*
 * Binds the activity_monitor_zoom layout: a FrameLayout root that holds two included sub-layouts
 * plus a loading view, a video view and two text views. inflate produces the root and hands it to
 * bind. bind finds each child by id in declaration order and wraps the two included roots in their
 * own binding classes. It builds the instance only when all six lookups succeed. When a lookup
 * returns null, control leaves the labelled block, and that view's id is reported in a
 * NullPointerException.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selvalio.uvod.widget.UVideoView;
import com.teldatro.server.R;

public final class ActivityMonitorZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the bottom menu, made by LayoutMonitorBottomMenuBinding.bind from the view
   * found under include_menu_bottom.
   */
  @NonNull
  public final LayoutMonitorBottomMenuBinding includeMenuBottom;

  /**
   * Nested binding for the title, made by Title3Binding.bind from the view found under
   * include_title.
   */
  @NonNull
  public final Title3Binding includeTitle;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final UVideoView surfaceMonitorZoom;

  @NonNull
  public final TextView tvMonitorZoomChannel;

  @NonNull
  public final TextView tvMonitorZoomStream;

  private ActivityMonitorZoomBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMonitorBottomMenuBinding includeMenuBottom,
      @NonNull Title3Binding includeTitle, @NonNull SpinKitView loadingView,
      @NonNull UVideoView surfaceMonitorZoom, @NonNull TextView tvMonitorZoomChannel,
      @NonNull TextView tvMonitorZoomStream) {
    this.rootView = rootView;
    this.includeMenuBottom = includeMenuBottom;
    this.includeTitle = includeTitle;
    this.loadingView = loadingView;
    this.surfaceMonitorZoom = surfaceMonitorZoom;
    this.tvMonitorZoomChannel = tvMonitorZoomChannel;
    this.tvMonitorZoomStream = tvMonitorZoomStream;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and is never attached by the inflater. With
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_monitor_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorZoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_menu_bottom;
      View includeMenuBottom = rootView.findViewById(id);
      if (includeMenuBottom == null) {
        break missingId;
      }
      // The id on an include tag is carried by the included layout's root, so that view is what
      // the nested binding receives. This nested bind runs before the later views are checked, so
      // any exception it throws surfaces ahead of a missing loading_view.
      LayoutMonitorBottomMenuBinding binding_includeMenuBottom = LayoutMonitorBottomMenuBinding.bind(includeMenuBottom);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title3Binding binding_includeTitle = Title3Binding.bind(includeTitle);

      id = R.id.loading_view;
      SpinKitView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.surface_monitor_zoom;
      UVideoView surfaceMonitorZoom = rootView.findViewById(id);
      if (surfaceMonitorZoom == null) {
        break missingId;
      }

      id = R.id.tv_monitor_zoom_channel;
      TextView tvMonitorZoomChannel = rootView.findViewById(id);
      if (tvMonitorZoomChannel == null) {
        break missingId;
      }

      id = R.id.tv_monitor_zoom_stream;
      TextView tvMonitorZoomStream = rootView.findViewById(id);
      if (tvMonitorZoomStream == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. The included layouts are stored as their
      // binding objects, so callers reach their children through those objects rather than through
      // raw views.
      return new ActivityMonitorZoomBinding((FrameLayout) rootView, binding_includeMenuBottom,
          binding_includeTitle, loadingView, surfaceMonitorZoom, tvMonitorZoomChannel,
          tvMonitorZoomStream);
    }
    // The id still holds the last lookup attempted, which is the one that failed, and it is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
