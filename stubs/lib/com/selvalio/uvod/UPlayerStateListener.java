// Stand-in for the vendor video SDK (not served here): what a player view reports to its screen.
package com.selvalio.uvod;

public interface UPlayerStateListener {

    enum State {
        PREPARING, PREPARED, START, PAUSE, STOP, COMPLETED
    }

    enum Info {
        READ_FRAME, BUFFERING_START, BUFFERING_END, BUFFERING_UPDATE, BUFFERING_PERCENT
    }

    enum Error {
        ERROR, PREPARE_TIMEOUT, READ_FRAME_TIMEOUT
    }

    void onPlayerStateChanged(State state, int extra, Object object);

    void onPlayerInfo(Info info, int extra, Object object);

    void onPlayerError(Error error, int extra, Object object);
}
