package com.teldatro.server.mvp.model.request

/**
 * 查询报警处理情况
 */
class AlarmPolyListStatusReq(
    var startTime: String? = "",
    var endTime: String? = "",
    var alarmSign: Int = 0,
    var solveStatus: Int = 0
)
