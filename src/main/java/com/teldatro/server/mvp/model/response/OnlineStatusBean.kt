package com.teldatro.server.mvp.model.response

//亮灯状态
class OnlineStatusBean {
    /**
     * Defaults are -1 here and 0 for onlineStatus, which is outside its listed 1–4 codes.
     */
    var vehicleId = -1

    //1离线 2行驶 3怠速（在线但停止） 4静止（熄火停车）
    var onlineStatus = 0

    //信号强度0-10，0无信号
    var internetSignal = 0

}
