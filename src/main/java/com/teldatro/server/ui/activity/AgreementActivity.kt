/*
 * Shows either the user agreement or the privacy policy in a WebView. The page is picked from the
 * "title" extra and the stored "isEnglish" flag. onCreate inflates the view binding, sets it as
 * the content and then calls initView. initView sets the title bar text, loads one of four pages
 * and wires the back arrow to finish.
 */
package com.teldatro.server.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAgreementBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.SpUtils

/**
 * 描述:用户协议和隐私政策
 */
class AgreementActivity : BaseActivity() {
    private lateinit var binding: ActivityAgreementBinding

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    override fun getLayoutResource() : Int {
        return R.layout.activity_agreement
    }

    fun initView() {
        val bundle = intent.extras
        // Without extras, no title is set and no page loads; only the back arrow is wired.
        if (bundle!=null){
            //隐私政策 或 用户协议
            val title = bundle.getString(
                "title", getString(
                    R.string.str_user_agreement2
                )
            )
            binding.includeTitle.titleContext2.text = title
            binding.includeTitle.titleLeft2.visibility = View.VISIBLE
            // The exact agreement string picks the first pair of pages; any other title, such as
            // the privacy policy, picks the second pair.
            if (title == getString(R.string.str_user_agreement2)) {
                // The flag defaults to false, so the non-English page loads when it was never
                // stored.
                if (SpUtils.get("isEnglish", false)) {
                    binding.webview.loadUrl("http://203.0.113.10:9091/en.html")
                } else {
                    binding.webview.loadUrl("http://203.0.113.10:9091")
                }
            } else {
                if (SpUtils.get("isEnglish", false)) {
                    binding.webview.loadUrl("http://203.0.113.10:9090/en.html")
                } else {
                    binding.webview.loadUrl("http://203.0.113.10:9090")
                }
            }
            // A plain WebViewClient keeps link clicks inside this WebView rather than opening an
            // external browser.
            binding.webview.webViewClient = WebViewClient()
        }


        binding.includeTitle.titleLeft2.setOnClickListener{ finish() }
    }

}
