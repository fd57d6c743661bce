package com.teldatro.server.mvp.model.request

/**
 * Plain class, not data: there is no generated equals, hashCode or copy.
 */
class ReplayUrlReq (
    /*通道号*/
    var channelNum: Int? = 0,
    /*开始时间*/
    var startTime:String? = "",
    /*结束时间*/
    var endTime:String? = "",
    /*0：不区分；1：报警触发*/
var resourceType: Int? = 0,
/*车牌号*/
var simNum: String? = "",
/*0：不区分；1：主存储；2：灾难备份*/
var storageType: Int? = 0,
/*0：主码流；1：子码流*/
var streamType: Int? = 0,
)
