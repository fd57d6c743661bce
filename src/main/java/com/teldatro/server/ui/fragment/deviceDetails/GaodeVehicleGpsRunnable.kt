/*
 * Puts the selected device on the Gaode map and keeps the camera on it. The first run adds a
 * marker titled with the device's license number, drawn with its car icon and turned by its
 * direction, then opens its info window. Later runs only move that marker to the new point. Every
 * run then centers the camera on the point and has the fragment refresh the device info.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.utils.CarIconConversion

class GaodeVehicleGpsRunnable(
    private val latLng: LatLng,
    private val fragment: MapGaodeFragment,
    private val vehicleGpsInfoBeanList: List<*>?
) : Runnable {
    override fun run() {
        if (fragment.marker == null) {
            fragment.marker = fragment.aMap?.addMarker(
                MarkerOptions().position(latLng)
                    .title(DeviceDetailsActivity.deviceItem.licenseNum)
                    .icon(
                        BitmapDescriptorFactory
                            .fromBitmap(
                                CarIconConversion.getIconBitmap(
                                    true,
                                    DeviceDetailsActivity.deviceItem
                                )
                            )
                    ).rotateAngle(DeviceDetailsActivity.deviceItem.devicePosition.direction)
            )
            fragment.marker?.showInfoWindow()
        } else {
            fragment.marker?.position = latLng
        }

        fragment.aMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        fragment.upSelectDeviceInfo()
    }
}
