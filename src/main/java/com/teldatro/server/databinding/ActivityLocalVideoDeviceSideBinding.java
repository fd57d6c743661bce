/*
 * Binds R.layout.activity_local_video_device_side, whose RelativeLayout root holds a
 * RelativeLayout, a LinearLayout, a RecyclerView, nine TextView views and one plain View. inflate
 * produces the tree and passes it to bind, and bind may also be given a tree inflated elsewhere.
 * bind runs thirteen lookups in a fixed order, each cast to the field's declared type, and creates
 * the object only when none returns null, so no public field is ever null. The first missing id
 * stops the chain and becomes the message of the thrown exception.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityLocalVideoDeviceSideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutPro;

  @NonNull
  public final LinearLayout layoutReplayMenu;

  @NonNull
  public final RecyclerView rvReplayList;

  @NonNull
  public final TextView tvReplayCancel;

  @NonNull
  public final TextView tvReplayConfirm;

  @NonNull
  public final TextView tvReplayEndTime;

  @NonNull
  public final TextView tvReplayStartDate;

  @NonNull
  public final TextView tvReplayStartTime;

  @NonNull
  public final TextView tvReplayVideoChannel;

  @NonNull
  public final TextView tvStorageLocation;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final TextView tvVideoType;

  /**
   * Declared as a plain View, so bind checks only that the id exists and performs no cast for it;
   * its layout element may be any view type.
   */
  @NonNull
  public final View viewMapReplayMask;

  /**
   * Private; in the shown code the only caller is bind, after all thirteen views have been found.
   */
  private ActivityLocalVideoDeviceSideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPro, @NonNull LinearLayout layoutReplayMenu,
      @NonNull RecyclerView rvReplayList, @NonNull TextView tvReplayCancel,
      @NonNull TextView tvReplayConfirm, @NonNull TextView tvReplayEndTime,
      @NonNull TextView tvReplayStartDate, @NonNull TextView tvReplayStartTime,
      @NonNull TextView tvReplayVideoChannel, @NonNull TextView tvStorageLocation,
      @NonNull TextView tvStreamType, @NonNull TextView tvVideoType,
      @NonNull View viewMapReplayMask) {
    this.rootView = rootView;
    this.layoutPro = layoutPro;
    this.layoutReplayMenu = layoutReplayMenu;
    this.rvReplayList = rvReplayList;
    this.tvReplayCancel = tvReplayCancel;
    this.tvReplayConfirm = tvReplayConfirm;
    this.tvReplayEndTime = tvReplayEndTime;
    this.tvReplayStartDate = tvReplayStartDate;
    this.tvReplayStartTime = tvReplayStartTime;
    this.tvReplayVideoChannel = tvReplayVideoChannel;
    this.tvStorageLocation = tvStorageLocation;
    this.tvStreamType = tvStreamType;
    this.tvVideoType = tvVideoType;
    this.viewMapReplayMask = viewMapReplayMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoDeviceSideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to derive layout params from, and the root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoDeviceSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not
    // parent. Attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_video_device_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoDeviceSideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_pro;
      // Each cast assumes the view under that id has the field's type; a different widget in the
      // layout throws ClassCastException here rather than the missing-id exception.
      RelativeLayout layoutPro = (RelativeLayout) rootView.findViewById(id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_replay_menu;
      LinearLayout layoutReplayMenu = (LinearLayout) rootView.findViewById(id);
      if (layoutReplayMenu == null) {
        break missingId;
      }

      id = R.id.rv_replay_list;
      RecyclerView rvReplayList = (RecyclerView) rootView.findViewById(id);
      if (rvReplayList == null) {
        break missingId;
      }

      id = R.id.tv_replay_cancel;
      TextView tvReplayCancel = (TextView) rootView.findViewById(id);
      if (tvReplayCancel == null) {
        break missingId;
      }

      id = R.id.tv_replay_confirm;
      TextView tvReplayConfirm = (TextView) rootView.findViewById(id);
      if (tvReplayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_replay_end_time;
      TextView tvReplayEndTime = (TextView) rootView.findViewById(id);
      if (tvReplayEndTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_start_date;
      TextView tvReplayStartDate = (TextView) rootView.findViewById(id);
      if (tvReplayStartDate == null) {
        break missingId;
      }

      id = R.id.tv_replay_start_time;
      TextView tvReplayStartTime = (TextView) rootView.findViewById(id);
      if (tvReplayStartTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_video_channel;
      TextView tvReplayVideoChannel = (TextView) rootView.findViewById(id);
      if (tvReplayVideoChannel == null) {
        break missingId;
      }

      id = R.id.tv_storage_location;
      TextView tvStorageLocation = (TextView) rootView.findViewById(id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = (TextView) rootView.findViewById(id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = (TextView) rootView.findViewById(id);
      if (tvVideoType == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only this view still runs all twelve earlier
      // lookups before breaking out, and the message then names view_map_replay_mask.
      id = R.id.view_map_replay_mask;
      View viewMapReplayMask = rootView.findViewById(id);
      if (viewMapReplayMask == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a RelativeLayout; a matching set of
      // ids under another root type still fails here.
      return new ActivityLocalVideoDeviceSideBinding((RelativeLayout) rootView, layoutPro,
          layoutReplayMenu, rvReplayList, tvReplayCancel, tvReplayConfirm, tvReplayEndTime,
          tvReplayStartDate, tvReplayStartTime, tvReplayVideoChannel, tvStorageLocation,
          tvStreamType, tvVideoType, viewMapReplayMask);
    }
    // Only reached after a break, and it names a single id, e.g.
    // "com.teldatro.server:id/tv_video_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
