/*
 * Wraps one media player engine, either the ijk player or the platform player, optionally inside a
 * TextureMediaPlayer, behind a single API driven by a UMediaProfile whose missing options are
 * filled with defaults before the engine is built. Internal listeners catch every engine callback
 * and pass it to the caller's listeners, and they also feed playerStateEventListener, which
 * records prepare and buffering timing before forwarding to the caller's UPlayerStateListener. A
 * private HandlerThread runs WorkHandler, which handles the prepare and read-frame timeout checks
 * plus one prepare report and a repeating buffering report. The expected order is construct,
 * setDataSource (which clears the statistics), prepareAsync (which arms the prepare watchdog),
 * then start, with release ending the engine and quitting the handler thread.
 */
package com.selvalio.uvod;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selvalio.ucommon.Utils;
import com.selvalio.ucommon.report.DataModelHttpApi;
import com.selvalio.ucommon.xlog.L;
import com.selvalio.ucommon.xlog.LoggerManager;
import com.selvalio.uvod.internal.util.PlayerTypeNames;
import com.selvalio.uvod.internal.PlayerEventDispatcher;
import com.selvalio.uvod.internal.PlayerErrorEvent;

import java.io.File;
import java.io.FileDescriptor;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import merge.tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import merge.tv.danmaku.ijk.media.player.IMediaPlayer;
import merge.tv.danmaku.ijk.media.player.IjkMediaPlayer;
import merge.tv.danmaku.ijk.media.player.IjkTimedText;
import merge.tv.danmaku.ijk.media.player.MediaInfo;
import merge.tv.danmaku.ijk.media.player.TextureMediaPlayer;
import merge.tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import merge.tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * UMediaPlayer的主要功能
 * 1. 封装定制的ijkplayer
 * 2. Android媒体播放器的异常情况的处理
 */
public class UMediaPlayer {

    /**
     * Used as the log tag and as the prefix of the worker thread's name.
     */
    public static final String TAG = "UMediaPlayer";
    /**
     * Delay in milliseconds between repeated prepare-timeout checks (message 2) while the player
     * is not yet prepared.
     */
    private static int prepareCheckInterval = 50;
    /**
     * Delay in milliseconds between repeated read-frame checks (message 3) while playback is
     * running.
     */
    private static int readFrameCheckInterval = 100;
    /**
     * Period of the repeating buffering report (message 20): 60 * 1000 = 60000 ms, so one report
     * per minute after prepare.
     */
    static int statisticsInterval = 60 * 1000;
    /**
     * Stamped when PREPARING is seen and subtracted from prepareEndTime in the one-time prepare
     * report; for example 1000 and 1850 give "850".
     */
    long prepareBeginTime;
    /**
     * Stamped when PREPARED is seen; only read by the message 21 report.
     */
    long prepareEndTime;

    /**
     * Caller listeners, each null until its setter is called; every internal listener checks for
     * null before forwarding, so an unset listener just drops that event.
     */
    OnPreparedListener preparedListener;
    OnCompletionListener completionListener;
    OnErrorListener errorListener;
    OnInfoListener infoListener;
    OnBufferingUpdateListener bufferingUpdateListener;
    OnSeekCompleteListener seekCompleteListener;
    OnVideoSizeChangedListener videoSizeChangedListener;
    OnControlMessageListener controlMessageListener;
    OnMediaCodecSelectListener mediaCodecSelectListener;
    OnNativeInvokeListener nativeInvokeListener;
    /**
     * Receives state, info and error events only after playerStateEventListener has updated the
     * timing fields.
     */
    UPlayerStateListener playerStateListener;
    private OnTimedTextListener timedTextListener;

    /**
     * Start of the current prepare-timeout window; prepareAsync sets it, and checkPrepareTimeout
     * moves it to "now" after each timeout so the next one needs a full new window.
     */
    AtomicLong prepareStartTime = new AtomicLong(0);
    /**
     * Zeroed by prepareAsync and the reset methods; when it is later than prepareStartTime, the
     * prepare check stops and a buffering start arms the read-frame check.
     */
    AtomicLong lastPrepareProgressTime = new AtomicLong(0);
    /**
     * Set by seekTo; onSeekComplete stamps seekFinishTime only when this is non-zero, so
     * completions not started through seekTo leave it untouched.
     */
    AtomicLong seekStartTime = new AtomicLong(0);
    AtomicLong seekFinishTime = new AtomicLong(0);
    /**
     * Base of the read-frame timeout window; it is moved to "now" on each timeout and whenever a
     * check finds the player not playing, so time spent paused is not counted.
     */
    AtomicLong lastReadFrameTime = new AtomicLong(0);
    /**
     * Stamped on every video size change; once it is later than lastReadFrameTime, the next
     * read-frame check cancels itself.
     */
    AtomicLong lastFrameReceivedTime = new AtomicLong(0);
    /**
     * Set by onPrepared and cleared by prepareAsync, reset and resetState; atomic because it is
     * written on the engine's callback thread and read on the worker thread.
     */
    AtomicBoolean prepared = new AtomicBoolean(false);

    /**
     * Counters for the current report window; BUFFERING_START and BUFFERING_END add to them and
     * message 20 zeroes them after each successful report.
     */
    int bufferingCount = 0;
    long bufferingDuration = 0;
    /**
     * Running totals that message 20 adds each window's counters into; only resetState clears
     * them.
     */
    private int totalBufferingCount = 0;
    private long totalBufferingDuration = 0;
    /**
     * Non-zero while a buffering episode is open; BUFFERING_END sets it back to zero, and message
     * 20 uses it to split an open episode across report windows.
     */
    long bufferingStartTime = 0;
    long bufferingEndTime = 0;

    /**
     * When true, the first video size change opens a synthetic buffering episode with a 0 percent
     * update, rendering start closes it with 100 percent, and repeated percent events are filtered
     * differently.
     */
    boolean bufferingPercentEnabled = false;
    /**
     * Last percent forwarded by onBufferingPercent; -1 means nothing held, and 100 means "full"
     * was already reported, which blocks repeats.
     */
    int lastBufferingPercent = -1;

    /**
     * Set back to "uninited" by stop and resetState, and returned as is by getServerIp.
     */
    String serverIp = "uninited";

    /**
     * Set only by release; checkPrepareTimeout returns at once when it is true.
     */
    private boolean released = false;

    /**
     * The engine built once by createPlayer in the constructor; every public call goes to it,
     * unwrapping TextureMediaPlayer where an ijk-only method is needed.
     */
    private IMediaPlayer mediaPlayer;
    private Context context;
    /**
     * Options map shared with the caller; createPlayer writes defaults straight into this same
     * object, and later reads of timeouts and "live-streaming" come from it.
     */
    UMediaProfile profile;
    /**
     * Bound to handlerThread's looper, so the timeout checks and reports run on that thread rather
     * than the caller's; its message codes are 2, 3, 20 and 21.
     */
    Handler handler;
    private HandlerThread handlerThread;

    /**
     * A video size change counts as frame arrival: it emits READ_FRAME, opens a synthetic
     * buffering episode in percent mode, forwards the size, and finally stamps
     * lastFrameReceivedTime so the read-frame watchdog stops on its next check.
     */
    private IMediaPlayer.OnVideoSizeChangedListener internalVideoSizeListener =
            new IMediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                    if (playerStateEventListener != null) {
                        playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.READ_FRAME, 0, null);
                    }
                    if (bufferingPercentEnabled) {
                        if (playerStateEventListener != null) {
                            playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.BUFFERING_START, 0, null);
                        }
                        if (bufferingUpdateListener != null) {
                            bufferingUpdateListener.onBufferingUpdate(UMediaPlayer.this, 0);
                        }
                    }
                    if (videoSizeChangedListener != null) {
                        videoSizeChangedListener.onVideoSizeChanged(UMediaPlayer.this, width, height, sar_num, sar_den);
                    }
                    lastFrameReceivedTime.set(System.currentTimeMillis());
                }
            };

    /**
     * Sets prepared first, so a prepare check already running on the worker thread bails out, then
     * emits READ_FRAME, calls the caller's onPrepared, and last emits PREPARED, which sends the
     * prepare report and starts the periodic buffering reports.
     */
    private IMediaPlayer.OnPreparedListener internalPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            prepared.set(true);
            if (playerStateEventListener != null) {
                playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.READ_FRAME, 0, null);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(UMediaPlayer.this);
            }
            if (playerStateEventListener != null) {
                playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.PREPARED, 0, 0);
            }
        }
    };

    /**
     * The COMPLETED state goes out before the caller's completion listener runs.
     */
    private IMediaPlayer.OnCompletionListener internalCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (playerStateEventListener != null) {
                playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.COMPLETED, 0, null);
            }
            if (completionListener != null) {
                completionListener.onCompletion(UMediaPlayer.this);
            }
        }
    };

    /**
     * Converts engine info codes into UPlayerStateListener info and state events, then hands the
     * raw code to the caller's info listener, whose return value becomes the result; false when no
     * listener is set.
     */
    private IMediaPlayer.OnInfoListener internalInfoListener = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                // Rendering start reports a frame and cancels any pending read-frame check
                // (message 3), but only when the handler exists.
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (handler != null && playerStateEventListener != null) {
                        playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.READ_FRAME, extra, 0);
                        handler.removeMessages(3);
                    }
                    // In percent mode this closes the synthetic buffering episode opened by the
                    // first video size change, so its time is added to bufferingDuration and a 100
                    // percent update is sent.
                    if (bufferingPercentEnabled) {
                        if (handler != null && playerStateEventListener != null) {
                            playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.BUFFERING_END, extra, 0);
                        }
                        if (bufferingUpdateListener != null) {
                            bufferingUpdateListener.onBufferingUpdate(UMediaPlayer.this, 100);
                        }
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (playerStateEventListener != null) {
                        playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.BUFFERING_START, extra, 0);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (playerStateEventListener != null) {
                        playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.BUFFERING_END, extra, 0);
                    }
                    break;
                // The end-of-video code is reported as COMPLETED to the state listener only; the
                // caller's completion listener is not called here.
                case UMediaCode.MEDIA_INFO_VIDEO_END:
                    if (playerStateEventListener != null) {
                        playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.COMPLETED, 0, 0);
                    }
                    break;
                default:
                    break;
            }
            // Sent for every info code, including the ones handled above, so rendering start
            // yields READ_FRAME twice.
            if (handler != null && playerStateEventListener != null) {
                playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.READ_FRAME, extra, 0);
            }
            if (infoListener != null) {
                return infoListener.onInfo(UMediaPlayer.this, what, extra);
            }
            return false;
        }
    };

    /**
     * The engine's what code goes out as the extra value and its extra code as the object; with no
     * caller listener the error is reported as handled by returning true.
     */
    private IMediaPlayer.OnErrorListener internalErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (playerStateEventListener != null) {
                playerStateEventListener.onPlayerError(UPlayerStateListener.Error.ERROR, what, extra);
            }
            if (errorListener != null) {
                return errorListener.onError(UMediaPlayer.this, what, extra);
            }
            return true;
        }
    };

    /**
     * Forwards each raw buffering update both as a BUFFERING_UPDATE info event and to the caller's
     * listener, without filtering.
     */
    private IMediaPlayer.OnBufferingUpdateListener internalBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {

            if (playerStateEventListener != null) {
                playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.BUFFERING_UPDATE, 0, percent);
            }

            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(UMediaPlayer.this, percent);
            }
        }

        // Drops repeated 100s. Trace with percent mode off: 50 clears the held value, is sent, and
        // is held; 100 is sent and held; a second 100 is dropped; a later 30 is also dropped by
        // the first check, since 100 is held. With percent mode on, that 30 clears the held value
        // and is sent.
        @Override
        public void onBufferingPercent(IMediaPlayer mp, int percent) {
            if (!bufferingPercentEnabled && lastBufferingPercent == 100) {
                return;
            }
            if (percent < 100) {
                lastBufferingPercent = -1;
            }
            if (lastBufferingPercent == 100) {
                return;
            }
            // Sent to the state listener before the caller's listener, and the value is then held
            // for the next comparison.
            if (playerStateEventListener != null) {
                playerStateEventListener.onPlayerInfo(UPlayerStateListener.Info.BUFFERING_PERCENT, 0, percent);
            }
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingPercent(UMediaPlayer.this, percent);
            }
            if (percent >= 0 || percent <= 100) {
                lastBufferingPercent = percent;
            }
        }
    };

    /**
     * The caller is told first; the finish time is stamped only when the seek was started through
     * seekTo.
     */
    private IMediaPlayer.OnSeekCompleteListener internalSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(UMediaPlayer.this);
            }
            if (seekStartTime.get() > 0) {
                seekFinishTime.set(System.currentTimeMillis());
            }
        }
    };

    /**
     * A null answer, or no listener at all, becomes an empty string, so the engine always receives
     * a non-null URL.
     */
    private IjkMediaPlayer.OnControlMessageListener internalControlMessageListener = new IjkMediaPlayer.OnControlMessageListener() {
        @Override
        public String onControlResolveSegmentUrl(int segment) {
            String url = null;
            if (controlMessageListener != null) {
                url = controlMessageListener.onControlResolveSegmentUrl(segment);
            }
            if (url == null) {
                url = "";
            }
            return url;
        }
    };

    /**
     * Returns null when no caller listener is set.
     */
    private IjkMediaPlayer.OnMediaCodecSelectListener internalMediaCodecSelectListener = new IjkMediaPlayer.OnMediaCodecSelectListener() {
        @Override
        public String onMediaCodecSelect(IMediaPlayer mp, String mimeType, int profile, int level) {
            if (mediaCodecSelectListener != null) {
                return mediaCodecSelectListener.onMediaCodecSelect(UMediaPlayer.this, mimeType, profile, level);
            }
            return null;
        }
    };

    /**
     * Returns false when no caller listener is set.
     */
    private IjkMediaPlayer.OnNativeInvokeListener internalNativeInvokeListener = new IjkMediaPlayer.OnNativeInvokeListener() {
        @Override
        public boolean onNativeInvoke(int what, Bundle args) {
            if (nativeInvokeListener != null) {
                return nativeInvokeListener.onNativeInvoke(what, args);
            }
            return false;
        }
    };

    // Tracks prepare and buffering statistics before forwarding events to the user's listener
    UPlayerStateListener playerStateEventListener = new UPlayerStateListener() {
        // Records prepare timing and arms the related timers before passing the state to the
        // caller's listener, so the caller sees the fields already updated.
        @Override
        public void onPlayerStateChanged(UPlayerStateListener.State state, int extra, Object object) {
            switch (state) {
                // Posts message 2 with no delay; checkPrepareTimeout then reposts itself every
                // prepareCheckInterval until the player is prepared, released or has made
                // progress.
                case PREPARING:
                    prepareBeginTime = System.currentTimeMillis();
                    sendPrepareCheck(0L);
                    break;
                // Removing message 21 before sending keeps at most one prepare report pending, and
                // sendStatisticsReport restarts the 60 s cycle rather than adding a second one.
                case PREPARED:
                    prepareEndTime = System.currentTimeMillis();
                    if (handler != null) {
                        handler.removeMessages(21);
                        handler.sendEmptyMessage(21);
                    }
                    if (handler != null) {
                        sendStatisticsReport(statisticsInterval);
                    }
                    break;
                default:
                    break;
            }
            if (playerStateListener != null) {
                playerStateListener.onPlayerStateChanged(state, extra, object);
            }
        }

        @Override
        public void onPlayerInfo(UPlayerStateListener.Info info, int extra, Object object) {
            switch (info) {
                // Each start counts as one episode; if prepare progress was recorded after prepare
                // began, the read-frame watchdog is started at once.
                case BUFFERING_START:
                    bufferingCount++;
                    bufferingStartTime = System.currentTimeMillis();
                    if (lastPrepareProgressTime.get() > prepareStartTime.get()) {
                        sendReadFrameCheck(0L);
                    }
                    break;
                case BUFFERING_END:
                    // The elapsed time is added to the window total, with a zero or negative
                    // difference adding nothing, and the start time is zeroed so message 20 sees
                    // no open episode.
                    bufferingEndTime = System.currentTimeMillis();
                    long bufferingTime = bufferingEndTime - bufferingStartTime;
                    bufferingDuration += bufferingTime <= 0 ? 0 : bufferingTime;
                    bufferingEndTime = 0;
                    bufferingStartTime = 0;
                    break;
                default:
                    break;
            }
            if (playerStateListener != null) {
                playerStateListener.onPlayerInfo(info, extra, object);
            }
        }

        // Errors are only forwarded; they do not change any statistics.
        @Override
        public void onPlayerError(UPlayerStateListener.Error error, int extra, Object object) {
            if (playerStateListener != null) {
                playerStateListener.onPlayerError(error, extra, object);
            }
        }
    };


    /**
     * Runs on handlerThread. It returns false for every message, so the Handler's own
     * handleMessage also gets the message.
     */
    private class WorkHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Message 2 comes from sendPrepareCheck.
                    checkPrepareTimeout();
                    break;
                case 3:
                    // Message 3 comes from sendReadFrameCheck.
                    checkReadFrameTimeout();
                    break;
                // Periodic report. An episode still open is counted and closed into this window,
                // then restarted at "now" so the rest goes to the next window; for example,
                // buffering since 50 s into a 60 s window adds 10000 ms.
                case 20:
                    if (bufferingStartTime != 0) {
                        bufferingCount += 1;
                        bufferingDuration += System.currentTimeMillis() - bufferingStartTime;
                        bufferingStartTime = System.currentTimeMillis();
                    }
                    // Totals take the window values before they are zeroed below.
                    totalBufferingCount += bufferingCount;
                    totalBufferingDuration += bufferingDuration;
                    // The report and the zeroing happen only when both the engine and the context
                    // exist; otherwise this window's counts carry over into the next one. Numbers
                    // are sent as strings.
                    if (mediaPlayer != null && context != null) {
                        DataModelHttpApi dataModelHttpApi = DataModelHttpApi.getInstance();
                        Utils.isHoneycombTablet(context);
                        dataModelHttpApi.reportStep20(mediaPlayer.getDataSource(), bufferingCount + "", bufferingDuration + "", "0", mediaPlayer.getDuration() + "",
                                Utils.getPackageName(context), Utils.deviceID(context),
                                2, DataModelHttpApi.network(context),
                                "2.3.0");
                        bufferingDuration = 0;
                        bufferingCount = 0;
                    }
                    // Reposting itself makes the report repeat every statisticsInterval until
                    // release removes message 20 and stops the thread.
                    sendStatisticsReport(statisticsInterval);
                    break;
                case 21:
                    // One-time prepare report: buffering duration is sent as "0" and the prepare
                    // time is prepareEndTime minus prepareBeginTime, e.g. 1850 - 1000 = "850".
                    if (mediaPlayer != null && context != null) {
                        DataModelHttpApi dataModelHttpApi = DataModelHttpApi.getInstance();
                        Utils.isHoneycombTablet(context);
                        dataModelHttpApi.reportStep20(mediaPlayer.getDataSource(), bufferingCount + "", "0", prepareEndTime - prepareBeginTime + "", mediaPlayer.getDuration() + "",
                                Utils.getPackageName(context), Utils.deviceID(context),
                                2, DataModelHttpApi.network(context),
                                "2.3.0");
                    }
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Uses a new empty profile, so every option takes the defaults from createPlayer.
     */
    public UMediaPlayer(Context context) {
        this(context, new UMediaProfile());
    }

    /**
     * The worker thread and handler are created before the engine so the timers have somewhere to
     * post from the first callback on. The internal listeners are installed next, and the ijk-only
     * listeners are attached either to a bare IjkMediaPlayer or to the one inside a
     * TextureMediaPlayer; the platform player gets none of them.
     */
    public UMediaPlayer(Context context, UMediaProfile profile) {
        this.released = false;
        // The millisecond suffix gives each instance's thread its own name; priority 0 is the
        // default thread priority.
        handlerThread = new HandlerThread(TAG + ":Handle:" + System.currentTimeMillis(), 0);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), new WorkHandler());
        this.context = context;
        this.profile = profile;
        this.mediaPlayer = createPlayer(this.profile);
        this.mediaPlayer.setOnBufferingUpdateListener(this.internalBufferingUpdateListener);
        this.mediaPlayer.setOnCompletionListener(this.internalCompletionListener);
        this.mediaPlayer.setOnVideoSizeChangedListener(this.internalVideoSizeListener);
        this.mediaPlayer.setOnErrorListener(this.internalErrorListener);
        this.mediaPlayer.setOnSeekCompleteListener(this.internalSeekCompleteListener);
        this.mediaPlayer.setOnInfoListener(this.internalInfoListener);
        this.mediaPlayer.setOnPreparedListener(this.internalPreparedListener);
        // Control-message listener: set on the ijk engine directly, or on the ijk engine inside
        // the texture wrapper.
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) this.mediaPlayer).setOnControlMessageListener(this.internalControlMessageListener);
            } else if ((this.mediaPlayer instanceof TextureMediaPlayer)) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    ((IjkMediaPlayer) mediaPlayer).setOnControlMessageListener(this.internalControlMessageListener);
                }
            }
        }
        // Codec-select listener, attached by the same unwrap rule.
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) this.mediaPlayer).setOnMediaCodecSelectListener(this.internalMediaCodecSelectListener);
            } else if ((this.mediaPlayer instanceof TextureMediaPlayer)) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    ((IjkMediaPlayer) mediaPlayer).setOnMediaCodecSelectListener(this.internalMediaCodecSelectListener);
                }
            }
        }
        // Native-invoke listener, attached by the same unwrap rule.
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) this.mediaPlayer).setOnNativeInvokeListener(this.internalNativeInvokeListener);
            } else if ((this.mediaPlayer instanceof TextureMediaPlayer)) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    ((IjkMediaPlayer) mediaPlayer).setOnNativeInvokeListener(this.internalNativeInvokeListener);
                }
            }
        }
    }

    /**
     * Fills every absent profile key with a default (live and on-demand defaults differ), forces a
     * few keys whatever the caller set, logs the final options, builds the engine, pushes the
     * options into it when it is ijk, and wraps the result in a TextureMediaPlayer when texture
     * rendering is on.
     */
    private IMediaPlayer createPlayer(UMediaProfile profile) {
        IMediaPlayer mediaPlayer = null;
        // Value 1 selects the platform player, and any other value, including the default 2,
        // selects ijk; live streaming resets it to 2 below.
        int plyaerName = profile.getInteger("player-name", 2);
        L.d(TAG, TAG + " createPlayer = " + PlayerTypeNames.getPlayerName(this.context, plyaerName) + toString());
        // Live defaults, applied only to keys the caller left unset: 10000 ms timeouts, a
        // 5242880-byte (5 MiB) buffer, 2000 ms max cached duration, and the drop-frame keys.
        if (profile.getInteger("live-streaming", 0) == 1) {
            if (!profile.containsKey("prepare-timeout")) {
                profile.setInteger("prepare-timeout", 10000);
            }
            if (!profile.containsKey("read-frame-timeout")) {
                profile.setInteger("read-frame-timeout", 10000);
            }
            if (!profile.containsKey("max-buffer-size")) {
                profile.setInteger("max-buffer-size", 5242880);
            }
            if (!profile.containsKey("min-frames")) {
                profile.setInteger("min-frames", 5000);
            }
            if (!profile.containsKey("skip_loop_filter")) {
                profile.setInteger("skip_loop_filter", 0);
            }
            if (!profile.containsKey("max-cached-duration")) {
                profile.setInteger("max-cached-duration", 2000);
            }
            if (!profile.containsKey("probesize")) {
                profile.setInteger("probesize", 500000);
            }
            if (!profile.containsKey("max-reconnect-count")) {
                profile.setInteger("max-reconnect-count", 5);
            }
            if (!profile.containsKey("check-drop-frame-interval")) {
                profile.setInteger("check-drop-frame-interval", 30000);
            }
            if (!profile.containsKey("drop-frame-mode")) {
                profile.setInteger("drop-frame-mode", 1);
            }
            // Live streaming always uses the ijk player
            plyaerName = 2;
        } else {
            // On-demand defaults: 15000 ms timeouts, a 15728640-byte (15 MiB) buffer, and max
            // cached duration 0. The skip-loop-filter and drop-frame keys are not filled here, so
            // the setOption fallbacks below supply them.
            if (!profile.containsKey("prepare-timeout")) {
                profile.setInteger("prepare-timeout", 15000);
            }
            if (!profile.containsKey("read-frame-timeout")) {
                profile.setInteger("read-frame-timeout", 15000);
            }
            if (!profile.containsKey("max-buffer-size")) {
                profile.setInteger("max-buffer-size", 15728640);
            }
            if (!profile.containsKey("min-frames")) {
                profile.setInteger("min-frames", 5000);
            }
            if (!profile.containsKey("max-cached-duration")) {
                profile.setInteger("max-cached-duration", 0);
            }
            if (!profile.containsKey("probesize")) {
                profile.setInteger("probesize", 500000);
            }
            if (!profile.containsKey("max-reconnect-count")) {
                profile.setInteger("max-reconnect-count", 5);
            }
        }
        // These defaults apply to both live and on-demand profiles.
        if (!profile.containsKey("is-music-player")) {
            profile.setInteger("is-music-player", 0);
        }
        if (!profile.containsKey("enable-network-recovery-reconnect")) {
            profile.setInteger("enable-network-recovery-reconnect", 0);
        }

        if (!profile.containsKey("soundtouch")) {
            profile.setInteger("soundtouch", 1);
        }
        // Texture rendering is the default only when the caller gave neither render key.
        if (!profile.containsKey("render-texture") && !profile.containsKey("render-surface")) {
            profile.setInteger("render-texture", 1);
        }
        // Overwritten on every call, so caller values for these two keys are replaced with 1.
        profile.setInteger("min-prepare-timeout-reconnect-interval", 1);
        profile.setInteger("min-read-frame-timeout-reconnect-interval", 1);
        if (Build.VERSION.SDK_INT >= 14) {
            // Texture rendering is forced on API 14 and above
            profile.setInteger("render-texture", 1);
            // With render-texture forced to 1 just above, the check at the end always wraps the
            // engine in a TextureMediaPlayer on these API levels.
            profile.setInteger("render-surface", 0);
        }
        // An empty result means no header option is passed to the engine.
        String headers = profile.getString("headers", "");
        // The log lists every option, including the defaults just filled in.
        Set<Map.Entry<String, Object>> entries = profile.getMap().entrySet();
        L.d(TAG, "mobile config {\n" +
                "brand: " + Utils.getDeviceBrand() + "_" + Utils.getDeviceModel() + "\n" +
                "android sdk: " + Utils.getAndroidSDKVersionInt() + "\n" +
                "sdk: " + "2.3.0" + "}\n");
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            Object value = entry.getValue();
            L.d(TAG, TAG + " option = " + key + " = " + value);
        }
        L.d(TAG, TAG + " option-----------------------------------------------------------");
        // The platform player gets none of the profile options below; only the ijk engine is
        // configured from the profile.
        if (plyaerName == 1) {
            mediaPlayer = new AndroidMediaPlayer();
        } else {
            IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
            mediaPlayer = ijkMediaPlayer;
            // A static call, so the native log level is set for the whole process, not just this
            // engine.
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_WARN);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", profile.getInteger("skip_loop_filter", 0));
            // A caller-given overlay format is used as is; otherwise the SDL_FCC_RV32 constant is
            // used.
            String em = profile.getString("overlay-format", "");
            if (!TextUtils.isEmpty(em)) {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", em);
            } else {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            }
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", profile.getInteger("framedrop", 1));
            // The rotate and resolution-change options are only passed when some hardware decoding
            // key is 1.
            if (profile.getInteger("mediacodec", 0) == 1 || profile.getInteger("mediacodec-hevc", 0) == 1) {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", profile.getInteger("mediacodec-auto-rotate", 0));
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", profile.getInteger("mediacodec-handle-resolution-change", 0));
            }
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", profile.getInteger("mediacodec", 0));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", profile.getInteger("mediacodec-hevc", 0));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", profile.getInteger("opensles", 0));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "using-mediadatasource", profile.getInteger("using-mediadatasource", 0));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", profile.getInteger("start-on-prepared", 1));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", profile.getInteger("packet-buffering", 1));
            // Both profile branches above already filled this key, so the value used is 5 MiB for
            // live and 15 MiB for on-demand unless the caller set one.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", profile.getInteger("max-buffer-size", 2 * 1024 * 1024));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "first-high-water-mark-ms", profile.getInteger("first-high-water-mark-ms", 100));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "next-high-water-mark-ms", profile.getInteger("next-high-water-mark-ms", 1000));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "last-high-water-mark-ms", profile.getInteger("last-high-water-mark-ms", 5000));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", profile.getInteger("min-frames", 5000));
            // Live profiles default this to 2000; on-demand ones to 0.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-cached-duration", profile.getInteger("max-cached-duration", 0));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "check-drop-frame-interval", profile.getInteger("check-drop-frame-interval", 30000));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "drop-frame-mode", profile.getInteger("drop-frame-mode", 1));
            // Probe size belongs to the format category, not the player category.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", profile.getInteger("probesize", 500000));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", profile.getInteger("soundtouch", 1));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", profile.getInteger("enable-accurate-seek", 0));
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", profile.getInteger("dns_cache_clear", 1));
            // Trimming is only used for the emptiness test; the untrimmed string is what gets
            // passed on.
            if (!TextUtils.isEmpty(headers.trim())) {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers", headers);
            }
        }
        // Either key set to 1 makes the wrapper, which is why the ijk-only methods below unwrap
        // TextureMediaPlayer.
        if (profile.getInteger("enable-detached-surface-texture", 0) == 1
                || profile.getInteger("render-texture", 0) == 1) {
            return new TextureMediaPlayer(mediaPlayer);
        }
        return mediaPlayer;
    }


    /**
     * Forwarded unchanged to the engine or wrapper.
     */
    public void setDisplay(SurfaceHolder sh) {
        this.mediaPlayer.setDisplay(sh);
    }

    public void setSurface(Surface surface) {
        this.mediaPlayer.setSurface(surface);
    }

    /**
     * Every data source setter clears all statistics and timer stamps before passing the source
     * on.
     */
    public void setDataSource(Context context, Uri uri) {
        resetState();
        this.mediaPlayer.setDataSource(context, uri);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        resetState();
        this.mediaPlayer.setDataSource(context, uri, headers);
    }

    public void setDataSource(String path) {
        resetState();
        this.mediaPlayer.setDataSource(path);
    }

    public void setDataSource(String path, Map<String, String> headers) {
        resetState();
        // A TextureMediaPlayer is unwrapped to reach the IjkMediaPlayer. With AndroidMediaPlayer
        // only the state is reset.
        if (this.mediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) this.mediaPlayer).setDataSource(path, headers);
        } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
            IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
            if (mediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) mediaPlayer).setDataSource(path, headers);
            }
        }
    }

    public void setDataSource(FileDescriptor fd) {
        resetState();
        this.mediaPlayer.setDataSource(fd);
    }

    public void setDataSource(IMediaDataSource mediaDataSource) {
        resetState();
        this.mediaPlayer.setDataSource(mediaDataSource);
    }

    /**
     * Reads back whatever source the engine holds.
     */
    public String getDataSource() {
        return this.mediaPlayer.getDataSource();
    }

    /**
     * START is emitted after the engine call returns.
     */
    public void start() {
        this.mediaPlayer.start();
        if (this.playerStateEventListener != null) {
            this.playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.START, 0, 0);
        }
    }

    /**
     * Emits STOP and clears serverIp to "uninited".
     */
    public void stop() {
        this.mediaPlayer.stop();
        if (this.playerStateEventListener != null) {
            this.playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.STOP, 0, 0);
        }
        serverIp = "uninited";
    }

    /**
     * PAUSE is emitted after the engine call.
     */
    public void pause() {
        this.mediaPlayer.pause();
        if (this.playerStateEventListener != null) {
            this.playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.PAUSE, 0, 0);
        }
    }

    /**
     * Passed to the engine unchanged.
     */
    @Deprecated
    public void setWakeMode(Context context, int mode) {
        this.mediaPlayer.setWakeMode(context, mode);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        this.mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    public ITrackInfo[] getTrackInfo() {
        return this.mediaPlayer.getTrackInfo();
    }

    /**
     * Only a bare IjkMediaPlayer is queried; a TextureMediaPlayer is not unwrapped here, so a
     * wrapped engine gives -1.
     */
    public int getSelectedTrack(int trackType) {
        if (this.mediaPlayer instanceof IjkMediaPlayer) {
            return ((IjkMediaPlayer) this.mediaPlayer).getSelectedTrack(trackType);
        }
        return -1;
    }

    /**
     * Unwraps a TextureMediaPlayer to reach the ijk engine; on the platform player this does
     * nothing.
     */
    public void selectTrack(int track) {
        if (this.mediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) this.mediaPlayer).selectTrack(track);
        } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
            IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
            if (mediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) mediaPlayer).selectTrack(track);
            }
        }
    }

    public long getDuration() {
        return this.mediaPlayer.getDuration();
    }

    /**
     * Like getSelectedTrack, only a bare IjkMediaPlayer is reached; other engines ignore the call.
     */
    public void deselectTrack(int trackType) {
        if (this.mediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) this.mediaPlayer).deselectTrack(trackType);
        }
    }

    public int getVideoHeight() {
        return this.mediaPlayer.getVideoHeight();
    }

    public int getVideoWidth() {
        return this.mediaPlayer.getVideoWidth();
    }

    public int getVideoSarNum() {
        return this.mediaPlayer.getVideoSarNum();
    }

    public int getVideoSarDen() {
        return this.mediaPlayer.getVideoSarDen();
    }

    public boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    /**
     * The seek stamps are set even for live streams, where the engine is not asked to seek, so
     * seekFinishTime stays 0 unless the engine reports a completion.
     */
    public void seekTo(long msec) {
        seekFinishTime.set(0);
        seekStartTime.set(System.currentTimeMillis());
        if (profile.getInteger("live-streaming", 0) == 0) {
            this.mediaPlayer.seekTo(msec);
        }
    }

    public long getCurrentPosition() {
        return this.mediaPlayer.getCurrentPosition();
    }

    public Bitmap getCurrentVideoBitmap() {
        return this.mediaPlayer.getCurrentVideoBitmap();
    }

    public Bitmap getCurrentVideoBitmap(int requestWidth, int requestHeight) {
        return this.mediaPlayer.getCurrentVideoBitmap(requestWidth, requestHeight);
    }

    /**
     * Clears buffering counters, totals, prepare and read-frame stamps and serverIp; listeners and
     * bufferingStartTime are left as they are.
     */
    private void resetState() {
        totalBufferingCount = 0;
        totalBufferingDuration = 0;
        bufferingCount = 0;
        bufferingDuration = 0;
        prepared.set(false);
        prepareStartTime.set(0);
        lastPrepareProgressTime.set(0);
        seekStartTime.set(0);
        seekFinishTime.set(0);
        lastReadFrameTime.set(0);
        lastFrameReceivedTime.set(0);
        serverIp = "uninited";
    }

    /**
     * Sets released first so a prepare check running at the same moment exits. Then it releases
     * the engine, drops the caller listeners, removes all four timer messages and quits the worker
     * looper, using quitSafely on API 18 and above, which lets already-due messages run, and
     * logging any Throwable instead of throwing it.
     */
    public void release() {
        L.d(TAG, "bug-release->" + toString());
        this.released = true;
        this.mediaPlayer.release();
        this.resetListeners();
        try {
            if (handlerThread != null && handler != null) {
                handler.removeMessages(3);
                handler.removeMessages(2);
                handler.removeMessages(21);
                handler.removeMessages(20);
                Looper looper = handlerThread.getLooper();
                if (looper != null) {
                    if (Build.VERSION.SDK_INT >= 18) {
                        looper.quitSafely();
                    } else {
                        looper.quit();
                    }
                }
            }
        } catch (Throwable throwable) {
            L.w(TAG, "released error = " + throwable.toString());
        }
        resetState();
    }

    /**
     * Unlike resetState, this keeps buffering counters, totals and serverIp, and only clears
     * prepare, seek and read-frame state around the engine reset.
     */
    public void reset() {
        prepared.set(false);
        this.mediaPlayer.reset();
        prepareStartTime.set(0);
        lastPrepareProgressTime.set(0);
        seekStartTime.set(0);
        seekFinishTime.set(0);
        lastReadFrameTime.set(0);
        lastFrameReceivedTime.set(0);
    }

    public void setLooping(boolean isLooping) {
        this.mediaPlayer.setLooping(isLooping);
    }

    public boolean isLooping() {
        return this.mediaPlayer.isLooping();
    }

    /**
     * Reaches the ijk engine, bare or wrapped; on the platform player the speed is not changed.
     */
    public void setSpeed(float speed) {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) this.mediaPlayer).setSpeed(speed);
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    ((IjkMediaPlayer) mediaPlayer).setSpeed(speed);
                }
            }
        }
    }

    /**
     * Asks ijk for its speed with 1.0f as the fallback, and returns 1.0f for the platform player.
     */
    public float getSpeed() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getSpeed(1.0f);
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getSpeed(1.0f);
                }
            }
        }
        return 1.0f;
    }

    /**
     * Returns 0 when no ijk engine can be reached.
     */
    public int getVideoDecoder() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getVideoDecoder();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getVideoDecoder();
                }
            }
        }
        return 0;
    }

    /**
     * As with the other ijk statistics getters below, the ijk engine is unwrapped from the texture
     * wrapper when needed, and the result is 0 on the platform player.
     */
    public float getVideoOutputFramesPerSecond() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getVideoOutputFramesPerSecond();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getVideoOutputFramesPerSecond();
                }
            }
        }
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getVideoDecodeFramesPerSecond();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getVideoDecodeFramesPerSecond();
                }
            }
        }
        return 0;
    }

    /**
     * Cached video duration from ijk, or 0 without an ijk engine.
     */
    public long getVideoCachedDuration() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getVideoCachedDuration();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getVideoCachedDuration();
                }
            }
        }
        return 0;
    }

    public long getAudioCachedDuration() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getAudioCachedDuration();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getAudioCachedDuration();
                }
            }
        }
        return 0;
    }

    /**
     * Cached byte and packet counts come from ijk only; 0 otherwise.
     */
    public long getVideoCachedBytes() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getVideoCachedBytes();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getVideoCachedBytes();
                }
            }
        }
        return 0;
    }

    public long getAudioCachedBytes() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getAudioCachedBytes();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getAudioCachedBytes();
                }
            }
        }
        return 0;
    }

    public long getVideoCachedPackets() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getVideoCachedPackets();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getVideoCachedPackets();
                }
            }
        }
        return 0;
    }

    public long getAudioCachedPackets() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getAudioCachedPackets();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getAudioCachedPackets();
                }
            }
        }
        return 0;
    }

    /**
     * Async buffer statistics from ijk; 0 for the platform player.
     */
    public long getAsyncStatisticBufBackwards() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getAsyncStatisticBufBackwards();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getAsyncStatisticBufBackwards();
                }
            }
        }
        return 0;
    }

    public long getAsyncStatisticBufForwards() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getAsyncStatisticBufForwards();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getAsyncStatisticBufForwards();
                }
            }
        }
        return 0;
    }

    public long getAsyncStatisticBufCapacity() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getAsyncStatisticBufCapacity();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getAsyncStatisticBufCapacity();
                }
            }
        }
        return 0;
    }

    /**
     * Bit rate, TCP speed and seek load duration follow the same unwrap-or-0 rule.
     */
    public long getBitRate() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getBitRate();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getBitRate();
                }
            }
        }
        return 0;
    }

    public long getTcpSpeed() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getTcpSpeed();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getTcpSpeed();
                }
            }
        }
        return 0;
    }

    public long getSeekLoadDuration() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getSeekLoadDuration();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getSeekLoadDuration();
                }
            }
        }
        return 0;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public int getAudioSessionId() {
        return this.mediaPlayer.getAudioSessionId();
    }

    public MediaInfo getMediaInfo() {
        return this.mediaPlayer.getMediaInfo();
    }

    public void setLogEnabled(boolean enable) {
        this.mediaPlayer.setLogEnabled(enable);
    }

    public boolean isPlayable() {
        return this.mediaPlayer.isPlayable();
    }

    /**
     * Returns null when no ijk engine can be reached.
     */
    public Bundle getMediaMeta() {
        if (this.mediaPlayer instanceof IjkMediaPlayer || this.mediaPlayer instanceof TextureMediaPlayer) {
            if (this.mediaPlayer instanceof IjkMediaPlayer) {
                return ((IjkMediaPlayer) this.mediaPlayer).getMediaMeta();
            } else if (this.mediaPlayer instanceof TextureMediaPlayer) {
                IMediaPlayer mediaPlayer = ((TextureMediaPlayer) this.mediaPlayer).getInternalMediaPlayer();
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    return ((IjkMediaPlayer) mediaPlayer).getMediaMeta();
                }
            }
        }
        return null;
    }

    public void setAudioStreamType(int streamType) {
        this.mediaPlayer.setAudioStreamType(streamType);
    }

    public void setKeepInBackground(boolean keepInBackground) {
        this.mediaPlayer.setKeepInBackground(keepInBackground);
    }

    /**
     * PREPARING is emitted before the engine's prepareAsync, so prepareBeginTime is recorded and
     * the immediate prepare check is posted even when prepare completes quickly. The object passed
     * along is the prepareStartTime AtomicLong itself.
     */
    public void prepareAsync() {
        prepared.set(false);
        lastPrepareProgressTime.set(0);
        prepareStartTime.set(System.currentTimeMillis());
        if (playerStateEventListener != null) {
            playerStateEventListener.onPlayerStateChanged(UPlayerStateListener.State.PREPARING, 0, prepareStartTime);
        }
        this.mediaPlayer.prepareAsync();
    }

    /**
     * The ijk-only listener setters only store the listener; the internal forwarders attached in
     * the constructor read it on each callback.
     */
    public void setOnControlMessageListener(OnControlMessageListener listener) {
        this.controlMessageListener = listener;
    }

    public void setOnMediaCodecSelectListener(OnMediaCodecSelectListener listener) {
        this.mediaCodecSelectListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        this.nativeInvokeListener = listener;
    }

    /**
     * Clears every caller listener except nativeInvokeListener and timedTextListener, which keep
     * their values.
     */
    public void resetListeners() {
        this.completionListener = null;
        this.preparedListener = null;
        this.errorListener = null;
        this.infoListener = null;
        this.seekCompleteListener = null;
        this.bufferingUpdateListener = null;
        this.videoSizeChangedListener = null;
        this.mediaCodecSelectListener = null;
        this.controlMessageListener = null;
        this.playerStateListener = null;
    }

    /**
     * The null check returns 0 when no engine is held.
     */
    public long getCurrentVideoPts() {
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getCurrentVideoPts();
        }
        return 0;
    }

    public long getCurrentAudioPts() {
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getCurrentAudioPts();
        }
        return 0;
    }

    /**
     * Listeners can be set at any time; each callback reads the current field, so a change takes
     * effect on the next event.
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.videoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    /**
     * The state listener gets events after the timing fields have been updated.
     */
    public void setOnPlayerStateListener(UPlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
        this.timedTextListener = listener;
    }

    /**
     * Returns the outermost engine object, which may be the TextureMediaPlayer wrapper rather than
     * the ijk or platform player inside it.
     */
    public IMediaPlayer getInternalMediaPlayer() {
        return this.mediaPlayer;
    }

    /**
     * The what codes and Bundle argument keys for native invoke callbacks; the listener's boolean
     * result is passed back unchanged to the ijk engine.
     */
    public static interface OnNativeInvokeListener {

        int CTRL_WILL_TCP_OPEN = 0x20001;
        int CTRL_DID_TCP_OPEN = 0x20002;
        int CTRL_WILL_HTTP_OPEN = 0x20003;
        int CTRL_WILL_LIVE_OPEN = 0x20005;
        int CTRL_WILL_CONCAT_RESOLVE_SEGMENT = 0x20007;

        int EVENT_WILL_HTTP_OPEN = 0x1;
        int EVENT_DID_HTTP_OPEN = 0x2;
        int EVENT_WILL_HTTP_SEEK = 0x3;
        int EVENT_DID_HTTP_SEEK = 0x4;

        String ARG_URL = "url";

        String ARG_FAMILIY = "family";
        String ARG_IP = "ip";
        String ARG_PORT = "port";
        String ARG_FD = "fd";

        String ARG_SEGMENT_INDEX = "segment_index";
        String ARG_RETRY_COUNTER = "retry_counter";

        String ARG_ERROR = "error";
        String ARG_HTTP_CODE = "http_code";
        String ARG_OFFSET = "offset";

        boolean onNativeInvoke(int what, Bundle args);
    }

    /**
     * Returns the URL for a segment index; a null result is turned into an empty string before it
     * reaches the engine.
     */
    public static interface OnControlMessageListener {
        String onControlResolveSegmentUrl(int segment);
    }

    /**
     * Returns a codec name for the given mime type, profile and level; null is passed through
     * unchanged.
     */
    public static interface OnMediaCodecSelectListener {
        String onMediaCodecSelect(UMediaPlayer mp, String mimeType, int profile, int level);
    }

    /**
     * onBufferingUpdate gets every raw update, while onBufferingPercent gets the filtered percent
     * stream with repeated 100s removed.
     */
    public static interface OnBufferingUpdateListener {
        void onBufferingUpdate(UMediaPlayer mp, int percent);

        void onBufferingPercent(UMediaPlayer mp, int percent);
    }

    public static interface OnCompletionListener {
        void onCompletion(UMediaPlayer mp);
    }

    /**
     * The return value becomes the engine's error result.
     */
    public static interface OnErrorListener {
        boolean onError(UMediaPlayer mp, int what, int extra);
    }

    public static interface OnInfoListener {
        boolean onInfo(UMediaPlayer mp, int what, int extra);
    }

    public static interface OnPreparedListener {
        void onPrepared(UMediaPlayer mp);
    }

    public static interface OnSeekCompleteListener {
        void onSeekComplete(UMediaPlayer mp);
    }

    public static interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(UMediaPlayer mp, int width, int height,
                                int sar_num, int sar_den);
    }

    public static interface OnTimedTextListener {
        void onTimedText(UMediaPlayer mp, IjkTimedText text);
    }

    /**
     * Removing message 20 before posting keeps at most one report pending, so repeated calls
     * reschedule rather than multiply.
     */
    private void sendStatisticsReport(int delayMillis) {
        if (handler != null) {
            handler.removeMessages(20);
            handler.sendEmptyMessageDelayed(20, delayMillis);
        }
    }

    /**
     * Same single-pending rule for message 2; a delay of 0 runs the check on the worker thread as
     * soon as possible.
     */
    private void sendPrepareCheck(long delayMillis) {
        if (this.handler != null) {
            this.handler.removeMessages(2);
            this.handler.sendEmptyMessageDelayed(2, delayMillis);
        }
    }

    /**
     * Trace: prepare starts at 0 with prepare-timeout 15000. A check at 15050 sees 15050 > 15000,
     * dispatches PREPARE_TIMEOUT with code -10006, moves the window start to 15050 and checks
     * again in 50 ms. Before the timeout, progress recorded after the window start ends the
     * checks; otherwise the check is reposted every 50 ms.
     */
    private void checkPrepareTimeout() {
        if (profile == null || prepared.get() || released) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 10000 is used only if the key is missing, which createPlayer normally prevents.
        int prepareTimeout = profile.getInteger("prepare-timeout", 10000);
        boolean prepareTimeoutFlag = currentTime > prepareStartTime.get() + prepareTimeout;
        if (prepareTimeoutFlag && !prepared.get()) {
            if (playerStateEventListener != null) {
                try {
                    // The error goes through PlayerEventDispatcher with playerStateEventListener
                    // as its target, and from there to the caller; any Throwable is logged so the
                    // worker thread keeps running.
                    PlayerErrorEvent playerErrorEvent = new PlayerErrorEvent(playerStateEventListener,
                            UPlayerStateListener.Error.PREPARE_TIMEOUT, -10006, 0);
                    PlayerEventDispatcher.getInstance().dispatch(playerErrorEvent);
                } catch (Throwable throwable) {
                    L.e(TAG, throwable.toString());
                }
            }
            // Restarting the window makes the next timeout need another full prepare-timeout,
            // rather than firing on every 50 ms check.
            prepareStartTime.set(System.currentTimeMillis());
            this.sendPrepareCheck(prepareCheckInterval);
        } else if (lastPrepareProgressTime.get() > prepareStartTime.get()) {
            if (handler != null) {
                handler.removeMessages(prepareCheckInterval);
            }
        } else if (!prepared.get()) {
            sendPrepareCheck(prepareCheckInterval);
        }
    }

    /**
     * Keeps at most one read-frame check (message 3) pending; package-private so other code in the
     * package can arm it too.
     */
    final void sendReadFrameCheck(long delayMillis) {
        if (this.handler != null) {
            this.handler.removeMessages(3);
            this.handler.sendEmptyMessageDelayed(3, delayMillis);
        }
    }

    /**
     * Trace: window base 100000, read-frame-timeout 15000, check at 115100. While playing,
     * READ_FRAME_TIMEOUT is dispatched with code -10007, the base moves to 115100 and the check
     * repeats in 100 ms. When not playing, only the base moves. Before the timeout, a frame
     * received after the base stops the checks, a playing engine reposts the check, and a stopped
     * one just moves the base without reposting.
     */
    private void checkReadFrameTimeout() {
        if (profile == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        int readFrameTimeout = profile.getInteger("read-frame-timeout", 10000);
        boolean readFrameTimeoutFlag = currentTime > lastReadFrameTime.get() + readFrameTimeout;
        if (readFrameTimeoutFlag) {
            if (isPlaying()) {
                if (playerStateEventListener != null) {
                    try {
                        PlayerErrorEvent playerErrorEvent = new PlayerErrorEvent(playerStateEventListener,
                                UPlayerStateListener.Error.READ_FRAME_TIMEOUT, -10007, 0);
                        PlayerEventDispatcher.getInstance().dispatch(playerErrorEvent);
                    } catch (Throwable throwable) {
                        L.e(TAG, throwable.toString());
                    }
                }
                // Both branches move the window base, so the next timeout needs another full
                // read-frame-timeout.
                lastReadFrameTime.set(System.currentTimeMillis());
                this.sendReadFrameCheck(readFrameCheckInterval);
            } else {
                lastReadFrameTime.set(System.currentTimeMillis());
                this.sendReadFrameCheck(readFrameCheckInterval);
            }
        } else if (lastFrameReceivedTime.get() > lastReadFrameTime.get()) {
            if (handler != null) {
                handler.removeMessages(3);
            }
        } else if (isPlaying()) {
            sendReadFrameCheck(readFrameCheckInterval);
        } else {
            // No repost here: the watchdog stays idle until sendReadFrameCheck is called again.
            lastReadFrameTime.set(System.currentTimeMillis());
        }
    }

    /**
     * Both log helpers go straight to LoggerManager; only the file listing needs this instance's
     * context.
     */
    public String getCacheLogPath() {
        return LoggerManager.getCacheLogPath();
    }

    public File[] listCacheLogFiles() {
        return LoggerManager.listCacheLogFiles(context);
    }

    /**
     * Returns the stored value, which stop and resetState set back to "uninited".
     */
    public String getServerIp() {
        return serverIp;
    }
}
