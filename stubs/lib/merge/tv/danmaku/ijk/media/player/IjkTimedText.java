// Stand-in for ijkplayer (native, not served here): a subtitle cue; UMediaPlayer only names the type.
package merge.tv.danmaku.ijk.media.player;

public final class IjkTimedText {
}
