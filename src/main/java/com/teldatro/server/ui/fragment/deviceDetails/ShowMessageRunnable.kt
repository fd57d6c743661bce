/*
 * Passes the stored message to T.s each time it runs.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import com.teldatro.server.utils.T

class ShowMessageRunnable(private val msg: String) : Runnable {
    override fun run() {
        T.s(msg)
    }
}
