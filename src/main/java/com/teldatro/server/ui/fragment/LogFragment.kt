/*
 * Shows a two-tab log screen that swaps a data analysis child fragment and an alarm log child
 * fragment inside the layout_log container. initView sets up the title bar and opens the first
 * tab, and onClick repeats the same steps for whichever tab is tapped. Each time, a fresh child
 * transaction is begun, cancelEnabled clears both tab highlights and hides both children within
 * it, then the chosen tab is highlighted and its fragment is shown, or created and added on first
 * use, and the transaction is committed. Once created, children are only hidden and shown, never
 * removed. The contract callbacks have empty bodies.
 */
package com.teldatro.server.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentLogBinding
import com.teldatro.server.mvp.contract.LogContact
import com.teldatro.server.ui.fragment.base.BaseFragment

class LogFragment : BaseFragment(), LogContact.View, View.OnClickListener {

    private lateinit var binding: FragmentLogBinding
    private var fm: FragmentManager? = null
    /**
     * Shared between methods: cancelEnabled writes its hide operations into whatever transaction
     * is held here, so a new one must be begun before it is called.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    private var dataAnalysisFragment: DataAnalysisFragment? = null
    private var alarmLogFragment: AlarmLogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLogBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_log
    }

    private fun initView() {
        binding.includeTitle.titleContext1.text = getString(R.string.str_data_analysis)
        binding.includeTitle.titleContext2.text = getString(R.string.str_alarm_log)
        binding.includeTitle.titleRight.setImageResource(R.drawable.btn_nav_log_refresh)
        binding.includeTitle.titleLeft.visibility = View.INVISIBLE
        binding.includeTitle.titleRight.visibility = View.INVISIBLE
        fm = childFragmentManager
        // Begun before cancelEnabled so the hides and the following show or add commit together as
        // one change.
        fragmentTransaction = fm?.beginTransaction()
        cancelEnabled()
        binding.includeTitle.titleContext1.isEnabled = true
        binding.includeTitle.titleView1.visibility = View.VISIBLE
        // On a first view both fields are null, so nothing is hidden and the fragment is added. If
        // the view is rebuilt while this instance survives, the field is set and the existing
        // child is shown instead.
        if (dataAnalysisFragment != null) {
            fragmentTransaction?.show(dataAnalysisFragment!!)
        } else {
            dataAnalysisFragment = DataAnalysisFragment()
            fragmentTransaction?.add(R.id.layout_log, dataAnalysisFragment!!)
        }
        fragmentTransaction?.commit()
        binding.includeTitle.titleLeft.setOnClickListener(this)
        binding.includeTitle.layoutContext1.setOnClickListener(this)
        binding.includeTitle.layoutContext2.setOnClickListener(this)
    }

    // Deselects both tabs and hides their fragments in the current transaction
    private fun cancelEnabled() {
        binding.includeTitle.apply {
            titleContext1.isEnabled = false
            titleContext2.isEnabled = false
            titleView1.visibility = View.INVISIBLE
            titleView2.visibility = View.INVISIBLE
        }
        // Each null check skips a tab that was never opened, since a fragment is assigned only
        // together with its add.
        if (alarmLogFragment != null) {
            fragmentTransaction?.hide(alarmLogFragment!!)
        }
        if (dataAnalysisFragment != null) {
            fragmentTransaction?.hide(dataAnalysisFragment!!)
        }
    }

    override fun showData(s: String) {

    }

    override fun showMessage(msg: String) {

    }

    override fun onComplete() {

    }

    override fun onProgress() {

    }

    override fun onClick(v: View?) {
        // A committed transaction cannot be reused, so every click begins its own.
        fm = childFragmentManager
        fragmentTransaction = fm?.beginTransaction()
        when (v?.id) {
            // A click here begins a transaction that is never committed and changes nothing.
            R.id.title_left -> {

            }
            R.id.layout_context1 -> {
                cancelEnabled()
                binding.includeTitle.titleContext1.isEnabled = true
                binding.includeTitle.titleView1.visibility = View.VISIBLE
                if (dataAnalysisFragment != null) {
                    fragmentTransaction?.show(dataAnalysisFragment!!)
                } else {
                    dataAnalysisFragment = DataAnalysisFragment()
                    fragmentTransaction?.add(R.id.layout_log, dataAnalysisFragment!!)
                }
                fragmentTransaction?.commit()
            }
            R.id.layout_context2 -> {
                cancelEnabled()
                binding.includeTitle.titleContext2.isEnabled = true
                binding.includeTitle.titleView2.visibility = View.VISIBLE
                // Showing the kept instance preserves its state across tab switches, because
                // switching away only hides it.
                if (alarmLogFragment != null) {
                    fragmentTransaction?.show(alarmLogFragment!!)
                } else {
                    alarmLogFragment = AlarmLogFragment()
                    fragmentTransaction?.add(R.id.layout_log, alarmLogFragment!!)
                }
                fragmentTransaction?.commit()
            }
            else -> {

            }
        }
    }
}
