// Stand-in for ijkplayer (native, not served here): the texture-rendering wrapper; it hands every call to the
// player it wraps (listeners too, so callbacks carry the wrapped player).
package merge.tv.danmaku.ijk.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.Map;

import merge.tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import merge.tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class TextureMediaPlayer implements IMediaPlayer {
    private final IMediaPlayer internal;

    public TextureMediaPlayer(IMediaPlayer backEndMediaPlayer) {
        this.internal = backEndMediaPlayer;
    }

    public IMediaPlayer getInternalMediaPlayer() {
        return internal;
    }

    /**
     * Always forwards here; the real ijkplayer wrapper passes the holder on only while it holds no
     * SurfaceTexture of its own.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
        internal.setDisplay(sh);
    }

    /**
     * Likewise forwarded every time, where the real wrapper skips the surface while it holds its
     * own SurfaceTexture.
     */
    @Override
    public void setSurface(Surface surface) {
        internal.setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        internal.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        internal.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        internal.setDataSource(fd);
    }

    @Override
    public void setDataSource(String path) {
        internal.setDataSource(path);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        internal.setDataSource(mediaDataSource);
    }

    @Override
    public String getDataSource() {
        return internal.getDataSource();
    }

    @Override
    public void prepareAsync() {
        internal.prepareAsync();
    }

    @Override
    public void start() {
        internal.start();
    }

    @Override
    public void stop() {
        internal.stop();
    }

    @Override
    public void pause() {
        internal.pause();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        internal.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public int getVideoWidth() {
        return internal.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return internal.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return internal.isPlaying();
    }

    @Override
    public void seekTo(long msec) {
        internal.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return internal.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return internal.getDuration();
    }

    /**
     * Only forwards here; the real wrapper also releases the SurfaceTexture it holds after
     * releasing the wrapped player.
     */
    @Override
    public void release() {
        internal.release();
    }

    /**
     * As with release, the real wrapper also drops its SurfaceTexture after the reset; this stub
     * only forwards.
     */
    @Override
    public void reset() {
        internal.reset();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        internal.setVolume(leftVolume, rightVolume);
    }

    @Override
    public int getAudioSessionId() {
        return internal.getAudioSessionId();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return internal.getMediaInfo();
    }

    @Override
    public void setLogEnabled(boolean enable) {
        internal.setLogEnabled(enable);
    }

    @Override
    public boolean isPlayable() {
        return internal.isPlayable();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        internal.setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        internal.setOnCompletionListener(listener);
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        internal.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        internal.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        internal.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        internal.setOnErrorListener(listener);
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        internal.setOnInfoListener(listener);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        internal.setAudioStreamType(streamtype);
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
        internal.setKeepInBackground(keepInBackground);
    }

    @Override
    public int getVideoSarNum() {
        return internal.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return internal.getVideoSarDen();
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        internal.setWakeMode(context, mode);
    }

    @Override
    public void setLooping(boolean looping) {
        internal.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return internal.isLooping();
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return internal.getTrackInfo();
    }

    @Override
    public Bitmap getCurrentVideoBitmap() {
        return internal.getCurrentVideoBitmap();
    }

    @Override
    public Bitmap getCurrentVideoBitmap(int requestWidth, int requestHeight) {
        return internal.getCurrentVideoBitmap(requestWidth, requestHeight);
    }

    @Override
    public long getCurrentVideoPts() {
        return internal.getCurrentVideoPts();
    }

    @Override
    public long getCurrentAudioPts() {
        return internal.getCurrentAudioPts();
    }
}
