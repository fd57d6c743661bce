/*
 * Cancel click handler that only writes a log line under the pvTime tag.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.util.Log
import android.view.View

internal object TrackTimePicker2CancelListener : View.OnClickListener {
    override fun onClick(v: View) {
        Log.i("pvTime", "onCancelClickListener")
    }
}
