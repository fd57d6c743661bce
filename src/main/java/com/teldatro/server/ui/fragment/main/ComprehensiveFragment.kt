/*
 * Shows two tabs, monitoring and report forms, and opens query or monitoring screens from their
 * entries. onCreateView inflates the view binding and then runs initView, which selects the
 * monitoring tab and registers the fragment as the one click listener for every tappable layout.
 * onClick switches on the view id: the two title layouts swap which tab's header, underline and
 * content show, and the other ids open activities through openActivity, some with a boolean flag
 * in a Bundle.
 */
package com.teldatro.server.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentComprehensiveBinding
import com.teldatro.server.ui.activity.comprehensive.AlarmQueryActivity
import com.teldatro.server.ui.activity.comprehensive.QueryMediaFilesActivity
import com.teldatro.server.ui.activity.comprehensive.QueryReplayTheaterActivity
import com.teldatro.server.ui.activity.comprehensive.QueryTrackActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.ui.activity.select.SelectVehicleActivity
import com.teldatro.server.ui.fragment.base.BaseFragment

/**
 * @name 综合管理
 **/
class ComprehensiveFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentComprehensiveBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentComprehensiveBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * Reports to BaseFragment the same layout that the binding inflates.
     */
    override fun getLayoutResource(): Int {
        return R.layout.fragment_comprehensive
    }

    private fun initView() {
        // Same state as the monitoring branch of onClick: enabled title, visible underline and
        // content, while the report underline is INVISIBLE so it keeps its space and the report
        // content is GONE.
        binding.tvTitleMonitor.isEnabled = true
        binding.viewTitleMonitor.visibility = View.VISIBLE
        binding.layoutMonitor.visibility = View.VISIBLE
        binding.tvTitleReportForm.isEnabled = false
        binding.viewTitleReportForm.visibility = View.INVISIBLE
        binding.layoutReportForm.visibility = View.GONE

        // All ten layouts share this fragment as listener, so a new entry also needs a branch in
        // onClick.
        binding.layoutTitleMonitor.setOnClickListener(this)
        binding.layoutTitleReportForm.setOnClickListener(this)
        binding.layoutAlarm.setOnClickListener(this)
        binding.layoutTrack.setOnClickListener(this)
        binding.layoutVideo.setOnClickListener(this)
        binding.layoutAlarmQuery.setOnClickListener(this)
        binding.layoutSecurityQuery.setOnClickListener(this)
        binding.layoutMediaFiles.setOnClickListener(this)
        binding.layoutBicycleMonitoring.setOnClickListener(this)
        binding.layoutMultiVehicleMonitoring.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.layout_title_monitor -> {
                binding.tvTitleMonitor.isEnabled = true
                binding.viewTitleMonitor.visibility = View.VISIBLE
                binding.layoutMonitor.visibility = View.VISIBLE
                binding.tvTitleReportForm.isEnabled = false
                binding.viewTitleReportForm.visibility = View.INVISIBLE
                binding.layoutReportForm.visibility = View.GONE
            }

            // Mirror of the monitoring branch; both must set all six views so exactly one tab
            // looks selected.
            R.id.layout_title_report_form -> {
                binding.tvTitleMonitor.isEnabled = false
                binding.viewTitleMonitor.visibility = View.INVISIBLE
                binding.layoutMonitor.visibility = View.GONE
                binding.tvTitleReportForm.isEnabled = true
                binding.viewTitleReportForm.visibility = View.VISIBLE
                binding.layoutReportForm.visibility = View.VISIBLE
            }

            R.id.layout_alarm -> {
                openActivity(RealTimeAlarmActivity::class.java)
            }

            R.id.layout_track -> {
                openActivity(QueryTrackActivity::class.java)
            }

            R.id.layout_video -> {
                openActivity(QueryReplayTheaterActivity::class.java)
            }

            // Both alarm entries open AlarmQueryActivity; only isSafetyAlarm, false here and true
            // for the security entry, tells them apart.
            R.id.layout_alarm_query -> {
                openActivity(AlarmQueryActivity::class.java, Bundle().apply {
                    putBoolean("isSafetyAlarm", false)
                })
            }

            R.id.layout_security_query -> {
                openActivity(AlarmQueryActivity::class.java, Bundle().apply {
                    putBoolean("isSafetyAlarm", true)
                })
            }

            R.id.layout_media_files -> {
                openActivity(QueryMediaFilesActivity::class.java)
            }

            // Single-vehicle goes to SelectCarActivity and multi-vehicle to SelectVehicleActivity,
            // with isVideo true here and false below.
            R.id.layout_bicycle_monitoring -> {
                openActivity(SelectCarActivity::class.java, Bundle().apply {
                    putBoolean("isVideo", true)
                })
            }

            R.id.layout_multi_vehicle_monitoring -> {
                openActivity(SelectVehicleActivity::class.java, Bundle().apply {
                    putBoolean("isVideo", false)
                })
            }
        }
    }

}
