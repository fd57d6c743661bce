/*
 * Shows the screen by inflating its generated view binding and using its root as content, while
 * also giving the base class the layout resource id through getLayoutResource.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.os.Bundle
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivitySecurityQueryBinding
import com.teldatro.server.ui.activity.base.BaseActivity

class SecurityQueryActivity : BaseActivity() {

	private lateinit var binding: ActivitySecurityQueryBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The binding is lateinit, so it must be assigned here before setContentView or initView
		// read it, or access throws.
		binding = ActivitySecurityQueryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initView()
	}

	override fun getLayoutResource(): Int {
		return R.layout.activity_security_query 
	}
	
	private fun initView() {
		 
	}
}
