/*
 * Holds the views of the fragment_monitor layout: a nested holder for the included bottom menu,
 * image and text views, several containers, a VerticalViewPager and two ViewStub placeholders, all
 * under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind looks
 * up each required id in turn and throws naming the first one it cannot find. The included menu is
 * wrapped by LayoutMonitorBottomMenuBinding.bind before any other id is searched, so that nested
 * binding is the first step that can fail.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;
import com.teldatro.server.view.VerticalViewPager;

public final class FragmentMonitorBinding implements ViewBinding {
  /**
   * Root LinearLayout. bind casts rootView to this type only after all eighteen lookups have
   * succeeded.
   */
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view; its own fields give access to the included menu's
   * children.
   */
  public final LayoutMonitorBottomMenuBinding includeMenuBottom;

  public final ImageView ivReduce;

  public final ImageView ivZoom;

  public final LinearLayout layoutCarInfo1;

  public final LinearLayout layoutCarInfo2;

  public final FrameLayout layoutDj;

  public final RelativeLayout layoutMonitorMap;

  public final LinearLayout layoutMore;

  public final LinearLayout layoutTip;

  public final TextView tvAddress;

  public final TextView tvDj;

  public final TextView tvMainStream;

  public final TextView tvSpeed;

  public final TextView tvSubStream;

  public final TextView tvTime;

  /**
   * The project's VerticalViewPager type. bind casts the view found at R.id.view_page to it, so
   * the layout must declare that class for this id or binding fails with ClassCastException.
   */
  public final VerticalViewPager viewPage;

  /**
   * Reference to the stub as found at bind time. A ViewStub removes itself from its parent when
   * inflated, so afterwards this field no longer points into the visible tree.
   */
  public final ViewStub viewStubMapGaudMonitor;

  public final ViewStub viewStubMapGoogleMonitor;

  /**
   * Private, so bind is the only way to construct the holder, and it does so only after finding
   * every view.
   */
  private FragmentMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMonitorBottomMenuBinding includeMenuBottom, @NonNull ImageView ivReduce,
      @NonNull ImageView ivZoom, @NonNull LinearLayout layoutCarInfo1,
      @NonNull LinearLayout layoutCarInfo2, @NonNull FrameLayout layoutDj,
      @NonNull RelativeLayout layoutMonitorMap, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutTip, @NonNull TextView tvAddress, @NonNull TextView tvDj,
      @NonNull TextView tvMainStream, @NonNull TextView tvSpeed, @NonNull TextView tvSubStream,
      @NonNull TextView tvTime, @NonNull VerticalViewPager viewPage,
      @NonNull ViewStub viewStubMapGaudMonitor, @NonNull ViewStub viewStubMapGoogleMonitor) {
    this.rootView = rootView;
    this.includeMenuBottom = includeMenuBottom;
    this.ivReduce = ivReduce;
    this.ivZoom = ivZoom;
    this.layoutCarInfo1 = layoutCarInfo1;
    this.layoutCarInfo2 = layoutCarInfo2;
    this.layoutDj = layoutDj;
    this.layoutMonitorMap = layoutMonitorMap;
    this.layoutMore = layoutMore;
    this.layoutTip = layoutTip;
    this.tvAddress = tvAddress;
    this.tvDj = tvDj;
    this.tvMainStream = tvMainStream;
    this.tvSpeed = tvSpeed;
    this.tvSubStream = tvSubStream;
    this.tvTime = tvTime;
    this.viewPage = viewPage;
    this.viewStubMapGaudMonitor = viewStubMapGaudMonitor;
    this.viewStubMapGoogleMonitor = viewStubMapGoogleMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, not a copy; it is the view a caller attaches or hands back as
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create fitting layout params; attachToRoot stays
    // false so that the explicit addView below is the single place the tree gets attached.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_menu_bottom;
      // The include's id is looked up as a plain View because its concrete type comes from the
      // included layout; the typed wrapper comes from the nested bind call below.
      View includeMenuBottom = rootView.findViewById(id);
      if (includeMenuBottom == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces here, before iv_reduce and the later ids are
      // looked up.
      LayoutMonitorBottomMenuBinding binding_includeMenuBottom = LayoutMonitorBottomMenuBinding.bind(includeMenuBottom);

      id = R.id.iv_reduce;
      ImageView ivReduce = (ImageView) rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = (ImageView) rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.layout_car_info_1;
      LinearLayout layoutCarInfo1 = (LinearLayout) rootView.findViewById(id);
      if (layoutCarInfo1 == null) {
        break missingId;
      }

      id = R.id.layout_car_info_2;
      LinearLayout layoutCarInfo2 = (LinearLayout) rootView.findViewById(id);
      if (layoutCarInfo2 == null) {
        break missingId;
      }

      id = R.id.layout_dj;
      FrameLayout layoutDj = (FrameLayout) rootView.findViewById(id);
      if (layoutDj == null) {
        break missingId;
      }

      id = R.id.layout_monitor_map;
      RelativeLayout layoutMonitorMap = (RelativeLayout) rootView.findViewById(id);
      if (layoutMonitorMap == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = (LinearLayout) rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = (LinearLayout) rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = (TextView) rootView.findViewById(id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_main_stream;
      TextView tvMainStream = (TextView) rootView.findViewById(id);
      if (tvMainStream == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sub_stream;
      TextView tvSubStream = (TextView) rootView.findViewById(id);
      if (tvSubStream == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_page;
      VerticalViewPager viewPage = (VerticalViewPager) rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Both stubs are required for bind to succeed; this holder stores both and does not choose
      // between them.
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

      // Reached only when the included menu and all seventeen other lookups produced non-null
      // views.
      return new FragmentMonitorBinding((LinearLayout) rootView, binding_includeMenuBottom, ivReduce,
          ivZoom, layoutCarInfo1, layoutCarInfo2, layoutDj, layoutMonitorMap, layoutMore, layoutTip,
          tvAddress, tvDj, tvMainStream, tvSpeed, tvSubStream, tvTime, viewPage,
          viewStubMapGaudMonitor, viewStubMapGoogleMonitor);
    }
    // Turns the failing numeric id into its full resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
