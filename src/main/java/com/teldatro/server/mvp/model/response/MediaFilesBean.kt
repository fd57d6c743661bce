package com.teldatro.server.mvp.model.response

import java.io.Serializable

// 多媒体文件
class MediaFilesBean : Serializable {
    //车辆ID
    var vehicleId = ""

    //企业ID
    var companyId = ""

    //文件ID
    var fileId = ""

    //存储类型(0：不区分；1：主存储；2：灾难备份。默认为1)
    var storageType = ""

    //资源类型（0：不区分；1：报警触发 -1 定时拍照）
    var resourceType = 0

    //文件类型（17平台存储：相同；185平台存储：由车辆上传至终端的媒体类型：1：图象,2：音频,3：视频,4：音视频），-1定时拍照
    var fileType = ""

    //数据项类型
    var itemType = 0

    //文件格式（image：图片 video：视频 voice：声音）
    var fileFormat = ""

    //开始时间（或事件事件）
    var fileTime = ""

    //开始时间
    var startTime = ""

    //结束时间
    var endTime = ""

    //文件名称
    var fileName = ""

    /**
     * Like every field here, these default to an empty string rather than null.
     */
    var createBy = ""
    var createTime = ""

    //文件路径
    var filePath = ""

    //文件大小
    var fileSize = ""

    //文件时长（秒）
    var fileDuration = ""

    //报警编号（主报警）
    var alarmNo = ""
    /**
     * Typed as String, like storageType and channelNum. Only resourceType, itemType and
     * alarmInfoType are Int, so codes must be compared in the matching form.
     */
    var alarmType = ""

    //报警事件类型
    var alarmInfoType = 0

    //通道号
    var channelNum = ""

    //位置信息描述
    var description = ""

    //事件编码（平台存储用）
    var fileEvent = ""

    //车牌号
    var simNum = ""

    //上传状态(0 待上传 1上传中 2已上传 3不需要上传)
    var uploadStatus = ""

    //码流
    var streamType = ""
}
