/*
 * Plays back recorded video and the historical track of one vehicle, both driven by a
 * ReplayListReq taken from the launching intent. The presenter answers queries through the
 * ReplayContact.View callbacks: replayList fills replayBeans, showFileList filters them by the
 * selected channel into the adapter, and tapping a file leads through replayUrl into the video
 * view. Opening the track panel queries history; showHistoryTrackInfo turns the points into
 * trackBeans and LatLngs, and setSmoothMove draws them and prepares a SmoothMoveMarker. The track
 * play button then starts that marker together with runnable, which refreshes the text fields
 * every interval milliseconds. replayListReq is shared by the pickers, the option dialog and both
 * queries, while trackBeans, len, postion, interval and doubleSpeed are shared by runnable and the
 * speed control.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.trace.TraceLocation
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.selvalio.uvod.UMediaProfile
import com.selvalio.uvod.UPlayerStateListener
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityReplayTheaterBinding
import com.teldatro.server.db.table.ArchiveInfo
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.request.ReplayUrlReq
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.mvp.model.response.TrackInfoBean
import com.teldatro.server.mvp.presenter.ReplayPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration
import com.teldatro.server.utils.BitmapUtils
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.FileUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * 回放
 */
class ReplayTheaterActivity : BaseActivity(),ReplayContact.View,View.OnClickListener {
    //轨迹回放当前点位置
    internal var postion = 0
    /**
     * Built anew by each setSmoothMove call; stopped in onDestroy, when the track panel is
     * reopened and when track playback is paused.
     */
    internal var smoothMarker: SmoothMoveMarker? = null
    /**
     * Obtained from the MapView in onCreate; every polyline, marker and camera move goes through
     * it with safe calls, so nothing is drawn while it is null.
     */
    internal var aMap : AMap?= null
    internal lateinit var binding: ActivityReplayTheaterBinding
    internal var speedUnit:String? = null
    private var activity: DeviceDetailsActivity? = null
    /**
     * Replaced by the intent's serialized request in initView, then edited in place by the three
     * pickers and the option dialog; confirm sends this same object, and its vehicleId feeds the
     * track query.
     */
    private var replayListReq = ReplayListReq()
    private var licenseNum:String = ""
    private val presenter = ReplayPresenter(this)
    /**
     * Holds the files of every channel from the last list response; showFileList picks out only
     * the selected channel's files for display.
     */
    private val replayBeans: MutableList<ReplayListBean.DeviceFileDetailsBean> = mutableListOf()
    /**
     * Filled by showHistoryTrackInfo and indexed by postion inside runnable; its size sets the
     * seek bar maximum, the tick interval and the marker's total duration.
     */
    internal val trackBeans: MutableList<TrackBean> = mutableListOf()
    private val latLngs: MutableList<LatLng> = mutableListOf()
    /**
     * Read from the "trackLine" preference with a default of 1; addPolyline maps 0, 1 and any
     * other value to widths 5, 10 and 15.
     */
    private var trackLine = 1
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    private var pvTime3: TimePickerView? = null
    private var calendar: Calendar? = null
    /**
     * Video play state; the play button flips it after acting on the old value, and tapping a list
     * item sets it to true directly.
     */
    private var isPlay = false
    /**
     * Track play state; set by the track play button and cleared again when the marker's move
     * listener reports the end of the route.
     */
    private var isTrackPlay = false
    private var replayListAdapter: ReplayAdapter? = null
    /**
     * Playback multiplier, cycled from 1 to 10 by the speed button and used as a divisor in the
     * interval and duration formulas.
     */
    private var doubleSpeed = 1 //倍速
    /**
     * Channel number of the selected tab, compared as text with each file's channelId, so 3
     * matches "3" only.
     */
    private var selectChannel = 1 //通道号
    /**
     * Index of the last tapped file in the adapter's list; the play button re-requests this file,
     * so it stays 0 until a file is tapped.
     */
    private var playPosition = 0 //回放列表中点击列表的位置
    /**
     * Milliseconds between runnable ticks, recomputed in setSmoothMove and on every speed change.
     */
    private var interval:Long = 1000 //播放速率
    /**
     * When true, each track point passes through MapFixUtil.transform before it is stored or
     * drawn.
     */
    private var gpsCorrecting = false // 开启坐标修正
    /**
     * Records whether the track panel is open, so leaving landscape mode restores the track panel
     * instead of the file list.
     */
    private var isOpenTrack = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * runnable's view updates run on the main thread.
     */
    internal val handler = Handler()
    /**
     * Snapshot of trackBeans.size taken after each track load; runnable stops advancing once
     * postion reaches it.
     */
    private var len = 0
    var toalaPosition = 0.0
    //逐点刷新轨迹信息
    var runnable:Runnable = object : Runnable {
        // Each tick shows the point at postion and schedules the next tick; at the end it resets
        // postion without reposting, so playback stops by itself.
        override fun run() {
            // postion counts from 0 up to len, so the index below is always inside trackBeans as
            // long as len matches the list.
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                // With the km unit the raw speed and mileage are shown; any other unit multiplies
                // both by App.scale and uses the other unit labels.
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = "${trackBeans[postion].speed}${getString(R.string.str_speed_unit)}"
                    binding.tvTrackMile.text = "${trackBeans[postion].mile}${getString(R.string.str_km)}"
                } else {
                    binding.tvTrackSpeed.text = "${trackBeans[postion].speed * App.scale}${getString(R.string.str_speed_unit3)}"
                    binding.tvTrackMile.text = "${trackBeans[postion].mile * App.scale}${getString(R.string.str_speed_mile)}"
                }
                binding.tvTrackLocation.text = "${trackBeans[postion].lat},${trackBeans[postion].lon}"
                // The seek bar maximum is trackBeans.size, so progress follows the point index
                // directly.
                binding.seekBar.progress = postion
                L.i("轨迹点=position=${postion}max=${binding.seekBar.max}")
                // The next tick is posted before postion grows; with 3 points and interval 1000
                // the ticks show points 0, 1 and 2 a second apart, and the fourth tick only resets
                // postion to 0.
                handler.postDelayed(this, interval)
                postion += 1
            } else {
                postion = 0
            }
        }
    }
    /**
     * The MapView keeps its own state, so it is handed the same bundle the activity saves.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The MapView follows the activity lifecycle only through these forwarded calls.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }
    /**
     * The binding must exist before the MapView receives onCreate, and the map is read only after
     * that call; the init steps then need binding, aMap and the preferences in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReplayTheaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = binding.mapView.map
        }
        // Preferences are read once here; changes made elsewhere take effect only when the screen
        // is created again.
        trackLine = SpUtils.get("trackLine",1)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        val uiSettings = aMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = false
        //地图语言转换
        if (SpUtils.get("isEnglish",false)){
            aMap?.setMapLanguage("en")
        }else{
            aMap?.setMapLanguage("zh_cn")
        }
        // initView may already send the list query, so the player is configured first; the pickers
        // come last because they only need the binding and window.
        initPlayer()
        initView()
        initTimePicker()
        initTimePickers()
        initTimePickers3()
    }

    /**
     * The map is cleared, the marker stopped and pending ticks removed before the MapView is
     * destroyed, so no callback touches a map that is gone.
     */
    override fun onDestroy() {
        aMap?.clear()
        smoothMarker?.stopMove()
        handler.removeCallbacks(runnable)
        binding.mapView.onDestroy()
        super.onDestroy()
    }
    /**
     * Builds the player's options profile and installs a state listener before any URL is set;
     * replayUrl later only sets the path and calls start.
     */
    private fun initPlayer(){
        var profile = UMediaProfile()
        profile.setInteger("start-on-prepared", 1)
        profile.setInteger("live-streaming", 0)
        profile.setInteger("mediacodec", 1)
        profile.setInteger("enable-background-play", 0)
        profile.setInteger("drop-frame-mode", 0)
        profile.setInteger("drop-frame-mode", 1)
        profile.setInteger("read-frame-timeout", 5000)
        profile.setInteger("max-reconnect-count", 10000)
        // The profile is handed to the view before the listener is attached, so the first playback
        // uses these options.
        binding.videoReplay.setMediaPorfile(profile)
        binding.videoReplay.applyAspectRatio(3)
        binding.videoReplay.setOnPlayerStateListener(object: UPlayerStateListener {
            override fun onPlayerStateChanged(state: UPlayerStateListener.State, i: Int, o: Any?) {
                // The state is matched by enum name; only "START" hides the loading view, and
                // every other state, info or error is just logged.
                if (state.name == "START"){
                    binding!!.loadingView.visibility = View.GONE
                }
                L.d("playState=${state.name}")
            }

            override fun onPlayerInfo(info: UPlayerStateListener.Info, i: Int, o: Any?) {
                L.d("playInfo=${info.name}")
            }

            override fun onPlayerError(error: UPlayerStateListener.Error, i: Int, o: Any?) {
                L.d("playError=${error.name}")
            }
        })
    }
    /**
     * Reads the request and plate number from the extras, sends the first list query, sets up the
     * file list and shows one tab per device channel.
     */
    private fun initView() {
        binding.layoutReplayMenu.visibility = View.GONE
        binding.viewMapReplayMask.visibility = View.GONE
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleLeft2.setOnClickListener(this)
        // Without extras the default ReplayListReq stays in place and no list query is sent until
        // the user confirms a search.
        val extras = intent.extras
        if (extras != null) {
            replayListReq = extras.getSerializable("replayListReq") as ReplayListReq
            licenseNum = extras.getString("licenseNum","")
            binding.includeTitle.titleContext2.text = licenseNum
            binding.tvReplayStartTime.text = replayListReq.startTime
            binding.tvReplayEndTime.text = replayListReq.endTime
            //查询回放列表
            presenter.queryReplayList(replayListReq)
        }
        // The list is emptied before any response can be applied, so the screen starts without
        // stale files.
        replayBeans.clear()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvReplayList.layoutManager = linearLayoutManager
        binding.rvReplayList.addItemDecoration(SpacesItemDecoration(45))
        replayListAdapter = ReplayAdapter()
        binding.rvReplayList.adapter = replayListAdapter

        // A tap remembers the position, asks the presenter for that file's playback URL using the
        // file's own fields, and shows the loading view until the player reports START or
        // replayUrl gets an empty URL.
        replayListAdapter!!.setOnItemClickListener { adapter, view, position ->
            playPosition = position
            val dataList = replayListAdapter?.data
            if (dataList != null) {
                val replayBean = dataList[position]
                presenter.queryReplayUrl(
                    ReplayUrlReq(
                        replayBean.channelNum,
                        replayBean.startTime,
                        replayBean.endTime,
                        replayBean.resourceType,
                        replayBean.simNum,
                        replayBean.storageType,
                        replayBean.streamType
                    )
                )
                binding!!.loadingView.visibility = View.VISIBLE
                isPlay = true
            }
        }
        // Tabs are revealed in order, one per channel entry: 3 entries show tabs 1 to 3, and
        // entries beyond 16 get no tab; a null list leaves every tab as the layout defines it.
        val deviceChannelList = DeviceDetailsActivity.deviceItem.deviceChannelList
        if (deviceChannelList != null) {
            if (deviceChannelList.size>0){
                binding.layoutCh1.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>1){
                binding.layoutCh2.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>2){
                binding.layoutCh3.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>3){
                binding.layoutCh4.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>4){
                binding.layoutCh5.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>5){
                binding.layoutCh6.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>6){
                binding.layoutCh7.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>7){
                binding.layoutCh8.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>8){
                binding.layoutCh9.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>9){
                binding.layoutCh10.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>10){
                binding.layoutCh11.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>11){
                binding.layoutCh12.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>12){
                binding.layoutCh13.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>13){
                binding.layoutCh14.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>14){
                binding.layoutCh15.visibility = View.VISIBLE
            }
            if (deviceChannelList.size>15){
                binding.layoutCh16.visibility = View.VISIBLE
            }
        }
        // Every control on the screen shares onClick, which dispatches on the view id.
        binding.tvReplayCancel.setOnClickListener(this)
        binding.tvReplayConfirm.setOnClickListener(this)
        binding.tvReplayStartDate.setOnClickListener(this)
        binding.tvReplayStartTime.setOnClickListener(this)
        binding.tvReplayEndTime.setOnClickListener(this)
        binding.tvReplayVideoChannel.setOnClickListener(this)
        binding.tvVideoType.setOnClickListener(this)
        binding.tvStreamType.setOnClickListener(this)
        binding.tvStorageLocation.setOnClickListener(this)
        binding.ivPlayerPlay.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivCapture.setOnClickListener(this)
        binding.ivTrack.setOnClickListener(this)
        binding.ivTrackPlay.setOnClickListener(this)
        binding.tvDoubleSpeed.setOnClickListener(this)
        binding.ivSearchTime.setOnClickListener(this)
        binding.layoutCh1.setOnClickListener(this)
        binding.layoutCh2.setOnClickListener(this)
        binding.layoutCh3.setOnClickListener(this)
        binding.layoutCh4.setOnClickListener(this)
        binding.layoutCh5.setOnClickListener(this)
        binding.layoutCh6.setOnClickListener(this)
        binding.layoutCh7.setOnClickListener(this)
        binding.layoutCh8.setOnClickListener(this)
        binding.layoutCh9.setOnClickListener(this)
        binding.layoutCh10.setOnClickListener(this)
        binding.layoutCh11.setOnClickListener(this)
        binding.layoutCh12.setOnClickListener(this)
        binding.layoutCh13.setOnClickListener(this)
        binding.layoutCh14.setOnClickListener(this)
        binding.layoutCh15.setOnClickListener(this)
        binding.layoutCh16.setOnClickListener(this)
        binding.tvResourceType.setOnClickListener(this)

    }
    /***
     * 初始化日期时间选择器
     */
    private fun initTimePicker() {
        // The date-only picker starts at the current day and accepts days from January 1st 2008 up
        // to now, with months counted from 0 as Calendar requires.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()  //系统当前时间
        startDate.set(2008, 0, 1)   //2008年1月1日
        // 因系统Calendar的月份 是从0-11的,所以如果是调用Calendar的set方法，来设置时间,月份的范围也要是从0-11
        val endDate = Calendar.getInstance()   //系统当前时间
        //时间选择器
        val builder = TimePickerBuilder(this,
            object :OnTimeSelectListener{
                override fun onTimeSelect(date: Date?, v: View) {//选中事件回调
                    (v as TextView).text = DateUtils.dateToStr(date)
                    // Both bounds are rebuilt from the new date plus the last space-separated part
                    // of each time field, so if a time field holds "d t" only "t" is kept; a field
                    // without a space is used whole.
                    replayListReq.startTime = binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString().trim().substringAfterLast(" ")
                    replayListReq.endTime = binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString().trim().substringAfterLast(" ")
                }
            }).setTimeSelectChangeListener { }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .addOnCancelClickListener { }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
            .setItemVisibleCount(7)//设置显示行数7
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setDate(selectedDate)// 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate)
        this.pvTime = builder.setDecorView(window.decorView.findViewById(android.R.id.content)).build()// 将选择器加到content中
    }

    /**
     * The start-time picker shows every field from year to second and stores its text in
     * tvReplayStartTime.
     */
    private fun initTimePickers() {
        val builder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View) {//选中事件回调
                (v as TextView).text = DateUtils.timeToStr(date)
                // Like the date picker, this stores the bound as "date time".
                replayListReq.startTime =
                    binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString().trim()
            }
        }).setTimeSelectChangeListener { }
            .setType(booleanArrayOf(true, true, true, true, true, true))// 默认全部显示,
            .addOnCancelClickListener { }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
            .setItemVisibleCount(7)//设置显示行数7
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
        this.pvTime2 = builder.setDecorView(window.decorView.findViewById(android.R.id.content)).build()// 将选择器加到content中

    }

    /**
     * The end-time picker mirrors the start-time one but writes tvReplayEndTime and
     * replayListReq.endTime.
     */
    private fun initTimePickers3() {
        val builder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View) {//选中事件回调
                (v as TextView).text = DateUtils.timeToStr(date)
                // The end bound takes its date from the start date field, so start and end share
                // the same date prefix.
                replayListReq.endTime =
                    binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString().trim()
            }
        }).setTimeSelectChangeListener { }
            .setType(booleanArrayOf(true, true, true, true, true, true))// 默认全部显示,
            .addOnCancelClickListener { }
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
            .setItemVisibleCount(7)//设置显示行数7
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
        this.pvTime3 = builder.setDecorView(window.decorView.findViewById(android.R.id.content)).build()// 将选择器加到content中
    }
    //显示选项弹窗
    private fun showDoalog(type: Int) {
        // Builds a bottom sheet whose buttons depend on type: 0 is channels, 1 resource type, 2
        // stream type and 3 storage location.
        val dialog = Dialog(this, R.style.BottomDialogStyle)
        val view = View.inflate(this, R.layout.dialog_replay_bottom, null)
        val btn0: Button = view.findViewById(R.id.btn_replay_bottom_0)
        val btn1: Button = view.findViewById(R.id.btn_replay_bottom_1)
        val btn2: Button = view.findViewById(R.id.btn_replay_bottom_2)
        val btn3: Button = view.findViewById(R.id.btn_replay_bottom_3)
        val btn4: Button = view.findViewById(R.id.btn_replay_bottom_4)
        val view0: View = view.findViewById(R.id.view_replay_bottom_0)
        val view3: View = view.findViewById(R.id.view_replay_bottom_3)
        val view4: View = view.findViewById(R.id.view_replay_bottom_4)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        // Only the channel dialog reveals buttons 0, 3 and 4 and their dividers up front; the
        // other types reveal the buttons they need inside the when.
        if (type == 0) {
            btn0.visibility = View.VISIBLE
            btn3.visibility = View.VISIBLE
            btn4.visibility = View.VISIBLE
            view0.visibility = View.VISIBLE
            view3.visibility = View.VISIBLE
            view4.visibility = View.VISIBLE
        }
        // The labels set here must match the values the click handlers below write into
        // replayListReq.
        when (type) {
            0 -> {//视频通道
                btn0.text = getString(R.string.str_all)
                btn1.text = getString(R.string.str_ch1)
                btn2.text = getString(R.string.str_ch2)
                btn3.text = getString(R.string.str_ch3)
                btn4.text = getString(R.string.str_ch4)
            }
            1 -> {//资源类型
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn3.visibility = View.VISIBLE
                view3.visibility = View.VISIBLE
                btn1.text = getString(R.string.str_audio_and_video)
                btn2.text = getString(R.string.str_video2)
                btn3.text = getString(R.string.str_video_or_audio_video)
            }
            2 -> {//码流类型
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn3.visibility = View.VISIBLE
                view3.visibility = View.VISIBLE
                btn1.text = getString(R.string.str_all)
                btn2.text = getString(R.string.str_main_stream)
                btn3.text = getString(R.string.str_substream)
            }
            3 -> {//存储位置
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn1.text = getString(R.string.str_disk_terminal)
                btn2.text = getString(R.string.str_server)
            }
        }
        // The dialog is stretched to the full screen width and pinned to the bottom edge before it
        // is shown.
        val window = dialog.window
        val lp = window!!.attributes
        lp.width = ScreenUtils.getScreenWidth(this)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM

        window.attributes = lp
        // Buttons 0 and 4 only close the dialog; the channel dialog has no branch in the other
        // handlers either, so choosing a channel changes nothing.
        btn0.setOnClickListener { dialog.dismiss() }
        // Button 1 writes 0 into whichever field the dialog edits and shows the matching label.
        btn1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                when (type) {
                    1 -> {//资源类型
                        replayListReq.setResourceType(0)
                        binding.tvResourceType.text =
                            getString(R.string.str_audio_and_video)
                    }
                    2 -> {//码流类型
                        replayListReq.setStreamType(0)
                        binding.tvStreamType.text = getString(R.string.str_all)
                    }
                    3 -> {//存储位置
                        replayListReq.setLocation(0)
                        binding.tvStorageLocation.text =
                            getString(R.string.str_disk_terminal)
                    }
                }            }
        })
        // Button 2 writes 2 for resource type, 1 for stream type and 1 for storage location.
        btn2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                when (type) {
                    1 -> {//资源类型
                        replayListReq.setResourceType(2)
                        binding.tvResourceType.text = getString(R.string.str_video2)
                    }
                    2 -> {//码流类型
                        replayListReq.setStreamType(1)
                        binding.tvStreamType.text = getString(R.string.str_main_stream)
                    }
                    3 -> {//存储位置
                        replayListReq.setLocation(1)
                        binding.tvStorageLocation.text = getString(R.string.str_server)
                    }
                }            }
        })
        // Button 3 exists only for resource type (value 3) and stream type (value 2); storage
        // location has no third option.
        btn3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                when (type) {
                    1 -> {//资源类型
                        replayListReq.setResourceType(3)
                        binding.tvResourceType.text =
                            getString(R.string.str_video_or_audio_video)
                    }
                    2 -> {//码流类型
                        replayListReq.setStreamType(2)
                        binding.tvStreamType.text = getString(R.string.str_substream)
                    }
                }            }
        })
        // Both close paths just dismiss; nothing in the request changes.
        btn4.setOnClickListener { dialog.dismiss() }


        dialog.show()
    }
    //截屏并存储路径
    private fun capture() {
        // The file name is the current time in milliseconds plus ".jpg" under the picture folder,
        // so two captures within the same millisecond would share a path.
        val filePath = (FileUtils.getTakePicFilePath(this)
                + File.separator + System.currentTimeMillis() + ".jpg")
        val file = File(filePath)
        // The parent folder is created on first use so the image write has a place to go.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
            L.i(file.absolutePath)
        }
        // The archive record keeps the path, plate number, type 0 and the capture day; Calendar
        // months start at 0, hence the +1.
        val archiveInfo = ArchiveInfo()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        archiveInfo.path = filePath
        archiveInfo.licenseNum = licenseNum
        archiveInfo.type = 0
        archiveInfo.year = calendar[Calendar.YEAR]
        archiveInfo.month = calendar[Calendar.MONTH] + 1
        archiveInfo.day = calendar[Calendar.DAY_OF_MONTH]
        // The record is saved and success reported only when the player yields a frame; a null
        // frame reports failure and writes nothing.
        val bitmap: Bitmap? = binding.videoReplay.currentVideoBitmap
        if (bitmap != null) {
            BitmapUtils.saveImage(filePath, bitmap)
            archiveInfo.save()
            T.s(getString(R.string.str_screenshot_successful))
        } else {
            T.s(getString(R.string.str_screenshot_failed))
        }
    }

    /**添加速度纹理线段**/
    private fun addPolyline(colorLatLngList: List<LatLng>, index: Int):Polyline?{
        // The width follows the trackLine preference: 0 gives 5, 1 gives 10, and every other value
        // 15.
        val linWidth = when(trackLine){
            0 ->{
                5f
            }
            1 ->{
                10f
            }
            else ->{
                15f
            }
        }
        // Bands 1 to 3 get their own colours; band 4 and any other index share the last one.
        val lineColor = when(index){
            1 -> Color.argb(255, 59, 197, 255)
            2 -> Color.argb(255, 109, 212, 0)
            3 -> Color.argb(255, 250, 100, 0)
            else -> Color.argb(255, 224, 32, 32)
        }
        // Returns the polyline added to the map, or null when aMap is null.
        val polyline = aMap?.addPolyline(
            PolylineOptions().addAll(colorLatLngList)
                .width(linWidth)
                .color(lineColor)
        )
        return polyline
    }
    /***
     * 绘制轨迹线以及起点、终点
     */
    private fun setPolylineMarker(trackBeans: List<TrackBean>):MutableList<LatLng>{
        // Walks the points once, keeps every point in latLngList and draws one polyline per run of
        // points in the same speed band, then adds start and end markers and centres on the start.
        var index = 1
        val latLngList:MutableList<LatLng> = mutableListOf()
        var segStart = 0
        // Speeds are split into bands: ≤40 is band 1, ≤80 is band 2, ≤120 is band 3, and above
        // that is band 4. When the band changes, the points gathered since the last change are drawn
        // in the previous band's colour before the current point is added.
        for (trackBean in trackBeans) {
            // Band tests run in ascending order, so a speed of exactly 40 is band 1 and exactly 80
            // is band 2.
            if (trackBean.speed <= 40) {
                if (index == 1) {
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                } else {
                    // The run ending here is drawn from segStart to the newest stored point, and
                    // segStart then moves onto that point so the next run begins where this one
                    // ended, leaving no gap between colours.
                    addPolyline(latLngList.subList(segStart, latLngList.size).toList(), index)
                    // Example with speeds 30, 50, 60, 20: at 50 point 0 is drawn in band 1 and
                    // segStart stays 0; at 20 points 0 to 2 are drawn in band 2 and segStart
                    // becomes 2; the final call draws points 2 and 3 in band 1.
                    segStart = maxOf(latLngList.size - 1, 0)
                    index = 1
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                }
            } else if (trackBean.speed <= 80) {
                if (index == 2) {
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                } else {
                    addPolyline(latLngList.subList(segStart, latLngList.size).toList(), index)
                    segStart = maxOf(latLngList.size - 1, 0)
                    index = 2
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                }
            } else if (trackBean.speed <= 120) {
                if (index == 3) {
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                } else {
                    addPolyline(latLngList.subList(segStart, latLngList.size).toList(), index)
                    segStart = maxOf(latLngList.size - 1, 0)
                    index = 3
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                }
            } else {
                if (index == 4) {
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                } else {
                    addPolyline(latLngList.subList(segStart, latLngList.size).toList(), index)
                    segStart = maxOf(latLngList.size - 1, 0)
                    index = 4
                    latLngList.add(LatLng(trackBean.lat, trackBean.lon))
                }
            }
        }
        // The last run is never closed by a band change inside the loop, so it is drawn here.
        addPolyline(latLngList.subList(segStart, latLngList.size).toList(), index)
        // Reading the first and last entries needs at least one point; the only caller runs this
        // only after latLngs turned out non-empty.
        val start = latLngList[0]
        val end = latLngList[latLngList.size-1]
        aMap?.addMarker(MarkerOptions().position(start)
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_start_marker)))
        )
        aMap?.addMarker(MarkerOptions().position(end)
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_end_marker)))
        )
        // The camera jumps to the start at zoom 12; setSmoothMove may then animate to bounds that
        // also cover the route.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom( LatLng(start.latitude,start.longitude), 12f))
        return latLngList
    }

    /**
     * 轨迹回放
     * @param latLngs 经纬度坐标集合
     */
    private fun setSmoothMove(latLngs:List<LatLng>) {
        // The route is drawn from the shared trackBeans, and the returned points, not the latLngs
        // argument, drive the bounds and the marker.
        val setPolylineMarker = setPolylineMarker(trackBeans)
        try {
            // With a single point the second index is -1 and the constructor call throws; the
            // exception is ignored and the camera stays at the start from setPolylineMarker.
            val bounds = LatLngBounds(setPolylineMarker[0], setPolylineMarker[(setPolylineMarker.size - 2)])
            aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,50))
        } catch (e:Exception){
        }
        // Each load makes a new marker on the cleared map, and it gets the car icon before any
        // points are set.
        smoothMarker = SmoothMoveMarker(aMap)
        //设置车图
        smoothMarker?.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n1))
        smoothMarker?.setMoveListener(object : SmoothMoveMarker.MoveListener {
            override fun move(distance: Double) {
                //移动结束后恢复播放按钮
                if (distance == 0.0) {
                    // The move callback may arrive off the main thread, so the state flag and the
                    // button icon are reset on the UI thread once the marker reports a remaining
                    // distance of 0.
                    runOnUiThread {
                        isTrackPlay = false
                        binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                    }
                }
            }
        })
        // The start point is written back at the index SpatialRelationUtil reports as nearest, and
        // the marker receives the points from that index to the end.
        val lstDevice = setPolylineMarker[0]
        val shortestDistanceToPoint = SpatialRelationUtil.calShortestDistancePoint(setPolylineMarker, lstDevice)
        setPolylineMarker[shortestDistanceToPoint.first as Int] = lstDevice
        // subList gives a view of the returned list, which nothing else edits afterwards, so the
        // marker sees exactly these points.
        val latlngs = setPolylineMarker.subList(shortestDistanceToPoint.first as Int, setPolylineMarker.size)
        smoothMarker?.setPoints(latlngs)
        // One seek bar step per point, matching the index runnable writes into progress.
        binding.seekBar.max = trackBeans.size
        // Integer steps: with 100 points at x3, 100/3 gives 33, times 1000 gives 33000, divided by
        // 100 gives 330 ms per tick, and the marker gets 33 seconds in total.
        interval = (trackBeans.size/doubleSpeed * 1000 / trackBeans.size).toLong()
        smoothMarker?.setTotalDuration(trackBeans.size/doubleSpeed)//移动时间
    }
    //视频列表
    private fun showFileList(){
        // Keeps only files whose channelId text equals the selected channel number and replaces
        // the adapter's data with them.
        val list:MutableList<ReplayListBean.DeviceFileDetailsBean> = mutableListOf()
        for (bean in replayBeans){
            if (bean.channelId == selectChannel.toString()){
                list.add(bean)
            }
        }
        replayListAdapter?.setNewData(list)
    }

    /**
     * Flattens the file details of every returned group into replayBeans, replacing any earlier
     * result.
     */
    override fun replayList(replayListBeanList: MutableList<ReplayListBean>) {
        replayBeans.clear()
        for (replayBean in replayListBeanList){
            replayBeans.addAll(replayBean.deviceFileDetails)
        }
        // View work runs on the UI thread; a non-empty result hides the search menu and its mask
        // and shows the current channel's files, while an empty one shows a message and keeps the
        // old list on screen.
        runOnUiThread {
            if (replayBeans.size>0){
                binding.layoutReplayMenu.visibility = View.GONE
                binding.viewMapReplayMask.visibility = View.GONE
                showFileList()
            }else{
                T.s(R.string.str_no_data)
            }
        }
    }

    /**
     * Both an empty string and the literal text "null" count as no address: the loading view is
     * hidden and the play icon reset instead of starting the player.
     */
    override fun replayUrl(url: String) {
        runOnUiThread {
            if (url != "" && url != "null"){
                binding.videoReplay.setVideoPath(url)
                binding.videoReplay.start()
                L.d("httpReq=回放地址{url=\$url}")
            }else{
                binding.loadingView.visibility = View.GONE
                binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
            }
        }
    }

    /**
     * Turns raw history points into TrackBean display rows and map coordinates, then draws the
     * route on the UI thread or shows the no-data message.
     */
    override fun showHistoryTrackInfo(trackInfoBean: TrackInfoBean) {
        if (trackInfoBean.locusList.size == 0) {
            runOnUiThread {
                toast(
                    getString(
                        R.string.str_no_trajectory_data_in_this_period
                    )
                )
            }
        }

        trackBeans.clear()
        val traceList:MutableList<TraceLocation> = mutableListOf()
        latLngs.clear()
        // Every point is checked on its own; the lists are cleared first so a new query fully
        // replaces the previous track.
        for (item in trackInfoBean.locusList) {
            val trackBean = TrackBean()
            // A point is skipped when either coordinate is exactly 0.0, so trackBeans, latLngs and
            // the seek bar count only usable points.
            if (item.latitude != 0.0 && item.longitude != 0.0) {
                val longitude = item.longitude
                val latitude = item.latitude
                val speed = item.speed
                val mile = item.mileage
                val time = item.positioningTime
                val direction = item.direction
                var mlat = latitude
                var mlon = longitude
                // The transform's result is used only when it holds at least two values, read as
                // latitude then longitude; otherwise the raw coordinates stay.
                if (gpsCorrecting) {
                    val lon_lat = MapFixUtil.transform(latitude, longitude)
                    if (lon_lat.size >= 2) {
                        mlat = lon_lat[0]
                        mlon = lon_lat[1]
                    }
                }
                trackBean.lat = mlat
                trackBean.lon = mlon
                // The time is formatted for display here, while the raw value goes into the
                // TraceLocation.
                trackBean.time = DateUtils.dateToStrLong(Date(time))
                trackBean.speed = speed
                trackBean.mile = mile
                trackBean.location = item.location
                trackBeans.add(trackBean)
                val traceLocation = TraceLocation()
                traceLocation.latitude = mlat
                traceLocation.longitude = mlon
                traceLocation.speed = speed.toFloat()
                traceLocation.bearing = direction.toFloat()
                traceLocation.time = time
                traceList.add(traceLocation)
                latLngs.add(LatLng(mlat,mlon))
            }
        }
        // len is fixed before drawing so runnable's bound matches the list just built.
        len = trackBeans.size
        // Drawing needs the UI thread; the progress dialog is dismissed whether or not any points
        // survived.
        runOnUiThread {
            if (latLngs.size > 0) {
                setSmoothMove(latLngs)
            } else {
                toast(
                    getString(
                        R.string.str_no_trajectory_data_in_this_period
                    )
                )
            }
            onComplete()
        }
    }

    /**
     * The presenter calls these around its requests; loading uses a progress dialog, and messages
     * are shown as toasts on the UI thread.
     */
    override fun onProgress() {
        showProgressDialog(getString(R.string.str_loading))
    }

    override fun showMessage(msg: String) {
        runOnUiThread { T.s(msg) }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }
    /**
     * Resets all 16 tabs to the unselected colour and hides their indicators; every tab handler
     * calls it before marking its own tab.
     */
    private fun clearSelectTab(){
        binding.tvCh1.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh1.visibility = View.GONE
        binding.tvCh2.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh2.visibility = View.GONE
        binding.tvCh3.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh3.visibility = View.GONE
        binding.tvCh4.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh4.visibility = View.GONE
        binding.tvCh5.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh5.visibility = View.GONE
        binding.tvCh6.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh6.visibility = View.GONE
        binding.tvCh7.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh7.visibility = View.GONE
        binding.tvCh8.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh8.visibility = View.GONE
        binding.tvCh9.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh9.visibility = View.GONE
        binding.tvCh10.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh10.visibility = View.GONE
        binding.tvCh11.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh11.visibility = View.GONE
        binding.tvCh12.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh12.visibility = View.GONE
        binding.tvCh13.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh13.visibility = View.GONE
        binding.tvCh14.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh14.visibility = View.GONE
        binding.tvCh15.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh15.visibility = View.GONE
        binding.tvCh16.setTextColor(ContextCompat.getColor(this,R.color.color_device_item))
        binding.viewCh16.visibility = View.GONE
    }
    /**
     * Dispatches every click by view id; a null view or an id not listed does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> onBackPressed()
            R.id.tv_replay_cancel -> {
                binding.layoutReplayMenu.visibility = View.GONE
                binding.viewMapReplayMask.visibility = View.GONE
            }
            // Checks run in order: empty start, empty end, then DateUtils.timeCompare below 3; the
            // first failing check shows its toast and returns before any query is sent.
            R.id.tv_replay_confirm -> {
                val startTime = binding.tvReplayStartTime.text.toString().trim()
                val endTime = binding.tvReplayEndTime.text.toString().trim()
                if (startTime == "") {
                    toast(getString(R.string.str_please_enter_an_start_time))
                    return
                } else if (endTime == "") {
                    toast(getString(R.string.str_please_enter_an_end_time))
                    return
                } else if (DateUtils.timeCompare(startTime, endTime) < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return
                }
                //查询回放列表
                presenter.queryReplayList(replayListReq)
            }
            // Each picker opens on its own field, and that field is the view its onTimeSelect
            // callback receives and writes into.
            R.id.tv_replay_start_date -> pvTime?.show(binding.tvReplayStartDate)
            R.id.tv_replay_start_time -> pvTime2?.show(binding.tvReplayStartTime)
            R.id.tv_replay_end_time -> pvTime3?.show(binding.tvReplayEndTime)
            R.id.tv_replay_video_channel -> showDoalog(0)
            R.id.tv_stream_type -> showDoalog(2)
            R.id.tv_storage_location -> showDoalog(3)
            R.id.tv_resource_type -> showDoalog(1)
            // While playing, this pauses and swaps the icon; otherwise it asks again for the URL
            // of the file at playPosition, or shows the no-video message when the list is shorter.
            R.id.iv_player_play -> {
                if (isPlay) {
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                    binding.videoReplay.pause()
                } else {
                    val dataList = replayListAdapter?.data
                    if (dataList != null) {
                        if (dataList.size > playPosition) {
                            val replayBean = dataList[playPosition]
                            presenter.queryReplayUrl(
                                ReplayUrlReq(
                                    replayBean.channelNum,
                                    replayBean.startTime,
                                    replayBean.endTime,
                                    replayBean.resourceType,
                                    replayBean.simNum,
                                    replayBean.storageType,
                                    replayBean.streamType
                                )
                            )
                            binding.loadingView.visibility = View.VISIBLE
                        } else {
                            T.s(getString(R.string.str_no_video_data))
                        }
                    }
                }
                // The flag flips after either branch, so it tracks button presses rather than what
                // the player reports.
                isPlay = !isPlay
            }
            // Portrait to landscape hides the track button and both side panels; going back
            // restores the panel chosen by isOpenTrack; the title calls are skipped while activity
            // is null.
            R.id.iv_zoom -> {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.ivTrack.visibility = View.GONE
                    binding.layoutTrackInfo.visibility = View.GONE
                    binding.layoutFileList.visibility = View.GONE
                    activity?.hideTitle()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    binding.ivTrack.visibility = View.VISIBLE
                    if (isOpenTrack) {
                        binding.layoutTrackInfo.visibility = View.VISIBLE
                        binding.layoutFileList.visibility = View.GONE
                    } else {
                        binding.layoutTrackInfo.visibility = View.GONE
                        binding.layoutFileList.visibility = View.VISIBLE
                    }
                    activity?.showTitle()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            R.id.iv_capture -> capture()
            // Opening the panel first stops any running track playback and clears the map, then
            // requests history for the current date and time fields; closing only swaps the panels
            // back.
            R.id.iv_track -> {
                if (binding.layoutTrackInfo.visibility == View.GONE) {//历史轨迹
                    binding.ivTrack.setImageResource(R.drawable.ic_repaly_track_open)
                    binding.layoutTrackInfo.visibility = View.VISIBLE
                    binding.layoutFileList.visibility = View.GONE
                    binding.seekBar.progress = 0
                    aMap?.clear()
                    smoothMarker?.stopMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                    handler.removeCallbacks(runnable)
                    // Start and end share the date field, in the same "date time" shape the
                    // pickers write into the request.
                    val startTime =
                        binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString()
                            .trim()
                    val endTime =
                        binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString()
                            .trim()
                    val vehicleId =
                        replayListReq.vehicleId
                    val req = QueryTrackInfoReq(
                        1, 1, 1,
                        startTime, endTime, vehicleId
                    )
                    presenter.queryHistoryTrackInfo(req)
                    isOpenTrack = true
                } else {
                    // Closing leaves any drawn route and a running marker as they are.
                    binding.ivTrack.setImageResource(R.drawable.ic_replay_track)
                    binding.layoutTrackInfo.visibility = View.GONE
                    binding.layoutFileList.visibility = View.VISIBLE
                    isOpenTrack = false
                }
            }
            // Pause stops the marker and removes pending ticks; play starts both together so the
            // text fields and the moving car stay in step.
            R.id.iv_track_play -> {
                if (isTrackPlay) {
                    isTrackPlay = false
                    smoothMarker?.stopMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                    //移除轨迹回放定时器
                    handler.removeCallbacks(runnable)
                } else {
                    isTrackPlay = true
                    // Pending ticks are removed before posting so repeated presses never run two
                    // tick chains at once.
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                    smoothMarker?.startSmoothMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_pause)
                }
            }
            // Cycles 1, 2, ..., 10, then back to 1; a running tick chain picks up the new interval
            // on its next post.
            R.id.tv_double_speed -> {//倍速
                doubleSpeed += 1
                if (doubleSpeed > 10) {
                    doubleSpeed = 1
                } //最快十倍速

                // The guard avoids dividing by zero before any track is loaded; the total duration
                // below is then 0.
                if (trackBeans.size > 0) {
                    interval = (trackBeans.size/doubleSpeed * 1000 / trackBeans.size).toLong()
                }
                binding.tvDoubleSpeed.text = "x$doubleSpeed"
                smoothMarker?.setTotalDuration(trackBeans.size/doubleSpeed)//移动时间
            }

            R.id.iv_search_time ->{
                binding.layoutReplayMenu.visibility = View.VISIBLE
                binding.viewMapReplayMask.visibility = View.VISIBLE
            }
            // Each tab marks itself, scrolls the tab strip, stores its channel number and
            // re-filters the file list; tabs 1 to 3 scroll to 0.
            R.id.layout_ch1 -> {
                clearSelectTab()
                binding.tvCh1.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh1.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,0f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 1
                showFileList()
            }
            R.id.layout_ch2 -> {
                clearSelectTab()
                binding.tvCh2.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh2.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,0f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 2
                showFileList()
            }
            R.id.layout_ch3 -> {
                clearSelectTab()
                binding.tvCh3.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh3.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,0f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 3
                showFileList()
            }
            R.id.layout_ch4 -> {
                clearSelectTab()
                binding.tvCh4.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh4.visibility = View.VISIBLE
                // From tab 4 on the scroll target starts at 70 dp and grows by 65 dp per tab,
                // reaching 850 dp at tab 16.
                val position = DensityUtils.dp2px(this,70f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 4
                showFileList()
            }
            R.id.layout_ch5 -> {
                clearSelectTab()
                binding.tvCh5.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh5.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,135f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 5
                showFileList()
            }
            R.id.layout_ch6 -> {
                clearSelectTab()
                binding.tvCh6.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh6.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,200f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 6
                showFileList()
            }
            R.id.layout_ch7 -> {
                clearSelectTab()
                binding.tvCh7.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh7.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,265f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 7
                showFileList()
            }
            R.id.layout_ch8 -> {
                clearSelectTab()
                binding.tvCh8.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh8.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,330f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 8
                showFileList()
            }
            R.id.layout_ch9 -> {
                clearSelectTab()
                binding.tvCh9.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh9.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,395f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 9
                showFileList()
            }
            R.id.layout_ch10 -> {
                clearSelectTab()
                binding.tvCh10.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh10.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,460f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 10
                showFileList()
            }
            R.id.layout_ch11 -> {
                clearSelectTab()
                binding.tvCh11.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh11.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,525f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 11
                showFileList()
            }
            R.id.layout_ch12 -> {
                clearSelectTab()
                binding.tvCh12.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh12.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,590f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 12
                showFileList()
            }
            R.id.layout_ch13 -> {
                clearSelectTab()
                binding.tvCh13.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh13.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,655f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 13
                showFileList()
            }
            R.id.layout_ch14 -> {
                clearSelectTab()
                binding.tvCh14.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh14.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,720f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 14
                showFileList()
            }
            R.id.layout_ch15 -> {
                clearSelectTab()
                binding.tvCh15.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh15.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,785f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 15
                showFileList()
            }
            R.id.layout_ch16 -> {
                clearSelectTab()
                binding.tvCh16.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                binding.viewCh16.visibility = View.VISIBLE
                val position = DensityUtils.dp2px(this,850f).toInt()
                binding.layoutHorizontal.smoothScrollTo(position,0)
                selectChannel = 16
                showFileList()
            }
        }
    }

    /**
     * Returns the same layout the binding inflates in onCreate.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_replay_theater
    }


}
