/*
 * Binds the device-side replay layout, R.layout.activity_replay_device_side. Its views match those
 * of the replay screen, except that a SurfaceView takes the place of the video widget and there is
 * no loading animation. inflate builds the tree and hands it to bind, which finds eleven children
 * by id in a fixed order. bind returns an immutable holder when all are present and throws a
 * NullPointerException naming the first missing id otherwise. The root is cast to RelativeLayout,
 * so the layout's top element has to be one.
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
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * 设备端视频回放界面
 */
public final class ActivityReplayDeviceSideBinding implements ViewBinding {
    /**
     * Root of the bound tree as received by bind; the eleven public fields are its descendants.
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
    public final ProgressBar progressBarPlayer;

    /**
     * Surface on which playback frames are drawn for this screen, in place of the UVideoView used
     * by the other replay binding.
     */
    @NonNull
    public final SurfaceView surfaceViewPlayer;

    @NonNull
    public final TextView tvPlayerCurrentTime;

    @NonNull
    public final TextView tvPlayerTotalTime;

    @NonNull
    public final TextView tvReplayPlayerTitle; //回放标题

    /**
     * Invoked only by bind after every lookup succeeded, so no argument is null.
     */
    private ActivityReplayDeviceSideBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView ivArchivePlayerCamera,
                                            @NonNull ImageView ivArchivePlayerSound, @NonNull ImageView ivPlayerBreak,
                                            @NonNull ImageView ivPlayerFastForward,
                                            @NonNull ImageView ivPlayerPlay, @NonNull LinearLayout layoutMediaControl,
                                            @NonNull ProgressBar progressBarPlayer,
                                            @NonNull SurfaceView surfaceViewPlayer,
                                            @NonNull TextView tvPlayerCurrentTime, @NonNull TextView tvPlayerTotalTime,
                                            @NonNull TextView tvReplayPlayerTitle) {
        this.rootView = rootView;
        this.ivArchivePlayerCamera = ivArchivePlayerCamera;
        this.ivArchivePlayerSound = ivArchivePlayerSound;
        this.ivPlayerBreak = ivPlayerBreak;
        this.ivPlayerFastForward = ivPlayerFastForward;
        this.ivPlayerPlay = ivPlayerPlay;
        this.layoutMediaControl = layoutMediaControl;
        this.progressBarPlayer = progressBarPlayer;
        this.surfaceViewPlayer = surfaceViewPlayer;
        this.tvPlayerCurrentTime = tvPlayerCurrentTime;
        this.tvPlayerTotalTime = tvPlayerTotalTime;
        this.tvReplayPlayerTitle = tvReplayPlayerTitle;
    }

    /**
     * Returns the RelativeLayout that bind was given.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so no LayoutParams come from a container and the root is left
     * unattached for the caller to place.
     */
    public static ActivityReplayDeviceSideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReplayDeviceSideBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent;
        // the parent, when present, only provides LayoutParams.
        View root = inflater.inflate(R.layout.activity_replay_device_side, parent, false);
        // Attaching is done manually here, which needs a non-null parent; a null parent with
        // attachToParent true throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view beneath rootView and stores the current id in id before each
     * lookup, so the error path can name whichever view was missing.
     */
    public static ActivityReplayDeviceSideBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break from this block skips construction and lands on the throw below.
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

            id = R.id.progress_bar_player;
            ProgressBar progressBarPlayer = rootView.findViewById(id);
            if (progressBarPlayer == null) {
                break missingId;
            }

            // The surface is looked up between the progress bar and the time labels, and that
            // order decides which id is reported when several are missing.
            id = R.id.surface_view_player;
            SurfaceView surfaceViewPlayer = rootView.findViewById(id);
            if (surfaceViewPlayer == null) {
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

            // The root is cast only here, after all lookups pass, so a root that is not a
            // RelativeLayout fails with a ClassCastException instead of the missing-id message.
            return new ActivityReplayDeviceSideBinding((RelativeLayout) rootView,
                    ivArchivePlayerCamera, ivArchivePlayerSound, ivPlayerBreak, ivPlayerFastForward,
                    ivPlayerPlay, layoutMediaControl, progressBarPlayer, surfaceViewPlayer,
                    tvPlayerCurrentTime, tvPlayerTotalTime, tvReplayPlayerTitle);
        }
        // Example: if surface_view_player is absent, the seven earlier lookups succeed, id is left
        // at R.id.surface_view_player, and the thrown message ends with its resource name in
        // package:id/surface_view_player form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
