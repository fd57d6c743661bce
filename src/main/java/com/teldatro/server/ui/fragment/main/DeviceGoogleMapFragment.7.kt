package com.teldatro.server.ui.fragment.main

import android.location.Location
import android.text.TextWatcher
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.activity.select.CarGroupActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils
import java.util.ArrayList

class DeviceGoogleMapFragment : BaseFragment(),
    GoogleMap.OnMarkerClickListener,
    DeviceMapContact.View,
    ClusterManager.OnClusterItemClickListener<MyItem>,
    GoogleMap.OnInfoWindowClickListener,
    TextWatcher, DrawerLayout.DrawerListener, View.OnClickListener {

    /**
     * Shared across instances and exposed as a static field for Java callers. It holds the vehicle
     * shown in the details panel.
     */
    companion object {
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    private var aMap: GoogleMap? = null
    private lateinit var binding: FragmentDeviceGoogleMapBinding
    private var clusterManager: ClusterManager<MyItem>? = null
    private var downTime: Long = 0
    private var geocodeSearch: GeocodeSearch? = null
    private var mainActivity: MainActivity? = null
    /**
     * Index into deviceItems. The previous and next buttons keep it within 0..size-1.
     */
    private var selectDevicePosition = 0
    private var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()
    /**
     * Defaults to true. getAddress overwrites it from the GPS_CORRECTION preference on every call.
     */
    private var gpsCorrecting = true     //是否经过高德纠偏
    private var isTraffic = false        //'实时交通'
    private var isPolymerization = false //是否聚合


    //部分点击事件处理
    override fun onClick(view: View?) {
        // Every click closes the popup first. Some branches call hidePop again, which repeats the
        // same step.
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
                // Taps within 1000 ms of the last successful open are ignored. downTime only moves
                // when the activity is opened, so a burst of taps opens it once.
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
                // Stepping back from index 0 wraps to the last vehicle. An empty list leaves the
                // selection unchanged.
                if (deviceItems.size > 0) {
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
                    // Stepping past the last vehicle wraps to index 0.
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
                isPolymerization = !isPolymerization
                // With clustering on, marker clicks go through the cluster manager's marker
                // collection and the map's own listeners are cleared. With it off, the map
                // listeners are restored. Only one path handles a click either way.
                if (isPolymerization) {
                    binding.ivPolymerization.setImageResource(R.drawable.ic_polymerization)
                    clusterManager?.markerCollection?.setOnMarkerClickListener(this@DeviceGoogleMapFragment)
                    clusterManager?.setOnClusterItemClickListener(this@DeviceGoogleMapFragment)
                    aMap?.setOnInfoWindowClickListener(null)
                    aMap?.setOnMarkerClickListener(null)

                } else {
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
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.GONE
                binding.ivLast.visibility = View.GONE
                binding.ivNext.visibility = View.GONE
            }

            R.id.iv_alarm ->
                openActivity(RealTimeAlarmActivity::class.java)

        }
    }

    //更新车辆信息
    override fun upVehicleGpsInfo(vehicleGpsInfoBeanList: List<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean>?) {
        vehicleGpsInfoBeanList?.let {
            for (devicePosition in deviceItems) {
                for (gpsInfo in vehicleGpsInfoBeanList) {
                    // Every matching entry is applied, so if the GPS list repeats a vehicleId, the
                    // last one wins.
                    if (devicePosition.vehicleId == gpsInfo.vehicleId) {
                        devicePosition.devicePosition = gpsInfo
                        //是否是当前显示设备的状态
                        if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE
                            && deviceItem?.vehicleId == gpsInfo.vehicleId
                        ) {
                            deviceItem = devicePosition //刷新当前显示的底部Details界面UI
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
    private var myLocation: Location? = null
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


                gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
                //按需获取纠偏后的坐标
                val latLng: LatLng = if (gpsCorrecting) {
                    // transform returns the corrected pair as [latitude, longitude].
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


}
