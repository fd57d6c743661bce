/*
 * Runs the login screen: it restores saved credentials, server address, address history and
 * language from SpUtils, validates the form, and hands the login to LoginPresenter. A single click
 * handler, a single focus handler and one TextWatcher are shared by all the fields and buttons,
 * and they read the shared flags isSelect, isShowPassword and isEnglish. A successful login stores
 * the token and identity values on App and opens MainActivity. Changing the language writes the
 * choice to SpUtils and restarts this activity so the layout is rebuilt with the new strings.
 */
package com.teldatro.server.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityLoginsBinding
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.contract.LoginContact
import com.teldatro.server.mvp.presenter.LoginPresenter
import com.teldatro.server.record.AudioRecordManager
import com.teldatro.server.tcp.WebSocketIntercomHandler
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.LoadingDialog
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import java.util.Locale

/**
 * Acts as the LoginContact.View for its presenter, and as the single focus and click listener that
 * initView attaches to the input fields and buttons.
 */
class LoginActivity : BaseActivity(), LoginContact.View, View.OnFocusChangeListener, View.OnClickListener {

    lateinit var  binding: ActivityLoginsBinding

    /**
     * Created when the field is initialised and given this activity, so the presenter holds the
     * view before onCreate runs.
     */
    private val presenter: LoginPresenter = LoginPresenter(this)
    private var isShowPassword: Boolean = false
    private var adapter: ArrayAdapter<*>? = null
    /**
     * Whether the agreement box is ticked; it must be true before a login request is sent.
     */
    private var isSelect = false
    private var isEnglish = false
    private var dialog: Dialog? = null
    private var yourChoice: Int = 0
    private var alertDialog: AlertDialog? = null
    private lateinit var username: String
    private lateinit var password: String
    private lateinit var usernameDevice: String
    private lateinit var passwordDevice: String
    private lateinit var ip: String
    private lateinit var ipDevice: String
    private var isServiceSide: Boolean = true
    private var audioRecordManager: AudioRecordManager? = null
    private var webSocketHandler: WebSocketIntercomHandler? = null


    private var webSocketIntercomHandler: WebSocketIntercomHandler? = null
    override fun onDestroy() {
        super.onDestroy()

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        // If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // before initView, so no saved values or listeners are loaded.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        initView()
    }


    private fun initView() {
        // Both the language label and the Chinese or English agreement block are chosen from this
        // one saved flag.
        isEnglish = SpUtils.get("isEnglish", false)
        if (isEnglish) {
            binding.tvLoginLanguage.text = getString(R.string.str_english)
        } else {
            binding.tvLoginLanguage.text = getString(R.string.str_chinese)
        }
        binding.layoutEnglish.visibility = if (isEnglish) View.VISIBLE else View.GONE
        binding.layoutChinese.visibility = if (isEnglish) View.GONE else View.VISIBLE

        username = SpUtils.get("username", "")
        password = SpUtils.get("password", "")
        ip = SpUtils.get("ip", "")
        usernameDevice = SpUtils.get("usernameDevice", "")
        passwordDevice = SpUtils.get("passwordDevice", "")
        ipDevice = SpUtils.get("ipDevice", "10.10.10.1")

        // The fields are filled before the TextWatcher is attached, so these setText calls do not
        // trigger it; that is why the button background is set by hand here.
        if ("" != username) {
            binding.etUsername.setText(username)
            binding.tvLogin.setBackgroundResource(R.drawable.bg_drawer_shape_blue)
        }
        if ("" != password) {
            binding.etPassword.setText(password)
        }
        if ("" != ip) {
            binding.etIp.setText(ip)
        }

        binding.etUsername.onFocusChangeListener = this
        binding.etPassword.onFocusChangeListener = this
        binding.etIp.onFocusChangeListener = this

        val textChange = TextChange()
        binding.etUsername.addTextChangedListener(textChange)
        binding.etPassword.addTextChangedListener(textChange)
        binding.etIp.addTextChangedListener(textChange)

        // Past addresses are kept as one comma-separated string, so "a,b" becomes two suggestions;
        // the length check stops an empty value from becoming one blank suggestion.
        val ips = SpUtils.get("ips", "")
        if (ips.length > 0) {
            val strings = ips.split(",").toTypedArray()
            adapter = ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, strings)
            binding.etIp.setAdapter<ArrayAdapter<*>>(adapter)
        }

        binding.tvLoginLanguage.setOnClickListener(this)
        binding.ivPasswordHide.setOnClickListener(this)
        binding.ivUsernameClear.setOnClickListener(this)
        binding.ivPasswordClear.setOnClickListener(this)
        binding.ivIpClear.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.ivTreatyChinese.setOnClickListener(this)
        binding.tvTreaty1Chinese.setOnClickListener(this)
        binding.tvTreaty2Chinese.setOnClickListener(this)
        binding.ivTreatyEnglish.setOnClickListener(this)
        binding.tvTreaty1English.setOnClickListener(this)
        binding.tvTreaty2English.setOnClickListener(this)
    }

    override fun getLayoutResource(): Int = R.layout.activity_logins

    override fun onClick(v: View?) {

        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.tv_login_language -> choiceLanguage()
            R.id.iv_password_hide -> {
                // Swaps between the masking and plain transformation methods; the icon and the
                // flag change together so the next click reverses the state.
                if (isShowPassword) {
                    binding.ivPasswordHide.setImageResource(R.drawable.ic_hide)
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    binding.ivPasswordHide.setImageResource(R.drawable.btn_login_password_y)
                    binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                isShowPassword = !isShowPassword
            }

            R.id.iv_username_clear -> binding.etUsername.setText("")
            R.id.iv_password_clear -> binding.etPassword.setText("")
            R.id.iv_ip_clear -> binding.etIp.setText("")
            R.id.tv_login -> {
                // Checks run in order and stop at the first failure, so only one toast shows; trim
                // with it <= ' ' strips spaces and control characters from both ends.
                if ("" == binding.etUsername.text.toString().trim { it <= ' ' }) {
                    toast(getString(R.string.username_can_not_be_empty))
                    return
                }
                if ("" == binding.etPassword.text.toString().trim { it <= ' ' }) {
                    toast(getString(R.string.password_can_not_be_empty))
                    return
                }
                if ("" == binding.etIp.text.toString().trim { it <= ' ' }) {
                    toast(getString(R.string.ip_can_not_be_empty))
                    return
                }
                // The length is taken after trimming, so "abcde " fails with 5 characters, while
                // "abcdef " passes and is stored with its trailing space by the line that saves
                // the password.
                if (binding.etPassword.text.toString().trim { it <= ' ' }.length < 6) {
                    toast(getString(R.string.str_password_must_be_at_least_6_characters))
                    return
                }
                if (!isSelect) {
                    toast(getString(R.string.str_please_read_and_check_the_user_agreement))
                    return
                }
                // Credentials and address are written to SpUtils before the result is known, so a
                // failed attempt still replaces the stored values.
                showLoading(getString(R.string.str_landing))
                username = binding.etUsername.text.toString().trim { it <= ' ' }
                password = binding.etPassword.text.toString()
                ip = binding.etIp.text.toString().trim { it <= ' ' }
                SpUtils.put("username", username)
                SpUtils.put("password", password)
                SpUtils.put("ip", ip)
                Api.setApi(ip)
                presenter.login(this, username, password)
            }
            // Both language versions of the checkbox are switched together because they share
            // isSelect, which keeps them consistent if the language changes.
            R.id.iv_treaty_chinese, R.id.iv_treaty_english -> {
                if (isSelect) {
                    binding.ivTreatyChinese.setImageResource(R.drawable.ic_treaty_n)
                    binding.ivTreatyEnglish.setImageResource(R.drawable.ic_treaty_n)
                } else {
                    binding.ivTreatyChinese.setImageResource(R.drawable.ic_treaty_y)
                    binding.ivTreatyEnglish.setImageResource(R.drawable.ic_treaty_y)
                }
                isSelect = !isSelect
            }
            R.id.tv_treaty_1_chinese, R.id.tv_treaty_1_english -> {
                val bundle1 = Bundle()
                bundle1.putString("title", getString(R.string.str_user_agreement2))
                openActivity(AgreementActivity::class.java, bundle1)
            }
            R.id.tv_treaty_2_chinese, R.id.tv_treaty_2_english -> {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_privacy_policy2))
                openActivity(AgreementActivity::class.java, bundle)
            }
        }
    }

    /**
     * The dialog can be cancelled with Back but not by touching outside; it is kept in dialog so
     * loginSuccess and showMessage can dismiss it.
     */
    private fun showLoading(message: String) {
        dialog = LoadingDialog.Builder(this)
            .setMessage(message)
            .setCancelable(true)
            .setCancelOutside(false)
            .create()

        dialog?.show()
    }

    private fun choiceLanguage() {
        // Setting this flag tells setLanguage to restart the activity; choosing Cancel leaves it
        // true.
        App.setLanguage = true
        //在底部弹出语言选择dialog
        val dialogNewMission = Dialog(this, R.style.BottomDialogStyle)
        val view = View.inflate(this, R.layout.dialog_language_modification, null)
        dialogNewMission.setContentView(view)
        dialogNewMission.setCanceledOnTouchOutside(true)

        // The lookups cast to TextView, so the dialog layout must contain these three ids as
        // TextViews.
        val tvChinese = view.findViewById<View>(R.id.tv_chinese) as TextView
        val tvEnglish = view.findViewById<View>(R.id.tv_english) as TextView
        val tvCancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        // The current language is shown in the primary color and the other in grey.
        tvChinese.setTextColor(
            ContextCompat.getColor(
                this,
                if (isEnglish) R.color.color_666 else R.color.colorPrimary
            )
        )
        tvEnglish.setTextColor(
            ContextCompat.getColor(
                this,
                if (isEnglish) R.color.colorPrimary else R.color.color_666
            )
        )

        tvChinese.setOnClickListener {
            dialogNewMission.dismiss()
            isEnglish = false
            setLanguage(isEnglish)
        }

        tvEnglish.setOnClickListener {
            dialogNewMission.dismiss()
            isEnglish = true
            setLanguage(isEnglish)
        }

        //取消按钮
        tvCancel.setOnClickListener { dialogNewMission.dismiss() }
        //获取dialog对应的window
        val window = dialogNewMission.window
        //获得window窗口的属性
        var lp: WindowManager.LayoutParams? = null
        // The window attributes are changed only if the dialog has a window; otherwise lp stays
        // null and the safe calls skip the sizing.
        if (window != null) {
            lp = window.attributes
        }
        //设置窗口的宽度为屏幕宽度减去25dp
        lp?.width = (ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 25f)).toInt()
        //设置窗口高度为包裹内容
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        //设置窗口位于底部
        lp?.gravity = Gravity.BOTTOM
        //设置窗口生效
        if (window != null) {
            window.attributes = lp
        }
        dialogNewMission.show()
    }

    //修改App语言
    fun setLanguage(bool: Boolean) {
        val resources = resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (bool) {
            // Changes the locale on this activity's resources; strings already on screen stay the
            // same until the activity is recreated below.
            configuration.locale = Locale.ENGLISH
        } else {
            configuration.locale = Locale.SIMPLIFIED_CHINESE
        }
        resources.updateConfiguration(configuration, displayMetrics)
        if (bool) {
            // Saves a display label as well as the boolean flag that initView reads.
            SpUtils.put("language", "English")
        } else {
            SpUtils.put("language", "中文")
        }
        SpUtils.put("isEnglish", bool)
        // Restarts only when choiceLanguage set the flag, and clears it first so the restarted
        // screen begins with the flag false.
        if (App.setLanguage) {
            App.setLanguage = false
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.bottom_in, 0)
        }

    }

    /**
     * One instance watches all three fields and reads every field on each change instead of using
     * the edited text s.
     */
    inner class TextChange : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // While isServiceSide is true, the button looks active only when username, password
            // and IP are all non-empty; otherwise only the IP is checked. Spaces count as content
            // here, unlike the trimmed checks at login.
            if (isServiceSide) {
                if (binding.etUsername.text.toString().isNotEmpty() && binding.etPassword.text.toString().isNotEmpty() && binding.etIp.text.toString().isNotEmpty()) {
                    binding.tvLogin.setBackgroundResource(R.drawable.bg_drawer_shape_blue)
                } else {
                    binding.tvLogin.setBackgroundResource(R.drawable.bg_drawer_shape_translucent_blue)
                }
            } else {
                if (binding.etIp.text.toString() != "") {
                    binding.tvLogin.setBackgroundResource(R.drawable.bg_drawer_shape_blue)
                } else {
                    binding.tvLogin.setBackgroundResource(R.drawable.bg_drawer_shape_translucent_blue)
                }
            }

        }
    }

    /**
     * Each key is read with asString; a missing key returns null from Gson and throws when
     * asString is called.
     */
    override fun loginSuccess(data: JsonObject) {
        dialog?.dismiss()
        // The token is stored as head and body joined, so "H" and "T" give "HT".
        App.regKey = data["tokenHead"].asString + data["token"].asString
        App.loginId = data["loginId"].asString
        App.companyName = data["companyName"].asString
        SpUtils.put("ip", ip)
        L.i("tokenHead=" + data["tokenHead"].asString)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun showMessage(msg: String) {
        // The work is posted to the UI thread because the dialog and the toast must be changed
        // there.
        runOnUiThread {
            dialog?.dismiss()
            T.s(msg)
        }

    }

    /**
     * Runs when a field gains and when it loses focus; each call recolors that field's underline,
     * hides every helper icon, then shows the icons for that field, so the visible icons are
     * whatever the last call set.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.et_username -> {
                if (hasFocus) {
                    binding.viewLoginUsername.setBackgroundColor(Color.parseColor("#0087FD"))
                } else {
                    binding.viewLoginUsername.setBackgroundColor(Color.parseColor("#EFEFEF"))
                }
                hideClose()
                binding.ivUsernameClear.visibility = View.VISIBLE
            }
            R.id.et_password -> {
                if (hasFocus) {
                    binding.viewLoginPassword.setBackgroundColor(Color.parseColor("#0087FD"))
                } else {
                    binding.viewLoginPassword.setBackgroundColor(Color.parseColor("#EFEFEF"))
                }
                hideClose()
                binding.ivPasswordClear.visibility = View.VISIBLE
                binding.ivPasswordHide.visibility = View.VISIBLE
            }
            R.id.et_ip -> {
                if (hasFocus) {
                    binding.viewLoginIp.setBackgroundColor(Color.parseColor("#0087FD"))
                } else {
                    binding.viewLoginIp.setBackgroundColor(Color.parseColor("#EFEFEF"))
                }
                hideClose()
                binding.ivIpClear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resets the clear buttons and the password toggle so that onFocusChange can show only the
     * ones for one field.
     */
    private fun hideClose() {
        binding.ivUsernameClear.visibility = View.GONE
        binding.ivPasswordClear.visibility = View.GONE
        binding.ivPasswordHide.visibility = View.GONE
        binding.ivIpClear.visibility = View.GONE
    }
    override fun onProgress() {

    }

    override fun onComplete() {

    }
}
