/*
 * Collects the inputs for an alarm or safety-alarm query and passes them to AlarmPolyListActivity:
 * one vehicle, a set of alarm type ids and a start/end time span. The span starts as today. A
 * preset button in onClick or one of two picker dialogs built in onCreate can replace it. In every
 * one of these paths, startTime and endTime are copied from the label text after it is set, so the
 * labels and the values sent stay in step. The vehicle and the alarm types come back through
 * onActivityResult under request codes 1001 and 1002, and search refuses to continue until both
 * are set.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAlarmQueryBinding
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.select.AlarmTypeActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.T
import java.util.Calendar
import java.util.Date

class AlarmQueryActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAlarmQueryBinding

    /**
     * Built by initTimePicker; onClick shows it anchored to tvStartTime, and that view is what the
     * select callback receives.
     */
    private var pvStartTime: TimePickerView? = null
    private var pvEndTime: TimePickerView? = null
    /**
     * Shared scratch calendar: each preset resets it to now before shifting, so no range depends
     * on the preset clicked before.
     */
    private var calendar: Calendar? = null
    private var startTime = ""
    private var endTime = ""
    /**
     * Set from the vehicle picker's result; search stays blocked while it is null.
     */
    private var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    /**
     * Holds at most one id, because each vehicle result clears it before adding.
     */
    private val vehicleIds: ArrayList<Int> = ArrayList()
    /**
     * Replaced wholesale by the alarm type picker's result and also handed back to that picker; an
     * empty list blocks search.
     */
    private var alarmTypeList: ArrayList<String> = ArrayList()
    /**
     * 1 for safety alarms, 0 otherwise; sent to the result list under "alarmSign".
     */
    private var alarmSign = 0
    /**
     * Read from the launching intent's "isSafetyAlarm" extra, false when there are no extras.
     */
    private var isSafetyAlarm = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmQueryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView reads and writes calendar to fill the default times, so it is created before
        // initView runs.
        calendar = Calendar.getInstance()
        initView()
        initTimePicker()
        initTimePicker2()
    }

    /**
     * Returns the layout id to BaseActivity; the content view itself comes from the view binding
     * in onCreate.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_query
    }


    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        if (intent.extras != null) {
            isSafetyAlarm = intent.extras!!.getBoolean("isSafetyAlarm", false)
        }
        // Example: launching with isSafetyAlarm=true gives alarmSign 1 and the security title;
        // anything else gives 0 and the alarm title.
        if (isSafetyAlarm) {
            alarmSign = 1
            binding.includeTitle.titleContext2.text = getString(R.string.str_security_query)
        } else {
            alarmSign = 0
            binding.includeTitle.titleContext2.text = getString(R.string.str_alarm_query)
        }

        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.tvCarName.setOnClickListener(this)
        binding.tvAlarmType.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tv3Day.setOnClickListener(this)
        binding.tv7Day.setOnClickListener(this)
        binding.tv1Month.setOnClickListener(this)
        binding.tv3Month.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)

        //初始化选项卡的内容
        clearTimeSelectStatus()

        //设置默认选中当天
        calendar?.time = Date()
        // Both labels are derived from the same current date through DateUtils, and no preset
        // button is highlighted.
        binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
        binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)

        //设置默认时间
        startTime = binding.tvStartTime.text.toString().trim()
        // Taken back from the label text so the values sent on search match what the user sees.
        endTime = binding.tvEndTime.text.toString().trim()
    }

    /* 开始时间选择*/
    /**
     * 设置时间选择器
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is January; the range runs from 1 January
        // 2008 to the moment the picker was built.
        startDate.set(2008, 0, 1, 0, 0)
        val endDate = Calendar.getInstance()
        // A hand-picked time no longer matches a preset, so the highlight is cleared; v is the
        // view passed to show(), here tvStartTime.
        pvStartTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            clearTimeSelectStatus()
            // The cast holds because onClick always passes a TextView to show().
            val tv = v as TextView
            tv.text = DateUtils.dateToStrLong(date)
            startTime = tv.text.toString().trim()

        })
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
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
            .isAlphaGradient(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDecorView(
                window.decorView.findViewById(android.R.id.content)
            )
            .build()

    }

    /**
     * Same configuration as initTimePicker, but the select callback writes the chosen time into
     * endTime.
     */
    private fun initTimePicker2() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(2008, 0, 1, 0, 0)
        // endDate is captured when the picker is built, so later times cannot be chosen while this
        // activity lives.
        val endDate = Calendar.getInstance()
        pvEndTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            clearTimeSelectStatus()
            val tv = v as TextView
            tv.text = DateUtils.dateToStrLong(date)
            endTime = tv.text.toString().trim()
        })
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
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
            .isAlphaGradient(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDecorView(
                window.decorView.findViewById(android.R.id.content)
            )
            .build()

    }

    /**
     * Resets all five preset buttons to the unselected color and background; presets call it
     * before highlighting one, so only one looks selected.
     */
    private fun clearTimeSelectStatus() {
        binding.tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tv3Day.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tv7Day.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tv1Month.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tv3Month.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))

        binding.tvYesterday.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv3Day.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv7Day.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv1Month.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv3Month.setBackgroundResource(R.drawable.bg_home_time_shape)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> {
                onBackPressed()
            }
            R.id.tv_car_name -> {
                // Request code 1001 is matched in onActivityResult to read the chosen vehicle.
                openActivityForResult(SelectCarActivity::class.java, 1001)
            }
            R.id.tv_alarm_type -> {
                val bundle = Bundle()
                // Uses the same flag as alarmSign, so the type screen offers the set that matches
                // this query mode, with the current choice passed along.
                bundle.putInt("alarmType", if (isSafetyAlarm) 1 else 0)
                bundle.putStringArrayList("alarmTypeIdList", alarmTypeList)
                openActivityForResult(AlarmTypeActivity::class.java, bundle, 1002)
            }
            // Both labels come from the same shifted date: on 10 March, start and end both fall on
            // 9 March.
            R.id.tv_yesterday -> {
                clearTimeSelectStatus()
                binding.tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tvYesterday.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                calendar?.add(Calendar.DATE, -1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // The end label is set from today before shifting; going back 2 days counts today as
            // one of three: 10 March gives 8 March to 10 March.
            R.id.tv_3_day -> {
                clearTimeSelectStatus()
                binding.tv3Day.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tv3Day.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -2)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // Back 6 days for a seven-day span including today: 10 March gives 4 March to 10
            // March.
            R.id.tv_7_day -> {
                clearTimeSelectStatus()
                binding.tv7Day.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tv7Day.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -6)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // Back one month, then forward one day: 10 March goes to 10 February, then start 11
            // February. Calendar clamps month ends, so 31 March goes to 28 February and then 1
            // March in a non-leap year.
            R.id.tv_1_month -> {
                clearTimeSelectStatus()
                binding.tv1Month.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tv1Month.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.MONTH, -1)
                calendar?.add(Calendar.DATE, 1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // Same pattern over three months: 10 March goes to 10 December, then start 11
            // December.
            R.id.tv_3_month -> {
                clearTimeSelectStatus()
                binding.tv3Month.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tv3Month.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.MONTH, -3)
                calendar?.add(Calendar.DATE, 1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_start_time -> {
                // The label passed here becomes the view that the select callback writes into.
                pvStartTime?.show(binding.tvStartTime)
            }
            R.id.tv_end_time -> {
                pvEndTime?.show(binding.tvEndTime)
            }
            // Checks the vehicle first, then the alarm types, showing a toast through T.s and
            // returning at the first gap. Times are not checked because both fields always hold
            // label text.
            R.id.tv_search -> {
                if (deviceItem == null) {
                    T.s(getString(R.string.str_please_select_car2))
                    return
                }
                if (alarmTypeList.size == 0) {
                    T.s(getString(R.string.str_please_select_alarm_type))
                    return
                }
                val bundle = Bundle()
                bundle.putString("startTime", startTime)
                bundle.putString("endTime", endTime)
                bundle.putInt("alarmSign", alarmSign)
                bundle.putIntegerArrayList("vehicleIds", vehicleIds)
                bundle.putStringArrayList("alarmTypeList", alarmTypeList)
                // Sent as-is from the chosen vehicle.
                bundle.putString("licenseNum", deviceItem?.licenseNum)
                openActivity(AlarmPolyListActivity::class.java, bundle)
            }
            else -> {

            }
        }
    }

    /**
     * resultCode is not inspected; whether results are read depends only on the presence of
     * extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without extras, for example when the picker closes without data, earlier selections stay
        // unchanged.
        if (data == null || data.extras == null) {
            return;
        }
        when (requestCode) {
            1001 -> {
                if (data.extras == null) return
                // deviceItem is overwritten even when "device" is absent; it is then null and the
                // method returns before vehicleIds and the label change, so search is blocked
                // until a vehicle is chosen again.
                deviceItem = data.extras!!.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean?
                if (deviceItem == null) return
                vehicleIds.clear()
                vehicleIds.add(deviceItem!!.vehicleId)
                binding.tvCarName.text = deviceItem!!.licenseNum
            }
            1002 -> {
                if (data.extras == null) return
                // The "alarmTypeIdList" extra is required here, and the "selectNum" string becomes
                // the label text, or empty when it is absent.
                alarmTypeList = data.extras!!.getStringArrayList("alarmTypeIdList")!!
                binding.tvAlarmType.text = data.extras!!.getString("selectNum", "")
            }
            else -> {

            }
        }
    }
}
