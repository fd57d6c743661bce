/*
 * Shows the launch screen, applies the stored language choice and then moves on to either the
 * welcome screen or login. Navigation happens one second after creation through a delayed handler
 * post, or at once when the try-it-now text is tapped; the tap clears pending posts so both paths
 * cannot fire. The route depends on the isFirstLogin flag, which the welcome screen sets to true
 * once its terms are confirmed.
 */
package com.teldatro.server.ui.activity

import android.os.Bundle
import android.os.Handler
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivitySplashBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.SpUtils
import java.util.Locale

class SplashActivity: BaseActivity() {
    /**
     * Created with the activity on the main thread, so its posts run there; it holds only the
     * delayed navigation.
     */
    private val handler = Handler()
    private lateinit var binding: ActivitySplashBinding

    override fun getLayoutResource(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Same "isEnglish" key that WelcomeActivity reads to pick its link offsets; an unset key
        // falls back to Chinese.
        val isEnglish = SpUtils.get("isEnglish", false)
        setLanguage(isEnglish)

        binding.tvTryItNow.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            if (!SpUtils.get(SpUtils.isFirstLogin, false)) {
                openActivity(WelcomeActivity::class.java)
            } else {
                openActivity(LoginActivity::class.java)
            }
            finish()
        }

        initForward()
    }

    /**
     * 设置语言：英语或简体中文
     */
    fun setLanguage(isEnglish: Boolean) {
         //获取resource对象
        val resource = resources
        //获取国际化配置类 configuration
        val configuration = resource.configuration
        //获取显示器相关对象 displayMetrics 内含有 密度、分辨率相关信息
        val displayMetrics = resource.displayMetrics
        //根据 isEnglish 选择 Locale
        if(isEnglish){
            configuration.locale = Locale.ENGLISH
        }else{
            configuration.locale = Locale.SIMPLIFIED_CHINESE
        }
        //更新配置信息
        resource.updateConfiguration(configuration,displayMetrics);
    }

    private fun initForward() {
        // Fires after 1000 * 1 = 1000 ms; a false or missing isFirstLogin leads to the welcome
        // screen, true leads to login.
        handler.postDelayed({
            if (!SpUtils.get(SpUtils.isFirstLogin, false)) {
                openActivity(WelcomeActivity::class.java)
            } else {
                openActivity(LoginActivity::class.java)
            }
            finish()
        }, 1000 * 1)
    }

    override fun onDestroy() {
        // Drops the pending navigation so it cannot open a screen after this activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
