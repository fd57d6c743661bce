/*
 * Holds one user's profile and account fields as mutable properties. It is Serializable, and every
 * field starts at zero or an empty string.
 */
package com.teldatro.server.mvp.model.response

import java.io.Serializable

class UserInfoBean : Serializable {
    var userId = 0
    var userType = 0
    var roleName = ""
    var openId = ""
    var avatar = ""
    var companyName = ""
    var account = ""
    var username = ""
    var phone = ""
    var email = ""
    var timeoutAt = ""
    var resetPassword = ""
    var level: String = ""
}
