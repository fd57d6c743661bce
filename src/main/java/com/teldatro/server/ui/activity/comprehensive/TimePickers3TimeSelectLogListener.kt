/*
 * A singleton time-picker change listener that only logs "onTimeSelectChanged" under the "pvTime"
 * tag and ignores the selected date, which may be null.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.util.Log
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

internal object TimePickers3TimeSelectLogListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date?) {
        Log.i("pvTime", "onTimeSelectChanged")
    }
}
