/*
 * Click listener for the daytime layer option. It highlights the clicked view and the daytime
 * label in the primary color, greys the night and satellite labels and clears the background of
 * their icons. It then records layer 1 in the fragment and applies it to the map when a map
 * exists.
 */
package com.teldatro.server.ui.fragment.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.teldatro.server.R

/**
 *  图层选择监听
 */
class LayerOptionClickListener(
    private val fragment: DeviceGoogleMapFragment,
    private val tvMapDaytime: TextView,
    private val ivMapNight: ImageView,
    private val tvMapNight: TextView,
    private val ivMapSatellite: ImageView,
    private val tvMapSatellite: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.colorPrimary
            )
        )
        tvMapDaytime.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.colorPrimary
            )
        )
        ivMapNight.background = null
        tvMapNight.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.color_666
            )
        )
        ivMapSatellite.background = null
        tvMapSatellite.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.color_666
            )
        )
        // selectLayer must be set first because the map type is read back from it; both map calls
        // are skipped while aMap is null.
        fragment.selectLayer = 1
        fragment.aMap?.let {
            it.mapType = fragment.selectLayer
        }
        fragment.aMap?.let {
            it.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f)) //镜头平移1像素
        }
    }

}
