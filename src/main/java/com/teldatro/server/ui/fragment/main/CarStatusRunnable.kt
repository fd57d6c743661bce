/*
 * Holds one CarStatusInfo snapshot and, when run, writes its six counts as text into the matching
 * counter views of the given DeviceGoogleMapFragment's binding.
 */
package com.teldatro.server.ui.fragment.main

import com.teldatro.server.mvp.model.response.CarStatusInfo

/**
 * 车辆状态数量刷新任务
 */
class CarStatusRunnable(
    private val carStatusInfo: CarStatusInfo,
    private val fragment: DeviceGoogleMapFragment
) :
    Runnable {
    override fun run() {
        // This block sets view text, so it must run on the main thread.
        fragment.run {
            binding.tvRunningNum.text = carStatusInfo.runNum.toString()
            binding.tvOfflineNum.text = carStatusInfo.offlineNum.toString()
            binding.tvAlarmNum.text = carStatusInfo.alertNum.toString()
            binding.tvIdlingNum.text = carStatusInfo.idleSpeedNum.toString()
            binding.tvParkingNum.text = carStatusInfo.parkingNum.toString()
            binding.tvNotLocationNum.text = carStatusInfo.notPositionNum.toString()
        }
    }
}
