// Stand-in for ijkplayer (native, not served here): the ijk player on the stand-in core; options are kept,
// and the statistics of a demuxer and decoder it does not have read 0.
package merge.tv.danmaku.ijk.media.player;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int IJK_LOG_WARN = 5;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int SDL_FCC_RV32 = 0x32335652;

    private static int logLevel = IJK_LOG_WARN;

    private final Map<String, Object> options = new HashMap<>();
    private float speed = 1.0f;
    private OnControlMessageListener onControlMessageListener;
    private OnMediaCodecSelectListener onMediaCodecSelectListener;
    private OnNativeInvokeListener onNativeInvokeListener;

    /**
     * Only records the level in a static field; the real method is native and sets the player
     * core's log level.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Only kept in a map under "category:name", a repeat replacing the earlier value; the real
     * player hands options to its native core.
     */
    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(String path, Map<String, String> headers) {
        setSource(path, headers, null, null);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    /** No tracks are demuxed. */
    public int getSelectedTrack(int trackType) {
        return -1;
    }

    public void selectTrack(int track) {
    }

    public void deselectTrack(int track) {
    }

    /**
     * Always null here, rather than the real player's stream metadata.
     */
    public Bundle getMediaMeta() {
        return null;
    }

    public int getVideoDecoder() {
        return 0;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0;
    }

    public long getVideoCachedDuration() {
        return 0;
    }

    public long getAudioCachedDuration() {
        return 0;
    }

    public long getVideoCachedBytes() {
        return 0;
    }

    public long getAudioCachedBytes() {
        return 0;
    }

    public long getVideoCachedPackets() {
        return 0;
    }

    public long getAudioCachedPackets() {
        return 0;
    }

    public long getAsyncStatisticBufBackwards() {
        return 0;
    }

    public long getAsyncStatisticBufForwards() {
        return 0;
    }

    public long getAsyncStatisticBufCapacity() {
        return 0;
    }

    public long getBitRate() {
        return 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public long getSeekLoadDuration() {
        return 0;
    }

    public void setOnControlMessageListener(OnControlMessageListener listener) {
        onControlMessageListener = listener;
    }

    public void setOnMediaCodecSelectListener(OnMediaCodecSelectListener listener) {
        onMediaCodecSelectListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    public interface OnControlMessageListener {
        String onControlResolveSegmentUrl(int segment);
    }

    public interface OnMediaCodecSelectListener {
        String onMediaCodecSelect(IMediaPlayer mp, String mimeType, int profile, int level);
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }
}
