/*
 * Tracks AMap smooth-move progress for TrackFragment. Each value is mapped to an index in
 * trackBeans and the camera follows the marker. The end runnable is posted when the value reaches
 * 0.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.util.Log
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.utils.overlay.SmoothMoveMarker

internal class TrackFragmentSmoothMoveListener(val fragment: TrackFragment) : SmoothMoveMarker.MoveListener {
    override fun move(i: Double) {
        Log.d("moveMap", i.toString() + "")
        if (fragment.toalaPosition == 0.0) {
            fragment.toalaPosition = i
        }
        // Example: a first value of 100 is stored, then a later value of 25 with 8 beans gives
        // (100-25)/100*8 = 6.
        fragment.postion = (((fragment.toalaPosition - i.toDouble()) / fragment.toalaPosition) * fragment.trackBeans.size.toDouble()).toInt()
        if (i.toString() + "" == "0.0")
            fragment.requireActivity().runOnUiThread(TrackFragmentSmoothMoveEndRunnable(this))
        fragment.aMap?.let {
            it.animateCamera(CameraUpdateFactory.newLatLng(fragment.smoothMarker?.marker?.position))
        }
    }
}
