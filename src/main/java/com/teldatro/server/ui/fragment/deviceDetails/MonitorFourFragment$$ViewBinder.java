/*
 * Wires MonitorFourFragment's view fields and click handling to its inflated layout, as the
 * ButterKnife.ViewBinder contract expects. bind looks up each view by resource id in source
 * through finder, casts it to the declared type of the matching field on target, and stores it
 * there. For views that take taps, bind then sets a debouncing listener that passes the tapped
 * view to target.onViewClicked. unbind nulls the same 69 fields that bind fills. The fields stay
 * null until bind has run, and bind can only find views that already exist in source, so it
 * belongs after the layout is inflated and before the fragment reads any bound field.
 */
package com.teldatro.server.ui.fragment.deviceDetails;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldatro.server.R;

/**
 * The ViewBinder ButterKnife generates for MonitorFourFragment, which the first commit lacks: the
 * same views and clicks as the other pages' binders, since the page uses the same layout.
 */
public class MonitorFourFragment$$ViewBinder<T extends com.teldatro.server.ui.fragment.deviceDetails.MonitorFourFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs straight down the layout in a fixed order. First come eight fields for each numbered slot
   * 1 to 4, then the top and bottom containers, the tool views, loading views, per-slot top and
   * bottom layouts, and the play, tip and capture views. After those come layoutCloudControl, the
   * ptz views, and finally twelve views that only get a click listener. Lookups are sequential and
   * findRequiredView throws when an id is absent, so a missing view aborts bind midway: fields set
   * before it stay set, later ones stay null, and listeners already attached remain.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after the findRequiredView it belongs to; moving it below the next assignment would put the
    // listener on a different view.
    View view;
    // findRequiredView throws an IllegalStateException if source has no view with this id. The
    // quoted text only names the field, and for clickable views the method, in that error message;
    // it has no part in which view is found.
    view = finder.findRequiredView(source, R.id.tv_monitor_channel1, "field 'tvMonitorChannel1'");
    // castView returns the view typed as the field's declared type, inferred from this assignment,
    // and throws instead of storing a view of an incompatible class. A change of view class in the
    // layout therefore has to be mirrored in the fragment's field type. Since the field is written
    // directly from this class, it cannot be private on MonitorFourFragment.
    target.tvMonitorChannel1 = finder.castView(view, R.id.tv_monitor_channel1, "field 'tvMonitorChannel1'");
    view = finder.findRequiredView(source, R.id.tv_monitor_internet_speed1, "field 'tvMonitorInternetSpeed1'");
    target.tvMonitorInternetSpeed1 = finder.castView(view, R.id.tv_monitor_internet_speed1, "field 'tvMonitorInternetSpeed1'");
    // This view is both a field and a click target, so the lookup text names both the field and
    // the method, while the cast below names only the field.
    view = finder.findRequiredView(source, R.id.iv_monitor_close1, "field 'ivMonitorClose1' and method 'onViewClicked'");
    target.ivMonitorClose1 = finder.castView(view, R.id.iv_monitor_close1, "field 'ivMonitorClose1'");
    // DebouncingOnClickListener clears a flag on a click and re-enables it with a runnable posted
    // to the view, so a second click before that runnable runs is dropped. The flag is shared by
    // every such listener, so two quick taps on different views of this page also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in bind calls this same handler with the view that was tapped. The
        // fragment can tell the tapped views apart only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The surface view gets a listener like the other controls of its slot, so a tap on the
    // surface itself also reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.surface_vew_monitor1, "field 'surfaceVewMonitor1' and method 'onViewClicked'");
    target.surfaceVewMonitor1 = finder.castView(view, R.id.surface_vew_monitor1, "field 'surfaceVewMonitor1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the close view above, each of these three controls is both a field and a click target,
    // so its field name appears in the lookup and the cast, and the method name only in the
    // lookup.
    view = finder.findRequiredView(source, R.id.tv_monitor_main_stream1, "field 'tvMonitorMainStream1' and method 'onViewClicked'");
    target.tvMonitorMainStream1 = finder.castView(view, R.id.tv_monitor_main_stream1, "field 'tvMonitorMainStream1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_substream1, "field 'tvMonitorMainSubstream1' and method 'onViewClicked'");
    target.tvMonitorMainSubstream1 = finder.castView(view, R.id.tv_monitor_main_substream1, "field 'tvMonitorMainSubstream1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_stream_zoom1, "field 'tvMonitorStreamZoom1' and method 'onViewClicked'");
    target.tvMonitorStreamZoom1 = finder.castView(view, R.id.tv_monitor_stream_zoom1, "field 'tvMonitorStreamZoom1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutMonitor1 ends the first slot's group of eight fields and is bound without a listener,
    // so taps on it do not reach onViewClicked through this binder.
    view = finder.findRequiredView(source, R.id.layout_monitor1, "field 'layoutMonitor1'");
    target.layoutMonitor1 = finder.castView(view, R.id.layout_monitor1, "field 'layoutMonitor1'");
    // The second, third and fourth slots repeat the first slot's eight lookups with ids suffixed
    // 2, 3 and 4. The fields must exist on MonitorFourFragment under exactly these names, or this
    // class does not compile.
    view = finder.findRequiredView(source, R.id.tv_monitor_channel2, "field 'tvMonitorChannel2'");
    target.tvMonitorChannel2 = finder.castView(view, R.id.tv_monitor_channel2, "field 'tvMonitorChannel2'");
    view = finder.findRequiredView(source, R.id.tv_monitor_internet_speed2, "field 'tvMonitorInternetSpeed2'");
    target.tvMonitorInternetSpeed2 = finder.castView(view, R.id.tv_monitor_internet_speed2, "field 'tvMonitorInternetSpeed2'");
    view = finder.findRequiredView(source, R.id.iv_monitor_close2, "field 'ivMonitorClose2' and method 'onViewClicked'");
    target.ivMonitorClose2 = finder.castView(view, R.id.iv_monitor_close2, "field 'ivMonitorClose2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.surface_vew_monitor2, "field 'surfaceVewMonitor2' and method 'onViewClicked'");
    target.surfaceVewMonitor2 = finder.castView(view, R.id.surface_vew_monitor2, "field 'surfaceVewMonitor2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_stream2, "field 'tvMonitorMainStream2' and method 'onViewClicked'");
    target.tvMonitorMainStream2 = finder.castView(view, R.id.tv_monitor_main_stream2, "field 'tvMonitorMainStream2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_substream2, "field 'tvMonitorMainSubstream2' and method 'onViewClicked'");
    target.tvMonitorMainSubstream2 = finder.castView(view, R.id.tv_monitor_main_substream2, "field 'tvMonitorMainSubstream2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_stream_zoom2, "field 'tvMonitorStreamZoom2' and method 'onViewClicked'");
    target.tvMonitorStreamZoom2 = finder.castView(view, R.id.tv_monitor_stream_zoom2, "field 'tvMonitorStreamZoom2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_monitor2, "field 'layoutMonitor2'");
    target.layoutMonitor2 = finder.castView(view, R.id.layout_monitor2, "field 'layoutMonitor2'");
    // layoutMonitorTop is looked up between the second and third slots, and layoutMonitorBottom
    // after the fourth. Like the slot layouts, both are fields only.
    view = finder.findRequiredView(source, R.id.layout_monitor_top, "field 'layoutMonitorTop'");
    target.layoutMonitorTop = finder.castView(view, R.id.layout_monitor_top, "field 'layoutMonitorTop'");
    view = finder.findRequiredView(source, R.id.tv_monitor_channel3, "field 'tvMonitorChannel3'");
    target.tvMonitorChannel3 = finder.castView(view, R.id.tv_monitor_channel3, "field 'tvMonitorChannel3'");
    view = finder.findRequiredView(source, R.id.tv_monitor_internet_speed3, "field 'tvMonitorInternetSpeed3'");
    target.tvMonitorInternetSpeed3 = finder.castView(view, R.id.tv_monitor_internet_speed3, "field 'tvMonitorInternetSpeed3'");
    view = finder.findRequiredView(source, R.id.iv_monitor_close3, "field 'ivMonitorClose3' and method 'onViewClicked'");
    target.ivMonitorClose3 = finder.castView(view, R.id.iv_monitor_close3, "field 'ivMonitorClose3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.surface_vew_monitor3, "field 'surfaceVewMonitor3' and method 'onViewClicked'");
    target.surfaceVewMonitor3 = finder.castView(view, R.id.surface_vew_monitor3, "field 'surfaceVewMonitor3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_stream3, "field 'tvMonitorMainStream3' and method 'onViewClicked'");
    target.tvMonitorMainStream3 = finder.castView(view, R.id.tv_monitor_main_stream3, "field 'tvMonitorMainStream3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_substream3, "field 'tvMonitorMainSubstream3' and method 'onViewClicked'");
    target.tvMonitorMainSubstream3 = finder.castView(view, R.id.tv_monitor_main_substream3, "field 'tvMonitorMainSubstream3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_stream_zoom3, "field 'tvMonitorStreamZoom3' and method 'onViewClicked'");
    target.tvMonitorStreamZoom3 = finder.castView(view, R.id.tv_monitor_stream_zoom3, "field 'tvMonitorStreamZoom3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_monitor3, "field 'layoutMonitor3'");
    target.layoutMonitor3 = finder.castView(view, R.id.layout_monitor3, "field 'layoutMonitor3'");
    view = finder.findRequiredView(source, R.id.tv_monitor_channel4, "field 'tvMonitorChannel4'");
    target.tvMonitorChannel4 = finder.castView(view, R.id.tv_monitor_channel4, "field 'tvMonitorChannel4'");
    view = finder.findRequiredView(source, R.id.tv_monitor_internet_speed4, "field 'tvMonitorInternetSpeed4'");
    target.tvMonitorInternetSpeed4 = finder.castView(view, R.id.tv_monitor_internet_speed4, "field 'tvMonitorInternetSpeed4'");
    view = finder.findRequiredView(source, R.id.iv_monitor_close4, "field 'ivMonitorClose4' and method 'onViewClicked'");
    target.ivMonitorClose4 = finder.castView(view, R.id.iv_monitor_close4, "field 'ivMonitorClose4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.surface_vew_monitor4, "field 'surfaceVewMonitor4' and method 'onViewClicked'");
    target.surfaceVewMonitor4 = finder.castView(view, R.id.surface_vew_monitor4, "field 'surfaceVewMonitor4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_stream4, "field 'tvMonitorMainStream4' and method 'onViewClicked'");
    target.tvMonitorMainStream4 = finder.castView(view, R.id.tv_monitor_main_stream4, "field 'tvMonitorMainStream4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_main_substream4, "field 'tvMonitorMainSubstream4' and method 'onViewClicked'");
    target.tvMonitorMainSubstream4 = finder.castView(view, R.id.tv_monitor_main_substream4, "field 'tvMonitorMainSubstream4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monitor_stream_zoom4, "field 'tvMonitorStreamZoom4' and method 'onViewClicked'");
    target.tvMonitorStreamZoom4 = finder.castView(view, R.id.tv_monitor_stream_zoom4, "field 'tvMonitorStreamZoom4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_monitor4, "field 'layoutMonitor4'");
    target.layoutMonitor4 = finder.castView(view, R.id.layout_monitor4, "field 'layoutMonitor4'");
    view = finder.findRequiredView(source, R.id.layout_monitor_bottom, "field 'layoutMonitorBottom'");
    target.layoutMonitorBottom = finder.castView(view, R.id.layout_monitor_bottom, "field 'layoutMonitorBottom'");
    // The six ivTool views each get a field and a listener, and all six go to the same
    // onViewClicked. Adding a seventh tool takes a field on the fragment, a lookup and listener
    // pair here, and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.iv_tool_1, "field 'ivTool1' and method 'onViewClicked'");
    target.ivTool1 = finder.castView(view, R.id.iv_tool_1, "field 'ivTool1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tool_2, "field 'ivTool2' and method 'onViewClicked'");
    target.ivTool2 = finder.castView(view, R.id.iv_tool_2, "field 'ivTool2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tool_3, "field 'ivTool3' and method 'onViewClicked'");
    target.ivTool3 = finder.castView(view, R.id.iv_tool_3, "field 'ivTool3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tool_4, "field 'ivTool4' and method 'onViewClicked'");
    target.ivTool4 = finder.castView(view, R.id.iv_tool_4, "field 'ivTool4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tool_5, "field 'ivTool5' and method 'onViewClicked'");
    target.ivTool5 = finder.castView(view, R.id.iv_tool_5, "field 'ivTool5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tool_6, "field 'ivTool6' and method 'onViewClicked'");
    target.ivTool6 = finder.castView(view, R.id.iv_tool_6, "field 'ivTool6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four loading views and the per-slot top and bottom layouts that follow are bound as
    // fields only, with no listener.
    view = finder.findRequiredView(source, R.id.loading_view_1, "field 'loadingView1'");
    target.loadingView1 = finder.castView(view, R.id.loading_view_1, "field 'loadingView1'");
    view = finder.findRequiredView(source, R.id.loading_view_2, "field 'loadingView2'");
    target.loadingView2 = finder.castView(view, R.id.loading_view_2, "field 'loadingView2'");
    view = finder.findRequiredView(source, R.id.loading_view_3, "field 'loadingView3'");
    target.loadingView3 = finder.castView(view, R.id.loading_view_3, "field 'loadingView3'");
    view = finder.findRequiredView(source, R.id.loading_view_4, "field 'loadingView4'");
    target.loadingView4 = finder.castView(view, R.id.loading_view_4, "field 'loadingView4'");
    view = finder.findRequiredView(source, R.id.layout_monitor_top_1, "field 'layoutMonitorTop1'");
    target.layoutMonitorTop1 = finder.castView(view, R.id.layout_monitor_top_1, "field 'layoutMonitorTop1'");
    view = finder.findRequiredView(source, R.id.layout_monitor_top_2, "field 'layoutMonitorTop2'");
    target.layoutMonitorTop2 = finder.castView(view, R.id.layout_monitor_top_2, "field 'layoutMonitorTop2'");
    view = finder.findRequiredView(source, R.id.layout_monitor_top_3, "field 'layoutMonitorTop3'");
    target.layoutMonitorTop3 = finder.castView(view, R.id.layout_monitor_top_3, "field 'layoutMonitorTop3'");
    view = finder.findRequiredView(source, R.id.layout_monitor_top_4, "field 'layoutMonitorTop4'");
    target.layoutMonitorTop4 = finder.castView(view, R.id.layout_monitor_top_4, "field 'layoutMonitorTop4'");
    view = finder.findRequiredView(source, R.id.layout_monitor_bottom_1, "field 'layoutMonitorBottom1'");
    target.layoutMonitorBottom1 = finder.castView(view, R.id.layout_monitor_bottom_1, "field 'layoutMonitorBottom1'");
    view = finder.findRequiredView(source, R.id.layout_monitor_bottom_2, "field 'layoutMonitorBottom2'");
    target.layoutMonitorBottom2 = finder.castView(view, R.id.layout_monitor_bottom_2, "field 'layoutMonitorBottom2'");
    view = finder.findRequiredView(source, R.id.layout_monitor_bottom_3, "field 'layoutMonitorBottom3'");
    target.layoutMonitorBottom3 = finder.castView(view, R.id.layout_monitor_bottom_3, "field 'layoutMonitorBottom3'");
    view = finder.findRequiredView(source, R.id.layout_monitor_bottom_4, "field 'layoutMonitorBottom4'");
    target.layoutMonitorBottom4 = finder.castView(view, R.id.layout_monitor_bottom_4, "field 'layoutMonitorBottom4'");
    // The play, capture and ptz views come in groups of four numbered like the slots, each with a
    // field and a listener.
    view = finder.findRequiredView(source, R.id.iv_play_1, "field 'ivPlay1' and method 'onViewClicked'");
    target.ivPlay1 = finder.castView(view, R.id.iv_play_1, "field 'ivPlay1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_2, "field 'ivPlay2' and method 'onViewClicked'");
    target.ivPlay2 = finder.castView(view, R.id.iv_play_2, "field 'ivPlay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_3, "field 'ivPlay3' and method 'onViewClicked'");
    target.ivPlay3 = finder.castView(view, R.id.iv_play_3, "field 'ivPlay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_4, "field 'ivPlay4' and method 'onViewClicked'");
    target.ivPlay4 = finder.castView(view, R.id.iv_play_4, "field 'ivPlay4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tip views tvTip1 to tvTip4 have no listener; they sit between the play and capture
    // groups.
    view = finder.findRequiredView(source, R.id.tv_tip_1, "field 'tvTip1'");
    target.tvTip1 = finder.castView(view, R.id.tv_tip_1, "field 'tvTip1'");
    view = finder.findRequiredView(source, R.id.tv_tip_2, "field 'tvTip2'");
    target.tvTip2 = finder.castView(view, R.id.tv_tip_2, "field 'tvTip2'");
    view = finder.findRequiredView(source, R.id.tv_tip_3, "field 'tvTip3'");
    target.tvTip3 = finder.castView(view, R.id.tv_tip_3, "field 'tvTip3'");
    view = finder.findRequiredView(source, R.id.tv_tip_4, "field 'tvTip4'");
    target.tvTip4 = finder.castView(view, R.id.tv_tip_4, "field 'tvTip4'");
    view = finder.findRequiredView(source, R.id.iv_capture_1, "field 'ivCapture1' and method 'onViewClicked'");
    target.ivCapture1 = finder.castView(view, R.id.iv_capture_1, "field 'ivCapture1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_capture_2, "field 'ivCapture2' and method 'onViewClicked'");
    target.ivCapture2 = finder.castView(view, R.id.iv_capture_2, "field 'ivCapture2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_capture_3, "field 'ivCapture3' and method 'onViewClicked'");
    target.ivCapture3 = finder.castView(view, R.id.iv_capture_3, "field 'ivCapture3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_capture_4, "field 'ivCapture4' and method 'onViewClicked'");
    target.ivCapture4 = finder.castView(view, R.id.iv_capture_4, "field 'ivCapture4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutCloudControl is the only layout in this binder that gets a click listener.
    view = finder.findRequiredView(source, R.id.layout_cloud_control, "field 'layoutCloudControl' and method 'onViewClicked'");
    target.layoutCloudControl = finder.castView(view, R.id.layout_cloud_control, "field 'layoutCloudControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ptz_control1, "field 'ivPtzControl1' and method 'onViewClicked'");
    target.ivPtzControl1 = finder.castView(view, R.id.iv_ptz_control1, "field 'ivPtzControl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ptz_control2, "field 'ivPtzControl2' and method 'onViewClicked'");
    target.ivPtzControl2 = finder.castView(view, R.id.iv_ptz_control2, "field 'ivPtzControl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ptz_control3, "field 'ivPtzControl3' and method 'onViewClicked'");
    target.ivPtzControl3 = finder.castView(view, R.id.iv_ptz_control3, "field 'ivPtzControl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ptz_control4, "field 'ivPtzControl4' and method 'onViewClicked'");
    target.ivPtzControl4 = finder.castView(view, R.id.iv_ptz_control4, "field 'ivPtzControl4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views get only a listener and no field, so the fragment holds no reference
    // to them and unbind has nothing to clear for them. The error text names only the method. They
    // are still looked up as required, so each id has to be present in the layout.
    view = finder.findRequiredView(source, R.id.iv_monitor_top, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_bottom, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight iv_monitor_tool ids, 01 to 08, follow the same listener-only pattern as the four
    // views above.
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_01, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_02, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_03, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_04, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_05, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_06, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_07, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup: in total bind fills 69 fields and sets 51 click listeners, 39 on field views
    // and 12 on listener-only views.
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_08, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets each field that bind filled back to null, in the same order. It touches only fields: the
   * listeners stay on the views and still capture target, and the twelve listener-only views have
   * nothing to clear. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // These are plain assignments only. Calling unbind on a target that bind never reached, or
    // stopped halfway through, just writes null over fields that may already be null.
    target.tvMonitorChannel1 = null;
    target.tvMonitorInternetSpeed1 = null;
    target.ivMonitorClose1 = null;
    target.surfaceVewMonitor1 = null;
    target.tvMonitorMainStream1 = null;
    target.tvMonitorMainSubstream1 = null;
    target.tvMonitorStreamZoom1 = null;
    target.layoutMonitor1 = null;
    target.tvMonitorChannel2 = null;
    target.tvMonitorInternetSpeed2 = null;
    target.ivMonitorClose2 = null;
    target.surfaceVewMonitor2 = null;
    target.tvMonitorMainStream2 = null;
    target.tvMonitorMainSubstream2 = null;
    target.tvMonitorStreamZoom2 = null;
    target.layoutMonitor2 = null;
    target.layoutMonitorTop = null;
    target.tvMonitorChannel3 = null;
    target.tvMonitorInternetSpeed3 = null;
    target.ivMonitorClose3 = null;
    target.surfaceVewMonitor3 = null;
    target.tvMonitorMainStream3 = null;
    target.tvMonitorMainSubstream3 = null;
    target.tvMonitorStreamZoom3 = null;
    target.layoutMonitor3 = null;
    target.tvMonitorChannel4 = null;
    target.tvMonitorInternetSpeed4 = null;
    target.ivMonitorClose4 = null;
    target.surfaceVewMonitor4 = null;
    target.tvMonitorMainStream4 = null;
    target.tvMonitorMainSubstream4 = null;
    target.tvMonitorStreamZoom4 = null;
    target.layoutMonitor4 = null;
    // layoutMonitorBottom is cleared here, between the fourth slot and the tools, matching its
    // position in bind.
    target.layoutMonitorBottom = null;
    target.ivTool1 = null;
    target.ivTool2 = null;
    target.ivTool3 = null;
    target.ivTool4 = null;
    target.ivTool5 = null;
    target.ivTool6 = null;
    target.loadingView1 = null;
    target.loadingView2 = null;
    target.loadingView3 = null;
    target.loadingView4 = null;
    target.layoutMonitorTop1 = null;
    target.layoutMonitorTop2 = null;
    target.layoutMonitorTop3 = null;
    target.layoutMonitorTop4 = null;
    target.layoutMonitorBottom1 = null;
    target.layoutMonitorBottom2 = null;
    target.layoutMonitorBottom3 = null;
    target.layoutMonitorBottom4 = null;
    target.ivPlay1 = null;
    target.ivPlay2 = null;
    target.ivPlay3 = null;
    target.ivPlay4 = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;
    target.ivCapture1 = null;
    target.ivCapture2 = null;
    target.ivCapture3 = null;
    target.ivCapture4 = null;
    target.layoutCloudControl = null;
    target.ivPtzControl1 = null;
    target.ivPtzControl2 = null;
    target.ivPtzControl3 = null;
    // Last field cleared, bringing the count to 69, which matches the fields bind assigns.
    target.ivPtzControl4 = null;
  }
}
