/*
 * Builds the form for a historical track query: the user picks a vehicle, toggles three filters
 * and sets a time window, and the search button passes the assembled QueryTrackInfoReq plus the
 * vehicle's licence number to TrackActivity. Every control writes straight into the shared
 * trackInfoReq, so the request's times match the two labels whenever search runs. Time comes
 * either from four quick-range buttons, which reuse one Calendar and highlight themselves after
 * clearTimeSelectStatus resets all four, or from two wheel pickers whose callbacks reject a pick
 * that fails the DateUtils.timeCompare check against the other label. The vehicle arrives through
 * onActivityResult under request code 1001, and search refuses to go on without one or when the
 * span exceeds seven days.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityQueryTrackBinding
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.T
import java.util.Calendar
import java.util.Date

/**
 * 轨迹查询
 */
class QueryTrackActivity : BaseActivity(), View.OnClickListener {

    /**
     * Vehicle chosen in SelectCarActivity; it stays null until onActivityResult receives one, and
     * search is blocked while it is null.
     */
    private var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null

    /**
     * Request object that every control changes in place; it is handed whole to TrackActivity as a
     * Serializable extra, so its field values at search time are what the next screen gets.
     */
    private var trackInfoReq = QueryTrackInfoReq()

    private lateinit var binding: ActivityQueryTrackBinding

    override fun getLayoutResource(): Int {
        return R.layout.activity_query_track
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Built once in onCreate; its confirm callback writes into tvStartTime and
     * trackInfoReq.startTime.
     */
    private var pvStartTime: TimePickerView? = null
    /**
     * Scratch calendar for the quick-range buttons; each use first resets it to the current time,
     * so earlier one-hour or N-day shifts never build up.
     */
    private var calendar: Calendar? = null
    /**
     * Built once in onCreate; its confirm callback writes into tvEndTime and trackInfoReq.endTime.
     */
    private var pvEndTime: TimePickerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQueryTrackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must exist before initView runs, because initView reads and shifts it to fill the
        // default last-hour range.
        calendar = Calendar.getInstance()
        initView()
        initTimePicker()
        initTimePicker2()
    }

    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_historical_track)
        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.tvCarName.setOnClickListener(this)
        binding.layoutParking.setOnClickListener(this)
        binding.layoutInvalid.setOnClickListener(this)
        binding.layoutSupplementaryReport.setOnClickListener(this)
        binding.tvLastHour.setOnClickListener(this)
        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvDayBeforeYesterday.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        // Default state: all quick buttons unhighlighted, then the last-hour button highlighted
        // and the labels filled to match it.
        clearTimeSelectStatus()
        binding.tvLastHour.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_white
            )
        )
        binding.tvLastHour.setBackgroundResource(R.drawable.bg_time_blue)
        // Example: at 10:30 the end label gets 10:30 and, after the one-hour step back, the start
        // label gets 09:30; both strings are then copied into the request.
        calendar?.time = Date()
        binding.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
        calendar?.add(Calendar.HOUR, -1)
        binding.tvStartTime.text = DateUtils.dateToStrLong(calendar?.time)
        trackInfoReq.startTime = binding.tvStartTime.text.toString().trim()
        trackInfoReq.endTime = binding.tvEndTime.text.toString().trim()
    }

    /**
     * Start-time wheel showing year through second, bounded from 2008 to the moment of building,
     * initially positioned on the current time.
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Lower bound is 1 January 2008 00:00, since Calendar months start at 0; seconds and
        // milliseconds keep the current clock values because this overload does not set them.
        startDate.set(2008, 0, 1, 0, 0)
        // Upper bound is the moment the picker is built, so it stays fixed for as long as this
        // screen lives.
        val endDate = Calendar.getInstance()
        pvStartTime = TimePickerBuilder(this) { date, v ->
            if (date != null) {
                val endTime = DateUtils.dateToStrLong(date)
                val pvEndTimeStr = binding.tvEndTime.text.toString().trim()
                // The picked value, held in endTime, goes first and the current end label second;
                // any result below 3 shows the end-after-start toast and leaves both label and
                // request unchanged.
                if (DateUtils.timeCompare(endTime, pvEndTimeStr) < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return@TimePickerBuilder
                }
                // A manual pick no longer matches any quick range, so all four quick buttons are
                // unhighlighted.
                clearTimeSelectStatus()
                // v is the view passed to show(), which onClick sets to tvStartTime, so the cast
                // holds for this picker.
                val view = v as TextView
                view.text = DateUtils.dateToStrLong(date)
                trackInfoReq.startTime = view.text.toString().trim()
            }
        }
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
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build()
    }


    /**
     * Same wheel setup as initTimePicker, but the confirmed date goes to tvEndTime and
     * trackInfoReq.endTime.
     */
    private fun initTimePicker2() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(2008, 0, 1, 0, 0)
        val endDate = Calendar.getInstance()
        pvEndTime = TimePickerBuilder(this) { date, v ->
            if (date != null) {
                val pvStartTimeStr = binding.tvStartTime.text.toString().trim()
                val endTime = DateUtils.dateToStrLong(date)
                // Arguments are the reverse of the start picker's: the existing start label comes
                // first and the picked end second, so the same below-3 rule applies with the
                // earlier time leading.
                if (DateUtils.timeCompare(pvStartTimeStr, endTime) < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return@TimePickerBuilder
                }
                clearTimeSelectStatus()
                val view = v as TextView
                view.text = DateUtils.dateToStrLong(date)
                trackInfoReq.endTime = view.text.toString().trim()
            }
        }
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
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build()
    }

    /**
     * Resets all four quick-range buttons to the unselected colour and background; callers then
     * highlight at most one of them.
     */
    private fun clearTimeSelectStatus() {
        binding.tvLastHour.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tvToday.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tvDayBeforeYesterday.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_device_item
            )
        )
        binding.tvLastHour.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tvToday.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tvYesterday.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tvDayBeforeYesterday.setBackgroundResource(R.drawable.bg_home_time_shape)
    }

    /**
     * Dispatches by view id; each branch that changes the time window updates both labels and the
     * matching request fields together.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> onBackPressed()
            // Request code 1001 is the one onActivityResult checks before accepting the chosen
            // vehicle.
            R.id.tv_car_name -> // 车辆名字
                openActivityForResult(SelectCarActivity::class.java, 1001);

            R.id.layout_parking -> {
                // Parking filter toggle: 0 becomes 1 with the unselected icon, and any other value
                // becomes 0 with the selected icon.
                if (trackInfoReq.drivingState==0) {
                    // 关闭
                    trackInfoReq.drivingState = 1
                    binding.ivParking.setImageResource(R.drawable.btn_list_select_n)
                }else{
                    trackInfoReq.drivingState = 0
                    binding.ivParking.setImageResource(R.drawable.btn_list_select_y)
                }
            }
            R.id.layout_invalid -> {
                // Same 0/1 toggle and icon mapping as the parking filter, applied to
                // positioningStatus.
                if (trackInfoReq.positioningStatus==0) {
                    // 关闭
                    trackInfoReq.positioningStatus = 1
                    binding.ivInvalid.setImageResource(R.drawable.btn_list_select_n)
                }else{
                    trackInfoReq.positioningStatus = 0
                    binding.ivInvalid.setImageResource(R.drawable.btn_list_select_y)
                }
            }
            R.id.layout_supplementary_report -> {
                // Opposite mapping from the other two toggles: here 1 switches to 0 with the
                // selected icon, and any other value switches to 1 with the unselected icon.
                if (trackInfoReq.reportingType==1) {
                    // 关闭
                    trackInfoReq.reportingType = 0
                    binding.ivSupplementaryReport.setImageResource(R.drawable.btn_list_select_y)
                }else{
                    trackInfoReq.reportingType = 1
                    binding.ivSupplementaryReport.setImageResource(R.drawable.btn_list_select_n)
                }
            }
            R.id.tv_last_hour -> {
                clearTimeSelectStatus()
                binding.tvLastHour.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tvLastHour.setBackgroundResource(R.drawable.bg_time_blue)
                // Same computation as the default in initView, recomputed from the current time on
                // each tap.
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
                calendar?.add(Calendar.HOUR, -1)
                binding.tvStartTime.text = DateUtils.dateToStrLong(calendar?.time)
                trackInfoReq.startTime = binding.tvStartTime.text.toString().trim()
                trackInfoReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_today -> {
                clearTimeSelectStatus()
                binding.tvToday.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tvToday.setBackgroundResource(R.drawable.bg_time_blue)
                // The end label is now; the start label comes from dateToStrLongStart applied to
                // that same instant.
                calendar?.time = Date()
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                binding.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
                trackInfoReq.startTime = binding.tvStartTime.text.toString().trim()
                trackInfoReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_yesterday -> {
                clearTimeSelectStatus()
                binding.tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.color_white))
                binding.tvYesterday.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                // Steps back one calendar day; both labels are derived from that single date
                // through dateToStrLongStart and dateToStrLongEnd.
                calendar?.add(Calendar.DATE, -1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                trackInfoReq.startTime = binding.tvStartTime.text.toString().trim()
                trackInfoReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_day_before_yesterday -> {
                clearTimeSelectStatus()
                binding.tvDayBeforeYesterday.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tvDayBeforeYesterday.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                // Same as the yesterday branch, but two calendar days back.
                calendar?.add(Calendar.DATE, -2)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                trackInfoReq.startTime = binding.tvStartTime.text.toString().trim()
                trackInfoReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_start_time // 开始时间
            -> pvStartTime?.show(binding.tvStartTime)
            R.id.tv_end_time// 结束时间
            -> pvEndTime?.show(binding.tvEndTime)
            R.id.tv_search // 搜索
            -> {
                // Without a vehicle there is no vehicleId in the request, so search stops here
                // with a toast.
                if (deviceItem == null) {
                    T.s(getString(R.string.str_please_select_car2));
                    return;
                }
                // Both labels are parsed back to Date, so the span check uses exactly what the
                // user sees; only an over-long span is rejected here, while ordering is enforced
                // by the picker callbacks.
                val endTime = DateUtils.strToDateLong(binding.tvEndTime.text.toString().trim())
                val startTime = DateUtils.strToDateLong(binding.tvStartTime.text.toString().trim())
                // 7 days in milliseconds
                if (endTime.time - startTime.time > 604800000L) {
                    T.s(getString(R.string.str_the_search_time_range_cannot_be_greater_than_7_days));
                    return;
                }
                // trackInfo carries the whole request, including the vehicleId set in
                // onActivityResult; licenseNum is sent separately for display.
                val bundle = Bundle()
                bundle.putSerializable("trackInfo", trackInfoReq)
                bundle.putString("licenseNum", deviceItem?.licenseNum)
                openActivity(TrackActivity::class.java, bundle)
            }
        }
    }

    /**
     * Acts only on a non-null Intent that has extras and arrives under request code 1001.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val bundle = data.extras
            if (bundle != null && requestCode == 1001) {
                // A missing or null device extra sets deviceItem back to null, which blocks search
                // until another vehicle is chosen.
                deviceItem =
                    bundle.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean?
                if (deviceItem != null) {
                    // vehicleId enters the request only when a vehicle arrived, and the car label
                    // then shows its licence number.
                    trackInfoReq.vehicleId = deviceItem!!.vehicleId
                    binding.tvCarName.text = deviceItem?.licenseNum
                }
            }
        }
    }
}
