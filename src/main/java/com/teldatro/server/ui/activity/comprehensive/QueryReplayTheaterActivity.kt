/*
 * Collects the parameters for a replay query and hands them to ReplayTheaterActivity. The user
 * picks a vehicle through SelectCarActivity, a date and start and end times through three pickers
 * or a quick-range button, and stream type, storage location and resource type through a bottom
 * dialog. Every choice is written into the single replayListReq object and into the matching
 * TextView. The date and time handlers rebuild startTime and endTime from the current view texts.
 * onCreate must inflate the binding before initView and the picker setup run, because both read
 * binding and the window's content view.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityQueryReplayTheaterBinding
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.T
import java.util.Calendar
import java.util.Date

/**
 *
 * 功能模块：回放查询
 */
class QueryReplayTheaterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Shared by the quick-range buttons. Each button resets it to the current moment before
     * calling add, so shifts from an earlier click never build up.
     */
    private var calendar: Calendar? = null
    /**
     * Date-only picker for tvDate. It and the two time-of-day pickers below stay null until
     * onCreate builds them.
     */
    private var pvTime: TimePickerView? = null
    private var pvStartTime: TimePickerView? = null
    private var pvEndTime: TimePickerView? = null
    /**
     * One mutable request that every selection writes into. The search click serializes it as it
     * stands at that moment.
     */
    private var replayListReq = ReplayListReq()
    /**
     * Stays null until SelectCarActivity returns a "device" extra; the search click refuses to
     * continue while it is null.
     */
    private var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null

    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityQueryReplayTheaterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding becomes the content view here, so it exists before initView and the pickers'
        // setDecorView lookup need it.
        binding = ActivityQueryReplayTheaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        calendar = Calendar.getInstance()

        initView()
        initTimePicker()
        initTimePicker1()
        initTimePicker2()
    }

    /**
     * Names the same layout that the generated ActivityQueryReplayTheaterBinding class comes from.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_query_replay_theater
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_replay_theater)
        // The defaults cover the whole of today: today's date from DateUtils.dateToStr, then a
        // 00:00:00 to 23:59:59 window.
        binding.tvDate.text = DateUtils.dateToStr(Date())

        binding.tvStartTime.text = "00:00:00"
        binding.tvEndTime.text = "23:59:59"

        // Seeds the request so a search works without touching any picker. For a date text D,
        // startTime becomes "D 00:00:00" and endTime becomes "D 23:59:59".
        replayListReq.startTime =
            binding.tvDate.text.toString().trim() + " " + binding.tvStartTime.text.toString().trim()
        replayListReq.endTime =
            binding.tvDate.text.toString().trim() + " " + binding.tvEndTime.text.toString().trim()

        // Every listener is this activity, so each tap goes through onClick, which dispatches on
        // the view id.
        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.tvCarName.setOnClickListener(this)
        binding.tvStreamType.setOnClickListener(this)
        binding.tvStorageLocation.setOnClickListener(this)
        binding.tvResourceType.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tv3Day.setOnClickListener(this)
        binding.tv7Day.setOnClickListener(this)
        binding.tv1Month.setOnClickListener(this)
        binding.tv3Month.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
    }

    /**
     * 日期
     */
    private fun initTimePicker() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The Kotlin indexed set calls the five-argument Calendar.set(year, month, day, hour,
        // minute). The month is 0-based, so 0 means the first month. Seconds and milliseconds keep
        // their current values.
        startDate[2008, 0, 1, 0] = 0
        // With the upper bound at the current moment, the picker cannot offer a future date.
        val endDate = Calendar.getInstance()

        //时间选择器
        pvTime = TimePickerBuilder(
            this@QueryReplayTheaterActivity, OnTimeSelectListener { date: Date?, v: View ->
                clearTimeSelectStatus()
                (v as TextView).text = DateUtils.dateToStr(date)
                // The picker passes the TextView given to show() as v, so tvDate now holds the new
                // date. A quick-range button may have left tvStartTime holding a longer text
                // containing a space. substringAfterLast(" ") then keeps only the part after the
                // last space, for example "X 08:30:00" becomes "08:30:00". Text without a space is
                // kept whole. clearTimeSelectStatus runs first because a manual pick replaces any
                // highlighted preset.
                replayListReq.startTime =
                    binding.tvDate.text.toString().trim() + " " + binding.tvStartTime.text.toString().trim().substringAfterLast(" ")
                replayListReq.endTime =
                    binding.tvDate.text.toString().trim() + " " + binding.tvEndTime.text.toString().trim().substringAfterLast(" ")
            }) //年月日时分秒 的显示与否
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, false, false, false))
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
            .setLineSpacingMultiplier(2.0f) //设置间距倍数
            .isAlphaGradient(true) //透明度渐变效果开关
            .setDate(selectedDate)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setDecorView(window.decorView.findViewById(android.R.id.content)) //设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .build()
    }

    /**
     * 起始时间
     */
    private fun initTimePicker1() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val selectedDate = Calendar.getInstance()
        // Same bounds as the date picker. Here only hour, minute and second are shown, so the year
        // range is present but not visible.
        val startDate = Calendar.getInstance()
        startDate[2008, 0, 1, 0] = 0
        val endDate = Calendar.getInstance()

        //时间选择器
        pvStartTime = TimePickerBuilder(
            this@QueryReplayTheaterActivity, OnTimeSelectListener { date: Date?, v: View ->
                clearTimeSelectStatus()
                (v as TextView).text = DateUtils.timeToStr(date)
                // The rebuild is the same as in the date picker. The new time joins the date
                // currently in tvDate, and the untouched end time is recomputed from its text in
                // the same way.
                replayListReq.startTime =
                    binding.tvDate.text.toString().trim() + " " + binding.tvStartTime.text.toString().trim().substringAfterLast(" ")
                replayListReq.endTime =
                    binding.tvDate.text.toString().trim() + " " + binding.tvEndTime.text.toString().trim().substringAfterLast(" ")
            }) //年月日时分秒 的显示与否
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(false, false, false, true, true, true))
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
            .setLineSpacingMultiplier(2.0f) //设置间距倍数
            .isAlphaGradient(true) //透明度渐变效果开关
            .setDate(selectedDate)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setDecorView(window.decorView.findViewById(android.R.id.content)) //设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .build()
    }

    /**
     * 结束时间
     */
    private fun initTimePicker2() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate[2008, 0, 1, 0] = 0
        val endDate = Calendar.getInstance()

        //时间选择器
        pvEndTime = TimePickerBuilder(
            this@QueryReplayTheaterActivity, OnTimeSelectListener { date: Date?, v: View ->
                clearTimeSelectStatus()
                (v as TextView).text = DateUtils.timeToStr(date)
                // The same rebuild as the start-time picker, triggered by a new end time.
                replayListReq.startTime =
                    binding.tvDate.text.toString().trim() + " " + binding.tvStartTime.text.toString().trim().substringAfterLast(" ")
                replayListReq.endTime =
                    binding.tvDate.text.toString().trim() + " " + binding.tvEndTime.text.toString().trim().substringAfterLast(" ")
            }) //年月日时分秒 的显示与否
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(false, false, false, true, true, true))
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
            .setLineSpacingMultiplier(2.0f) //设置间距倍数
            .isAlphaGradient(true) //透明度渐变效果开关
            .setDate(selectedDate)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setDecorView(window.decorView.findViewById(android.R.id.content)) //设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .build()
    }

    /**
     * 清除所有点击状态
     */
    private fun clearTimeSelectStatus() {
        // Puts each quick-range button back to the unselected text color. onClick then recolors
        // only the button that was tapped.
        binding.tvYesterday.setTextColor(
            ContextCompat.getColor(
                this@QueryReplayTheaterActivity,
                R.color.color_device_item
            )
        )
        binding.tv3Day.setTextColor(
            ContextCompat.getColor(
                this@QueryReplayTheaterActivity,
                R.color.color_device_item
            )
        )
        binding.tv7Day.setTextColor(
            ContextCompat.getColor(
                this@QueryReplayTheaterActivity,
                R.color.color_device_item
            )
        )
        binding.tv1Month.setTextColor(
            ContextCompat.getColor(
                this@QueryReplayTheaterActivity,
                R.color.color_device_item
            )
        )
        binding.tv3Month.setTextColor(
            ContextCompat.getColor(
                this@QueryReplayTheaterActivity,
                R.color.color_device_item
            )
        )

        // Restores the unselected background on all five quick-range buttons to match the color
        // reset above.
        binding.tvYesterday.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv3Day.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv7Day.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv1Month.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv3Month.setBackgroundResource(R.drawable.bg_home_time_shape)
    }

    /**
     * 底部弹框
     */
    private fun showDoalog(type: Int) {
        // 创建底部弹框
        val dialog = Dialog(this, R.style.BottomDialogStyle)
        // 获取ContentView
        val contentView = View.inflate(this, R.layout.dialog_replay_bottom, null)

        // The dialog layout supplies five buttons and some separator views. This method only ever
        // sets VISIBLE, so anything not switched on keeps the visibility the layout gives it.
        val btn0 = contentView.findViewById<Button>(R.id.btn_replay_bottom_0)
        val btn1 = contentView.findViewById<Button>(R.id.btn_replay_bottom_1)
        val btn2 = contentView.findViewById<Button>(R.id.btn_replay_bottom_2)
        val btn3 = contentView.findViewById<Button>(R.id.btn_replay_bottom_3)
        val btn4 = contentView.findViewById<Button>(R.id.btn_replay_bottom_4)
        val view0 = contentView.findViewById<View>(R.id.view_replay_bottom_0)
        val view3 = contentView.findViewById<View>(R.id.view_replay_bottom_3)
        val view4 = contentView.findViewById<View>(R.id.view_replay_bottom_4)

        // 设置内容区域
        dialog.setContentView(contentView)
        // 设置可否点击外部取消
        dialog.setCanceledOnTouchOutside(true)

        // Type 0 turns on all five buttons and their separators and labels them with channel
        // names.
        if (type == 0) {
            btn0.visibility = View.VISIBLE
            btn3.visibility = View.VISIBLE
            btn4.visibility = View.VISIBLE

            view0.visibility = View.VISIBLE
            view3.visibility = View.VISIBLE
            view4.visibility = View.VISIBLE
        }
        // The type codes match onClick: 1 is resource type, 2 is stream type, 3 is storage
        // location.
        when (type) {
            0 -> {
                btn0.text = getString(R.string.str_all)
                btn1.text = getString(R.string.str_ch1)
                btn2.text = getString(R.string.str_ch2)
                btn3.text = getString(R.string.str_ch3)
                btn4.text = getString(R.string.str_ch4)
            }
            // Resource type offers three options: audio and video, video, and video or
            // audio-video.
            1 -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn3.visibility = View.VISIBLE
                view3.visibility = View.VISIBLE
                btn1.text = getString(R.string.str_audio_and_video)
                btn2.text = getString(R.string.str_video2)
                btn3.text = getString(R.string.str_video_or_audio_video)
            }
            2 -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn3.visibility = View.VISIBLE
                view3.visibility = View.VISIBLE
                btn1.text = getString(R.string.str_all)
                btn2.text = getString(R.string.str_main_stream)
                btn3.text = getString(R.string.str_substream)
            }
            // Storage location offers only two options, so btn3 is not turned on and has no branch
            // in its handler.
            3 -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn1.text = getString(R.string.str_disk_terminal)
                btn2.text = getString(R.string.str_server)
            }
        }

        // Width equals the screen width and gravity is bottom, so the dialog appears as a
        // full-width sheet along the bottom edge.
        val params = dialog.window!!.attributes
        // 设置弹框宽度占屏幕宽度
        params.width = ScreenUtils.getScreenWidth(this)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置显示位置
        params.gravity = Gravity.BOTTOM
        // 将属性设置给窗体
        dialog.window!!.attributes = params
        // btn0 and btn4 only dismiss. No request field is changed by them for any type.
        btn0.setOnClickListener { dialog.dismiss() }
        // The first option sets code 0 for whichever field the type selects. The label shown is
        // the same string the dialog button displayed.
        btn1.setOnClickListener {
            dialog.dismiss()
            when (type) {
                1 -> {
                    replayListReq.resourceType = 0
                    binding.tvResourceType.text = getString(R.string.str_audio_and_video)
                }
                2 -> {
                    replayListReq.streamType = 0
                    binding.tvStreamType.text = getString(R.string.str_all)
                }
                3 -> {
                    replayListReq.location = 0
                    binding.tvStorageLocation.text = getString(R.string.str_disk_terminal)
                }
            }
        }
        // The second option gives resourceType 2, streamType 1 and location 1. Resource type
        // therefore uses codes 0, 2 and 3 and skips 1.
        btn2.setOnClickListener {
            dialog.dismiss()
            when (type) {
                1 -> {
                    replayListReq.resourceType = 2
                    binding.tvResourceType.text = getString(R.string.str_video2)
                }
                2 -> {
                    replayListReq.streamType = 1
                    binding.tvStreamType.text = getString(R.string.str_main_stream)
                }
                3 -> {
                    replayListReq.location = 1
                    binding.tvStorageLocation.text = getString(R.string.str_server)
                }
            }
        }
        // The third option exists only for resource type (code 3) and stream type (code 2). For
        // other types a tap just dismisses.
        btn3.setOnClickListener {
            dialog.dismiss()
            when (type) {
                1 -> {
                    replayListReq.resourceType = 3
                    binding.tvResourceType.text = getString(R.string.str_video_or_audio_video)
                }
                2 -> {
                    replayListReq.streamType = 2
                    binding.tvStreamType.text = getString(R.string.str_substream)
                }
            }
        }
        btn4.setOnClickListener { dialog.dismiss() }

        // 显示弹框
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> onBackPressed()
            // Request code 1001 is the one onActivityResult matches to read the chosen vehicle.
            R.id.tv_car_name -> openActivityForResult(SelectCarActivity::class.java, 1001)
            R.id.tv_stream_type -> showDoalog(2)
            R.id.tv_storage_location -> showDoalog(3)
            R.id.tv_resource_type -> showDoalog(1)
            // 快捷时间段
            R.id.tv_yesterday -> {
                clearTimeSelectStatus()
                binding.tvYesterday.setTextColor(
                    ContextCompat.getColor(
                        this@QueryReplayTheaterActivity,
                        R.color.color_white
                    )
                )
                binding.tvYesterday.setBackgroundResource(R.drawable.bg_time_blue)

                // The calendar is reset to now and moved back one day. Both bounds then come from
                // that same day, one through dateToStrLongStart and one through dateToStrLongEnd.
                calendar?.time = Date()
                calendar?.add(Calendar.DATE, -1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                // The request takes the full texts directly without prefixing tvDate, so tvDate
                // keeps its old date. These fuller texts are why the picker handlers strip
                // everything up to the last space.
                replayListReq.startTime = binding.tvStartTime.text.toString().trim()
                replayListReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_3_day -> {
                clearTimeSelectStatus()
                binding.tv3Day.setTextColor(
                    ContextCompat.getColor(
                        this@QueryReplayTheaterActivity,
                        R.color.color_white
                    )
                )
                binding.tv3Day.setBackgroundResource(R.drawable.bg_time_blue)

                calendar?.time = Date()
                // The end bound is formatted before add, because add changes the shared calendar
                // in place. Going back 2 days makes the range span today plus the two days before
                // it, 3 days in all.
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -2)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                replayListReq.startTime = binding.tvStartTime.text.toString().trim()
                replayListReq.endTime = binding.tvEndTime.text.toString().trim()
            }

            R.id.tv_7_day -> {
                clearTimeSelectStatus()
                binding.tv7Day.setTextColor(
                    ContextCompat.getColor(
                        this@QueryReplayTheaterActivity,
                        R.color.color_white
                    )
                )
                binding.tv7Day.setBackgroundResource(R.drawable.bg_time_blue)

                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                // Going back 6 days makes the inclusive range span 7 days ending today.
                calendar?.add(Calendar.DATE, -6)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                replayListReq.startTime = binding.tvStartTime.text.toString().trim()
                replayListReq.endTime = binding.tvEndTime.text.toString().trim()
            }

            R.id.tv_1_month -> {
                clearTimeSelectStatus()
                binding.tv1Month.setTextColor(
                    ContextCompat.getColor(
                        this@QueryReplayTheaterActivity,
                        R.color.color_white
                    )
                )
                binding.tv1Month.setBackgroundResource(R.drawable.bg_time_blue)

                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                // Going back one month and then forward one day means, from day 15, the start is
                // day 16 of the previous month. Calendar clamps an overlong month end, so from day
                // 31 into a 30-day month it lands on day 30, and the added day moves it to day 1
                // of the current month.
                calendar?.add(Calendar.MONTH, -1)
                calendar?.add(Calendar.DATE, 1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                replayListReq.startTime = binding.tvStartTime.text.toString().trim()
                replayListReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            R.id.tv_3_month -> {
                clearTimeSelectStatus()
                binding.tv3Month.setTextColor(
                    ContextCompat.getColor(
                        this@QueryReplayTheaterActivity,
                        R.color.color_white
                    )
                )
                binding.tv3Month.setBackgroundResource(R.drawable.bg_time_blue)

                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                // The same rule over three months: back three months, forward one day. A day that
                // does not exist in the target month is clamped first.
                calendar?.add(Calendar.MONTH, -3)
                calendar?.add(Calendar.DATE, 1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                replayListReq.startTime = binding.tvStartTime.text.toString().trim()
                replayListReq.endTime = binding.tvEndTime.text.toString().trim()
            }
            // Each picker receives the TextView it should fill. That view comes back as v in its
            // OnTimeSelectListener, which is why the handlers cast v to TextView.
            R.id.tv_date -> pvTime?.show(binding.tvDate)
            R.id.tv_start_time -> pvStartTime?.show(binding.tvStartTime)
            R.id.tv_end_time -> pvEndTime?.show(binding.tvEndTime)
            // A vehicle is mandatory. Once one is chosen, the request and the license number go
            // out under the keys "replayListReq" and "licenseNum".
            R.id.tv_search -> {
                if (deviceItem == null) {
                    T.s(getString(R.string.str_please_select_car2))
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("replayListReq", replayListReq)
                bundle.putString("licenseNum", deviceItem?.licenseNum)
                openActivity(ReplayTheaterActivity::class.java, bundle)
            }
        }
    }

    /**
     * resultCode is not checked, so any returning result counts as long as it carries extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || data.extras == null) {
            return
        }
        when (requestCode) {
            1001 -> {
                // The cast is to a nullable type, so a missing "device" extra sets deviceItem to
                // null and clears any earlier choice. An extra of another type throws
                // ClassCastException.
                deviceItem =
                    data.extras!!.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean?
                if (deviceItem != null) {
                    // Only a non-null vehicle updates the request's vehicleId and the displayed
                    // license number.
                    replayListReq.vehicleId = deviceItem!!.vehicleId
                    binding.tvCarName.text = deviceItem!!.licenseNum
                }
            }
        }
    }
}
