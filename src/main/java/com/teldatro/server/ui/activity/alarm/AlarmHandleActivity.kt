/*
 * Shows a form where the user types a message and toggles four send types, then passes the trimmed
 * text and a number built from the toggles to the presenter. The launching intent's extras pick
 * the mode: an alarm mode that handles an alarm record, or a text mode that sends the message to
 * one vehicle. Each presenter callback wraps its work in runOnUiThread, so dialogs and toasts are
 * touched only on the UI thread. Handling an alarm successfully returns RESULT_OK with a
 * handleSuccess extra and closes the screen, while sending text only shows a toast.
 */
package com.teldatro.server.ui.activity.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAlarmHandleBinding
import com.teldatro.server.mvp.contract.AlarmLogDetailsContact
import com.teldatro.server.mvp.model.response.AlarmLogInfo
import com.teldatro.server.mvp.presenter.AlarmLogDetailsPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.T

class AlarmHandleActivity : BaseActivity(), AlarmLogDetailsContact.View, View.OnClickListener {

    private val presenter = AlarmLogDetailsPresenter(this)
    private lateinit var binding: ActivityAlarmHandleBinding
    private var alarmListBean: AlarmLogInfo? = null
    private var downTime: Long = 0
    /**
     * Each of type1 to type4 is 0 or 1 for one toggle button, and type1 and type3 start at 1
     * (selected).
     */
    private var type1 = 1
    private var type2 = 0
    private var type3 = 1
    private var type4 = 0
    /**
     * Filled only in text mode, with exactly one id, which is 0 when the vehicleId extra is
     * absent.
     */
    var vehicles = mutableListOf<Int>()
    var isAlarm = true
    /**
     * Read from the extras only in alarm mode and passed through unchanged to
     * presenter.alarmHandle.
     */
    var alarmSign = 0

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_handle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmHandleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        val intent = intent
        val extras = intent.extras
        // With no extras, isAlarm stays true and alarmListBean stays null, so a later submit
        // passes validation but sends nothing.
        if (extras != null) {
            isAlarm = extras.getBoolean("isAlarm", true)
            if (isAlarm) {
                val serializable = extras.getSerializable("alarmListBean")
                // The safe cast leaves alarmListBean null when the extra is missing or of another
                // type.
                alarmListBean = serializable as? AlarmLogInfo
                alarmSign = extras.getInt("alarmSign", 0)
                binding.includeTitle.titleContext2.text = getString(R.string.str_alarm_handle)
            } else {
                vehicles.add(extras.getInt("vehicleId",0))
                binding.includeTitle.titleContext2.text = getString(R.string.str_send_text)
            }
        }

        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.tvAlarmHandle.setOnClickListener(this)
        binding.tvTypeUrgent.setOnClickListener(this)
        binding.tvTypeMonitorDisplay.setOnClickListener(this)
        binding.tvTypeTtsBroadcast.setOnClickListener(this)
        binding.tvTypeAdDisplay.setOnClickListener(this)
        binding.tvAlarmHandle.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> {
                finish()
            }
            R.id.tv_type_urgent -> {
                // Flips between 0 and 1, and the style follows the new value: a grey background
                // with the item colour means off, a blue background with white text means on.
                type1 = if (type1 == 0) 1 else 0
                binding.tvTypeUrgent.setBackgroundResource(if (type1 == 0) R.drawable.bg_alarm_time_shape_grey else R.drawable.bg_alarm_time_shape_blue)
                binding.tvTypeUrgent.setTextColor(if (type1 == 0)ContextCompat.getColor(this,R.color.color_device_item) else ContextCompat.getColor(this,R.color.color_white))
            }
            R.id.tv_type_monitor_display -> {
                type2 = if (type2 == 0) 1 else 0
                binding.tvTypeMonitorDisplay.setBackgroundResource(if (type2 == 0) R.drawable.bg_alarm_time_shape_grey else R.drawable.bg_alarm_time_shape_blue)
                binding.tvTypeMonitorDisplay.setTextColor(if (type2 == 0)  ContextCompat.getColor(this,R.color.color_device_item) else ContextCompat.getColor(this,R.color.color_white))
            }
            R.id.tv_type_tts_broadcast -> {
                type3 = if (type3 == 0) 1 else 0
                binding.tvTypeTtsBroadcast.setBackgroundResource(if (type3 == 0) R.drawable.bg_alarm_time_shape_grey else R.drawable.bg_alarm_time_shape_blue)
                binding.tvTypeTtsBroadcast.setTextColor(if (type3 == 0)  ContextCompat.getColor(this,R.color.color_device_item) else ContextCompat.getColor(this,R.color.color_white))

            }
            R.id.tv_type_ad_display -> {
                type4 = if (type4 == 0) 1 else 0
                binding.tvTypeAdDisplay.setBackgroundResource(if (type4 == 0) R.drawable.bg_alarm_time_shape_grey else R.drawable.bg_alarm_time_shape_blue)
                binding.tvTypeAdDisplay.setTextColor(if (type4 == 0) ContextCompat.getColor(this,R.color.color_device_item)  else ContextCompat.getColor(this,R.color.color_white))
            }
            R.id.tv_alarm_handle -> {
                val content = binding.etContext.text.toString()
                // Trimming first means text that is only whitespace is also rejected.
                if (content.trim() == "") {
                    T.s(getString(R.string.str_send_content_cannot_be_empty))
                    return
                }
                // At least one send type must be selected before anything is sent.
                if (type1 == 0 && type2 == 0 && type3 == 0 && type4 == 0) {
                    T.s(getString(R.string.str_please_choose_the_type))
                    return
                }
                // Each selected type sets one digit of the message flags, followed by two zero digits
                if (isAlarm) {
                    // The call is skipped silently when no alarm record was received.
                    alarmListBean?.let {
                        // With urgent and TTS selected, the string is "101000", giving 101000;
                        // leading zeros vanish on toInt, so only the ad toggle gives "000100",
                        // which becomes 100. The other arguments are taken from the alarm record,
                        // plus a fixed 0.
                        presenter.alarmHandle(binding.etContext.text.toString().trim(), alarmSign, it.alarmType, ("" + type1 + type2 + type3 + type4 + "00").toInt() ,it.phone,0,it.startTime,it.vehicleId)
                    }
                } else {
                    // The same flag number is built here, and the message goes to every id in
                    // vehicles.
                    presenter.sendText(binding.etContext.text.toString().trim(),("" + type1 + type2 + type3 + type4 + "00").toInt() , vehicles)
                }
            }
        }
    }

    override fun onProgress() {
        runOnUiThread {
            showProgressDialog(getString(R.string.str_please_waiting))
        }
    }

    override
    fun showMessage(msg: String) {
        runOnUiThread {
            T.s(msg)
        }
    }

    override fun onComplete() {
        runOnUiThread {
            dismissProgressDialog()
        }
    }

    /**
     * The calling screen receives RESULT_OK and the handleSuccess extra set to true.
     */
    override fun alarmHandleSuccess() {
        runOnUiThread {
            val bundle = Bundle()
            bundle.putBoolean("handleSuccess", true)
            setResult(RESULT_OK, Intent().putExtras(bundle))
            finish()
        }
    }

    /**
     * Unlike the alarm case, the screen stays open after a successful send.
     */
    override fun sendTextSuccess(msg: String) {
        runOnUiThread {
            T.s(msg)
        }
    }
}
