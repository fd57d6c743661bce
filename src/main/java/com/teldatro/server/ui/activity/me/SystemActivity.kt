/*
 * A settings screen that loads stored preferences for language, map provider, speed unit, GPS
 * correction and track line width, and shows each one as a label. Tapping a row opens a
 * single-choice dialog. Picking an item updates the label, writes the value back through SpUtils
 * and dismisses the dialog. Every dialog is held in the one alertDialog field. A language choice
 * also changes the Resources locale and, while App.setLanguage is set, relaunches the app from its
 * launch intent.
 */
package com.teldatro.server.ui.activity.me

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivitySystemBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.SpUtils
import java.util.Locale

class SystemActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySystemBinding
    /**
     * Mirrors the "isEnglish" preference and decides which language item the dialog shows as
     * checked.
     */
    private var isEnglish = false
    private var isGPSCorrection = false
    /**
     * Shared by all five dialogs: each builder replaces this reference, and each item handler
     * dismisses whatever dialog was created most recently.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Index of the checked language item, where 0 is Chinese and 1 is English; it keeps the last
     * picked index between dialogs.
     */
    var yourChoice = 0   //0 代表默认中文
    private var map: String = SpUtils.MAP_GAUD
    /**
     * Stored width code: 0 is thin, 1 is medium and 2 is thick, matching the item order in
     * setTrackLine's dialog.
     */
    private var trackLine = 1
    private var speedUnit=""
    private var showDeviceNum: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // The binding's root becomes the shown view, so every later label update goes through
        // binding.
        binding = ActivitySystemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_system_settings)
        // The cast throws ClassCastException if the stored value under this key is not a Boolean;
        // the same holds for the other typed reads below.
        isEnglish = SpUtils.get("isEnglish", false) as Boolean
        map=SpUtils.get("map",SpUtils.MAP_GAUD)as String
        trackLine=SpUtils.get("trackLine",1)as Int
        // An unset preference defaults to 1 (medium), and any code other than 0 or 1 shows the
        // thick label, for example 2 or 5.
        when(trackLine){
            1->{
                binding.tvTrackLine.text=getString(R.string.str_medium)
            }
            0->{
                binding.tvTrackLine.text=getString(R.string.str_thin)
            }
            else->{
                binding.tvTrackLine.text=getString(R.string.str_thick_line)
            }
        }

        speedUnit= SpUtils.get(SpUtils.SPEED_UNIT,SpUtils.SPEED_UNIT_KM) as String
        // GPS correction counts as on when nothing has been stored yet.
        isGPSCorrection=SpUtils.get(SpUtils.GPS_CORRECTION,true)as Boolean
        if (isGPSCorrection){
            binding.tvGpsCorrection.setText(getString(R.string.str_gps_correction_open))
        }else{
            binding.tvGpsCorrection.setText(getString(R.string.str_gps_correction_close))
        }
        // Any stored unit other than the km constant shows the mile label.
        if (speedUnit==SpUtils.SPEED_UNIT_KM){
            binding.tvSpeedUnit.setText(getString(R.string.str_speed_unit))
        }else{
            binding.tvSpeedUnit.setText(getString(R.string.str_speed_unit3))
        }
        // With English stored, the English locale is applied again. The relaunch branch in
        // setLanguage runs only if App.setLanguage is set at that moment. When Chinese is stored,
        // nothing is applied and the label keeps its layout text.
        if (isEnglish) {
            binding.tvLanguage.text = "English"
            setLanguage(isEnglish)
        }
        // Any map value other than MAP_GAUD is shown as Google.
        if (map == SpUtils.MAP_GAUD){
            binding.tvMapType.text = getString(R.string.str_gaud_map)
        }else{
            binding.tvMapType.text = getString(R.string.str_google_map)
        }
        // All eight rows share this activity as listener, and onClick tells them apart by view id.
        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.layoutLanguageSet.setOnClickListener(this)
        binding.layoutVideoWindow.setOnClickListener(this)
        binding.layoutVideoQuality.setOnClickListener(this)
        binding.layoutMapType.setOnClickListener(this)
        binding.layoutGpsCorrection.setOnClickListener(this)
        binding.layoutSpeedUnit.setOnClickListener(this)
        binding.layoutTrackLine.setOnClickListener(this)
    }

    //选择语言  弹框
    private fun choiceLanguage() {
        // Item order lines up with yourChoice: index 0 is Chinese and 1 is English.
        val items = arrayOf<CharSequence>(getString(R.string.str_chinese),getString(R.string.str_english))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_choose_a_language)) // 设置对话框标题
        //        0: 默认第一个选项被选中
        if (isEnglish) {
            yourChoice = 1
        }
        builder.setSingleChoiceItems(
            items,
            yourChoice
        ) { di, i ->
            App.setLanguage = true
            // App.setLanguage is set before setLanguage runs, so every pick, including the one
            // already checked, ends in the relaunch path.
            when (i) {
                0 -> {
                    isEnglish = false
                    binding.tvLanguage.text = getString(R.string.str_chinese)
                    setLanguage(isEnglish)
                }
                1 -> {
                    isEnglish = true
                    binding.tvLanguage.text = getString(R.string.str_english)
                    setLanguage(isEnglish)
                }
            }
            yourChoice = i
            alertDialog?.dismiss()
        }
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * 设置语言
     *
     * @param isEnglish 当前页面是否是英文
     */
    fun setLanguage(isEnglish: Boolean) {
        //获取到应用配置对象
        val config = this.getResources().getConfiguration()
        // 获取到应用显示配置信
        val displayMetrics = resources.displayMetrics
        if (isEnglish) { //true代表英文;false代表中文
            // The chosen locale is written into the app's current Configuration object.
            config.locale = Locale.ENGLISH
        } else {
            config.locale = Locale.SIMPLIFIED_CHINESE
        }
        // Strings fetched after this call resolve in the new locale, which is why the labels set
        // in the dialog handler use the already-updated resources.
        resources.updateConfiguration(config, displayMetrics)
        if (isEnglish) {
            SpUtils.put("language", "English")
        } else {
            SpUtils.put("language", "中文")
        }
        // initView reads this key on the next start; "language" only holds the display text.
        SpUtils.put("isEnglish", isEnglish)
        if (App.setLanguage) {
            // The flag is cleared before relaunching, so one dialog pick leads to exactly one
            // restart.
            App.setLanguage = false
            toast(getString(R.string.str_effective_after_restarting_the_app))
            App.isLoginDevice = false
            // finish only schedules this activity's end, so the startActivity call below still
            // runs from it.
            finish()
            val packageName = packageName
            val pm = packageManager
            val launchIntent = pm?.getLaunchIntentForPackage(packageName)
            // The !! throws NullPointerException if the package has no launch intent. CLEAR_TOP
            // removes the activities above the launcher activity if it is already in the task.
            launchIntent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(launchIntent)
        }
    }

    /**
     * 地图类型选择  高德sdk  or 谷歌sdk
     */
    private fun setMapType() {
        val items = arrayOf<CharSequence>(getString(R.string.str_gaud_map),getString(R.string.str_google_map))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_map_type)) // 设置对话框标题
        // The preference is read again because the item handler writes only to preferences, not to
        // this field.
        map=SpUtils.get("map",SpUtils.MAP_GAUD)as String
        // Example: a stored MAP_GAUD checks item 0, and any other value checks item 1 (Google).
        val a= if (map == SpUtils.MAP_GAUD) 0 else 1
        builder.setSingleChoiceItems(
            items,a
        ) { di, i ->
            when (i) {
                0 -> {
                    binding.tvMapType.text = getString(R.string.str_gaud_map)
                    // The constant stored here is the one initView and this dialog compare against
                    // on their next read.
                    SpUtils.put("map", SpUtils.MAP_GAUD)
                }
                1 -> {
                    binding.tvMapType.text = getString(R.string.str_google_map)
                    SpUtils.put("map", SpUtils.MAP_GOOGLE)
                }
            }
            alertDialog?.dismiss()
        }
         alertDialog=builder.create()
         alertDialog?.show()
    }

    /**
     * 公英里单位设置
     */
    private fun setMapSpeedUnit() {
        val items = arrayOf<CharSequence>(getString(R.string.str_speed_unit),getString(R.string.str_speed_unit3))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_speed_unit2)) // 设置对话框标题
        speedUnit= SpUtils.get(SpUtils.SPEED_UNIT,SpUtils.SPEED_UNIT_KM) as String
        // The km constant checks item 0, and anything else checks the mile item.
        val a= if (speedUnit == SpUtils.SPEED_UNIT_KM) 0 else 1
        builder.setSingleChoiceItems(
            items,a
        ) { di, i ->
            when (i) {
                0 -> {
                    binding.tvSpeedUnit.text = getString(R.string.str_speed_unit)
                    SpUtils.put(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
                }
                1 -> {
                    binding.tvSpeedUnit.text = getString(R.string.str_speed_unit3)
                    // Mile is stored under the same key that initView reads, and any non-km value
                    // shows as miles there.
                    SpUtils.put(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_MILE)
                }
            }
            alertDialog?.dismiss()
        }
        alertDialog=builder.create()
        alertDialog?.show()
    }

    /**
     * GPS校准功能设置
     */
    private fun setMapGPSCorrection() {
        val items = arrayOf<CharSequence>(getString(R.string.str_gps_correction_open),getString(R.string.str_gps_correction_close))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_gps_correction)) // 设置对话框标题
        // This defaults to true when unset, so a fresh install checks "open" at index 0.
        isGPSCorrection= SpUtils.get(SpUtils.GPS_CORRECTION,true) as Boolean
        val a=if (isGPSCorrection) 0 else 1
        builder.setSingleChoiceItems(
            items,a
        ) { di, i ->
            when (i) {
                0 -> {
                    binding.tvGpsCorrection.text = getString(R.string.str_gps_correction_open)
                    // Only the preference changes; isGPSCorrection is refreshed the next time this
                    // dialog opens.
                    SpUtils.put(SpUtils.GPS_CORRECTION, true)
                }
                1 -> {
                    binding.tvGpsCorrection.text = getString(R.string.str_gps_correction_close)
                    SpUtils.put(SpUtils.GPS_CORRECTION, false)
                }
            }
            alertDialog?.dismiss()
        }
        alertDialog=builder.create()
        alertDialog?.show()
    }

    /**
     * 轨迹路线单选框
     */
    private fun setTrackLine(){
        val items= arrayOf<CharSequence>(getString(R.string.str_thin),getString(R.string.str_medium),getString(R.string.str_thick_line))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_track_line)) // 设置对话框标题
        // Read again from preferences because the click handler saves the choice without updating
        // the field.
        trackLine=SpUtils.get("trackLine",1)as Int
        // The stored code is used directly as the checked index, so 0, 1 and 2 check thin, medium
        // and thick.
        builder.setSingleChoiceItems(items,trackLine,{ di, i ->
            when (i) {
                0 -> {
                    binding.tvTrackLine.text = getString(R.string.str_thin)
                    SpUtils.put("trackLine", 0)
                }

                1-> {
                    binding.tvTrackLine.text = getString(R.string.str_medium)
                    SpUtils.put("trackLine", 1)
                }

                else -> {
                    // Index 2 lands here and stores 2, which initView shows as thick.
                    binding.tvTrackLine.text = getString(R.string.str_thick_line)
                    SpUtils.put("trackLine", 2)
                }
            }
            alertDialog?.dismiss()
        })
        alertDialog=builder.create()
        alertDialog?.show()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // The title's back arrow acts like the system back action.
            R.id.title_left2 -> {
                onBackPressed()
            }
            R.id.layout_video_window -> {
            }
            R.id.layout_video_quality -> {
            }
            // Each remaining branch opens the matching single-choice dialog.
            R.id.layout_map_type -> { //地图类型选择
                setMapType()
            }
            R.id.layout_gps_correction ->{ //GPS校准功能
                setMapGPSCorrection()
            }
            R.id.layout_language_set -> choiceLanguage()
            R.id.layout_speed_unit ->{ setMapSpeedUnit() } //公英里单位设置
            R.id.layout_track_line -> { setTrackLine() } //轨迹路线设置
        }
    }

    /**
     * This names the same layout that ActivitySystemBinding inflates in onCreate.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_system
    }
}
