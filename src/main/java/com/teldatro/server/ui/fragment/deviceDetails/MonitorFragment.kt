/*
 * Shows one vehicle's live video pages, map position, address and two-way voice intercom inside
 * whichever host activity it sits in, either DeviceDetailsActivity or MonitorActivity. The vehicle
 * is read from the static deviceItem of that host on every call, so all methods see the same
 * shared record. onCreateView sets the map choice, builds the map and the video pages, and starts
 * the position timer. Position updates arrive through upVehicleGpsInfo, which overwrites
 * deviceItem.devicePosition and redraws the marker, speed, time and address. The bottom toolbar
 * clicks fan out to the one to four page fragments, and onDestroy tears down the intercom, the
 * timer and the pending handler work.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.Manifest.permission
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentMonitorBinding
import com.teldatro.server.event.WebSocketClosedEvent
import com.teldatro.server.mvp.contract.MonitorContact
import com.teldatro.server.mvp.model.response.MonitorBean
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.MonitorPresenter
import com.teldatro.server.record.AudioRecordManager
import com.teldatro.server.tcp.ConnectStatus
import com.teldatro.server.tcp.WebSocketIntercomHandler
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.video.MonitorActivity
import com.teldatro.server.ui.adapter.ViewPagerAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import com.teldatro.server.utils.Utils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the MonitorContact.View for MonitorPresenter, so the presenter result methods below
 * (upVehicleGpsInfo, monitorIntercomUrl, showMessage) are the entry points for server data.
 */
class MonitorFragment : BaseFragment(), MonitorContact.View, View.OnClickListener {

    /**
     * Assigned in onCreateView; every method that touches views must run after that or lateinit
     * access throws.
     */
    lateinit var binding: FragmentMonitorBinding

    /**
     * The JVM accessors are named setActivity and getActivity_2, so Java callers must use those
     * names rather than the Kotlin property name.
     */
    @set:JvmName("setActivity")
    @get:JvmName("getActivity_2")
    var deviceActivity: DeviceDetailsActivity? = null
    /**
     * At most one of the two host references is set in onCreateView; code picks the device record
     * by testing deviceActivity first and falling back to MonitorActivity.
     */
    var activityMonitor: MonitorActivity? = null

    /**
     * The page fragments are created by initView according to the channel count; the broadcast
     * methods use ?. so pages that were never created are skipped.
     */
    private var fragment1: MonitorOneFragment? = null
    private var fragment2: MonitorTwoFragment? = null
    private var fragment3: MonitorThreeFragment? = null
    private var fragment4: MonitorFourFragment? = null

    private var viewPagerAdapter: ViewPagerAdapter? = null

    /**
     * Set only inside the getMapAsync callback, so it stays null until the Google map is ready and
     * all redraw code checks it first.
     */
    private var mMapGoogle: GoogleMap? = null
    private var mMapView: TextureMapView? = null
    /**
     * Taken from mMapView in initMap; non-null only when the Gaode map was chosen.
     */
    private var aMapGaode: AMap? = null
    private var geocodeSearch: GeocodeSearch? = null

    /**
     * Passed to GpsInfoTimer: 86,400,000 ms with one tick every 5,000 ms gives up to 17,280 ticks
     * per run.
     */
    private val millisInFuture = 86400000L
    private val countDownInterval = 5000L

    private var updateGPSTimer: CountDownTimer? = null
    /**
     * Map provider preference read in onCreateView; any value other than SpUtils.MAP_GAUD selects
     * the Google map branch.
     */
    private var map: String? = null

    /**
     * Whether device coordinates go through MapFixUtil.transform before drawing; getAddress
     * re-reads the preference, so later marker redraws follow the latest setting.
     */
    private var gpsCorrecting = false

    var webSocketIntercomHandler: WebSocketIntercomHandler? = null //语音对讲
    var audioRecordManager: AudioRecordManager? = null
    var intercomThread: Thread? = null //语音对讲连接前的等待

    var ids: MutableList<Long>? = null
    /**
     * Elapsed intercom time in milliseconds, shown by runnable; it is only ever increased here.
     */
    var time = 0L

    /**
     * Tracks the toggle state of the play-all button; onCreateView also uses it to decide whether
     * to schedule the automatic play-all click.
     */
    private var isAllPlay = false

    val presenter = MonitorPresenter(this)

    /**
     * mFragments and mTopTabTitle are parallel lists rebuilt together in initView, so page index i
     * has title i + 1.
     */
    val mFragments = ArrayList<Fragment>()
    private val mTopTabTitle = ArrayList<String>()
    /**
     * Index of the visible pager page, kept current by the page change listener and pushed back to
     * the pager by setPage.
     */
    var selectPage = 0

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment; it carries both the intercom tick and the delayed auto play-all click.
     */
    var handler = Handler() //语音对讲

    /**
     * Ticks once per second while posted: each run adds 1000 ms to time, so after 65 runs the
     * label shows the value DateUtils.timeToHms gives for 65,000 ms.
     */
    var runnable = object : Runnable {
        override fun run() {
            time += 1000
            binding.tvDj.text = String.format(getString(R.string.str_dj), DateUtils.timeToHms(time))
            // The intercom panel is revealed only once the socket reports Open, so ticks before
            // the connection completes update the text without showing it.
            if (binding.layoutDj.visibility != View.VISIBLE && webSocketIntercomHandler?.status == ConnectStatus.Open) {
                binding.layoutDj.visibility = View.VISIBLE
            }
            // Reposting itself keeps the loop alive; it stops only through
            // removeCallbacks(runnable) or removeCallbacksAndMessages(null).
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        /**
         * Shared by all instances; openVoice treats 0 as no channel selected and refuses to open
         * audio.
         */
        var selectChannel = 0
    }

    /**
     * Unregistering from EventBus comes first so no WebSocketClosedEvent reaches the fragment
     * while its intercom and audio objects are being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        intercomThread?.interrupt()
        webSocketIntercomHandler?.cancel()
        audioRecordManager?.onDestroy()

        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem
        // Sent on every destroy with the same arguments as the manual intercom close in
        // openTalkChannel.
        presenter.closeControl(deviceItem.deviceNum, 1, 4) //通知服务器关闭
        updateGPSTimer?.cancel()
        // Passing null removes every pending callback, which includes the intercom tick and the
        // 2-second auto play-all click if it has not fired yet.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * CountDownTimer.start restarts from the full duration, so showing the fragment again begins a
     * fresh 86,400,000 ms run rather than resuming.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            updateGPSTimer?.cancel()
        } else {
            updateGPSTimer?.start()
        }
    }

    /**
     * EventBus delivers on the main thread, so the views can be changed directly. Type 2 only
     * shows a message; type 1 also stops the timer, hides the intercom panel and resets the talk
     * icon; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebSocketClosedEvent) {
        if (event.type == 2) {
            T.s(getString(R.string.str_listening_disconnected))
        } else if (event.type == 1) {
            T.s(getString(R.string.str_Intercom_disconnected))
            handler.removeCallbacks(runnable)
            binding.layoutDj.visibility = View.GONE
            binding.includeMenuBottom.ivTool3.setImageResource(R.drawable.ic_speak_close)
        }
    }

    /**
     * Rebuilds the info panel, map marker and video pages from the current deviceItem; used after
     * the host switches vehicles.
     */
    fun upDeviceData() {
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonitorBinding.inflate(inflater, container, false)

        // Must run before initMap and initView, because those pick the device record and geocoder
        // context by which host reference is non-null.
        if (activity is DeviceDetailsActivity) {
            deviceActivity = activity as DeviceDetailsActivity
        } else if (activity is MonitorActivity) {
            activityMonitor = activity as MonitorActivity
        }

        // Defaults: the Gaode map, and GPS correction on.
        map = SpUtils.get("map", SpUtils.MAP_GAUD)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)

        EventBus.getDefault().register(this)

        // Order matters: initMap inflates the map stub and sets aMapGaode, so the initView call
        // after it can redraw the Gaode marker at once.
        initMap(savedInstanceState)
        initView()
        upGpsInfo()

        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

        // With a vehicle selected, the play-all click is simulated after 2000 ms; onClick then
        // flips isAllPlay to true and calls onAllPlay on every page.
        if (!isAllPlay && deviceItem.licenseNum != "" && deviceItem.licenseNum != null) {
            handler.postDelayed({
                onClick(binding.includeMenuBottom.ivTool1)
            }, 2000)
        }

        return binding.root
    }

    /**
     * Builds a GpsInfoTimer bound to this fragment and the current device record and starts it;
     * onHiddenChanged and onDestroy later cancel or restart this same instance.
     */
    private fun upGpsInfo() {
        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem
        updateGPSTimer = GpsInfoTimer(this, deviceItem, millisInFuture, countDownInterval)
        updateGPSTimer?.start()
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_monitor
    }

    /**
     * 加载地图
     */
    private fun initMap(savedInstanceState: Bundle?) {

        // Inflates exactly one of the two map stubs according to map. The Gaode view gets onCreate
        // here and later lifecycle calls from onResume, onPause, onSaveInstanceState and
        // onDestroyView. A marker is drawn only when the device has a non-empty licenseNum and a
        // position.
        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

        if (map == SpUtils.MAP_GAUD) {
            mMapView = binding.viewStubMapGaudMonitor.inflate()?.findViewById(R.id.map_gaud_monitor)
            mMapView?.onCreate(savedInstanceState)
            if (aMapGaode == null) {
                aMapGaode = mMapView?.map
            }
            // The language preference switches map labels between English and simplified Chinese.
            if (SpUtils.get("isEnglish", false)) {
                aMapGaode?.setMapLanguage("en")
            } else {
                aMapGaode?.setMapLanguage("zh_cn")
            }
            val uiSettings = aMapGaode?.uiSettings
            uiSettings?.isZoomControlsEnabled = false //缩放按钮
            uiSettings?.isRotateGesturesEnabled = false
            // Zoom 18 is set even without a vehicle, so later newLatLng moves in initView keep
            // this zoom.
            aMapGaode?.moveCamera(CameraUpdateFactory.zoomTo(18f))
            if (deviceItem.licenseNum != null && deviceItem.licenseNum != "" && deviceItem.devicePosition != null) {

                // MapFixUtil.transform returns an array read as latitude at index 0 and longitude
                // at index 1; with correction off the raw device coordinates are used.
                val targetLng: LatLng = if (gpsCorrecting) {
                    MapFixUtil.transform(
                        deviceItem.devicePosition.latitude,
                        deviceItem.devicePosition.longitude
                    ).let { LatLng(it[0], it[1]) }
                } else {
                    LatLng(deviceItem.devicePosition.latitude, deviceItem.devicePosition.longitude)
                }

                aMapGaode?.addMarker(
                    MarkerOptions().position(targetLng).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            CarIconConversion.getIconBitmap(
                                true, deviceItem
                            )
                        )
                    ).rotateAngle(deviceItem.devicePosition.direction)
                )

                //移动地图
                aMapGaode?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(targetLng.latitude, targetLng.longitude), 18f
                    )
                )
            }
        } else {
            // The stub must be inflated before findFragmentById, since the SupportMapFragment only
            // exists in childFragmentManager after inflation.
            binding.viewStubMapGoogleMonitor.inflate()
            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map_google_monitor) as SupportMapFragment
            // The map arrives asynchronously, so initView, called right after initMap, may still
            // see mMapGoogle as null; in that case this callback draws the first marker.
            mapFragment.getMapAsync(object : OnMapReadyCallback {
                override fun onMapReady(googleMap: GoogleMap) {
                    mMapGoogle = googleMap
                    if (deviceItem.licenseNum != null && deviceItem.licenseNum != "" && deviceItem.devicePosition != null) {
                        val targetLng: com.google.android.gms.maps.model.LatLng = if (gpsCorrecting) {
                            MapFixUtil.transform(
                                deviceItem.devicePosition.latitude,
                                deviceItem.devicePosition.longitude
                            ).let { com.google.android.gms.maps.model.LatLng(it[0], it[1]) }
                        } else {
                            com.google.android.gms.maps.model.LatLng(
                                deviceItem.devicePosition.latitude,
                                deviceItem.devicePosition.longitude
                            )
                        }

                        mMapGoogle?.addMarker(
                            com.google.android.gms.maps.model.MarkerOptions().position(targetLng).icon(
                                CarIconConversion.getIconBitmap(
                                    true,
                                    deviceItem
                                )?.let { com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(it) }
                            ).rotation(deviceItem.devicePosition.direction)
                        )
                        // The Google map uses zoom 10, while the Gaode branch uses 18.
                        mMapGoogle?.moveCamera(
                            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                targetLng, 10f
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Resolves the device position to a street address asynchronously and writes it into
     * tvAddress. A missing position or a latitude of exactly 0.0 shows the not-working text
     * instead.
     */
    private fun getAddress() {

        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

        if (deviceItem.devicePosition != null && deviceItem.devicePosition.latitude != 0.0) {
            // A new GeocodeSearch is created on every call, using whichever host activity is set
            // as its context.
            geocodeSearch = GeocodeSearch(deviceActivity ?: activityMonitor)
            geocodeSearch?.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, rCode: Int) {
                    binding.tvAddress.text =
                        regeocodeResult.regeocodeAddress.formatAddress //逆地理编码回调。得到地址转换成字符串
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {}
            })

            // Re-reading the preference here also updates the field used by later marker redraws
            // in initView and upVehicleGpsInfo.
            gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)

            val targetLng: LatLng = if (gpsCorrecting) {
                MapFixUtil.transform(
                    deviceItem.devicePosition.latitude,
                    deviceItem.devicePosition.longitude
                ).let { LatLng(it[0], it[1]) }
            } else {
                LatLng(deviceItem.devicePosition.latitude, deviceItem.devicePosition.longitude)
            }

            // The lookup uses the same corrected or raw point as the marker, with a 200 search
            // radius and the coordinate type string passed as it stands.
            val query = RegeocodeQuery(
                LatLonPoint(targetLng.latitude, targetLng.longitude),
                200f,
                "autonavi"
            )
            geocodeSearch?.getFromLocationAsyn(query)
        } else {
            binding.tvAddress.text = getString(R.string.str_gps_not_working)
        }
    }

    /**
     * Fills the info panel, redraws markers on whichever map is ready, and rebuilds the pager. It
     * is called from onCreateView and again from upDeviceData.
     */
    private fun initView() {

        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

        // Without a licensed vehicle and a position, the else branch blanks the text fields and
        // shows the tip layout in place of the info rows.
        if (deviceItem.licenseNum != null && deviceItem.licenseNum != "" && deviceItem.devicePosition != null) {
            binding.layoutCarInfo1.visibility = View.VISIBLE
            binding.layoutCarInfo2.visibility = View.VISIBLE
            binding.layoutTip.visibility = View.GONE
            if (deviceItem.devicePosition != null) {
                // positioningTime is parsed with toLong, so a non-empty value must be numeric or
                // NumberFormatException escapes this method.
                binding.tvTime.text = if (deviceItem.devicePosition.positioningTime == null || deviceItem.devicePosition.positioningTime == "") {
                    ""
                } else {
                    DateUtils.dateToStrLong(deviceItem.devicePosition.positioningTime.toLong())
                }
                // With the km setting the speed is formatted as given; otherwise it is multiplied
                // by App.scale and labeled with the other unit string.
                if (SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM) == SpUtils.SPEED_UNIT_KM) {
                    binding.tvSpeed.text =
                        Utils.formatDouble(deviceItem.devicePosition.speed) + " " + getString(R.string.str_speed_unit)
                } else {
                    binding.tvSpeed.text =
                        (Utils.formatDouble(deviceItem.devicePosition.speed * App.scale) + " " + getString(
                            R.string.str_speed_unit3
                        ))
                }

                getAddress()

                // Each map clears its old marker before adding the new one, so only one vehicle
                // marker is visible.
                if (mMapGoogle != null) {

                    val targetLng: com.google.android.gms.maps.model.LatLng? = if (gpsCorrecting) {
                        MapFixUtil.transform(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        ).let { com.google.android.gms.maps.model.LatLng(it[0], it[1]) }
                    } else {
                        com.google.android.gms.maps.model.LatLng(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        )
                    }

                    mMapGoogle?.clear()
                    mMapGoogle?.addMarker(
                        com.google.android.gms.maps.model.MarkerOptions().position(targetLng).icon(
                            CarIconConversion.getIconBitmap(
                                true, deviceItem
                            )?.let { com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(it) }
                        ).rotation(deviceItem.devicePosition.direction)
                    )
                    mMapGoogle?.moveCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                            targetLng, 10f
                        )
                    )
                }

                if (aMapGaode != null) {

                    val targetLng: LatLng? = if (gpsCorrecting) {
                        MapFixUtil.transform(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        ).let { LatLng(it[0], it[1]) }
                    } else {
                        LatLng(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        )
                    }

                    aMapGaode?.clear()
                    //添加小车到地图
                    aMapGaode?.addMarker(
                        MarkerOptions().position(targetLng).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                CarIconConversion.getIconBitmap(
                                    true, deviceItem
                                )
                            )
                        ).rotateAngle(deviceItem.devicePosition.direction)
                    )

                    // Only the centre moves here, so the Gaode zoom the user chose is kept.
                    aMapGaode?.moveCamera(CameraUpdateFactory.newLatLng(targetLng))
                }
            }
        } else {
            binding.tvSpeed.text = ""
            binding.tvTime.text = ""
            binding.tvAddress.text = ""
            binding.layoutCarInfo1.visibility = View.INVISIBLE
            binding.layoutCarInfo2.visibility = View.INVISIBLE
            binding.layoutTip.visibility = View.VISIBLE
        }

        // Both lists are cleared so a repeated call from upDeviceData does not append duplicate
        // pages.
        mFragments.clear()
        mTopTabTitle.clear()
        // Each page holds up to four channels: 6 channels give 2 pages titled "1" and "2", 12 give
        // 3 pages. A null list, like any count above 12, falls through to 4 pages.
        if (deviceItem.deviceChannelList != null && deviceItem.deviceChannelList.size <= 4) {
            fragment1 = MonitorOneFragment()
            mFragments.add(fragment1!!)
            mTopTabTitle.add("1")
        } else if (deviceItem.deviceChannelList != null && deviceItem.deviceChannelList.size <= 8) {
            fragment1 = MonitorOneFragment()
            fragment2 = MonitorTwoFragment()
            mFragments.add(fragment1!!)
            mFragments.add(fragment2!!)
            mTopTabTitle.add("1")
            mTopTabTitle.add("2")
        } else if (deviceItem.deviceChannelList != null && deviceItem.deviceChannelList.size <= 12) {
            fragment1 = MonitorOneFragment()
            fragment2 = MonitorTwoFragment()
            fragment3 = MonitorThreeFragment()
            mFragments.add(fragment1!!)
            mFragments.add(fragment2!!)
            mFragments.add(fragment3!!)
            mTopTabTitle.add("1")
            mTopTabTitle.add("2")
            mTopTabTitle.add("3")
        } else {
            fragment1 = MonitorOneFragment()
            fragment2 = MonitorTwoFragment()
            fragment3 = MonitorThreeFragment()
            fragment4 = MonitorFourFragment()
            mFragments.add(fragment1!!)
            mFragments.add(fragment2!!)
            mFragments.add(fragment3!!)
            mFragments.add(fragment4!!)
            mTopTabTitle.add("1")
            mTopTabTitle.add("2")
            mTopTabTitle.add("3")
            mTopTabTitle.add("4")
        }

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, mFragments, mTopTabTitle)
        binding.viewPage.adapter = viewPagerAdapter
        // With at most four pages, a limit of 4 keeps every page fragment alive, so broadcast
        // calls such as onAllPlay reach pages the user has not opened.
        binding.viewPage.offscreenPageLimit = 4
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(position: Int) {
                selectPage = position
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // The toolbar and stream views all route to onClick below, which first checks that a
        // vehicle is selected.
        binding.ivZoom.setOnClickListener(this)
        binding.ivReduce.setOnClickListener(this)
        binding.includeMenuBottom.ivTool1.setOnClickListener(this)
        binding.includeMenuBottom.ivTool2.setOnClickListener(this)
        binding.includeMenuBottom.ivTool3.setOnClickListener(this)
        binding.includeMenuBottom.ivTool4.setOnClickListener(this)
        binding.includeMenuBottom.ivTool5.setOnClickListener(this)
        binding.includeMenuBottom.ivTool6.setOnClickListener(this)
        binding.layoutMore.setOnClickListener(this)
        binding.tvMainStream.setOnClickListener(this)
        binding.tvSubStream.setOnClickListener(this)
    }

    /**
     * Switches the current page's fragment to one channel and shows that page. With isFirst true
     * it always picks channel1; otherwise the slot comes from the total channel count.
     */
    fun setPage(isFirst: Boolean) {

        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

        when (selectPage) {
            0 -> {
                fragment1?.let {
                    var channel = it.channel1

                    // On page 0 a count of 3 picks channel3; counts outside 1 to 3, like 4, pick
                    // channel4.
                    if (!isFirst) {
                        if (deviceItem.deviceChannelList != null) {
                            when (deviceItem.deviceChannelList.size) {
                                1 -> channel = it.channel1
                                2 -> channel = it.channel2
                                3 -> channel = it.channel3
                                else -> channel = it.channel4
                            }
                        }
                    } else {
                        channel = it.channel1
                    }

                    it.switchChannel(channel)
                }
            }
            // Page 1 maps totals of 5, 6 and 7 to slots 1 to 3; any other total, such as 8, picks
            // channel4. Pages 2 and 3 follow the same pattern with 9 to 11 and 13 to 15.
            1 -> {
                fragment2?.let {
                    var channel = it.channel1

                    if (!isFirst) {
                        if (deviceItem.deviceChannelList != null) {
                            when (deviceItem.deviceChannelList.size) {
                                5 -> channel = it.channel1
                                6 -> channel = it.channel2
                                7 -> channel = it.channel3
                                else -> channel = it.channel4
                            }
                        }
                    } else {
                        channel = it.channel1
                    }

                    it.switchChannel(channel)
                }
            }
            2 -> {
                fragment3?.let {
                    var channel = it.channel1

                    if (!isFirst) {
                        if (deviceItem.deviceChannelList != null) {
                            when (deviceItem.deviceChannelList.size) {
                                9 -> channel = it.channel1
                                10 -> channel = it.channel2
                                11 -> channel = it.channel3
                                else -> channel = it.channel4
                            }
                        }
                    } else {
                        channel = it.channel1
                    }

                    it.switchChannel(channel)
                }
            }
            3 -> {
                fragment4?.let {
                    var channel = it.channel1

                    if (!isFirst) {
                        if (deviceItem.deviceChannelList != null) {
                            when (deviceItem.deviceChannelList.size) {
                                13 -> channel = it.channel1
                                14 -> channel = it.channel2
                                15 -> channel = it.channel3
                                else -> channel = it.channel4
                            }
                        }
                    } else {
                        channel = it.channel1
                    }

                    it.switchChannel(channel)
                }
            }
        }

        // Moving the pager triggers the page listener, which writes the same value back to
        // selectPage.
        binding.viewPage.currentItem = selectPage
    }

    /**
     * Sends -1 to every existing page fragment.
     */
    fun showAllChannel() {
        fragment1?.switchChannel(-1)
        fragment2?.switchChannel(-1)
        fragment3?.switchChannel(-1)
        fragment4?.switchChannel(-1)
    }

    /**
     * Every page except the one being shown is switched to its channel1.
     */
    fun showChannel() {
        if (selectPage != 0) {
            fragment1?.let {
                it.switchChannel(it.channel1)
            }
        }

        if (selectPage != 1) {
            fragment2?.let {
                it.switchChannel(it.channel1)
            }
        }

        if (selectPage != 2) {
            fragment3?.let {
                it.switchChannel(it.channel1)
            }
        }

        if (selectPage != 3) {
            fragment4?.let {
                it.switchChannel(it.channel1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    /**
     * The Gaode view is destroyed with the fragment view, matching its onCreate in initMap.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMapView?.onDestroy()
    }

    /**
     * The message is shown via a ShowMessageRunnable run on the UI thread; nothing happens if the
     * fragment is detached.
     */
    override fun showMessage(msg: String) {
        activity?.runOnUiThread(
            ShowMessageRunnable(msg)
        )
    }

    override fun onComplete() {

    }

    override fun onProgress() {

    }

    /**
     * Only the first entry of the list is used, and it replaces deviceItem.devicePosition on the
     * shared host record; an empty list changes nothing. Any exception thrown along the way is
     * caught and ignored.
     */
    override fun upVehicleGpsInfo(vehicleGpsInfoBeanList: List<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean>) {
        try {
            if (vehicleGpsInfoBeanList.isNotEmpty()) {

                val deviceItem =
                    if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

                //更新位置信息
                deviceItem.devicePosition = vehicleGpsInfoBeanList[0]

                // The markers are redrawn in this method's own thread, while the text fields below
                // are updated through runOnUiThread.
                if (mMapGoogle != null) {

                    val targetLng: com.google.android.gms.maps.model.LatLng? = if (gpsCorrecting) {
                        MapFixUtil.transform(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        ).let { com.google.android.gms.maps.model.LatLng(it[0], it[1]) }
                    } else {
                        com.google.android.gms.maps.model.LatLng(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        )
                    }

                    mMapGoogle?.clear()
                    mMapGoogle?.addMarker(
                        com.google.android.gms.maps.model.MarkerOptions().position(targetLng).icon(
                            CarIconConversion.getIconBitmap(
                                true,
                                deviceItem
                            )?.let { com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(it) }
                        ).rotation(deviceItem.devicePosition.direction)
                    )
                    mMapGoogle?.moveCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                            targetLng, 10f
                        )
                    )
                }

                if (aMapGaode != null) {

                    val targetLng: LatLng? = if (gpsCorrecting) {
                        MapFixUtil.transform(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        ).let { LatLng(it[0], it[1]) }
                    } else {
                        LatLng(
                            deviceItem.devicePosition.latitude,
                            deviceItem.devicePosition.longitude
                        )
                    }

                    aMapGaode?.clear()
                    //添加小车到地图
                    aMapGaode?.addMarker(
                        MarkerOptions().position(targetLng).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                CarIconConversion.getIconBitmap(
                                    true,
                                    deviceItem
                                )
                            )
                        ).rotateAngle(deviceItem.devicePosition.direction)
                    )

                    aMapGaode?.moveCamera(CameraUpdateFactory.newLatLng(targetLng))
                }

                // Skipped entirely when the fragment has no activity.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {

                        deviceItem.devicePosition?.let {
                            binding.tvTime.text = if (it.positioningTime == null || it.positioningTime == "") {
                                ""
                            } else {
                                DateUtils.dateToStrLong(it.positioningTime.toLong())
                            }

                            if (SpUtils.get(
                                    SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM
                                ) == SpUtils.SPEED_UNIT_KM
                            ) {
                                // Here the speed uses Kotlin's default Double text, so 60.0 shows
                                // as "60.0", while initView formats it through Utils.formatDouble.
                                binding.tvSpeed.text =
                                    "${it.speed}" + " " + getString(R.string.str_speed_unit)
                            } else {
                                binding.tvSpeed.text =
                                    "${it.speed * App.scale}" + " " + getString(R.string.str_speed_unit3)
                            }

                            getAddress()
                        }
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The intercom data is handed to a MonitorIntercomRunnable run on the UI thread together with
     * this fragment.
     */
    override fun monitorIntercomUrl(monitorBean: MonitorBean) {
        activity?.runOnUiThread(MonitorIntercomRunnable(this, monitorBean))
    }

    /**
     * Every button is ignored with a prompt unless licenseNum is non-null, non-empty and not the
     * literal text "null".
     */
    override fun onClick(v: View?) {
        val deviceItem =
            if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

        // This guard is stricter than the one in onCreateView, which does not reject the text
        // "null".
        if (deviceItem.licenseNum != null && deviceItem.licenseNum != "" && deviceItem.licenseNum != "null") {
            when (v?.id) {
                R.id.iv_zoom -> {
                    if (map == SpUtils.MAP_GAUD) {
                        aMapGaode?.animateCamera(CameraUpdateFactory.zoomIn())
                    } else {
                        mMapGoogle?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomIn())
                    }
                }

                R.id.iv_reduce -> {
                    if (map == SpUtils.MAP_GAUD) {
                        aMapGaode?.animateCamera(CameraUpdateFactory.zoomOut())
                    } else {
                        mMapGoogle?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomOut())
                    }
                }

                // Toggles between play-all and close-all on every page and swaps the button icon
                // to match the new state.
                R.id.iv_tool_1 -> {
                    if (isAllPlay) {
                        isAllPlay = false
                        binding.includeMenuBottom.ivTool1.setImageResource(R.drawable.ic_all_play)
                        onAllClose()
                    } else {
                        isAllPlay = true
                        binding.includeMenuBottom.ivTool1.setImageResource(R.drawable.ic_all_stop_play)
                        onAllPlay()
                    }
                }

                R.id.iv_tool_2 -> {
                    openVoice()
                }

                R.id.iv_tool_3 -> {
                    openTalkChannel()
                }

                // Shows or hides the map area and flips the icon; this button is hidden in
                // landscape mode.
                R.id.iv_tool_4 -> {
                    if (binding.layoutMonitorMap.visibility == View.VISIBLE) {
                        binding.layoutMonitorMap.visibility = View.GONE
                        binding.includeMenuBottom.ivTool4.setImageResource(R.drawable.ic_map_open)
                    } else {
                        binding.layoutMonitorMap.visibility = View.VISIBLE
                        binding.includeMenuBottom.ivTool4.setImageResource(R.drawable.ic_map_close)
                    }
                }

                R.id.iv_tool_5 -> {
                    if (binding.layoutMore.visibility == View.VISIBLE) {
                        binding.layoutMore.visibility = View.GONE
                        binding.includeMenuBottom.ivTool5.setImageResource(R.drawable.ic_more_close)
                    } else {
                        binding.layoutMore.visibility = View.VISIBLE
                        binding.includeMenuBottom.ivTool5.setImageResource(R.drawable.ic_more_open)
                    }
                }

                // Toggles between landscape and portrait. Landscape hides the map and its toggle
                // and asks the host to hide its title; portrait shows both again, even if the map
                // had been hidden before.
                R.id.iv_tool_6 -> {
                    if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                        binding.includeMenuBottom.ivTool4.visibility = View.GONE
                        binding.layoutMonitorMap.visibility = View.GONE

                        if (deviceActivity != null) {
                            deviceActivity?.hideTitle()
                        } else {
                            activityMonitor?.hideTitle()
                        }
                    } else {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                        binding.includeMenuBottom.ivTool4.visibility = View.VISIBLE
                        binding.layoutMonitorMap.visibility = View.VISIBLE

                        if (deviceActivity != null) {
                            deviceActivity?.showTitle()
                        } else {
                            activityMonitor?.showTitle()
                        }
                    }

                    // Every page is told to refresh its control visibility after the orientation
                    // choice.
                    fragment1?.setPtzIsShow()
                    fragment2?.setPtzIsShow()
                    fragment3?.setPtzIsShow()
                    fragment4?.setPtzIsShow()
                }

                // Both stream buttons apply the stream to all pages, swap the highlighted
                // background and close the more panel.
                R.id.tv_main_stream -> {
                    setMainStream()
                    binding.tvMainStream.setBackgroundResource(R.drawable.bg_monitor_stream_y)
                    binding.tvSubStream.setBackgroundResource(R.drawable.bg_monitor_stream_n)

                    binding.layoutMore.visibility = View.GONE
                    binding.includeMenuBottom.ivTool5.setImageResource(R.drawable.ic_more_close)
                }

                R.id.tv_sub_stream -> {
                    setSubStream()
                    binding.tvMainStream.setBackgroundResource(R.drawable.bg_monitor_stream_n)
                    binding.tvSubStream.setBackgroundResource(R.drawable.bg_monitor_stream_y)

                    binding.layoutMore.visibility = View.GONE
                    binding.includeMenuBottom.ivTool5.setImageResource(R.drawable.ic_more_close)
                }
            }
        } else {
            // Reached for any click while no vehicle is selected.
            T.s(getString(R.string.str_please_select_car2))
        }
    }

    /**
     * Starts playback on every page fragment that exists.
     */
    private fun onAllPlay() {
        fragment1?.onAllPlay()
        fragment2?.onAllPlay()
        fragment3?.onAllPlay()
        fragment4?.onAllPlay()
    }

    /**
     * Stops playback on every page fragment that exists.
     */
    private fun onAllClose() {
        fragment1?.onAllClose()
        fragment2?.onAllClose()
        fragment3?.onAllClose()
        fragment4?.onAllClose()
    }

    /**
     * 语音对讲（WebSocket实现）
     */
    private fun openTalkChannel() {
        // The intercom needs RECORD_AUDIO. If the permission is denied, OpenTalkDeniedAction
        // handles it and nothing is opened.
        AndPermission.with(this).runtime().permission(
            permission.RECORD_AUDIO
        ).onGranted(object : Action<List<String?>?> {
            // Runs only after RECORD_AUDIO is granted. A missing or not-open socket starts a new
            // request for the intercom address; an open socket closes the intercom instead.
            override fun onAction(data: List<String?>?) {

                val deviceItem =
                    if (deviceActivity != null) DeviceDetailsActivity.deviceItem else MonitorActivity.deviceItem

                if (webSocketIntercomHandler == null || webSocketIntercomHandler?.status != ConnectStatus.Open) {
                    showProgressDialog(getString(R.string.str_loading))
                    // A loading dialog is shown first; the reply is expected through
                    // monitorIntercomUrl.
                    presenter.getTheIntercomUrl(deviceItem, deviceItem.deviceNum, 2, 1, 1)
                } else {
                    // The close path mirrors the type 1 event: stop the tick, hide the panel,
                    // cancel the socket, release the recorder and reset the icon.
                    handler.removeCallbacks(runnable)
                    binding.layoutDj.visibility = View.GONE
                    webSocketIntercomHandler?.cancel()
                    if (audioRecordManager != null) {
                        audioRecordManager!!.onDestroy()
                    }
                    binding.includeMenuBottom.ivTool3.setImageResource(R.drawable.ic_speak_close)
                    // The server is told to close with the same arguments onDestroy uses.
                    presenter.closeControl(deviceItem.deviceNum, 1, 4) //通知服务器关闭
                    toast(getString(R.string.str_close_talk))
                }
            }
        }).onDenied(OpenTalkDeniedAction).start()
    }

    /**
     * Sends the shared selectChannel to every page fragment; each page gets the same number.
     */
    private fun openVoice() {
        if (selectChannel == 0) {
            T.s(getString(R.string.str_please_select_the_video_and_operate))
        } else {
            fragment1?.openAudio(selectChannel)
            fragment2?.openAudio(selectChannel)
            fragment3?.openAudio(selectChannel)
            fragment4?.openAudio(selectChannel)
        }
    }

    /**
     * True shows the voice-on icon, false the voice-off icon.
     */
    fun setVoiceStatus(isDelay: Boolean) {
        if (isDelay) {
            binding.includeMenuBottom.ivTool2.setImageResource(R.drawable.ic_voice_open)
        } else {
            binding.includeMenuBottom.ivTool2.setImageResource(R.drawable.ic_voice_close)
        }
    }

    /**
     * Applies the main stream to every existing page fragment.
     */
    private fun setMainStream() {
        fragment1?.setMainStream()
        fragment2?.setMainStream()
        fragment3?.setMainStream()
        fragment4?.setMainStream()
    }

    /**
     * Applies the sub stream to every existing page fragment.
     */
    private fun setSubStream() {
        fragment1?.setSubStream()
        fragment2?.setSubStream()
        fragment3?.setSubStream()
        fragment4?.setSubStream()
    }

    /**
     * Reads the title state of the host. One host reference must be set, otherwise the !! on
     * activityMonitor throws.
     */
    fun isShowTitle(): Boolean {
        return if (deviceActivity != null) {
            deviceActivity!!.isShowTitle
        } else {
            activityMonitor!!.isShowTitle
        }
    }
}
