/*
 * Shows a filtered list of alarm logs. The filter values come from the launching Intent's extras
 * and are stored in the public fields. They are passed unchanged to the presenter's queryAlarmList
 * at startup, on pull-to-refresh and on return from the details screen. The presenter answers
 * through the View callbacks: onProgress starts the refresh spinner, showHistoryAlarmInfo replaces
 * the shown list, and onComplete stops the spinner and toggles the empty-data layout.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAlarmLogBinding
import com.teldatro.server.mvp.contract.AlarmLogContact
import com.teldatro.server.mvp.model.response.AlarmLogInfo
import com.teldatro.server.mvp.presenter.AlarmLogPresenter
import com.teldatro.server.ui.activity.alarm.AlarmLogDetailsActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.AlarmListAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration

/**
 * 报警列表
 */
class AlarmListActivity : BaseActivity(), AlarmLogContact.View {

    private val presenter = AlarmLogPresenter(this)

    private var alarmListAdapter: AlarmListAdapter? = null
    /**
     * Rows currently shown. The click listener indexes this list by adapter position, so it must
     * stay the same list that was last handed to the adapter.
     */
    private var alarmListBeans: List<AlarmLogInfo> = mutableListOf()
    private val alarmTypeList = mutableListOf<String>()

    var alarmSign: Int = 0

    var typeName: String = ""
    //开始时间
    var startTime: String? = ""
    //结束时间
    var endTime: String? = ""

    var solveStatus = 0
    var alarmType: List<String> = ArrayList()
    var vehicleIds: List<Int> = ArrayList()

    private var isAllType = false

    private lateinit var binding: ActivityAlarmLogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        alarmTypeList.clear()
        binding.layoutRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            startTime = bundle.getString("startTime")
            endTime = bundle.getString("endTime")
            typeName = bundle.getString("typeName", "")
            alarmSign = bundle.getInt("alarmSign", 0)
            solveStatus = bundle.getInt("solveStatus", 0)
            // The !! makes startup throw if the extras lack alarmType or vehicleIds, while
            // startTime and endTime may be null.
            alarmType = bundle.getStringArrayList("alarmType")!!
            vehicleIds = bundle.getIntegerArrayList("vehicleIds")!!

            binding.includeTitle.titleContext2.text = typeName

            // The first query runs only when extras exist. Without them the list stays empty until
            // the user pulls to refresh.
            presenter.queryAlarmList(startTime, endTime, alarmSign, solveStatus, alarmType, vehicleIds)
        }

        binding.includeTitle.titleContext2.visibility = View.VISIBLE
        (alarmListBeans as MutableList<AlarmLogInfo>).clear()
        val layoutManager = LinearLayoutManager(this)
        binding.rvAlarmLogDetails.layoutManager = layoutManager
        binding.rvAlarmLogDetails.addItemDecoration(SpacesItemDecoration(45))
        alarmListAdapter = AlarmListAdapter(this)
        binding.rvAlarmLogDetails.adapter = alarmListAdapter
        alarmListAdapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // Writes typeName into the tapped entry itself before serializing it, so the details
            // screen receives the category title along with the record.
            alarmListBeans[position].alarmType_c = typeName
            bundle.putSerializable("alarmListBean", alarmListBeans[position])
            bundle.putInt("alarmSign",alarmSign)
            // Request code 1001 is matched in onActivityResult, which reloads the list whatever
            // result the details screen returns.
            openActivityForResult(AlarmLogDetailsActivity::class.java, bundle, 1001)
        }

        binding.layoutRefresh.setOnRefreshListener {
            presenter.queryAlarmList(startTime, endTime,alarmSign,solveStatus,alarmType,vehicleIds)
        }

        binding.includeTitle.titleLeft2.visibility = View.VISIBLE

        binding.includeTitle.titleLeft2.setOnClickListener {
            finish()
        }
    }

    override fun showMessage(msg: String) {
    }

    override fun showHistoryAlarmInfo(logInfoList: List<AlarmLogInfo>) {
        // Keeps the presenter's list by reference rather than copying it. Later row clicks and the
        // size check in onComplete both read this same list.
        alarmListBeans = logInfoList
        // Adapter updates are posted to the main thread, so this callback can be invoked from any
        // thread.
        runOnUiThread {
            alarmListAdapter?.apply {
                setNewData(alarmListBeans)
                // The whole result arrives in one call, so load-more is ended at once instead of
                // waiting for another page.
                loadMoreEnd(true)
                loadMoreComplete()
            }
        }
    }

    override fun onProgress() {
        binding.layoutRefresh.isRefreshing = true
    }

    override fun onComplete() {
        runOnUiThread {
            binding.layoutRefresh.isRefreshing = false
            // For example, if the query returned 0 entries, the no-data layout is shown; with 3
            // entries it is hidden.
            if (alarmListBeans.size == 0) {
                binding.includeNoData.layoutNoData.visibility = View.VISIBLE
            } else {
                binding.includeNoData.layoutNoData.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_log
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // Re-runs the query with the same filters so that changes made on the details screen
            // appear in the list.
            presenter.queryAlarmList(startTime, endTime,alarmSign,solveStatus,alarmType,vehicleIds)
        }
    }
}
