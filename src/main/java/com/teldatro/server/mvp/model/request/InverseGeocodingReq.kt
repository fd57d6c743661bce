package com.teldatro.server.mvp.model.request

/**
 * 逆向解析地址
 */
class InverseGeocodingReq(
    var vehicleId: Int? = 0,
    var positioningTime: String? = "",
    var location: String = ""
)
