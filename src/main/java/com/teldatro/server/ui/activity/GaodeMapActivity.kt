/*
 * Shows one device's position on an AMap map and refreshes it every five seconds. onCreate
 * inflates the layout, starts the map view and reads the speed-unit and GPS-correction preferences
 * before initView sets up the map and posts the refresh runnable. Each run reads the static
 * DeviceDetailsActivity.deviceItem, updates the time, speed and address texts, redraws one car
 * marker and centres the camera, then schedules itself again. Each activity lifecycle callback is
 * passed on to the map view, and onDestroy stops the refresh loop.
 */
package com.teldatro.server.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityGaudMapBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils

class GaodeMapActivity : BaseActivity() {
    private var aMap: AMap? = null
    private lateinit var binding: ActivityGaudMapBinding
    private var speedUnit: String? = null
    private var gpsCorrecting = false
    private var vehicleLicense: String? = null
    private val handler = Handler()
    /**
     * Nothing is fetched here; each run shows whatever the shared deviceItem holds at that moment.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            binding.includeMapDeviceDetails.tvMapTime.text = DeviceDetailsActivity.deviceItem.devicePosition.positioningTime
            // With the km setting the raw speed is shown. Any other unit shows speed times
            // App.scale, so a speed of 60 is shown as 60 * App.scale with the other unit string.
            if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                binding.includeMapDeviceDetails.tvMapSpeed.text =
                    DeviceDetailsActivity.deviceItem.devicePosition.speed.toString() + getString(R.string.str_speed_unit)
            } else {
                binding.includeMapDeviceDetails.tvMapSpeed.text =
                    (DeviceDetailsActivity.deviceItem.devicePosition.speed*App.scale).toString() + getString(R.string.str_speed_unit3)
            }
            binding.includeMapDeviceDetails.tvMapAddress.text = DeviceDetailsActivity.deviceItem.devicePosition.location
            // Clearing first leaves just the newly added marker on the map after each run.
            if (aMap != null) {
                aMap!!.clear()
            }
            var latLng: LatLng
            // Correction is on by default (see onCreate). transform takes latitude then longitude,
            // and its result is read back in the same order.
            if (gpsCorrecting) {
                val gpsPoint = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
                latLng = LatLng(gpsPoint[0], gpsPoint[1])
            } else {
                latLng = LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
            }
            if (aMap != null) {
                // The icon is decoded from the resource on every run, and the marker is rotated to
                // the device's direction.
                aMap!!.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources, R.drawable.icon_equip_map_car_y
                                )
                            )
                        )
                        .rotateAngle(DeviceDetailsActivity.deviceItem.devicePosition.direction)
                )
            }
            if (aMap != null) {
                // newLatLng only recentres, so the zoom of 18 set in initView stays in place.
                aMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            // Reposting makes a 5000 ms loop that goes on while the activity is paused and ends
            // only through removeCallbacks in onDestroy.
            handler.postDelayed(this, 5000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGaudMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The map view must get onCreate with the saved state before initView reads its map.
        binding.mapGaudDetails.onCreate(savedInstanceState)
        // Missing preferences fall back to km and to correction on.
        speedUnit = SpUtils[SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM]
        gpsCorrecting = SpUtils[SpUtils.GPS_CORRECTION, true]
        initView()
    }

    private fun initView() {
        if (aMap == null) {
            aMap = binding.mapGaudDetails.map
        }
        if (aMap != null) {
            val settings = aMap!!.uiSettings
            settings?.setZoomControlsEnabled(false) // 去掉缩放
        }
        // With no isEnglish preference the map uses zh_cn labels.
        if (SpUtils["isEnglish", false]) {
            aMap?.setMapLanguage("en")
        } else {
            aMap?.setMapLanguage("zh_cn")
        }
        if (aMap != null) {
            val settings = aMap!!.uiSettings
            settings?.isRotateGesturesEnabled = false
        }
        if (aMap != null) {
            // The zoom is set before the first refresh so the first marker already appears at
            // street level.
            aMap!!.moveCamera(CameraUpdateFactory.zoomTo(18f))
        }
        vehicleLicense = DeviceDetailsActivity.deviceItem.licenseNum
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = vehicleLicense
        binding.includeMapDeviceDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
        binding.includeMapDeviceDetails.ivMapClose.visibility = View.INVISIBLE
        binding.includeMapDeviceDetails.tvMapVehicleLicense.text = vehicleLicense
        // A delay of 0 still queues the first refresh, so it runs after onCreate returns, not
        // inside it.
        handler.postDelayed(runnable, 0)
        binding.includeTitle.titleLeft2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        binding.mapGaudDetails.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapGaudDetails.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.mapGaudDetails.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loop is removed before the map view is destroyed, so no later run draws on a
        // destroyed map.
        handler.removeCallbacks(runnable)
        binding.mapGaudDetails.onDestroy()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_gaud_map
    }
}
