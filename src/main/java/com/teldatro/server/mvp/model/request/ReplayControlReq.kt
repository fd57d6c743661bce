/*
 * Holds the settings for controlling replay on one channel; by default it uses channel 1 and
 * playbackMode 2, which the field comment marks as closing the video.
 */
package com.teldatro.server.mvp.model.request

data class ReplayControlReq(
    /*
    * 播放通道
    * */
    var channelNo: Int = 1,
    /*
    * 车牌号
    * */
    var deviceNum: String? = "",
    /*
    * 0：定位时间；1：顺序回放；2：关闭视频
    * */
    var playbackMode: Int = 2,
    /*
    * 播放速率（playbackMode = 0 是无效，playbackMode = 1/2 时有效）
1/2 / 1/4 /1/8/1/16 / 1 / 2 / 4 / 8 / 16
    * */
    var playbackSpeed: Int = 0,
)
