/*
 * Serializable row of per-vehicle alarm counts; every field defaults to zero or an empty string,
 * so a missing value stays non-null.
 */
package com.teldatro.server.mvp.model.response

import java.io.Serializable

class ActiveSafetyRankingBean : Serializable {
    //    "alarmCount": "0",
    //    "vehicleId": 2001707,
    //    "licenseNum": "无"
    var alarmCount = 0
    var vehicleId = 0
    var licenseNum = ""

}
