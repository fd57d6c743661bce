// Stand-in for ijkplayer (native, not served here): the type of a stream's track list (the stand-in demuxes none).
package merge.tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
}
