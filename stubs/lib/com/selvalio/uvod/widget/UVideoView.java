// Stand-in for the vendor video SDK (not served here): the video view; it plays through UMediaPlayer on a SurfaceView.
package com.selvalio.uvod.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.selvalio.uvod.UMediaPlayer;
import com.selvalio.uvod.UMediaProfile;
import com.selvalio.uvod.UPlayerStateListener;

public class UVideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMediaProfile profile;
    private UPlayerStateListener stateListener;
    private UMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean prepared;
    /** start() was asked for: playback begins as soon as the player is prepared. */
    private boolean targetPlaying;
    /** Kept only: the surface always fills the view, which is mode 3 (match parent), the one callers use. */
    private int aspectRatio;

    public UVideoView(Context context) {
        this(context, null);
    }

    public UVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaPorfile(UMediaProfile profile) {
        this.profile = profile;
    }

    public void setOnPlayerStateListener(UPlayerStateListener listener) {
        this.stateListener = listener;
        if (mediaPlayer != null) mediaPlayer.setOnPlayerStateListener(listener);
    }

    public void applyAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** Opens the path in a new player; it starts once prepared if start() was called. */
    public void setVideoPath(String path) {
        release(false);
        final UMediaPlayer player = new UMediaPlayer(getContext(), profile != null ? profile : new UMediaProfile());
        mediaPlayer = player;
        player.setOnPlayerStateListener(stateListener);
        // Started after the prepared callbacks have run, so the listener hears PREPARED before START.
        player.setOnPreparedListener(mp -> mainHandler.post(() -> {
            if (mediaPlayer == player) {
                prepared = true;
                if (targetPlaying) player.start();
            }
        }));
        player.setDataSource(path);
        if (surfaceHolder != null) player.setDisplay(surfaceHolder);
        player.setScreenOnWhilePlaying(true);
        player.prepareAsync();
    }

    public void start() {
        targetPlaying = true;
        if (mediaPlayer != null && prepared) mediaPlayer.start();
    }

    public void pause() {
        targetPlaying = false;
        if (mediaPlayer != null && prepared) mediaPlayer.pause();
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            targetPlaying = false;
        }
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
        if (clearTargetState) targetPlaying = false;
    }

    public Bitmap getCurrentVideoBitmap() {
        return mediaPlayer != null ? mediaPlayer.getCurrentVideoBitmap() : null;
    }

    public UMediaPlayer getInternalMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
