package com.teldatro.server.ui.activity.deviceDetails

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityArchiveBinding
import com.teldatro.server.ui.activity.base.BaseActivity

class ArchiveActivity : BaseActivity(){

    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private var archiveFragment: ArchiveFragment? = null

    /**
     * Stays empty when the intent has no extras or no licenseNum entry. Other classes can read it,
     * but only this class sets it.
     */
    var licenseNum = ""
        private set
    private lateinit var binding: ActivityArchiveBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.includeTitle.titleLeft2.visibility  = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_archive)

        intent.extras?.let {
            licenseNum = it.getString("licenseNum","")
        }

        fragmentManager = supportFragmentManager
        fragmentTransaction = fragmentManager?.beginTransaction()
        // archiveFragment is still null here because initView runs only from onCreate, so this
        // path always adds a new fragment.
        if (archiveFragment != null) {
            fragmentTransaction?.show(archiveFragment!!)
        }else{
            archiveFragment = ArchiveFragment()
            // The tag lets the fragment manager find the fragment by name.
            fragmentTransaction?.add(R.id.layout_fragment, archiveFragment!!, "archiveFragment")
        }
        fragmentTransaction?.commit()

        binding.includeTitle.titleLeft2.setOnClickListener {
            finish()
        }

    }

    /**
     * Same layout as the one inflated through ActivityArchiveBinding.
     */
    override fun getLayoutResource(): Int = R.layout.activity_archive
}
