/*
 * Binds the activity_media_player layout, whose root is a RelativeLayout, to typed references for
 * two image views, a title text and a VideoView. inflate builds the tree and passes its root to
 * bind. bind looks up all four views in order and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArchivePlayerCamera;

  @NonNull
  public final ImageView ivPlayerBreak;

  @NonNull
  public final TextView tvReplayPlayerTitle;

  /**
   * Typed as the platform VideoView, so the view with id video_view must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityMediaPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArchivePlayerCamera, @NonNull ImageView ivPlayerBreak,
      @NonNull TextView tvReplayPlayerTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivArchivePlayerCamera = ivArchivePlayerCamera;
    this.ivPlayerBreak = ivPlayerBreak;
    this.tvReplayPlayerTitle = tvReplayPlayerTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply LayoutParams without attaching the
    // root; the explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_archive_player_camera;
      ImageView ivArchivePlayerCamera = rootView.findViewById(id);
      if (ivArchivePlayerCamera == null) {
        break missingId;
      }

      id = R.id.iv_player_break;
      ImageView ivPlayerBreak = rootView.findViewById(id);
      if (ivPlayerBreak == null) {
        break missingId;
      }

      id = R.id.tv_replay_player_title;
      TextView tvReplayPlayerTitle = rootView.findViewById(id);
      if (tvReplayPlayerTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type fails with a
      // ClassCastException even though every lookup succeeded.
      return new ActivityMediaPlayerBinding((RelativeLayout) rootView, ivArchivePlayerCamera,
          ivPlayerBreak, tvReplayPlayerTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if video_view is the only absent view, the three earlier lookups pass, id still
    // holds R.id.video_view, and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
