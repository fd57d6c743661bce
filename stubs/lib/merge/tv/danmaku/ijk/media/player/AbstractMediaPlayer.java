// Stand-in for ijkplayer (native, not served here): the player core; it opens the data source for real
// (http(s): connects and reads the first bytes; a file: exists) and reports prepared, video size and
// rendering start, or an error, on the main looper. It decodes and draws nothing.
package merge.tv.danmaku.ijk.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import merge.tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import merge.tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * ijkplayer's AbstractMediaPlayer only keeps listeners and leaves playback to IjkMediaPlayer; here
 * this class does every player call itself.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private static final String TAG = "MediaPlayer";
    /** Nothing is decoded, so every opened stream gets this frame size. */
    private static final int FRAME_WIDTH = 1280;
    private static final int FRAME_HEIGHT = 720;
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    /**
     * Called only after an open error that no error listener handles: nothing plays here, so a
     * stream never reaches its end as it does in ijkplayer.
     */
    private OnCompletionListener onCompletionListener;
    /**
     * Stored but never called, since no stream is read past its first bytes; ijkplayer reports
     * buffering progress through it.
     */
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private String dataSource;
    private Map<String, String> headers;
    private FileDescriptor fileDescriptor;
    private IMediaDataSource mediaDataSource;
    /** Bumped by prepareAsync, stop, reset and release: results of an older open are dropped. */
    private volatile int generation;
    private volatile boolean prepared;
    private volatile boolean playing;
    private boolean renderingStarted;
    private boolean looping;
    private int videoWidth;
    private int videoHeight;
    private long position;
    private long playingSince;

    protected void setSource(String path, Map<String, String> headers, FileDescriptor fd, IMediaDataSource source) {
        this.dataSource = path;
        this.headers = headers;
        this.fileDescriptor = fd;
        this.mediaDataSource = source;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setSource(uri.toString(), null, null, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setSource(uri.toString(), headers, null, null);
    }

    @Override
    public void setDataSource(String path) {
        setSource(path, null, null, null);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        setSource(null, null, fd, null);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        setSource(null, null, null, mediaDataSource);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        final int gen = ++generation;
        final String path = dataSource;
        final Map<String, String> requestHeaders = headers;
        final FileDescriptor fd = fileDescriptor;
        final IMediaDataSource source = mediaDataSource;
        new Thread(() -> {
            IOException failure = null;
            try {
                open(path, requestHeaders, fd, source);
            } catch (IOException e) {
                failure = e;
            }
            final IOException result = failure;
            mainHandler.post(() -> {
                if (gen == generation) {
                    if (result == null) {
                        onOpened(gen);
                    } else {
                        onFailed(result);
                    }
                }
            });
        }, TAG + ":open").start();
    }

    /**
     * Opening only checks that the source can be reached; ijkplayer would also probe the format
     * and fail on data it cannot decode.
     */
    private static void open(String path, Map<String, String> headers, FileDescriptor fd, IMediaDataSource source)
            throws IOException {
        byte[] head = new byte[4096];
        if (source != null) {
            if (source.readAt(0, head, 0, head.length) <= 0) throw new EOFException("empty data source");
        } else if (fd != null) {
            if (!fd.valid()) throw new IOException("invalid file descriptor");
        } else if (path == null) {
            throw new IOException("no data source");
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // An HTTP error status (404 …) throws here as well.
            try (InputStream in = connection.getInputStream()) {
                if (in.read(head) <= 0) throw new EOFException("empty stream " + path);
            } finally {
                connection.disconnect();
            }
        } else if (!new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path).isFile()) {
            // Any other scheme, such as rtmp:, is treated as a file path and fails here, though
            // ijkplayer can open it.
            throw new FileNotFoundException(path);
        }
    }

    private void onOpened(int gen) {
        prepared = true;
        videoWidth = FRAME_WIDTH;
        videoHeight = FRAME_HEIGHT;
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        if (gen == generation && onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
        }
    }

    private void onFailed(IOException e) {
        Log.w(TAG, "open failed: " + e);
        // As in the real player, an error no listener handles ends playback with a completion.
        if ((onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO))
                && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
        // Rendering start is posted on the first start after each open, as no frame is ever drawn;
        // ijkplayer sends it when its first frame is rendered.
        if (!renderingStarted) {
            renderingStarted = true;
            final int gen = generation;
            mainHandler.post(() -> {
                if (gen == generation && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    @Override
    public void stop() {
        generation++;
        pause();
        prepared = false;
        renderingStarted = false;
    }

    @Override
    public void reset() {
        stop();
        setSource(null, null, null, null);
        position = 0;
        videoWidth = 0;
        videoHeight = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public void seekTo(long msec) {
        // The position moves at once with no check against a length, and seek-complete follows on
        // the main looper; ijkplayer seeks in the stream first.
        position = msec;
        playingSince = SystemClock.elapsedRealtime();
        final int gen = generation;
        mainHandler.post(() -> {
            if (gen == generation && onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
    }

    @Override
    public long getCurrentPosition() {
        // Wall-clock time since start or seek, added to the saved position, stands for the decoded
        // position, so it keeps growing while playing.
        return playing ? position + SystemClock.elapsedRealtime() - playingSince : position;
    }

    /** The stream is not parsed, so its length is unknown, as for a live stream. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentVideoPts() {
        return getCurrentPosition();
    }

    @Override
    public long getCurrentAudioPts() {
        return getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isPlayable() {
        return prepared;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return videoWidth > 0 ? 1 : 0;
    }

    @Override
    public int getVideoSarDen() {
        return videoWidth > 0 ? 1 : 0;
    }

    /** A plain frame (solid black) of the video size, once the size is known. */
    @Override
    public Bitmap getCurrentVideoBitmap() {
        return getCurrentVideoBitmap(videoWidth, videoHeight);
    }

    @Override
    public Bitmap getCurrentVideoBitmap(int requestWidth, int requestHeight) {
        if (videoWidth == 0 || requestWidth <= 0 || requestHeight <= 0) return null;
        Bitmap frame = Bitmap.createBitmap(requestWidth, requestHeight, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = getClass().getSimpleName();
        return info;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    // Nothing is drawn or heard, so the output settings below change nothing.
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
