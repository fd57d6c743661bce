/*
 * Click listener for the daytime map-layer option. It colours the daytime icon background and
 * label with the primary colour and resets the night and satellite options to no background with
 * color_666 text. It then records layer 1 on TrackActivity and applies it to the map.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.maps.CameraUpdateFactory
import com.teldatro.server.R

// 点击时选中
internal class TrackLayerClickListener(val activity: TrackActivity, val ivMapDaytime: ImageView,
    val tvMapDaytime: TextView,
    val ivMapNight: ImageView,
    val tvMapNight: TextView,
    val ivMapSatellite: ImageView,
                                       val tvMapSatellite: TextView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        ivMapDaytime.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )
        tvMapDaytime.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )

        ivMapNight.setBackground(null)
        tvMapNight.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.color_666
            )
        )

        ivMapSatellite.setBackground(null)
        tvMapSatellite.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.color_666
            )
        )
        // The clicked view is ignored; selectLayer is stored on the activity first and then passed
        // unchanged as the AMap map type, so the two values stay equal.
        activity.selectLayer = 1
        activity.aMap?.mapType = activity.selectLayer
        // Shifts the camera by one pixel on each axis after the type change.
        activity.aMap?.animateCamera(CameraUpdateFactory.scrollBy(1.0f, 1.0f))
    }
}
