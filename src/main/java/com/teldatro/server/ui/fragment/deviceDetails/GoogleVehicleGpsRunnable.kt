/*
 * Puts the selected device on the Google map and keeps the camera on it. The first run adds a
 * marker titled with the license number, carrying the car icon and rotated by the device
 * direction, and shows its info window. Later runs just move that marker. Each run then centers
 * the camera on the point and has the fragment refresh the device info.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.utils.CarIconConversion

class GoogleVehicleGpsRunnable(
    private val latLng: LatLng,
    private val fragment: MapGoogleFragment,
    private val vehicleGpsInfoBeanList: List<*>?
) : Runnable {
    override fun run() {
        if (fragment.marker == null) {
            fragment.marker = fragment.aMap?.addMarker(
                MarkerOptions().position(latLng)
                    .title(DeviceDetailsActivity.deviceItem.licenseNum)
                    .icon(
                        CarIconConversion.getIconBitmap(
                            true,
                            DeviceDetailsActivity.deviceItem
                        )?.let {
                            // A null bitmap skips fromBitmap, so icon receives null.
                            BitmapDescriptorFactory
                                .fromBitmap(
                                    it
                                )
                        }
                    ).rotation(DeviceDetailsActivity.deviceItem.devicePosition.direction)
            )
            fragment.marker?.showInfoWindow()
        } else {
            fragment.marker?.position = latLng
        }

        fragment.aMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        fragment.upSelectDeviceInfo()
    }
}
