/*
 * Shows the account page: when its view is created it inflates the binding, fills in the user and
 * company names, and routes clicks from each menu row to this fragment. onClick picks the target
 * screen by view id and opens it through openActivity, adding a title extra for the two agreement
 * rows. The binding must exist before initView runs, which onCreateView ensures by inflating
 * first.
 */
package com.teldatro.server.ui.fragment.main

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentMeBinding
import com.teldatro.server.ui.activity.AgreementActivity
import com.teldatro.server.ui.activity.me.AboutUsActivity
import com.teldatro.server.ui.activity.me.FeedbackActivity
import com.teldatro.server.ui.activity.me.MessageActivity
import com.teldatro.server.ui.activity.me.SystemActivity
import com.teldatro.server.ui.activity.me.UserInfoActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.SpUtils

class MeFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentMeBinding

    /*============================================ 生命周期 =============================================*/
    override fun getLayoutResource(): Int {
        return R.layout.fragment_me
    }

    /**
     * Null until onActivityCreated assigns the host activity.
     */
    private var activity: Activity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMeBinding.inflate(inflater, container, false)
        // Called after inflate because initView reads the lateinit binding; reversing the order
        // throws UninitializedPropertyAccessException.
        initView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = getActivity()
    }

    /*============================================ 初始化与点击事件 =============================================*/
    fun initView() {
        // The stored name key depends on the login mode: device logins read usernameDevice, others
        // read username, both with an empty-string default.
        val name: String = if (App.isLoginDevice) {
            SpUtils.get("usernameDevice", "")
        } else {
            SpUtils.get("username", "")
        }
        binding.tvMeName.text = name
        binding.tvCompany.text = App.companyName
        // All eight rows share this fragment as their listener, so onClick must tell them apart by
        // id.
        binding.layoutMe.setOnClickListener(this)
        binding.layoutMessageSet.setOnClickListener(this)
        binding.layoutSystemSet.setOnClickListener(this)
        binding.layoutFeedback.setOnClickListener(this)
        binding.layoutAboutUs.setOnClickListener(this)
        binding.layoutClearCache.setOnClickListener(this)
        binding.layoutTreaty1.setOnClickListener(this)
        binding.layoutTreaty2.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an id outside these cases falls through and nothing happens.
        when (v?.id) {
            R.id.layout_me -> {
                openActivity(UserInfoActivity::class.java)
            }
            R.id.layout_message_set -> {
                openActivity(MessageActivity::class.java)
            }
            R.id.layout_system_set -> {
                openActivity(SystemActivity::class.java)
            }
            R.id.layout_feedback -> {
                openActivity(FeedbackActivity::class.java)
            }
            R.id.layout_about_us -> {
                openActivity(AboutUsActivity::class.java)
            }
            R.id.layout_clear_cache -> {

            }
            R.id.layout_treaty_1 -> {
                // Both agreement rows open the same AgreementActivity; only the localized title
                // string in the bundle differs.
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_user_agreement2))
                openActivity(AgreementActivity::class.java, bundle)
            }
            R.id.layout_treaty_2 -> {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_privacy_policy2))
                openActivity(AgreementActivity::class.java, bundle)
            }
        }
    }
}
