/*
 * Follows smooth-move marker playback: each move callback turns the remaining distance into a
 * track index, keeps the camera centred on the marker, and hands off to SmoothMoveEndRunnable on
 * the UI thread once the distance reaches zero.
 */
package com.teldatro.server.ui.activity.comprehensive

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.teldatro.server.utils.L

internal class SmoothMoveListener(val activity: ReplayTheaterActivity) : SmoothMoveMarker.MoveListener {
    override fun move(distance: Double) {
        L.d("moveMap$distance")
        // The first distance reported is kept as the total.
        if (activity.toalaPosition == 0.0) activity.toalaPosition = distance
        // Covered share times point count gives the index: total 1000, remaining 250 and 40 points
        // give 750 / 1000 * 40 = 30.
        activity.postion = ((activity.toalaPosition - distance) /activity. toalaPosition * activity.trackBeans.size).toInt()
        if (distance == 0.0) {
            activity.runOnUiThread (SmoothMoveEndRunnable(this))
        }
        activity.aMap?.animateCamera(CameraUpdateFactory.newLatLng(activity.smoothMarker?.marker?.position))
    }
}
