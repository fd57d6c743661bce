package com.teldatro.server.ui.fragment.main

import android.graphics.BitmapFactory
import android.location.Location
import android.text.TextWatcher
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterOverlay
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.map.RegionItem
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.MapFixUtil

/**
 * 高德地图
 */
class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener, AMap.OnMarkerClickListener, DrawerLayout.DrawerListener, TextWatcher {


    private var aMap: AMap? = null
    /**
     * dataBinding
     */
    private lateinit var binding: FragmentDeviceGaudMapBinding

    /**
     * 定义地图聚合
     */
    private var mClusterOverlay: ClusterOverlay? = null
    private val presenter = DeviceMapPresenter(this)
    private val ids = mutableListOf<Long>()
    var deviceItems = mutableListOf<VehicleListBean.MotorcadesBean.VehiclesBean>()

    /**
     * Shared by all instances of this fragment. It holds the vehicle whose details panel is open.
     */
    companion object {
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    private var carListAdapter: MapCarListAdapter? = null
    private var mainActivity: MainActivity? = null

    /**
     * 选中的设备序号
     */
    private var selectDevicePosition = 0
    private var isPolymerization: Boolean = false
    private var myLocation: Location? = null

    /**
     * 车辆图标
     */
    private lateinit var markerList: MutableList<Marker>


    private var marker:Marker? = null
    /**
     * 是否纠偏
     */
    private var gpsCorrecting: Boolean = false
    private var myMarker: Marker? = null


    fun showDevice() {
        // Everything is cleared before rebuilding, so repeated calls do not stack duplicate
        // markers, cluster items or ids.
        aMap?.clear()
        mClusterOverlay?.removeCluster()
        deviceItems.clear()
        ids.clear()
        markerList.clear()
        // Only top-level motorcades are walked here. Nested ones go through addVehicleListBean
        // recursively, so deviceItems and ids get every vehicle in depth-first order.
        for (bean in MainActivity.vehicleListBean.motorcades) {
            for (user in bean.vehicles) {
                // A vehicle with no position, or with zero latitude or longitude, gets no marker.
                // It is still added to deviceItems and ids below, so it stays in the list and is
                // included in the GPS and status requests.
                if (user.devicePosition != null && user.devicePosition!!.latitude != 0.0 && user.devicePosition!!.longitude != 0.0) {
                    // When correction is on, MapFixUtil.transform returns latitude at index 0 and
                    // longitude at index 1.
                    val lng = if (gpsCorrecting) {
                        val transform = MapFixUtil.transform(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                        LatLng(transform[0], transform[1])
                    } else {
                        LatLng(user.devicePosition!!.latitude, user.devicePosition!!.longitude)
                    }
                    // In cluster mode vehicles only go into the overlay and markerList stays
                    // empty. Otherwise each vehicle gets its own rotated marker.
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
                            // This is null when aMap is null. It is not assigned when no icon
                            // bitmap was produced.
                            user.markerId = addMarker?.id
                            if (addMarker != null) {
                                markerList.add(addMarker)
                            }
                        }
                        // If the details panel is open for this vehicle, the selection is switched
                        // to the fresh bean and its GPS is requested again.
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
        aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        // No requests are sent when no vehicle was found.
        if (ids.isNotEmpty()) {
            presenter.getVehicleGpsInfo(ids)
            presenter.getVehicleStatusInfo(ids)
        }
    }

    /**
     * 添加子车辆
     */
    private fun addVehicleListBean(motorcades: List<VehicleListBean.MotorcadesBean>) {
        // Same per-vehicle rules as showDevice, applied to sub-motorcades at any depth.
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
        // Markers are rebuilt from the existing deviceItems. Only ids and markerList are reset,
        // and deviceItems keeps its order.
        aMap?.clear()
        mClusterOverlay?.let {
            if (mClusterOverlay != null) {
                it.removeCluster()
            }
        }
        ids.clear()
        markerList.clear()
        // The index is the vehicle's position in deviceItems, which is also the list handed to the
        // adapter.
        deviceItems.forEachIndexed { index, user ->
            mainActivity?.runOnUiThread {
                if (binding.includeDetails.layoutMapDeviceDetails.visibility == View.VISIBLE && deviceItem?.vehicleId == user.vehicleId) {
                    deviceItem = user
                    selectDevicePosition = index
                    upSelectDeviceInfo()
                }
            }
            // Only latitude is checked here, so a vehicle with zero longitude still gets a marker
            // in this pass.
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
                            // The info window is reopened for the vehicle whose details are
                            // showing, because clear() removed it.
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
        // The adapter gets the same deviceItems instance on the UI thread.
        activity?.runOnUiThread {
            carListAdapter?.setNewData(deviceItems)
        }
    }



}
