/*
 * Shows the details of one alarm record passed in the intent extras: its handling status, speed,
 * plate, time, a reverse-geocoded address, a two-column grid of attached media and a map marker at
 * the alarm position. onCreate builds the view binding and reads the map-provider and
 * GPS-correction preferences. initView then fills the fields and the media list and starts the
 * address lookup, and initMap inflates either the AMap or the Google map stub. alarmListBean is
 * set in initView and read by getAddress, initMap and the handle button, so initView must run
 * before initMap. The map string picks which map instance the zoom buttons drive. Handling goes
 * through AlarmHandleActivity under request code 1001, and the status text is switched to
 * processed when it returns.
 */
package com.teldatro.server.ui.activity.alarm

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAlarmLogDetailsBinding
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.model.response.AlarmLogInfo
import com.teldatro.server.ui.activity.AlarmVideoPlayActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.comprehensive.PicActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.AlarmVideoListAdapter
import com.teldatro.server.ui.adapter.GridItemDecoration
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.Utils

class AlarmLogDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Alarm record read from the "alarmListBean" extra; it stays null when there are no extras or
     * the extra is not an AlarmLogInfo.
     */
    private var alarmListBean: AlarmLogInfo? = null
    private var alarmVideoListAdapter: AlarmVideoListAdapter? = null
    /**
     * Media items kept from the record, in record order; the adapter shows this list and click
     * positions index into it.
     */
    private val alarmVideoBeans = mutableListOf<AlarmLogInfo.AsAlarmFilesBean>()
    /**
     * Only set in AMap mode; it stays null when the Google map is used.
     */
    private var mMapView: TextureMapView? = null
    private var aMapGaode: AMap? = null
    private var mMapGoogle: GoogleMap? = null
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Whether coordinates are passed through MapFixUtil.transform before use; it is read from
     * preferences, defaulting to true.
     */
    private var gpsCorrecting: Boolean = false
    private lateinit var binding: ActivityAlarmLogDetailsBinding
    /**
     * Map provider preference, defaulting to SpUtils.MAP_GAUD; any other value selects the Google
     * map.
     */
    private var map: String? = null
    /**
     * Read from the "alarmSign" extra (0 when absent) and forwarded unchanged to
     * AlarmHandleActivity.
     */
    var alarmSign: Int = 0


    private fun getAddress() {
        if (alarmListBean != null) {
            // A latitude of exactly 0.0 shows the GPS-not-working text and skips the lookup
            // entirely.
            if (alarmListBean?.latitude == 0.0) {
                binding.tvLogDetailsAlarmAddress.text = getString(R.string.str_gps_not_working)
                return
            }
            // A new GeocodeSearch is created on each call, and the listener below is attached
            // before the query is sent.
            geocodeSearch = GeocodeSearch(this)
            geocodeSearch?.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {
                // This runs asynchronously after the query and, when the lookup succeeds,
                // overwrites the address text with the formatted result.
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
                    val address = regeocodeResult?.regeocodeAddress?.formatAddress
                    // On failure or a null address the text is left as it was, so it may stay
                    // empty.
                    if (i == AMapException.CODE_AMAP_SUCCESS && address != null) {
                        binding.tvLogDetailsAlarmAddress.text = address
                    }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {

                }
            })
            // Re-reads the preference so the lookup uses the same point as the map marker.
            gpsCorrecting = SpUtils[SpUtils.GPS_CORRECTION, true] as Boolean
            val latLng: LatLng
            if (gpsCorrecting) {
                val doubles = MapFixUtil.transform(
                    alarmListBean!!.latitude,
                    alarmListBean!!.longitude
                )
                // The transformed result is read as [latitude, longitude].
                latLng = LatLng(doubles[0], doubles[1])
            } else {
                latLng = LatLng(alarmListBean!!.latitude, alarmListBean!!.longitude)
            }
            // Searches within a 200 metre radius of the point, with the point declared in the
            // "autonavi" coordinate type.
            val query =
                RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, "autonavi")
            geocodeSearch?.getFromLocationAsyn(query)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmLogDetailsBinding.inflate(layoutInflater)
        val inflate: View = binding.root
        // Both preferences are read before initView and initMap, which branch on them.
        map = SpUtils["map", SpUtils.MAP_GAUD] as String?
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true) as Boolean
        setContentView(inflate)
        initView()
        initMap(savedInstanceState)
    }

    fun initView() {
        binding.includeTitle.titleLeft2.run {
            visibility = View.VISIBLE
        }
        intent.extras?.let { bundle: Bundle ->
            alarmListBean = bundle.getSerializable("alarmListBean") as? AlarmLogInfo
            alarmSign = bundle.getInt("alarmSign",0)
            // The title shows the record's alarmType_c text.
            binding.includeTitle.titleContext2.text = alarmListBean?.alarmType_c
        }
        //报警视频/報警圖片列表
        val manager = GridLayoutManager(this, 2)
        val decoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dim_monitor_tool_padding2)
            .setVerticalSpan(R.dimen.dim_monitor_tool_padding2)
            .setColorResource(R.color.color_white)
            .setShowLastLine(true)
            .build()
        binding.rvAlarmVideo.addItemDecoration(decoration)
        binding.rvAlarmVideo.layoutManager = manager
        alarmVideoListAdapter = AlarmVideoListAdapter(this)
        binding.rvAlarmVideo.adapter = alarmVideoListAdapter
        // Items of resourceType 4, 0 or 2 are kept and every other type is dropped. Types 0 and 2
        // later open the video player and type 4 opens PicActivity.
        alarmListBean?.asAlarmFiles?.let { asAlarmFilesBeans: MutableList<AlarmLogInfo.AsAlarmFilesBean> ->
            asAlarmFilesBeans.forEach {
                if (it.resourceType == 4) {
                    alarmVideoBeans.add(it)
                }
                if (it.resourceType == 0 || it.resourceType == 2) {
                    alarmVideoBeans.add(it)
                }
            }
        }
        alarmVideoListAdapter?.setNewData(alarmVideoBeans)
        // With no media the annex views are made INVISIBLE, not GONE, so they keep their space
        // while the no-data layout is shown.
        if (alarmVideoBeans.size > 0) {
            binding.rvAlarmVideo.visibility = View.VISIBLE
            binding.includeNoData.layoutNoData.visibility = View.GONE
            binding.tvAlarmAnnex.visibility = View.VISIBLE
            binding.viewAlarmAnnex.visibility = View.VISIBLE
            binding.layoutAlarmAnnex.visibility = View.VISIBLE
        } else {
            binding.rvAlarmVideo.visibility = View.GONE
            binding.includeNoData.layoutNoData.visibility = View.VISIBLE
            binding.tvAlarmAnnex.visibility = View.INVISIBLE
            binding.viewAlarmAnnex.visibility = View.INVISIBLE
            binding.layoutAlarmAnnex.visibility = View.INVISIBLE

        }

        // Only solveStatus 0 shows unprocessed. Any other value, or a missing record, shows
        // processed, which also disables the handle button.
        if (alarmListBean != null && alarmListBean!!.solveStatus == 0) {
            binding.tvStatus.text = getString(R.string.str_unprocessed)
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.tvStatus.text = getString(R.string.str_processed)
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        }
        // The unit preference defaults to km. In km mode the raw speed is printed, so 60.0 shows
        // as "60.0" followed by the km unit string.
        val speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM) as String

        val speedUnitString = if (speedUnit == SpUtils.SPEED_UNIT_KM) {
            getString(R.string.str_speed_unit)
        } else {
            getString(R.string.str_speed_unit3)
        }


        binding.tvLogDetailsVehicleSpeed.text = if (speedUnit == SpUtils.SPEED_UNIT_KM) {
            "${alarmListBean?.alarmSpeed}$speedUnitString"
        } else {
            // In the other unit the speed is multiplied by App.scale and formatted by
            // Utils.formatDouble before the unit string is appended.
            alarmListBean?.alarmSpeed?.times(App.scale)?.let { Utils.formatDouble(it) } + speedUnitString
        }
        // The address text is filled asynchronously later by the geocoder listener.
        getAddress()
        binding.tvLogDetailsVehicleLicense.text = alarmListBean?.licenseNum
        binding.tvLogDetailsAlarmTime.text = alarmListBean?.startTime
        alarmVideoListAdapter?.run {

            // Position i matches alarmVideoBeans because that same list was handed to the adapter
            // and is not changed after setNewData.
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->

                if (alarmVideoBeans[i].resourceType == 0 || alarmVideoBeans[i].resourceType == 2) {
                    val bundle = Bundle()
                    bundle.putSerializable("alarmVideoBean", alarmVideoBeans[i])
                    openActivity(
                        AlarmVideoPlayActivity::class.java, bundle
                    )

                }else if (alarmVideoBeans[i].resourceType == 4){
                    val bundle = Bundle()
                    // The stored filePath is relative and gets Api.URL_ALARM_PREFIX prepended
                    // before being passed to PicActivity.
                    bundle.putString("filePath",Api.URL_ALARM_PREFIX+alarmVideoBeans[i].filePath)
                    openActivity(
                        PicActivity::class.java, bundle
                    )

                }

            }
        }

        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivReduce.setOnClickListener(this)
        binding.tvAlarmHandle.setOnClickListener(this)
    }

    //    mapView.onResume ()，在activity执行onResume时执行mapView.onResume (),达到激活地图生命周期的效果；
    override fun onResume() {
        super.onResume()
        // In Google mode mMapView is null, so these lifecycle forwards do nothing; the
        // SupportMapFragment follows the fragment lifecycle on its own.
        mMapView?.onResume()
    }

    //    mapView.onPause ()，在activity执行onPause时执行mapView.onPause (),暂停地图绘制；
    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    //    mapView.onSaveInstanceState (outState)，在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态；
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    //    mapView.onDestroy ()，在activity执行onDestroy时执行mapView.onDestroy()，销毁地图。
    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
    }

    private fun initMap(savedInstanceState: Bundle?) {

        if (map == SpUtils.MAP_GAUD) {
            // A ViewStub can be inflated only once, and initMap is called once from onCreate.
            val view: View? = binding.viewStubMapGaudMonitor.inflate()
            mMapView =
                view?.findViewById<View>(R.id.map_gaud_monitor) as TextureMapView?
            mMapView?.onCreate(savedInstanceState)
            if (aMapGaode == null) {
                aMapGaode = mMapView?.map
            }

            // The map labels follow the "isEnglish" preference, defaulting to Chinese.
            if (SpUtils["isEnglish", false] as Boolean) {
                aMapGaode?.setMapLanguage("en")
            } else {
                aMapGaode?.setMapLanguage("zh_cn")
            }

            aMapGaode?.uiSettings?.isZoomControlsEnabled = false//隐藏缩放按钮
            //设置地图可不可以进行手势旋转
            aMapGaode?.uiSettings?.isRotateGesturesEnabled = false
            // Zoom is set to 16 first, so the later newLatLng camera move keeps that zoom and only
            // recenters.
            aMapGaode?.moveCamera(CameraUpdateFactory.zoomTo(16f))

            // latitude and longitude are non-null doubles, so this test only fails when
            // alarmListBean itself is null.
            if (alarmListBean?.latitude != null && alarmListBean?.longitude != null) {

                val latLng: LatLng = if (gpsCorrecting) {
                    val doubles = MapFixUtil
                        .transform(alarmListBean!!.latitude, alarmListBean!!.longitude)
                    LatLng(doubles[0], doubles[1])
                } else {
                    LatLng(alarmListBean!!.latitude, alarmListBean!!.longitude)
                }
                // The marker icon is built from DeviceDetailsActivity.deviceItem, not from the
                // alarm record.
                aMapGaode?.addMarker(
                    MarkerOptions().position(latLng).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            CarIconConversion.getIconBitmap(
                                true, DeviceDetailsActivity.deviceItem
                            )
                        )
                    )
                )
                aMapGaode?.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            latLng.latitude,
                            latLng.longitude
                        )
                    )
                )

            }
        } else {
            // The stub's layout holds the SupportMapFragment, so the fragment can only be found
            // after this inflate.
            binding.viewStubMapGoogleMonitor.inflate()
            //        获取谷歌地图（SupportMapFragment）
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map_google_monitor) as SupportMapFragment?


            if (alarmListBean?.latitude != null && alarmListBean?.longitude != null
                && mapFragment != null
            ) {
                // The map arrives later through this callback, and mMapGoogle stays null until
                // then, so the zoom buttons do nothing before it fires.
                mapFragment.getMapAsync(object : OnMapReadyCallback {
//            用于在 Google 地图准备就绪时执行代码的回调接口
                    override fun onMapReady(map: GoogleMap) {
                        mMapGoogle = map

                        // Copied to a local so it can be smart-cast to non-null inside the
                        // callback.
                        val info = alarmListBean
                        if (info != null) {
                            val latLng: com.google.android.gms.maps.model.LatLng = if (gpsCorrecting) {
                                val doubles = MapFixUtil
                                    .transform(info.latitude, info.longitude)
                                com.google.android.gms.maps.model.LatLng(doubles[0], doubles[1])
                            } else {
                                com.google.android.gms.maps.model.LatLng(info.latitude, info.longitude)
                            }
                            // 在地图上添加标记
                            val iconBitmap: Bitmap? = CarIconConversion.getIconBitmap(
                                true, DeviceDetailsActivity.deviceItem
                            )
                            mMapGoogle?.addMarker(
                                com.google.android.gms.maps.model.MarkerOptions().position(latLng).icon(
                                    if (iconBitmap != null)
                                        com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(iconBitmap)
                                    else null
                                )
                            )
                            // Google mode has no earlier zoom step, so the position and zoom 16
                            // are set together here.
                            mMapGoogle?.moveCamera(
                                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 16f)
                            )
                        }

                    }

                })
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> {
                finish()
            }

            R.id.iv_zoom -> {
                // The same provider test as in initMap decides which map receives the zoom. A map
                // that is not ready yet is skipped through the null-safe calls.
                if (map == SpUtils.MAP_GAUD) {
                    aMapGaode?.animateCamera(CameraUpdateFactory.zoomIn())
                } else {
                    mMapGoogle?.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.zoomIn()
                    )
                }
            }
            R.id.iv_reduce -> {
                if (map == SpUtils.MAP_GAUD) {
                    aMapGaode?.animateCamera(CameraUpdateFactory.zoomOut())
                } else {
                    mMapGoogle?.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.zoomOut()
                    )
                }
            }
            R.id.tv_alarm_handle -> {
                // Whether the alarm is handled is read from the displayed status text, which
                // initView and onActivityResult keep up to date.
                if (binding.tvStatus.text == getString(R.string.str_processed)){
                    return
                }

                val bundle = Bundle()
                bundle.putBoolean("isAlarm", true)
                bundle.putSerializable("alarmListBean", alarmListBean)
                bundle.putInt("alarmSign", alarmSign)
                // Request code 1001 is the one checked in onActivityResult.
                openActivityForResult(
                    AlarmHandleActivity::class.java, bundle,1001
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any returned Intent for 1001 marks the alarm processed. A
        // plain back press with no data leaves the status unchanged.
        if (data!= null && requestCode == 1001){
            binding.tvStatus.text = getString(R.string.str_processed)
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    /**
     * Returns the layout id to BaseActivity; onCreate here sets the content view from the view
     * binding.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_log_details
    }

}
