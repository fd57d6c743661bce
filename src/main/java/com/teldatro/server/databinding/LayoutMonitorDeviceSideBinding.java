/*
 * Holds typed references to the views of the layout_monitor_device_side layout. The layout is
 * arranged as four numbered slots, each with a close image, a container, a SurfaceView, a zoom
 * image and text views for channel, internet speed, main stream and substream, plus top and bottom
 * containers. Callers get an instance through inflate, which inflates the layout and hands the
 * root to bind, or through bind directly on an already inflated view. bind looks up every child by
 * id and either builds the binding with all references set or throws naming the first id it could
 * not find, so a constructed instance never holds a null field.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
public final class LayoutMonitorDeviceSideBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, which bind casts to LinearLayout and getRoot returns;
   * it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Close images for slots one to four; in this and every numbered group below, the field ending
   * in n comes from the id ending in n.
   */
  @NonNull
  public final ImageView ivMonitorClose1;

  @NonNull
  public final ImageView ivMonitorClose2;

  @NonNull
  public final ImageView ivMonitorClose3;

  @NonNull
  public final ImageView ivMonitorClose4;

  /**
   * Per-slot LinearLayout containers, looked up by ids layout_monitor1 through layout_monitor4.
   */
  @NonNull
  public final LinearLayout layoutMonitor1;

  @NonNull
  public final LinearLayout layoutMonitor2;

  @NonNull
  public final LinearLayout layoutMonitor3;

  @NonNull
  public final LinearLayout layoutMonitor4;

  /**
   * Two further LinearLayouts, found by layout_monitor_bottom and layout_monitor_top, that carry
   * no slot number.
   */
  @NonNull
  public final LinearLayout layoutMonitorBottom;

  @NonNull
  public final LinearLayout layoutMonitorTop;

  /**
   * SurfaceView for each slot; the field names follow the ids surface_vew_monitor1 to
   * surface_vew_monitor4 as they are spelled in the layout.
   */
  @NonNull
  public final SurfaceView surfaceVewMonitor1;

  @NonNull
  public final SurfaceView surfaceVewMonitor2;

  @NonNull
  public final SurfaceView surfaceVewMonitor3;

  @NonNull
  public final SurfaceView surfaceVewMonitor4;

  /**
   * Channel text per slot, from tv_monitor_channel1 to tv_monitor_channel4.
   */
  @NonNull
  public final TextView tvMonitorChannel1;

  @NonNull
  public final TextView tvMonitorChannel2;

  @NonNull
  public final TextView tvMonitorChannel3;

  @NonNull
  public final TextView tvMonitorChannel4;

  /**
   * Internet speed text per slot, from tv_monitor_internet_speed1 to tv_monitor_internet_speed4.
   */
  @NonNull
  public final TextView tvMonitorInternetSpeed1;

  @NonNull
  public final TextView tvMonitorInternetSpeed2;

  @NonNull
  public final TextView tvMonitorInternetSpeed3;

  @NonNull
  public final TextView tvMonitorInternetSpeed4;

  /**
   * Main stream text per slot, from tv_monitor_main_stream1 to tv_monitor_main_stream4.
   */
  @NonNull
  public final TextView tvMonitorMainStream1;

  @NonNull
  public final TextView tvMonitorMainStream2;

  @NonNull
  public final TextView tvMonitorMainStream3;

  @NonNull
  public final TextView tvMonitorMainStream4;

  /**
   * Substream text per slot, from tv_monitor_main_substream1 to tv_monitor_main_substream4.
   */
  @NonNull
  public final TextView tvMonitorMainSubstream1;

  @NonNull
  public final TextView tvMonitorMainSubstream2;

  @NonNull
  public final TextView tvMonitorMainSubstream3;

  @NonNull
  public final TextView tvMonitorMainSubstream4;

  /**
   * The tv prefix notwithstanding, these are typed ImageView, and bind assigns the lookup results
   * to ImageView locals, so a view of another type at tv_monitor_stream_zoom1 to
   * tv_monitor_stream_zoom4 makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView tvMonitorStreamZoom1;

  @NonNull
  public final ImageView tvMonitorStreamZoom2;

  @NonNull
  public final ImageView tvMonitorStreamZoom3;

  @NonNull
  public final ImageView tvMonitorStreamZoom4;

  /**
   * Only stores its arguments, because all lookups and null checks happen in bind, its sole
   * caller; the parameter order here must match the order in which bind passes the views.
   */
  private LayoutMonitorDeviceSideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMonitorClose1,
      @NonNull ImageView ivMonitorClose2, @NonNull ImageView ivMonitorClose3,
      @NonNull ImageView ivMonitorClose4, @NonNull LinearLayout layoutMonitor1,
      @NonNull LinearLayout layoutMonitor2, @NonNull LinearLayout layoutMonitor3,
      @NonNull LinearLayout layoutMonitor4, @NonNull LinearLayout layoutMonitorBottom,
      @NonNull LinearLayout layoutMonitorTop, @NonNull SurfaceView surfaceVewMonitor1,
      @NonNull SurfaceView surfaceVewMonitor2, @NonNull SurfaceView surfaceVewMonitor3,
      @NonNull SurfaceView surfaceVewMonitor4, @NonNull TextView tvMonitorChannel1,
      @NonNull TextView tvMonitorChannel2, @NonNull TextView tvMonitorChannel3,
      @NonNull TextView tvMonitorChannel4, @NonNull TextView tvMonitorInternetSpeed1,
      @NonNull TextView tvMonitorInternetSpeed2, @NonNull TextView tvMonitorInternetSpeed3,
      @NonNull TextView tvMonitorInternetSpeed4, @NonNull TextView tvMonitorMainStream1,
      @NonNull TextView tvMonitorMainStream2, @NonNull TextView tvMonitorMainStream3,
      @NonNull TextView tvMonitorMainStream4, @NonNull TextView tvMonitorMainSubstream1,
      @NonNull TextView tvMonitorMainSubstream2, @NonNull TextView tvMonitorMainSubstream3,
      @NonNull TextView tvMonitorMainSubstream4, @NonNull ImageView tvMonitorStreamZoom1,
      @NonNull ImageView tvMonitorStreamZoom2, @NonNull ImageView tvMonitorStreamZoom3,
      @NonNull ImageView tvMonitorStreamZoom4) {
    this.rootView = rootView;
    this.ivMonitorClose1 = ivMonitorClose1;
    this.ivMonitorClose2 = ivMonitorClose2;
    this.ivMonitorClose3 = ivMonitorClose3;
    this.ivMonitorClose4 = ivMonitorClose4;
    this.layoutMonitor1 = layoutMonitor1;
    this.layoutMonitor2 = layoutMonitor2;
    this.layoutMonitor3 = layoutMonitor3;
    this.layoutMonitor4 = layoutMonitor4;
    this.layoutMonitorBottom = layoutMonitorBottom;
    this.layoutMonitorTop = layoutMonitorTop;
    this.surfaceVewMonitor1 = surfaceVewMonitor1;
    this.surfaceVewMonitor2 = surfaceVewMonitor2;
    this.surfaceVewMonitor3 = surfaceVewMonitor3;
    this.surfaceVewMonitor4 = surfaceVewMonitor4;
    this.tvMonitorChannel1 = tvMonitorChannel1;
    this.tvMonitorChannel2 = tvMonitorChannel2;
    this.tvMonitorChannel3 = tvMonitorChannel3;
    this.tvMonitorChannel4 = tvMonitorChannel4;
    this.tvMonitorInternetSpeed1 = tvMonitorInternetSpeed1;
    this.tvMonitorInternetSpeed2 = tvMonitorInternetSpeed2;
    this.tvMonitorInternetSpeed3 = tvMonitorInternetSpeed3;
    this.tvMonitorInternetSpeed4 = tvMonitorInternetSpeed4;
    this.tvMonitorMainStream1 = tvMonitorMainStream1;
    this.tvMonitorMainStream2 = tvMonitorMainStream2;
    this.tvMonitorMainStream3 = tvMonitorMainStream3;
    this.tvMonitorMainStream4 = tvMonitorMainStream4;
    this.tvMonitorMainSubstream1 = tvMonitorMainSubstream1;
    this.tvMonitorMainSubstream2 = tvMonitorMainSubstream2;
    this.tvMonitorMainSubstream3 = tvMonitorMainSubstream3;
    this.tvMonitorMainSubstream4 = tvMonitorMainSubstream4;
    this.tvMonitorStreamZoom1 = tvMonitorStreamZoom1;
    this.tvMonitorStreamZoom2 = tvMonitorStreamZoom2;
    this.tvMonitorStreamZoom3 = tvMonitorStreamZoom3;
    this.tvMonitorStreamZoom4 = tvMonitorStreamZoom4;
  }

  /**
   * Returns the LinearLayout given to bind, which inflate has already added to parent when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * parent and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutMonitorDeviceSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and binds it. parent may be null only when attachToParent
   * is false, because a true flag calls parent.addView, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutMonitorDeviceSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root rather than parent, and that root is what bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.layout_monitor_device_side, parent, false);
    // Attaching here, after inflation, means bind still receives the inflated view itself even
    // when that view ends up inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order: four close images, four containers,
   * bottom, top and four surfaces, then the channel, internet speed, main stream, substream and
   * zoom views. findViewById searches rootView and all its descendants. A missing view, or a
   * rootView that is not a LinearLayout, ends the call with an exception instead of a partly
   * filled binding.
   */
  @NonNull
  public static LayoutMonitorDeviceSideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it at the view that was
    // not found. Code after this block runs only through such a break, because the success path
    // returns inside it.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the earliest
      // one in this sequence is named.
      id = R.id.iv_monitor_close1;
      ImageView ivMonitorClose1 = rootView.findViewById(id);
      if (ivMonitorClose1 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close2;
      ImageView ivMonitorClose2 = rootView.findViewById(id);
      if (ivMonitorClose2 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close3;
      ImageView ivMonitorClose3 = rootView.findViewById(id);
      if (ivMonitorClose3 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close4;
      ImageView ivMonitorClose4 = rootView.findViewById(id);
      if (ivMonitorClose4 == null) {
        break missingId;
      }

      // Example: if all four close images are present but layout_monitor1 is absent, this fifth
      // check breaks with id set to R.id.layout_monitor1, and the later ids are never looked up.
      id = R.id.layout_monitor1;
      LinearLayout layoutMonitor1 = rootView.findViewById(id);
      if (layoutMonitor1 == null) {
        break missingId;
      }

      id = R.id.layout_monitor2;
      LinearLayout layoutMonitor2 = rootView.findViewById(id);
      if (layoutMonitor2 == null) {
        break missingId;
      }

      id = R.id.layout_monitor3;
      LinearLayout layoutMonitor3 = rootView.findViewById(id);
      if (layoutMonitor3 == null) {
        break missingId;
      }

      id = R.id.layout_monitor4;
      LinearLayout layoutMonitor4 = rootView.findViewById(id);
      if (layoutMonitor4 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_bottom;
      LinearLayout layoutMonitorBottom = rootView.findViewById(id);
      if (layoutMonitorBottom == null) {
        break missingId;
      }

      id = R.id.layout_monitor_top;
      LinearLayout layoutMonitorTop = rootView.findViewById(id);
      if (layoutMonitorTop == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor1;
      SurfaceView surfaceVewMonitor1 = rootView.findViewById(id);
      if (surfaceVewMonitor1 == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor2;
      SurfaceView surfaceVewMonitor2 = rootView.findViewById(id);
      if (surfaceVewMonitor2 == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor3;
      SurfaceView surfaceVewMonitor3 = rootView.findViewById(id);
      if (surfaceVewMonitor3 == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor4;
      SurfaceView surfaceVewMonitor4 = rootView.findViewById(id);
      if (surfaceVewMonitor4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel1;
      TextView tvMonitorChannel1 = rootView.findViewById(id);
      if (tvMonitorChannel1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel2;
      TextView tvMonitorChannel2 = rootView.findViewById(id);
      if (tvMonitorChannel2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel3;
      TextView tvMonitorChannel3 = rootView.findViewById(id);
      if (tvMonitorChannel3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel4;
      TextView tvMonitorChannel4 = rootView.findViewById(id);
      if (tvMonitorChannel4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed1;
      TextView tvMonitorInternetSpeed1 = rootView.findViewById(id);
      if (tvMonitorInternetSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed2;
      TextView tvMonitorInternetSpeed2 = rootView.findViewById(id);
      if (tvMonitorInternetSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed3;
      TextView tvMonitorInternetSpeed3 = rootView.findViewById(id);
      if (tvMonitorInternetSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed4;
      TextView tvMonitorInternetSpeed4 = rootView.findViewById(id);
      if (tvMonitorInternetSpeed4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream1;
      TextView tvMonitorMainStream1 = rootView.findViewById(id);
      if (tvMonitorMainStream1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream2;
      TextView tvMonitorMainStream2 = rootView.findViewById(id);
      if (tvMonitorMainStream2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream3;
      TextView tvMonitorMainStream3 = rootView.findViewById(id);
      if (tvMonitorMainStream3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream4;
      TextView tvMonitorMainStream4 = rootView.findViewById(id);
      if (tvMonitorMainStream4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream1;
      TextView tvMonitorMainSubstream1 = rootView.findViewById(id);
      if (tvMonitorMainSubstream1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream2;
      TextView tvMonitorMainSubstream2 = rootView.findViewById(id);
      if (tvMonitorMainSubstream2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream3;
      TextView tvMonitorMainSubstream3 = rootView.findViewById(id);
      if (tvMonitorMainSubstream3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream4;
      TextView tvMonitorMainSubstream4 = rootView.findViewById(id);
      if (tvMonitorMainSubstream4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom1;
      ImageView tvMonitorStreamZoom1 = rootView.findViewById(id);
      if (tvMonitorStreamZoom1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom2;
      ImageView tvMonitorStreamZoom2 = rootView.findViewById(id);
      if (tvMonitorStreamZoom2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom3;
      ImageView tvMonitorStreamZoom3 = rootView.findViewById(id);
      if (tvMonitorStreamZoom3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom4;
      ImageView tvMonitorStreamZoom4 = rootView.findViewById(id);
      if (tvMonitorStreamZoom4 == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root of another type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new LayoutMonitorDeviceSideBinding((LinearLayout) rootView, ivMonitorClose1,
          ivMonitorClose2, ivMonitorClose3, ivMonitorClose4, layoutMonitor1, layoutMonitor2,
          layoutMonitor3, layoutMonitor4, layoutMonitorBottom, layoutMonitorTop, surfaceVewMonitor1,
          surfaceVewMonitor2, surfaceVewMonitor3, surfaceVewMonitor4, tvMonitorChannel1,
          tvMonitorChannel2, tvMonitorChannel3, tvMonitorChannel4, tvMonitorInternetSpeed1,
          tvMonitorInternetSpeed2, tvMonitorInternetSpeed3, tvMonitorInternetSpeed4,
          tvMonitorMainStream1, tvMonitorMainStream2, tvMonitorMainStream3, tvMonitorMainStream4,
          tvMonitorMainSubstream1, tvMonitorMainSubstream2, tvMonitorMainSubstream3,
          tvMonitorMainSubstream4, tvMonitorStreamZoom1, tvMonitorStreamZoom2, tvMonitorStreamZoom3,
          tvMonitorStreamZoom4);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the fixed text prefixed to the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
