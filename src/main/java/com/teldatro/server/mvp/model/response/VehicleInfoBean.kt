/*
 * Holds one vehicle's descriptive, fleet-group and device fields as mutable properties. It is
 * Serializable, so it can travel in a Bundle, and every field defaults to zero or an empty string.
 */
package com.teldatro.server.mvp.model.response

import java.io.Serializable

class VehicleInfoBean : Serializable {
    var approvePerson = 0
    var approveWeight = 0
    var motorcadeId = 0
    var vehicleId = 0
    var brand = ""
    var buyAt = ""
    var companyName = ""
    var deviceNum = ""
    var endAt = ""
    var icon = ""
    var installDate = ""
    var licenseColorName = ""
    var licenseNum = ""
    var motorcadeName = ""
    var phone = ""
    var scrapAt = ""
    var startAt = ""
    var use = ""
    var vehicleColor = ""
    var vehicleName = ""
    var vehicleStatus = ""
    var vehicleTypeName = ""
}
