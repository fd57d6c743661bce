/*
 * Screen that shows an ArchiveFragment under a title bar. onCreate inflates the view binding, and
 * initView sets the title and reads the licenseNum extra. It then shows an existing tagged
 * fragment or adds a new one in a single committed transaction. The back arrow in the title bar
 * closes the activity.
 */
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
     * Stays empty until initView reads the licenseNum extra, and stays empty when there are no
     * extras or no such key. Other classes can read it, but only this class can change it.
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
        // archiveFragment is found by its tag when the fragment manager restored it, so a new
        // fragment is added only when none exists yet.
        archiveFragment = fragmentManager?.findFragmentByTag("archiveFragment") as? ArchiveFragment
        if (archiveFragment != null) {
            fragmentTransaction?.show(archiveFragment!!)
        }else{
            archiveFragment = ArchiveFragment()
            // The tag here must match the one looked up above, or a restored activity would add a
            // second fragment.
            fragmentTransaction?.add(R.id.layout_fragment, archiveFragment!!, "archiveFragment")
        }
        fragmentTransaction?.commit()

        binding.includeTitle.titleLeft2.setOnClickListener {
            finish()
        }

    }

    override fun getLayoutResource(): Int = R.layout.activity_archive
}
