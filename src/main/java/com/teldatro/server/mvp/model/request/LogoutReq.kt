package com.teldatro.server.mvp.model.request

/**
 * 退出登录
 */
data class LogoutReq(
    val loginId: String, //登录ID
    val loginType: Int
)
