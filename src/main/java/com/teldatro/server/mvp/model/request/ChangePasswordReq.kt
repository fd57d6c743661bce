/*
 * Serializable password-change request whose three password fields all start as empty strings.
 */
package com.teldatro.server.mvp.model.request

import java.io.Serializable

/**
 * 修改密码
 */
class ChangePasswordReq : Serializable {
    var oldPassword: String = ""

    var newPassword: String = ""
    var password: String = "" //输入密码
}
