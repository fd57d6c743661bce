/*
 * Runs on the UI thread once smooth-move playback ends and puts TrackFragment into its finished
 * state. It resets the play button image, shows the bottom info panel, and fills the time, speed,
 * mileage and coordinate labels from the last TrackBean. It then removes pending posts of
 * fragment.runnable from the handler and resets postion to 0. postion must still hold the last
 * index while the labels read it.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.annotation.SuppressLint
import android.view.View
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.utils.SpUtils

internal class TrackFragmentSmoothMoveEndRunnable(private val listener: TrackFragmentSmoothMoveListener) : Runnable {
    @SuppressLint("SetTextI18n")
    override fun run() {
        listener.fragment.binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
        listener.fragment.binding.layoutBottomInfo.visibility = View.VISIBLE
        // Progress is first set to the bean count and then lowered to the last index below, so
        // with 10 beans it ends at 9.
        listener.fragment.binding.seekBar.progress = listener.fragment.trackBeans.size
        // Last valid index of the track
        listener.fragment.postion = listener.fragment.trackBeans.size - 1
        // If trackBeans is empty, postion is -1 and this get throws.
        listener.fragment.binding.tvTrackTime.text = listener.fragment.trackBeans.get(listener.fragment.postion).time
        // Kilometre units show raw speed and mileage; any other unit multiplies both values by
        // App.scale.
        if(listener.fragment.speedUnit==SpUtils.SPEED_UNIT_KM){
            listener.fragment.binding.tvTrackSpeed.text =listener.fragment.trackBeans.get(listener.fragment.postion).speed.toString()+listener.fragment.getString(R.string.str_speed_unit)
            listener.fragment.binding.tvTrackMile.text =listener.fragment.trackBeans.get(listener.fragment.postion).mile.toString()+listener.fragment.getString(R.string.str_km)
        }else{
            listener.fragment.binding.tvTrackSpeed.text =(listener.fragment.trackBeans.get(listener.fragment.postion).speed* App.scale).toString()+listener.fragment.getString(R.string.str_speed_unit3)
            listener.fragment.binding.tvTrackMile.text =(listener.fragment.trackBeans.get(listener.fragment.postion).mile* App.scale).toString()+listener.fragment.getString(R.string.str_speed_mile)
        }
        listener.fragment.binding.tvTrackLocation.text = listener.fragment.trackBeans.get(listener.fragment.postion).lat.toString()+","+listener.fragment.trackBeans.get(listener.fragment.postion).lon.toString()
        listener.fragment.binding.seekBar.progress = listener.fragment.postion
        listener.fragment.handler.removeCallbacks(listener.fragment.runnable)
        listener.fragment.postion=0
    }
}
