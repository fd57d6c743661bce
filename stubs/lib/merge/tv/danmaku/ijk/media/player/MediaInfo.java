// Stand-in for ijkplayer (native, not served here): what getMediaInfo reports about the player.
package merge.tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
}
