// Stand-in for the vendor video SDK (not served here): its own player info code, apart from ijkplayer's.
package com.selvalio.uvod;

public final class UMediaCode {
    /** The stream has ended (reported as COMPLETED). */
    public static final int MEDIA_INFO_VIDEO_END = 10201;

    private UMediaCode() {
    }
}
