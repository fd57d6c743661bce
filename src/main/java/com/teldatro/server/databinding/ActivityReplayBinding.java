/*
 * Binds the replay screen layout, R.layout.activity_replay, to typed fields for its playback
 * buttons, time labels, progress bar, loading animation and UVideoView. inflate creates the tree
 * and passes it to bind, which looks up the twelve child views in a fixed order. bind either
 * returns a binding holding all of them or throws a NullPointerException naming the first id that
 * is absent. The root must be a RelativeLayout, because bind casts it before returning.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selvalio.uvod.widget.UVideoView;
import com.teldatro.server.R;

/**
 * 视频回放页面
 */
public final class ActivityReplayBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; every other field is a descendant of it
     * found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArchivePlayerCamera; //相机按钮

    @NonNull
    public final ImageView ivArchivePlayerSound; //音频按钮

    @NonNull
    public final ImageView ivPlayerBreak;

    @NonNull
    public final ImageView ivPlayerFastForward;

    @NonNull
    public final ImageView ivPlayerPlay;

    @NonNull
    public final LinearLayout layoutMediaControl;

    @NonNull
    public final SpinKitView loadingView; //加载动画

    @NonNull
    public final ProgressBar progressBarPlayer; //播放进度条

    @NonNull
    public final TextView tvPlayerCurrentTime;

    @NonNull
    public final TextView tvPlayerTotalTime;

    @NonNull
    public final TextView tvReplayPlayerTitle; //回放标题

    @NonNull
    public final UVideoView videoView; //播放视频控件

    /**
     * Called only from bind, once all twelve lookups have returned non-null views; it only stores
     * the references.
     */
    private ActivityReplayBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView ivArchivePlayerCamera,
                                  @NonNull ImageView ivArchivePlayerSound, @NonNull ImageView ivPlayerBreak,
                                  @NonNull ImageView ivPlayerFastForward,
                                  @NonNull ImageView ivPlayerPlay, @NonNull LinearLayout layoutMediaControl,
                                  @NonNull SpinKitView loadingView, @NonNull ProgressBar progressBarPlayer,
                                  @NonNull TextView tvPlayerCurrentTime, @NonNull TextView tvPlayerTotalTime,
                                  @NonNull TextView tvReplayPlayerTitle, @NonNull UVideoView videoView) {
        this.rootView = rootView;
        this.ivArchivePlayerCamera = ivArchivePlayerCamera;
        this.ivArchivePlayerSound = ivArchivePlayerSound;
        this.ivPlayerBreak = ivPlayerBreak;
        this.ivPlayerFastForward = ivPlayerFastForward;
        this.ivPlayerPlay = ivPlayerPlay;
        this.layoutMediaControl = layoutMediaControl;
        this.loadingView = loadingView;
        this.progressBarPlayer = progressBarPlayer;
        this.tvPlayerCurrentTime = tvPlayerCurrentTime;
        this.tvPlayerTotalTime = tvPlayerTotalTime;
        this.tvReplayPlayerTitle = tvReplayPlayerTitle;
        this.videoView = videoView;
    }

    /**
     * Returns the RelativeLayout passed to bind, not the parent it may have been attached to.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container LayoutParams and stays detached until the caller
     * adds getRoot() somewhere.
     */
    public static ActivityReplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root. A
        // non-null parent only lends its LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_replay, parent, false);
        // Requires a non-null parent when true; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the inflate overloads, this can bind a tree inflated elsewhere, as long as every
     * listed id is present under rootView. The lookups run in the order written, and the first
     * null ends the search.
     */
    public static ActivityReplayBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any break jumps past the return to the throw, with id left at the id whose lookup
        // returned null.
        missingId:
        {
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

            // The video view is checked last, so if both it and an earlier view are missing, the
            // message names the earlier one.
            id = R.id.video_view;
            UVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all lookups pass, so a wrong root type
            // shows up here as a ClassCastException rather than as a missing-id error.
            return new ActivityReplayBinding((RelativeLayout) rootView, ivArchivePlayerCamera,
                    ivArchivePlayerSound, ivPlayerBreak, ivPlayerFastForward, ivPlayerPlay,
                    layoutMediaControl, loadingView, progressBarPlayer, tvPlayerCurrentTime,
                    tvPlayerTotalTime, tvReplayPlayerTitle, videoView);
        }
        // Example: with iv_player_play absent, the first four lookups succeed and the fifth
        // breaks. getResourceName(R.id.iv_player_play) then supplies the package:id/iv_player_play
        // name that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
