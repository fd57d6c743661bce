/*
 * Serializable request for sending text; vehicleIds starts as an empty mutable list that callers
 * can add to.
 */
package com.teldatro.server.mvp.model.request

import java.io.Serializable

class SendTextReq : Serializable {
    var sign: Int = 0
    var vehicleIds: MutableList<Int> = ArrayList()
    var content: String = ""
}
