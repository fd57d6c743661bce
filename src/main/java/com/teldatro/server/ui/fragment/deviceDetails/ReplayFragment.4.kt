package com.teldatro.server.ui.fragment.deviceDetails

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.teldatro.server.R
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.ScreenUtils
import java.util.Calendar
import java.util.Date

/**
 * Collects the replay query into replayListReq: a date, start and end times, and the resource
 * type, stream type and storage location chosen from a bottom dialog.
 */
class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {

    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    private var pvTime3: TimePickerView? = null

    //页面数据请求参数
    private var replayListReq = ReplayListReq()




    private var activity: DeviceDetailsActivity? = null
    

    /**
     * @description
     *      初始化开始时间选择器（年月日）
     */
    @SuppressLint("ResourceAsColor")
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so [2008, 0] = 1 means January 1, 2008, the earliest
        // selectable day.
        startDate[2008, 0] = 1

        // endDate is the current moment, so no future day can be picked.
        val endDate = Calendar.getInstance()

        // v is cast to TextView, so this picker must be shown with the text view it should fill,
        // or the cast throws.
        pvTime = TimePickerBuilder(getActivity()) { date: Date?, v: View ->
            (v as TextView).text = DateUtils.dateToStr(date)
            // Every picker's confirm rebuilds both startTime and endTime from the three text
            // views, so both times always share the date in tvReplayStartDate, e.g. "<date> <start
            // time>" and "<date> <end time>".
            replayListReq.startTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString()
                    .trim()
            replayListReq.endTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString()
                    .trim()
        }
            .setTimeSelectChangeListener { }
            .setType(booleanArrayOf( true, true, true, false, false, false))
            .addOnCancelClickListener { }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year),
                getString(R.string.str_month),
                getString(R.string.str_day),
                getString(R.string.str_hour),
                getString(R.string.str_minute),
                getString(R.string.str_second)
            )//设置选择器四周文字
            .setItemVisibleCount(7)//设置选择器上下文字的个数
            .setLineSpacingMultiplier(2.0f)//设置选择器上下文字的间隔
            .isAlphaGradient(true)
            .setDate(selectedDate)
            .setRangDate(startDate,endDate)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }

    /**
     * @description
     *      初始化开始时间选择器（时分秒）
     */
    @SuppressLint("ResourceAsColor")
    private fun initTimePickers() {
        // Unlike pvTime, no initial date or range is set here.
        pvTime2 = TimePickerBuilder(getActivity()) { date: Date?, v: View ->
            (v as TextView).text = DateUtils.timeToStr(date)
            replayListReq.startTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString()
                    .trim()
            replayListReq.endTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString()
                    .trim()
        }
            .setTimeSelectChangeListener { }
            .setType(booleanArrayOf(false, false, false, true, true, true))
            .addOnCancelClickListener { }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year),
                getString(R.string.str_month),
                getString(R.string.str_day),
                getString(R.string.str_hour),
                getString(R.string.str_minute),
                getString(R.string.str_second)
            )//设置选择器四周文字
            .setItemVisibleCount(7)//设置选择器上下文字的个数
            .setLineSpacingMultiplier(2.0f)//设置选择器上下文字的间隔
            .isAlphaGradient(true)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }

    /**
     * @description
     *      初始化结束时间选择器（时分秒）
     */
    @SuppressLint("ResourceAsColor")
    private fun initTimePickers3() {
        pvTime3 = TimePickerBuilder(getActivity()) { date: Date?, v: View ->
            (v as TextView).text = DateUtils.timeToStr(date)
            replayListReq.startTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString()
                    .trim()
            replayListReq.endTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString()
                    .trim()
        }
            .setTimeSelectChangeListener { }
            .setType(booleanArrayOf(false, false, false, true, true, true))
            .addOnCancelClickListener { }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year),
                getString(R.string.str_month),
                getString(R.string.str_day),
                getString(R.string.str_hour),
                getString(R.string.str_minute),
                getString(R.string.str_second)
            )//设置选择器四周文字
            .setItemVisibleCount(7)//设置选择器上下文字的个数
            .setLineSpacingMultiplier(2.0f)//设置选择器上下文字的间隔
            .isAlphaGradient(true)
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }


    /**
     * @param type 0：通道   1：资源类型    2：码流类型    3：存储位置
     * @description
     *      底部弹出的选择dialog
     */
    private fun showDoalog(type: Int) {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val inflate = View.inflate(activity, R.layout.dialog_replay_bottom, null)

        val tvQx = inflate.findViewById<Button>(R.id.btn_replay_bottom_0)
        val tvXplx = inflate.findViewById<Button>(R.id.btn_replay_bottom_1)
        val tvHccw = inflate.findViewById<Button>(R.id.btn_replay_bottom_2)
        val tvDshqd = inflate.findViewById<Button>(R.id.btn_replay_bottom_3)
        val tvLsyq = inflate.findViewById<Button>(R.id.btn_replay_bottom_4)

        val viewQx = inflate.findViewById<View>(R.id.view_replay_bottom_0)
        val viewDshqd = inflate.findViewById<View>(R.id.view_replay_bottom_3)
        val viewLsyq = inflate.findViewById<View>(R.id.view_replay_bottom_4)

        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        // Each type shows only the buttons and dividers it needs: five for channels, three for
        // resource and stream type, two for storage location. The rest keep the layout's default
        // visibility.
        when (type) {
            0 -> {
                tvQx.visibility = View.VISIBLE
                tvDshqd.visibility = View.VISIBLE
                tvLsyq.visibility = View.VISIBLE
                viewQx.visibility = View.VISIBLE
                viewDshqd.visibility = View.VISIBLE
                viewLsyq.visibility = View.VISIBLE
            }
            3 -> {
                tvXplx.visibility = View.VISIBLE
                tvHccw.visibility = View.VISIBLE
            }
            2 -> {
                tvXplx.visibility = View.VISIBLE
                tvHccw.visibility = View.VISIBLE
                tvDshqd.visibility = View.VISIBLE
                viewDshqd.visibility = View.VISIBLE
            }
            1 -> {
                tvXplx.visibility = View.VISIBLE
                tvHccw.visibility = View.VISIBLE
                tvDshqd.visibility = View.VISIBLE
                viewDshqd.visibility = View.VISIBLE
            }
        }
        when (type) {
            0 -> {
                tvQx.text = getString(R.string.str_all)
                tvXplx.text = getString(R.string.str_ch1)
                tvHccw.text = getString(R.string.str_ch2)
                tvDshqd.text = getString(R.string.str_ch3)
                tvLsyq.text = getString(R.string.str_ch4)
            }
            3 -> {
                tvXplx.text = getString(R.string.str_disk_terminal)
                tvHccw.text = getString(R.string.str_server)
            }
            2 -> {
                tvXplx.text = getString(R.string.str_all)
                tvHccw.text = getString(R.string.str_main_stream)
                tvDshqd.text = getString(R.string.str_substream)
            }
            1 -> {
                tvXplx.text = getString(R.string.str_audio_and_video)
                tvHccw.text = getString(R.string.str_video2)
                tvDshqd.text = getString(R.string.str_video_or_audio_video)
            }
        }
        val dialogWindow = dialog.window
        // The window is read after setContentView, and !! throws if the dialog has no window.
        val lp = dialogWindow!!.attributes

        // Full screen width, content height and bottom gravity make the dialog a full-width sheet
        // at the bottom.
        lp.width = ScreenUtils.getScreenWidth(activity) // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM // 底部出现

        dialogWindow.attributes = lp

        // For type 0 the channel buttons only close the dialog and leave replayListReq unchanged.
        tvQx.setOnClickListener { dialog.dismiss() }
        // The first option button maps to code 0 for resource type, stream type and location
        // alike.
        tvXplx.setOnClickListener {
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
        tvHccw.setOnClickListener {
            dialog.dismiss()
            when (type) {
                1 -> {
                    // Resource type codes set here are 0, 2 and 3; 1 is never assigned by this
                    // dialog.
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
        // This third button only sets a field for types 1 and 2; for type 3 it is not made
        // visible.
        tvDshqd.setOnClickListener {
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
        tvLsyq.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

}
