/*
 * Holds typed references to the views of the monitor layout, so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates R.layout.layout_monitor and may
 * attach it to a parent, then hands the root to bind. bind finds each required id under that root
 * and calls the private constructor only when every lookup succeeds. The views come in four
 * numbered slots, and each slot has its own video view, loading spinner, play, close and zoom
 * icons, capture and PTZ frames, top and bottom bars, and text fields. Alongside the slots sit
 * suffix-free controls such as the left, right, top and bottom icons, eight tool icons and a
 * cloud-control container. All fields are final and set once, and the object keeps no other state.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selvalio.uvod.widget.UVideoView;
import com.teldatro.server.R;

/**
 * 视频监控
 */
public final class LayoutMonitorBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received, returned unchanged by getRoot; every other field was found
   * by searching the view tree rooted here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the iv prefix, the four capture views are FrameLayouts. bind assigns each lookup
   * straight to this type, so if the layout ever puts another widget class under iv_capture_N,
   * bind fails with ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final FrameLayout ivCapture1;

  @NonNull
  public final FrameLayout ivCapture2;

  @NonNull
  public final FrameLayout ivCapture3;

  @NonNull
  public final FrameLayout ivCapture4;

  /**
   * One ImageView with no slot suffix, bound from iv_monitor_bottom; it is separate from the
   * numbered layoutMonitorBottom containers further down.
   */
  @NonNull
  public final ImageView ivMonitorBottom;

  /**
   * First of four close icons, one per slot. Slot N's views all end in N, and the class offers no
   * array or per-slot accessor, so code that walks the slots must name ivMonitorClose1 to
   * ivMonitorClose4 one by one.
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
   * ivMonitorLeft, ivMonitorRight, ivMonitorTop and ivMonitorBottom are the only ImageViews named
   * after a side; none of them belongs to a slot.
   */
  @NonNull
  public final ImageView ivMonitorLeft;

  @NonNull
  public final ImageView ivMonitorRight;

  /**
   * The tool icons use two-digit suffixes 01 to 08 in both field and id names, unlike the slot
   * views numbered 1 to 4, and they are not tied to any slot.
   */
  @NonNull
  public final ImageView ivMonitorTool01;

  @NonNull
  public final ImageView ivMonitorTool02;

  @NonNull
  public final ImageView ivMonitorTool03;

  @NonNull
  public final ImageView ivMonitorTool04;

  @NonNull
  public final ImageView ivMonitorTool05;

  @NonNull
  public final ImageView ivMonitorTool06;

  @NonNull
  public final ImageView ivMonitorTool07;

  @NonNull
  public final ImageView ivMonitorTool08;

  @NonNull
  public final ImageView ivMonitorTop;

  /**
   * Play icon for slot 1; like every public field it is non-null once bind returns, because any
   * failed lookup stops construction.
   */
  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final ImageView ivPlay3;

  @NonNull
  public final ImageView ivPlay4;

  /**
   * FrameLayouts despite the iv prefix, as with the capture views. Their ids are written
   * iv_ptz_controlN with no underscore before the digit, unlike iv_capture_N, so any id edit must
   * keep the exact spelling that bind looks up.
   */
  @NonNull
  public final FrameLayout ivPtzControl1;

  @NonNull
  public final FrameLayout ivPtzControl2;

  @NonNull
  public final FrameLayout ivPtzControl3;

  @NonNull
  public final FrameLayout ivPtzControl4;

  /**
   * A single LinearLayout bound from layout_cloud_control, with no slot number.
   */
  @NonNull
  public final LinearLayout layoutCloudControl;

  /**
   * Per-slot LinearLayout bound from layout_monitorN; its id has no underscore before the digit,
   * unlike the top and bottom bars below.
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
   * The suffix-free LinearLayout from layout_monitor_bottom. It is a different view from the four
   * RelativeLayouts that follow, which come from layout_monitor_bottom_N; findViewById matches ids
   * exactly, so the two names never collide.
   */
  @NonNull
  public final LinearLayout layoutMonitorBottom;

  /**
   * Bottom bar of slot 1, a RelativeLayout while the matching top bar layoutMonitorTop1 is a
   * LinearLayout; changing either class in the layout needs the field type changed too.
   */
  @NonNull
  public final RelativeLayout layoutMonitorBottom1;

  @NonNull
  public final RelativeLayout layoutMonitorBottom2;

  @NonNull
  public final RelativeLayout layoutMonitorBottom3;

  @NonNull
  public final RelativeLayout layoutMonitorBottom4;

  /**
   * Suffix-free LinearLayout from layout_monitor_top, separate from the numbered top bars of each
   * slot.
   */
  @NonNull
  public final LinearLayout layoutMonitorTop;

  @NonNull
  public final LinearLayout layoutMonitorTop1;

  @NonNull
  public final LinearLayout layoutMonitorTop2;

  @NonNull
  public final LinearLayout layoutMonitorTop3;

  @NonNull
  public final LinearLayout layoutMonitorTop4;

  /**
   * Per-slot spinner from the SpinKit library, bound from loading_view_N.
   */
  @NonNull
  public final SpinKitView loadingView1;

  @NonNull
  public final SpinKitView loadingView2;

  @NonNull
  public final SpinKitView loadingView3;

  @NonNull
  public final SpinKitView loadingView4;

  /**
   * Per-slot UVideoView. Field and id are both spelled surfaceVew / surface_vew_monitorN, and bind
   * looks the id up exactly as written.
   */
  @NonNull
  public final UVideoView surfaceVewMonitor1;

  @NonNull
  public final UVideoView surfaceVewMonitor2;

  @NonNull
  public final UVideoView surfaceVewMonitor3;

  @NonNull
  public final UVideoView surfaceVewMonitor4;

  /**
   * Per-slot text views come in five families: channel, internet speed, main stream, substream and
   * tip, each numbered 1 to 4.
   */
  @NonNull
  public final TextView tvMonitorChannel1;

  @NonNull
  public final TextView tvMonitorChannel2;

  @NonNull
  public final TextView tvMonitorChannel3;

  @NonNull
  public final TextView tvMonitorChannel4;

  @NonNull
  public final TextView tvMonitorInternetSpeed1;

  @NonNull
  public final TextView tvMonitorInternetSpeed2;

  @NonNull
  public final TextView tvMonitorInternetSpeed3;

  @NonNull
  public final TextView tvMonitorInternetSpeed4;

  @NonNull
  public final TextView tvMonitorMainStream1;

  @NonNull
  public final TextView tvMonitorMainStream2;

  @NonNull
  public final TextView tvMonitorMainStream3;

  @NonNull
  public final TextView tvMonitorMainStream4;

  @NonNull
  public final TextView tvMonitorMainSubstream1;

  @NonNull
  public final TextView tvMonitorMainSubstream2;

  @NonNull
  public final TextView tvMonitorMainSubstream3;

  @NonNull
  public final TextView tvMonitorMainSubstream4;

  /**
   * Although prefixed tv like the text fields, the zoom views are declared as ImageViews, and bind
   * casts the lookup to ImageView.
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
   * Tip text for slot 1; the four tip views are the last ones bind looks up.
   */
  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing, relying on bind having already rejected nulls. Many neighbouring parameters
   * share a type, for example long runs of TextViews, so if the order here and in bind's call
   * drifted apart, the code would still compile but wire views to the wrong fields.
   */
  private LayoutMonitorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ivCapture1,
      @NonNull FrameLayout ivCapture2, @NonNull FrameLayout ivCapture3,
      @NonNull FrameLayout ivCapture4, @NonNull ImageView ivMonitorBottom,
      @NonNull ImageView ivMonitorClose1, @NonNull ImageView ivMonitorClose2,
      @NonNull ImageView ivMonitorClose3, @NonNull ImageView ivMonitorClose4,
      @NonNull ImageView ivMonitorLeft, @NonNull ImageView ivMonitorRight,
      @NonNull ImageView ivMonitorTool01, @NonNull ImageView ivMonitorTool02,
      @NonNull ImageView ivMonitorTool03, @NonNull ImageView ivMonitorTool04,
      @NonNull ImageView ivMonitorTool05, @NonNull ImageView ivMonitorTool06,
      @NonNull ImageView ivMonitorTool07, @NonNull ImageView ivMonitorTool08,
      @NonNull ImageView ivMonitorTop, @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2,
      @NonNull ImageView ivPlay3, @NonNull ImageView ivPlay4, @NonNull FrameLayout ivPtzControl1,
      @NonNull FrameLayout ivPtzControl2, @NonNull FrameLayout ivPtzControl3,
      @NonNull FrameLayout ivPtzControl4, @NonNull LinearLayout layoutCloudControl,
      @NonNull LinearLayout layoutMonitor1, @NonNull LinearLayout layoutMonitor2,
      @NonNull LinearLayout layoutMonitor3, @NonNull LinearLayout layoutMonitor4,
      @NonNull LinearLayout layoutMonitorBottom, @NonNull RelativeLayout layoutMonitorBottom1,
      @NonNull RelativeLayout layoutMonitorBottom2, @NonNull RelativeLayout layoutMonitorBottom3,
      @NonNull RelativeLayout layoutMonitorBottom4, @NonNull LinearLayout layoutMonitorTop,
      @NonNull LinearLayout layoutMonitorTop1, @NonNull LinearLayout layoutMonitorTop2,
      @NonNull LinearLayout layoutMonitorTop3, @NonNull LinearLayout layoutMonitorTop4,
      @NonNull SpinKitView loadingView1, @NonNull SpinKitView loadingView2,
      @NonNull SpinKitView loadingView3, @NonNull SpinKitView loadingView4,
      @NonNull UVideoView surfaceVewMonitor1, @NonNull UVideoView surfaceVewMonitor2,
      @NonNull UVideoView surfaceVewMonitor3, @NonNull UVideoView surfaceVewMonitor4,
      @NonNull TextView tvMonitorChannel1, @NonNull TextView tvMonitorChannel2,
      @NonNull TextView tvMonitorChannel3, @NonNull TextView tvMonitorChannel4,
      @NonNull TextView tvMonitorInternetSpeed1, @NonNull TextView tvMonitorInternetSpeed2,
      @NonNull TextView tvMonitorInternetSpeed3, @NonNull TextView tvMonitorInternetSpeed4,
      @NonNull TextView tvMonitorMainStream1, @NonNull TextView tvMonitorMainStream2,
      @NonNull TextView tvMonitorMainStream3, @NonNull TextView tvMonitorMainStream4,
      @NonNull TextView tvMonitorMainSubstream1, @NonNull TextView tvMonitorMainSubstream2,
      @NonNull TextView tvMonitorMainSubstream3, @NonNull TextView tvMonitorMainSubstream4,
      @NonNull ImageView tvMonitorStreamZoom1, @NonNull ImageView tvMonitorStreamZoom2,
      @NonNull ImageView tvMonitorStreamZoom3, @NonNull ImageView tvMonitorStreamZoom4,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTip4) {
    this.rootView = rootView;
    this.ivCapture1 = ivCapture1;
    this.ivCapture2 = ivCapture2;
    this.ivCapture3 = ivCapture3;
    this.ivCapture4 = ivCapture4;
    this.ivMonitorBottom = ivMonitorBottom;
    this.ivMonitorClose1 = ivMonitorClose1;
    this.ivMonitorClose2 = ivMonitorClose2;
    this.ivMonitorClose3 = ivMonitorClose3;
    this.ivMonitorClose4 = ivMonitorClose4;
    this.ivMonitorLeft = ivMonitorLeft;
    this.ivMonitorRight = ivMonitorRight;
    this.ivMonitorTool01 = ivMonitorTool01;
    this.ivMonitorTool02 = ivMonitorTool02;
    this.ivMonitorTool03 = ivMonitorTool03;
    this.ivMonitorTool04 = ivMonitorTool04;
    this.ivMonitorTool05 = ivMonitorTool05;
    this.ivMonitorTool06 = ivMonitorTool06;
    this.ivMonitorTool07 = ivMonitorTool07;
    this.ivMonitorTool08 = ivMonitorTool08;
    this.ivMonitorTop = ivMonitorTop;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.ivPlay3 = ivPlay3;
    this.ivPlay4 = ivPlay4;
    this.ivPtzControl1 = ivPtzControl1;
    this.ivPtzControl2 = ivPtzControl2;
    this.ivPtzControl3 = ivPtzControl3;
    this.ivPtzControl4 = ivPtzControl4;
    this.layoutCloudControl = layoutCloudControl;
    this.layoutMonitor1 = layoutMonitor1;
    this.layoutMonitor2 = layoutMonitor2;
    this.layoutMonitor3 = layoutMonitor3;
    this.layoutMonitor4 = layoutMonitor4;
    this.layoutMonitorBottom = layoutMonitorBottom;
    this.layoutMonitorBottom1 = layoutMonitorBottom1;
    this.layoutMonitorBottom2 = layoutMonitorBottom2;
    this.layoutMonitorBottom3 = layoutMonitorBottom3;
    this.layoutMonitorBottom4 = layoutMonitorBottom4;
    this.layoutMonitorTop = layoutMonitorTop;
    this.layoutMonitorTop1 = layoutMonitorTop1;
    this.layoutMonitorTop2 = layoutMonitorTop2;
    this.layoutMonitorTop3 = layoutMonitorTop3;
    this.layoutMonitorTop4 = layoutMonitorTop4;
    this.loadingView1 = loadingView1;
    this.loadingView2 = loadingView2;
    this.loadingView3 = loadingView3;
    this.loadingView4 = loadingView4;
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
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
  }

  /**
   * Returns the exact FrameLayout given to bind, typed as FrameLayout rather than View, so callers
   * get the concrete class without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater builds no
   * LayoutParams from the root's XML layout attributes, so whoever later adds this root to a
   * container supplies its layout parameters.
   */
  @NonNull
  public static LayoutMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false. Passing parent still lets it build
    // LayoutParams from the root's XML attributes, and the explicit addView below attaches the
    // root with them. With attachToRoot true, LayoutInflater.inflate would return the parent
    // instead of the inflated root, and bind would then search the wrong tree and cast the parent
    // to FrameLayout.
    View root = inflater.inflate(R.layout.layout_monitor, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // caller passing no parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout whose tree holds every required id. Lookups run
   * in a fixed order and stop at the first failure, so an instance is either complete or never
   * created.
   */
  @NonNull
  public static LayoutMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break missingId leaves this block, skipping the return at its end and falling through to the
    // throw below; the return is reached only when every lookup succeeded. The label and the later
    // String local share a name, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.iv_capture_1;
      // findViewById checks rootView itself and then its descendants, and returns the first view
      // with this id; if an id appeared twice in the layout, the first match found is the one
      // bound.
      FrameLayout ivCapture1 = rootView.findViewById(R.id.iv_capture_1);
      if (ivCapture1 == null) {
        break missingId;
      }

      // Example: if iv_capture_1 is found but iv_capture_2 is absent, id holds R.id.iv_capture_2
      // when the break below runs, and no lookup from iv_capture_3 onward is attempted.
      id = R.id.iv_capture_2;
      FrameLayout ivCapture2 = rootView.findViewById(R.id.iv_capture_2);
      if (ivCapture2 == null) {
        break missingId;
      }

      id = R.id.iv_capture_3;
      FrameLayout ivCapture3 = rootView.findViewById(R.id.iv_capture_3);
      if (ivCapture3 == null) {
        break missingId;
      }

      id = R.id.iv_capture_4;
      FrameLayout ivCapture4 = rootView.findViewById(R.id.iv_capture_4);
      if (ivCapture4 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_bottom;
      ImageView ivMonitorBottom = rootView.findViewById(R.id.iv_monitor_bottom);
      if (ivMonitorBottom == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close1;
      ImageView ivMonitorClose1 = rootView.findViewById(R.id.iv_monitor_close1);
      if (ivMonitorClose1 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close2;
      ImageView ivMonitorClose2 = rootView.findViewById(R.id.iv_monitor_close2);
      if (ivMonitorClose2 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close3;
      ImageView ivMonitorClose3 = rootView.findViewById(R.id.iv_monitor_close3);
      if (ivMonitorClose3 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_close4;
      ImageView ivMonitorClose4 = rootView.findViewById(R.id.iv_monitor_close4);
      if (ivMonitorClose4 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_left;
      ImageView ivMonitorLeft = rootView.findViewById(R.id.iv_monitor_left);
      if (ivMonitorLeft == null) {
        break missingId;
      }

      id = R.id.iv_monitor_right;
      ImageView ivMonitorRight = rootView.findViewById(R.id.iv_monitor_right);
      if (ivMonitorRight == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_01;
      ImageView ivMonitorTool01 = rootView.findViewById(R.id.iv_monitor_tool_01);
      if (ivMonitorTool01 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_02;
      ImageView ivMonitorTool02 = rootView.findViewById(R.id.iv_monitor_tool_02);
      if (ivMonitorTool02 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_03;
      ImageView ivMonitorTool03 = rootView.findViewById(R.id.iv_monitor_tool_03);
      if (ivMonitorTool03 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_04;
      ImageView ivMonitorTool04 = rootView.findViewById(R.id.iv_monitor_tool_04);
      if (ivMonitorTool04 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_05;
      ImageView ivMonitorTool05 = rootView.findViewById(R.id.iv_monitor_tool_05);
      if (ivMonitorTool05 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_06;
      ImageView ivMonitorTool06 = rootView.findViewById(R.id.iv_monitor_tool_06);
      if (ivMonitorTool06 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_07;
      ImageView ivMonitorTool07 = rootView.findViewById(R.id.iv_monitor_tool_07);
      if (ivMonitorTool07 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_tool_08;
      ImageView ivMonitorTool08 = rootView.findViewById(R.id.iv_monitor_tool_08);
      if (ivMonitorTool08 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_top;
      ImageView ivMonitorTop = rootView.findViewById(R.id.iv_monitor_top);
      if (ivMonitorTop == null) {
        break missingId;
      }

      id = R.id.iv_play_1;
      ImageView ivPlay1 = rootView.findViewById(R.id.iv_play_1);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play_2;
      ImageView ivPlay2 = rootView.findViewById(R.id.iv_play_2);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.iv_play_3;
      ImageView ivPlay3 = rootView.findViewById(R.id.iv_play_3);
      if (ivPlay3 == null) {
        break missingId;
      }

      id = R.id.iv_play_4;
      ImageView ivPlay4 = rootView.findViewById(R.id.iv_play_4);
      if (ivPlay4 == null) {
        break missingId;
      }

      // The PTZ ids have no underscore before the digit, so a lookup for iv_ptz_control_1 would
      // not find these views.
      id = R.id.iv_ptz_control1;
      FrameLayout ivPtzControl1 = rootView.findViewById(R.id.iv_ptz_control1);
      if (ivPtzControl1 == null) {
        break missingId;
      }

      id = R.id.iv_ptz_control2;
      FrameLayout ivPtzControl2 = rootView.findViewById(R.id.iv_ptz_control2);
      if (ivPtzControl2 == null) {
        break missingId;
      }

      id = R.id.iv_ptz_control3;
      FrameLayout ivPtzControl3 = rootView.findViewById(R.id.iv_ptz_control3);
      if (ivPtzControl3 == null) {
        break missingId;
      }

      id = R.id.iv_ptz_control4;
      FrameLayout ivPtzControl4 = rootView.findViewById(R.id.iv_ptz_control4);
      if (ivPtzControl4 == null) {
        break missingId;
      }

      id = R.id.layout_cloud_control;
      LinearLayout layoutCloudControl = rootView.findViewById(R.id.layout_cloud_control);
      if (layoutCloudControl == null) {
        break missingId;
      }

      id = R.id.layout_monitor1;
      LinearLayout layoutMonitor1 = rootView.findViewById(R.id.layout_monitor1);
      if (layoutMonitor1 == null) {
        break missingId;
      }

      id = R.id.layout_monitor2;
      LinearLayout layoutMonitor2 = rootView.findViewById(R.id.layout_monitor2);
      if (layoutMonitor2 == null) {
        break missingId;
      }

      id = R.id.layout_monitor3;
      LinearLayout layoutMonitor3 = rootView.findViewById(R.id.layout_monitor3);
      if (layoutMonitor3 == null) {
        break missingId;
      }

      id = R.id.layout_monitor4;
      LinearLayout layoutMonitor4 = rootView.findViewById(R.id.layout_monitor4);
      if (layoutMonitor4 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_bottom;
      LinearLayout layoutMonitorBottom = rootView.findViewById(R.id.layout_monitor_bottom);
      if (layoutMonitorBottom == null) {
        break missingId;
      }

      // The numbered bottom bars use an underscore before the digit, in contrast to
      // layout_monitorN a few lookups earlier.
      id = R.id.layout_monitor_bottom_1;
      RelativeLayout layoutMonitorBottom1 = rootView.findViewById(R.id.layout_monitor_bottom_1);
      if (layoutMonitorBottom1 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_bottom_2;
      RelativeLayout layoutMonitorBottom2 = rootView.findViewById(R.id.layout_monitor_bottom_2);
      if (layoutMonitorBottom2 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_bottom_3;
      RelativeLayout layoutMonitorBottom3 = rootView.findViewById(R.id.layout_monitor_bottom_3);
      if (layoutMonitorBottom3 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_bottom_4;
      RelativeLayout layoutMonitorBottom4 = rootView.findViewById(R.id.layout_monitor_bottom_4);
      if (layoutMonitorBottom4 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_top;
      LinearLayout layoutMonitorTop = rootView.findViewById(R.id.layout_monitor_top);
      if (layoutMonitorTop == null) {
        break missingId;
      }

      id = R.id.layout_monitor_top_1;
      LinearLayout layoutMonitorTop1 = rootView.findViewById(R.id.layout_monitor_top_1);
      if (layoutMonitorTop1 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_top_2;
      LinearLayout layoutMonitorTop2 = rootView.findViewById(R.id.layout_monitor_top_2);
      if (layoutMonitorTop2 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_top_3;
      LinearLayout layoutMonitorTop3 = rootView.findViewById(R.id.layout_monitor_top_3);
      if (layoutMonitorTop3 == null) {
        break missingId;
      }

      id = R.id.layout_monitor_top_4;
      LinearLayout layoutMonitorTop4 = rootView.findViewById(R.id.layout_monitor_top_4);
      if (layoutMonitorTop4 == null) {
        break missingId;
      }

      // From here the loading spinners are assigned to SpinKitView; a view of another class under
      // these ids fails the cast rather than returning null.
      id = R.id.loading_view_1;
      SpinKitView loadingView1 = rootView.findViewById(R.id.loading_view_1);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.loading_view_2;
      SpinKitView loadingView2 = rootView.findViewById(R.id.loading_view_2);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.loading_view_3;
      SpinKitView loadingView3 = rootView.findViewById(R.id.loading_view_3);
      if (loadingView3 == null) {
        break missingId;
      }

      id = R.id.loading_view_4;
      SpinKitView loadingView4 = rootView.findViewById(R.id.loading_view_4);
      if (loadingView4 == null) {
        break missingId;
      }

      // The video views are the only UVideoView lookups, and their ids keep the vew spelling used
      // by the field names.
      id = R.id.surface_vew_monitor1;
      UVideoView surfaceVewMonitor1 = rootView.findViewById(R.id.surface_vew_monitor1);
      if (surfaceVewMonitor1 == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor2;
      UVideoView surfaceVewMonitor2 = rootView.findViewById(R.id.surface_vew_monitor2);
      if (surfaceVewMonitor2 == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor3;
      UVideoView surfaceVewMonitor3 = rootView.findViewById(R.id.surface_vew_monitor3);
      if (surfaceVewMonitor3 == null) {
        break missingId;
      }

      id = R.id.surface_vew_monitor4;
      UVideoView surfaceVewMonitor4 = rootView.findViewById(R.id.surface_vew_monitor4);
      if (surfaceVewMonitor4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel1;
      TextView tvMonitorChannel1 = rootView.findViewById(R.id.tv_monitor_channel1);
      if (tvMonitorChannel1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel2;
      TextView tvMonitorChannel2 = rootView.findViewById(R.id.tv_monitor_channel2);
      if (tvMonitorChannel2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel3;
      TextView tvMonitorChannel3 = rootView.findViewById(R.id.tv_monitor_channel3);
      if (tvMonitorChannel3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel4;
      TextView tvMonitorChannel4 = rootView.findViewById(R.id.tv_monitor_channel4);
      if (tvMonitorChannel4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed1;
      TextView tvMonitorInternetSpeed1 = rootView.findViewById(R.id.tv_monitor_internet_speed1);
      if (tvMonitorInternetSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed2;
      TextView tvMonitorInternetSpeed2 = rootView.findViewById(R.id.tv_monitor_internet_speed2);
      if (tvMonitorInternetSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed3;
      TextView tvMonitorInternetSpeed3 = rootView.findViewById(R.id.tv_monitor_internet_speed3);
      if (tvMonitorInternetSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_internet_speed4;
      TextView tvMonitorInternetSpeed4 = rootView.findViewById(R.id.tv_monitor_internet_speed4);
      if (tvMonitorInternetSpeed4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream1;
      TextView tvMonitorMainStream1 = rootView.findViewById(R.id.tv_monitor_main_stream1);
      if (tvMonitorMainStream1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream2;
      TextView tvMonitorMainStream2 = rootView.findViewById(R.id.tv_monitor_main_stream2);
      if (tvMonitorMainStream2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream3;
      TextView tvMonitorMainStream3 = rootView.findViewById(R.id.tv_monitor_main_stream3);
      if (tvMonitorMainStream3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_stream4;
      TextView tvMonitorMainStream4 = rootView.findViewById(R.id.tv_monitor_main_stream4);
      if (tvMonitorMainStream4 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream1;
      TextView tvMonitorMainSubstream1 = rootView.findViewById(R.id.tv_monitor_main_substream1);
      if (tvMonitorMainSubstream1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream2;
      TextView tvMonitorMainSubstream2 = rootView.findViewById(R.id.tv_monitor_main_substream2);
      if (tvMonitorMainSubstream2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream3;
      TextView tvMonitorMainSubstream3 = rootView.findViewById(R.id.tv_monitor_main_substream3);
      if (tvMonitorMainSubstream3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_main_substream4;
      TextView tvMonitorMainSubstream4 = rootView.findViewById(R.id.tv_monitor_main_substream4);
      if (tvMonitorMainSubstream4 == null) {
        break missingId;
      }

      // The zoom ids begin with tv_, yet the result is assigned to ImageView, so the layout must
      // declare an ImageView or a subclass of it under these ids.
      id = R.id.tv_monitor_stream_zoom1;
      ImageView tvMonitorStreamZoom1 = rootView.findViewById(R.id.tv_monitor_stream_zoom1);
      if (tvMonitorStreamZoom1 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom2;
      ImageView tvMonitorStreamZoom2 = rootView.findViewById(R.id.tv_monitor_stream_zoom2);
      if (tvMonitorStreamZoom2 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom3;
      ImageView tvMonitorStreamZoom3 = rootView.findViewById(R.id.tv_monitor_stream_zoom3);
      if (tvMonitorStreamZoom3 == null) {
        break missingId;
      }

      id = R.id.tv_monitor_stream_zoom4;
      ImageView tvMonitorStreamZoom4 = rootView.findViewById(R.id.tv_monitor_stream_zoom4);
      if (tvMonitorStreamZoom4 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = rootView.findViewById(R.id.tv_tip_1);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = rootView.findViewById(R.id.tv_tip_2);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = rootView.findViewById(R.id.tv_tip_3);
      if (tvTip3 == null) {
        break missingId;
      }

      // Last lookup in the chain: if only this view is missing, every earlier lookup has already
      // run before the break.
      id = R.id.tv_tip_4;
      TextView tvTip4 = rootView.findViewById(R.id.tv_tip_4);
      if (tvTip4 == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after every child was found, so a
      // root of another class passes all the lookups and then fails with ClassCastException. The
      // order of arguments must match the constructor's parameter list exactly.
      return new LayoutMonitorBinding((FrameLayout) rootView, ivCapture1, ivCapture2, ivCapture3,
          ivCapture4, ivMonitorBottom, ivMonitorClose1, ivMonitorClose2, ivMonitorClose3,
          ivMonitorClose4, ivMonitorLeft, ivMonitorRight, ivMonitorTool01, ivMonitorTool02,
          ivMonitorTool03, ivMonitorTool04, ivMonitorTool05, ivMonitorTool06, ivMonitorTool07,
          ivMonitorTool08, ivMonitorTop, ivPlay1, ivPlay2, ivPlay3, ivPlay4, ivPtzControl1,
          ivPtzControl2, ivPtzControl3, ivPtzControl4, layoutCloudControl, layoutMonitor1,
          layoutMonitor2, layoutMonitor3, layoutMonitor4, layoutMonitorBottom, layoutMonitorBottom1,
          layoutMonitorBottom2, layoutMonitorBottom3, layoutMonitorBottom4, layoutMonitorTop,
          layoutMonitorTop1, layoutMonitorTop2, layoutMonitorTop3, layoutMonitorTop4, loadingView1,
          loadingView2, loadingView3, loadingView4, surfaceVewMonitor1, surfaceVewMonitor2,
          surfaceVewMonitor3, surfaceVewMonitor4, tvMonitorChannel1, tvMonitorChannel2,
          tvMonitorChannel3, tvMonitorChannel4, tvMonitorInternetSpeed1, tvMonitorInternetSpeed2,
          tvMonitorInternetSpeed3, tvMonitorInternetSpeed4, tvMonitorMainStream1, tvMonitorMainStream2,
          tvMonitorMainStream3, tvMonitorMainStream4, tvMonitorMainSubstream1, tvMonitorMainSubstream2,
          tvMonitorMainSubstream3, tvMonitorMainSubstream4, tvMonitorStreamZoom1, tvMonitorStreamZoom2,
          tvMonitorStreamZoom3, tvMonitorStreamZoom4, tvTip1, tvTip2, tvTip3, tvTip4);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into a package:type/entry string such as one ending in :id/tv_tip_3; if the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when several views are absent, so
    // fixing one may reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
