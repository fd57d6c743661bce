/*
 * Collects the criteria for a media-file query (one vehicle, an alarm-sign filter and a start/end
 * time range) and opens MediaFilesActivity with them as a serialized QueryMediaFilesReq. onCreate
 * inflates the binding, creates the shared Calendar, fills the default range for today, and then
 * builds the two time pickers. The time range lives both in the two time text views and in the
 * startTime/endTime strings, and every path that writes the views copies the text back into those
 * strings. The vehicle comes back from SelectCarActivity under request code 1001, and the search
 * click refuses to proceed until one has been chosen.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityQueryMediaFilesBinding
import com.teldatro.server.mvp.model.request.QueryMediaFilesReq
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.T
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * 查询多媒体文件
 */
class QueryMediaFilesActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only in onActivityResult; while it is null the search click shows a prompt and builds no
     * request.
     */
    private var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null

    /**
     * The file-type dialog maps -1 to str_all, 0 to str_general_alarm and 1 to str_active_safety,
     * and this value goes unchanged into the request.
     */
    var alarmSign = -1
    /**
     * Shared scratch calendar; every quick-range branch resets it to the current time before
     * shifting it, so shifts from earlier clicks never add up.
     */
    private var calendar: Calendar? = null
    /**
     * Mirrors tvStartTime's text so the request carries exactly what the user sees.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Holds at most one id, because onActivityResult clears it before adding; this list object
     * itself is handed to the request.
     */
    private val vehicleIds = arrayListOf<Int>()
    /**
     * Rebuilt on every search click from the current fields.
     */
    private var queryMediaFilesReq: QueryMediaFilesReq? = null

    private lateinit var binding: ActivityQueryMediaFilesBinding

    /**
     * calendar must exist before initView runs, because initView reads it to fill the default
     * range.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQueryMediaFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        calendar = Calendar.getInstance()
        initView()
        initTimePicker()
        initTimePicker2()
    }


    /**
     * Wires every clickable view to this activity's onClick and sets the initial range to the
     * whole current day.
     */
    private fun initView() {
        //初始化标题
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_media_files)

        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.tvCarName.setOnClickListener(this)
        binding.tvFileType.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tv3Day.setOnClickListener(this)
        binding.tv7Day.setOnClickListener(this)
        binding.tv1Month.setOnClickListener(this)
        binding.tv3Month.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        // The default range is today, which matches none of the quick-range buttons, so all of
        // them start unhighlighted.
        clearTimeSelectStatus()
        calendar?.time = Date()
        // Start and end both use the same current date, formatted by dateToStrLongStart and
        // dateToStrLongEnd, so the range covers one whole day.
        binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
        binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
        // Reading the text back keeps startTime identical to the displayed value, including any
        // formatting DateUtils applies.
        startTime = binding.tvStartTime.text.toString().trim()
        endTime = binding.tvEndTime.text.toString().trim()
    }


    /**
     * Both pickers are built once in onCreate and reused on each show.
     */
    private var pvStartTime: TimePickerView? = null
    private var pvEndTime: TimePickerView? = null

    /**
     * 初始化开始时间选择器
     */
    private fun initTimePicker() {
        // The wheel opens on the moment the picker is built, not on the time currently shown in
        // the text view.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so this is 1 January 2008 at 00:00; seconds and
        // milliseconds keep the values from getInstance.
        startDate.set(2008, 0, 1, 0, 0)
        // The upper limit is fixed when the picker is built, so times later than the activity's
        // creation cannot be chosen.
        val endDate = Calendar.getInstance()
        //时间选择器
        pvStartTime =
            TimePickerBuilder(this, object : OnTimeSelectListener {
                // v is the view passed to show(), here tvStartTime, which is why the cast to
                // TextView holds.
                override fun onTimeSelect(
                    date: Date?,
                    v: View
                ) { //选中事件回调

                    // A hand-picked time no longer matches a quick range, so every quick-range
                    // highlight is removed.
                    clearTimeSelectStatus()
                    val tvTimeRight = v as TextView
                    tvTimeRight.text = DateUtils.dateToStrLong(date)
                    // startTime is updated only on confirm; cancelling leaves both the text and
                    // the string unchanged.
                    startTime = tvTimeRight.text.toString().trim()
                }
            })
                .setTimeSelectChangeListener {
                    // Wheel movements are only logged; nothing is applied until confirm.
                    Log.i(
                        "pvTime",
                        "onTimeSelectChanged"
                    )
                }
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        true,
                        true,
                        true
                    )
                ) // 默认全部显示
                .addOnCancelClickListener { //取消按钮回调
                    // Cancel only logs, and the previous end of the range stays in effect.
                    Log.i(
                        "pvTime",
                        "onCancelClickListener"
                    )
                }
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
                .setItemVisibleCount(7) //显示个数
                .setLineSpacingMultiplier(
                    2f
                ) //间距
                .isAlphaGradient(true) //渐变
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(
                    window.decorView.findViewById(
                        android.R.id.content
                    )
                )
                .build()
    }

    /**
     * 初始化结束时间选择器
     */
    private fun initTimePicker2(
        clickMoreType: String = "",
        statusType: Int = 0,
    ) {
        // Configured the same way as the start picker; the only difference is that its callback
        // writes endTime instead of startTime.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.set(2008, 0, 1, 0, 0)
        val endDate = Calendar.getInstance()
        //时间选择器
        pvEndTime =
            TimePickerBuilder(this,
                object : OnTimeSelectListener {
                    // v is tvEndTime, the view passed in pvEndTime.show in onClick.
                    override fun onTimeSelect(
                        date: Date?,
                        v: View
                    ) { //选中事件回调
                        // Clears the quick-range highlight for the same reason as the start picker
                        // does.
                        clearTimeSelectStatus()
                        val tvTimeRight = v as TextView
                        tvTimeRight.text = DateUtils.dateToStrLong(date)
                        // Nothing compares this value with startTime, so the stored end can come
                        // before the start.
                        endTime = tvTimeRight.text.toString().trim()
                    }
                })
                .setTimeSelectChangeListener {
                    Log.i(
                        "pvTime",
                        "onTimeSelectChanged"
                    )
                }
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        true,
                        true,
                        true
                    )
                ) // 默认全部显示
                .addOnCancelClickListener { //取消按钮回调
                    Log.i(
                        "pvTime",
                        "onCancelClickListener"
                    )
                }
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
                .setItemVisibleCount(7) //显示个数
                .setLineSpacingMultiplier(
                    2f
                ) //间距
                .isAlphaGradient(true) //渐变
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(
                    window.decorView.findViewById(
                        android.R.id.content
                    )
                )
                .build()
    }

    /**
     * Resets all five quick-range buttons to the unselected text colour and background;
     * quick-range branches call it first and then highlight their own button.
     */
    private fun clearTimeSelectStatus() {
        binding.tvYesterday.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_device_item
            )
        )
        binding.tv3Day.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_device_item
            )
        )
        binding.tv7Day.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_device_item
            )
        )
        binding.tv1Month.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_device_item
            )
        )
        binding.tv3Month.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_device_item
            )
        )

        // Backgrounds are reset separately from the colours above; both steps are needed to fully
        // undo the bg_time_blue and white-text selection.
        binding.tvYesterday.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv3Day.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv7Day.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv1Month.setBackgroundResource(R.drawable.bg_home_time_shape)
        binding.tv3Month.setBackgroundResource(R.drawable.bg_home_time_shape)
    }

    /**
     * Builds a new bottom dialog on each call, so the highlight always reflects the current
     * alarmSign.
     */
    private fun showFileTypeDialog() {
        val dialog = Dialog(this, R.style.BottomDialogStyle)
        val message = View.inflate(this, R.layout.dialog_file_type, null)
        dialog.setContentView(message)

        dialog.setCanceledOnTouchOutside(true)

        val tvAll = message.findViewById<TextView>(R.id.tv_all)
        val tvGeneralAlarm = message.findViewById<TextView>(R.id.tv_general_alarm)
        val tvActiveSafety = message.findViewById<TextView>(R.id.tv_active_safety)
        val tvCancel = message.findViewById<TextView>(R.id.tv_cancel)

        // Exactly one entry gets colorPrimary; for example, with alarmSign 0 only tvGeneralAlarm
        // is highlighted and the other two use color_666.
        tvAll.setTextColor(ContextCompat.getColor(this,if (alarmSign == -1) R.color.colorPrimary else R.color.color_666))
        tvGeneralAlarm.setTextColor(ContextCompat.getColor(this,if (alarmSign == 0) R.color.colorPrimary else R.color.color_666))
        tvActiveSafety.setTextColor(ContextCompat.getColor(this,if (alarmSign == 1) R.color.colorPrimary else R.color.color_666))

        // Each choice dismisses the dialog, stores its code in alarmSign and shows the matching
        // label in tvFileType.
        tvAll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                alarmSign = -1
                binding.tvFileType.setText(getString(R.string.str_all))
            }
        })

        tvGeneralAlarm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                alarmSign = 0
                binding.tvFileType.setText(getString(R.string.str_general_alarm))
            }
        })

        tvActiveSafety.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                alarmSign = 1
                binding.tvFileType.setText(getString(R.string.str_active_safety))
            }
        })

        // Cancel only closes the dialog; alarmSign and the label keep their previous values.
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }


        // The window attributes are changed before show() so the dialog first appears with its
        // final size and position.
        val window: Window? = dialog.window
        val attributes = window?.attributes
        // Width is the screen width minus 25 dp converted to pixels; for example, a 1080 px screen
        // with a dp2px result of 75 gives a dialog 1005 px wide.
        attributes?.width = (ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 25.0f)).toInt()
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with WRAP_CONTENT height, this makes the dialog sit at the bottom of the screen
        // only as tall as its contents.
        attributes?.gravity = Gravity.BOTTOM
        window?.attributes = attributes
        dialog.show()
    }

    /**
     * Dispatches every click registered in initView by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> onBackPressed()
            // Request code 1001 must match the branch in onActivityResult, or the chosen vehicle
            // is ignored.
            R.id.tv_car_name -> openActivityForResult(
                SelectCarActivity::class.java,
                1001
            )
            R.id.tv_file_type -> showFileTypeDialog()
            // Both ends come from the same date moved back one day, so the range is the whole of
            // yesterday.
            R.id.tv_yesterday -> {
                clearTimeSelectStatus()
                binding.tvYesterday.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tvYesterday.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                calendar?.add(Calendar.DATE, -1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // The end is formatted before the calendar is moved; the -2 counts today as one of the
            // three days, so on the 10th the range runs from the start of the 8th to the end of
            // the 10th.
            R.id.tv_3_day -> {
                clearTimeSelectStatus()
                binding.tv3Day.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tv3Day.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -2)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // The -6 gives seven calendar days including today; on the 10th the range starts on
            // the 4th.
            R.id.tv_7_day -> {
                clearTimeSelectStatus()
                binding.tv7Day.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tv7Day.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.DATE, -6)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // Going back one month and then forward one day makes the range end today and start
            // the day after the same date last month: 15 March gives 16 February. On 31 March,
            // Calendar clamps to 28 February in a non-leap year and then moves to 1 March.
            R.id.tv_1_month -> {
                clearTimeSelectStatus()
                binding.tv1Month.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tv1Month.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.MONTH, -1)
                calendar?.add(Calendar.DATE, 1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // Same method as one month: on 20 May the calendar moves to 20 February and then to 21
            // February, which becomes the start.
            R.id.tv_3_month -> {
                clearTimeSelectStatus()
                binding.tv3Month.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                binding.tv3Month.setBackgroundResource(R.drawable.bg_time_blue)
                calendar?.time = Date()
                binding.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
                calendar?.add(Calendar.MONTH, -3)
                calendar?.add(Calendar.DATE, 1)
                binding.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
                startTime = binding.tvStartTime.text.toString().trim()
                endTime = binding.tvEndTime.text.toString().trim()
            }
            // Passing tvStartTime to show makes it the v the picker's callback receives and writes
            // into.
            R.id.tv_start_time -> {
                //时间选择器
                pvStartTime?.show(binding.tvStartTime)
            }
            R.id.tv_end_time -> {
                //时间选择器
                pvEndTime?.show(binding.tvEndTime)
            }
            // Only the vehicle is required; the times and alarmSign are sent as they currently
            // stand.
            R.id.tv_search -> {
                if (deviceItem == null) {
                    T.s(getString(R.string.str_please_select_car2))
                    return
                }

                val bundle = Bundle()
                // The licence number travels beside the request rather than inside it, since
                // QueryMediaFilesReq is built from the id list only.
                bundle.putString("licenseNum", deviceItem?.licenseNum)
                queryMediaFilesReq = QueryMediaFilesReq(
                    alarmSign,
                    startTime,
                    endTime,
                    vehicleIds
                )
                // The cast requires QueryMediaFilesReq to implement Serializable for it to fit in
                // the bundle.
                bundle.putSerializable("queryMediaFilesReq", queryMediaFilesReq as Serializable)
                openActivity(MediaFilesActivity::class.java, bundle)
            }
        }
    }

    /**
     * resultCode is not checked; any returned Intent with extras under request code 1001 is read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val b = data.extras
            if (b != null) {
                when (requestCode) {
                    1001 -> {
                        // If the extras hold no "device" entry, deviceItem becomes null and search
                        // asks for a vehicle again.
                        deviceItem = b.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean?

                        deviceItem?.let {
                            // Clearing first keeps only the newly chosen vehicle's id in the list,
                            // which then holds a single entry.
                            vehicleIds.clear()
                            vehicleIds.add(it.vehicleId)
                            binding.tvCarName.text = it.licenseNum
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the same layout the binding inflates; onCreate sets the content from the binding's
     * root view.
     */
    override fun getLayoutResource(): Int = R.layout.activity_query_media_files


}
