// Stand-in for ijkplayer (native, not served here): a caller-supplied source of media bytes.
package merge.tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;
}
