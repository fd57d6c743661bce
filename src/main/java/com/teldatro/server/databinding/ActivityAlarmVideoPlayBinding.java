/*
 * Binds the alarm video playback layout, a RelativeLayout root with an image view, a time text
 * view and a FullScreenVideoView from the app's own view package. bind resolves those three
 * children by id in order and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first absent id. Both inflate overloads end in bind, so
 * the same check applies however the tree is created.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;
import com.teldatro.server.view.FullScreenVideoView;

/**
 * Holds direct references to the playback screen's views; instances come only from inflate or
 * bind, since the constructor is private.
 */
public final class ActivityAlarmVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayerBreak;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the custom FullScreenVideoView, so the element at video_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  private ActivityAlarmVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayerBreak, @NonNull TextView tvTime,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.ivPlayerBreak = ivPlayerBreak;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below through addView, so the
    // returned root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_alarm_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_player_break;
      ImageView ivPlayerBreak = rootView.findViewById(id);
      if (ivPlayerBreak == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      FullScreenVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityAlarmVideoPlayBinding((RelativeLayout) rootView, ivPlayerBreak, tvTime,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
