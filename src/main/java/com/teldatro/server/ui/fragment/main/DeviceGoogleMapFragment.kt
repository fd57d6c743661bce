/*
 * Shows the user's vehicles on a Google map, either as clustered items or as separate rotated icon
 * markers, with a bottom details panel for one selected vehicle. Vehicle data comes from
 * MainActivity.vehicleListBean and is flattened into deviceItems and ids, whose shared order all
 * index-based selection depends on. A one-second CountDownTimer asks DeviceMapPresenter for GPS
 * and status data every selectTime ticks, and the presenter callbacks merge the results and
 * rebuild every overlay through upDataGpsInfo. The selected vehicle lives in the companion
 * deviceItem and can be set from the car list, search results, marker or cluster-item clicks, or
 * the previous/next buttons, each path ending in upSelectDeviceInfo, which fills the panel,
 * reverse-geocodes the address and moves the camera. Work that needs the map waits for
 * getMapAsync, so initMap, and with it setUpClusterer, must run before showDevice adds items.
 */
package com.teldatro.server.ui.fragment.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.CarStatusInfo
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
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
import java.util.ArrayList

/**
 * Acts as its own listener for map markers, cluster items, text edits, clicks and the drawer, and
 * as the presenter's View, so every callback below reads and writes the same fragment fields on
 * the main thread, except the EventBus handler.
 */
class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {

    /**
     * deviceItem sits in the companion, so there is one selected vehicle per process rather than
     * per fragment instance, and it outlives this view.
     */
    companion object {
        @JvmField
        var deviceItem: VehiclesBean? = null
    }

    /**
     * Set in onCreateView; any code touching views before that throws because the property is
     * lateinit.
     */
    internal lateinit var binding: FragmentDeviceGoogleMapBinding
    /**
     * The presenter is created with this fragment as its View, so its results come back through
     * upVehicleGpsInfo, carStatusInfo and showMessage.
     */
    private val presenter = DeviceMapPresenter(this)
    /**
     * Vehicle ids of every entry in deviceItems, in the same order; the timer sends this whole
     * list for batch GPS and status refreshes.
     */
    private val ids: MutableList<Long> = mutableListOf()
    /**
     * Flat list of all vehicles in tree-walk order; selectDevicePosition, the car list adapter and
     * previous/next navigation all index into it.
     */
    var deviceItems: MutableList<VehiclesBean> = mutableListOf()

    /**
     * Holds the GoogleMap once getMapAsync delivers it; until then it is null and every aMap?.
     * call below does nothing.
     */
    internal var aMap: GoogleMap? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var mainActivity: MainActivity? = null
    private var pagerAdapter: PagerAdapter? = null
    private var carListAdapter: MapCarListAdapter? = null
    private var searchListAdapter: MapCarListAdapter? = null
    private var clusterManager: ClusterManager<MyItem>? = null
    private var myRenderer: MyRenderer? = null
    /**
     * Marker whose info window is shown for the selected vehicle when clustering is off; set by
     * marker clicks, selectCar and switchDevice.
     */
    private var marker: Marker? = null
    /**
     * Written only by onClusterItemClick.
     */
    private var itemCurrent: MyItem? = null
    /**
     * Drives the periodic refresh; created once in openTimer and cancelled or restarted by hide,
     * show and view teardown.
     */
    private var updateGPSTimer: CountDownTimer? = null
    private var gpsCorrecting = true     //是否经过高德纠偏
    /**
     * 86400 * 1000 = 86,400,000 ms, or 24 hours of one-second ticks before onFinish.
     */
    private val millisInFuture = 86400 * 1000.toLong() //倒计时的总时长
    private val countDownInterval: Long = 1000 //倒计时的时间间隔
    /**
     * Plain markers added while clustering is off; selectCar and switchDevice search it by title
     * to find the selected vehicle's marker.
     */
    private var markerList: MutableList<Marker> = mutableListOf()
    private var isTraffic = true        //'实时交通'
    /**
     * Seconds left before the next refresh, shown in tvRefreshTime; counted down by the timer and
     * reset to selectTime.
     */
    private var time = 30
    /**
     * Refresh interval chosen in the interval dialog; the timer copies it back into time after
     * each refresh.
     */
    private var selectTime = 30 //刷新时间
    /**
     * Index of the selected vehicle within deviceItems, kept in step by every selection path so
     * previous/next move from the right place.
     */
    private var selectDevicePosition = 0
    private var isPolymerization = true  //是否聚合处理
    /**
     * A GoogleMap map type: 1 normal, 2 satellite, 3 terrain; applied in initMap and changed by
     * the layer dialog.
     */
    var selectLayer = 1//地图图层
    private var fragmentTabOne: TabOneFragment? = null
    private var fragmentTabTwo: TabTwoFragment? = null
    private var fragments = mutableListOf<Fragment>()
    private var searchList: MutableList<VehiclesBean> = mutableListOf()
    private var pop: PopupWindow? = null
    var popLayoutSearchHistory: LinearLayout? = null
    var popDeleteSearchHistory: ImageView? = null
    var popRvSearchList: RecyclerView? = null
    private var speedUnit: String? = null
    /**
     * Latest position from the map's my-location layer; null until the first fix, which is what
     * lets initMap centre the camera just once.
     */
    private var myLocation: Location? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var myMarker: Marker? = null
    /**
     * Touch positions from the details panel, compared on ACTION_UP to tell a swipe down from a
     * swipe up.
     */
    private var upY = 0f
    private var downY = 0f
    /**
     * Time of the last car-group launch, used to ignore repeat taps within one second.
     */
    private var downTime: Long = 0

    /**
     * Unregisters the EventBus subscription made in onCreateView so the bus no longer delivers to
     * a destroyed fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Builds the view, subscribes to UpDataCarListEvent, loads the GPS correction setting, then
     * wires views and the details pager; the map itself arrives later via getMapAsync.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeviceGoogleMapBinding.inflate(inflater, container, false)
        // The cast is nullable, so outside MainActivity mainActivity is null and the runOnUiThread
        // blocks that use it are skipped.
        mainActivity = activity as MainActivity?
        EventBus.getDefault().register(this)
        // Read before initView so the first showDevice call already knows whether to run
        // coordinates through MapFixUtil.transform.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        // initView must come after binding is assigned because it attaches listeners to binding
        // views.
        initView()
        initPagerView()
        return binding.root
    }

    /**
     * Sets up the two-page details pager and the two indicator views that mark which page is
     * current.
     */
    private fun initPagerView() {
        fragmentTabOne = TabOneFragment()
        fragmentTabTwo = TabTwoFragment()
        fragments.clear()
        fragments.add(fragmentTabOne!!)
        fragments.add(fragmentTabTwo!!)
        // The pages come from two fresh tab fragments each time; fragments is cleared first so
        // repeated calls do not stack duplicates.
        pagerAdapter = PagerAdapter(parentFragmentManager, fragments)
        binding.includeDetails.viewPage.adapter = pagerAdapter

        binding.includeDetails.viewPage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                L.i("onPageScrolled=$position")
            }

            // Page 0 highlights view1 and dims view2; any other page does the reverse, which
            // covers both pages of this two-page pager.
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

        // Starts on the first page so the indicator set above matches what is shown.
        binding.includeDetails.viewPage.currentItem = 0
    }

    /**
     * Wires the map, lists, timer, touch handling and every button; map-dependent steps run in the
     * getMapAsync callback, which fires after this method returns.
     */
    private fun initView() {
        val mapView =
            childFragmentManager.findFragmentById(R.id.map_google) as SupportMapFragment?
        mapView?.getMapAsync { googleMap ->
            aMap = googleMap
            // Starts at zoom 10 so the map is not at world view before the device location or a
            // vehicle moves the camera.
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(10f))
            getLocation()
            initMap()
            // Order matters: initMap creates clusterManager, which showDevice needs for addItem,
            // and showDevice runs only when no list has been loaded yet, for example from an
            // earlier UpDataCarListEvent.
            if (deviceItems.size == 0) showDevice()
        }
        // carListAdapter backs the drawer list; searchListAdapter is attached to the search popup
        // each time the popup is built.
        carListAdapter = MapCarListAdapter()
        binding.rvCarList.adapter = carListAdapter
        searchListAdapter = MapCarListAdapter()
        // The timer starts before the map is ready; early refreshes only need the presenter, and
        // upDataGpsInfo copes with a null map.
        openTimer()
        // Swiping down collapses the detail panel; swiping up expands it, showing only filled-in fields.
        binding.includeDetails.layoutDeviceDetails.setOnTouchListener(object : View.OnTouchListener {
            // View y grows downwards, so upY > downY is a downward swipe; equal values, as in a
            // plain tap, change nothing.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        upY = event.y
                        if (upY > downY) {
                            binding.includeDetails.layoutMore.visibility = View.GONE
                            binding.includeDetails.layoutMore1.visibility = View.GONE
                            binding.includeDetails.layoutMore2.visibility = View.GONE
                            binding.includeDetails.layoutMore3.visibility = View.GONE
                            binding.includeDetails.ivHideMore.visibility = View.GONE
                        } else if (upY < downY) {
                            // A field counts as empty when its trimmed text is "" or the literal
                            // "null"; for example "null" in tvOilQuantityVolume hides both oil
                            // views.
                            if (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" ||
                                binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == ""
                            ) {
                                binding.includeDetails.tvOilQuantity.visibility = View.GONE
                                binding.includeDetails.tvOilQuantityVolume.visibility = View.GONE
                            } else {
                                binding.includeDetails.tvOilQuantity.visibility = View.VISIBLE
                                binding.includeDetails.tvOilQuantityVolume.visibility = View.VISIBLE
                            }
                            if (binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" ||
                                binding.includeDetails.tvWaterVolume.text.toString().trim() == ""
                            ) {
                                binding.includeDetails.tvWater.visibility = View.GONE
                                binding.includeDetails.tvWaterVolume.visibility = View.GONE
                            } else {
                                binding.includeDetails.tvWater.visibility = View.VISIBLE
                                binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
                            }
                            // layoutMore is hidden only when both water and oil are empty; one
                            // filled value keeps it visible.
                            binding.includeDetails.layoutMore.visibility =
                                if ((binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvWaterVolume.text.toString().trim() == "") &&
                                    (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "")
                                ) View.GONE else View.VISIBLE
                            // layoutMore1 and layoutMore2 are always shown on a swipe up, while
                            // layoutMore3 and layoutMore4 depend on alarm and cabin temperature
                            // text.
                            binding.includeDetails.layoutMore1.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore2.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore3.visibility =
                                if (binding.includeDetails.tvAlarm.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvAlarm.text.toString().trim() == ""
                                ) View.GONE else View.VISIBLE

                            binding.includeDetails.layoutMore4.visibility =
                                if (binding.includeDetails.tvCabinTemperatureVolume.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvCabinTemperatureVolume.text.toString().trim() == ""
                                ) View.GONE else View.VISIBLE

                            binding.includeDetails.ivHideMore.visibility = View.VISIBLE
                        }
                    }
                }
                // Returning true consumes the whole gesture; without it ACTION_UP would not reach
                // this listener after ACTION_DOWN.
                return true
            }

        })
        // A drawer tap closes the drawer, records the index for previous/next and selects that
        // vehicle through selectCar.
        carListAdapter?.setOnItemClickListener { adapter, view, position ->
            binding.layoutDrawer.closeDrawer(binding.layoutCarList)
            selectDevicePosition = position
            // The position indexes deviceItems, so that list must stay in the same order and
            // length as the data shown in carListAdapter.
            deviceItem = deviceItems[position]
            selectCar()
        }
        // Search rows come from searchList, which is either filtered vehicles or saved history;
        // the bounds check guards against a list changed after the row was drawn.
        searchListAdapter?.setOnItemClickListener { adapter, view, position ->
            hidePop()
            if (position < searchList.size) {
                deviceItem = searchList[position]
                // Writing the plate into the search box fires afterTextChanged, which filters on
                // it.
                binding.etSearch.setText(deviceItem?.licenseNum)
                selectCar()
                // The picked vehicle is saved to search history, which the popup shows reversed
                // when the box is empty.
                SpUtils.setSearchHistoryData(deviceItem)
                binding.ivClear.visibility = View.VISIBLE
            }
        }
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
        getPermission()
    }

    /**
     * Requests coarse and fine location at runtime; both result callbacks are empty, so the rest
     * of the fragment runs the same whether or not access is granted.
     */
    private fun getPermission(){
        AndPermission.with(this).runtime()
            .permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .onGranted { }
            .onDenied { }
            .start()

    }




    /**
     * 选中设备
     */
    private fun selectCar(){

            // Requests a fresh GPS record for just the selected vehicle; the reply arrives in
            // upVehicleGpsInfo, which refreshes the panel and overlays again.
            deviceItem ?.let {
                val  ids= mutableListOf<Long>()
                ids.add(it.vehicleId.toLong())
                presenter.getVehicleGpsInfo(ids)
            }
            upSelectDeviceInfo()
            binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
            binding.ivLast.visibility=View.VISIBLE
            binding.ivNext.visibility=View.VISIBLE
            marker?.hideInfoWindow()
            marker?.showInfoWindow()
            // Stays at (0.0, 0.0) when the vehicle has no position, and the latitude check below
            // then leaves the camera where it is; the stored position is used here without
            // MapFixUtil.transform.
            var latLngCenter =  LatLng(0.0,0.0)
            deviceItem ?.let {
                if (it.devicePosition !=null){
                    latLngCenter = LatLng( deviceItem?.devicePosition!!.latitude,deviceItem?.devicePosition!!.longitude)
                }
            }

            // Plain markers are matched by title, which holds the plate; in clustered mode the
            // renderer is told the selected plate and the overlays are rebuilt so it can redraw.
            if (!isPolymerization){
                for (item in markerList) {
                    if (item.title.equals(deviceItem!!.licenseNum)){
                        marker = item
                        item.showInfoWindow()
                        break
                    }
                }
            }else{
                myRenderer?.setSelectMarker(deviceItem?.licenseNum)
                upDataGpsInfo()
            }
            // GoogleMap clamps zoom to its own maximum, so 29 means as close as the current map
            // allows.
            if (latLngCenter.latitude!=0.0){
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCenter,29f));
            }

    }


    /**
     * 开启定时器
     */
    private  fun openTimer(){
        // Ticks every second for up to 24 hours; each tick counts time down and shows it, and
        // reaching zero triggers the refresh and restarts the count.
        updateGPSTimer = object :CountDownTimer(millisInFuture,countDownInterval){
            override fun onTick(millisUntilFinished: Long) {
                // With selectTime 5 the label reads 4, 3, 2, 1; the tick that brings time to 0
                // sends the requests and shows 5 again, so requests go out every fifth tick.
                if (time>0){
                    time --
                    binding.tvRefreshTime.text = time.toString()
                }
                // The selected vehicle gets its own GPS request, and when any vehicles are loaded
                // the whole ids list is sent for both GPS and status.
                if (time ==0 ){
                    deviceItem?.let {
                        val  ids= mutableListOf<Long>()
                        ids.add(it.vehicleId.toLong())
                        presenter.getVehicleGpsInfo(ids)
                    }

                    if (this@DeviceGoogleMapFragment.ids.size>0){
                        presenter.getVehicleGpsInfo(this@DeviceGoogleMapFragment.ids)
                        presenter.getVehicleStatusInfo(this@DeviceGoogleMapFragment.ids)

                    }
                    // Resetting here keeps the cycle running; time never goes below zero because
                    // the decrement above is guarded.
                    time = selectTime
                    binding.tvRefreshTime.text = time.toString()
                }
            }

            // Once the 24 hours run out nothing happens, so ticking stops until start() is called
            // again, as onHiddenChanged does when the fragment is shown.
            override fun onFinish() {

            }
        }
        updateGPSTimer?.start()
    }


    /**
     * 显示多个设备
     */
    fun showDevice(){
        // Clears the cluster items, every map overlay and all three lists first, so the method
        // rebuilds from scratch and can be called again without duplicates.
        clusterManager?.clearItems()
        aMap?.clear()
        deviceItems.clear()
        ids.clear()
        markerList.clear()

        // Top-level motorcades are read here; their nested motorcades are handed to
        // addVehicleListBean, which recurses through any depth.
        for (bean in MainActivity.vehicleListBean.motorcades){
            for (vehiclesBean in bean.vehicles){
                // Positions with latitude or longitude exactly 0.0 are treated as having no fix
                // and get no map overlay.
                if (vehiclesBean.devicePosition != null && vehiclesBean.devicePosition.latitude!=0.0 && vehiclesBean.devicePosition.longitude != 0.0){
                    var latitude :Double
                    var longitude: Double
                    var latlng:LatLng
                    // When correction is on, MapFixUtil.transform returns a two-element array read
                    // as [latitude, longitude]; otherwise the raw position is used.
                    if (gpsCorrecting){
                        latitude = vehiclesBean.devicePosition.latitude
                        longitude =  vehiclesBean.devicePosition.longitude
                        val xy = MapFixUtil.transform(latitude, longitude)

                        latlng = LatLng(xy[0],xy[1])
                    }else{
                         latitude = vehiclesBean.devicePosition.latitude
                         longitude = vehiclesBean.devicePosition.longitude
                         latlng = LatLng(latitude,longitude)
                    }
                    // 直接聚合处理
                    if (isPolymerization){
                        val   myItem =   MyItem(latlng.latitude,latlng.longitude,
                            vehiclesBean.licenseNum,"",
                            vehiclesBean);
                        clusterManager?.addItem(myItem)
                    }else{

                        // Plain markers need an icon; when getIconBitmap returns null the vehicle
                        // gets no marker but still joins the lists below.
                        val bitmap = CarIconConversion.getIconBitmap(true, vehiclesBean)
                        if(bitmap!=null){
                            var markers:Marker? = null
                            aMap?.let {
                                markers  =  it.addMarker(MarkerOptions().position(latlng)
                                    .title(vehiclesBean.licenseNum)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .rotation(vehiclesBean.devicePosition.direction))
                            }
                            // The marker id is stored on the vehicle so onMarkerClick can map a
                            // clicked marker back to its entry in deviceItems.
                            vehiclesBean.markerId = markers?.id

                            markers?.let {
                                markerList.add(it)
                            }
                        }
                        // If the details panel is open on this vehicle, the selection is pointed
                        // at the freshly loaded object and the panel is refreshed from it.
                        mainActivity?.runOnUiThread {
                            if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE){
                                if (deviceItem != null && deviceItem?.vehicleId == vehiclesBean.vehicleId){
                                    marker  = marker
                                    deviceItem = vehiclesBean
                                    deviceItem?.let {
                                        val  ids= mutableListOf<Long>()
                                        ids.add(it.vehicleId.toLong())
                                        presenter.getVehicleGpsInfo(ids)
                                    }
                                    upSelectDeviceInfo()
                                }

                            }
                        }
                    }

                }
                // Every vehicle is appended here, with or without a position, so deviceItems and
                // ids stay the same length and order.
                deviceItems.add(vehiclesBean)
                ids.add(vehiclesBean.vehicleId.toLong())

            }
            if (bean.motorcades.size > 0) {
                addVehicleListBean(bean.motorcades)
            }
        }
        // A one-pixel scroll moves the camera, which fires the camera listener from initMap and
        // reclusters.
        aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))


        // Status is requested once for the full id list built above; an empty list sends nothing.
        if (ids.size>0){
            presenter.getVehicleStatusInfo(ids)
        }
        // Clusters the items added above; in plain mode the cluster manager holds no items.
        clusterManager?.cluster()



    }

    // Walks the motorcade tree recursively and places every vehicle with a position on the map
    private fun addVehicleListBean(motorcades: List<VehicleListBean.MotorcadesBean>) {
        // Each motorcade's own vehicles are handled before its child motorcades, so deviceItems
        // follows a depth-first, parent-first order.
        motorcades.forEach {
            it.vehicles.forEach { vehicle ->
                if (vehicle.devicePosition != null) {
                    // Same zero-coordinate rule as showDevice: either coordinate at exactly 0.0
                    // means no overlay.
                    if (vehicle.devicePosition!!.latitude != 0.0 && vehicle.devicePosition!!.longitude != 0.0) {
                        var latLng: LatLng
                        if (gpsCorrecting) {
                            val ds = MapFixUtil.transform(vehicle.devicePosition!!.latitude, vehicle.devicePosition!!.longitude)
                            latLng = LatLng(ds[0], ds[1])
                        } else {
                            latLng = LatLng(vehicle.devicePosition!!.latitude, vehicle.devicePosition!!.longitude)
                        }
                        // Clustering state is read per vehicle, so a toggle while this runs would
                        // split the vehicles between the two modes.
                        if (isPolymerization) {
                            val myItem = MyItem(latLng.latitude, latLng.longitude, vehicle.licenseNum, "", vehicle)
                            clusterManager?.addItem(myItem)
                        } else {
                            ImageView(requireActivity())
                            val iconBitmap: Bitmap? = CarIconConversion.getIconBitmap(true, vehicle)
                            iconBitmap?.let {
                                val marker = aMap?.addMarker(
                                    MarkerOptions()
                                        .position(latLng)
                                        .title(vehicle.licenseNum)
                                        .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                                        .rotation(vehicle.devicePosition!!.direction)
                                )
                                // Stored so onMarkerClick can find this vehicle by marker id.
                                vehicle.markerId = marker?.id
                                if (marker != null) {
                                    markerList.add(marker)
                                }
                            }
                            // Refreshes the open details panel when this vehicle is the selected
                            // one, pointing deviceItem at the newly loaded object.
                            mainActivity?.runOnUiThread {
                                if (binding.includeDetails.layoutMapDeviceDetails.isVisible) {
                                if (deviceItem?.vehicleId == vehicle.vehicleId) {
                                    marker = marker
                                    deviceItem = vehicle
                                    deviceItem?.let {
                                        val ids: MutableList<Long> = ArrayList()
                                        ids.add(it.vehicleId.toLong())
                                        presenter.getVehicleGpsInfo(ids)
                                    }
                                    upSelectDeviceInfo()
                                }
                            } }
                        }
                    }
                }
                // Appended whether or not the vehicle has a position, keeping deviceItems and ids
                // in step.
                deviceItems.add(vehicle)
                ids.add(vehicle.vehicleId.toLong())
            }
            // Recursion ends at motorcades with no children.
            if (it.motorcades.size > 0) addVehicleListBean(it.motorcades)
        }
    }

    /**
     * Redraws every overlay from the current deviceItems; used after GPS updates, clustering
     * toggles and list events, so callers may be on any thread.
     */
    private fun upDataGpsInfo() {
        // Posted to the UI thread because map and view calls must run there, and onMessageEvent
        // calls this from an EventBus background thread.
        mainActivity?.runOnUiThread {
            clusterManager?.clearItems()
            aMap?.clear()
            ids.clear()
            markerList.clear()
            // ids is rebuilt in this pass in the same order as deviceItems, so the next timer
            // refresh asks for the current list.
            deviceItems.forEachIndexed { index, it ->
                if (binding.includeDetails.layoutMapDeviceDetails.isVisible) {
                    if (deviceItem?.vehicleId == it.vehicleId) {
                        deviceItem = it
                        selectDevicePosition = index
                        upSelectDeviceInfo()
                    }
                }
                if (it.devicePosition != null) {
                    // Only the latitude is tested here; an item with a non-zero latitude is drawn
                    // whatever its longitude.
                    if (it.devicePosition!!.latitude != 0.0) {
                        var latLng: LatLng
                        if (gpsCorrecting) {
                            val ds = MapFixUtil.transform(it.devicePosition!!.latitude, it.devicePosition!!.longitude)
                            latLng = LatLng(ds[0], ds[1])
                        } else {
                            latLng = LatLng(it.devicePosition!!.latitude, it.devicePosition!!.longitude)
                        }
                        if (isPolymerization) {
                            val myItem = MyItem(latLng.latitude, latLng.longitude, it.licenseNum, "", it)
                            clusterManager?.addItem(myItem)
                        } else {
                            val iconBitmap: Bitmap? = CarIconConversion.getIconBitmap(true, it)
                            if (iconBitmap != null) {
                                val marker = aMap?.addMarker(
                                    MarkerOptions()
                                        .position(latLng)
                                        .title(it.licenseNum)
                                        .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                                        .rotation(it.devicePosition!!.direction)
                                )
                                it.markerId = marker?.id
                                if (marker != null) {
                                    markerList.add(marker)
                                    // In plain mode the selected vehicle's new marker shows its
                                    // info window again, since aMap.clear removed the old one.
                                    if (binding.includeDetails.layoutMapDeviceDetails.isVisible) {
                                        if (deviceItem?.vehicleId == it.vehicleId) marker.showInfoWindow()
                                    }
                                }
                            }
                        }
                    }
                }
                // Every item adds its id, including ones without a position.
                ids.add(it.vehicleId.toLong())
            }
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            // The drawer list is given the same deviceItems object so tapped positions index the
            // right vehicle.
            carListAdapter?.setNewData(deviceItems)
            // Clustered mode adds markers only when cluster runs, so cluster is called after all
            // items are in.
            if (isPolymerization) {
                clusterManager?.cluster()
                marker?.showInfoWindow()
            }
        }
    }

    /**
     * Applies UI settings and the current layer and traffic choices, registers map listeners and
     * creates the clusterer; called once the map is ready.
     */
    private fun initMap() {
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // Turns on the blue-dot layer; this needs location permission, which getPermission
        // requests.
        aMap?.isMyLocationEnabled = true
        aMap?.mapType = selectLayer
        aMap?.isTrafficEnabled = isTraffic
        // The first fix centres the camera, since myLocation is still null then; later fixes are
        // only stored for the location button.
        aMap?.setOnMyLocationChangeListener {
            if (myLocation == null) {
                aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
            }
            myLocation = it
        }
        aMap?.uiSettings?.isRotateGesturesEnabled = false//禁止旋转手势
        // A tap on empty map closes the search popup and toggles the floating buttons: 4 is
        // View.INVISIBLE and 0 is View.VISIBLE, so visible buttons hide and hidden ones return.
        aMap?.setOnMapClickListener {
            pop?.dismiss()
            pop = null
            setMapBtnVisibility(if (binding.tvRefreshTime.isVisible) 4 else 0)
        }
        // Every camera move reclusters, so a zoom or pan regroups items; the one-pixel scrolls
        // elsewhere rely on this.
        aMap?.setOnCameraChangeListener { cameraPosition: CameraPosition? ->
            clusterManager?.cluster()
        }
        // Must come after aMap is set, because the cluster manager and renderer are built on this
        // map instance.
        setUpClusterer()
    }

    /**
     * Builds the cluster manager with MyRenderer as its renderer and routes cluster-item clicks to
     * onClusterItemClick.
     */
    private fun setUpClusterer() {
        clusterManager = ClusterManager(context, aMap)
        myRenderer = MyRenderer(context, layoutInflater, aMap, clusterManager)
        clusterManager?.renderer = myRenderer
        clusterManager?.setOnClusterItemClickListener(this)

    }

    /**
     * Defaults to View.VISIBLE; the map click handler passes 4 or 0 to hide or show the whole
     * floating button group at once.
     */
    private fun setMapBtnVisibility(isVisible: Int = View.VISIBLE) {
        binding.tvRefreshTime.visibility = isVisible
        binding.ivTraffic.visibility = isVisible
        binding.ivLayer.visibility = isVisible
        binding.ivZoom.visibility = isVisible
        binding.ivReduce.visibility = isVisible
        binding.layoutRunning.visibility = isVisible
        binding.ivCarList.visibility = isVisible
        binding.ivPolymerization.visibility = isVisible
        binding.ivLocation.visibility = isVisible
        binding.ivAlarm.visibility = isVisible
    }

    //开关刷新
    fun closeSynVehicle() {
        // Shows 0 and stops ticking; time keeps its value, so a later start() resumes counting
        // from where it stopped.
        binding.tvRefreshTime.text = "0"
        updateGPSTimer?.cancel()
    }

    /**
     * Builds a Play Services client with the fused location API; onConnected reads the last known
     * location and moves the camera to it.
     */
    private fun getLocation() {
        val connectionCallbacks: GoogleApiClient.ConnectionCallbacks =
            object : GoogleApiClient.ConnectionCallbacks {
                @SuppressLint("MissingPermission")
                override fun onConnected(bundle: Bundle?) {
                    var location: Location? = null
                    // getLastLocation can throw SecurityException without location permission; it
                    // is caught here, leaving location null so no camera move happens.
                    try {
                        L.i("位置" + LocationServices.FusedLocationApi.getLocationAvailability(mGoogleApiClient).toString())
                        location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    // A null last location, for example when no fix exists yet, skips the camera
                    // move and the logging.
                    if (location != null) {
                        val lng = LatLng(location.latitude, location.longitude)
                        val options = MarkerOptions()
                        options.position(lng)
                        options.title("Current Position")
                        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                        L.i("位置" + location.toString() + "1111111")
                        L.i("位置" + "最新的位置 getProvider " + location.provider)
                        L.i("位置" + "最新的位置 getAccuracy " + location.accuracy)
                        L.i("位置" + "最新的位置 getAltitude " + location.altitude)
                        L.i("位置" + "最新的位置 Bearing() " + location.bearing)
                        L.i("位置" + "最新的位置 Extras() " + location.extras)
                        L.i("位置" + "最新的位置 Latitude() " + location.latitude)
                        L.i("位置" + "最新的位置 Longitude()() " + location.longitude)
                        L.i("位置" + " =============  ")
                    }
                }

                override fun onConnectionSuspended(i: Int) {
                    L.i("google定位$i")
                }
            }
        // The client is kept in mGoogleApiClient because onConnected reads it when calling the
        // fused location API.
        mGoogleApiClient = GoogleApiClient.Builder(requireActivity())
            .addConnectionCallbacks(connectionCallbacks)
            .addOnConnectionFailedListener(ConnectionFailedListener)
            .addApi(LocationServices.API)
            .build()
    }

    /**
     * Show/hide transactions call this instead of pause/resume, so the timer is stopped while
     * hidden and restarted when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hidePop()
        if (hidden){
            updateGPSTimer?.cancel()
        }else{
            // Reloaded on show because the correction setting may have changed on another screen
            // while hidden.
            gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
            // start() restarts the 24-hour duration; the time field is untouched, so the on-screen
            // countdown continues from its last value.
            updateGPSTimer?.start()
        }
    }
    /**
     * Stops the timer when the view goes away, since its ticks write to binding views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        updateGPSTimer?.cancel()
    }

    //显示刷新倒计时
    private fun showRefreshIntervalDialog() {
        // Bottom dialog of five refresh intervals; a pick sets both time and selectTime, so the
        // countdown restarts at once from the new value.
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(activity, R.layout.dialog_refresh_time, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val tvTime1 = view.findViewById<TextView>(R.id.tv_time_1)
        val tvTime2 = view.findViewById<TextView>(R.id.tv_time_2)
        val tvTime3 = view.findViewById<TextView>(R.id.tv_time_3)
        val tvTime4 = view.findViewById<TextView>(R.id.tv_time_4)
        val tvTime5 = view.findViewById<TextView>(R.id.tv_time_5)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // Setting time as well as selectTime makes the change apply now rather than after the
        // current countdown ends.
        tvTime1.setOnClickListener {
            time = 5
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime2.setOnClickListener {
            time = 10
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime3.setOnClickListener {
            time = 20
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime4.setOnClickListener {
            time = 30
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime5.setOnClickListener {
            time = 40
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // Width is the screen width less 25dp converted to pixels, with the dialog pinned to the
        // bottom.
        lp?.width = (ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 25f)).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp
        dialog.show()
    }

    /**
     * 自定义图层
     */
    private fun showLayerDialog() {
        // Bottom dialog for the map layer; the current choice is highlighted on open and each pick
        // applies at once while the dialog stays open.
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view: View = View.inflate(activity, R.layout.dialog_layer, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)

        val ivMapDaytime = view.findViewById<ImageView>(R.id.iv_map_daytime)
        val ivMapNight = view.findViewById<ImageView>(R.id.iv_map_night)
        val ivMapSatellite = view.findViewById<ImageView>(R.id.iv_map_satellite)
        val tvMapDaytime = view.findViewById<TextView>(R.id.tv_map_daytime)
        val tvMapNight = view.findViewById<TextView>(R.id.tv_map_night)
        // The option wired to map type 3 is labelled with the topographic string in place of its
        // layout text.
        tvMapNight.text = getString(R.string.str_topographic_map)
        val tvMapSatellite = view.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // selectLayer starts at 1, so the daytime option is highlighted until another layer is
        // picked.
        when (selectLayer) {
            1 -> {
                ivMapDaytime.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
            2 -> {
                ivMapSatellite.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
            3 -> {
                ivMapNight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
        }
        // Each option repeats the same pattern: highlight itself, grey the other two, store the
        // map type and apply it.
        ivMapDaytime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                selectLayer = 1
                aMap?.setMapType(selectLayer)
                // The one-pixel scroll nudges the camera after the type change, which also fires
                // the recluster listener.
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })
        ivMapNight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                // Map type 3 is terrain in GoogleMap.
                selectLayer = 3
                aMap?.setMapType(selectLayer)
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })
        ivMapSatellite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                // Map type 2 is satellite in GoogleMap.
                selectLayer = 2
                aMap?.setMapType(selectLayer)
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })
        ivClose.setOnClickListener { dialog.dismiss() }
        val window = dialog.window
        val lp = window?.attributes

        // Full screen width, unlike the refresh dialog, which is 25dp narrower.
        lp?.width = ScreenUtils.getScreenWidth(activity) //设置宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        dialog.show()
    }

    /**
     * 筛选切换的设备
     */
    fun switchDevice() {
        // Selects deviceItems[selectDevicePosition]; the previous/next handlers wrap the index
        // first, and the bounds check covers a list that shrank since.
        if (selectDevicePosition < deviceItems.size) {
            val deviceItem = deviceItems[selectDevicePosition]
            // The local val shadows the companion property, so the companion is named explicitly
            // to publish the selection.
            Companion.deviceItem = deviceItem
            if (deviceItem != null) {
                if (deviceItem != null) {
                    val ids: MutableList<Long> = ArrayList()
                    ids.add(deviceItem.vehicleId.toLong())
                    presenter.getVehicleGpsInfo(ids)
                }
                upSelectDeviceInfo()
                var latLng = LatLng(0.0, 0.0)
                // Without a position the camera target stays at (0.0, 0.0), and the moveCamera
                // below still goes there.
                if (Companion.deviceItem!!.devicePosition != null) {
                    latLng = if (gpsCorrecting) {
                        //纠偏后经纬度
                        val ds: DoubleArray = MapFixUtil.transform(
                            Companion.deviceItem!!.devicePosition.latitude,
                            Companion.deviceItem!!.devicePosition.longitude
                        )
                        LatLng(ds[0], ds[1])
                    } else {
                        LatLng(
                            Companion.deviceItem!!.devicePosition.latitude,
                            Companion.deviceItem!!.devicePosition.longitude
                        )
                    }
                }
                binding.includeDetails.layoutMapDeviceDetails.setVisibility(View.VISIBLE)
                // Plain mode finds the marker by plate title and opens its info window; clustered
                // mode only tells the renderer the selected plate.
                if (!isPolymerization) {
                    for (m in markerList) {
                        if (m.title.equals(Companion.deviceItem!!.licenseNum, ignoreCase = false)) {
                            marker = m
                            m.showInfoWindow()
                            break
                        }
                    }
                } else {
                    myRenderer?.setSelectMarker(Companion.deviceItem?.licenseNum)
                }
                // Zoom 29 is clamped by the map to its maximum.
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 29f))
            }
        }
    }

    /**
     * 显示搜索的PopupWindow
     */
    private fun showSearchPopWindow() {
        // Builds a new popup each call, attaches searchListAdapter and fills it with saved search
        // history, reversed.
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_search_vehicle, null)
        popLayoutSearchHistory = view.findViewById(R.id.layout_search_history)
        popDeleteSearchHistory = view.findViewById(R.id.iv_search_history_delete)
        popRvSearchList = view.findViewById(R.id.rv_search_list)
        popRvSearchList?.adapter = searchListAdapter
        // Copied into a mutable list so clearing or filtering searchList does not touch the stored
        // history object.
        searchList = SpUtils.getSearchHistoryData().toMutableList()
        searchList.reverse()
        searchListAdapter?.setNewData(searchList)
        popDeleteSearchHistory?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SpUtils.removeSearchHistoryData() //移除搜索历史数据
                searchList.clear()
                searchListAdapter?.setNewData(searchList)
            }
        })
        // Popup width matches the search bar and height is 250dp.
        pop = PopupWindow(
            view,
            binding.layoutSearch.width,
            DensityUtils.dip2px(activity, 250f)
        )
        if (pop != null) {
            pop?.setBackgroundDrawable(BitmapDrawable())
            pop?.setOutsideTouchable(false)
            pop?.setOutsideTouchable(false)
            // Not focusable, so the search EditText keeps input focus and the keyboard while the
            // popup is up.
            pop?.setFocusable(false)
            // Dropped 30 pixels below the search bar.
            pop?.showAsDropDown(binding.layoutSearch, 0, 30)
        }
    }

    /**
     * Clearing pop to null is what lets afterTextChanged and the search-box click build a fresh
     * popup next time.
     */
    fun hidePop() {
        if (pop != null) {
            pop?.dismiss()
        }
        pop = null
    }

    /**
     * ThreadMode.ASYNC delivers on a background thread, so every view change here is posted to the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: UpDataCarListEvent) {
        activity?.let {
            it.runOnUiThread {
                // Clears the selection and runs the close-panel branch of onClick to hide the
                // panel and the previous/next buttons.
                Companion.deviceItem = null
                onClick(binding.includeDetails.ivMapClose)
            }
        }
        // The event's list replaces deviceItems outright; upDataGpsInfo then redraws from it and
        // rebuilds ids, so the status request below uses the new ids.
        deviceItems = event.deviceItems
        upDataGpsInfo()
        if (ids.size > 0) {
            presenter.getVehicleStatusInfo(ids)
        }
    }

    //部分点击事件处理
    override fun onClick(view: View?) {
        // Any click closes the search popup first, so the popup never stays open over another
        // action.
        hidePop()
        when (view?.id) {
            R.id.iv_tab_car_list -> {
                mainActivity?.openFragment("showCarList")
            }


            R.id.et_search -> {
                //获取输入框的点击事件
                showSearchPopWindow()
            }

            R.id.iv_clear -> {
                //输入框清空所有内容
                binding.ivClear.visibility = View.GONE
                binding.etSearch.setText("")
            }

            R.id.iv_car_group -> {
                hidePop()
                // Ignores taps within 1000 ms of the last launch; for example taps at 0 ms and 600
                // ms open the activity once.
                if (System.currentTimeMillis() - downTime > 1000) {
                    openActivity(CarGroupActivity::class.java)
                    downTime = System.currentTimeMillis()
                }
            }

            R.id.iv_car_list -> {
                hidePop()
                binding.layoutDrawer.openDrawer(binding.layoutCarList)
            }

            //更多收缩
            R.id.layout_running -> {
                hidePop()
                // Toggles the layoutMore view in the main layout, which is separate from the
                // details panel's layoutMore.
                if (binding.layoutMore.visibility == View.VISIBLE) {
                    binding.layoutMore.visibility = View.GONE
                } else {
                    binding.layoutMore.visibility = View.VISIBLE
                }
            }

            //图层
            R.id.iv_layer -> {
                hidePop()
                showLayerDialog()
            }

            //上一辆
            R.id.iv_last -> {
                hidePop()
                if (deviceItems.size > 0) {
                    // Wraps to the end: with 3 vehicles and position 0, previous selects index 2.
                    if (selectDevicePosition > 0) {
                        selectDevicePosition--
                    } else {
                        selectDevicePosition = deviceItems.size - 1
                    }
                    switchDevice()
                }
            }

            //下一辆
            R.id.iv_next -> {
                hidePop()
                if (deviceItems.size > 0) {
                    // Wraps to the start: with 3 vehicles and position 2, next selects index 0.
                    if (selectDevicePosition < deviceItems.size - 1) {
                        selectDevicePosition++
                    } else {
                        selectDevicePosition = 0
                    }
                    switchDevice()
                }
            }


            //刷新时间
            R.id.tv_refresh_time -> {
                hidePop()
                showRefreshIntervalDialog()
            }

            //地图聚合switch
            R.id.iv_polymerization -> {
                hidePop()
                // Swaps which listeners own marker clicks: clustered mode routes them through the
                // cluster manager to onClusterItemClick, plain mode sets map-level listeners that
                // reach onMarkerClick by marker id.
                isPolymerization = !isPolymerization
                if (isPolymerization) {
                    binding.ivPolymerization.setImageResource(R.drawable.ic_polymerization)
                    clusterManager?.markerCollection?.setOnMarkerClickListener(this@DeviceGoogleMapFragment)
                    clusterManager?.setOnClusterItemClickListener(this@DeviceGoogleMapFragment)
                    aMap?.setOnInfoWindowClickListener(null)
                    aMap?.setOnMarkerClickListener(null)

                } else {
                    // Clearing the cluster listeners keeps the two modes from both handling one
                    // click.
                    binding.ivPolymerization.setImageResource(R.drawable.ic_polymerization_n)
                    clusterManager?.markerCollection?.setOnMarkerClickListener(null)
                    clusterManager?.setOnClusterItemClickListener(null)
                    aMap?.setOnInfoWindowClickListener(this@DeviceGoogleMapFragment)
                    aMap?.setOnMarkerClickListener(this@DeviceGoogleMapFragment)
                }
                //更新覆盖物
                upDataGpsInfo()
                //刷新地图
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }

            //我的位置
            R.id.iv_location -> {
                hidePop()
                // Does nothing until the my-location layer has reported a fix.
                myLocation?.apply {
                    val latLng = LatLng(this.latitude, this.longitude)
                    aMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            }

            //实时交通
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

            //地图放大
            R.id.iv_zoom -> {
                hidePop()
                aMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }

            //地图缩小
            R.id.iv_reduce -> {
                hidePop()
                aMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }

            //关闭地图详情界面
            R.id.iv_map_close -> {
                hidePop()
                // Hides the panel and the previous/next buttons; deviceItem is kept, so a later
                // selection overwrites it.
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.GONE
                binding.ivLast.visibility = View.GONE
                binding.ivNext.visibility = View.GONE
            }

            R.id.iv_alarm ->
                openActivity(RealTimeAlarmActivity::class.java)

        }
    }

    //更新车辆信息
    override fun upVehicleGpsInfo(vehicleGpsInfoBeanList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean>?) {
        // Merges fresh positions into deviceItems by vehicleId, comparing each item against each
        // update, then redraws all overlays once.
        vehicleGpsInfoBeanList?.let {
            for (devicePosition in deviceItems) {
                for (gpsInfo in vehicleGpsInfoBeanList) {
                    if (devicePosition.vehicleId == gpsInfo.vehicleId) {
                        // Replaces the whole position object, so fields missing from the update
                        // are not kept from the old one.
                        devicePosition.devicePosition = gpsInfo
                        //是否是当前显示设备的状态
                        if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE
                            && deviceItem?.vehicleId == gpsInfo.vehicleId
                        ) {
                            // Points the selection at the list entry, which now carries the new
                            // position, before the panel is refreshed from it.
                            deviceItem = devicePosition //刷新当前显示的底部Details界面UI
                            // Posted because the presenter may reply off the UI thread;
                            // upDataGpsInfo below posts its own work the same way.
                            mainActivity?.runOnUiThread(Runnable {
                                upSelectDeviceInfo()
                            })
                        }
                    }
                }
            }
            //更新覆盖物
            upDataGpsInfo()
        }

    }

    //获取详情地址
    private fun getAddress() {
        //获取当前的设备信息
        val currentDevice: VehicleListBean.MotorcadesBean.VehiclesBean? = deviceItem
        //判断是否有数据
        currentDevice?.apply {
            //取出位置相关数据
            val devicePosition = this.devicePosition
            //判断位置数据是否存在
            devicePosition?.apply {
                    //判断是否已经请求gps无效 0为无效
                    if (this.latitude == 0.0) {
                        // A latitude of exactly 0.0 means no fix, so the address shows the
                        // not-working text and no geocode request is sent.
                        binding.includeDetails.tvMapAddress.text =
                            getString(R.string.str_gps_not_working)
                        return
                    }
                    //初始化GeocodeSearch类
                    geocodeSearch = GeocodeSearch(this@DeviceGoogleMapFragment.activity)
                    //添加监听
                    geocodeSearch?.setOnGeocodeSearchListener(object :
                        GeocodeSearch.OnGeocodeSearchListener {
                        //逆向地理编码
                        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                            binding.includeDetails.tvMapAddress.text =
                                regeocodeResult.regeocodeAddress.formatAddress
                        }

                        //地理编码
                        override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
                    })


                // Re-read on every lookup so the address always follows the current correction
                // setting.
                gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
                //按需获取纠偏后的坐标
                val latLng: LatLng = if (gpsCorrecting) {
                    // The geocoder is given the corrected point when correction is on, read as
                    // [latitude, longitude] as elsewhere.
                    val location = MapFixUtil.transform(latitude, longitude)
                    LatLng(location[0], location[1])
                } else {
                    LatLng(latitude, longitude)
                }


                //请求转换
                val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP)
                //逆转地址
                geocodeSearch?.getFromLocationAsyn(query)
            }
        }
    }

    /**
     * 更新选择的设备信息到view
     */
    fun upSelectDeviceInfo() {
        // Fills the details panel from deviceItem and centres the camera on it; called from every
        // selection path and after each GPS merge.
        binding.includeDetails.tvMapVehicleLicense.text = deviceItem?.licenseNum
        // No position clears every field, hides the alarm row and shows the not-working address,
        // then returns before the camera move.
        if (deviceItem?.devicePosition == null) {
            binding.includeDetails.tvMapTime.text = ""
            binding.includeDetails.tvMileage.text = ""
            binding.includeDetails.tvTodayMileage.text = ""
            binding.includeDetails.tvStatus.text = ""
            binding.includeDetails.tvAlarm.text = ""
            binding.includeDetails.layoutMore3.visibility = View.GONE
            binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
            binding.includeDetails.tvMapSpeed.text = ""
            return
        }
        // positioningTime is converted with toLong and formatted by DateUtils; a null time shows
        // blank.
        binding.includeDetails.tvMapTime.text = if (deviceItem?.devicePosition?.positioningTime == null) {
            ""
        } else {
            DateUtils.dateToStrLong( deviceItem!!.devicePosition.positioningTime.toLong())
        }
        //车辆状态
        binding.includeDetails.tvStatus.text = deviceItem?.devicePosition?.vehicleStatus ?: ""
        //报警状态
        binding.includeDetails.tvAlarm.text = deviceItem?.devicePosition?.alarmStatus ?: ""

        //油量
        binding.includeDetails.tvOilQuantityVolume.text = if (deviceItem?.devicePosition?.oilvolume == null) ""
        else deviceItem?.devicePosition?.oilvolume + getString(R.string.str_l)
        //车厢温度
        binding.includeDetails.tvCabinTemperatureVolume.text = deviceItem?.devicePosition?.temperature ?: ""
        //水量
        binding.includeDetails.tvWaterVolume.text = if (deviceItem?.devicePosition?.waterQuantity == null) "" else deviceItem?.devicePosition?.waterQuantity + getString(R.string.str_l)
        // Same emptiness rule as the swipe handler: blank or the literal "null" hides the label
        // and value; for example oil "35" shows "35" plus the litre unit.
        if (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "") {
            binding.includeDetails.tvOilQuantity.visibility = View.GONE
            binding.includeDetails.tvOilQuantityVolume.visibility = View.GONE
        } else {
            binding.includeDetails.tvOilQuantity.visibility = View.VISIBLE
            binding.includeDetails.tvOilQuantityVolume.visibility = View.VISIBLE
        }

        if (binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString().trim() == "") {
            binding.includeDetails.tvWater.visibility = View.GONE
            binding.includeDetails.tvWaterVolume.visibility = View.GONE
        } else {
            binding.includeDetails.tvWater.visibility = View.VISIBLE
            binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
        }

        // The row is hidden only when both water and oil are empty.
        binding.includeDetails.layoutMore.visibility = if ((binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" || binding
                .includeDetails.tvWaterVolume.text.toString().trim()=="")
            && (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text
                .toString().trim()=="")
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.includeDetails.layoutMore3.visibility = if (binding.includeDetails.tvAlarm.text.toString().trim() == "null" || binding
                .includeDetails.tvAlarm.text
                .toString().trim()==""
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.includeDetails.layoutMore4.visibility = if ((binding.includeDetails.tvCabinTemperatureVolume.text.toString().trim() == "null" || binding
                .includeDetails.tvCabinTemperatureVolume.text
                .toString().trim()==""
        )) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Starts an asynchronous reverse geocode; the address text is written when the result
        // comes back.
        getAddress()

        var deStrSpeed = getString(R.string.str_speed_unit)
        var deStrSpeed2 = getString(R.string.str_km)
        // Read each call so a unit change elsewhere shows on the next refresh; anything other than
        // the km setting uses the mile strings.
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        if (speedUnit == SpUtils.SPEED_UNIT_KM) {
            deStrSpeed = getString(R.string.str_speed_unit)
            deStrSpeed2 = getString(R.string.str_km)

        } else {
            deStrSpeed = getString(R.string.str_speed_unit3)
            deStrSpeed2 = getString(R.string.str_speed_mile)

        }
        // Mileage and today's mileage are passed through formatDouble and suffixed with the
        // distance unit.
        binding.includeDetails.tvMileage.text = deviceItem?.devicePosition?.let { Utils.formatDouble(it.mileage) } + deStrSpeed2
        binding.includeDetails.tvTodayMileage.text = deviceItem?.devicePosition?.let { Utils.formatDouble(it.todayMileage) } + deStrSpeed2
        // In miles only speed is multiplied by App.scale; the two mileage values are formatted as stored.
        binding.includeDetails.tvMapSpeed.text = deviceItem?.devicePosition?.let { Utils.formatDouble(if (speedUnit == SpUtils.SPEED_UNIT_KM) it.speed else it.speed * App.scale) } + deStrSpeed

        //中心定位到车辆
        if (deviceItem?.devicePosition?.latitude == null || deviceItem?.devicePosition?.longitude == null) {
            return
        }
        // The camera target is corrected through MapFixUtil.transform when correction is on,
        // matching where the overlays are drawn.
        var latLng = LatLng(deviceItem?.devicePosition?.latitude!!, deviceItem?.devicePosition?.longitude!!)
        if (gpsCorrecting) {
            val gps = MapFixUtil.transform(deviceItem?.devicePosition?.latitude!!, deviceItem?.devicePosition?.longitude!!)
            latLng = LatLng(gps[0], gps[1])
        }
        // Animates to zoom 19 on the vehicle every time the panel is refreshed, including after
        // timer updates.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
            19f))

    }

    /**
     * Layout id reported to BaseFragment.
     */
    override fun getLayoutResource(): Int = R.layout.fragment_device_google_map

    override fun onComplete() {
    }

    /**
     * Posts a CarStatusRunnable built from the result and this fragment to the UI thread; a null
     * result does nothing.
     */
    override fun carStatusInfo(info: CarStatusInfo?) {
        info?.let {
            activity?.runOnUiThread(CarStatusRunnable(it, this))
        }
    }

    /**
     * Toasts presenter messages on the UI thread when the host is a MainActivity.
     */
    override fun showMessage(msg: String) {
        mainActivity?.let {
            it.runOnUiThread {
                toast(msg)
            }
        }
    }

    override fun onProgress() {

    }

    /**
     * Reloads the drawer list from deviceItems each time the drawer opens, so it matches any list
     * swap since.
     */
    override fun onDrawerOpened(drawerView: View) {
        carListAdapter?.setNewData(deviceItems)
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("onTextChanged=$s")
    }

    /**
     * Each edit makes sure the popup is up, then either filters vehicles by the text or, when the
     * box is empty, shows reversed history.
     */
    override fun afterTextChanged(s: Editable?) {
        // A missing or dismissed popup is rebuilt before filtering, so typing after closing it
        // brings it back.
        if (pop == null || pop != null && !pop!!.isShowing) {
            showSearchPopWindow()
        }
        if (pop != null && pop!!.isShowing) {
            val searchText: String = binding.etSearch.text.toString().trim()
            val isInput = searchText.isNotEmpty()
            if (isInput) {
                binding.ivClear.visibility = View.VISIBLE
                searchList.clear()
                // Case-sensitive substring match on plate, device number or phone; for example
                // "A12" matches plate "XA123".
                for (bean in deviceItems) {
                    if (bean.licenseNum.contains(searchText) || bean.deviceNum.contains(
                            searchText
                        ) || bean.phone.contains(
                            searchText
                        )
                    ) {
                        searchList.add(bean)
                    }
                }
                searchListAdapter?.setNewData(searchList)
                // History header is hidden while showing search results and shown again with
                // history.
                popLayoutSearchHistory?.visibility = View.GONE
            } else {
                binding.ivClear.visibility = View.GONE
                // A fresh copy of history replaces searchList, so the row click handler indexes
                // the list being shown.
                searchList = SpUtils.getSearchHistoryData().toMutableList()
                searchList.reverse()
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.VISIBLE
            }
            L.i("beforeTextChanged=${binding.etSearch.text.toString().trim()}")
        }
    }

    override fun onInfoWindowClick(marker: Marker) {

        L.i("onInfoWindowClick")
    }


    /**
     * Opens the panel for the clicked cluster item, finding its index in deviceItems by plate for
     * previous/next.
     */
    override fun onClusterItemClick(myItem: MyItem?): Boolean {
        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
        binding.ivLast.visibility = View.VISIBLE
        binding.ivNext.visibility = View.VISIBLE
        for ((index, bean) in deviceItems.withIndex()) {
            if (myItem?.vehicleListBean?.licenseNum == bean.licenseNum) {
                selectDevicePosition = index
                break
            }
        }
        // Tells the renderer which plate is selected, using the item's title.
        myRenderer?.setSelectMarker(myItem?.title)
        itemCurrent = myItem
        deviceItem = myItem?.vehicleListBean

        if (deviceItem != null) {
            // Requests fresh GPS for the clicked vehicle; the reply refreshes the panel through
            // upVehicleGpsInfo.
            presenter.getVehicleGpsInfo(arrayListOf(deviceItem!!.vehicleId.toLong()))
        }

        upSelectDeviceInfo()
        // Returning false leaves the click unconsumed, so default marker handling still runs.
        return false
    }

    /**
     * Plain-mode marker click: finds the vehicle whose stored markerId equals the clicked marker's
     * id, selects it and moves the info window to that marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        for ((index, bean) in deviceItems.withIndex()) {
            if (marker.id.equals(bean.markerId)) {
                deviceItem = bean
                selectDevicePosition = index

                //获取基本信息
                if (deviceItem != null) {
                    presenter.getVehicleGpsInfo(arrayListOf(deviceItem!!.vehicleId.toLong()))
                }
                upSelectDeviceInfo()
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
                binding.ivLast.visibility = View.VISIBLE
                binding.ivNext.visibility = View.VISIBLE
                // Hides the previous marker's window before showing this one, then remembers this
                // marker as the selected one.
                this.marker?.hideInfoWindow()
                marker.showInfoWindow()
                this.marker = marker
                return false
            }
        }

        // Both paths return false so the map's default click handling still runs; a marker with no
        // matching vehicle changes nothing.
        return false
    }
}
