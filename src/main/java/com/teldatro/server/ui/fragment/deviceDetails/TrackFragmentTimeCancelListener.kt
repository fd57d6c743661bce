package com.teldatro.server.ui.fragment.deviceDetails

import android.util.Log
import android.view.View

/**
 * Singleton click listener whose only action is logging a cancel message under pvTime.
 */
internal object TrackFragmentTimeCancelListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.i("pvTime", "onCancelClickListener")
    }
}
