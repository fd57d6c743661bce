/*
 * Captures a message string and passes it to T.s when run is called.
 */
package com.teldatro.server.ui.activity.comprehensive

import com.teldatro.server.utils.T

internal class ShowMessageRunnable(private val msg: String) : Runnable {
    override fun run() {
        T.s(msg)
    }
}
