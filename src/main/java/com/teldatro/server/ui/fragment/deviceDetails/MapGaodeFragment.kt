/*
 * Shows one vehicle, held in DeviceDetailsActivity.deviceItem, as a rotated marker on an AMap
 * view, with a details panel and controls for zoom, traffic, map layer, the phone's own location
 * and the refresh interval. onCreateView sets up the map, then the panel, then a one-second
 * countdown. Whenever the countdown reaches zero it asks DeviceMapPresenter for the vehicle's
 * latest position, and the presenter answers through upVehicleGpsInfo, which stores the position
 * back into deviceItem, moves the marker and redraws the panel. Coordinates pass through
 * MapFixUtil.transform when the correction preference is on, and upSelectDeviceInfo fills the
 * panel and starts an asynchronous reverse-geocode for the address line.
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

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentMapGaodeBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.CarStatusInfo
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

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the click listener for every map control and as the presenter's view, so each network
 * result arrives through the DeviceMapContact.View overrides at the bottom of the class.
 */
class MapGaodeFragment : BaseFragment(), View.OnClickListener, DeviceMapContact.View {


    /**
     * Assigned in onCreateView; any access before that, for example from a presenter callback
     * arriving early, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentMapGaodeBinding

    /**
     * Built at field initialisation with this fragment as its view, so the presenter exists before
     * onCreateView issues the first request.
     */
    private val presenter = DeviceMapPresenter(this)
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Latest fix from the map's location listener; stays null until the first fix arrives, and the
     * location button does nothing while it is null.
     */
    private var myLocation: Location? = null
    /**
     * Starts true, matching the traffic layer initMap enables; onClick flips it and swaps the
     * button icon to match.
     */
    private var isTraffic = true
    /**
     * Null after onDestroyView, which turns every later aMap?. call into a no-op until initMap
     * fetches the map of a new view.
     */
    internal var aMap: AMap? = null

    /**
     * The single vehicle marker; upDeviceData resets it to null after clearing the map so that a
     * fresh marker gets added.
     */
    internal var marker: Marker? = null
    private var myMarker: Marker? = null


    //刷新时间
    private var time: Int = 30
    /**
     * The interval the countdown resets to after each fetch; the shown code only ever sets it to
     * 5, 10, 20, 30 or 40.
     */
    private var selectTime: Int = 30

    //更新定位的倒计时
    private var updateGPSTimer: CountDownTimer? = null

    //两个参数，倒计时总时间和间隔时间（注意都要乘1000）
    private val millisInFuture: Long = 24 * 60 * 60 * 1000//24小时
    /**
     * With a 24 × 60 × 60 × 1000 = 86,400,000 ms total and a 1,000 ms interval, the timer ticks
     * 86,400 times; onFinish does nothing, so no countdown runs once those 24 hours have passed.
     */
    private val countDownInterval: Long = 1 * 1000

    //切换地图状态
    private var selectLayer = 1

    /**
     * Reused for every GPS request; it is cleared and refilled with just the current vehicleId
     * before each call to the presenter.
     */
    private val ids = ArrayList<Long>()

    /**
     * Y positions of the last finger-down and finger-up on the details panel; only their
     * comparison matters, not their absolute values.
     */
    private var downY: Float = 0.toFloat()
    private var upY: Float = 0.toFloat()

    /**
     * Holds the stored speed-unit preference; upSelectDeviceInfo shadows it with a local label
     * string of the same name and reaches this field through this.speedUnit.
     */
    private var speedUnit: String? = null

    /**
     * Read from preferences in onCreateView and read again in getAddress, which overwrites it, so
     * later marker moves use whatever value the last address lookup found.
     */
    private var gpsCorrecting = false
    /**
     * Order matters here: the binding must exist before MapView.onCreate, which must run before
     * initMap reads the map; the preference is read before initMap and initView because both use
     * it; the timer starts last, once the panel and first request are set up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMapGaodeBinding.inflate(inflater, container, false)
        // Forwards the saved state to the map view; the map object is only fetched afterwards,
        // inside initMap.
        binding.mapGaud.onCreate(savedInstanceState)
        // Registers this fragment with the default EventBus for as long as the view is being built
        // and shown.
        EventBus.getDefault().register(this)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)

        initMap()
        initView()
        upGpsInfo()
        return binding.root
    }

    /**
     * Forwards the fragment's resume to the map view so its rendering resumes with the screen.
     */
    override fun onResume() {
        super.onResume()
        binding.mapGaud.onResume()
    }

    /**
     * Forwards the pause to the map view.
     */
    override fun onPause() {
        super.onPause()
        binding.mapGaud.onPause()
    }

    /**
     * Cancels the countdown first so that no tick fires a request or writes to the binding after
     * the map view has been destroyed.
     */
    override fun onDestroyView() {
        updateGPSTimer?.cancel()
        binding.mapGaud.onDestroy()
        // Dropping the reference stops later callbacks from drawing on a destroyed map, since
        // every use goes through aMap?.
        aMap = null
        super.onDestroyView()
    }

    /**
     * 清空地图并重新绘制当前设备
     */
    fun upDeviceData() {
        // Clearing the map removes every overlay, including the old marker, which is why the field
        // is set to null right after.
        aMap?.clear()
        marker = null
        binding.includeDetails.tvMapVehicleLicense.text =
            DeviceDetailsActivity.deviceItem.licenseNum

        // Draws only when a position exists and neither coordinate is exactly zero; for example a
        // position of (0.0, 116.4) skips the marker and camera move, but the panel is still
        // refreshed below.
        if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.toDouble() && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.toDouble()) {
            var latlng: LatLng
            // When the correction flag is on, the raw latitude and longitude go through
            // MapFixUtil.transform, and elements 0 and 1 of its result become the marker's
            // latitude and longitude.
            if (gpsCorrecting) {
                val offset = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
                latlng = LatLng(
                    offset[0],
                    offset[1]
                )
            } else {
                latlng = LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
            }
            // Because marker was set to null above, this branch adds a new marker titled with the
            // licence number, using the icon from CarIconConversion and rotated by the position's
            // direction, then opens its info window.
            if (marker == null) {
                marker = aMap?.addMarker(
                    MarkerOptions().position(latlng).title(DeviceDetailsActivity.deviceItem.licenseNum).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            CarIconConversion.getIconBitmap(true, DeviceDetailsActivity.deviceItem)
                        )
                    ).rotateAngle(DeviceDetailsActivity.deviceItem.devicePosition.direction)
                )
                marker?.showInfoWindow()
            } else {
                marker?.position = latlng
            }
            //将地图移动到定位点
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(latlng))
        }
        // Runs even when the coordinates were zero, so the panel text always matches the current
        // deviceItem.
        upSelectDeviceInfo()
    }


    /**
     * 初始化地图
     */
    private fun initMap() {
        // The map object is fetched from the view once per view and reused.
        if (aMap == null) {
            // The map object is fetched from the view only when none is held; after onDestroyView
            // nulls it, the next view supplies a new one.
            aMap = binding.mapGaud.map
        }

        //设置定位蓝点每隔2秒触发一次定位
        val myLocationStyle = MyLocationStyle()
        // Fixes are requested every 2,000 ms; the location dot is hidden, but with location
        // enabled the change listener below still receives fixes, which the location button uses.
        myLocationStyle.interval(2000)
        //设置定位蓝点的Style
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        //取消蓝点图标
        myLocationStyle.showMyLocation(false)
        //设置定位蓝点的Style
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        //启动定位
        aMap?.isMyLocationEnabled = true
        //设置地图图层
        aMap?.mapType = selectLayer
        //实时路况
        aMap?.isTrafficEnabled = isTraffic

        // Only records the newest fix; the camera moves to it only when the user taps the location
        // button.
        aMap?.setOnMyLocationChangeListener { location ->
            myLocation = location
        }
        //设置中英文语言
        if (SpUtils.get("isEnglish", false)!!) {
            // The label language follows the stored isEnglish flag: English when true, simplified
            // Chinese otherwise.
            aMap?.setMapLanguage("en")
        } else {
            aMap?.setMapLanguage("zh_cn")
        }
        //旋转手势
        aMap?.uiSettings?.isRotateGesturesEnabled = false

        // Same validity rule as upDeviceData: a non-null position with non-zero latitude and
        // longitude; otherwise the map opens without a vehicle marker.
        if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.toDouble() && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.toDouble()) {
            var latlng: LatLng
            if (gpsCorrecting) {
                val offset = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
                latlng = LatLng(
                    offset[0],
                    offset[1]
                )
            } else {
                latlng = LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
            }
            // On a first view marker is still null, so the vehicle marker is created here and its
            // info window shown.
            if (marker == null) {
                marker = aMap?.addMarker(
                    MarkerOptions().position(latlng).title(DeviceDetailsActivity.deviceItem.licenseNum).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            CarIconConversion.getIconBitmap(true, DeviceDetailsActivity.deviceItem)
                        )
                    ).rotateAngle(DeviceDetailsActivity.deviceItem.devicePosition.direction)
                )
                marker?.showInfoWindow()
            } else {
                marker!!.position = latlng
            }
            //将地图移动到定位点
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(latlng))
        }


        //覆盖物点击事件
        aMap?.setOnMarkerClickListener { marker ->
            binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
            // Returns true to mark the click as handled; the only effect of tapping the marker is
            // to show the details panel again after it was closed.
            true
        }

    }

    /**
     * Sets up the details panel and its gestures, then issues the first GPS request and wires the
     * control buttons.
     */
    private fun initView() {
        // These three views of the included details layout are kept hidden on this screen.
        binding.includeDetails.view.visibility = View.GONE
        binding.includeDetails.viewPage.visibility = View.GONE
        binding.includeDetails.layoutPoint.visibility = View.GONE
        // Fills the panel from the cached deviceItem straight away, before the first network
        // result arrives.
        upSelectDeviceInfo()

        // initMap has already run and added the marker for a valid position, so here the marker is
        // normally non-null and the else branch only sets the same position again, leaving one
        // marker on the map.
        if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.toDouble() && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.toDouble()) {
            var latlng: LatLng
            if (gpsCorrecting) {
                val offset = MapFixUtil.transform(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
                latlng = LatLng(
                    offset[0],
                    offset[1]
                )
            } else {
                latlng = LatLng(
                    DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                    DeviceDetailsActivity.deviceItem.devicePosition.longitude
                )
            }

            if (marker == null) {
                marker = aMap?.addMarker(
                    MarkerOptions().position(latlng).title(DeviceDetailsActivity.deviceItem.licenseNum).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            CarIconConversion.getIconBitmap(true, DeviceDetailsActivity.deviceItem)
                        )
                    ).rotateAngle(DeviceDetailsActivity.deviceItem.devicePosition.direction)
                )
                marker?.showInfoWindow()
            } else {
                marker!!.position = latlng
            }
            //将地图移动到定位点
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(latlng))
        }


        //手势上下滑隐藏和显示更多部分
        binding.includeDetails.layoutDeviceDetails.setOnTouchListener { _, event ->
            when (event.action) {
                //按下时触发
                MotionEvent.ACTION_DOWN -> downY = event.y


                //释放时触发
                MotionEvent.ACTION_UP -> {
                    // The swipe direction is taken only from the down and up points; movement in
                    // between is ignored, and equal Y values change nothing.
                    upY = event.y
                    // Y grows downwards, so upY > downY is a downward swipe that collapses all
                    // optional rows; for example down at 200 and up at 500 hides them, while down
                    // at 400 and up at 250 reveals them.
                    if (upY > downY) {
                        binding.includeDetails.layoutMore.visibility = View.GONE
                        binding.includeDetails.layoutMore1.visibility = View.GONE
                        binding.includeDetails.layoutMore2.visibility = View.GONE
                        binding.includeDetails.layoutMore3.visibility = View.GONE
                        binding.includeDetails.layoutMore4.visibility = View.GONE
                        binding.includeDetails.ivHideMore.visibility = View.GONE
                    } else if (upY < downY) {
                        // A value counts as missing when its trimmed text is empty or the literal
                        // word null; these checks repeat the visibility rules of
                        // upSelectDeviceInfo so that reopening the panel shows only rows with
                        // data.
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

                        // layoutMore is hidden only when both water and oil are missing; with oil
                        // showing 12 and water empty, the water views are hidden but layoutMore
                        // stays visible for the oil row.
                        if ((binding.includeDetails.tvWaterVolume.text.toString()
                                .trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                                .trim() == "")
                            && (binding.includeDetails.tvOilQuantityVolume.text.toString()
                                .trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text.toString()
                                .trim() == "")
                        ) {
                            binding.includeDetails.layoutMore.visibility = View.GONE
                        } else {
                            binding.includeDetails.layoutMore.visibility = View.VISIBLE
                        }
                        // These two rows are shown on every upward swipe regardless of their
                        // content.
                        binding.includeDetails.layoutMore1.visibility = View.VISIBLE
                        binding.includeDetails.layoutMore2.visibility = View.VISIBLE

                        if (binding.includeDetails.tvAlarm.text.toString().trim() == "null"
                            || binding.includeDetails.tvAlarm.text.toString().trim() == ""
                        ) {
                            binding.includeDetails.layoutMore3.visibility = View.GONE
                        } else {
                            binding.includeDetails.layoutMore3.visibility = View.VISIBLE
                        }

                        if (binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                                .trim() == "null"
                            || binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                                .trim() == ""
                        ) {
                            binding.includeDetails.layoutMore4.visibility = View.GONE
                        } else {
                            binding.includeDetails.layoutMore4.visibility = View.VISIBLE
                        }

                        binding.includeDetails.ivHideMore.visibility = View.VISIBLE
                    }
                }

                else -> {}
            }
            // Consuming every event, including ACTION_DOWN, is what makes the panel receive the
            // matching ACTION_UP; returning false on the down event would stop the rest of the
            // gesture from arriving.
            true
        }


        // The first request is sent here rather than waiting for the countdown, so the position
        // refreshes as soon as the screen opens.
        ids.clear()
        ids.add(DeviceDetailsActivity.deviceItem.vehicleId.toLong())
        presenter.getVehicleGpsInfo(ids)
        // The panel starts visible; the close button hides it and a marker tap shows it again.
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
     * 刷新设备位置的定时器
     */
    private fun upGpsInfo() {
        // Counts down the label once per second and fetches the vehicle position whenever the
        // count reaches zero, then restarts from the chosen interval.
        updateGPSTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // With selectTime 30, ticks show 29 down to 1; on the 30th tick time becomes 0,
                // the fetch is sent and time is reset to 30 within the same tick, so 0 is never
                // left on screen.
                if (time > 0) {
                    time--
                    binding.tvRefreshTime.text = time.toString()
                }
                // Checked after the decrement so that the tick that reaches zero also sends the
                // request, rather than waiting one more second.
                if (time == 0) {
                    ids.clear()
                    ids.add(DeviceDetailsActivity.deviceItem.vehicleId.toLong())
                    presenter.getVehicleGpsInfo(ids)
                    // Resets to the chosen interval; since that value is always at least 5, the
                    // timer never sends a request on consecutive ticks.
                    time = selectTime
                    binding.tvRefreshTime.text = time.toString()
                }
            }

            // Nothing happens when the 24-hour timer ends, so the periodic refresh stops at that
            // point.
            override fun onFinish() {

            }
        }
        updateGPSTimer!!.start()
    }

    /**
     * Presenter progress and completion callbacks; this screen shows no loading state, so both do
     * nothing.
     */
    override fun onProgress() {

    }

    override fun onComplete() {


    }

    /**
     * 刷新时间对话框
     */
    private fun showRefreshIntervalDialog() {
        // Bottom dialog offering five refresh intervals; choosing one changes both the running
        // count and the interval the timer resets to.
        val dialog =
            Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(activity, R.layout.dialog_refresh_time, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)

        val tvTime1 = view.findViewById<TextView>(R.id.tv_time_1)
        val tvTime2 = view.findViewById<TextView>(R.id.tv_time_2)
        val tvTime3 = view.findViewById<TextView>(R.id.tv_time_3)
        val tvTime4 = view.findViewById<TextView>(R.id.tv_time_4)
        val tvTime5 = view.findViewById<TextView>(R.id.tv_time_5)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // Setting time as well as selectTime restarts the current count: picking 5 while 17
        // seconds remain makes the next fetch happen about 5 seconds later.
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
        // Cancelling leaves both the running count and the interval unchanged.
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        val layoutParams = dialogWindow?.attributes
        // Dialog width is the screen width minus 25 dp converted to pixels, leaving a small margin
        // at the sides of the bottom-aligned dialog.
        layoutParams?.width =
            (ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 25f)).toInt()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = layoutParams
        dialog.show()

    }

    /**
     * 图层对话框
     */
    private fun showLayerDialog() {
        // Bottom dialog for choosing the map type; selectLayer is the shared value between this
        // dialog, the highlight state and the map.
        val dialog =
            Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(activity, R.layout.dialog_layer, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val ivMapDaytime = view.findViewById<ImageView>(R.id.iv_map_daytime)
        val ivMapNight = view.findViewById<ImageView>(R.id.iv_map_night)
        val ivMapSatellite = view.findViewById<ImageView>(R.id.iv_map_satellite)

        val tvMapDaytime = view.findViewById<TextView>(R.id.tv_map_daytime)
        val tvMapNight = view.findViewById<TextView>(R.id.tv_map_night)
        val tvMapSatellite = view.findViewById<TextView>(R.id.tv_map_satellite)

        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        // Highlights the current choice when the dialog opens: 1 marks the daytime entry, 2 the
        // satellite entry and 3 the night entry, the same values the click handlers below assign.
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
                tvMapNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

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
                tvMapNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

            }

            3 -> {
                ivMapNight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

            }
        }

        // Each handler repaints all three entries itself so that exactly one stays highlighted
        // while the dialog is open.
        ivMapDaytime.setOnClickListener {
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
            tvMapNight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )

            ivMapSatellite.background = null
            tvMapSatellite.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )

            // Storing the choice in selectLayer makes the dialog highlight it next time and lets
            // initMap reapply it when the view is rebuilt; the camera is then animated by one
            // pixel on each axis.
            selectLayer = 1
            aMap?.mapType = selectLayer
            val cameraUpdate = CameraUpdateFactory.scrollBy(1f, 1f)
            aMap?.animateCamera(cameraUpdate)
        }

        ivMapNight.setOnClickListener {
            ivMapNight.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            tvMapNight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )

            ivMapDaytime.background = null
            tvMapDaytime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )

            ivMapSatellite.background = null
            tvMapSatellite.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )

            selectLayer = 3
            aMap?.mapType = selectLayer
            val cameraUpdate = CameraUpdateFactory.scrollBy(1f, 1f)
            aMap?.animateCamera(cameraUpdate)
        }
        ivMapSatellite.setOnClickListener {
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
            tvMapNight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )

            ivMapDaytime.background = null
            tvMapDaytime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666
                )
            )

            selectLayer = 2
            aMap?.mapType = selectLayer
            val cameraUpdate = CameraUpdateFactory.scrollBy(1f, 1f)
            aMap?.animateCamera(cameraUpdate)
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        val dialogWindow = dialog.window
        val layoutParams = dialogWindow?.attributes
        // Unlike the refresh dialog, this one spans the full screen width.
        layoutParams?.width = ScreenUtils.getScreenWidth(activity)
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = layoutParams
        dialog.show()


    }

    /**
     * 逆地理编码获取地址
     */
    private fun getAddress() {
        // Without a position, or with a latitude of exactly zero, the address line shows the
        // not-working text and no lookup is sent; a zero longitude alone does not stop the lookup.
        if (DeviceDetailsActivity.deviceItem.devicePosition == null || DeviceDetailsActivity.deviceItem.devicePosition.latitude == 0.toDouble()) {
            activity?.runOnUiThread {
                binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
            }
            return
        }
        // A new GeocodeSearch is built on every call; because upSelectDeviceInfo calls this on
        // each refresh, every countdown cycle sends one reverse-geocode query.
        geocodeSearch = GeocodeSearch(activity)
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            // rCode is not inspected: any result with a non-null formatted address replaces the
            // text, and any other result leaves the previous address on screen.
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                val address = result?.regeocodeAddress?.formatAddress
                if (address != null) {
                    binding.includeDetails.tvMapAddress.text = address
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
            }
        })
        var latLng: LatLng
        // Rereads the correction preference so the geocoded point uses the same coordinates as the
        // marker would with the current setting.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)!!
        latLng = if (gpsCorrecting) {
            val offset = MapFixUtil.transform(
                DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                DeviceDetailsActivity.deviceItem.devicePosition.longitude
            )
            LatLng(offset[0], offset[1])
        } else {
            LatLng(
                DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                DeviceDetailsActivity.deviceItem.devicePosition.longitude
            )
        }

        // 逆地理坐标系编码
        val point = LatLonPoint(latLng.latitude, latLng.longitude)
        // 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
        val query = RegeocodeQuery(point, 200f, "autonavi")
        // Sent asynchronously; the address only appears when the listener above is called.
        geocodeSearch?.getFromLocationAsyn(query)
    }

    /**
     * Routes every control button; ids without a case here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_refresh_time -> {
                showRefreshIntervalDialog()
            }

            R.id.iv_location -> {
                // Before the first location fix the button does nothing, since myLocation is only
                // set by the listener registered in initMap.
                if (myLocation != null) {
                    val latlng = LatLng(myLocation!!.latitude, myLocation!!.longitude)
                    aMap?.animateCamera(CameraUpdateFactory.newLatLng(latlng))
                }
            }

            R.id.iv_traffic -> {
                // Toggles the traffic layer and keeps the button icon in step with the flag.
                isTraffic = !isTraffic
                aMap?.isTrafficEnabled = isTraffic
                if (isTraffic) {
                    binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic)
                } else {
                    binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic_n)
                }

            }

            R.id.iv_layer -> {
                showLayerDialog()
            }

            // Zoom in and zoom out each animate one zoom level from the current camera.
            R.id.iv_zoom -> {
                aMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }

            R.id.iv_reduce -> {
                aMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }

            // Only hides the panel; tapping the vehicle marker shows it again.
            R.id.iv_map_close -> {
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.GONE
            }
        }

    }


    /**
     * 更新车辆的信息
     */
    override fun upVehicleGpsInfo(list: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean>?) {
        // A null list changes nothing, and so does a list without this vehicle, because the search
        // returns early on no match.
        if (list != null) {
            // Picks the first entry whose vehicleId equals the current vehicle's; later duplicates
            // are ignored.
            val bean = list.firstOrNull { DeviceDetailsActivity.deviceItem.vehicleId == it.vehicleId } ?: return
            // Replaces the shared position object, so anything reading
            // DeviceDetailsActivity.deviceItem afterwards sees the new values.
            DeviceDetailsActivity.deviceItem.devicePosition = bean
            // For zero coordinates the new data is stored above but neither the marker nor the
            // panel is updated.
            if (DeviceDetailsActivity.deviceItem.devicePosition != null && DeviceDetailsActivity.deviceItem.devicePosition.latitude != 0.toDouble() && DeviceDetailsActivity.deviceItem.devicePosition.longitude != 0.toDouble()) {
                var latlng: LatLng
                if (gpsCorrecting) {
                    val offset = MapFixUtil.transform(
                        DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                        DeviceDetailsActivity.deviceItem.devicePosition.longitude
                    )
                    latlng = LatLng(
                        offset[0],
                        offset[1]
                    )
                } else {
                    latlng = LatLng(
                        DeviceDetailsActivity.deviceItem.devicePosition.latitude,
                        DeviceDetailsActivity.deviceItem.devicePosition.longitude
                    )
                }
                // Marker and views are changed through runOnUiThread; if the fragment has no
                // activity the update is skipped. The marker keeps its old rotation and icon, and
                // the camera does not follow it.
                activity?.runOnUiThread {
                    marker?.position = latlng
                    upSelectDeviceInfo()
                }
            }
        }

    }

    /**
     * Fills every panel field from deviceItem.devicePosition and decides which optional rows are
     * visible, then starts the address lookup.
     */
    internal fun upSelectDeviceInfo() {
        binding.includeDetails.tvMapVehicleLicense.text =
            DeviceDetailsActivity.deviceItem.licenseNum


        // Without a position every field is blanked, the alarm row is hidden and the address shows
        // the not-working text; no geocoding is attempted.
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
            //定位时间
            binding.includeDetails.tvMapTime.text =
                if (DeviceDetailsActivity.deviceItem.devicePosition?.positioningTime == null) {
                    ""
                } else {
                    // positioningTime is converted with toLong and formatted by
                    // DateUtils.dateToStrLong; a null time gives an empty label.
                    DateUtils.dateToStrLong(
                        DeviceDetailsActivity.deviceItem.devicePosition.positioningTime.toLong()
                    )
                }
            //车辆状态
            binding.includeDetails.tvStatus.text = DeviceDetailsActivity.deviceItem.devicePosition?.vehicleStatus ?: ""

            //报警状态
            binding.includeDetails.tvAlarm.text = DeviceDetailsActivity.deviceItem.devicePosition?.alarmStatus ?: ""

            //油量
            binding.includeDetails.tvOilQuantityVolume.text =
                if (DeviceDetailsActivity.deviceItem.devicePosition?.oilvolume == null) {
                    ""
                } else {
                    // A non-null oil value is shown followed by the litres label from string
                    // resources.
                    DeviceDetailsActivity.deviceItem.devicePosition.oilvolume.toString() + getString(R.string.str_l)
                }
            //车厢温度
            binding.includeDetails.tvCabinTemperatureVolume.text =
                DeviceDetailsActivity.deviceItem.devicePosition?.temperature ?: ""

            //水量
            binding.includeDetails.tvWaterVolume.text =
                if (DeviceDetailsActivity.deviceItem?.devicePosition?.waterQuantity == null) {
                    ""
                } else {
                    DeviceDetailsActivity.deviceItem?.devicePosition?.waterQuantity + getString(R.string.str_l)
                }


            // Decided from the texts just written: a trimmed value that is empty or the word null
            // hides both the label and its value, so a missing oil reading removes its whole row.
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
            if ((binding.includeDetails.tvWaterVolume.text.toString()
                    .trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                    .trim() == "")
                && (binding.includeDetails.tvOilQuantityVolume.text.toString()
                    .trim() == "null" || binding.includeDetails.tvOilQuantityVolume.text.toString()
                    .trim() == "")
            ) {
                binding.includeDetails.layoutMore.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore.visibility = View.VISIBLE
            }

            //报警状态是否显示
            if (binding.includeDetails.tvAlarm.text.toString().trim() == "null"
                || binding.includeDetails.tvAlarm.text.toString().trim() == ""
            ) {
                binding.includeDetails.layoutMore3.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore3.visibility = View.VISIBLE
            }

            //车厢温度是否显示
            if (binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                    .trim() == "null"
                || binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.layoutMore4.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore4.visibility = View.VISIBLE
            }

            //逆地理编码获取地址
            getAddress()
            //判断里程的单位
            speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
            // These locals hold the display labels; the comparison below reads the stored
            // preference through this.speedUnit, not these strings.
            var speedUnit = ""
            var milUnit = ""
            // Kilometre labels are used when the preference is the km value; any other stored
            // value uses the alternative labels.
            if (this.speedUnit == SpUtils.SPEED_UNIT_KM) {
                speedUnit = getString(R.string.str_speed_unit)
                milUnit = getString(R.string.str_km)
            } else {
                speedUnit = getString(R.string.str_speed_unit3)
                milUnit = getString(R.string.str_speed_mile)
            }
            //总里程
            binding.includeDetails.tvMileage.text =
                DeviceDetailsActivity.deviceItem.devicePosition?.mileage?.let {
                    Utils.formatDouble(
                        it
                    )
                } + milUnit
            //今日里程
            binding.includeDetails.tvTodayMileage.text =
                DeviceDetailsActivity.deviceItem.devicePosition?.todayMileage?.let {
                    Utils.formatDouble(
                        it
                    )
                } + milUnit

            // Only the speed is multiplied by App.scale when the unit is not km; the two mileage
            // values keep their raw numbers and change only their unit label.
            binding.includeDetails.tvMapSpeed.text =
                DeviceDetailsActivity.deviceItem.devicePosition?.speed?.let {
                    Utils.formatDouble(
                        if (this.speedUnit == SpUtils.SPEED_UNIT_KM) it else it * App.scale
                    )
                } + speedUnit

        }
    }

    /**
     * Returns the same layout that onCreateView inflates through the binding.
     */
    override fun getLayoutResource(): Int {
        return R.layout.fragment_map_gaode
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    override fun showMessage(msg: String) {
    }

    /**
     * Defers to the base implementation; this screen adds no handling for car status results.
     */
    override fun carStatusInfo(carStatusInfo: CarStatusInfo?) {
        super.carStatusInfo(carStatusInfo)
    }

}
