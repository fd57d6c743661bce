/*
 * Follows a SmoothMoveMarker during playback. Each move callback turns the remaining duration into
 * an index into trackBeans and keeps the camera centred on the marker. When the duration reaches
 * 0.0, it posts TrackSmoothMoveEndRunnable to the UI thread.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.util.Log

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.utils.overlay.SmoothMoveMarker

internal class TrackSmoothMoveListener(val activity: TrackActivity) :
    SmoothMoveMarker.MoveListener {
    override fun move(duration: Double) {
        Log.d("moveMap", duration.toString())
        if (activity.toalaPosition == 0.0) {
            activity.toalaPosition = duration
        }
        // The share of time already played gives the point count, e.g. total 20.0, remaining 5.0
        // and 100 points give 15 / 20 * 100 = 75.
        activity.postion =
            (((activity.toalaPosition - duration)) / activity.toalaPosition * activity.trackBeans.size).toInt()
        if (duration.toString() == "0.0") {
            activity.runOnUiThread(TrackSmoothMoveEndRunnable(this@TrackSmoothMoveListener))
        }
        activity.aMap?.animateCamera(
            CameraUpdateFactory.newLatLng(
                activity.smoothMarker?.marker?.position
            )
        )

    }

}
