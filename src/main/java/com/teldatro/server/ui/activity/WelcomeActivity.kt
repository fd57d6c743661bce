/*
 * Shows the first-run terms screen: a description text with four tappable ranges that open the
 * agreement screen with a title, plus buttons to leave or accept. Accepting stores isFirstLogin as
 * true, which makes SplashActivity go straight to login on later launches, then opens login.
 * Cancel only finishes, so the flag stays unset and this screen appears again on the next launch.
 */
package com.teldatro.server.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityWelcomeBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.SpUtils

class WelcomeActivity : BaseActivity() {
    private lateinit var binding: ActivityWelcomeBinding

    override fun getLayoutResource(): Int = R.layout.activity_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        binding.btnCancel.setOnClickListener {
            finish()
        }

        binding.btnConfirm.setOnClickListener {
            // Marks the terms as accepted so SplashActivity routes to login from now on.
            SpUtils.put(SpUtils.isFirstLogin, true)
            openActivity(LoginActivity::class.java)
            finish()
        }
    }

    /**
     * 初始化界面，设置spannableStringBuilder
     */
    fun initView(){
        val spannableStringBuilder = SpannableStringBuilder()
        // Every span below indexes into this string, so the offsets hold only while each
        // language's resource text keeps its current layout; an end index past the text length
        // makes setSpan throw.
        spannableStringBuilder.append(getString(R.string.welcome_desc))
        // Offsets are chosen from the stored flag, not the current locale, so they line up only
        // when the displayed string is in that language.
        val isEnglish = SpUtils.get("isEnglish", false)
        // First user-agreement link; SPAN_EXCLUSIVE_EXCLUSIVE makes the end exclusive, so 41..47
        // covers 6 Chinese characters and 229..245 covers 16 English ones.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_user_agreement2))
                openActivity(AgreementActivity::class.java, bundle)
            }
        }, if(isEnglish) 229 else 41, if(isEnglish) 245 else 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same range as the clickable span above; the condition is inverted but the branches are
        // swapped too, giving 41..47 in Chinese and 229..245 in English.
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLUE),if(!isEnglish) 41 else 229, if(!isEnglish) 47 else 245, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // First privacy-policy link, 48..54 in Chinese or 248..264 in English, each the same
        // length as the agreement link before it.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_privacy_policy2))
                openActivity(AgreementActivity::class.java, bundle)
            }
        }, if(isEnglish) 248 else 48, if(isEnglish) 264 else 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLUE),if(!isEnglish) 48 else 248, if(!isEnglish) 54 else 264, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second pair repeats the same two targets further into the text: agreement at 83..89
        // or 304..320, policy at 90..96 or 323..339.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_user_agreement2))
                openActivity(AgreementActivity::class.java, bundle)
            }
        }, if(isEnglish) 304 else 83, if(isEnglish) 320 else 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLUE),if(!isEnglish) 83 else 304, if(!isEnglish) 89 else 320, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.str_privacy_policy2))
                openActivity(AgreementActivity::class.java, bundle)
            }
        }, if(isEnglish) 323 else 90, if(isEnglish) 339 else 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLUE),if(!isEnglish) 90 else 323, if(!isEnglish) 96 else 339, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for taps to reach the ClickableSpan onClick handlers;
        // without it the ranges are only coloured.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDesc.text = spannableStringBuilder

    }
}
