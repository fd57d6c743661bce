/*
 * Wraps the views of the title_device_details layout so callers reach them through typed fields
 * instead of repeated lookups. Callers either use inflate, which inflates the layout and hands the
 * new root to bind, or call bind on a view they already hold. bind looks up each required child by
 * ID and builds the holder only when every one is found. The root must be a LinearLayout and is
 * exposed both through getRoot and through layoutTitle. An absent child ends binding with an
 * exception that names its ID.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class TitleDeviceDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object again as layoutTitle.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once bind returns, because bind throws rather than build a
   * holder with a missing child.
   */
  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutReplay;

  /**
   * This is the root itself, not a child found by ID, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitleMap;

  @NonNull
  public final LinearLayout layoutTitleMonitor;

  @NonNull
  public final LinearLayout layoutTrack;

  @NonNull
  public final TextView tvTitleAlarm;

  @NonNull
  public final TextView tvTitleArchive;

  @NonNull
  public final TextView tvTitleMap;

  @NonNull
  public final TextView tvTitleMonitor;

  @NonNull
  public final TextView tvTitleReplay;

  @NonNull
  public final TextView tvTitleTrack;

  @NonNull
  public final View viewTitleAlarm;

  @NonNull
  public final View viewTitleArchive;

  @NonNull
  public final View viewTitleMap;

  @NonNull
  public final View viewTitleMonitor;

  @NonNull
  public final View viewTitleReplay;

  @NonNull
  public final View viewTitleTrack;

  private TitleDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutArchive,
      @NonNull LinearLayout layoutReplay, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTitleMap, @NonNull LinearLayout layoutTitleMonitor,
      @NonNull LinearLayout layoutTrack, @NonNull TextView tvTitleAlarm,
      @NonNull TextView tvTitleArchive, @NonNull TextView tvTitleMap,
      @NonNull TextView tvTitleMonitor, @NonNull TextView tvTitleReplay,
      @NonNull TextView tvTitleTrack, @NonNull View viewTitleAlarm, @NonNull View viewTitleArchive,
      @NonNull View viewTitleMap, @NonNull View viewTitleMonitor, @NonNull View viewTitleReplay,
      @NonNull View viewTitleTrack) {
    this.rootView = rootView;
    this.layoutAlarm = layoutAlarm;
    this.layoutArchive = layoutArchive;
    this.layoutReplay = layoutReplay;
    this.layoutTitle = layoutTitle;
    this.layoutTitleMap = layoutTitleMap;
    this.layoutTitleMonitor = layoutTitleMonitor;
    this.layoutTrack = layoutTrack;
    this.tvTitleAlarm = tvTitleAlarm;
    this.tvTitleArchive = tvTitleArchive;
    this.tvTitleMap = tvTitleMap;
    this.tvTitleMonitor = tvTitleMonitor;
    this.tvTitleReplay = tvTitleReplay;
    this.tvTitleTrack = tvTitleTrack;
    this.viewTitleAlarm = viewTitleAlarm;
    this.viewTitleArchive = viewTitleArchive;
    this.viewTitleMap = viewTitleMap;
    this.viewTitleMonitor = viewTitleMonitor;
    this.viewTitleReplay = viewTitleReplay;
    this.viewTitleTrack = viewTitleTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters that a parent would supply are
   * not applied to the root.
   */
  @NonNull
  public static TitleDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the parent still supplies layout
    // parameters while the returned binding wraps the inflated root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.title_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDeviceDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names exactly the child that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Only the return
    // inside it can produce a binding. When several children are absent, the first one in this
    // lookup order is the one reported.
    missingId: {
      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = rootView.findViewById(id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_archive;
      LinearLayout layoutArchive = rootView.findViewById(id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_replay;
      LinearLayout layoutReplay = rootView.findViewById(id);
      if (layoutReplay == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // a ClassCastException, not with the missing-ID message.
      LinearLayout layoutTitle = (LinearLayout) rootView;

      id = R.id.layout_title_map;
      LinearLayout layoutTitleMap = rootView.findViewById(id);
      if (layoutTitleMap == null) {
        break missingId;
      }

      id = R.id.layout_title_monitor;
      LinearLayout layoutTitleMonitor = rootView.findViewById(id);
      if (layoutTitleMonitor == null) {
        break missingId;
      }

      id = R.id.layout_track;
      LinearLayout layoutTrack = rootView.findViewById(id);
      if (layoutTrack == null) {
        break missingId;
      }

      id = R.id.tv_title_alarm;
      TextView tvTitleAlarm = rootView.findViewById(id);
      if (tvTitleAlarm == null) {
        break missingId;
      }

      id = R.id.tv_title_archive;
      TextView tvTitleArchive = rootView.findViewById(id);
      if (tvTitleArchive == null) {
        break missingId;
      }

      id = R.id.tv_title_map;
      TextView tvTitleMap = rootView.findViewById(id);
      if (tvTitleMap == null) {
        break missingId;
      }

      id = R.id.tv_title_monitor;
      TextView tvTitleMonitor = rootView.findViewById(id);
      if (tvTitleMonitor == null) {
        break missingId;
      }

      id = R.id.tv_title_replay;
      TextView tvTitleReplay = rootView.findViewById(id);
      if (tvTitleReplay == null) {
        break missingId;
      }

      id = R.id.tv_title_track;
      TextView tvTitleTrack = rootView.findViewById(id);
      if (tvTitleTrack == null) {
        break missingId;
      }

      id = R.id.view_title_alarm;
      View viewTitleAlarm = rootView.findViewById(id);
      if (viewTitleAlarm == null) {
        break missingId;
      }

      id = R.id.view_title_archive;
      View viewTitleArchive = rootView.findViewById(id);
      if (viewTitleArchive == null) {
        break missingId;
      }

      id = R.id.view_title_map;
      View viewTitleMap = rootView.findViewById(id);
      if (viewTitleMap == null) {
        break missingId;
      }

      id = R.id.view_title_monitor;
      View viewTitleMonitor = rootView.findViewById(id);
      if (viewTitleMonitor == null) {
        break missingId;
      }

      id = R.id.view_title_replay;
      View viewTitleReplay = rootView.findViewById(id);
      if (viewTitleReplay == null) {
        break missingId;
      }

      id = R.id.view_title_track;
      View viewTitleTrack = rootView.findViewById(id);
      if (viewTitleTrack == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutTitle, which is why both
      // fields refer to one object.
      return new TitleDeviceDetailsBinding((LinearLayout) rootView, layoutAlarm, layoutArchive,
          layoutReplay, layoutTitle, layoutTitleMap, layoutTitleMonitor, layoutTrack, tvTitleAlarm,
          tvTitleArchive, tvTitleMap, tvTitleMonitor, tvTitleReplay, tvTitleTrack, viewTitleAlarm,
          viewTitleArchive, viewTitleMap, viewTitleMonitor, viewTitleReplay, viewTitleTrack);
    }
    // Turns the numeric ID into its resource name, so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
