/*
 * Holds one vehicle's status flags and its device number.
 */
package com.teldatro.server.mvp.model.response

class VehicleStatusInfo {
    var accStatus = 0
    var alarmStatus = 0
    var drivingState = 0
    var positioningStatus = 0
    /**
     * Starts at -1, not 0 as in VehicleInfoBean.
     */
    var vehicleId = -1
    var deviceNum = ""
}
