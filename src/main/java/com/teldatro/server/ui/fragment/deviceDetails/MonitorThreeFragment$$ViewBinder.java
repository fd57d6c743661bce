/*
 * Connects the views of the monitor fragment's layout to fields of the target fragment and routes
 * their clicks back to it, following ButterKnife's ViewBinder contract. The bind method looks up
 * each id in the source through the supplied Finder. It casts the view to the type of the matching
 * field and stores it. For clickable views it also installs a DebouncingOnClickListener whose only
 * action is target.onViewClicked(v). Every listener shares that single handler, so the fragment
 * has to tell the views apart by the View it receives. The unbind method then clears each field
 * that bind filled, so bind has to run on a target before unbind does.
 */
package com.teldatro.server.ui.fragment.deviceDetails;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldatro.server.R;

/**
 * The generic bound lets the binder write straight into the fragment's fields and call its
 * onViewClicked, so those members must be reachable from this package rather than private.
 * ButterKnife of this style finds the binder by appending "$$ViewBinder" to the target's class
 * name. The class name and package must therefore track the fragment's own.
 */
public class MonitorThreeFragment$$ViewBinder<T extends com.teldatro.server.ui.fragment.deviceDetails.MonitorThreeFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs with the fragment as target and, as source, the object holding the inflated layout; the
   * Finder decides how an id is resolved in that source. The steps run strictly in sequence. If a
   * lookup or cast throws partway through, the fields and listeners already set stay in place and
   * everything after that step stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source) {
    
    // A single local is reused for every lookup and overwritten each time. A listener must be
    // attached right after its own lookup and before the next findRequiredView call, or it would
    // end up on the wrong view.
    View view;
    // findRequiredView throws an IllegalStateException when the source has no view with this id.
    // The quoted text only names the field or method in that error message and has no effect on
    // the binding itself. Every view in this binder is required, so a layout missing any of these
    // ids fails here instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_monitor_channel1, "field 'tvMonitorChannel1'");
    // castView converts to the declared type of the field being assigned, inferred from the
    // left-hand side. If the layout puts a different widget class under this id, binding fails at
    // once with an exception naming the field, rather than with a ClassCastException later inside
    // the fragment.
    target.tvMonitorChannel1 = finder.castView(view, R.id.tv_monitor_channel1, "field 'tvMonitorChannel1'");
    view = finder.findRequiredView(source, R.id.tv_monitor_internet_speed1, "field 'tvMonitorInternetSpeed1'");
    target.tvMonitorInternetSpeed1 = finder.castView(view, R.id.tv_monitor_internet_speed1, "field 'tvMonitorInternetSpeed1'");
    // The description names both a field and a method because this view is stored and also acts as
    // a click source; it still only changes the error text.
    view = finder.findRequiredView(source, R.id.iv_monitor_close1, "field 'ivMonitorClose1' and method 'onViewClicked'");
    target.ivMonitorClose1 = finder.castView(view, R.id.iv_monitor_close1, "field 'ivMonitorClose1'");
    // The listener goes on the looked-up view, which is the same object as the field just
    // assigned. In ButterKnife the debouncing listener keeps its enabled flag static, so after any
    // of these listeners handles a click, further clicks on any bound view are dropped. They
    // resume once the re-enable runnable posted to the clicked view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncer calls doClick only for the clicks it lets through; onClick itself stays in
      // the base class.
      @Override
      public void doClick(View v) {
        // target is declared final in bind so this anonymous class can capture it. The clicked
        // view is passed on unchanged. For example, a tap on the first monitor's close icon
        // reaches onViewClicked with a View whose getId() equals R.id.iv_monitor_close1.
        target.onViewClicked(v);
      }
    });
    // The surface view goes through the same handler as the buttons. A tap on the first monitor's
    // video area and a tap on its close icon differ only in the id of the View passed on.
    view = finder.findRequiredView(source, R.id.surface_vew_monitor1, "field 'surfaceVewMonitor1' and method 'onViewClicked'");
    target.surfaceVewMonitor1 = finder.castView(view, R.id.surface_vew_monitor1, "field 'surfaceVewMonitor1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The main-stream, substream and zoom text views of each monitor block are clickable too. The
    // fragment's handler receives them alongside the icons.
    view = finder.findRequiredView(source, R.id.tv_monitor_main_stream1, "field 'tvMonitorMainStream1' and method 'onViewClicked'");
    target.tvMonitorMainStream1 = finder.castView(view, R.id.tv_monitor_main_stream1, "field 'tvMonitorMainStream1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the main-stream view: stored as a field and routed to onViewClicked, told
    // apart only by R.id.tv_monitor_main_substream1.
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
    // The first monitor's container is stored as a field with no listener, so taps on it are not
    // forwarded to onViewClicked by this binder.
    view = finder.findRequiredView(source, R.id.layout_monitor1, "field 'layoutMonitor1'");
    target.layoutMonitor1 = finder.castView(view, R.id.layout_monitor1, "field 'layoutMonitor1'");
    // The second monitor block repeats the first block's sequence step for step, with ids and
    // fields ending in 2. Keeping the blocks in the same order makes it easy to check them against
    // unbind, which clears the fields in the same order.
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
    // Like the first container, the second one is stored without a listener.
    view = finder.findRequiredView(source, R.id.layout_monitor2, "field 'layoutMonitor2'");
    target.layoutMonitor2 = finder.castView(view, R.id.layout_monitor2, "field 'layoutMonitor2'");
    // This container sits between the second and third monitor blocks in the binding order. It is
    // a field only, and unbind clears it at the same relative position.
    view = finder.findRequiredView(source, R.id.layout_monitor_top, "field 'layoutMonitorTop'");
    target.layoutMonitorTop = finder.castView(view, R.id.layout_monitor_top, "field 'layoutMonitorTop'");
    // The third monitor block follows the same sequence with suffix 3: channel text, speed text,
    // then five clickable views and the container.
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
    // The third block ends with its container, again a field with no listener.
    view = finder.findRequiredView(source, R.id.layout_monitor3, "field 'layoutMonitor3'");
    target.layoutMonitor3 = finder.castView(view, R.id.layout_monitor3, "field 'layoutMonitor3'");
    // The fourth monitor block repeats the sequence with suffix 4.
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
    // The fourth container closes the per-monitor blocks. From here on the views are grouped by
    // kind rather than by monitor.
    view = finder.findRequiredView(source, R.id.layout_monitor4, "field 'layoutMonitor4'");
    target.layoutMonitor4 = finder.castView(view, R.id.layout_monitor4, "field 'layoutMonitor4'");
    // Another container bound only as a field, paired with the one above the third block.
    view = finder.findRequiredView(source, R.id.layout_monitor_bottom, "field 'layoutMonitorBottom'");
    target.layoutMonitorBottom = finder.castView(view, R.id.layout_monitor_bottom, "field 'layoutMonitorBottom'");
    // All six tool icons report to the same handler. What each one does depends entirely on the id
    // checks inside onViewClicked.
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
    // The four loading views that follow, and after them the eight top and bottom containers, are
    // fields only. None of them gets a click listener here.
    view = finder.findRequiredView(source, R.id.loading_view_1, "field 'loadingView1'");
    target.loadingView1 = finder.castView(view, R.id.loading_view_1, "field 'loadingView1'");
    view = finder.findRequiredView(source, R.id.loading_view_2, "field 'loadingView2'");
    target.loadingView2 = finder.castView(view, R.id.loading_view_2, "field 'loadingView2'");
    view = finder.findRequiredView(source, R.id.loading_view_3, "field 'loadingView3'");
    target.loadingView3 = finder.castView(view, R.id.loading_view_3, "field 'loadingView3'");
    view = finder.findRequiredView(source, R.id.loading_view_4, "field 'loadingView4'");
    target.loadingView4 = finder.castView(view, R.id.loading_view_4, "field 'loadingView4'");
    // The top and bottom containers are numbered 1 to 4, one of each per monitor by their naming,
    // and are cleared in unbind in the same order.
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
    // The play icons, numbered 1 to 4, are both fields and click sources.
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
    // The four tip text views are fields only, with no listener.
    view = finder.findRequiredView(source, R.id.tv_tip_1, "field 'tvTip1'");
    target.tvTip1 = finder.castView(view, R.id.tv_tip_1, "field 'tvTip1'");
    view = finder.findRequiredView(source, R.id.tv_tip_2, "field 'tvTip2'");
    target.tvTip2 = finder.castView(view, R.id.tv_tip_2, "field 'tvTip2'");
    view = finder.findRequiredView(source, R.id.tv_tip_3, "field 'tvTip3'");
    target.tvTip3 = finder.castView(view, R.id.tv_tip_3, "field 'tvTip3'");
    view = finder.findRequiredView(source, R.id.tv_tip_4, "field 'tvTip4'");
    target.tvTip4 = finder.castView(view, R.id.tv_tip_4, "field 'tvTip4'");
    // The capture icons, numbered 1 to 4, are fields with listeners, like the play icons.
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
    // layoutCloudControl is the one container in this binder that also gets a click listener.
    // Under Android's touch dispatch, taps inside it that no clickable child consumes reach
    // onViewClicked with this container as the view.
    view = finder.findRequiredView(source, R.id.layout_cloud_control, "field 'layoutCloudControl' and method 'onViewClicked'");
    target.layoutCloudControl = finder.castView(view, R.id.layout_cloud_control, "field 'layoutCloudControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four PTZ control icons are each stored and routed to the shared handler.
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
    
    // From here on the views are looked up only to attach listeners, and no field receives them.
    // The fragment can reach them only through the View passed to onViewClicked, and unbind has
    // nothing to clear for them. That is also why the description holds only the method name.
    view = finder.findRequiredView(source, R.id.iv_monitor_top, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left, right and bottom views that follow use the same listener-only pattern as this top
    // one. They still have to exist in the layout, because findRequiredView throws otherwise.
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
    // Eight tool views, numbered 01 to 08, follow in the same listener-only form. With the four
    // direction views above, that makes twelve views handled without a field.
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
    view = finder.findRequiredView(source, R.id.iv_monitor_tool_08, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the last listener installed. After bind returns, all clicks on bound views reach
        // the fragment through onViewClicked.
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Resets each field that bind assigned, in the same order, so the fragment stops holding
   * references to the views once unbinding is done. Only fields are touched here. The twelve
   * listener-only views have no field, so they need no step.
   */
  @Override
  public void unbind(T target) {
    // A field added to bind needs a matching line in this method, or it would keep pointing at its
    // view after unbind.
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
    // This container is cleared between the second and third monitor blocks, the same position
    // where bind assigned it.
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
    // The bottom container likewise follows the fourth block here, just as it does in bind.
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
    // The one container that had a listener is cleared like any other field; nulling the field
    // leaves the view itself unchanged.
    target.layoutCloudControl = null;
    target.ivPtzControl1 = null;
    target.ivPtzControl2 = null;
    target.ivPtzControl3 = null;
    // This is the final field from bind's sequence. Any later step would only concern the
    // listener-only views, which hold no field.
    target.ivPtzControl4 = null;
  }
}
