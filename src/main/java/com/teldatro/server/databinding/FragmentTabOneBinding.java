/*
 * Binds the fragment_tab_one layout, whose LinearLayout root holds five LinearLayout children
 * looked up by id. The field layoutMapBottom is not looked up: it is the root itself, so it and
 * getRoot return the same object. The inflate overloads build the tree and pass it to bind. bind
 * checks the five children in order and throws naming the first missing id.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentTabOneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutMapActiveSafety;

  public final LinearLayout layoutMapAlarm;

  public final LinearLayout layoutMapBottom;

  public final LinearLayout layoutMapMonitor;

  public final LinearLayout layoutMapReplay;

  public final LinearLayout layoutMapTrack;

  /**
   * Private; bind passes the root twice, once as rootView and once as layoutMapBottom.
   */
  private FragmentTabOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMapActiveSafety, @NonNull LinearLayout layoutMapAlarm,
      @NonNull LinearLayout layoutMapBottom, @NonNull LinearLayout layoutMapMonitor,
      @NonNull LinearLayout layoutMapReplay, @NonNull LinearLayout layoutMapTrack) {
    this.rootView = rootView;
    this.layoutMapActiveSafety = layoutMapActiveSafety;
    this.layoutMapAlarm = layoutMapAlarm;
    this.layoutMapBottom = layoutMapBottom;
    this.layoutMapMonitor = layoutMapMonitor;
    this.layoutMapReplay = layoutMapReplay;
    this.layoutMapTrack = layoutMapTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the tree is attached once, by the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only five findViewById calls happen here, although the holder has six public fields.
   */
  @NonNull
  public static FragmentTabOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_map_active_safety;
      LinearLayout layoutMapActiveSafety = (LinearLayout) rootView.findViewById(id);
      if (layoutMapActiveSafety == null) {
        break missingId;
      }

      id = R.id.layout_map_alarm;
      LinearLayout layoutMapAlarm = (LinearLayout) rootView.findViewById(id);
      if (layoutMapAlarm == null) {
        break missingId;
      }

      // The root itself, with no lookup and no missing-id check. id still holds
      // R.id.layout_map_alarm here, but nothing can break before the next lookup reassigns it, so
      // the error message is unaffected.
      LinearLayout layoutMapBottom = (LinearLayout) rootView;

      id = R.id.layout_map_monitor;
      LinearLayout layoutMapMonitor = (LinearLayout) rootView.findViewById(id);
      if (layoutMapMonitor == null) {
        break missingId;
      }

      id = R.id.layout_map_replay;
      LinearLayout layoutMapReplay = (LinearLayout) rootView.findViewById(id);
      if (layoutMapReplay == null) {
        break missingId;
      }

      id = R.id.layout_map_track;
      LinearLayout layoutMapTrack = (LinearLayout) rootView.findViewById(id);
      if (layoutMapTrack == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The casts of rootView to LinearLayout, here
      // and for layoutMapBottom, require the layout's root to be a LinearLayout.
      return new FragmentTabOneBinding((LinearLayout) rootView, layoutMapActiveSafety, layoutMapAlarm,
          layoutMapBottom, layoutMapMonitor, layoutMapReplay, layoutMapTrack);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
