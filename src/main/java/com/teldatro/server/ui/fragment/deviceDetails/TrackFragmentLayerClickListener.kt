/*
 * Click handler that always switches the track map to the normal AMap type, whatever view was
 * clicked. It highlights the daytime option in the primary color, clears the night and satellite
 * icon backgrounds and greys their labels, stores the choice in fragment.selectLayer, then applies
 * it to fragment.aMap.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.teldatro.server.R

/** * 设置图层样式 */
internal class TrackFragmentLayerClickListener(private val fragment: TrackFragment,private val ivMapDaytime: ImageView,private val tvMapDaytime: TextView,private val ivMapNight:ImageView,private val tvMapNight:TextView,private val ivMapSatellite:ImageView,private val tvMapSatellite:TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is not attached, so this must only run while the
        // fragment is attached.
        ivMapDaytime.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
        tvMapDaytime.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.colorPrimary))
        ivMapNight.background=null
        tvMapNight.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.color_666))
        ivMapSatellite.background=null
        tvMapSatellite.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.color_666))
        fragment.selectLayer = AMap.MAP_TYPE_NORMAL
        fragment.aMap?. setMapType(fragment.selectLayer)
        // Nudge the camera by one pixel
        fragment.aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f));
    }
}
