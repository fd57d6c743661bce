/*
 * Serializable request for querying media files; every field has a default except vehicleIds,
 * which callers must always pass.
 */
package com.teldatro.server.mvp.model.request

import java.io.Serializable

data class QueryMediaFilesReq(
    var alarmSign: Int = -1,
    var startTime: String = "",
    var endTime: String = "",
    var vehicleIds: List<Int>
) : Serializable
