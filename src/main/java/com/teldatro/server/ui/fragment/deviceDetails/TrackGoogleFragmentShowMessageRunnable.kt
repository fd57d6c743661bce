package com.teldatro.server.ui.fragment.deviceDetails

import com.teldatro.server.utils.T

/**
 * Runnable that passes its stored message string to T.s whenever it is run.
 */
internal class TrackGoogleFragmentShowMessageRunnable(private val msg:String) : Runnable {
    override fun run() {
        T.s(msg)
    }

}
