/*
 * Serializable request for handling a historical alarm; strings default to empty and numeric codes
 * to zero.
 */
package com.teldatro.server.mvp.model.request

import java.io.Serializable

/**
 * 处理历史报警
 */
class AlarmHandleReq : Serializable {
    var phone = "" //联系电话

    var alarmContent = "" //预警内容
    var alarmType = ""

    var vehicleId = 0

    var startTime =""
    var alarmSign = 0

    var newsDisplay = 0

    var solveMethod = 0 //解决方式
}
