/*
 * Shows the active-safety alarm summary for the single vehicle held in
 * DeviceDetailsActivity.deviceItem, one adapter row per alarm type returned by
 * AlarmPolyListPresenter. Each time range (today, yesterday, three days, or custom) rewrites the
 * shared startTime/endTime strings, resets vehicleIds to that one vehicle id and calls
 * queryAlarmPolyList. The presenter reports back through onProgress, showAlarmPolyList and
 * onComplete. The last two post to one static Handler, so the stored list is always updated before
 * the empty-state check reads it. Tapping a row opens AlarmListActivity filtered to that type, and
 * the alarm-type picker returns its selection through onActivityResult.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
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
 * Description:<主动安全报警-单个车辆>
 */
class AlarmActiveSafetyFragment : BaseFragment(), AlarmPolyListContact.View, View.OnClickListener {

    private lateinit var binding: FragmentAlarmBinding
    /**
     * Shared calendar for the range buttons; it stays null until getStartTime creates it, and
     * every calendar?. call before that does nothing and yields a null time.
     */
    private var calendar: Calendar? = null
    private var alarmListAdapter: AlarmPolyListAdapter? = null
    private var pvStartTime: TimePickerView? = null
    private var pvEndTime: TimePickerView? = null
    /**
     * Host activity captured in onCreateView; both TimePickerBuilder calls use it, so it must be
     * set before initTimePicker runs.
     */
    private var activity: Activity? = null
    private val presenter = AlarmPolyListPresenter(this)
    private var page: Int = 1
    private val size: Int = 20
    /**
     * Holds the same list handed to the adapter, so a clicked position indexes the matching bean
     * in the item click listener.
     */
    private var alarmListBeans: List<AlarmPolyListBean> = mutableListOf()
    private var type = 1//要展示的报表类型，0是自定义，1是今天，2是昨天，3是三天
    private var startTime: String = ""
    private var endTime: String = ""
    private val alarmSign: Int = 1//报警标识码
    /**
     * Only forwarded to AlarmListActivity in the row-click bundle; queries made here do not send
     * it.
     */
    private val solveStatus: Int = 3//处理状态
    private val vehicleIds: ArrayList<Int> = arrayListOf()
    /**
     * Alarm type ids sent with every query; replaced only by onActivityResult, so a new selection
     * applies from the next query onward.
     */
    private var alarmTypeList: ArrayList<String> = arrayListOf()
    private var lastStartTime: String = ""//记录最后一次的startTime时间

    companion object {
        /**
         * Companion instance shared by every instance of this fragment; the no-argument
         * constructor binds it to the looper of the thread that first initialises the companion.
         */
        private val handler: Handler = Handler()

        // 选择报警类型的请求码
        private const val REQUEST_CODE_ALARM_TYPE = 1001
    }

    /**
     * Resets the screen to the Today range with the custom panel closed and reloads the list, for
     * example after the shown device changes. It reads the lateinit binding, so it fails if called
     * before onCreateView; calendar must also already exist, or the dates are formatted from a
     * null time.
     */
    fun upDeviceData() {

        binding.includeCustom.layoutCustom.visibility = View.GONE
        binding.viewMask.visibility = View.GONE
        type = 1
        clearSelectTab()

        binding.tvTitleToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
        binding.tvTitleToday.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)
        calendar?.time = Date()
        startTime = DateUtils.dateToStrLongStart(calendar?.time)
        endTime = DateUtils.dateToStrLong(calendar?.time)
        vehicleIds.clear()
        // vehicleIds was just cleared, so the query always carries exactly one vehicle id.
        vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
        presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_alarm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view comes from view binding here, not from the layout id that getLayoutResource
        // returns.
        binding = FragmentAlarmBinding.inflate(inflater, container, false)

        // initView clears and refills this list straight away, so the id added here is not
        // duplicated in the first query.
        vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
        activity = getActivity()

        // initView must run before the pickers are built and before any click can arrive, because
        // it creates calendar and registers the listeners.
        initView()
        initTimePicker()
        initTimePicker2()
        return binding.root
    }

    private fun initView() {

        binding.layoutRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                this.requireActivity(),
                R.color.colorPrimary
            )
        )

        val manager = LinearLayoutManager(getActivity())
        binding.rvAlarmList.layoutManager = manager
        // Adds spacing of 35 between rows through SpacesItemDecoration; creating the view again
        // would add another decoration.
        binding.rvAlarmList.addItemDecoration(SpacesItemDecoration(35))

        //根据布局设置适配器
        alarmListAdapter = AlarmPolyListAdapter()
        binding.rvAlarmList.adapter = alarmListAdapter

        // getStartTime creates calendar and leaves it moved back seven days; the next line resets
        // it to now, so the first query covers only today.
        lastStartTime = getStartTime()//初始化默认7天
        calendar?.time = Date()
        startTime = DateUtils.dateToStrLongStart(calendar?.time)
        endTime = DateUtils.dateToStrLong(calendar?.time)
        vehicleIds.clear()
        vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
        // This first query matches the default type of 1 (Today).
        presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)

        // Builds the detail filter from the range currently in effect plus the clicked row's type
        // code, so the list screen shows only that type for the same vehicle and period.
        alarmListAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            bundle.putString("startTime", startTime) // 已有预警开始时间和结束时间
            bundle.putString("endTime", endTime) // 已有预警开始时间和结束时间
            bundle.putInt("alarmSign", alarmSign)
            bundle.putInt("solveStatus", solveStatus)
            bundle.putString(
                "typeName",
                if (SpUtils.get("language", "English") == "English") {
                    alarmListBeans[i].typeCode
                } else {
                    alarmListBeans[i].typeName
                }
            )

            val alarmTypeLists = arrayListOf<String>()
            alarmTypeLists.add(alarmListBeans[i].typeCode)
            bundle.putStringArrayList(
                "alarmType",
                alarmTypeLists
            )
            bundle.putIntegerArrayList("vehicleIds", vehicleIds)

            openActivity(AlarmListActivity::class.java, bundle)

        })


        // The pull-to-refresh gesture reruns the current range. Each rejected range must clear
        // isRefreshing itself, because no presenter call, and so no onComplete, follows it.
        binding.layoutRefresh.setOnRefreshListener {
            if (startTime == "") {
                toast(getString(R.string.str_please_enter_an_start_time))
                binding.layoutRefresh.isRefreshing = false
            } else if (endTime == "") {
                toast(getString(R.string.str_please_enter_an_end_time))
                binding.layoutRefresh.isRefreshing = false
            } else if (DateUtils.timeCompare(startTime, endTime) < 3) {
                toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                binding.layoutRefresh.isRefreshing = false
            } else {
                vehicleIds.clear()
                vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)

            }
        }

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


    //获取7天前的时间
    fun getStartTime(): String {
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        calendar!!.time = Date()
        calendar!!.add(Calendar.DATE, -7)
        val d: Date = calendar!!.getTime()
        val df = SimpleDateFormat("yyyy-MM-dd 00:00:00")
        val day7 = df.format(d)
        return day7
    }


    /**
     * Greys out all four range tabs; each caller then highlights only the chosen tab, which keeps
     * exactly one tab highlighted.
     */
    private fun clearSelectTab() {
        binding.tvTitleToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitleToday.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
        binding.tvTitleYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitleYesterday.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
        binding.tvTitle3Day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitle3Day.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
        binding.tvTitleCustom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.tvTitleCustom.setBackgroundResource(R.drawable.bg_alarm_time_shape_grey)
    }


    private fun initTimePicker() {
        //开始时间选择器，可选范围从2008-01-01到当前时间（Calendar的月份从0开始）
        val calendar = Calendar.getInstance()
        // The Kotlin index-set operator calls Calendar.set(2008, 0, 1, 0, 0): month 0 is January
        // and the assigned 0 becomes the minute. The seconds keep their current value.
        calendar[2008, 0, 1, 0] = 0

        // The upper bound is the moment this picker is built, not the moment it is opened.
        val endDate = Calendar.getInstance()

        // The picked date is written into whatever TextView was passed to show(), here
        // tvStartTime. The type array turns on year through minute and hides seconds.
        pvStartTime = TimePickerBuilder(activity,
            OnTimeSelectListener { date, v ->
                (v as TextView).text = DateUtils.dateToStrLong2(date)
            })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .addOnCancelClickListener(View.OnClickListener { Log.i("pvTime", "onCancelClickListener") })
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year),
                getString(R.string.str_month),
                getString(R.string.str_day),
                getString(R.string.str_hour),
                getString(R.string.str_minute),
                getString(R.string.str_second)
            )
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true).setDate(Calendar.getInstance())
            .setRangDate(calendar, endDate)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }


    /**
     * Same configuration as initTimePicker; onClick shows this one with tvEndTime as its target
     * view.
     */
    private fun initTimePicker2() {
        //结束时间选择器，可选范围从2008-01-01到当前时间（Calendar的月份从0开始）
        val calendar = Calendar.getInstance()
        // Same lower bound as the start picker: 2008-01-01 00:00, seconds left as they were.
        calendar[2008, 0, 1, 0] = 0

        val endDate = Calendar.getInstance()

        pvEndTime = TimePickerBuilder(activity,
            OnTimeSelectListener { date, v ->
                (v as TextView).text = DateUtils.dateToStrLong2(date)
            })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .addOnCancelClickListener(View.OnClickListener { Log.i("pvTime", "onCancelClickListener") })
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year),
                getString(R.string.str_month),
                getString(R.string.str_day),
                getString(R.string.str_hour),
                getString(R.string.str_minute),
                getString(R.string.str_second)
            )
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true).setDate(Calendar.getInstance())
            .setRangDate(calendar, endDate)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }

    /**
     * 显示报表数据
     * @param alarmPolyListBeanList
     */
    override fun showAlarmPolyList(alarmPolyListBeanList: List<AlarmPolyListBean>?) {

        // The result is posted rather than applied directly, so it lands on the handler's queue
        // ahead of the empty-state check that onComplete posts.
        handler.postDelayed({

            // A null result leaves the previous list and adapter data unchanged.
            if (alarmPolyListBeanList != null) {
                alarmListBeans = alarmPolyListBeanList
                alarmListAdapter?.setNewData(alarmListBeans)
                // loadMoreEnd(true) tells the adapter there are no further pages, so every result
                // is shown as one complete page.
                alarmListAdapter?.loadMoreEnd(true)
                if (alarmPolyListBeanList.isEmpty()) {
                    alarmListAdapter?.loadMoreComplete()
                }
            }
        }, 0)

    }

    override fun onProgress() {
        // Unlike onComplete, this runs directly on the calling thread and is not posted.
        binding.layoutRefresh.isRefreshing = true
    }

    override fun onComplete() {

        handler.post {
            binding.layoutRefresh.isRefreshing = false
            // alarmListBeans changes only inside the runnable posted by showAlarmPolyList; this
            // check is queued on the same handler after it, so it sees the stored result.
            if (alarmListBeans.isEmpty()) {
                binding.includeNoData.layoutNoData.visibility = View.VISIBLE
            } else {
                binding.includeNoData.layoutNoData.visibility = View.GONE
            }
        }

    }


    override fun showMessage(msg: String) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title_today -> {
                // type records which tab to restore if the custom panel is later cancelled.
                type = 1

                clearSelectTab()
                binding.tvTitleToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitleToday.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)

                calendar?.time = Date()
                startTime = DateUtils.dateToStrLongStart(calendar?.time)
                endTime = DateUtils.dateToStrLong(calendar?.time)
                vehicleIds.clear()
                vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
            }
            R.id.tv_title_yesterday -> {
                type = 2

                clearSelectTab()
                binding.tvTitleYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitleYesterday.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)

                calendar?.time = Date()
                // Start and end both come from the same date one day back, so the range spans only
                // yesterday.
                calendar?.add(Calendar.DATE, -1)
                startTime = DateUtils.dateToStrLongStart(calendar?.time)
                endTime = DateUtils.dateToStrLongEnd(calendar?.time)
                vehicleIds.clear()
                vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
            }
            R.id.tv_title_3_day -> {
                type = 3

                clearSelectTab()
                binding.tvTitle3Day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitle3Day.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)

                calendar?.time = Date()
                // The end is computed from today before calendar moves back, so the range spans
                // three calendar days. For example, on the 10th, start is the 8th and end is the
                // 10th.
                endTime = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -2)
                startTime = DateUtils.dateToStrLongStart(calendar?.time)
                vehicleIds.clear()
                vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
            }
            // Opens the custom panel without querying; type keeps its earlier value until Confirm
            // succeeds.
            R.id.tv_title_custom -> {

                clearSelectTab()

                binding.tvTitleCustom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                binding.tvTitleCustom.setBackgroundResource(R.drawable.bg_alarm_time_shape_blue)

                binding.viewMask.visibility = View.VISIBLE
                binding.includeCustom.layoutCustom.visibility = View.VISIBLE

                // On first open, the fields are filled from the current range cut to 16
                // characters, which requires both strings to be at least that long. On later
                // opens, whatever the fields hold becomes startTime/endTime, even if the panel is
                // then cancelled.
                if (binding.includeCustom.tvStartTime.text.toString().trim() == "") {
                    binding.includeCustom.tvStartTime.text = startTime.substring(0, 16)
                    binding.includeCustom.tvEndTime.text = endTime.substring(0, 16)
                } else {
                    startTime = binding.includeCustom.tvStartTime.text.toString().trim()
                    endTime = binding.includeCustom.tvEndTime.text.toString().trim()
                }
            }
            R.id.tv_cancel -> {
                binding.viewMask.visibility = View.GONE
                binding.includeCustom.layoutCustom.visibility = View.GONE

                // Cancel re-clicks the previous preset tab, which recomputes and requeries that
                // range. With type 0 (custom) no branch matches, so the custom tab stays
                // highlighted and the range taken from the fields stays in effect.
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
            R.id.tv_confirm -> {

                // The trim { it <= ' ' } form strips all control characters as well as spaces
                // before the empty checks.
                if (binding.includeCustom.tvStartTime.text.toString().trim { it <= ' ' } == "") {
                    toast(getString(R.string.str_please_enter_an_start_time))
                    return
                }

                if (binding.includeCustom.tvEndTime.text.toString().trim { it <= ' ' } == "") {
                    toast(getString(R.string.str_please_enter_an_end_time))
                    return
                }

                // Validation uses timeCompare2 on the field text, while pull-to-refresh checks the
                // stored strings with timeCompare.
                if (DateUtils.timeCompare2(
                        binding.includeCustom.tvStartTime.text.toString().trim { it <= ' ' },
                        binding.includeCustom.tvEndTime.text.toString().trim { it <= ' ' }) < 3
                ) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return
                }
                // type is set only after all three checks pass, so a rejected confirm leaves the
                // earlier range to restore on cancel.
                type = 0

                binding.viewMask.visibility = View.GONE
                binding.includeCustom.layoutCustom.visibility = View.GONE

                startTime = binding.includeCustom.tvStartTime.text.toString().trim { it <= ' ' }
                endTime = binding.includeCustom.tvEndTime.text.toString().trim { it <= ' ' }

                vehicleIds.clear()
                vehicleIds!!.add(DeviceDetailsActivity.deviceItem.vehicleId)
                presenter.queryAlarmPolyList(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)

            }
            R.id.tv_start_time -> {
                pvStartTime?.show(binding.includeCustom.tvStartTime)
            }

            R.id.tv_end_time -> {
                pvEndTime?.show(binding.includeCustom.tvEndTime)
            }

            R.id.tv_alarm_type -> {
                val bundle = Bundle()
                // Sends the current selection so the picker can show it as checked; the fixed
                // alarmType value 1 is passed as-is.
                bundle.putInt("alarmType", 1)
                bundle.putStringArrayList("alarmTypeIdList", alarmTypeList)
                openActivityForResult(
                    AlarmTypeActivity::class.java,
                    bundle,
                    REQUEST_CODE_ALARM_TYPE
                )
            }


        }
    }


    /**
     * resultCode is not checked, so any returned Intent with extras and this request code replaces
     * the type selection. The !! throws if the result lacks "alarmTypeIdList". No query is sent
     * here; the new list is used by the next range change, refresh or confirm.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val bundle: Bundle? = data.extras
            if (bundle != null && requestCode == REQUEST_CODE_ALARM_TYPE) {
                alarmTypeList = bundle.getStringArrayList("alarmTypeIdList")!!
                // Shows the returned selection count text, or blank when "selectNum" is absent.
                binding.includeCustom.tvAlarmType.text = bundle.getString("selectNum", "")
            }
        }
    }

}
