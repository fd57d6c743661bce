/*
 * Runnable that passes its stored message to T.s when run.
 */
package com.teldatro.server.ui.activity.comprehensive

import com.teldatro.server.utils.T

internal class TrackShowMessageRunnable(val msg: String) : Runnable {
    override fun run() {
        T.s(msg)
    }
}
