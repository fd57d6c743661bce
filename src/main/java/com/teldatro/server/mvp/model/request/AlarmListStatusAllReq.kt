package com.teldatro.server.mvp.model.request

/**
 * 查询报警处理情况
 */
class AlarmListStatusAllReq(
    var startTime: String? = "",
    var endTime: String? = "",
    var alarmSign: Int = 0,
    var alarmType:List<String>,
    var vehicleIds: List<Int>
)
