/*
 * Time-change handler that writes a log line under pvTime and ignores the selected date.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.util.Log

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener

import java.util.Date

internal object TrackTimePickerSelectListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date) {
        Log.i("pvTime", "onTimeSelectChanged")
    }
}
