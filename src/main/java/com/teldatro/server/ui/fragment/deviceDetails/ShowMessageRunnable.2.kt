package com.teldatro.server.ui.fragment.deviceDetails

import com.teldatro.server.utils.T

class ShowMessageRunnable(private val msg:String):Runnable{
    override fun run() {
        // Wraps msg in a Runnable so it can be posted, then passes it to T.s.
        T.s(msg)
    }
}
