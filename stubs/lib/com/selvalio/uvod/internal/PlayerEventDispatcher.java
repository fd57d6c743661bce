// Stand-in for the vendor video SDK (not served here): hands player events from worker threads to the main thread.
package com.selvalio.uvod.internal;

import android.os.Handler;
import android.os.Looper;

public final class PlayerEventDispatcher {
    private static final PlayerEventDispatcher INSTANCE = new PlayerEventDispatcher();

    public static PlayerEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(PlayerErrorEvent event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
