// Stand-in for ijkplayer's AndroidMediaPlayer (not served here): the platform-player choice, on the same stand-in core.
package merge.tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
