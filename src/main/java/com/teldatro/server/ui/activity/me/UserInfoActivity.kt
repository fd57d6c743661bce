/*
 * Shows the signed-in user's profile and offers password change and logout. onCreate inflates the
 * binding and initView wires the click handlers and asks the presenter for user info. The
 * presenter answers through showUserInfo and showMessage, which post their view updates to the UI
 * thread. Logout asks for confirmation, then clears the login state held in App, closes other
 * activities and opens LoginActivity.
 */
package com.teldatro.server.ui.activity.me

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityUserInfoBinding
import com.teldatro.server.mvp.contract.MeContact
import com.teldatro.server.mvp.model.response.UserInfoBean
import com.teldatro.server.mvp.presenter.MePresenter
import com.teldatro.server.ui.activity.LoginActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.ActivityFinishUtil
import com.teldatro.server.utils.T

class UserInfoActivity : BaseActivity(), MeContact.View ,View.OnClickListener {

    lateinit var binding:ActivityUserInfoBinding
    /**
     * Built with this activity as its view, so presenter results come back through the
     * MeContact.View overrides below.
     */
    private val presenter : MePresenter = MePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_user_info
    }

    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_user_info)

        binding.layoutChangePassword.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.includeTitle.titleLeft2.setOnClickListener(this)

        // Requested once per onCreate; the result only reaches the screen through showUserInfo.
        presenter.getUserInfo()
    }

    override fun logoutSuccess(s: String) {

    }



    /**
     * 退出登录窗口
     */
    private fun showLogoutDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_logout))
        builder.setMessage(getString(R.string.str_are_you_sure_you_want_to_quit))
        // Back or outside taps cannot dismiss it, so only Confirm or Cancel close the dialog.
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.str_confirm)) { _, _ ->
            if (!App.isLoginDevice) {
                presenter.logout()
            }

            // Runs in both cases, so every path leaves App with no login id or regKey.
            App.isLoginDevice = false
            App.loginId = ""
            App.regKey = ""

            //关闭除当前之外所有的activity
            ActivityFinishUtil.finishOtherAllActivity(this)
            // finish() does not end this block, so LoginActivity is still opened after the current
            // screen is finished.
            finish()
            openActivity(LoginActivity::class.java)
        }
        builder.setNegativeButton(getString(R.string.str_cancel)) { dialog1, _ ->
            dialog1.dismiss()
        }
        builder.show()
    }

    /**
     * 展示用户信息
     */
    override fun showUserInfo(userInfoBean: UserInfoBean?) {
        // A null bean leaves all fields as they were.
        if (userInfoBean != null) {
            runOnUiThread {
                binding.tvUsername.text = userInfoBean.username
                binding.tvUserPermissions.text = userInfoBean.roleName
                binding.tvCompany.text = userInfoBean.companyName
                // timeoutAt of null, empty text or the text "null" shows str_permanent; any other
                // value is shown as is.
                binding.tvExpirationOfAuthorization.text = if(userInfoBean.timeoutAt == "null" || userInfoBean.timeoutAt == ""||userInfoBean.timeoutAt == null) getString(R.string.str_permanent) else userInfoBean.timeoutAt
                binding.tvRealName.text = userInfoBean.account
                binding.tvPhone.text = userInfoBean.phone
            }
        }
    }

    override fun onProgress() {

    }

    override fun onComplete() {

    }

    override fun showMessage(msg: String) {
        runOnUiThread {
            T.s(msg)
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.title_left2 -> onBackPressed()//返回
            R.id.layout_change_password -> {//修改密码
                openActivity(ChangePasswordActivity::class.java)
            }
            R.id.tv_logout -> {//退出登录
                showLogoutDialog()
            }
        }
    }

}
