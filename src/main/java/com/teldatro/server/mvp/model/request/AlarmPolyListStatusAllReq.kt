package com.teldatro.server.mvp.model.request

/**
 * 查询报警处理情况
 */
class AlarmPolyListStatusAllReq(
    var startTime: String? = "",
    var endTime: String? = "",
    var alarmSign: Int = 0
)
