/*
 * While the countdown runs, each tick requests GPS info for one vehicle through the fragment's
 * presenter; finishing does nothing.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.os.CountDownTimer

import com.teldatro.server.mvp.model.response.VehicleListBean

class GpsInfoTimer(
    private val fragment: MonitorFragment,
    private val deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.ids == null) {
            fragment.ids = ArrayList()
        }
        // The shared ids list is cleared first, so each request carries only this vehicle's id.
        fragment.ids?.clear()
        fragment.ids?.add(deviceItem.vehicleId.toLong())
        fragment.presenter.getVehicleGpsInfo(fragment.ids)
    }

    override fun onFinish() {}
}
