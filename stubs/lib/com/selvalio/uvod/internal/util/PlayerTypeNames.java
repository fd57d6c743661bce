// Stand-in for the vendor video SDK (not served here): the name of a "player-name" option value, for logs.
package com.selvalio.uvod.internal.util;

import android.content.Context;

public final class PlayerTypeNames {

    /** 1 is the platform player; any other value is the ijk player (as UMediaPlayer chooses). */
    public static String getPlayerName(Context context, int playerName) {
        return playerName == 1 ? "AndroidMediaPlayer" : "IjkMediaPlayer";
    }
}
