/*
 * Shows two lists of grouped alarms for a period, one for alarms and one for active safety, and
 * each has its own tab, adapter and no-data layout. initView reads the launch extras, picks the
 * tab and a status filter, and sets the period from the current date through DateUtils. It then
 * asks the presenter for both lists. The presenter answers through showAlarmList and
 * showActiveSafetyList, which replace the stored beans. Tapping a row opens AlarmListActivity with
 * the same period, the same status and that row's type code.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityRealTimeAlarmBinding
import com.teldatro.server.mvp.contract.RealTimeAlarmContact
import com.teldatro.server.mvp.model.response.AlarmPolyListBean
import com.teldatro.server.mvp.presenter.RealTimeAlarmPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.AlarmPolyListAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import java.util.Calendar
import java.util.Date

class RealTimeAlarmActivity : BaseActivity(), View.OnClickListener, RealTimeAlarmContact.View {

    private lateinit var binding: ActivityRealTimeAlarmBinding

    /**
     * Created when the activity object is constructed, so it already exists when initView issues
     * the first queries.
     */
    private val presenter = RealTimeAlarmPresenter(this)

    /**
     * Both are reset from the current date on first load and on every pull-to-refresh, and item
     * clicks forward them unchanged.
     */
    private var startTime: String = ""
    private var endTime: String = ""

    private var alarmListAdapter: AlarmPolyListAdapter? = null      //告警
    private var activeSafetyListAdapter: AlarmPolyListAdapter? = null   //主动安全

    /**
     * Each list is kept in step with the data given to its adapter, so a click position indexes
     * the row that was tapped.
     */
    private var alarmListBeans = listOf<AlarmPolyListBean>()
    private var activeSafetyListBeans = listOf<AlarmPolyListBean>()

    private var calendar: Calendar? = null
    /**
     * Stays 0 when the activity is launched without extras. With extras and no "solveStatus" key
     * it becomes 3.
     */
    private var solveStatus = 0//处理状态 3：全部

    override fun getLayoutResource(): Int {
        return R.layout.activity_real_time_alarm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRealTimeAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    /**
     * Must run after binding is assigned, because it calls onClick with binding views and
     * configures the lists through binding.
     */
    private fun initView() {
        binding.layoutRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.layoutRefresh.isRefreshing = true

        val intent = intent.extras
        // Calling onClick directly reuses its tab-switch logic. Without extras, the alarm tab
        // opens and solveStatus stays 0; with type=2, the active safety tab opens.
        if (intent == null) onClick(binding.layoutTitleAlarm)
        else {
            //1告警 其他主动安全
            val type = intent.getInt("type", 1)
            if (type == 1) onClick(binding.layoutTitleAlarm)
            else onClick(binding.layoutTitleActiveSafety)

            solveStatus = intent.getInt("solveStatus", 3)
        }
        // For example, extras without "solveStatus" give 3, so tvUnprocessed is hidden. Launching
        // without extras leaves 0, so it stays visible.
        if (solveStatus == 3) binding.tvUnprocessed.visibility = View.GONE

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvAlarmList.layoutManager = linearLayoutManager
        binding.rvAlarmList.addItemDecoration(SpacesItemDecoration(35))
        alarmListAdapter = AlarmPolyListAdapter()
        binding.rvAlarmList.adapter = alarmListAdapter

        val linearLayoutManager2 = LinearLayoutManager(this)
        binding.rvActiveSafetyList.layoutManager = linearLayoutManager2
        binding.rvActiveSafetyList.addItemDecoration(SpacesItemDecoration(35))
        activeSafetyListAdapter = AlarmPolyListAdapter()
        binding.rvActiveSafetyList.adapter = activeSafetyListAdapter

        /**
         * 刷新数据
         */
        binding.layoutRefresh.setOnRefreshListener {
            // Both queries run on each refresh. Each response sets isRefreshing to false, so the
            // spinner stops when the first of the two answers.
            calendar = Calendar.getInstance()
            calendar?.time = Date()
            startTime = DateUtils.dateToStrLongStart(calendar?.time)
            endTime = DateUtils.dateToStrLongEnd(calendar?.time)

            presenter.queryActiveSafetyPolyList(startTime, endTime, solveStatus)
            presenter.queryAlarmPolyList(startTime, endTime, solveStatus)
        }

        /**
         * 告警列表
         */
        alarmListAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // AlarmListActivity gets the same period that produced this list, not a newly computed
            // one.
            bundle.putString("startTime", startTime)//告警时间-起始
            bundle.putString("endTime", endTime)//告警时间-结束
            // 0 marks the alarm list; the active safety handler sends 1 instead.
            bundle.putInt("alarmSign", 0)
            bundle.putInt("solveStatus", solveStatus)//处理状态
            // With the "language" preference at "English" (also the default), the type code is
            // sent as the title; any other value sends typeName.
            bundle.putString("typeName", if(SpUtils.get("language", "English") == "English")
                alarmListBeans[position].typeCode else alarmListBeans[position].typeName
            )//告警类型名称
            val alarmCodeList = arrayListOf<String>()
            alarmCodeList.add(alarmListBeans[position].typeCode)
            bundle.putStringArrayList("alarmType", alarmCodeList)//告警类型编码
            // An empty ID list is passed, so no vehicle is named.
            bundle.putIntegerArrayList("vehicleIds", arrayListOf())//车辆ID
            openActivity(AlarmListActivity::class.java, bundle)
        }

        /**
         * 主动安全列表
         */
        activeSafetyListAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("startTime", startTime)//告警时间-起始
            bundle.putString("endTime", endTime)//告警时间-结束
            bundle.putInt("alarmSign", 1)
            bundle.putInt("solveStatus", solveStatus)//处理状态
            // Same rule as the alarm list: "English" sends typeCode, any other language sends
            // typeName.
            bundle.putString("typeName", if(SpUtils.get("language", "English") == "English")
                activeSafetyListBeans[position].typeCode else activeSafetyListBeans[position].typeName
            )//告警类型名称
            val alarmCodeList = arrayListOf<String>()
            alarmCodeList.add(activeSafetyListBeans[position].typeCode)
            bundle.putStringArrayList("alarmType", alarmCodeList)//告警类型编码
            bundle.putIntegerArrayList("vehicleIds", arrayListOf())//车辆ID
            openActivity(AlarmListActivity::class.java, bundle)
        }

        // Registering this activity lets onClick's when branch tell the three views apart by id.
        binding.layoutTitleActiveSafety.setOnClickListener(this)
        binding.layoutTitleAlarm.setOnClickListener(this)
        binding.titleLeft.setOnClickListener(this)

        /**
         * 默认查询当天数据
         */
        calendar = Calendar.getInstance()
        calendar?.time = Date()
        // The first load uses today's date. Later refreshes recompute the period from the date at
        // that moment.
        startTime = DateUtils.dateToStrLongStart(calendar?.time)
        endTime = DateUtils.dateToStrLongEnd(calendar?.time)

        presenter.queryActiveSafetyPolyList(startTime, endTime, solveStatus)
        presenter.queryAlarmPolyList(startTime, endTime, solveStatus)
    }

    /**
     * Switches tabs by changing which list layout is visible, enabling only the chosen title and
     * showing only its underline. The hidden list keeps its data, and a null view or an unknown id
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left -> onBackPressed()
            R.id.layout_title_alarm -> {
                binding.tvTitleAlarm.isEnabled = true
                binding.viewTitleAlarm.visibility = View.VISIBLE
                binding.layoutAlarm.visibility = View.VISIBLE

                binding.tvTitleActiveSafety.isEnabled = false
                binding.viewTitleActiveSafety.visibility = View.INVISIBLE
                binding.layoutActiveSafety.visibility = View.GONE
            }
            R.id.layout_title_active_safety -> {
                binding.tvTitleAlarm.isEnabled = false
                binding.viewTitleAlarm.visibility = View.INVISIBLE
                binding.layoutAlarm.visibility = View.GONE

                binding.tvTitleActiveSafety.isEnabled = true
                binding.viewTitleActiveSafety.visibility = View.VISIBLE
                binding.layoutActiveSafety.visibility = View.VISIBLE
            }
        }
    }

    override fun showMessage(msg: String) {
        // Presenter callbacks may arrive off the main thread, so the toast is posted to the UI
        // thread.
        runOnUiThread {
            T.s(msg)
        }
    }

    /**
     * Progress start and end are not shown; the refresh spinner is driven only by the two list
     * callbacks.
     */
    override fun onProgress() {

    }

    override fun onComplete() {

    }

    /**
     * 查询告警列表
     */
    override fun showAlarmList(alarmPolyListBeanList: List<AlarmPolyListBean>?) {
        runOnUiThread {
            // This stops the spinner even if the active safety query has not answered yet.
            binding.layoutRefresh.isRefreshing = false

            // A null or empty result clears the stored beans and the adapter and shows the
            // no-data layout.
            if(alarmPolyListBeanList != null && alarmPolyListBeanList.isNotEmpty()) {
                alarmListBeans = alarmPolyListBeanList
                alarmListAdapter?.setNewData(alarmListBeans)
                binding.includeNoDataAlarm.layoutNoData.visibility = View.GONE
            }else {
                alarmListBeans = listOf()
                alarmListAdapter?.setNewData(alarmListBeans)
                binding.includeNoDataAlarm.layoutNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 查询主动安全列表
     */
    override fun showActiveSafetyList(alarmPolyListBeanList: List<AlarmPolyListBean>?) {
        runOnUiThread {
            // This mirrors showAlarmList for the active safety tab, using its own beans, adapter
            // and no-data layout.
            binding.layoutRefresh.isRefreshing = false

            // A null or empty result clears the stored beans and the adapter and shows the
            // no-data layout.
            if(alarmPolyListBeanList != null && alarmPolyListBeanList.isNotEmpty()) {
                activeSafetyListBeans = alarmPolyListBeanList
                activeSafetyListAdapter?.setNewData(activeSafetyListBeans)
                binding.includeNoDataActiveSafety.layoutNoData.visibility = View.GONE
            }else {
                activeSafetyListBeans = listOf()
                activeSafetyListAdapter?.setNewData(activeSafetyListBeans)
                binding.includeNoDataActiveSafety.layoutNoData.visibility = View.VISIBLE
            }
        }
    }

}
