/*
 * Runs the change-password screen. The title bar's back button and the confirm button both go
 * through onClick. On confirm, the three trimmed fields are checked in a fixed order, and each
 * check stops with a toast on the first failure. Only when every check passes does changePassword
 * post a JSON request. Its callback moves to the UI thread, stores the new password locally when
 * the server answers with code 200, and otherwise shows the server's message.
 */
package com.teldatro.server.ui.activity.me

import android.os.Bundle
import android.view.View
import com.google.gson.JsonParser
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityChangePasswordBinding
import com.teldatro.server.http.Api
import com.teldatro.server.http.HttpRequestUtils
import com.teldatro.server.http.iResponseProcessor
import com.teldatro.server.mvp.model.request.ChangePasswordReq
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.JSONHelper
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChangePasswordBinding

    override fun getLayoutResource(): Int = R.layout.activity_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_change_password)
        binding.includeTitle.titleLeft2.setOnClickListener(this)

        binding.tvConfirmModification.setOnClickListener(this)
    }

    private fun changePassword(originalPassword: String, newPassword: String, confirmNewPassword: String) {

        //modify-Password
        val url: String = Api.URL_CHANGE_PASSWORD

        //Transfer Parameter
        val changePasswordReq = ChangePasswordReq()
        // Both the new password and its confirmation are sent. By this point onClick has already
        // made sure they are equal.
        changePasswordReq.oldPassword = originalPassword
        changePasswordReq.password = newPassword
        changePasswordReq.newPassword = confirmNewPassword
        val gson = JSONHelper.getJson(changePasswordReq)

        HttpRequestUtils.postJson(url, gson, object : iResponseProcessor{

            override fun doFailure(error: String) {
                runOnUiThread(Runnable {
                    // Every failure shows the same hint about the IP, whatever the error text
                    // says.
                    T.s(getString(R.string.str_please_check_if_the_ip_is_correct))
                })
            }

            override fun doSuccess(decoded: String) {
                // The body is parsed on the callback's thread before moving to the UI thread, so a
                // body that is not a JSON object throws here before any toast.
                val jsonObject = JsonParser.parseString(decoded).asJsonObject
                runOnUiThread(Runnable {
                    val code = jsonObject["code"]
                    // The code is read as an integer. Only 200 counts as success, which stores the
                    // new password under the key that onClick checks against.
                    if (code.asInt == 200) {
                        //代表请求成功
                        SpUtils.put("password", newPassword)
                        T.s(getString(R.string.str_modified_successfully))
                    } else {
                        //error code
                        val message = jsonObject["message"]
                        // On any other code, the server's message text is shown to the user as it
                        // is.
                        T.s(message.asString)
                    }
                })
            }

        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2->{
                onBackPressed()
            }

            R.id.tv_confirm_modification -> {
                val OriginalPassword = binding.etOriginalPassword.text.toString().trim()
                val NewPassword = binding.etNewPassword.text.toString().trim()
                val ConfirmNewPassword = binding.etConfirmNewPassword.text.toString().trim()
                if (OriginalPassword == "") {
                    T.s(getString(R.string.str_please_enter_the_original_password))
                    return
                }
                if (NewPassword == "") {
                    T.s(getString(R.string.str_please_enter_a_new_password))
                    return
                }
                if (ConfirmNewPassword == "") {
                    T.s(getString(R.string.str_please_enter_the_new_password_again))
                    return
                }
                // The original password is checked only on the device, against the value saved
                // under "password". Because a successful change overwrites that value, the next
                // change must start from the new password.
                if (OriginalPassword != SpUtils.get("password", "")) {
                    T.s(getString(R.string.str_original_password_error))
                    return
                }
                // Length is counted after trimming, so "12345" (5 characters) is rejected and
                // "123456" passes.
                if (NewPassword.length < 6) {
                    T.s(getString(R.string.str_the_password_cannot_be_less_than_6_digits))
                    return
                }
                // This runs after the length check, so a short password that also fails to match
                // reports the length error first.
                if (NewPassword != ConfirmNewPassword) {
                    T.s(getString(R.string.str_inconsistent_passwords_twice))
                    return
                }
                changePassword(OriginalPassword, NewPassword, ConfirmNewPassword)
            }

        }

    }

}
