/*
 * Shows a fleet's vehicles on an AMap view and keeps their positions fresh. showDevice and
 * addVehicleListBean flatten the nested motorcade tree from MainActivity.vehicleListBean into
 * deviceItems and ids, and each later refresh rebuilds the map from deviceItems in upDataGpsInfo,
 * either as ClusterOverlay items or as plain rotated markers depending on isPolymerization. A
 * one-second CountDownTimer counts `time` down; at zero it asks DeviceMapPresenter for new GPS and
 * status data, and the answers come back through upVehicleGpsInfo and carStatusInfo. The selected
 * vehicle is held in the shared companion field deviceItem. Marker clicks, cluster clicks, the
 * list drawer, the search popup and the previous/next buttons all set it and then call
 * upSelectDeviceInfo, which fills the details panel, starts reverse geocoding for the address and
 * re-centres the camera.
 */
package com.teldatro.server.ui.fragment.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.teldatro.server.App
import com.teldatro.server.HT
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterItem
import com.teldatro.server.map.ClusterOverlay
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.map.RegionItem
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.CarStatusInfo
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.activity.select.CarGroupActivity
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.adapter.PagerAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.ui.fragment.mapFragment.TabOneFragment
import com.teldatro.server.ui.fragment.mapFragment.TabTwoFragment
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.Utils
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备地图
 *
 * Map screen for vehicles on AMap. It places clustered or single markers, offers a
 * day/satellite/night layer sheet and a search popup with history, and reacts to vehicle list
 * refresh events.
 */
class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender,
    AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener, AMap.OnMarkerClickListener,
    DrawerLayout.DrawerListener, TextWatcher {
    //数据绑定
    internal lateinit var binding: FragmentDeviceGaudMapBinding
    /**
     * Built with this fragment as its view. Results come back through upVehicleGpsInfo,
     * carStatusInfo and showMessage, and the UI work in those callbacks is posted with
     * runOnUiThread.
     */
    private val presenter = DeviceMapPresenter(this)

    /**
     * Cast from `activity` in onCreateView. It is null when the fragment has no activity, and the
     * cast throws if the host is not a MainActivity. It is used for runOnUiThread and for
     * openFragment.
     */
    private var mainActivity: MainActivity? = null
    /**
     * Taken from binding.mapGaud.map in initView and set to null in onDestroyView. Every use goes
     * through `?.`, so map calls made after the view is gone do nothing.
     */
    private var aMap: AMap? = null

    // 集群管理类
    private var mClusterOverlay: ClusterOverlay? = null
    /**
     * The last location fix from the listener in initMap. While it is still null, the next fix
     * also moves the camera, so the view jumps to the user only on the first fix.
     */
    private var myLocation: Location? = null

    // Gps自动Update计时器
    private var updateGPSTimer: CountDownTimer? = null
    /**
     * Re-read from SpUtils in onCreateView, onHiddenChanged and getAddress. While it is true,
     * every raw device coordinate is passed through MapFixUtil.transform before it is placed on
     * the map, geocoded or used as a camera target.
     */
    private var gpsCorrecting = true//是否纠偏

    // 网络地图图层 正常 卫星 交通
    private var selectLayer = 1
    private var pagerAdapter: PagerAdapter? = null
    /**
     * The search popup, or null when none is shown. hidePop and map clicks set it back to null,
     * and afterTextChanged reopens it whenever it is null or not showing.
     */
    private var pop: PopupWindow? = null

    /**
     * Marker for the user's own position. The location listener creates it once and then only
     * moves it. upDataGpsInfo adds a new one after aMap.clear(), because clear() also removes this
     * marker.
     */
    private var myMarker: Marker? = null

    /**
     * Index into deviceItems used by the previous/next buttons and kept in step by list clicks,
     * marker clicks and upDataGpsInfo. switchDevice returns early when the index is past the end,
     * which can happen after the list shrinks.
     */
    private var selectDevicePosition = 0

    // ListView 车列表
    private var carListAdapter: MapCarListAdapter? = null
    /**
     * The flattened vehicle list in depth-first group order. It includes vehicles with no usable
     * position, because showDevice adds every vehicle and only skips drawing. onMessageEvent
     * replaces the whole list, not its contents.
     */
    var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> =
        ArrayList()

    // 搜索车列表
    private var searchListAdapter: MapCarListAdapter? = null

    // 详情信息 fragment
    private var fragments: MutableList<Fragment> = ArrayList()
    private var fragmentTabOne: TabOneFragment? = null
    private var fragmentTabTwo: TabTwoFragment? = null

    // 多个设备定位 获取当前位置 反编码用
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Vehicle ids used for the bulk GPS and status polls. showDevice and upDataGpsInfo rebuild it
     * with one entry per vehicle in deviceItems, whether or not the vehicle is drawn.
     */
    private val ids: MutableList<Long> = ArrayList()
    /**
     * The marker whose info window is currently open. Click handlers hide this one's window before
     * they show the new one and store it here.
     */
    private var marker: Marker? = null

    /**
     * The views of the search popup. showSearchPopWindow reassigns all three each time it inflates
     * a new popup layout.
     */
    var popLayoutSearchHistory: LinearLayout? = null
    var popDeleteSearchHistory: ImageView? = null
    var popRvSearchList: RecyclerView? = null

    /**
     * Read fresh from SpUtils on every upSelectDeviceInfo call, so a changed unit setting takes
     * effect at the next panel refresh.
     */
    private var speedUnit: String? = null

    private var option: AMapOptions? = null

    private val jumpFromTrack = false

    private var mapType = AMap.MAP_TYPE_NORMAL

    private var boolean: Boolean = true

    private var anim: Animation? = null

    private var isSetLimt = false

    private var isType = true

    var trackPlayTrack: MenuItem? = null

    private var trackRendered = false

    private var mOther: MarkerOptions? = null

    private var mOtherEnd: MarkerOptions? = null


    companion object {
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    /**
     * Matches the EventBus registration made in onCreateView. The cluster overlay is destroyed
     * before the superclass call.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mClusterOverlay?.onDestroy()
        super.onDestroy()
    }

    /**
     * The MapView must get onCreate(savedInstanceState) before initView reads binding.mapGaud.map.
     * gpsCorrecting is loaded before initView because showDevice, which runs inside it, uses the
     * flag to place markers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeviceGaudMapBinding.inflate(inflater, container, false)
        binding.mapGaud.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity?
        EventBus.getDefault().register(this)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        initView()
        initPagerView()
        return binding.root
    }

    /**
     * Handed to the ClusterOverlay constructor in init. The fragment never adds to it directly;
     * items go in through addClusterItem.
     */
    private val regionItems: MutableList<ClusterItem> = ArrayList()
    /**
     * The markers drawn in non-clustered mode. selectCar and switchDevice search it by title, and
     * it is cleared together with aMap.clear() so it never refers to removed markers.
     */
    private var markerList: MutableList<Marker> = ArrayList()
    /**
     * Data behind searchListAdapter: either the stored history, newest first, or the matches for
     * the current query. Item clicks index into it, so it must always be the list last passed to
     * the adapter.
     */
    private var searchList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()


    /**
     * Builds a two-tab pager for the detail fragments. The page listener swaps the two indicator
     * backgrounds so that the indicator for the current page gets bg_switch_shape_y.
     */
    private fun initPagerView() {
        fragmentTabOne = TabOneFragment()
        fragmentTabTwo = TabTwoFragment()
        fragments.clear()
        fragments.add(fragmentTabOne!!)
        fragments.add(fragmentTabTwo!!)
        pagerAdapter =
            PagerAdapter(parentFragmentManager, fragments)
        binding.includeDetails.viewPage.adapter = pagerAdapter
        binding.includeDetails.viewPage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                L.i("onPageScrolled=$position")
            }

            // Position 0 highlights view1, and any other position highlights view2. With exactly
            // two pages this covers both tabs.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.includeDetails.view1.setBackgroundResource(R.drawable.bg_switch_shape_y)
                    binding.includeDetails.view2.setBackgroundResource(R.drawable.bg_switch_shape_n)
                } else {
                    binding.includeDetails.view1.setBackgroundResource(R.drawable.bg_switch_shape_n)
                    binding.includeDetails.view2.setBackgroundResource(R.drawable.bg_switch_shape_y)
                }
                L.i("onPageSelected=$position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                L.i("onPageScrollStateChanged=$state")
            }

        })
        binding.includeDetails.viewPage.currentItem = 0
    }

    // 计时器总时长：24 小时
    private val millisInFuture = (60 * 60 * 24 * 1000).toLong()

    // 计时器间隔
    private val countDownInterval = 1000L

    // 集合距离
    private val clusterRadius = 30

    /**
     * Cache of cluster icons keyed 1 to 4 by size bucket, filled lazily in getDrawAble. Each
     * bitmap is built at most once per fragment instance and reused for every cluster of that
     * size.
     */
    private val mBackDrawAbles: MutableMap<Int, Drawable> =
        HashMap()

    /**
     * Seconds left before the next poll, shown in tvRefreshTime. The timer counts it down, and the
     * timer and the interval dialog reset it to selectTime.
     */
    private var time = 30
    /**
     * The poll interval in seconds that `time` restarts from after each poll. It is set together
     * with `time` by the interval dialog.
     */
    private var selectTime = 30
    private var isTraffic = true
    /**
     * True means vehicles go into the ClusterOverlay, false means plain markers. Toggled by
     * iv_polymerization, after which the map is rebuilt.
     */
    private var isPolymerization = true
    /**
     * When CarGroupActivity was last opened, used for a one-second debounce. It starts at 0, so
     * the first tap always passes.
     */
    private var downTime : Long = 0f.toLong()
    /**
     * The details panel's touch listener records these Y positions to tell an upward swipe from a
     * downward one.
     */
    private var upY = 0f
    private var downY = 0f

    /**
     * 初始化视图
     */
    private fun initView() {
        // The map reference is only fetched when none is held yet.
        if (aMap == null) {
            aMap = binding.mapGaud.map
        }
        // The drawer list shows deviceItems itself, so an item's position is its index in
        // deviceItems.
        carListAdapter = MapCarListAdapter()
        binding.rvCarList.adapter = carListAdapter
        searchListAdapter  = MapCarListAdapter()
        // initMap ends by calling init, which creates the ClusterOverlay. It has to run before
        // showDevice, or every addClusterItem call would hit a null overlay and be dropped.
        initMap()
        // deviceItems belongs to the fragment instance, not to the view. When the view is
        // recreated for an instance that already holds vehicles, the map is not rebuilt here.
        if (deviceItems.size == 0) {
           showDevice()
        }
        //车辆详情面板上下滑动展开/收起
        binding.includeDetails.layoutDeviceDetails.setOnTouchListener(object : View.OnTouchListener{
            // Only the Y at ACTION_DOWN and at ACTION_UP are compared. A drag down collapses the
            // extra rows, a drag up expands them, and equal Y does nothing. It always returns true
            // because a view that refuses ACTION_DOWN gets no ACTION_UP.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        upY = event.y
                        if (upY > downY) { //下滑
                            binding.includeDetails.layoutMore.visibility = View.GONE
                            binding.includeDetails.layoutMore1.visibility = View.GONE
                            binding.includeDetails.layoutMore2.visibility = View.GONE
                            binding.includeDetails.layoutMore3.visibility = View.GONE
                            binding.includeDetails.ivHideMore.visibility = View.GONE
                        } else if (upY < downY) { //上滑
                            // Both the text "null" and empty text count as missing, the same two
                            // markers upSelectDeviceInfo uses, so the oil row only reappears when
                            // it holds a value.
                            val oil = binding.includeDetails.tvOilQuantityVolume.getText().toString()
                            if (oil.trim() != "null") {
                                if (oil.trim() != "") {
                                    binding.includeDetails.tvOilQuantity.setVisibility(View.VISIBLE)
                                    binding.includeDetails.tvOilQuantityVolume.setVisibility(View.VISIBLE)
                                } else {
                                    binding.includeDetails.tvOilQuantity.setVisibility(View.GONE)
                                    binding.includeDetails.tvOilQuantityVolume.setVisibility(View.GONE)
                                }
                            } else {
                                binding.includeDetails.tvOilQuantity.setVisibility(View.GONE)
                                binding.includeDetails.tvOilQuantityVolume.setVisibility(View.GONE)
                            }
                            val water = binding.includeDetails.tvWaterVolume.getText().toString()
                            if (water.trim() != "null") {
                                if (water.trim() != "") {
                                    binding.includeDetails.tvWater.setVisibility(View.VISIBLE)
                                    binding.includeDetails.tvWaterVolume.setVisibility(View.VISIBLE)
                                } else {
                                    binding.includeDetails.tvWater.setVisibility(View.GONE)
                                    binding.includeDetails.tvWaterVolume.setVisibility(View.GONE)
                                }
                            } else {
                                binding.includeDetails.tvWater.setVisibility(View.GONE)
                                binding.includeDetails.tvWaterVolume.setVisibility(View.GONE)
                            }
                            binding.includeDetails.layoutMore.visibility = if (water.trim() == "null") {
                                if (water.trim() == "") {
                                    if (oil.trim() == "null") {
                                        if (oil.trim() == "") View.GONE else View.VISIBLE
                                    } else View.VISIBLE
                                } else View.VISIBLE
                            } else View.VISIBLE
                            // An upward swipe always shows rows one and two. Rows three and four
                            // depend on the alarm and cabin-temperature text below.
                            binding.includeDetails.layoutMore1.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore2.visibility = View.VISIBLE

                            //第三条
                            val alarm = binding.includeDetails.tvAlarm.getText().toString().trim()
                            // Row three is shown only when the alarm text is neither "null" nor
                            // empty, the same rule upSelectDeviceInfo applies.
                            binding.includeDetails.layoutMore3.setVisibility(
                                if (alarm != "null" && alarm != "") View.VISIBLE else View.GONE)

                            // Row four follows the cabin temperature text with the same
                            // "null"/empty rule.
                            val cabin = binding.includeDetails.tvCabinTemperatureVolume.getText().toString().trim()
                            binding.includeDetails.layoutMore4.setVisibility(
                                if (cabin != "null" && cabin != "") View.VISIBLE else View.GONE)

                            binding.includeDetails.ivHideMore.visibility = View.VISIBLE
                        }
                    }
                }
                return true
            }

        })
        // Closes the drawer first, then selects by index. This is valid because the adapter was
        // given deviceItems, so a drawer position equals a deviceItems index.
        carListAdapter?.setOnItemClickListener { adapter, view, position ->
            binding.layoutDrawer.closeDrawer(binding.layoutCarList)
            selectDevicePosition = position
            deviceItem = deviceItems[selectDevicePosition]
            selectCar()
        }
        // deviceItem is read before setText, because setText runs afterTextChanged, which clears
        // or replaces searchList. Setting the text also reopens the popup, since hidePop has just
        // nulled it. The chosen vehicle is then saved to the search history.
        searchListAdapter?.setOnItemClickListener { adapter, view, position ->
            hidePop()
            if (position < searchList.size){
                deviceItem = searchList[position]
                binding.etSearch.setText(deviceItem?.licenseNum)
                selectCar()
                //保存历史记录
                SpUtils.setSearchHistoryData(deviceItem)
                binding.ivClear.visibility = View.VISIBLE
            }

        }

        // Every clickable control uses this fragment as its listener, and onClick(View) dispatches
        // on the view id.
        binding.etSearch.addTextChangedListener(this)
        binding.includeDetails.ivMapClose.setOnClickListener(this)
        binding.layoutRunning.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivReduce.setOnClickListener(this)
        binding.ivTraffic.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.tvRefreshTime.setOnClickListener(this)
        binding.ivPolymerization.setOnClickListener(this)
        binding.ivLast.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivLayer.setOnClickListener(this)
        binding.ivCarGroup.setOnClickListener(this)
        binding.ivCarList.setOnClickListener(this)
        binding.layoutDrawer.addDrawerListener(this)
        binding.etSearch.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivTabCarList.setOnClickListener(this)
        binding.ivAlarm.setOnClickListener(this)
        // Polling starts as soon as the view is built. onHiddenChanged later cancels the timer on
        // hide and restarts it on show.
        openTimer()
        // Reading the property runs its getter, which starts the AndPermission runtime request for
        // coarse and fine location.
        permission
    }

    /**
     * A Unit-typed property whose getter has a side effect. Every read starts a new permission
     * request.
     */
    private val permission: Unit
        get() {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted { }
                    .onDenied { }
                    .start()
        }

    /**
     * 切换选定车辆
     */
    private fun selectCar() {

        // Asks for fresh GPS for the chosen vehicle alone. The answer arrives in upVehicleGpsInfo,
        // which updates that vehicle's position, refreshes the panel and rebuilds the map.
        if (DeviceGaudMapFragment.deviceItem != null) {
            val id = ArrayList<Long>()
            id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId.toLong())
            presenter.getVehicleGpsInfo(id)
        }

        upSelectDeviceInfo()

        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE

        binding.ivLast.visibility = View.VISIBLE

        binding.ivNext.visibility = View.VISIBLE

        if (marker != null) {
            marker!!.hideInfoWindow()
        }
        if (marker != null) {
            marker!!.showInfoWindow()
        }


        if (mClusterOverlay != null) {
            mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem?.licenseNum)
        }
        // LatLng(0.0, 0.0) marks "no position". The camera moves only when the latitude is
        // nonzero, so choosing a vehicle without a fix leaves the view where it is.
        var latLng = LatLng(0.0, 0.0)
        if (DeviceGaudMapFragment.deviceItem != null) {
            if (DeviceGaudMapFragment.deviceItem!!.devicePosition != null) {
                if (gpsCorrecting) {
                    val doubles = MapFixUtil.transform(DeviceGaudMapFragment.deviceItem!!.devicePosition.latitude, DeviceGaudMapFragment.deviceItem!!.devicePosition.longitude)
                    latLng = LatLng(doubles[0], doubles[1])
                } else {
                    latLng = LatLng(DeviceGaudMapFragment.deviceItem!!.devicePosition.latitude, DeviceGaudMapFragment.deviceItem!!.devicePosition.longitude)
                }
            }
        }
        if (latLng.latitude != 0.0) {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
        }

        if (mClusterOverlay != null) {
            mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem!!.licenseNum)
        }

        // In marker mode, the first marker whose title equals the plate number becomes `marker`
        // and opens its info window. In cluster mode the whole overlay is rebuilt after
        // setShowMarkerTitle has been set.
        if (!isPolymerization) {
            for (marker in markerList) {
                if (marker.title.equals(DeviceGaudMapFragment.deviceItem!!.licenseNum)) {
                    this.marker = marker
                    this.marker!!.showInfoWindow()
                    break
                }
            }
        } else {
            upDataGpsInfo()
        }
    }

    /**
     * 开启更新信息定时器
     */
    private fun openTimer() {
        // Each one-second tick decrements `time` and shows it. On the tick that reaches zero, it
        // polls and resets to selectTime in the same tick. With selectTime 5, the display reads 4,
        // 3, 2, 1, then 5 again, and the poll fires on the fifth tick.
        updateGPSTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (time > 0) {
                    --time
                    binding.tvRefreshTime.text = time.toString()
                }

                // The check runs right after the decrement, so the value 0 is never left showing
                // on screen.
                if (time == 0) {

                    // The selected vehicle gets its own GPS request, in addition to the bulk
                    // request for all ids below.
                    if (DeviceGaudMapFragment.deviceItem != null) {
                        val id = ArrayList<Long>()
                        id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId.toLong())
                        presenter.getVehicleGpsInfo(id)
                    }

                    if (ids.size > 0) {
                        presenter.getVehicleGpsInfo(ids)
                        presenter.getVehicleStatusInfo(ids)
                    }

                    time = selectTime
                    binding.tvRefreshTime.text = time.toString()
                }
            }

            override fun onFinish() {}
        }
        if (updateGPSTimer != null) {
            updateGPSTimer!!.start()
        }
    }


    /**
     * The cluster radius is converted from 30 dp to pixels here. This fragment is both renderer
     * and click listener, so the overlay calls back getDrawAble and onClick(Marker, List).
     */
    private fun init() {
        aMap?.setOnMapLoadedListener(this)

        mClusterOverlay = ClusterOverlay(aMap, regionItems,
                dp2px(HT.get().application, clusterRadius.toFloat()),
                activity as Activity?)
        mClusterOverlay?.setClusterRenderer(this)
        mClusterOverlay?.setOnClusterClickListener(this)
    }



    /**
     * marker被点击
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        // Finds the clicked marker by the markerId stored on each vehicle when its marker was
        // added, and counts the index so previous/next continue from it. Returning false leaves
        // the event unconsumed, so the map's own marker handling still runs.
        var index = 0

        for (deviceItem in deviceItems) {
            if (marker?.id == deviceItem.markerId) {
                DeviceGaudMapFragment.deviceItem = deviceItem
                selectDevicePosition = index

                if (DeviceGaudMapFragment.deviceItem != null) {
                    val id = ArrayList<Long>()
                    id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId.toLong())
                    presenter.getVehicleGpsInfo(id)
                }
                upSelectDeviceInfo()
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE

                binding.ivLast.visibility = View.VISIBLE

                binding.ivNext.visibility = View.VISIBLE

                // The previous marker's info window is closed first, so only the newly clicked
                // marker shows one.
                if (this.marker != null) {
                    this.marker!!.hideInfoWindow()
                }
                if (marker != null) {
                    marker.showInfoWindow()
                }
                this.marker = marker

                if (mClusterOverlay != null) {
                    mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem?.licenseNum)
                }
                break
            }
            index++
        }
        return false
    }


    /**
     * 点击未分散的聚合点
     */
    override fun onClick(marker: Marker, clusterItems: List<ClusterItem>) {
        // Zooms to the bounding box of the cluster's items with 3 px padding. Only a one-item
        // cluster also selects its vehicle and opens the details panel; larger clusters just zoom
        // in.
        val builder = LatLngBounds.Builder()
        for (clusterItem in clusterItems) {
            builder.include(clusterItem.position)
        }
        val latLngBounds = builder.build()
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(
                latLngBounds, 3))

        if (clusterItems.size == 1) {

            binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE

            binding.ivLast.visibility = View.VISIBLE

            binding.ivNext.visibility = View.VISIBLE

            DeviceGaudMapFragment.deviceItem = clusterItems[0].vehiclesBean

            if (DeviceGaudMapFragment.deviceItem != null) {
                val id = ArrayList<Long>()
                id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId.toLong())
                presenter.getVehicleGpsInfo(id)
            }
            upSelectDeviceInfo()
            if (this.marker != null) {
                this.marker!!.hideInfoWindow()
            }
            marker.showInfoWindow()
            this.marker = marker

            if (mClusterOverlay != null) {
                mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem?.licenseNum)
            }
        }
    }


    /**
     * Picks an icon by cluster size. 1 gives the car icon, 2 to 4 a circle with alpha 159, 5 to 9
     * alpha 199, and 10 or more alpha 235, so bigger clusters look more opaque. Sizes of 0 or less
     * fall in the "< 5" bucket. The radius is 80 dp; at density 2.0 that is 160 px, so a 320 by
     * 320 bitmap.
     */
    override fun getDrawAble(clusterNum: Int): Drawable? {
        val radius = dp2px(HT.get().application.applicationContext, 80f)
        if (clusterNum == 1) {
            var drawAble = mBackDrawAbles[1]
            if (drawAble == null) {
                var applicationContext: Context = HT.get().application.applicationContext
                drawAble = ContextCompat.getDrawable(applicationContext, R.drawable.icon_equip_map_car_n)
                mBackDrawAbles[1] = drawAble!!
            }
            return drawAble
        } else if (clusterNum < 5) {
            var bitmapDrawable = mBackDrawAbles[2]
            if (bitmapDrawable == null) {
                bitmapDrawable = BitmapDrawable(null, drawCircle(radius, Color.argb(159, 210, 154, 6)))
                mBackDrawAbles[2] = bitmapDrawable
            }
            return bitmapDrawable
        } else if (clusterNum < 10) {
            var bitmapDrawable = mBackDrawAbles[3]
            if (bitmapDrawable == null) {
                bitmapDrawable = BitmapDrawable(null, drawCircle(radius, Color.argb(199, 217, 114, 0)))
                mBackDrawAbles[3] = bitmapDrawable
            }
            return bitmapDrawable
        } else {
            var bitmapDrawable = mBackDrawAbles[4]
            if (bitmapDrawable == null) {
                bitmapDrawable = BitmapDrawable(null, drawCircle(radius, Color.argb(235, 215, 66, 2)))
                mBackDrawAbles[4] = bitmapDrawable
            }
            return bitmapDrawable
        }
    }


    /**
     * A square bitmap of side 2 * radius with a full 360-degree arc drawn with useCenter = true
     * gives a filled disk that touches all four edges.
     */
    private fun drawCircle(radius: Int, color: Int): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect = RectF(0f, 0f, (radius * 2).toFloat(), (radius * 2).toFloat())
        paint.color = color
        canvas.drawArc(rect, 0f, 360f, true, paint)
        return bitmap
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. 30 dp at density 2.625 is 78.75,
     * plus 0.5 is 79.25, giving 79.
     */
    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    /**
     * Clears the map, the overlay and all three lists, then walks every motorcade. Every vehicle
     * goes into deviceItems and ids, but only vehicles with a nonzero latitude and longitude are
     * drawn. Nested motorcades are handled by addVehicleListBean, so a group's vehicles come
     * before those of its subgroups.
     */
    fun showDevice() {
        aMap?.clear()
        mClusterOverlay?.removeCluster()
        deviceItems.clear()
        ids.clear()
        markerList.clear()
        for (bean in MainActivity.vehicleListBean.motorcades) {
            for (user in bean.vehicles) {
                if (user.devicePosition != null && user.devicePosition!!.latitude != 0.0 && user.devicePosition!!.longitude != 0.0) {
                    // With correction on, the raw position goes through MapFixUtil.transform, and
                    // its first and second results become latitude and longitude.
                    val lng = if (gpsCorrecting) {
                        val transform = MapFixUtil.transform(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                        LatLng(transform[0], transform[1])
                    } else {
                        LatLng(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                    }
                    if (isPolymerization) {
                        val regionItem = RegionItem(lng, "", user)
                        mClusterOverlay?.addClusterItem(regionItem)
                    } else {
                        val bitmap = CarIconConversion.getIconBitmap(true, user)
                        if (bitmap != null) {
                            val addMarker = aMap?.addMarker(MarkerOptions()
                                    .position(lng)
                                    .title(user.licenseNum)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .rotateAngle(user.devicePosition!!.direction.toFloat()))
                            // The new marker's id is stored on the vehicle so onMarkerClick can
                            // map a tapped marker back to its vehicle.
                            user.markerId = addMarker?.id
                            if (addMarker != null) {
                                markerList.add(addMarker)
                            }
                        }
                        // If the details panel is open on this vehicle, the selection is pointed
                        // at the new object and its GPS is requested again, so the panel shows
                        // this object's data.
                        mainActivity?.runOnUiThread {
                            if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == user.vehicleId) {
                                marker = marker
                                deviceItem = user
                                deviceItem?.let {
                                    presenter.getVehicleGpsInfo(mutableListOf(it.vehicleId.toLong()))
                                }
                                upSelectDeviceInfo()
                            }
                        }
                    }
                }
                deviceItems.add(user)
                ids.add(user.vehicleId.toLong())
            }
            if (bean.motorcades.size > 0) {
                addVehicleListBean(bean.motorcades)
            }
        }
        // A one-pixel scroll issues a camera change once all items have been added.
        aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        // Polls GPS and status for all vehicles right away, instead of waiting for the first
        // countdown to reach zero.
        if (ids.isNotEmpty()) {
            presenter.getVehicleGpsInfo(ids)
            presenter.getVehicleStatusInfo(ids)
        }
    }

    /**
     * 添加子车辆
     */
    private fun addVehicleListBean(motorcades: List<VehicleListBean.MotorcadesBean>) {
        for (bean in motorcades) {
            for (user in bean.vehicles) {
                if (user.devicePosition != null && user.devicePosition!!.latitude != 0.0 && user.devicePosition!!.longitude != 0.0) {
                    val lng = if (gpsCorrecting) {
                        val transform = MapFixUtil.transform(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                        LatLng(transform[0], transform[1])
                    } else {
                        LatLng(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                    }
                    if (isPolymerization) {
                        val regionItem = RegionItem(lng, "", user)
                        mClusterOverlay?.addClusterItem(regionItem)
                    } else {
                        val bitmap = CarIconConversion.getIconBitmap(true, user)
                        if (bitmap != null) {
                            val addMarker = aMap?.addMarker(MarkerOptions()
                                    .position(lng)
                                    .title(user.licenseNum)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .rotateAngle(user.devicePosition!!.direction.toFloat()))
                            user.markerId = addMarker?.id
                            if (addMarker!= null) {
                                markerList.add(addMarker)
                            }
                        }
                        mainActivity?.runOnUiThread {
                            if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == user.vehicleId) {
                                marker = marker
                                deviceItem = user
                                deviceItem?.let {
                                    presenter.getVehicleGpsInfo(mutableListOf(it.vehicleId.toLong()))
                                }
                                upSelectDeviceInfo()
                            }
                        }
                    }
                }
                deviceItems.add(user)
                ids.add(user.vehicleId.toLong())
            }
            if (bean.motorcades.size > 0) {
                addVehicleListBean(bean.motorcades)
            }
        }
    }


    /**
     * 更新设备的GPS信息
     */
    private fun upDataGpsInfo() {
        aMap?.clear()
        mClusterOverlay?.let {
            if (mClusterOverlay != null) {
                it.removeCluster()
            }
        }
        ids.clear()
        markerList.clear()
        // The index keeps selectDevicePosition in step with the open vehicle, so previous/next
        // continue from it after a refresh.
        deviceItems.forEachIndexed { index, user ->
            mainActivity?.runOnUiThread {
                if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == user.vehicleId) {
                    deviceItem = user
                    selectDevicePosition = index
                    upSelectDeviceInfo()
                }
            }
            if (user.devicePosition != null && user.devicePosition!!.latitude != 0.0) {
                val lng = if (gpsCorrecting) {
                    val transform = MapFixUtil.transform(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                    LatLng(transform[0], transform[1])
                } else {
                    LatLng(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                }
                if (isPolymerization) {
                    val regionItem = RegionItem(lng, "", user)
                    mClusterOverlay?.addClusterItem(regionItem)
                } else {
                    val bitmap = CarIconConversion.getIconBitmap(true, user)
                    if (bitmap != null) {
                        val addMarker = aMap?.addMarker(MarkerOptions()
                                .position(lng)
                                .title(user.licenseNum)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .rotateAngle(user.devicePosition!!.direction.toFloat()))
                        user.markerId = addMarker?.id
                        if (addMarker != null) {
                            markerList.add(addMarker)
                            // clear() removed the old markers, so the open vehicle's info window
                            // is reopened on its new marker.
                            if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == user.vehicleId) {
                                addMarker?.showInfoWindow()
                            }
                        }
                    }
                }
            }
            ids.add(user.vehicleId.toLong())
        }
        aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        //添加定位图标
        if (myLocation != null) {
            myMarker = aMap?.addMarker(MarkerOptions().position(LatLng(myLocation!!.latitude, myLocation!!.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location))))
        }
        // Gives the drawer list the same deviceItems list so its positions stay aligned with
        // selectDevicePosition.
        activity?.runOnUiThread {
            carListAdapter?.setNewData(deviceItems)
        }
    }


    /**
     * Sets up location updates every 2000 ms, with the SDK's own location dot hidden because the
     * fragment draws myMarker itself. It applies the stored layer and traffic flags, sets
     * language, gesture and click listeners, and finishes by creating the cluster overlay.
     */
    private fun initMap() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(1)
        myLocationStyle.showMyLocation(false)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.isMyLocationEnabled = true
//        选择的地图图层
        aMap?.mapType = selectLayer
//        是否开启路况
        aMap?.isTrafficEnabled = isTraffic
        // `it` is the new Location; the inner lambda names its map `map` so that `it` still refers
        // to the fix. The camera moves at zoom 15 only while myLocation is still null. Later fixes
        // just move myMarker.
        aMap?.setOnMyLocationChangeListener {

            //移动到自己的位置
            if (myLocation == null) {
                aMap?.let { map ->
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.latitude,
                                it.longitude
                            ), 15f
                        )
                    )
                }
            }
            myLocation = it
//            画一个是自己的位置
            if (myMarker == null) {
                myMarker = aMap?.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    ).icon(
                        BitmapDescriptorFactory
                            .fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.ic_my_location
                                )
                            )
                    )
                )
            } else {
                myMarker?.position = LatLng(it.latitude, it.longitude)
            }
        }

//        地图语言设置
        if (SpUtils.get("isEnglish", false))
            // The language follows the "isEnglish" preference, defaulting to Chinese when it is
            // unset.
            aMap?.setMapLanguage(AMap.ENGLISH)
        else
            aMap?.setMapLanguage(AMap.CHINESE)
        //旋转
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        // 监听
        aMap?.setOnMarkerClickListener(this)
        // A tap on empty map closes the search popup and toggles the control buttons.
        // tvRefreshTime stands in for all of them: if it is VISIBLE, all become INVISIBLE (keeping
        // their layout space), otherwise all become VISIBLE.
        aMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng?) {
                pop?.dismiss()
                pop = null
                setMapBtnVisibility(if (binding.tvRefreshTime.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE)
            }
        })
        init()
    }

    /**
     * The previous/next arrows and the search views are not in this set, so map taps never hide
     * them.
     */
    private fun setMapBtnVisibility(isVisible: Int = View.VISIBLE) {
        binding.tvRefreshTime.visibility = isVisible;
        binding.ivTraffic.visibility = isVisible;
        binding.ivLayer.visibility = isVisible;
        binding.ivZoom.visibility = isVisible;
        binding.ivReduce.visibility = isVisible;
        binding.layoutRunning.visibility = isVisible;
        binding.ivCarList.visibility = isVisible;
        binding.ivPolymerization.visibility = isVisible;
        binding.ivLocation.visibility = isVisible;
        binding.ivAlarm.visibility = isVisible;
    }

    /**
     * Hiding stops the timer and showing restarts it. `time` is not reset, so the countdown
     * resumes from its current value. GPS correction is re-read so a changed setting applies on
     * return.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hidePop()
        if (hidden)
            updateGPSTimer?.cancel()
        else {
            gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
            updateGPSTimer?.start();
        }
    }

    /**
     * The MapView needs the fragment's onResume, onPause, onSaveInstanceState and onDestroy
     * forwarded to it, and these overrides do that.
     */
    override fun onResume() {
        super.onResume()
        binding.mapGaud.onResume()
    }


    override fun onPause() {
        super.onPause()
        binding.mapGaud.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapGaud.onSaveInstanceState(outState)
    }

    /**
     * The map is destroyed and aMap nulled before the superclass call, and the timer is cancelled
     * so no further tick updates the detached views.
     */
    override fun onDestroyView() {
        ButterKnife.unbind(this)
        binding.mapGaud.onDestroy()
        aMap = null
        updateGPSTimer?.cancel()
        super.onDestroyView()
    }


    /**
     * Offers poll intervals of 5, 10, 20, 30 and 40 seconds. Each choice sets both `time` and
     * selectTime, so the running countdown restarts from the new value at once instead of
     * finishing the old one. The sheet sits at the bottom, as wide as the screen minus 25 dp.
     */
    private fun showRefreshIntervalDialog() {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(getActivity(), R.layout.dialog_refresh_time, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)

        val tvTime1 = view.findViewById<TextView>(R.id.tv_time_1)
        val tvTime2 = view.findViewById<TextView>(R.id.tv_time_2)
        val tvTime3 = view.findViewById<TextView>(R.id.tv_time_3)
        val tvTime4 = view.findViewById<TextView>(R.id.tv_time_4)
        val tvTime5 = view.findViewById<TextView>(R.id.tv_time_5)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        tvTime1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 5;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })

        tvTime2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 10;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })

        tvTime3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 20;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()

                dialog.dismiss()
            }
        })
        tvTime4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 30;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })

        tvTime5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 40;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        val dialogWindow = dialog.window
        var lp = dialogWindow?.attributes

        if (lp != null) {
            lp.width =
                (ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(
                    getActivity(),
                    25f
                )).toInt()            // 宽度
        }
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT                   // 高度
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp
        dialog.show()

    }

    /**
     * Dismisses the dialog once and then drops the reference, so a second click does nothing and
     * the listener does not keep the dialog alive.
     */
    private  inner class LayerDialogCloseListener(private var dialog: Dialog?) : View.OnClickListener {
        override fun onClick(v: View) {
            if (dialog != null) {
                dialog!!.dismiss()
                dialog = null
            }
        }
    }

    /**
     * Shows the layer sheet. Values 1, 2 and 3 are AMap's normal, satellite and night map types,
     * matching the day, satellite and night tiles. Each tile click highlights itself, greys out
     * the other two, stores selectLayer and applies it at once. Because selectLayer outlives the
     * dialog, reopening the sheet highlights the current choice.
     */
    private fun showLayerDialog() {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val inflate = View.inflate(activity, R.layout.dialog_layer, null)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true)
        val mapDaytime = inflate.findViewById<ImageView>(R.id.iv_map_daytime)
        val mapNight = inflate.findViewById<ImageView>(R.id.iv_map_night)
        val mapSatellite = inflate.findViewById<ImageView>(R.id.iv_map_satellite)
        val daytimeTitle = inflate.findViewById<TextView>(R.id.tv_map_daytime)
        val nightTitle = inflate.findViewById<TextView>(R.id.tv_map_night)
        val satelliteTitle = inflate.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)

        // The initial selectLayer of 1 highlights the daytime tile.
        when (selectLayer) {
            1 -> {
                mapDaytime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                daytimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                mapNight.background = null
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                mapSatellite.background = null
                satelliteTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
            2 -> {
                mapSatellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                satelliteTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                mapNight.background = null
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                mapDaytime.background = null
                daytimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
            3 -> {
                mapNight.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                mapDaytime.background = null
                daytimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                mapSatellite.background = null
                satelliteTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
        }

        mapDaytime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                daytimeTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                mapNight.background = null
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))

                mapSatellite.background = null
                satelliteTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                selectLayer = 1

                aMap?.mapType = selectLayer
                // The dialog stays open after a choice; the small camera scroll issues a camera
                // change on the newly typed map.
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }

        })

        mapNight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                nightTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                mapDaytime.background = null
                daytimeTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )


                mapSatellite.background = null
                satelliteTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                selectLayer = 3

                aMap?.mapType = selectLayer
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })

        mapSatellite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                satelliteTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                mapNight.background = null
                nightTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )


                mapDaytime.background = null
                daytimeTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                selectLayer = 2

                aMap?.mapType = selectLayer
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })

        ivClose.setOnClickListener(LayerDialogCloseListener(dialog))

        val window = dialog.window
        val wl = window?.attributes
        // The layer sheet spans the full screen width, while the interval dialog leaves a 25 dp
        // margin.
        wl?.width = ScreenUtils.getScreenWidth(activity)
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl?.gravity = Gravity.BOTTOM
        window?.attributes = wl
        dialog.show()
    }

    /**
     * Used by the previous/next buttons after they change selectDevicePosition. It selects that
     * vehicle, requests its GPS, refreshes the panel and moves the camera at zoom 19. It then
     * opens the matching marker or rebuilds the clusters, as selectCar does.
     */
    fun  switchDevice() {
        if (selectDevicePosition >= deviceItems.size) return
        val data = deviceItems[selectDevicePosition]
        deviceItem = data
        if (deviceItem == null) return
        if (deviceItem != null) {
            val list: MutableList<Long> = ArrayList()
            list.add(deviceItem!!.vehicleId.toLong())
            presenter.getVehicleGpsInfo(list)
        }
        upSelectDeviceInfo()

        var gps = LatLng(0.0, 0.0)
        if (deviceItem != null && deviceItem?.devicePosition != null) {
            if (gpsCorrecting) {
                val doubles =
                    MapFixUtil.transform(
                        deviceItem!!.devicePosition.latitude,
                        deviceItem!!.devicePosition.longitude
                    )
                gps = LatLng(doubles[0], doubles[1])
            } else {
                gps = LatLng(
                    deviceItem!!.devicePosition.latitude,
                    deviceItem!!.devicePosition.longitude
                )
            }
        }
        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 19F))

        mClusterOverlay?.setShowMarkerTitle(deviceItem!!.licenseNum)
        // In the non-clustered path only the first marker whose title equals the plate number is
        // kept and given an info window.
        if (!isPolymerization) {
            for (marker in markerList!!) {
                if (marker.title == deviceItem!!.licenseNum) {
                    this.marker = marker
                    marker.showInfoWindow()
                    break
                }
            }
        } else {
            upDataGpsInfo()
        }
    }

    /**
     * Inflates a fresh popup each time it opens and rebinds the adapter. The stored history is
     * reversed so the newest entry comes first. The popup is as wide as the search bar, 250 dp
     * tall and sits 30 px below it. It is not focusable, so keystrokes keep going to etSearch.
     */
    private fun showSearchPopWindow() {
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.pop_search_vehicle, null)
        popLayoutSearchHistory = contentView.findViewById(R.id.layout_search_history)
        popDeleteSearchHistory = contentView.findViewById(R.id.iv_search_history_delete)
        popRvSearchList = contentView.findViewById(R.id.rv_search_list)
        if (popRvSearchList != null) {
            popRvSearchList?.adapter = searchListAdapter
        }
        searchList = SpUtils.getSearchHistoryData().toMutableList()
        searchList!!.reverse()
        searchListAdapter?.setNewData(searchList)
        // Deletes the stored history and empties the list that is currently shown.
        popDeleteSearchHistory?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                SpUtils.removeSearchHistoryData()
                searchList!!.clear()
                searchListAdapter?.setNewData(searchList)
            }
        })
        pop = PopupWindow(
            contentView,
            binding.layoutSearch.width,
            DensityUtils.dip2px(activity, 250f)
        )

        if (pop != null) {
            pop?.setBackgroundDrawable(BitmapDrawable())
            pop?.isOutsideTouchable = false
            pop?.isOutsideTouchable = false
            pop?.isFocusable = false
            pop?.showAsDropDown(binding.layoutSearch, 0, 30)
        }
    }

    /**
     * Always leaves pop as null, which is how afterTextChanged and the map click tell whether a
     * popup exists.
     */
    fun hidePop() {
        if (pop != null) pop?.dismiss()
        pop = null
    }

    /**
     * Runs on an EventBus background thread. Closing the panel is posted to the UI thread, so it
     * can run after the rebuild below. The new list replaces deviceItems, and the rebuild also
     * repopulates ids before the status request uses it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: UpDataCarListEvent) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                deviceItem = null
                onClick(binding.includeDetails.ivMapClose)
            }
        })

        deviceItems = event.deviceItems.toMutableList()
        upDataGpsInfo()
        if (ids.size > 0) {
            presenter.getVehicleStatusInfo(ids)
        }
    }

    /**
     * hidePop runs before the dispatch, so any button press closes an open search popup; et_search
     * then opens a new one.
     */
    override fun onClick(v: View?) {
        hidePop()
        when (v?.id) {
            R.id.iv_tab_car_list -> mainActivity?.openFragment("showCarList")
            R.id.et_search -> showSearchPopWindow()
            R.id.iv_clear -> {
                binding.ivClear.visibility = View.GONE
                binding.etSearch.setText("")
            }

            R.id.iv_car_group -> {
                hidePop()
                // Opens the car group screen at most once per second. A second tap 600 ms after
                // the first is ignored and does not update downTime.
                if (System.currentTimeMillis() - downTime > 1000) {
                    openActivity(CarGroupActivity::class.java)
                    downTime = System.currentTimeMillis()
                }
            }

            R.id.iv_car_list -> {
                hidePop()
                binding.layoutDrawer.openDrawer(binding.layoutCarList)
            }

            R.id.layout_running -> {
                hidePop()
                if (binding.layoutMore?.visibility == View.VISIBLE) {
                    binding.layoutMore.visibility = View.GONE
                } else {
                    binding.layoutMore.visibility = View.VISIBLE
                }
            }

            R.id.iv_layer -> {
                hidePop()
                showLayerDialog()
            }

            // Steps back with wrap-around. With 5 vehicles, index 0 goes to 4.
            R.id.iv_last -> {
                hidePop()
                if (deviceItems.size > 0) {
                    if (selectDevicePosition > 0) {
                        selectDevicePosition--
                    } else {
                        selectDevicePosition = deviceItems.size - 1
                    }
                    switchDevice()
                }
            }

            // Steps forward with wrap-around. With 5 vehicles, index 4 goes back to 0.
            R.id.iv_next -> {
                hidePop()
                if (deviceItems.size > 0) {
                    if (selectDevicePosition < deviceItems.size - 1) {
                        selectDevicePosition++
                    } else {
                        selectDevicePosition = 0
                    }
                    switchDevice()
                }
            }

            R.id.tv_refresh_time -> {
                hidePop()
                showRefreshIntervalDialog()
            }

            // Switches between clusters and plain markers. In marker mode the overlay's renderer
            // and click listener are removed and the map's marker listener is set again. The map
            // is then rebuilt in the new mode.
            R.id.iv_polymerization -> {
                hidePop()
                isPolymerization = !isPolymerization
                if (isPolymerization) {
                    mClusterOverlay?.setClusterRenderer(this)
                    mClusterOverlay?.setOnClusterClickListener(this)
                    binding.ivPolymerization.setImageResource(R.drawable.ic_polymerization)
                } else {
                    mClusterOverlay?.setClusterRenderer(null)
                    mClusterOverlay?.setOnClusterClickListener(null)
                    aMap?.setOnMarkerClickListener(this)
                    binding.ivPolymerization.setImageResource(R.drawable.ic_polymerization_n)
                }
                upDataGpsInfo()
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1F, 1F))
            }

            R.id.iv_location -> {
                hidePop()
                if (myLocation != null) {
                    // Pans to the last fix without changing zoom. Before the first fix it does
                    // nothing.
                    val latLng = LatLng(myLocation?.latitude!!, myLocation?.longitude!!)
                    aMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            }

            R.id.iv_traffic -> {
                hidePop()
                isTraffic = !isTraffic
                aMap?.isTrafficEnabled = isTraffic
                if (isTraffic) {
                    binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic)
                } else {
                    binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic_n)
                }
            }

            R.id.iv_zoom -> {
                hidePop()
                aMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }

            R.id.iv_reduce -> {
                hidePop()
                aMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }

            // Hides the panel and the arrows but keeps deviceItem. The panel's visibility is what
            // other methods check before refreshing the selected vehicle.
            R.id.iv_map_close -> {
                hidePop()
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.GONE
                binding.ivLast.visibility = View.GONE
                binding.ivNext.visibility = View.GONE
            }

            R.id.iv_alarm -> openActivity(RealTimeAlarmActivity::class.java)
        }
    }

    /**
     * For each vehicle, copies in every position whose vehicleId matches, so with duplicate ids
     * the last match wins. If the open vehicle changed, its panel is refreshed on the UI thread.
     * The whole map is then rebuilt. A null list changes nothing.
     */
    override fun upVehicleGpsInfo(vehicleGpsInfoBeanList: MutableList<DevicePositionBean>?) {
        if (vehicleGpsInfoBeanList == null) return
        for (item in deviceItems) {
            for (itemPosition in vehicleGpsInfoBeanList) {
                if (item.vehicleId == itemPosition.vehicleId) {
                    item.devicePosition = itemPosition
                    if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == itemPosition.vehicleId) {
                        deviceItem = item
                        mainActivity?.runOnUiThread { upSelectDeviceInfo() }
                    }
                }
            }
        }
        upDataGpsInfo()
    }


    /**
     * Returns without touching the address when there is no position. A zero latitude shows the
     * "GPS not working" text. Otherwise a new GeocodeSearch sends an async reverse lookup, and its
     * callback writes the formatted address into the panel.
     */
    private fun getAddress() {
        val devicePosition = deviceItem?.devicePosition ?: return
        if (devicePosition.latitude == 0.0) {
            binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
            return
        }
        geocodeSearch = GeocodeSearch(activity)
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                binding.includeDetails.tvMapAddress.text = regeocodeResult.regeocodeAddress.formatAddress
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
        })
        // Re-reading the flag here also updates the field used by the other placement methods.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        val latLng: LatLng
        //默认纠偏
        latLng = if (gpsCorrecting) {
            val bundles = MapFixUtil.transform(devicePosition.latitude, devicePosition.longitude)
            LatLng(bundles[0], bundles[1])
        } else {
            LatLng(devicePosition.latitude, devicePosition.longitude)
        }
        val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP)// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch?.getFromLocationAsyn(query)
    }

    /**
     * Fills the details panel from deviceItem. A null position blanks the fields and shows the
     * "GPS not working" address. Otherwise it fills the fields, hides rows whose text is "null" or
     * empty, starts the address lookup, picks units from the speed setting, and animates the
     * camera to the vehicle at zoom 19. Because each poll comes back through here, the camera
     * follows the open vehicle.
     */
    fun upSelectDeviceInfo() {
        binding.includeDetails.tvMapVehicleLicense.text = deviceItem?.licenseNum
        if (deviceItem?.devicePosition == null) {
            binding.includeDetails.tvMapTime.text = ""
            binding.includeDetails.tvMileage.text = ""
            binding.includeDetails.tvTodayMileage.text = ""
            binding.includeDetails.tvStatus.text = ""
            binding.includeDetails.tvAlarm.text = ""
            binding.includeDetails.layoutMore3.visibility = View.GONE
            binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
            binding.includeDetails.tvMapSpeed.text = ""

        } else {
            binding.includeDetails.tvMapTime.text =
                deviceItem?.devicePosition?.positioningTime?.let {
                    DateUtils.dateToStrLong(it.toLong())
                } ?: ""
            binding.includeDetails.tvStatus.text = deviceItem?.devicePosition?.vehicleStatus ?: ""
            binding.includeDetails.tvAlarm.text = deviceItem?.devicePosition?.alarmStatus ?: ""
            binding.includeDetails.tvOilQuantityVolume.text =
                deviceItem?.devicePosition?.oilvolume?.let {
                    // The litre unit is appended only when a value exists; a null gives empty
                    // text, so the oil row is hidden below.
                    it + getString(R.string.str_l)
                } ?: ""
            binding.includeDetails.tvCabinTemperatureVolume.text =
                deviceItem?.devicePosition?.temperature ?: ""
            binding.includeDetails.tvWaterVolume.text =
                deviceItem?.devicePosition?.waterQuantity?.let {
                    it + getString(R.string.str_l)
                } ?: ""

            if (binding.includeDetails.tvOilQuantityVolume.text.toString()
                    .trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.tvOilQuantity.visibility = View.GONE
                binding.includeDetails.tvOilQuantityVolume.visibility = View.GONE
            } else {
                binding.includeDetails.tvOilQuantity.visibility = View.VISIBLE
                binding.includeDetails.tvOilQuantityVolume.visibility = View.VISIBLE
            }

            if (binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.tvWater.visibility = View.GONE
                binding.includeDetails.tvWaterVolume.visibility = View.GONE
            } else {
                binding.includeDetails.tvWater.visibility = View.VISIBLE
                binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
            }

            // Hide the section only when both water and oil values are missing
            if ((binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" ||
                binding.includeDetails.tvWaterVolume.text.toString().trim() == "") &&
                (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" ||
                binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "")
            ) {
                binding.includeDetails.layoutMore.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore.visibility = View.VISIBLE
            }

            if (binding.includeDetails.tvAlarm.text.toString().trim() == "null" || binding.includeDetails.tvAlarm.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.layoutMore3.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore3.visibility = View.VISIBLE
            }
            if (binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                    .trim() == "null" || binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.layoutMore4.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore4.visibility = View.VISIBLE
            }

            getAddress()

            // s1 is the speed unit and s0 the distance unit. Kilometres apply unless the stored
            // setting differs from SPEED_UNIT_KM.
            var s1 = getString(R.string.str_speed_unit)
            var s0 = getString(R.string.str_km)
            speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
            if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                s1 = getString(R.string.str_speed_unit)
                s0 = getString(R.string.str_km)
            } else {
                s1 = getString(R.string.str_speed_unit3)
                s0 = getString(R.string.str_speed_mile)
            }
            binding.includeDetails.tvMileage.text =
                deviceItem?.devicePosition?.mileage?.let {
                    Utils.formatDouble(
                        it
                    )
                } + s0
            binding.includeDetails.tvTodayMileage.text =
                deviceItem?.devicePosition?.todayMileage?.let {
                    Utils.formatDouble(
                        it
                    )
                } + s0
            // In miles, speed is multiplied by App.scale before formatting. Mileage values are
            // formatted unscaled.
            binding.includeDetails.tvMapSpeed.text =
                deviceItem?.devicePosition?.speed?.times(if (speedUnit == SpUtils.SPEED_UNIT_KM) 1.0 else App.scale)?.let {
                    Utils.formatDouble(
                        it
                    )
                } + s1


            if (deviceItem?.devicePosition?.latitude != null && deviceItem?.devicePosition?.longitude != null) {
                val latLng = if (gpsCorrecting) {
                    val ds = MapFixUtil.transform(
                        deviceItem?.devicePosition?.latitude!!,
                        deviceItem?.devicePosition?.longitude!!
                    )
                    LatLng(ds[0], ds[1])
                } else {
                    LatLng(
                        deviceItem?.devicePosition?.latitude!!,
                        deviceItem?.devicePosition?.longitude!!
                    )
                }

                aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_device_gaud_map
    }

    /**
     * Non-null status info is handed to CarStatusInfoRunnable on the UI thread; null is ignored.
     */
    override fun carStatusInfo(info: CarStatusInfo?) {
        info?.let { activity?.runOnUiThread(CarStatusInfoRunnable(it, this)) }
    }


    override fun onProgress() {
    }

    /**
     * The toast is posted to the UI thread, so this can be called from any thread.
     */
    override fun showMessage(msg: String) {
        mainActivity?.runOnUiThread { toast(msg) }
    }

    override fun onComplete() {
    }

    override fun onMapLoaded() {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    /**
     * Rebinds deviceItems each time the drawer opens, so the list shows the latest replacement
     * made by onMessageEvent.
     */
    override fun onDrawerOpened(drawerView: View) {
        carListAdapter?.setNewData(deviceItems)
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("onTextChanged=$s")
    }

    /**
     * Opens the popup if it is not showing, then fills it. A non-empty query keeps vehicles whose
     * plate, device number or phone contains it, case-sensitively, so "A1" matches "XA123". Empty
     * text shows the history, newest first. Programmatic setText calls also arrive here.
     */
    override fun afterTextChanged(s: Editable?) {
        if (pop == null || (pop != null && !pop!!.isShowing)) {
            showSearchPopWindow()
        }
        if (pop != null && pop!!.isShowing) {
            val string = binding.etSearch.text.toString().trim()
            if (string.isNotEmpty()) {
                binding.ivClear.visibility = View.VISIBLE
                // The previous results are cleared in place before matching, so vehicles from an
                // earlier query never remain in the list.
                searchList.clear()
                deviceItems.forEach {
                    if (it.licenseNum.contains(string) || it.deviceNum.contains(string) || it.phone.contains(string)) {
                        searchList.add(it)
                    }
                }
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.GONE
            } else {
                binding.ivClear.visibility = View.GONE
                // Show the search history, newest first
                searchList = SpUtils.getSearchHistoryData().toMutableList()
                searchList.reverse()
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.VISIBLE
            }
            L.i("beforeTextChanged=${binding.etSearch.text.toString().trim()}")

        }
    }
}
