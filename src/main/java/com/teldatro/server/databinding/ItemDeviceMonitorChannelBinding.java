/*
 * Gives typed access to the item_device_monitor_channel layout: a LinearLayout root holding an
 * open image, a SurfaceView, four text labels and a zoom image. inflate creates the tree detached
 * from any parent, optionally adds it, and then delegates to bind. bind resolves each child by ID
 * in a fixed order and builds the binding through the private constructor. The root is exposed
 * twice, as rootView through getRoot and as layoutMonitor, and all fields are final references
 * assigned once.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemDeviceMonitorChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMonitorOpen;

  @NonNull
  public final LinearLayout layoutMonitor;

  @NonNull
  public final SurfaceView surfaceVewMonitor;

  @NonNull
  public final TextView tvMonitorChannel;

  @NonNull
  public final TextView tvMonitorInternetSpeed;

  @NonNull
  public final TextView tvMonitorMainStream;

  @NonNull
  public final TextView tvMonitorMainSubstream;

  @NonNull
  public final ImageView tvMonitorStreamZoom;

  /**
   * Stores its nine arguments without checks; bind is its caller and has already rejected any null
   * lookup before calling it.
   */
  private ItemDeviceMonitorChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMonitorOpen, @NonNull LinearLayout layoutMonitor,
      @NonNull SurfaceView surfaceVewMonitor, @NonNull TextView tvMonitorChannel,
      @NonNull TextView tvMonitorInternetSpeed, @NonNull TextView tvMonitorMainStream,
      @NonNull TextView tvMonitorMainSubstream, @NonNull ImageView tvMonitorStreamZoom) {
    this.rootView = rootView;
    this.ivMonitorOpen = ivMonitorOpen;
    this.layoutMonitor = layoutMonitor;
    this.surfaceVewMonitor = surfaceVewMonitor;
    this.tvMonitorChannel = tvMonitorChannel;
    this.tvMonitorInternetSpeed = tvMonitorInternetSpeed;
    this.tvMonitorMainStream = tvMonitorMainStream;
    this.tvMonitorMainSubstream = tvMonitorMainSubstream;
    this.tvMonitorStreamZoom = tvMonitorStreamZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMonitorChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMonitorChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can supply layout params; attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_monitor_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMonitorChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups by ID run in order; the first missing one breaks out with id naming it, so if
    // surface_vew_monitor is absent, the exception reports that ID even though iv_monitor_open was
    // found.
    missingId: {
      id = R.id.iv_monitor_open;
      ImageView ivMonitorOpen = rootView.findViewById(id);
      if (ivMonitorOpen == null) {
        break missingId;
      }

      // layoutMonitor is the root cast to LinearLayout with no lookup, so it can never trigger the
      // missing-ID path; a root of another type fails here with ClassCastException.
      LinearLayout layoutMonitor = (LinearLayout) rootView;

      id = R.id.surface_vew_monitor;
      SurfaceView surfaceVewMonitor = rootView.findViewById(id);
      if (surfaceVewMonitor == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel;
      TextView tvMonitorChannel = rootView.findViewById(id);
      if (tvMonitorChannel == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed;
      TextView tvMonitorInternetSpeed = rootView.findViewById(id);
      if (tvMonitorInternetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream;
      TextView tvMonitorMainStream = rootView.findViewById(id);
      if (tvMonitorMainStream == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream;
      TextView tvMonitorMainSubstream = rootView.findViewById(id);
      if (tvMonitorMainSubstream == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom;
      ImageView tvMonitorStreamZoom = rootView.findViewById(id);
      if (tvMonitorStreamZoom == null) {
        break missingId;
      }

      return new ItemDeviceMonitorChannelBinding((LinearLayout) rootView, ivMonitorOpen,
          layoutMonitor, surfaceVewMonitor, tvMonitorChannel, tvMonitorInternetSpeed,
          tvMonitorMainStream, tvMonitorMainSubstream, tvMonitorStreamZoom);
    }
    // Runs only after a break: getResourceName converts the numeric id into its resource name, so
    // the NullPointerException message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
