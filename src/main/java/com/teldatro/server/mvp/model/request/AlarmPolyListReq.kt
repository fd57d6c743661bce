package com.teldatro.server.mvp.model.request

/**
 * 报警列表 查询报警车辆
 */
class AlarmPolyListReq(
    var startTime: String? = "",
    var endTime: String? = "",
    var alarmSign: Int = 0,
    var alarmType:List<String>,
    var vehicleIds: List<Int>
)
