/*
 * Runs on the UI thread when smooth-move playback finishes. It resets the play button, shows the
 * bottom info panel and fills the time, speed, mileage and coordinate labels from the last point
 * of trackBeans. It then removes the activity's runnable from its handler and sets the playback
 * position back to 0.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.view.View

import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.utils.SpUtils

internal class TrackSmoothMoveEndRunnable(val listener: TrackSmoothMoveListener): Runnable {

    override fun run() {
        val activity = listener.activity
        activity.binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
        activity.binding.layoutBottomInfo.visibility = View.VISIBLE
        activity.binding.seekBar.progress =  activity.trackBeans.size
        // last recorded point
        activity.postion =  activity.trackBeans.size - 1
        activity.binding.tvTrackTime.text =  activity.trackBeans[activity.postion].time
        if (activity.speedUnit ==  SpUtils.SPEED_UNIT_KM) {
            activity.binding.tvTrackSpeed.text = activity.trackBeans[activity.postion].speed.toString() + activity.getString(R.string.str_speed_unit)
            activity.binding.tvTrackMile.text = activity.trackBeans[activity.postion].mile.toString()+ activity.getString(R.string.str_km)
        }else{
            // Any unit other than SPEED_UNIT_KM shows speed and mileage multiplied by App.scale,
            // each with its own unit string.
            activity.binding.tvTrackSpeed.text = "${activity.trackBeans[activity.postion].speed * App.scale}${activity.getString(R.string.str_speed_unit3)}"
            activity.binding.tvTrackMile.text = "${ activity.trackBeans[activity.postion].mile*App.scale}${activity.getString(R.string.str_speed_mile)}"
        }
        activity.binding.tvTrackLocation.text = "${activity.trackBeans[activity.postion].lat},${activity.trackBeans[activity.postion].lon}"
        activity.binding.seekBar.progress =  activity.postion
        activity.handler.removeCallbacks(activity.runnable)
        activity.postion = 0
    }
}
