package com.teldatro.server.ui.fragment.main

import android.location.Location
import android.text.TextWatcher
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterOverlay
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.activity.select.CarGroupActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils

/**
 *  车辆列表
 */
class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender, AMap.OnMapLoadedListener,
    ClusterClickListener, View.OnClickListener, AMap.OnMarkerClickListener, DrawerLayout.DrawerListener, TextWatcher {

    //数据绑定
    lateinit var binding: FragmentDeviceGaudMapBinding

    private var mainActivity: MainActivity? = null
    private var downTime: Long = 0

    //地图
    private var aMap: AMap? = null
    private var mClusterOverlay: ClusterOverlay? = null
    private var geocodeSearch: GeocodeSearch? = null
    private val deviceItems: MutableList<VehiclesBean> = ArrayList() //所有车辆
    private var gpsCorrecting = false //是否开启纠偏

    private var myLocation: Location? = null //我的位置
    private var isTraffic: Boolean = false  //实时交通
    private var isPolymerization: Boolean = false  //聚合

    companion object {
        /**
         * Kept in the companion object, so the selected vehicle is shared by all instances and
         * outlives this fragment.
         */
        var deviceItem: VehiclesBean? = null  //选中的车辆
    }

    /**
     * Index into deviceItems used by the previous/next buttons. It stays within 0..size-1 only
     * while the list does not shrink.
     */
    private var selectDevicePosition = 0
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
                // Debounce: a second tap within 1000 ms of the last opening is ignored, so
                // CarGroupActivity is not started twice. downTime moves only when the activity
                // actually opens.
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

            R.id.iv_last -> {
                hidePop()
                // With an empty list the index is left alone and nothing is switched.
                if (deviceItems.size > 0) {
                    // Steps backwards and wraps around. With 5 vehicles, position 0 becomes 4.
                    if (selectDevicePosition > 0) {
                        selectDevicePosition--
                    } else {
                        selectDevicePosition = deviceItems.size - 1
                    }
                    switchDevice()
                }
            }

            R.id.iv_next -> {
                hidePop()
                if (deviceItems.size > 0) {
                    // Steps forwards and wraps around. With 5 vehicles, position 4 becomes 0.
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
                    // With clustering off, no cluster click listener is set, so marker taps are
                    // routed straight to this fragment's onMarkerClick.
                    aMap?.setOnMarkerClickListener(this)
                    binding.ivPolymerization.setImageResource(R.drawable.ic_polymerization_n)
                }
                upDataGpsInfo()
                // A one-pixel pan forces a camera change right after the clustering mode switches.
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1F, 1F))
            }

            R.id.iv_location -> {
                hidePop()
                if (myLocation != null) {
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

            R.id.iv_map_close -> {
                hidePop()
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.GONE
                binding.ivLast.visibility = View.GONE
                binding.ivNext.visibility = View.GONE
            }

            R.id.iv_alarm -> openActivity(RealTimeAlarmActivity::class.java)
        }
    }

    override fun upVehicleGpsInfo(vehicleGpsInfoBeanList: MutableList<DevicePositionBean>?) {
        // A null list is ignored. An empty list still redraws the markers.
        if (vehicleGpsInfoBeanList == null) return
        // Matches positions to vehicles by vehicleId, so every pair is compared, list size times
        // list size.
        for (item in deviceItems) {
            for (itemPosition in vehicleGpsInfoBeanList) {
                if (item.vehicleId == itemPosition.vehicleId) {
                    item.devicePosition = itemPosition
                    // The details panel is refreshed only when it is open and showing this
                    // vehicle. deviceItem is repointed at the list entry so it holds the new
                    // position.
                    if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == itemPosition.vehicleId) {
                        deviceItem = item
                        // Posts to the UI thread, because this update may arrive off the main
                        // thread.
                        mainActivity?.runOnUiThread { upSelectDeviceInfo() }
                    }
                }
            }
        }
        upDataGpsInfo()
    }


    private fun getAddress() {
        val devicePosition = deviceItem?.devicePosition ?: return
        // A latitude of exactly 0.0 is treated as having no GPS fix, so no reverse geocoding is
        // done.
        if (devicePosition.latitude == 0.0) {
            binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
            return
        }
        // A new search object and listener are created on each call. The result is written
        // straight into the address text.
        geocodeSearch = GeocodeSearch(activity)
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                binding.includeDetails.tvMapAddress.text = regeocodeResult.regeocodeAddress.formatAddress
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
        })
        // Correction is on when no setting has been stored.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        val latLng: LatLng
        //默认纠偏
        latLng = if (gpsCorrecting) {
            // transform returns latitude at index 0 and longitude at index 1.
            val bundles = MapFixUtil.transform(devicePosition.latitude, devicePosition.longitude)
            LatLng(bundles[0], bundles[1])
        } else {
            LatLng(devicePosition.latitude, devicePosition.longitude)
        }
        val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP)// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch?.getFromLocationAsyn(query)
    }
}
