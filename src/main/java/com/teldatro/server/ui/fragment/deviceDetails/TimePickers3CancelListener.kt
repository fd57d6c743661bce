/*
 * Cancel listener for another time picker; it only logs under tag pvTime.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.util.Log
import android.view.View

object TimePickers3CancelListener:View.OnClickListener{
    override fun onClick(v: View?) {
        Log.i("pvTime", "onCancelClickListener")
    }

}
