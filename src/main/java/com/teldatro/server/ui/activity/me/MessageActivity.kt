/*
 * Shows the message-settings screen with a title bar. The title's left button is shown, and it is
 * the only click handled, leading back through onBackPressed.
 */
package com.teldatro.server.ui.activity.me

import android.os.Bundle
import android.view.View
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityMessageBinding
import com.teldatro.server.ui.activity.base.BaseActivity

class MessageActivity : BaseActivity(), View.OnClickListener {


    private lateinit var binding: ActivityMessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // The view from binding.root replaces the layout set just above. All later lookups go
        // through this binding.
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_message_set)
        binding.includeTitle.titleLeft2.setOnClickListener(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_message
    }

    /**
     * Only the title's left button is registered with this listener, so the title_left2 branch is
     * the only one reached.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> {
                onBackPressed()
            }
        }
    }
}
