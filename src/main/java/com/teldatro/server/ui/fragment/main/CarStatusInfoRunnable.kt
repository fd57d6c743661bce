/*
 * Copies the six vehicle status counts from a CarStatusInfo into the matching text views of the
 * map fragment's binding when run; it writes to views, so it must run on the main thread.
 */
package com.teldatro.server.ui.fragment.main

import com.teldatro.server.mvp.model.response.CarStatusInfo

internal class CarStatusInfoRunnable(
    private val info: CarStatusInfo,
    private val fragment: DeviceGaudMapFragment
) : Runnable {

    override fun run() {
        fragment.binding.tvRunningNum.text = "${info.runNum}"
        fragment.binding.tvOfflineNum.text = "${info.offlineNum}"
        fragment.binding.tvAlarmNum.text = "${info.alertNum}"
        fragment.binding.tvIdlingNum.text = "${info.idleSpeedNum}"
        fragment.binding.tvParkingNum.text = "${info.parkingNum}"
        fragment.binding.tvNotLocationNum.text = "${info.notPositionNum}"
    }

}
