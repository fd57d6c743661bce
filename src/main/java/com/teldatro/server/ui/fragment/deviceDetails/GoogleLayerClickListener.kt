/*
 * Switches the Google map to the normal (daytime) layer when the daytime option is clicked. It
 * marks the clicked view and the daytime label in the primary color, clears the night and
 * satellite icons and grays their labels. It then records the choice in the fragment's selectLayer
 * and applies it to the map.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.teldatro.server.R

class GoogleLayerClickListener(
    private val fragment: MapGoogleFragment,
    private val tvMapDaytime: TextView,
    private val ivMapNight: ImageView,
    private val tvMapNight: TextView,
    private val ivMapSatellite: ImageView,
    private val tvMapSatellite: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
        tvMapDaytime.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
        ivMapNight.background = null
        tvMapNight.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_666))
        ivMapSatellite.background = null
        tvMapSatellite.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_666))
        // The colors change even when aMap is null; only the map steps are skipped.
        fragment.selectLayer = GoogleMap.MAP_TYPE_NORMAL
        fragment.aMap?.mapType = fragment.selectLayer
        fragment.aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
    }
}
