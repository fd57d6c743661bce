package com.teldatro.server.ui.fragment.deviceDetails

import android.util.Log
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

/**
 * Singleton OnTimeSelectChangeListener that ignores the changed date, null included, and only logs
 * a fixed pvTime message.
 */
internal object TrackGoogleFragmentTimeSelectListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date?) {
        Log.i("pvTime", "onTimeSelectChanged")
    }
}
