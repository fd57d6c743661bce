/*
 * Drives a device's playback screen: it searches recorded video clips for a chosen day and time
 * window, lists them per channel, plays a tapped clip, and replays the vehicle's GPS track on
 * either an AMap or a Google map. Clicks and picker callbacks fill replayListReq, the presenter
 * answers through replayList and replayUrl, and showFileList filters replayBeans by selectChannel
 * into the adapter. A track query returns through showHistoryTrackInfo, which fills trackBeans and
 * the point lists, draws speed-coloured lines and places markers. Playback then steps postion
 * through trackBeans on the shared handler every interval ms, using runnable or runnableGoogle
 * according to mapType, which onCreateView reads once.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.trace.TraceLocation
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.selvalio.uvod.UMediaProfile
import com.selvalio.uvod.UPlayerStateListener
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.db.table.ArchiveInfo
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.request.ReplayUrlReq
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.mvp.model.response.TrackInfoBean
import com.teldatro.server.mvp.presenter.ReplayPresenter
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.BitmapUtils
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.FileUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import com.teldatro.server.utils.Utils
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * As ReplayContact.View it receives the presenter's results in replayList, replayUrl,
 * showHistoryTrackInfo and the progress hooks, and those that touch views do that work inside
 * runOnUiThread. As View.OnClickListener a single onClick dispatches every button, menu field and
 * channel tab by view id. Every binding access assumes onCreateView has already run, because
 * binding is lateinit.
 */
class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {

    /**
     * AMap marker that glides along the whole track. setSmoothMove creates a new one for each
     * loaded track, and it is stopped in onDestroy, in onHiddenChanged and by the track buttons.
     */
    internal var smoothMarker: SmoothMoveMarker? = null
    /**
     * Set from the MapView only when mapType is MAP_GAUD, so in Google mode it stays null and
     * every aMap?. call does nothing.
     */
    internal var aMap: AMap? = null
    /**
     * The host, cast once in onCreateView; used as a context and for hideTitle and showTitle when
     * the zoom button switches orientation. The as cast throws ClassCastException if the host is
     * some other activity type.
     */
    private var activity: DeviceDetailsActivity? = null
    internal lateinit var binding: FragmentReplayBinding
    /**
     * Filled asynchronously by onMapReady. Until then, and always in AMap mode, the Google calls
     * made through ?. are skipped and animateMarker does nothing.
     */
    private var mMapGoogle: GoogleMap? = null
    /**
     * Read once in onCreateView from the "map" preference, defaulting to MAP_GAUD; any value other
     * than MAP_GAUD is handled as Google Maps everywhere in this class.
     */
    private var mapType: String? = null

    /**
     * The vehicle marker on the Google map, added by setSmoothMoveGoogle at the first point and
     * moved by animateMarker on each step of runnableGoogle.
     */
    private var markerCar: Marker? = null
    /**
     * Three separate pickers: pvTime edits the date field, pvTime2 the start time and pvTime3 the
     * end time. Each writes its result into the TextView passed to its show() call.
     */
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    private var pvTime3: TimePickerView? = null
    private var calendar: Calendar? = null
    /**
     * Every clip from the last list query, across all channels; showFileList shows only those
     * whose channelNum equals selectChannel.
     */
    private val replayBeans = mutableListOf<ReplayListBean.DeviceFileDetailsBean>()
    /**
     * Track points from the last history query, in the order returned, with points at zero
     * latitude or longitude left out. Both step runnables index it by postion.
     */
    internal val trackBeans = mutableListOf<TrackBean>()
    /**
     * 高德地图
     */
    private val latLngs = mutableListOf<LatLng>()
    /**
     * 谷歌地图
     */
    private val latLngsGoogle = mutableListOf<com.google.android.gms.maps.model.LatLng>()
    /**
     * Holds the filtered clip list, so its positions, stored in playPosition, index that filtered
     * list rather than replayBeans.
     */
    private var replayListAdapter: ReplayAdapter? = null


    /**
     * Compared with SPEED_UNIT_KM. For any other value the step runnables multiply speed and
     * mileage by App.scale and show the other unit strings.
     */
    internal var speedUnit: String? = null
    /**
     * Index of the next track point to display, shared by both step runnables. It advances after
     * each step and is set back to 0 when a pass ends.
     */
    internal var postion = 0
    /**
     * Adapter index of the last tapped clip. The play button and onHiddenChanged check it against
     * the adapter's current size before using it, because a newly filtered list may be shorter.
     */
    private var playPosition = 0
    /**
     * Constructed with this fragment as its view, so its results come back through the
     * ReplayContact.View overrides below.
     */
    private val presenter = ReplayPresenter(this)

    private var terminalNo: String? = null
    /**
     * Read from the "trackLine" preference; addPolyline and addPolylineGoogle turn 0 into width 5,
     * 1 into width 10 and any other value into width 15.
     */
    private var trackLine = 1//轨迹线
    /**
     * Playback multiplier. It is used as an integer divisor, so it must not be zero.
     * It is only changed by the speed button, which keeps it at 1, 2, 4 or 8.
     */
    private var doubleSpeed = 1//速度
    /**
     * The selected channel tab, from 1 to 16, set only by the tab handlers in onClick.
     */
    private var selectChannel = 1//选择通道
    //页面数据请求参数
    private var replayListReq: ReplayListReq = ReplayListReq()

    /**
     * The delay between track steps, in milliseconds. 1000 applies until setSmoothMove or the
     * speed button recomputes it from trackBeans.size and doubleSpeed.
     */
    private var interval: Long = 1000
    /**
     * Read from GPS_CORRECTION with a default of true. When set, showHistoryTrackInfo passes each
     * point through MapFixUtil.transform before storing it.
     */
    private var gpsCorrecting = false//是否纠偏
    /**
     * True while the track panel is open. The zoom button reads it when returning to portrait to
     * choose between the track panel and the file list.
     */
    private var isOpenTrack = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Both
     * step runnables and setSmoothMoveGoogle post to it, and onDestroy removes the runnables from
     * it.
     */
    internal val handler = Handler()
    /**
     * Number of points in trackBeans at the last load; the step runnables stop once postion
     * reaches it.
     */
    private var len = 0
    /**
     * Last distance value reported by the smooth marker's move listener.
     */
    internal var toalaPosition = 0.0
    /**
     * Video playback flag: set when a clip is tapped, flipped by the play button and cleared when
     * the fragment is hidden.
     */
    private var isPlay = false
    /**
     * True while a track pass is running; the track play button reads it to choose between
     * starting and stopping.
     */
    private var isTrackPlay = false


    /**
     * Step loop for AMap mode. It updates only the text panel and seek bar, while the car icon is
     * moved separately by smoothMarker.startSmoothMove. It queues itself again before
     * incrementing, and interval is read on each run, so a new speed applies from the next step.
     * Example with three points and interval 500: points 0, 1 and 2 show at 0, 500 and 1000 ms,
     * and the run at 1500 ms finds postion equal to len and stops.
     */
    internal var runnable = object : Runnable {
        override fun run() {
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed) + getString(R.string.str_speed_unit)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile) + getString(R.string.str_km)
                } else {//英里
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed * App.scale) + getString(R.string.str_speed_unit3)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile * App.scale) + getString(R.string.str_speed_mile)
                }
                // Both coordinates are shown with six decimal places, latitude first, joined by a
                // comma.
                binding.tvTrackLocation.text = Utils.formatDouble(trackBeans[postion].lat, "#0.000000") + "," + Utils.formatDouble(trackBeans[postion].lon, "#0.000000")
                // The seek bar's max equals len, so during a pass its progress runs from 0 to len
                // minus 1.
                binding.seekBar.progress = postion
                L.i("轨迹点=position=${postion}max=${binding.seekBar.max}")
                handler.postDelayed(this, interval)
                postion++

            } else {
                // At the end of the track the index goes back to 0 and nothing is reposted.
                // isTrackPlay and the play icon are left unchanged here.
                postion = 0
            }
        }
    }

    /**
     * Google-mode step loop: the same panel updates as runnable, plus a 900 ms glide of markerCar
     * toward each point through animateMarker. Unlike runnable, its end branch also clears
     * isTrackPlay and restores the play icon, so the next tap starts a fresh pass from point 0.
     */
    private var runnableGoogle = object : Runnable {
        override fun run() {
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed) + getString(R.string.str_speed_unit)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile) + getString(R.string.str_km)
                } else {//英里
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed * App.scale) + getString(R.string.str_speed_unit3)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile * App.scale) + getString(R.string.str_speed_mile)
                }
                binding.tvTrackLocation.text = Utils.formatDouble(trackBeans[postion].lat, "#0.000000") + "," + Utils.formatDouble(trackBeans[postion].lon, "#0.000000")
                binding.seekBar.progress = postion
                L.i("轨迹点=position=${postion}max=${binding.seekBar.max}")
                // Each step starts a new glide toward the point; the false argument keeps the car
                // visible when the glide ends.
                animateMarker(markerCar, trackBeans[postion], false)
                handler.postDelayed(this, interval)
                postion++
            } else {
                isTrackPlay = false
                postion = 0
                binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                // Removes any copy of this runnable still queued, so nothing is left to run once
                // the pass is over.
                handler.removeCallbacks(this)
            }
        }
    }




    /**
     * The step runnables are removed before the map view is destroyed, so no queued step reaches
     * the views after teardown; super.onDestroy runs last.
     */
    override fun onDestroy() {
        aMap?.clear()
        smoothMarker?.stopMove()
        handler.removeCallbacks(runnable)
        handler.removeCallbacks(runnableGoogle)
        binding.mapView.onDestroy()
        super.onDestroy()

    }

    /**
     * The map view needs the fragment's lifecycle events forwarded to it; onResume, onPause and
     * onSaveInstanceState do that here, and onCreateView and onDestroy cover creation and
     * teardown.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * When the host hides this fragment, it stops whichever track loop matches mapType, resets
     * both play flags and the track icon, closes control of the last played clip's channel and
     * stops the video. Nothing restarts when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isPlay = false
            isTrackPlay = false
            // Only the loop for the current mapType is removed, since each mode starts only its
            // own loop.
            if (mapType == SpUtils.MAP_GAUD) {
                smoothMarker?.stopMove()
                handler.removeCallbacks(runnable)
            } else {
                handler.removeCallbacks(runnableGoogle)
            }
            binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
            // closeControl is sent only while playPosition still lies inside the adapter's current
            // list.
            replayListAdapter?.data?.let {
                if (it.size > playPosition) {
                    presenter.closeControl(
                        it[playPosition].channelNum,
                        DeviceDetailsActivity.deviceItem.deviceNum,
                        2,
                        0
                    )
                }
            }
            binding.videoReplay.stopPlayback()
        }
    }

    /**
     * 刷新设备相关数据
     */
    fun upDeviceData() {
        // Called when the selected device changes: points the request at the new vehicleId,
        // reopens the search menu over the map, stops and releases the player and empties the clip
        // list. Unlike initView it both shows and hides channel tabs, so for example a
        // four-channel device leaves tabs 1 to 4 visible and hides 5 to 16.
        replayListReq.vehicleId = DeviceDetailsActivity.deviceItem.vehicleId
        binding.layoutReplayMenu.visibility = View.VISIBLE
        binding.viewMapReplayMask.visibility = View.VISIBLE
        binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
        // The player is stopped and released before the old clips are cleared from the list.
        binding.videoReplay.stopPlayback()
        binding.videoReplay.release(true)
        replayBeans.clear()
        replayListAdapter?.setNewData(replayBeans)
        //初始化通道号
        val deviceChannelList = DeviceDetailsActivity.deviceItem.deviceChannelList
        // With a null channel list the tab visibility is left as it was.
        if (deviceChannelList != null) {
            binding.layoutCh1.visibility = if (deviceChannelList.size > 0) View.VISIBLE else View.GONE
            binding.layoutCh2.visibility = if (deviceChannelList.size > 1) View.VISIBLE else View.GONE
            binding.layoutCh3.visibility = if (deviceChannelList.size > 2) View.VISIBLE else View.GONE
            binding.layoutCh4.visibility = if (deviceChannelList.size > 3) View.VISIBLE else View.GONE
            binding.layoutCh5.visibility = if (deviceChannelList.size > 4) View.VISIBLE else View.GONE
            binding.layoutCh6.visibility = if (deviceChannelList.size > 5) View.VISIBLE else View.GONE
            binding.layoutCh7.visibility = if (deviceChannelList.size > 6) View.VISIBLE else View.GONE
            binding.layoutCh8.visibility = if (deviceChannelList.size > 7) View.VISIBLE else View.GONE
            binding.layoutCh9.visibility = if (deviceChannelList.size > 8) View.VISIBLE else View.GONE
            binding.layoutCh10.visibility = if (deviceChannelList.size > 9) View.VISIBLE else View.GONE
            binding.layoutCh11.visibility = if (deviceChannelList.size > 10) View.VISIBLE else View.GONE
            binding.layoutCh12.visibility = if (deviceChannelList.size > 11) View.VISIBLE else View.GONE
            binding.layoutCh13.visibility = if (deviceChannelList.size > 12) View.VISIBLE else View.GONE
            binding.layoutCh14.visibility = if (deviceChannelList.size > 13) View.VISIBLE else View.GONE
            binding.layoutCh15.visibility = if (deviceChannelList.size > 14) View.VISIBLE else View.GONE
            binding.layoutCh16.visibility = if (deviceChannelList.size > 15) View.VISIBLE else View.GONE
        }
    }


    /**
     * Builds the view in a fixed order: the binding must exist before mapView.onCreate, the map
     * type must be known before either map is set up, and the track and unit preferences are read
     * before initView and the pickers are built. In Google mode the map arrives asynchronously, so
     * mMapGoogle may still be null when this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReplayBinding.inflate(inflater, container, false)
        binding.mapView.onCreate(savedInstanceState)

        activity = getActivity() as DeviceDetailsActivity?
        mapType = SpUtils.get("map", SpUtils.MAP_GAUD)
        if (mapType == SpUtils.MAP_GAUD) {
            binding.layoutGoogleMap.visibility = View.GONE
            binding.mapView.visibility = View.VISIBLE
            // An existing aMap reference is kept rather than fetched again from the map view.
            if (aMap == null) {
                aMap = binding.mapView.map
            }
            aMap?.uiSettings?.isZoomControlsEnabled = false //隐藏地图缩放按钮
        } else {
            binding.layoutGoogleMap.visibility = View.VISIBLE
            binding.mapView.visibility = View.GONE
            // The Google map lives in a child fragment declared in the layout; if it is not found,
            // getMapAsync is skipped and mMapGoogle stays null.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_google_track) as SupportMapFragment?
            mapFragment?.getMapAsync(object : OnMapReadyCallback {
                override fun onMapReady(googleMap: GoogleMap) {
                    mMapGoogle = googleMap

                }

            })

        }
        // These preferences are read once here, so changes made elsewhere take effect only when
        // the view is created again.
        trackLine = SpUtils.get("trackLine", 1)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)

        //地图语言跟随应用语言
        var isEnglish: Boolean = SpUtils.get("isEnglish", false)
        // Only the AMap gets a language; in Google mode aMap is null and both calls do nothing.
        if (isEnglish) {
            aMap?.setMapLanguage("en")
        } else {
            aMap?.setMapLanguage("zh_cn")
        }

        // initView runs before the three pickers are built, and the pickers' callbacks later
        // rebuild the request times that initView first fills.
        initPlayer()
        initView()
        initTimePicker()
        initTimePickers()//时间滚轮 初始化
        initTimePickers3()

        return binding.root
    }

    /**
     * Configures the player once per view creation: the option profile is applied before any path
     * is set, and the listener keeps the loading overlay and play icon in step with the player.
     */
    private fun initPlayer() {
        val option = UMediaProfile()
        option.setInteger("start-on-prepared", 1);//自动播放
        option.setInteger("live-streaming", 0); //直播点播标志位
        option.setInteger("mediacodec", 1); //硬解
        option.setInteger("enable-background-play", 0); //置这个opt值，可以使进入后台后，继续播放
        option.setInteger("drop-frame-mode", 0); //丢帧处理
        option.setInteger("drop-frame-mode", 1);
        option.setInteger("read-frame-timeout", 15 * 1000)
        option.setInteger("max-reconnect-count", 0)
        binding.videoReplay.setMediaPorfile(option)
        binding.videoReplay.applyAspectRatio(3)  //设置视频画面缩放模式
        binding.videoReplay.setOnPlayerStateListener(object : UPlayerStateListener {
            override fun onPlayerStateChanged(
                state: UPlayerStateListener.State,
                errorCode: Int,
                msg: Any?
            ) {
                // States are matched by enum name. Only START and STOP change the UI: START hides
                // the loading overlay shown by a clip tap and shows the pause icon, STOP shows the
                // play icon. Every state is logged.
                if (state.name == "START") {
                    binding.loadingView.visibility = View.GONE
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)///暂停
                } else if (state.name == "STOP") {
                    binding.loadingView.visibility = View.GONE
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play) //播放
                }

                L.d("playState=" + state.name)

            }

            override fun onPlayerInfo(state: UPlayerStateListener.Info, extra1: Int, extra2: Any?) {
                L.d("playInfo=" + state.name)

            }

            override fun onPlayerError(state: UPlayerStateListener.Error, extra1: Int, extra2: Any?) {
                L.d("playError=" + state.name)

            }
        })
    }


    /**
     * Fills the search form with today's date and a whole-day window from 00:00:00 to 23:59:59,
     * then builds replayListReq.startTime and endTime as the date text, one space and the time
     * text. It also sets up the clip list; tabs beyond the channel count keep their layout
     * visibility here, because this code only ever makes tabs visible.
     */
    private fun initView() {
        replayListReq.vehicleId = DeviceDetailsActivity.deviceItem.vehicleId
        binding.tvReplayStartTime.text = "00:00:00"
        binding.tvReplayEndTime.text = "23:59:59"
        binding.tvReplayStartDate.text = DateUtils.dateToStr(Date())
        replayListReq.startTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString().trim()
        replayListReq.endTime = binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString().trim()
        terminalNo = DeviceDetailsActivity.deviceItem.licenseNum

        replayBeans.clear()
        val layoutManager = LinearLayoutManager(activity)
        binding.rvReplayList.layoutManager = layoutManager
        binding.rvReplayList.addItemDecoration(SpacesItemDecoration(45))
        replayListAdapter = ReplayAdapter()
        binding.rvReplayList.adapter = replayListAdapter
        // Tapping a clip stores its index in the filtered list, closes control on that clip's
        // channel, then asks for its playback URL. The loading overlay stays until the player
        // reports START or replayUrl receives no usable URL.
        replayListAdapter?.setOnItemClickListener { _, _, position ->
            playPosition = position
            replayListAdapter?.let {
                // The URL request copies channel, times, resource, SIM, storage and stream fields
                // from the tapped clip itself, not from the search form.
                val request = ReplayUrlReq(it.data[position].channelNum, it.data[position].startTime, it.data[position].endTime, it.data[position].resourceType, it.data[position].simNum, it.data[position].storageType, it.data[position].streamType)
                presenter.closeControl(it.data[position].channelNum, DeviceDetailsActivity.deviceItem.deviceNum, 2, 0)
                presenter.queryReplayUrl(request)
                binding.loadingView.visibility = View.VISIBLE
                isPlay = true
            }
        }
        // Show one channel row per device channel, up to 16
        DeviceDetailsActivity.deviceItem.deviceChannelList?.let {
            if (it.size > 0) {
                binding.layoutCh1.visibility = View.VISIBLE
            }
            if (it.size > 1) {
                binding.layoutCh2.visibility = View.VISIBLE
            }
            if (it.size > 2) {
                binding.layoutCh3.visibility = View.VISIBLE
            }
            if (it.size > 3) {
                binding.layoutCh4.visibility = View.VISIBLE
            }
            if (it.size > 4) {
                binding.layoutCh5.visibility = View.VISIBLE
            }
            if (it.size > 5) {
                binding.layoutCh6.visibility = View.VISIBLE
            }
            if (it.size > 6) {
                binding.layoutCh7.visibility = View.VISIBLE
            }
            if (it.size > 7) {
                binding.layoutCh8.visibility = View.VISIBLE
            }
            if (it.size > 8) {
                binding.layoutCh9.visibility = View.VISIBLE
            }
            if (it.size > 9) {
                binding.layoutCh10.visibility = View.VISIBLE
            }
            if (it.size > 10) {
                binding.layoutCh11.visibility = View.VISIBLE
            }
            if (it.size > 11) {
                binding.layoutCh12.visibility = View.VISIBLE
            }
            if (it.size > 12) {
                binding.layoutCh13.visibility = View.VISIBLE
            }
            if (it.size > 13) {
                binding.layoutCh14.visibility = View.VISIBLE
            }
            if (it.size > 14) {
                binding.layoutCh15.visibility = View.VISIBLE
            }
            if (it.size > 15) {
                binding.layoutCh16.visibility = View.VISIBLE
            }
        }


        // Every interactive view shares this fragment as its listener, and onClick tells them
        // apart by id.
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

    /**
     * @description
     *      初始化开始时间选择器（年月日）
     */
    @SuppressLint("ResourceAsColor")
    private fun initTimePicker() {
        // Date picker with year, month and day wheels only. The earliest selectable day comes from
        // startDate, set through Calendar.set(year, month, day) with a zero-based month; endDate
        // is the current moment, so days after today cannot be chosen, and the wheels open on
        // today.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate[2008, 0] = 1

        val endDate = Calendar.getInstance()

        // v is the TextView handed to show(). After writing the picked value into it, the callback
        // rebuilds both startTime and endTime from all three form fields, so the request always
        // matches what the form shows whichever field changed.
        pvTime = TimePickerBuilder(getActivity()) { date: Date?, v: View ->
            (v as TextView).text = DateUtils.dateToStr(date)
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
        // Start-time picker with only hour, minute and second wheels; it formats with
        // DateUtils.timeToStr and rebuilds the request the same way as the date picker. No opening
        // date or range is set, so the library's defaults apply.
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
        // Configured exactly like pvTime2 but a separate instance; onClick shows it with the
        // end-time TextView as its target, so its value lands in that field.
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
        // Five buttons from one layout are set up per type in two passes, visibility first and
        // labels second. A pick dismisses the dialog, stores a code in replayListReq and copies
        // the chosen label into the matching form field.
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
        // Buttons and views not made visible for a type keep whatever visibility the layout gives
        // them.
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
        val lp = dialogWindow!!.attributes

        // The dialog spans the full screen width with wrapping height and sits at the bottom edge.
        lp.width = ScreenUtils.getScreenWidth(activity) // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM // 底部出现

        dialogWindow.attributes = lp

        tvQx.setOnClickListener { dialog.dismiss() }
        // Second-button codes: resourceType 0, streamType 0, location 0. The channel dialog, type
        // 0, has no branch, so picking a channel only closes it and selectChannel is left to the
        // tabs.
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
        // Third-button codes: resourceType 2, streamType 1, location 1.
        tvHccw.setOnClickListener {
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
        // Fourth-button codes: resourceType 3 and streamType 2; the storage dialog shows only two
        // choices, so type 3 has no branch.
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
        // The first and fifth buttons only close the dialog.
        tvLsyq.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 截屏
     */
    private fun capture() {
        // Saves the current video frame as a JPEG named <millis>.jpg under the picture folder and
        // records it in the local archive table with the plate number, type 0 and today's year,
        // month and day. Missing parent folders are created first.
        var path: String = FileUtils.getTakePicFilePath(activity)
        path += File.separator + System.currentTimeMillis() + ".jpg"
        val file = File(path)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
            L.i(file.absolutePath)
        }
        val archiveInfo = ArchiveInfo()
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        archiveInfo.path = path
        archiveInfo.licenseNum = DeviceDetailsActivity.deviceItem.licenseNum
        archiveInfo.type = 0
        archiveInfo.year = calendar.get(Calendar.YEAR)
        // Calendar months start at 0, so 1 is added to store January as 1.
        archiveInfo.month = calendar.get(Calendar.MONTH) + 1
        archiveInfo.day = calendar.get(Calendar.DAY_OF_MONTH)
        val bitmap = binding.videoReplay.currentVideoBitmap
         // The image is written and the record saved only when the player returns a frame;
         // otherwise only the failure toast appears and no record is kept.
         if(bitmap!=null){
             BitmapUtils.saveImage(path,bitmap)
            archiveInfo.save();
            T.s(getString(R.string.str_screenshot_successful))
        }else{
             T.s(getString(R.string.str_screenshot_failed))
         }
    }

    /**
     * Glides a Google marker to a track point over 900 ms in 16 ms frames. Nothing happens until
     * mMapGoogle is ready, and once it is the marker must be non-null because of the !!. In the
     * code below startLatLng is the target taken from bean and startLatLng2 is the marker's
     * current spot.
     */
    fun animateMarker(marker: Marker?, bean: TrackBean, hideMarker: Boolean) {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val startLatLng = com.google.android.gms.maps.model.LatLng(bean.lat, bean.lon)
        //获取MapView的投影坐标对象，并且这个对象可以将经纬度和坐标点进行转化
        val proj: Projection? = mMapGoogle?.getProjection()
        proj?.let {
            //获取marker标点在手机屏幕上的坐标位置
            val startPoint: Point = it.toScreenLocation(marker!!.getPosition())

            // Converting the marker position to a screen Point and back gives the starting
            // position at whole-pixel screen precision.
            val startLatLng2: com.google.android.gms.maps.model.LatLng = it.fromScreenLocation(startPoint)
            val duration: Long = 900

            val interpolator: Interpolator = LinearInterpolator()

            // Moves the marker step by step from its current position to the target position
            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - start
                    // LinearInterpolator returns elapsed/duration unchanged, so t grows from 0 and
                    // is held at 1 from about 900 ms.
                    val t = interpolator.getInterpolation(minOf(1f, elapsed.toFloat() / duration))
                    // t weights the target: at t = 0 the marker sits at startLatLng2, at t = 1 on
                    // the bean's point. Example: 450 ms in, t is 0.5 and the marker is halfway.
                    // Rotation jumps straight to bean.angle on every frame.
                    val lng = t * startLatLng.longitude + (1 - t) * startLatLng2.longitude
                    val lat = t * startLatLng.latitude + (1 - t) * startLatLng2.latitude
                    marker.position = com.google.android.gms.maps.model.LatLng(lat, lng)
                    marker.rotation = bean.angle
                    // Frames continue until t reaches 1, and only that last frame applies
                    // hideMarker to the visibility.
                    if (t < 1.0) {
                        handler.postDelayed(this, 16)
                    } else {
                        marker.isVisible = !hideMarker
                    }
                }
            })
        }
    }

    /**
     * google地图
     *
     * @param latLngs
     */
    private fun setSmoothMoveGoogle(latLngs: MutableList<com.google.android.gms.maps.model.LatLng>) {
        // Posting with zero delay runs the setup on the handler's next turn rather than inside the
        // caller. The list must hold at least one point; showHistoryTrackInfo calls this only when
        // latLngs is non-empty, and it fills both lists together.
        handler.postDelayed(object : Runnable {
            override fun run() {
                val startLatlng = latLngs[0]
                val endLatlng = latLngs[latLngs.size - 1]
                mMapGoogle?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(startLatlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_marker)))
                mMapGoogle?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(endLatlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end_marker)))
                // The coloured line is drawn from trackBeans, not from the latLngs argument.
                setPolylineMarkerGoogle(trackBeans)

                //构造CameraUpdate对象
                mMapGoogle?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(startLatlng, 13f))
                // The car marker starts on the first point, turned by the first point's angle and
                // anchored at its centre; runnableGoogle then moves it.
                markerCar = mMapGoogle?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(startLatlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n))
                        .rotation(trackBeans[0].angle)
                        .anchor(0.5f, 0.5f)
                )
                //构造CameraUpdate对象
                mMapGoogle?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(startLatlng.latitude, startLatlng.longitude), 12f))
            }
        }, 0)
    }

    /**
     * google地图
     *
     * @param latLngs
     * @param color
     */
    private fun addPolylineGoogle(latLngs: MutableList<com.google.android.gms.maps.model.LatLng>, color: Int) {
        // Width comes from trackLine and colour from the band number setPolylineMarkerGoogle
        // passes in; band 4 and any value outside 1 to 3 draw the last colour.
        var width: Float = 10F
        when (trackLine) {
            0 -> width = 5F
            1 -> width = 10F
            else -> width = 15F
        }
        when (color) {
            1 -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 59, 197, 255))) //天蓝色
            2 -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 109, 212, 0)))//绿色
            3 -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 250, 100, 0)))//橘色
            else -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 224, 32, 32)))//红色
        }
    }

    /**
     * google地图
     * @param trackBeans
     */
    private fun setPolylineMarkerGoogle(trackBeans: MutableList<TrackBean>): MutableList<com.google.android.gms.maps.model.LatLng> {
        // Splits the track into runs of points in the same speed band (up to 40, up to 80, up to
        // 120, above 120, giving bands 1 to 4) and draws each run as its own polyline. At a band
        // change the new point closes the old run and starts the next, so neighbouring runs share
        // a point. Example: speeds 30, 35, 50, 60, 130 draw [A,B,C] in band 1, [C,D,E] in band 2,
        // then [E] alone in band 4 after the loop. Only that last run is returned.
        val latLngs: MutableList<com.google.android.gms.maps.model.LatLng> =
                ArrayList()
        // Starting at band 1 means a track whose first point is above 40 first draws a one-point
        // line in band 1.
        var color = 1
        for (i in trackBeans.indices) {
            val speed = trackBeans[i].speed
            //第一段颜色
            if (speed <= 40) {
                if (color == 1) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 1
                }
            } else if (speed <= 80) {
                if (color == 2) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 2
                }
            } else if (speed <= 120) {
                if (color == 3) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 3
                }
            } else {
                if (color == 4) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 4
                }
            }
        }
            // The final run is drawn here; for an empty track the list passed is empty.
            addPolylineGoogle(latLngs, color)
        return latLngs
    }

    /**
     * amap 高德地图
     *
     * @param latLngs
     */
    private fun addPolyline(latLngs: MutableList<LatLng>, color: Int): Polyline? {
        // Same width and colour rules as addPolylineGoogle; returns the AMap polyline, or null
        // when aMap is null.
        var width: Float = 10F
        when (trackLine) {
            0 -> width = 5F
            1 -> width = 10F
            else -> width = 15F
        }
        return when (color) {
            1 -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 59, 197, 255))) //天蓝色
            2 -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 109, 212, 0)))//绿色
            3 -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 250, 100, 0)))//橘色
            else -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 224, 32, 32)))//红色
        }
    }

    /**
     * @param trackBeans
     */
    private fun setPolylineMarker(trackBeans: List<TrackBean>): MutableList<LatLng> {
        // The AMap counterpart of setPolylineMarkerGoogle, with the same bands and shared joining
        // points; setSmoothMove uses the last run it returns.
        val latLngs: MutableList<LatLng> =
                ArrayList()
        var color = 1
        for (i in trackBeans.indices) {
            val speed = trackBeans[i].speed
            //第一段颜色
            if (speed <= 40) {
                if (color == 1) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 1
                }
            } else if (speed <= 80) {
                if (color == 2) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 2
                }
            } else if (speed <= 120) {
                if (color == 3) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 3
                }
            } else {
                if (color == 4) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 4
                }
            }
        }
        // Draws the final run; the returned list is that run alone, not the whole track.
        addPolyline(latLngs, color)
        return latLngs
    }

    /**
     * amap 高德地图
     *
     * @param latLngs
     */
    private fun setSmoothMove(latLngs: MutableList<LatLng>) {
        // Sets up AMap playback: draws the coloured line, tries to frame the last run, adds start
        // and end markers, moves the camera to the start and prepares a new smooth marker over
        // every point in latLngs. interval and the marker's total duration are derived here from
        // trackBeans.size and doubleSpeed.
        val pointsStatic =   setPolylineMarker(trackBeans)
        // pointsStatic is only the last colour run. With fewer than two points the index size - 2
        // is out of range; any exception here is caught and the camera is simply not animated.
        try {
            //创建一个地图边界对象
            val latLngBounds = LatLngBounds(pointsStatic[0], pointsStatic[pointsStatic.size - 2])
            aMap?.animateCamera(
                com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    50
                )
            )
        } catch (e: Exception) {

        }
        // A new marker is created for each load; iv_track stops the previous one and clears the
        // map before querying again.
        smoothMarker = SmoothMoveMarker(aMap)
        val startLatlng = latLngs[0]
        val endLatlng = latLngs[latLngs.size - 1]
        aMap?.addMarker(com.amap.api.maps.model.MarkerOptions().position(startLatlng).icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
            resources, R.drawable.ic_start_marker))))
        aMap?.addMarker(com.amap.api.maps.model.MarkerOptions().position(endLatlng).icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
            resources, R.drawable.ic_end_marker))))
        //构造CameraUpdate对象
        aMap?.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(LatLng(startLatlng.latitude, startLatlng.longitude), 12f))
        smoothMarker?.setDescriptor(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n1))
        // The listener only copies the distance value the marker reports into toalaPosition.
        smoothMarker?.setMoveListener(object : SmoothMoveMarker.MoveListener {
            override fun move(distance: Double) {
                toalaPosition = distance
            }
        })
        val startpoint: LatLng = pointsStatic[0]
        // calShortestDistancePoint returns an index and a point on pointsStatic nearest to the
        // start, and the entry at that index is then replaced with the start point.
        val pair = SpatialRelationUtil.calShortestDistancePoint(pointsStatic, startpoint)
        pointsStatic[pair.first] = startpoint
        pointsStatic.subList(pair.first, pointsStatic.size)
        // The marker moves over all of latLngs, not over pointsStatic.
        smoothMarker?.setPoints(latLngs)
        binding.apply {
            // Matches the max that showHistoryTrackInfo already set from len.
            seekBar.max = trackBeans.size
            // Each point gets 1000 / doubleSpeed ms, e.g. 500 ms at doubleSpeed 2. A zero
            // doubleSpeed throws ArithmeticException.
            interval = (1000 / doubleSpeed).toLong()
        }
        // Total duration is trackBeans.size / doubleSpeed, rounded up. At doubleSpeed 1 that
        // matches the 1000 ms interval per point.
        smoothMarker?.setTotalDuration((trackBeans.size + doubleSpeed - 1) / doubleSpeed)
    }
    /**
     * 显示回看文件列表信息
     */
    private fun showFileList() {
        // Rebuilds the visible list from replayBeans for the selected tab. Example: clips on
        // channels 1, 1 and 2 with selectChannel 2 give one row; with selectChannel 3 the list is
        // empty and the no-data overlay appears.
        val replayList: MutableList<ReplayListBean.DeviceFileDetailsBean> = ArrayList()
        for (replayBean in replayBeans) {
            if (replayBean.channelNum == selectChannel) {
                replayList.add(replayBean)
            }
        }
        binding.includeNoData.layoutNoData.visibility = if (replayList.size > 0) View.GONE else View.VISIBLE
        replayListAdapter?.setNewData(replayList)
    }
    /**
     * Flattens each returned bean's deviceFileDetails into replayBeans before switching to the UI
     * thread. With at least one clip the search menu and mask close and the current tab's clips
     * are shown; with none a toast appears and the menu stays open.
     */
    override fun replayList(replayListBeanList: MutableList<ReplayListBean>) {
        replayBeans.clear()
        replayListBeanList.forEach {
            replayBeans.addAll(it.deviceFileDetails)
        }
        requireActivity().runOnUiThread {
            if (replayBeans.size > 0) {
                binding.layoutReplayMenu.visibility = View.GONE
                binding.viewMapReplayMask.visibility = View.GONE
                showFileList()
            } else {
                T.s(R.string.str_no_data)
            }
        }
    }

    /**
     * Both an empty string and the literal text "null" count as no URL: the loading overlay is
     * hidden and the play icon shown. A usable URL starts playback, and the player's START state
     * later hides the overlay.
     */
    override fun replayUrl(url: String) {
        requireActivity().runOnUiThread {
            if (url != "" && url != "null") {
                binding.videoReplay.setVideoPath(url)
                binding.videoReplay.start()
                L.d("httpReq=回放地址{url=\$url}")
                binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)
            } else {
                binding.loadingView.visibility = View.GONE
                binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
            }
        }
    }

    /**
     * Converts the server's track into trackBeans plus the AMap and Google point lists, which stay
     * the same length because a point goes into all three or none. The empty-list toast does not
     * return early, so an empty result reaches the UI block, toasts again and still calls
     * onComplete to dismiss the progress dialog.
     */
    override fun showHistoryTrackInfo(trackInfoBean: TrackInfoBean) {
        if (trackInfoBean.locusList.size == 0) {
            requireActivity().runOnUiThread {
                toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
        }
        trackBeans.clear()
        val list = ArrayList<TraceLocation>()
        latLngs.clear()
        latLngsGoogle.clear()
        trackInfoBean.locusList.forEach {
            val trackBean = TrackBean()
            // A point is dropped if its latitude or its longitude is exactly 0.0.
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                var lon = it.longitude
                var lat = it.latitude
                val positioningTime = it.positioningTime
                val speed = it.speed
                val mileage = it.mileage
                val direction = it.direction

                if (gpsCorrecting){
                    // The transformed pair is used only when it holds at least two values,
                    // latitude first; otherwise the raw coordinates stay.
                    val latlon= MapFixUtil.transform(lat, lon)
                    if (latlon.size>=2){
                        lat = latlon[0]
                        lon = latlon[1]
                    }
                }

                trackBean.lat = lat
                trackBean.lon = lon
                // Date(long) reads positioningTime as milliseconds since the epoch, and the
                // formatted text is what the step panel shows.
                trackBean.time = DateUtils.dateToStrLong(Date(positioningTime))
                trackBean.speed = speed
                trackBean.mile = mileage
                trackBean.angle = direction.toFloat()
                trackBean.location = it.location
                trackBeans.add(trackBean)
                val traceLocation = TraceLocation().apply {
                    latitude = lat
                    longitude = lon
                    this.speed = speed.toFloat()
                    bearing = direction.toFloat()
                    time = positioningTime
                }
                list.add(traceLocation)
                latLngs.add(LatLng(lat, lon))
                latLngsGoogle.add(com.google.android.gms.maps.model.LatLng(lat, lon))

            }
        }
        // len and the seek bar max are set before drawing; with no points both become 0 and a step
        // runnable stops on its first run.
        len = trackBeans.size
        binding.seekBar.max = len
        requireActivity().runOnUiThread {
            // Which setup runs depends only on mapType, and both need a non-empty list.
            if (latLngs.size > 0) {
                if (mapType == SpUtils.MAP_GAUD) {
                    setSmoothMove(latLngs)
                } else {
                    setSmoothMoveGoogle(latLngsGoogle)
                }
            } else {
                toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
            onComplete()
        }
    }

    /**
     * Presenter hook that shows the base fragment's loading dialog.
     */
    override fun onProgress() {
        showProgressDialog(getString(R.string.str_loading))
    }

    /**
     * The message is handed to the UI thread before the toast is shown.
     */
    override fun showMessage(msg: String) {
        requireActivity().runOnUiThread {
            toast(msg)
        }
    }

    /**
     * Also called directly at the end of showHistoryTrackInfo.
     */
    override fun onComplete() {
        dismissProgressDialog()
    }

    /**
     * Resets all 16 tabs to the unselected text colour and hides their indicator views; each tab
     * handler calls it before highlighting its own tab, so one tab stays highlighted.
     */
    private fun clearSelectTab() {
        binding.tvCh1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh1.visibility = View.GONE
        binding.tvCh2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh2.visibility = View.GONE
        binding.tvCh3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh3.visibility = View.GONE
        binding.tvCh4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh4.visibility = View.GONE
        binding.tvCh5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh5.visibility = View.GONE
        binding.tvCh6.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh6.visibility = View.GONE
        binding.tvCh7.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh7.visibility = View.GONE
        binding.tvCh8.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh8.visibility = View.GONE
        binding.tvCh9.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh9.visibility = View.GONE
        binding.tvCh10.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh10.visibility = View.GONE
        binding.tvCh11.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh11.visibility = View.GONE
        binding.tvCh12.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh12.visibility = View.GONE
        binding.tvCh13.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh13.visibility = View.GONE
        binding.tvCh14.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh14.visibility = View.GONE
        binding.tvCh15.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh15.visibility = View.GONE
        binding.tvCh16.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh16.visibility = View.GONE
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_replay
    }

    /**
     * Dispatches by view id; a null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Closes the search menu without querying; the request fields stay as last set.
            R.id.tv_replay_cancel -> {
                binding.layoutReplayMenu.visibility = View.GONE
                binding.viewMapReplayMask.visibility = View.GONE
            }
            R.id.tv_replay_confirm -> {
                // trim with it <= ' ' removes spaces and control characters at both ends.
                val startDate = binding.tvReplayStartDate.text.toString().trim { it <= ' ' }
                val startTime = binding.tvReplayStartTime.text.toString().trim { it <= ' ' }
                val endTime = binding.tvReplayEndTime.text.toString().trim { it <= ' ' }
                if (startDate == "") {
                    toast(getString(R.string.str_please_select_data))
                    return
                }
                if (startTime == "") {
                    toast(getString(R.string.str_please_enter_an_start_time))
                    return
                }
                if (endTime == "") {
                    toast(getString(R.string.str_please_enter_an_end_time))
                    return
                }

                // Start and end share startDate, so the window stays within one day. The query
                // runs only when DateUtils.timeCompare returns 3 or more for start against end.
                val m = DateUtils.timeCompare(
                    "${startDate} ${startTime}",
                    "$startDate ${endTime}"
                )
                if (m < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return
                }
                // The request already holds the form values, since each picker rebuilds startTime
                // and endTime on confirm; the menu closes only when replayList brings back clips.
                presenter.queryReplayList(replayListReq)
            }
            // Each picker gets its target TextView here and writes the chosen value back into it.
            R.id.tv_replay_start_date -> pvTime?.show(binding.tvReplayStartDate)
            R.id.tv_replay_start_time -> pvTime2?.show(binding.tvReplayStartTime)
            R.id.tv_replay_end_time -> pvTime3?.show(binding.tvReplayEndTime)
            R.id.tv_replay_video_channel -> showDoalog(0)
            R.id.tv_stream_type -> showDoalog(2)
            R.id.tv_storage_location -> showDoalog(3)
            R.id.tv_resource_type -> showDoalog(1)
            R.id.iv_player_play -> {
                // closeControl runs before the play/pause branch, using the clip at playPosition
                // when that clip exists.
                replayListAdapter?.data?.apply {
                    if (this.size > playPosition) {
                        presenter.closeControl(
                            this[playPosition].channelNum,
                            DeviceDetailsActivity.deviceItem.deviceNum, 2, 0
                        )
                    }
                }
                // When isPlay is set the video only pauses; otherwise a fresh URL is requested for
                // the same clip instead of resuming the paused stream. isPlay flips on every tap,
                // including the tap that finds no clip.
                if (isPlay) {
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                    binding.videoReplay.pause()
                } else {
                    replayListAdapter?.data?.apply {
                        if (this.size > playPosition) {
                            this[playPosition].apply {
                                presenter.queryReplayUrl(
                                    ReplayUrlReq(
                                        channelNum = this.channelNum,
                                        startTime = this.startTime,
                                        endTime = this.endTime,
                                        resourceType = this.resourceType,
                                        simNum = this.simNum,
                                        storageType = this.storageType,
                                        streamType = this.streamType
                                    )
                                )
                                binding.loadingView.visibility = View.VISIBLE
                            }
                        } else {
                            T.s(getString(R.string.str_no_video_data))
                        }
                    }
                }
                isPlay = !isPlay
            }
            R.id.iv_zoom -> {
                // Entering landscape hides the track button, both panels and the host's title;
                // leaving it restores the title and the panel chosen by isOpenTrack.
                if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.ivTrack.visibility = View.GONE
                    binding.layoutTrackInfo.visibility = View.GONE
                    binding.layoutFileList.visibility = View.GONE
                    activity?.hideTitle()
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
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
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            R.id.iv_capture -> capture()
            R.id.iv_track -> {
                // Opening the track panel clears both maps, stops any track playback and queries
                // the history track for the same day and window as the clip search, then sets
                // isOpenTrack. Closing only swaps the panels back, and a running track loop keeps
                // going.
                if (binding.layoutTrackInfo.visibility == View.GONE) {
                    binding.ivTrack.setImageResource(R.drawable.ic_repaly_track_open)
                    binding.layoutTrackInfo.visibility = View.VISIBLE
                    binding.layoutFileList.visibility = View.GONE
                    binding.seekBar.progress = 0
                    aMap?.clear()
                    smoothMarker?.stopMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                    handler.removeCallbacks(runnable)

                    mMapGoogle?.clear()
                    handler.removeCallbacks(runnableGoogle)

                    val startTime =
                        "${binding.tvReplayStartDate.text.toString().trim { it <= ' ' }} ${binding.tvReplayStartTime.text.toString().trim { it <= ' ' }}"
                    val endTime =
                        "${binding.tvReplayStartDate.text.toString().trim { it <= ' ' }} ${binding.tvReplayEndTime.text.toString().trim { it <= ' ' }}"
                    // The track query is made for the current device's vehicleId.
                    val vehi = DeviceDetailsActivity.deviceItem.vehicleId
                    presenter.queryHistoryTrackInfo(
                        QueryTrackInfoReq(
                            1,
                            1,
                            1,
                            startTime,
                            endTime,
                            vehi
                        )
                    )
                    isOpenTrack = true
                } else {
                    binding.ivTrack.setImageResource(R.drawable.ic_replay_track)
                    binding.layoutTrackInfo.visibility = View.GONE
                    binding.layoutFileList.visibility = View.VISIBLE
                    isOpenTrack = false
                }
            }
            R.id.iv_track_play -> {
                // isTrackPlay is the track's own flag; the video play button toggles isPlay.
                if (isTrackPlay) {
                    isTrackPlay = false
                    if (mapType == SpUtils.MAP_GAUD) {
                        // Stopping leaves postion where it is, so the panel resumes from the same
                        // point on the next start.
                        smoothMarker?.stopMove()
                        handler.removeCallbacks(runnable)
                    } else {
                        handler.removeCallbacks(runnableGoogle)
                    }
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                } else {
                    // Starting is refused while no track has been loaded. isTrackPlay stays false,
                    // so the next tap tries to start again.
                    if (trackBeans.size > 0) {
                        isTrackPlay = true
                        if (mapType == SpUtils.MAP_GAUD) {
                            // Removing before posting keeps a single copy of the loop queued; two
                            // copies would step twice per interval.
                            handler.removeCallbacks(runnable)
                            handler.post(runnable)
                            // The AMap marker's glide runs on its own timing from
                            // setTotalDuration; it starts together with the panel loop, and
                            // nothing here ties the two together afterwards.
                            smoothMarker?.startSmoothMove()

                        } else {
                            handler.removeCallbacks(runnableGoogle)
                            handler.post(runnableGoogle)
                        }
                        binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_pause)
                    } else {
                        T.s(getString(R.string.str_trajectory_data_not_queried))
                    }
                }
            }
            R.id.tv_double_speed -> {
                // Taps cycle the multiplier through 1, 2, 4, 8 and back to 1.
                doubleSpeed = doubleSpeed * 2
                if (doubleSpeed > 8) {
                    doubleSpeed = 1
                }
                // No track loaded yet: keep the current interval
                if (trackBeans.size > 0) {
                    // Each point gets 1000 / doubleSpeed ms: 1000, 500, 250 or 125.
                    interval = (1000 / doubleSpeed).toLong()
                }
                binding.tvDoubleSpeed.text = ("x${doubleSpeed}")
                // This uses whole division, while setSmoothMove rounds up. Example: five points at
                // x2 give 2 here and 3 there.
                smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)

            }
            R.id.iv_search_time -> {
                // Reopens the search menu and mask over the map.
                binding.layoutReplayMenu.visibility = View.VISIBLE
                binding.viewMapReplayMask.visibility = View.VISIBLE
            }
            // Each tab handler clears all tabs, highlights its own, scrolls the tab strip, sets
            // selectChannel and refilters the clip list.
            R.id.layout_ch1 -> {
                clearSelectTab()
                binding.tvCh1.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh1.visibility = View.VISIBLE
                // Tabs 1 to 3 scroll the strip to its start; from tab 4 the offset is 70 dp and
                // grows by 65 dp per tab after it.
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 0f).toInt(),
                    0
                )
                selectChannel = 1
                showFileList()
            }
            R.id.layout_ch2 -> {
                clearSelectTab()
                binding.tvCh2.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh2.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 0f).toInt(),
                    0
                )
                selectChannel = 2
                showFileList()
            }
            R.id.layout_ch3 -> {
                clearSelectTab()
                binding.tvCh3.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh3.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 0f).toInt(),
                    0
                )
                selectChannel = 3
                showFileList()
            }
            R.id.layout_ch4 -> {
                clearSelectTab()
                binding.tvCh4.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh4.visibility = View.VISIBLE
                // The 70 dp offset is converted to pixels for the screen's density before
                // scrolling.
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 70f).toInt(),
                    0
                )
                selectChannel = 4
                showFileList()
            }
            R.id.layout_ch5 -> {
                clearSelectTab()
                binding.tvCh5.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh5.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 135f).toInt(),
                    0
                )
                selectChannel = 5
                showFileList()
            }
            R.id.layout_ch6 -> {
                clearSelectTab()
                binding.tvCh6.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh6.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 200f).toInt(),
                    0
                )
                selectChannel = 6
                showFileList()
            }
            R.id.layout_ch7 -> {
                clearSelectTab()
                binding.tvCh7.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh7.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 265f).toInt(),
                    0
                )
                selectChannel = 7
                showFileList()

            }
            R.id.layout_ch8 -> {
                clearSelectTab()
                binding.tvCh8.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh8.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 330f).toInt(),
                    0
                )
                selectChannel = 8
                showFileList()
            }
            R.id.layout_ch9 -> {
                clearSelectTab()
                binding.tvCh9.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh9.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 395f).toInt(),
                    0
                )
                selectChannel = 9
                showFileList()
            }
            R.id.layout_ch10 -> {
                clearSelectTab()
                binding.tvCh10.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh10.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 460f).toInt(),
                    0
                )
                selectChannel = 10
                showFileList()
            }
            R.id.layout_ch11 -> {
                clearSelectTab()
                binding.tvCh11.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh11.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 525f).toInt(),
                    0
                )
                selectChannel = 11
                showFileList()
            }
            R.id.layout_ch12 -> {
                clearSelectTab()
                binding.tvCh12.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh12.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 590f).toInt(),
                    0
                )
                selectChannel = 12
                showFileList()
            }
            R.id.layout_ch13 -> {
                clearSelectTab()
                binding.tvCh13.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh13.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 655f).toInt(),
                    0
                )
                selectChannel = 13
                showFileList()
            }
            R.id.layout_ch14 -> {
                clearSelectTab()
                binding.tvCh14.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh14.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 720f).toInt(),
                    0
                )
                selectChannel = 14
                showFileList()
            }
            R.id.layout_ch15 -> {
                clearSelectTab()
                binding.tvCh15.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh15.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 785f).toInt(),
                    0
                )
                selectChannel = 15
                showFileList()
            }
            R.id.layout_ch16 -> {
                clearSelectTab()
                binding.tvCh16.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh16.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 850f).toInt(),
                    0
                )
                // 850 dp is the largest offset, and 16 is the highest channel this screen offers.
                selectChannel = 16
                showFileList()
            }
        }
    }
}
