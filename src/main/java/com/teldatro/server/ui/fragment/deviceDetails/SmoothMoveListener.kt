/*
 * Feeds progress from an AMap SmoothMoveMarker into the owning ReplayFragment's replay state and
 * views. Each callback turns the remaining distance into a track index and re-centers the camera
 * on the moving marker. When the remaining distance reaches zero, a block on the UI thread shows
 * the last track point, stops the fragment's runnable and resets the index to 0.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.teldatro.server.R
import com.teldatro.server.utils.L
import com.teldatro.server.utils.SpUtils

class SmoothMoveListener(private val fragment: ReplayFragment):SmoothMoveMarker.MoveListener{
    override fun move(distance: Double) {
        L.d("moveMap$distance")
        // The first callback's distance becomes the total path length, and it is kept while it
        // stays nonzero.
        if (fragment.toalaPosition == 0.0) {
            fragment.toalaPosition = distance
        }
        // The index is the travelled share times the point count. For example, total 1000,
        // remaining 250 and 8 points give (750/1000)*8 = 6.
        fragment.postion = ((fragment.toalaPosition - distance) / fragment.toalaPosition * fragment.trackBeans.size).toInt()
        if (distance == 0.0) {
            fragment.requireActivity().runOnUiThread {
                fragment.binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                fragment.binding.seekBar.progress = fragment.trackBeans.size
                fragment.postion = fragment.trackBeans.size
                // postion is one past the end here; show the last track point
                fragment.binding.tvTrackTime.text = fragment.trackBeans[fragment.postion - 1].time
                if (fragment.speedUnit == SpUtils.SPEED_UNIT_KM) {
                    fragment.binding.tvTrackSpeed.text = fragment.trackBeans[fragment.postion - 1].speed.toString() + fragment.getString(R.string.str_speed_unit)
                    fragment.binding.tvTrackMile.text = fragment.trackBeans[fragment.postion - 1].mile.toString() + fragment.getString(R.string.str_km)
                } else {
                    fragment.binding.tvTrackSpeed.text = fragment.trackBeans[fragment.postion - 1].speed.toString() + fragment.getString(R.string.str_speed_unit3)
                    fragment.binding.tvTrackMile.text = fragment.trackBeans[fragment.postion - 1].mile.toString() + fragment.getString(R.string.str_speed_mile)
                }
                fragment.binding.tvTrackLocation.text = "${fragment.trackBeans[fragment.postion - 1].lat},${fragment.trackBeans[fragment.postion - 1].lon}"
                fragment.binding.seekBar.progress = fragment.postion
                fragment.handler.removeCallbacks(fragment.runnable)
                // Reset only after the views above have read the entry at postion - 1.
                fragment.postion = 0
            }
        }
        fragment.aMap?.let { map ->
            map.animateCamera(
                CameraUpdateFactory.newLatLng(
               fragment.smoothMarker?.marker?.position ))

        }
    }
}
