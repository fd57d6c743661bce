/*
 * Time-change listener that logs each change under tag pvTime and does nothing with the date.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.util.Log

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener

import java.util.Date

object TimePickers3SelectListener:OnTimeSelectChangeListener{
    override fun onTimeSelectChanged(date: Date?) {
        Log.i("pvTime", "onTimeSelectChanged")
    }
}
