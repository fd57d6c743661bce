/*
 * Shows one vehicle, the shared DeviceDetailsActivity.deviceItem, on a Google map with a details
 * panel, and keeps both current by polling for its GPS position. onCreateView reads the
 * GPS-correction setting, initMap requests the map asynchronously, initView fills the panel and
 * asks the presenter for a first fix, and upGpsInfo starts a one-second countdown that repeats the
 * request each time the displayed counter reaches zero. Answers arrive in upVehicleGpsInfo, which
 * replaces deviceItem.devicePosition, creates or moves the marker on the UI thread and redraws the
 * panel through upSelectDeviceInfo, which also starts an AMap reverse-geocode for the address. The
 * map, marker and countdown fields are shared by all these paths, so each path adds a marker only
 * while marker is null and otherwise moves the existing one.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentMapGoogleBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.Utils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Implements DeviceMapContact.View so that DeviceMapPresenter, built with this fragment, delivers
 * positions to upVehicleGpsInfo. showMessage, onComplete and onProgress are empty, so presenter
 * messages, completion and progress leave the screen unchanged.
 */
class MapGoogleFragment : BaseFragment(), View.OnClickListener, DeviceMapContact.View {

    /**
     * Set in onCreateView; every method that touches views reads it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentMapGoogleBinding
    /**
     * The vehicle marker. It stays null until the map is ready and a valid position exists, and
     * upDeviceData resets it to null after clearing the map so that the next placement adds a
     * fresh marker.
     */
    internal var marker: Marker? = null
    private var myMarker: Marker? = null
    /**
     * Last location reported by the map's my-location listener. It stays null until the first
     * report, and that first report is also what triggers the one-time camera jump to the user;
     * the location button does nothing while it is null.
     */
    private var myLocation: Location? = null
    /**
     * The Google map, null until onMapReady runs. Every call on it is null-safe, so map work
     * requested before the map loads, such as the marker code in initView, is skipped without
     * error.
     */
    internal var aMap: GoogleMap? = null
    /**
     * Toggled by the traffic button and also applied in onMapReady, so a toggle made before the
     * map loads still takes effect once it does.
     */
    private var isTraffic: Boolean = true//是否显示路况实时街道
    /**
     * When true, every device position goes through MapFixUtil.transform before it is drawn or
     * geocoded. Loaded from SpUtils in onCreateView with a default of true, and reloaded in
     * getAddress.
     */
    private var gpsCorrecting = false//是否GPS校正
    /**
     * A new instance with its own result listener is created on each getAddress call.
     */
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Drives the polling loop through its onTick callback; cancelled in onDestroyView.
     */
    private var updateGPSTimer: CountDownTimer? = null
    /**
     * Seconds left before the next poll, shown in tvRefreshTime. onTick lowers it by one and
     * resets it to selectTime once it reaches zero.
     */
    private var time: Int = 30
    /**
     * Interval chosen in the refresh dialog, one of 5, 10, 20, 30 or 40 seconds; used to restart
     * time after each poll.
     */
    private var selectTime: Int = 30
    /**
     * Current map type. It is applied in onMapReady and used to highlight the matching option
     * whenever the layer dialog opens.
     */
    internal var selectLayer = MAP_TYPE_NORMAL
    /**
     * Read from SpUtils on each panel refresh and compared with SPEED_UNIT_KM to choose the speed
     * and mileage labels and the speed scaling.
     */
    private var speedUnit: String? = null
    /**
     * Request list reused for every poll. It is cleared and refilled with the single vehicle id
     * before each call, so it always holds exactly one id.
     */
    private val ids: MutableList<Long> = ArrayList()
    private val presenter: DeviceMapPresenter = DeviceMapPresenter(this)
    /**
     * 24 * 60 * 60 * 1000 = 86 400 000 ms, one day. This is the countdown's total length; when it
     * ends, onFinish does nothing, so polling stops until the view is created again.
     */
    private val millisInFuture: Long = 24 * 60 * 60 * 1000L

    //每隔countDownInterval毫秒执行一次onTick()方法
    private val countDownInterval: Long = 1000
    override fun getLayoutResource(): Int = R.layout.fragment_map_google

    /**
     * Empty, so presenter messages never reach the user.
     */
    override fun showMessage(msg: String?) {
    }

    override fun onComplete() {
    }

    override fun onProgress() {
    }

    /**
     * Redraws the map for the current deviceItem. It clears every overlay and forgets the marker.
     * When latitude and longitude are both non-zero, it adds a new titled marker with the car icon
     * rotated to the heading and centres the camera on it without changing the zoom. The panel
     * text is refreshed in every case.
     */
    fun upDeviceData() {
        // clear also removes the old marker from the map, so marker has to be nulled right after;
        // otherwise later code would move a marker that is no longer displayed.
        aMap?.clear()
        marker = null
        binding.includeDetails.tvMapVehicleLicense.text =
            DeviceDetailsActivity.deviceItem.licenseNum
        // A latitude or longitude of exactly 0.0 counts as no fix, so the position is not drawn in
        // that case.
        if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.0 && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.0) {
            // With correction on, the stored latitude and longitude go to MapFixUtil.transform,
            // and element 0 of the result is used as latitude and element 1 as longitude. With
            // correction off, the raw values are used unchanged.
            val lng = if (gpsCorrecting) {
                val lat3857lon3857 = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
                LatLng(lat3857lon3857[0], lat3857lon3857[1])
            } else {
                LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
            }
            if (marker == null) {
                marker = aMap?.addMarker(
                    MarkerOptions().position(lng)
                        .title(DeviceDetailsActivity.deviceItem.licenseNum).icon(
                            CarIconConversion.getIconBitmap(
                                true, DeviceDetailsActivity.deviceItem
                            )?.let { bitmap ->
                                BitmapDescriptorFactory.fromBitmap(
                                    bitmap
                                )
                            }
                        ).rotation(DeviceDetailsActivity.deviceItem.devicePosition.direction!!)
                )
                // Opens the title bubble with the licence number straight away, without waiting
                // for a tap.
                marker?.showInfoWindow()
            } else {
                marker?.position = lng
            }
            // newLatLng keeps the user's current zoom, unlike the zoom 10 applied on first load.
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(lng))
        }
        // Runs even without a valid fix, so the panel still shows its empty state and the licence
        // number.
        upSelectDeviceInfo()
    }

    /**
     * Order matters. The binding must exist before initMap and initView touch views, and
     * gpsCorrecting must be read before either of them computes a position.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapGoogleBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        gpsCorrecting = SpUtils.get<Boolean>(SpUtils.GPS_CORRECTION, true)
        // getMapAsync returns at once, so initView below runs before aMap exists. The map callback
        // then places the marker itself.
        initMap()
        initView()
        // Polling starts after initView has already sent the first request, so the first timed
        // poll comes selectTime seconds later, 30 by default.
        upGpsInfo()
        return binding.root
    }

    /**
     * Requests the map asynchronously and then places the vehicle marker. This marker is
     * stored in marker.
     */
    private fun initMap() {
        // If the layout holds no SupportMapFragment with id map, the cast yields null, nothing is
        // requested and aMap stays null for the life of the view.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(object : OnMapReadyCallback {
            // When the position is valid, the first block adds an untitled marker and zooms to 10.
            // The later block then finds marker already set, so it only moves the marker to the
            // same point and recentres it. As a result, no title or info window is shown on this
            // path.
            override fun onMapReady(googleMap: GoogleMap) {
                // Stored first so that the listener and marker code below, and every later
                // null-safe call in the fragment, reach the map.
                aMap = googleMap
                if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.0 && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.0) {
                    val lng = if (gpsCorrecting) {
                        val lat3857lon3857 = MapFixUtil.transform(
                            DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                            DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                        )
                        LatLng(lat3857lon3857[0], lat3857lon3857[1])
                    } else {
                        LatLng(
                            DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                            DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                        )
                    }
                    // This marker has no title, and showInfoWindow is not called on it.
                    marker = aMap?.addMarker(
                        MarkerOptions().position(lng)
                            .icon(
                                CarIconConversion.getIconBitmap(
                                    true, DeviceDetailsActivity.deviceItem
                                )?.let { bitmap ->
                                    BitmapDescriptorFactory.fromBitmap(
                                        bitmap
                                    )
                                }
                            ).rotation(
                                DeviceDetailsActivity.deviceItem.devicePosition.direction!!
                            )
                    )
                    // Zoom 10 is applied only on this first placement; later moves keep whatever
                    // zoom the user has chosen.
                    aMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            lng, 10f
                        )
                    )
                }

        // 不显示缩放按钮
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // Reapplies the layer and traffic choices, which may have changed before the map finished
        // loading.
        aMap?.mapType = selectLayer
        aMap?.isTrafficEnabled = isTraffic
        // The camera jumps to the user's location at zoom 15 only on the first report, while
        // myLocation is still null, and this moves the view away from the vehicle. Later reports
        // only update myLocation for the location button.
        aMap?.setOnMyLocationChangeListener { location ->
            if (myLocation == null) {
                aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude),
                        15f
                    )
                )
            }
            myLocation = location
        }
        //禁止旋转
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        // Runs right after the block above with the same position, so marker is already set and
        // only its position and the camera are updated.
        if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.0 && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.0) {
            val lng = if (gpsCorrecting) {
                val lat3857lon3857 = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
                LatLng(lat3857lon3857[0], lat3857lon3857[1])
            } else {
                LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
            }

            if (marker == null) {
                marker = aMap?.addMarker(
                    MarkerOptions().position(lng).title(DeviceDetailsActivity.deviceItem.licenseNum)
                        .icon(
                            CarIconConversion.getIconBitmap(
                                true, DeviceDetailsActivity.deviceItem
                            )?.let { bitmap ->
                                BitmapDescriptorFactory.fromBitmap(
                                    bitmap
                                )
                            }
                        ).rotation(DeviceDetailsActivity.deviceItem.devicePosition.direction!!)
                )
                marker?.showInfoWindow()
            } else {
                marker?.position = lng
            }
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(lng))
        }
        // Tapping any marker shows the details panel again after iv_map_close has hidden it.
        // Returning true consumes the tap, so the map's default behaviour of centring on the
        // marker and opening its info window does not run.
        aMap?.setOnMarkerClickListener() {
            binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
            true
        }
            }
        })
    }

    /**
     * Hides unused parts of the shared details layout, fills the panel, tries to place the marker,
     * wires the swipe gesture and the buttons, and sends the first GPS request.
     */
    private fun initView() {
        binding.includeDetails.view.visibility = View.GONE
        binding.includeDetails.viewPage.visibility = View.GONE
        binding.includeDetails.layoutPoint.visibility = View.GONE
        // Runs before the marker code so that the panel is filled even when there is no fix.
        upSelectDeviceInfo()
        // Because the map loads asynchronously, aMap is usually still null here, so this block
        // then only computes the position and adds no marker.
        if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.0 && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.0) {
            val lng = if (gpsCorrecting) {
                val lat3857lon3857 = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
                LatLng(lat3857lon3857[0], lat3857lon3857[1])
            } else {
                LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
            }
            if (marker == null) {
                marker = aMap?.addMarker(
                    MarkerOptions().position(lng)
                        .title(DeviceDetailsActivity.deviceItem.licenseNum).icon(
                            CarIconConversion.getIconBitmap(
                                true, DeviceDetailsActivity.deviceItem
                            )?.let { bitmap ->
                                BitmapDescriptorFactory.fromBitmap(
                                    bitmap
                                )
                            }
                        ).rotation(DeviceDetailsActivity.deviceItem.devicePosition.direction!!)
                )
                marker?.showInfoWindow()
            } else {
                marker?.position = lng
            }
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(lng))
        }
        //出现更多
        binding.includeDetails.layoutDeviceDetails.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //用户按下
                        downY = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        //用户手指抬起
                        upY = event.y
                        if (upY > downY) {
                            binding.includeDetails.layoutMore.visibility = View.GONE
                            binding.includeDetails.layoutMore1.visibility = View.GONE
                            binding.includeDetails.layoutMore2.visibility = View.GONE
                            binding.includeDetails.layoutMore3.visibility = View.GONE
                            binding.includeDetails.ivHideMore.visibility = View.GONE
                        } else if (upY < downY) {
                            // A value counts as empty when its trimmed text is blank or the
                            // literal "null", which is what a string template produces from a null
                            // value.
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
                            if (binding.includeDetails.tvWaterVolume.text.toString()
                                    .trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                                    .trim() == ""
                            ) {
                                binding.includeDetails.tvWater.visibility = View.GONE
                                binding.includeDetails.tvWaterVolume.visibility = View.GONE
                            } else {
                                binding.includeDetails.tvWater.visibility = View.VISIBLE
                                binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
                            }
                            // layoutMore stays visible when either water or oil has a value. For
                            // example, blank water with oil text "12L" gives VISIBLE, and both
                            // blank gives GONE.
                            binding.includeDetails.layoutMore.visibility =
                                if (binding.includeDetails.tvWaterVolume.text.toString()
                                        .trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                                        .trim() == ""
                                ) {
                                    if (binding.includeDetails.tvOilQuantityVolume.text.toString()
                                            .trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text.toString()
                                            .trim() == ""
                                    ) View.GONE else View.VISIBLE

                                } else {
                                    View.VISIBLE
                                }
                            // These two rows are shown on every expand, whatever their content.
                            binding.includeDetails.layoutMore1.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore2.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore3.visibility =
                                if (binding.includeDetails.tvAlarm.text.toString()
                                        .trim() == "null" || binding.includeDetails.tvAlarm.text.toString()
                                        .trim() == ""
                                ) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            // The temperature row depends only on its own text.
                            binding.includeDetails.layoutMore4.visibility =
                                if (binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                                        .trim() == "null" || binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                                        .trim() == ""
                                ) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            binding.includeDetails.ivHideMore.visibility = View.VISIBLE
                        }
                    }
                }
                return true
            }
        })
        // The first poll is sent immediately, so fresh data can arrive without waiting for a full
        // countdown.
        ids.clear()
        ids.add(DeviceDetailsActivity.deviceItem.vehicleId.toLong())
        presenter.getVehicleGpsInfo(ids)
        // The panel starts visible; iv_map_close hides it and a marker tap shows it again.
        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
        binding.ivLocation.setOnClickListener(this)
        binding.includeDetails.ivMapClose.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivReduce.setOnClickListener(this)
        binding.ivTraffic.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.tvRefreshTime.setOnClickListener(this)
        binding.ivLayer.setOnClickListener(this)
        binding.includeDetails.ivMapClose.setOnClickListener(this)
    }

    /**
     * On each tick, every 1000 ms, time drops by one and is displayed. On the tick where it
     * reaches zero, a fresh position is requested and the counter restarts from selectTime. For
     * example, with selectTime 5 the counter shows 4, 3, 2, 1, then the request goes out and 5 is
     * shown again, giving one request every five ticks.
     */
    private fun upGpsInfo() {
        updateGPSTimer =
            object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    if (time > 0) {
                        time--
                        binding.tvRefreshTime.text = time.toString()
                    }
                    // Checked after the decrement, so the poll happens on the same tick that
                    // reaches zero rather than one tick later.
                    if (time == 0) {
                        ids.clear()
                        ids.add(DeviceDetailsActivity.deviceItem.vehicleId.toLong())
                        presenter.getVehicleGpsInfo(ids)
                        time = selectTime
                        binding.tvRefreshTime.text = time.toString()
                    }
                }

                override fun onFinish() {

                }
            }
        updateGPSTimer?.start()
    }

    /**
     * Cancelling here keeps ticks from touching binding or the presenter after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        updateGPSTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Touch y positions shared between the DOWN and UP events of the panel swipe.
     */
    private var downY = 0f
    private var upY = 0f

    //刷新间隔
    private fun showRefreshIntervalDialog() {
        // Bottom dialog offering five fixed intervals. Each choice sets both time and selectTime,
        // so the countdown restarts at the new value at once instead of finishing the current
        // cycle. For example, with 12 seconds left, choosing 5 shows 5 and the poll happens five
        // ticks later.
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
        tvCancel.setOnClickListener { dialog.dismiss() }

        // The window attributes are read, changed and then written back; the write on
        // dialogWindow.attributes is what applies them.
        val dialogWindow = dialog.window
        var lp: WindowManager.LayoutParams? = null
        lp = dialogWindow?.attributes
        // The width is the screen width minus 25 dp converted to pixels, truncated to Int. For
        // example, 1080 px at density 3 gives 1080 - 75 = 1005, leaving a margin at the screen
        // edges.
        lp?.width =
            (ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(
                activity,
                25f
            )).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp

        dialog.show()
    }

    //图层
    private fun showLayerDialog() {
        // Layer picker with three choices. The middle slot, with ids iv_map_night and
        // tv_map_night, is relabelled as the topographic map and is bound to MAP_TYPE_TERRAIN. The
        // current selectLayer is highlighted with colorPrimary, and the other two get grey text
        // (color_666) and no background.
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(activity, R.layout.dialog_layer, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val ivDaytime = view.findViewById<ImageView>(R.id.iv_map_daytime)
        val ivNight = view.findViewById<ImageView>(R.id.iv_map_night)
        val ivSatellite = view.findViewById<ImageView>(R.id.iv_map_satellite)
        val tvDaytime = view.findViewById<TextView>(R.id.tv_map_daytime)
        val tvNight = view.findViewById<TextView>(R.id.tv_map_night)
        // Relabels the middle option, which the handlers below bind to terrain.
        tvNight.text = getString(R.string.str_topographic_map)
        val tvSatellite = view.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // Only the three types this dialog can set are matched; any other value leaves all three
        // options as the layout defines them.
        when (selectLayer) {
            MAP_TYPE_NORMAL -> {
                ivDaytime.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivNight.background = null
                tvNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                ivSatellite.background = null
                tvSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
            MAP_TYPE_TERRAIN -> {
                ivNight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivDaytime.background = null
                tvDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                ivSatellite.background = null
                tvSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
            MAP_TYPE_SATELLITE -> {
                ivSatellite.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivNight.background = null
                tvNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                ivDaytime.background = null
                tvDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
        }
        // Each click repeats the highlight logic and stores the new type in selectLayer, so
        // reopening the dialog and a later onMapReady both use it, then applies the type to the
        // map. The dialog stays open until ivClose or an outside tap closes it.
        ivDaytime.setOnClickListener {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            tvDaytime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            ivNight.background = null
            tvNight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )
            ivSatellite.background = null
            tvSatellite.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )
            selectLayer = MAP_TYPE_NORMAL
            aMap?.mapType = selectLayer
            // After the type change, the camera is scrolled by one pixel right and one pixel down,
            // animated.
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivNight.setOnClickListener {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            tvNight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            ivDaytime.background = null
            tvDaytime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )
            ivSatellite.background = null
            tvSatellite.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )
            selectLayer = MAP_TYPE_TERRAIN
            aMap?.mapType = selectLayer
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivSatellite.setOnClickListener {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            tvSatellite.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            ivNight.background = null
            tvNight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )
            ivDaytime.background = null
            tvDaytime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )
            selectLayer = MAP_TYPE_SATELLITE
            aMap?.mapType = selectLayer
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // Full screen width here, unlike the refresh dialog's 25 dp margin.
        lp?.width =
            ScreenUtils.getScreenWidth(activity)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp
        dialog.show()
    }

    /**
     * Reverse-geocodes the current position through the AMap search service and writes the
     * formatted address into tvMapAddress when the asynchronous answer arrives. Without a usable
     * latitude, it shows the GPS-not-working text instead.
     */
    private fun getAddress() {
        // Only latitude is checked here: a null or 0.0 latitude skips the lookup, while a zero
        // longitude still goes through.
        if (DeviceDetailsActivity.deviceItem.devicePosition?.latitude != null && DeviceDetailsActivity.deviceItem.devicePosition?.latitude != 0.0) {
            geocodeSearch = GeocodeSearch(activity)
            geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // The formatted address replaces the address text when the search succeeds.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && result?.regeocodeAddress != null) {
                        binding.includeDetails.tvMapAddress.text = result.regeocodeAddress.formatAddress
                    }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {

                }
            })
            // Re-reads the correction setting, so a changed setting applies to this address and to
            // any marker placed after this call.
            gpsCorrecting = SpUtils.get<Boolean>(SpUtils.GPS_CORRECTION, true)
            val lng = if (gpsCorrecting) {
                val lat3857lon3857 = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
                // Uses the AMap LatLng type, separate from the Google LatLng used on the map, only
                // to carry the values into LatLonPoint.
                com.amap.api.maps.model.LatLng(lat3857lon3857[0], lat3857lon3857[1])
            } else {
                com.amap.api.maps.model.LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                )
            }
            val latLonPoint = LatLonPoint(
                lng.latitude,
                lng.longitude
            )
            // 200f is the search radius in metres around the point, and GeocodeSearch.AMAP selects
            // the AMap coordinate system for the query.
            val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
            if (geocodeSearch != null) {
                geocodeSearch?.getFromLocationAsyn(query)
            }
        } else {
            // Overwrites any earlier address, so a lost fix does not leave a stale address on
            // screen.
            binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
        }
    }

    /**
     * Fills the details panel from deviceItem. With no position, the values are blanked and the
     * alarm row is hidden. Otherwise, each optional field becomes empty text when it is null, the
     * dependent rows are shown or hidden from that text, the address lookup starts, and mileage
     * and speed are formatted in the chosen unit.
     */
    fun upSelectDeviceInfo() {
        binding.includeDetails.tvMapVehicleLicense.text =
            DeviceDetailsActivity.deviceItem.licenseNum
        // In this branch, tvOilQuantityVolume, tvWaterVolume and tvCabinTemperatureVolume keep
        // whatever text they had before.
        if (DeviceDetailsActivity.deviceItem.devicePosition == null) {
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
                if (DeviceDetailsActivity.deviceItem.devicePosition?.positioningTime == null) {
                    ""
                } else {
                    DateUtils.dateToStrLong(DeviceDetailsActivity.deviceItem.devicePosition.positioningTime!!.toLong())
                }
            binding.includeDetails.tvStatus.text =
                if (DeviceDetailsActivity.deviceItem.devicePosition?.vehicleStatus == null) {
                    ""
                } else {
                    DeviceDetailsActivity.deviceItem.devicePosition?.vehicleStatus
                }
            binding.includeDetails.tvAlarm.text =
                if (DeviceDetailsActivity.deviceItem.devicePosition?.alarmStatus == null) {
                    ""
                } else {
                    DeviceDetailsActivity.deviceItem.devicePosition?.alarmStatus
                }
            // Oil and water get the str_l suffix; for example, an oilvolume of 45 becomes "45"
            // followed by that suffix.
            binding.includeDetails.tvOilQuantityVolume.text =
                if (DeviceDetailsActivity.deviceItem.devicePosition?.oilvolume == null) {
                    ""
                } else {
                    "${DeviceDetailsActivity.deviceItem.devicePosition?.oilvolume}${
                        getString(
                            R.string.str_l
                        )
                    }"
                }
            binding.includeDetails.tvCabinTemperatureVolume.text =
                if (DeviceDetailsActivity.deviceItem.devicePosition?.temperature == null) {
                    ""
                } else {
                    DeviceDetailsActivity.deviceItem.devicePosition?.temperature
                }
            binding.includeDetails.tvWaterVolume.text =
                if (DeviceDetailsActivity.deviceItem?.devicePosition?.waterQuantity == null) {
                    ""
                } else {
                    "${DeviceDetailsActivity.deviceItem?.devicePosition?.waterQuantity}${
                        getString(
                            R.string.str_l
                        )
                    }"
                }
            // Visibility is decided from the text just written, using the same blank-or-"null"
            // test as the swipe handler, so both paths reach the same result for the same data.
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
            if (binding.includeDetails.tvWaterVolume.text.toString()
                    .trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.tvWater.visibility = View.GONE
                binding.includeDetails.tvWaterVolume.visibility = View.GONE
            } else {
                binding.includeDetails.tvWater.visibility = View.VISIBLE
                binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
            }
            binding.includeDetails.layoutMore.visibility =
                if (binding.includeDetails.tvWaterVolume.text.toString()
                        .trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                        .trim() == ""
                ) {
                    if (binding.includeDetails.tvOilQuantityVolume.text.toString()
                            .trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text.toString()
                            .trim() == ""
                    ) View.GONE else View.VISIBLE

                } else {
                    View.VISIBLE
                }
            // Unlike the swipe handler, this path leaves layoutMore1 and layoutMore2 unchanged.
            binding.includeDetails.layoutMore3.visibility =
                if (binding.includeDetails.tvAlarm.text.toString()
                        .trim() == "null" || binding.includeDetails.tvAlarm.text.toString()
                        .trim() == ""
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.includeDetails.layoutMore4.visibility =
                if (binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                        .trim() == "null" || binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                        .trim() == ""
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // Started on every panel refresh, so each successful poll also sends one address
            // lookup.
            getAddress()
            // Defaults to kilometres when no unit is stored; any stored value other than
            // SPEED_UNIT_KM selects the mile labels.
            speedUnit = SpUtils.get<String>(
                SpUtils.SPEED_UNIT,
                SpUtils.SPEED_UNIT_KM
            )
            val unit = if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                getString(R.string.str_speed_unit)
            } else {
                getString(R.string.str_speed_unit3)
            }
            val mileageUnit = if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                getString(R.string.str_km)
            } else {
                getString(R.string.str_speed_mile)
            }
            // A null mileage prints "null" before the unit, because the let returns null into the
            // template.
            binding.includeDetails.tvMileage.text =
                "${DeviceDetailsActivity.deviceItem.devicePosition?.mileage?.let {
                    Utils.formatDouble(
                        it
                    )
                }}$mileageUnit"
            binding.includeDetails.tvTodayMileage.text =
                "${DeviceDetailsActivity.deviceItem.devicePosition?.todayMileage?.let {
                    Utils.formatDouble(
                        it
                    )
                }}$mileageUnit"
            // In miles, speed is multiplied by App.scale before formatting, and a null speed gives
            // "null" followed by the unit.
            binding.includeDetails.tvMapSpeed.text =
                "${
                    DeviceDetailsActivity.deviceItem.devicePosition?.speed?.times(
                        if (speedUnit == SpUtils.SPEED_UNIT_KM) 1.0 else App.scale
                    )?.let {
                        Utils.formatDouble(
                            it
                        )
                    }
                }$unit"

        }
    }

    /**
     * Dispatches the buttons wired in initView by view id; a null view or an unknown id does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_location -> {//定位
                // Does nothing until the map has reported at least one location.
                if (myLocation != null) {//移动到当前位置
                    val latLng = LatLng(myLocation!!.latitude, myLocation!!.longitude)
                    aMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            }
            R.id.iv_map_close -> {
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.GONE
            }
            R.id.iv_zoom -> {
                aMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }
            R.id.iv_reduce -> {
                aMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }
            R.id.iv_traffic -> {//路况
                // Flips the flag, applies it to the map if it has loaded, and swaps the icon
                // between the on and off drawables.
                isTraffic = !isTraffic
                aMap?.isTrafficEnabled = isTraffic
                if (isTraffic) {
                    binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic)
                } else {
                    binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic_n)
                }
            }
            R.id.tv_refresh_time -> {//刷新间隔
                showRefreshIntervalDialog()
            }
            R.id.iv_layer -> {
                showLayerDialog()
            }
        }
    }

    /**
     * Receives the presenter's position list, takes the first entry whose vehicleId matches
     * deviceItem, and stores it as deviceItem.devicePosition. A null list or no match changes
     * nothing. A match without a valid fix still replaces the stored position, but the map and the
     * panel are not updated.
     */
    override fun upVehicleGpsInfo(vehicleGpsInfoBeanList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean>?) {
        if (vehicleGpsInfoBeanList != null) {
            for (gps in vehicleGpsInfoBeanList.iterator()) {
                if (DeviceDetailsActivity.deviceItem.vehicleId == gps.vehicleId) {
                    DeviceDetailsActivity.deviceItem.devicePosition = gps
                    if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.0 && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.0) {
                        val lng = if (gpsCorrecting) {
                            val lat3857lon3857 = MapFixUtil.transform(
                                DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                                DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                            )
                            LatLng(lat3857lon3857[0], lat3857lon3857[1])
                        } else {
                            LatLng(
                                DeviceDetailsActivity.deviceItem.devicePosition.latitude!!,
                                DeviceDetailsActivity.deviceItem.devicePosition.longitude!!
                            )
                        }
                        // Map and view work is posted to the UI thread; if the fragment has no
                        // activity at that moment, activity is null and the update is dropped.
                        activity?.runOnUiThread {
                            if (marker == null) {
                                marker = aMap?.addMarker(
                                    MarkerOptions().position(lng)
                                        .title(DeviceDetailsActivity.deviceItem.licenseNum).icon(
                                            CarIconConversion.getIconBitmap(
                                                true, DeviceDetailsActivity.deviceItem
                                            )?.let { bitmap ->
                                                BitmapDescriptorFactory.fromBitmap(
                                                    bitmap
                                                )
                                            }
                                        ).rotation(DeviceDetailsActivity.deviceItem.devicePosition.direction!!)
                                )
                                marker?.showInfoWindow()
                            } else {
                                // Unlike the move branches in the other placement paths, this one
                                // also updates the marker's heading.
                                marker?.position = lng
                                marker?.rotation = DeviceDetailsActivity.deviceItem.devicePosition.direction!!
                            }
                            // The panel refresh happens inside the same UI-thread block, after the
                            // marker update.
                            upSelectDeviceInfo()
                        }
                    }
                    // Stops at the first match, so later entries with the same vehicleId are
                    // ignored.
                    break
                }
            }
        }
    }

}
