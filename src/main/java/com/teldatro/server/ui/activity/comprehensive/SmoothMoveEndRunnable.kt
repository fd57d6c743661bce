/*
 * Puts the replay screen into its finished state once the moving marker reaches the end of the
 * track; SmoothMoveListener posts it to the UI thread. It switches the play button back to its
 * play image and fills the time, speed, distance and coordinate labels from the last track point.
 * It then stops the handler's repeating runnable and rewinds the shared position to zero. It reads
 * and writes the activity's fields directly, so it depends on trackBeans holding at least one
 * point.
 */
package com.teldatro.server.ui.activity.comprehensive

import com.teldatro.server.R
import com.teldatro.server.utils.SpUtils

internal class SmoothMoveEndRunnable(private val listener: SmoothMoveListener): Runnable {
    override fun run() {
        listener.activity.binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
        listener.activity.binding.seekBar.progress = listener.activity.trackBeans.size
        // last valid index, so the final track point is shown
        listener.activity.postion = listener.activity.trackBeans.size - 1
        // With an empty trackBeans, postion is -1 here and this lookup throws.
        listener.activity.binding.tvTrackTime.text = listener.activity.trackBeans[listener.activity.postion].time
        // Only the unit suffix depends on speedUnit; the stored speed and mile values are printed
        // as they are.
        if (listener.activity.speedUnit == SpUtils.SPEED_UNIT_KM) {
            listener.activity.binding.tvTrackSpeed.text = listener.activity.trackBeans[listener.activity.postion].speed.toString() + listener.activity.getString(R.string.str_speed_unit)
            listener.activity.binding.tvTrackMile.text = listener.activity.trackBeans[listener.activity.postion].mile.toString() + listener.activity.getString(R.string.str_km)
        } else {
            listener.activity.binding.tvTrackSpeed.text = listener.activity.trackBeans[listener.activity.postion].speed.toString() + listener.activity.getString(R.string.str_speed_unit3)
            listener.activity.binding.tvTrackMile.text = listener.activity.trackBeans[listener.activity.postion].mile.toString() + listener.activity.getString(R.string.str_speed_mile)
        }
        listener.activity.binding.tvTrackLocation.text = listener.activity.trackBeans[listener.activity.postion].lat.toString() + "," +
                listener.activity.trackBeans[listener.activity.postion].lon
        // This replaces the size value set above with the last index, so ten points leave the bar
        // at 9.
        listener.activity.binding.seekBar.progress = listener.activity.postion
        // Removing the callback before resetting postion to 0 means a later replay starts from the
        // first point.
        listener.activity.handler.removeCallbacks(listener.activity.runnable)
        listener.activity.postion = 0
    }
}
