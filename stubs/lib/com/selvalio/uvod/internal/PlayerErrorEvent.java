// Stand-in for the vendor video SDK (not served here): one error report, delivered to its listener when run.
package com.selvalio.uvod.internal;

import com.selvalio.uvod.UPlayerStateListener;

public class PlayerErrorEvent implements Runnable {
    private final UPlayerStateListener listener;
    private final UPlayerStateListener.Error error;
    private final int extra;
    private final int object;

    public PlayerErrorEvent(UPlayerStateListener listener, UPlayerStateListener.Error error, int extra, int object) {
        this.listener = listener;
        this.error = error;
        this.extra = extra;
        this.object = object;
    }

    @Override
    public void run() {
        listener.onPlayerError(error, extra, object);
    }
}
