/*
 * Shows alarm summaries for the vehicle of DeviceDetailsActivity.deviceItem over a chosen time
 * range, and opens the detailed alarm list for a tapped row. Today, yesterday, three-day and
 * custom tabs all write the shared startTime and endTime strings. They refill vehicleIds with the
 * current vehicleId and call presenter.queryAlarmPolyList. The presenter answers through
 * onProgress, showAlarmPolyList and onComplete, which fill the RecyclerView and toggle the
 * empty-state layout. calendar is created only in getStartTime, which initView calls first; until
 * then every calendar?. call does nothing and the DateUtils helpers receive null.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentAlarmBinding
import com.teldatro.server.mvp.contract.AlarmPolyListContact
import com.teldatro.server.mvp.model.response.AlarmPolyListBean
import com.teldatro.server.mvp.presenter.AlarmPolyListPresenter
import com.teldatro.server.ui.activity.comprehensive.AlarmListActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.select.AlarmTypeActivity
import com.teldatro.server.ui.adapter.AlarmPolyListAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.SpUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as the presenter's view and as the single click listener for every tab and custom-panel
 * control.
 */
class AlarmFragment : BaseFragment(), AlarmPolyListContact.View, View.OnClickListener {

    private val presenter = AlarmPolyListPresenter(this)
    private lateinit var binding: FragmentAlarmBinding
    /**
     * Last list delivered by the presenter; item clicks index into it by adapter position, and
     * onComplete shows the empty layout when it is empty.
     */
    private var alarmListBeans = listOf<AlarmPolyListBean>()
    // Selected range tab: 1 today, 2 yesterday, 3 last three days, 0 custom
    private var type = 1
    /**
     * Empty means no start time, which the refresh handler rejects; otherwise this is passed
     * unchanged to the presenter and to AlarmListActivity.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Not reassigned anywhere in this class, so every query and every AlarmListActivity launch
     * sends 0.
     */
    private var alarmSign = 0
    /**
     * Sent only to AlarmListActivity, never to this fragment's own query.
     */
    private val solveStatus = 3
    /**
     * Holds exactly one id after each refill; every query path clears it first so the current
     * device's id is re-read.
     */
    private val vehicleIds = arrayListOf<Int>()
    /**
     * Null until getStartTime creates it; each range handler resets it to the current time before
     * shifting it.
     */
    private var calendar: Calendar? = null

    private var lastStartTime: String? = null
    private var alarmListAdapter: AlarmPolyListAdapter? = null

    private var pvStartTime: TimePickerView? = null//开始时间选择器
    private var pvEndTime: TimePickerView? = null//结束时间选择器

    /**
     * Replaced wholesale by the AlarmTypeActivity result and sent with every later query; starts
     * empty.
     */
    private var alarmTypeList = arrayListOf<String>()//警报类型

    /**
     * Captured in onCreateView and used as the context for the layout manager and both time
     * pickers.
     */
    private var activity: Activity?= null

    companion object {
        /**
         * Built with the no-argument constructor, so it uses the looper of the thread that
         * initializes the companion. One handler is shared by every instance of the fragment.
         */
        private val handler = Handler()
    }

    /**
     * Repeats the today-tab branch of onClick and also hides the custom panel and mask. type
     * becomes 1, so a later cancel falls back to today.
     */
    fun upDeviceData(){
        type = 1
        binding.includeCustom.layoutCustom.visibility = View.GONE
        binding.viewMask.visibility = View.GONE
        clearSelectTab()
        binding.tvTitleToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
        binding.tvTitleToday.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)
        calendar?.time = Date()
        startTime = DateUtils.dateToStrLongStart(calendar?.time)
        endTime = DateUtils.dateToStrLong(calendar?.time)
        vehicleIds.clear()
        vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)

        presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_alarm
    }

    /**
     * binding must exist before initView and the pickers run, since every view access goes through
     * it. The pickers are built once here, so their upper bound is fixed at this moment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmBinding.inflate(inflater, container, false)

        vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
        // Must be set before initView, because LinearLayoutManager and TimePickerBuilder take this
        // context.
        activity = getActivity()
        initView()
        initTimePicker()
        initTimePicker2()

        return binding.root
    }

    private fun initView() {
        binding.layoutRefresh.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))

        val mLayoutManager = LinearLayoutManager(activity)
        binding.rvAlarmList.layoutManager = mLayoutManager
        binding.rvAlarmList.addItemDecoration(SpacesItemDecoration(35))
        alarmListAdapter = AlarmPolyListAdapter()
        binding.rvAlarmList.adapter = alarmListAdapter
        // Besides returning a value, this call creates calendar, which the lines below need to be
        // non-null.
        lastStartTime = getStartTime()

        // The first load uses today's range, built the same way as the today tab.
        calendar?.time = Date()
        startTime = DateUtils.dateToStrLongStart(calendar?.time)
        endTime = DateUtils.dateToStrLong(calendar?.time)
        vehicleIds.clear()
        vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
        presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)

        // Opens the detailed list with the same range and vehicle, but with the alarm-type filter
        // narrowed to the tapped row only.
        alarmListAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                val bundle = Bundle()
                bundle.putString("startTime", startTime)
                bundle.putString("endTime", endTime)
                bundle.putInt("alarmSign", alarmSign)
                bundle.putInt("solveStatus", solveStatus)
                // With the "language" preference at its default "English" the row's typeCode is
                // sent as the label; any other value sends typeName.
                bundle.putString("typeName",
                    if(SpUtils.get("language","English") == "English"){
                        alarmListBeans[position].typeCode
                    }else{
                        alarmListBeans[position].typeName
                    }
                )
                val types = arrayListOf<String>()
                types.add(alarmListBeans[position].typeCode)
                bundle.putStringArrayList("alarmType", types)
                bundle.putIntegerArrayList("vehicleIds", vehicleIds)
                openActivity(AlarmListActivity::class.java, bundle)
            }
        })

        // Each rejected case must clear isRefreshing itself, because no query runs and so
        // onComplete never stops the spinner.
        binding.layoutRefresh.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                if(startTime == ""){
                    toast(getString(R.string.str_please_enter_an_start_time))
                    binding.layoutRefresh.isRefreshing = false
                }else if(endTime == ""){
                    toast(getString(R.string.str_please_enter_an_end_time))
                    binding.layoutRefresh.isRefreshing = false
                }else if(DateUtils.timeCompare(startTime, endTime) < 3){
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    binding.layoutRefresh.isRefreshing = false
                }else{
                    // Re-reads the vehicle id so that a device changed in DeviceDetailsActivity is
                    // honoured.
                    vehicleIds.clear()
                    vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
                    presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
                }
            }

        })

        // All of these route to onClick, which dispatches by view id.
        binding.tvTitleToday.setOnClickListener(this)
        binding.tvTitleYesterday.setOnClickListener(this)
        binding.tvTitle3Day.setOnClickListener(this)
        binding.tvTitleCustom.setOnClickListener(this)
        binding.viewMask.setOnClickListener(this)
        binding.includeCustom.tvCancel.setOnClickListener(this)
        binding.includeCustom.tvConfirm.setOnClickListener(this)
        binding.includeCustom.tvStartTime.setOnClickListener(this)
        binding.includeCustom.tvEndTime.setOnClickListener(this)
        binding.includeCustom.tvAlarmType.setOnClickListener(this)
    }

    /**
     * Lazily creates calendar, moves it back 7 days from now and formats that day with the time
     * fixed to 00:00:00. The shifted calendar is left in that state, so later users reset its time
     * first.
     */
    fun getStartTime(): String {
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        calendar?.time = Date()
        calendar?.add(Calendar.DATE, -7)
        val startDate = calendar?.time
        val fStart = SimpleDateFormat("yyyy-MM-dd 00:00:00")
        return fStart.format(startDate!!)
    }

    /**
     * Greys all four tabs; each caller then turns exactly one of them blue, so only the selected
     * tab stands out.
     */
    private fun clearSelectTab(){
        binding.tvTitleToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitleToday.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
        binding.tvTitleYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitleYesterday.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
        binding.tvTitle3Day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitle3Day.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
        binding.tvTitleCustom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitleCustom.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
    }

    /**
     * 时间选择器
     */
    private fun initTimePicker() {
        // Builds the start-time picker once. Its selectable range runs from a fixed day at
        // midnight up to the moment of building, and it shows year through minute with no seconds
        // column.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January; seconds and milliseconds keep their
        // current values.
        startDate.set(2008, 0, 1, 0, 0)
        val endDate = Calendar.getInstance()

        // The library hands back the view given to show(), so show must be called with a TextView
        // or the cast fails. The chosen time is written both to that view and to startTime.
        pvStartTime = TimePickerBuilder(activity, object: OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View) {
                (v as TextView).text = DateUtils.dateToStrLong2(date).also { startTime = it }
            }
        }).setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setDate(selectedDate).setRangDate(startDate, endDate)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content) as ViewGroup)
            .build()
    }

    /**
     * 时间选择器
     */
    private fun initTimePicker2() {
        // Same configuration as initTimePicker, but the selection is written to endTime.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(2008, 0, 1, 0, 0)
        val endDate = Calendar.getInstance()
        pvEndTime = TimePickerBuilder(activity, object: OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View) {
                (v as TextView).text = DateUtils.dateToStrLong2(date).also { endTime = it }
            }
        }).setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setDate(selectedDate).setRangDate(startDate, endDate)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content) as ViewGroup)
            .build()

    }

    override fun showMessage(msg: String) {

    }

    /**
     * The update is posted to the shared handler with zero delay, so it runs on that looper after
     * the current work. A null result leaves the previous list and adapter data untouched.
     */
    override fun showAlarmPolyList(alarmPolyListBeanList: List<AlarmPolyListBean>?) {
        handler.postDelayed({
            if (alarmPolyListBeanList != null) {
                // The field and the adapter receive the same list, which keeps item-click
                // positions aligned with alarmListBeans.
                alarmListBeans = alarmPolyListBeanList
                alarmListAdapter?.setNewData(alarmListBeans)

                // Marks loading as finished, since the whole result arrives in one call and there
                // are no further pages.
                alarmListAdapter?.loadMoreEnd(true)
                if (alarmPolyListBeanList.isEmpty()) {
                    alarmListAdapter?.loadMoreComplete()
                }
            }
        }, 0)
    }

    override fun onProgress() {
        binding.layoutRefresh.isRefreshing = true
    }

    /**
     * Runs on the UI thread, stops the refresh spinner and shows the empty layout based on
     * alarmListBeans as it stands at this moment.
     */
    override fun onComplete() {
        requireActivity().runOnUiThread {
            binding.layoutRefresh.isRefreshing = false
            if(alarmListBeans.isEmpty()){
                binding.includeNoData.layoutNoData.visibility = View.VISIBLE
            }else{
                binding.includeNoData.layoutNoData.visibility = View.GONE
            }
        }

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_title_today -> {
                type = 1
                clearSelectTab()
                binding.tvTitleToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitleToday.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)
                calendar?.time = Date()
                startTime = DateUtils.dateToStrLongStart(calendar?.time)
                endTime = DateUtils.dateToStrLong(calendar?.time)
                vehicleIds.clear()
                vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
            }

            R.id.tv_title_yesterday -> {
                type = 2
                clearSelectTab()
                binding.tvTitleYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitleYesterday.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)
                // Moves calendar back one day, so both ends of the range come from yesterday's
                // date.
                calendar?.time = Date()
                calendar?.add(Calendar.DATE, -1)
                startTime = DateUtils.dateToStrLongStart(calendar?.time)
                endTime = DateUtils.dateToStrLongEnd(calendar?.time)
                vehicleIds.clear()
                vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
            }

            R.id.tv_title_3_day -> {
                type = 3
                clearSelectTab()
                binding.tvTitle3Day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitle3Day.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)
                // endTime is taken from today before calendar moves back 2 days. The range
                // therefore spans three calendar days, today included, ending at today's end.
                calendar?.time = Date()
                endTime = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -2)
                startTime = DateUtils.dateToStrLongStart(calendar?.time)
                vehicleIds.clear()
                vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
            }

            // type is left unchanged here, so cancel can restore the preset tab that was active
            // before the panel opened.
            R.id.tv_title_custom -> {
                clearSelectTab()
                binding.tvTitleCustom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitleCustom.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)
                binding.viewMask.visibility = View.VISIBLE
                binding.includeCustom.layoutCustom.visibility = View.VISIBLE

                // On first open the panel is prefilled from the current range. Later opens copy
                // the shown texts back into startTime and endTime, replacing any preset range.
                if(binding.includeCustom.tvStartTime.text.toString().trim() == ""){
                    // substring(0, 16) needs at least 16 characters; a shorter startTime or
                    // endTime, such as an empty one, throws.
                    binding.includeCustom.tvStartTime.text = startTime.substring(0, 16)
                    binding.includeCustom.tvEndTime.text = endTime.substring(0, 16)
                }else{
                    startTime = binding.includeCustom.tvStartTime.text.toString().trim()
                    endTime = binding.includeCustom.tvEndTime.text.toString().trim()
                }
            }

            // Re-runs the click for the stored preset, restoring its highlight and range and
            // querying again. When type is 0, after a confirmed custom range, nothing matches, so
            // no query runs.
            R.id.tv_cancel -> {
                binding.viewMask.visibility = View.GONE
                binding.includeCustom.layoutCustom.visibility = View.GONE

                when (type) {
                    1 -> {
                        onClick(binding.tvTitleToday)
                    }
                    2 -> {
                        onClick(binding.tvTitleYesterday)
                    }
                    3 -> {
                        onClick(binding.tvTitle3Day)
                    }
                }
            }

            // Validates the panel texts, while the query uses the startTime and endTime fields.
            // The two stay in step because the pickers and the custom-tab branch write both.
            R.id.tv_confirm -> {
                if (binding.includeCustom.tvStartTime.text.toString().trim() == ""){
                    toast(getString(R.string.str_please_enter_an_start_time))
                }else if(binding.includeCustom.tvEndTime.text.toString().trim() == ""){
                    toast(getString(R.string.str_please_enter_an_end_time))
                }else if(DateUtils.timeCompare2(
                        binding.includeCustom.tvStartTime.text.toString().trim(),
                        binding.includeCustom.tvEndTime.text.toString().trim()
                    ) < 3){
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                }else{
                    // Setting type to 0 means a later cancel does not fall back to a preset tab.
                    type = 0
                    binding.viewMask.visibility = View.GONE
                    binding.includeCustom.layoutCustom.visibility = View.GONE

                    vehicleIds.clear()
                    vehicleIds.add(DeviceDetailsActivity.deviceItem.vehicleId)
                    presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
                }
            }

            R.id.tv_start_time -> {
                pvStartTime?.show(binding.includeCustom.tvStartTime)
            }

            R.id.tv_end_time -> {
                pvEndTime?.show(binding.includeCustom.tvEndTime)
            }

            // Sends the current selection so AlarmTypeActivity can start from it; request code
            // 1001 is matched in onActivityResult.
            R.id.tv_alarm_type -> {
                val bundle = Bundle()
                bundle.putInt("alarmType",0)
                bundle.putStringArrayList("alarmTypeIdList",alarmTypeList)

                openActivityForResult(AlarmTypeActivity::class.java, bundle,1001)
            }
        }
    }

    /**
     * resultCode is not checked, so any returned Intent with extras replaces the selection. It
     * only takes effect on the next query.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val extras = data.extras
            if (extras != null) {
                when (requestCode) {
                    1001 -> {
                        // The !! throws if the result lacks "alarmTypeIdList".
                        alarmTypeList = extras.getStringArrayList("alarmTypeIdList")!!
                        binding.includeCustom.tvAlarmType.text = extras.getString("selectNum", "")
                    }
                }
            }
        }
    }
}
