/*
 * Holds immutable vehicle counts for each status; none of the fields has a default, so every count
 * must be supplied.
 */
package com.teldatro.server.mvp.model.response

data class CarStatusInfo(
    val alertNum: Int, //0
    val idleSpeedNum: Int, //0
    val notPositionNum: Int, //0
    val offlineNum: Int, //0
    val parkingNum: Int, //0
    val runNum: Int //0
)
