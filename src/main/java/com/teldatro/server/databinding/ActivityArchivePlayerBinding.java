/*
 * Binds the archive playback layout, a RelativeLayout root holding a SurfaceView, a media control
 * row, five image views, a ProgressBar, a SpinKitView loading indicator and three text views. Both
 * inflate overloads produce the tree and pass it to bind, which resolves the twelve children by id
 * in declaration order. Only when every lookup returns a view does it call the private
 * constructor. The first null stops binding with a NullPointerException naming that id.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldatro.server.R;

/**
 * Fields are public and final, so callers read views directly but cannot replace them after
 * binding.
 */
public final class ActivityArchivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArchivePlayerCamera;

  @NonNull
  public final ImageView ivArchivePlayerSound;

  @NonNull
  public final ImageView ivPlayerBreak;

  @NonNull
  public final ImageView ivPlayerFastForward;

  @NonNull
  public final ImageView ivPlayerPlay;

  @NonNull
  public final LinearLayout layoutMediaControl;

  /**
   * Loading indicator from the SpinKit library. The element at loading_view must be a SpinKitView
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SpinKitView loadingView;

  /**
   * A standard ProgressBar; its range and current value stay as the layout defines them until a
   * caller changes them.
   */
  @NonNull
  public final ProgressBar progressBarPlayer;

  /**
   * Only the view is held here. The platform creates its drawing surface asynchronously, so
   * anything rendering into it has to wait for the SurfaceHolder callbacks rather than draw right
   * after binding.
   */
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Current and total time labels are separate views; nothing here formats or updates their text.
   */
  @NonNull
  public final TextView tvPlayerCurrentTime;

  @NonNull
  public final TextView tvPlayerTotalTime;

  @NonNull
  public final TextView tvReplayPlayerTitle;

  private ActivityArchivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArchivePlayerCamera, @NonNull ImageView ivArchivePlayerSound,
      @NonNull ImageView ivPlayerBreak, @NonNull ImageView ivPlayerFastForward,
      @NonNull ImageView ivPlayerPlay, @NonNull LinearLayout layoutMediaControl,
      @NonNull SpinKitView loadingView, @NonNull ProgressBar progressBarPlayer,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvPlayerCurrentTime,
      @NonNull TextView tvPlayerTotalTime, @NonNull TextView tvReplayPlayerTitle) {
    this.rootView = rootView;
    this.ivArchivePlayerCamera = ivArchivePlayerCamera;
    this.ivArchivePlayerSound = ivArchivePlayerSound;
    this.ivPlayerBreak = ivPlayerBreak;
    this.ivPlayerFastForward = ivPlayerFastForward;
    this.ivPlayerPlay = ivPlayerPlay;
    this.layoutMediaControl = layoutMediaControl;
    this.loadingView = loadingView;
    this.progressBarPlayer = progressBarPlayer;
    this.surfaceView = surfaceView;
    this.tvPlayerCurrentTime = tvPlayerCurrentTime;
    this.tvPlayerTotalTime = tvPlayerTotalTime;
    this.tvReplayPlayerTitle = tvReplayPlayerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind casts to
    // RelativeLayout; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_archive_player, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left on the failing resource. A layout
    // missing only tv_player_total_time passes ten lookups and fails on the eleventh.
    missingId: {
      id = R.id.iv_archive_player_camera;
      ImageView ivArchivePlayerCamera = rootView.findViewById(id);
      if (ivArchivePlayerCamera == null) {
        break missingId;
      }

      id = R.id.iv_archive_player_sound;
      ImageView ivArchivePlayerSound = rootView.findViewById(id);
      if (ivArchivePlayerSound == null) {
        break missingId;
      }

      id = R.id.iv_player_break;
      ImageView ivPlayerBreak = rootView.findViewById(id);
      if (ivPlayerBreak == null) {
        break missingId;
      }

      id = R.id.iv_player_fast_forward;
      ImageView ivPlayerFastForward = rootView.findViewById(id);
      if (ivPlayerFastForward == null) {
        break missingId;
      }

      id = R.id.iv_player_play;
      ImageView ivPlayerPlay = rootView.findViewById(id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = R.id.layout_media_control;
      LinearLayout layoutMediaControl = rootView.findViewById(id);
      if (layoutMediaControl == null) {
        break missingId;
      }

      // The third-party view type is looked up like any other. A layout that declares a plain
      // ProgressBar at loading_view throws ClassCastException here, not the missing-id exception.
      id = R.id.loading_view;
      SpinKitView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar_player;
      ProgressBar progressBarPlayer = rootView.findViewById(id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_player_current_time;
      TextView tvPlayerCurrentTime = rootView.findViewById(id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_player_total_time;
      TextView tvPlayerTotalTime = rootView.findViewById(id);
      if (tvPlayerTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_player_title;
      TextView tvReplayPlayerTitle = rootView.findViewById(id);
      if (tvReplayPlayerTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityArchivePlayerBinding((RelativeLayout) rootView, ivArchivePlayerCamera,
          ivArchivePlayerSound, ivPlayerBreak, ivPlayerFastForward, ivPlayerPlay,
          layoutMediaControl, loadingView, progressBarPlayer, surfaceView, tvPlayerCurrentTime,
          tvPlayerTotalTime, tvReplayPlayerTitle);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
