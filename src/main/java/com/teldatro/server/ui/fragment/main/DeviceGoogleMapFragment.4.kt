package com.teldatro.server.ui.fragment.main

import android.graphics.Bitmap
import android.location.Location
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.MapFixUtil

class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {

    /**
     * deviceItem is shared by every instance of this fragment and holds the currently selected
     * vehicle.
     */
    companion object{
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    internal var aMap: GoogleMap? = null
    private var clusterManager: ClusterManager<MyItem>? = null
    private val presenter: DeviceMapPresenter = DeviceMapPresenter(this)
    private var myLocation: Location? = null
    private var selectDevicePosition = 0
    private val ids: MutableList<Long> = ArrayList()
    var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()
    private var carListAdapter: MapCarListAdapter? = null
    private var mainActivity: MainActivity? = null
    private var pop: PopupWindow? = null
    private var gpsCorrecting: Boolean = true//gps校正
    private lateinit var markerList: MutableList<Marker>
    private var marker: Marker? = null
    private var isTraffic = false
    private var isPolymerization = false
    internal var selectLayer = 0

    // Walks the motorcade tree recursively and places every vehicle with a position on the map
    private fun addVehicleListBean(motorcades: List<VehicleListBean.MotorcadesBean>) {
        motorcades.forEach {
            it.vehicles.forEach { vehicle ->
                if (vehicle.devicePosition != null) {
                    // A 0.0 latitude or longitude counts as no fix, so that vehicle stays off the
                    // map.
                    if (vehicle.devicePosition!!.latitude != 0.0 && vehicle.devicePosition!!.longitude != 0.0) {
                        var latLng: LatLng
                        // MapFixUtil.transform returns latitude at index 0 and longitude at index
                        // 1.
                        if (gpsCorrecting) {
                            val ds = MapFixUtil.transform(vehicle.devicePosition!!.latitude, vehicle.devicePosition!!.longitude)
                            latLng = LatLng(ds[0], ds[1])
                        } else {
                            latLng = LatLng(vehicle.devicePosition!!.latitude, vehicle.devicePosition!!.longitude)
                        }
                        // With clustering on, vehicles go to clusterManager as MyItem entries
                        // instead of individual markers.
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
                                // markerId stays null when clustering is on or no icon bitmap was
                                // produced.
                                vehicle.markerId = marker?.id
                                if (marker != null) {
                                    markerList.add(marker)
                                }
                            }
                            // The selection refresh runs on the UI thread and only while the
                            // details panel is visible.
                            mainActivity?.runOnUiThread {
                                if (binding.includeDetails.layoutMapDeviceDetails.isVisible) {
                                if (deviceItem?.vehicleId == vehicle.vehicleId) {
                                    marker = marker
                                    deviceItem = vehicle
                                    deviceItem?.let {
                                        val ids: MutableList<Long> = ArrayList()
                                        ids.add(it.vehicleId.toLong())
                                        // GPS info is requested for the selected vehicle alone.
                                        presenter.getVehicleGpsInfo(ids)
                                    }
                                    upSelectDeviceInfo()
                                }
                            } }
                        }
                    }
                }
                // Every vehicle is listed, even without a usable position; only positioned ones
                // get a marker or cluster item.
                deviceItems.add(vehicle)
                ids.add(vehicle.vehicleId.toLong())
            }
            // Child motorcades are visited after this level's vehicles, so deviceItems and ids
            // come out depth-first, with parent vehicles ahead of their sub-fleets.
            if (it.motorcades.size > 0) addVehicleListBean(it.motorcades)
        }
    }

    private fun upDataGpsInfo() {
        mainActivity?.runOnUiThread {
            // Everything is cleared before rebuilding from deviceItems, otherwise markers, cluster
            // items and ids would be duplicated on each refresh.
            clusterManager?.clearItems()
            aMap?.clear()
            ids.clear()
            markerList.clear()
            deviceItems.forEachIndexed { index, it ->
                if (binding.includeDetails.layoutMapDeviceDetails.isVisible) {
                    // Matched by vehicleId rather than identity because refreshed data brings new
                    // objects; deviceItem is then pointed at the fresh one.
                    if (deviceItem?.vehicleId == it.vehicleId) {
                        deviceItem = it
                        // Keeps selectDevicePosition equal to the selected vehicle's index in
                        // deviceItems.
                        selectDevicePosition = index
                        upSelectDeviceInfo()
                    }
                }
                if (it.devicePosition != null) {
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
                                    if (binding.includeDetails.layoutMapDeviceDetails.isVisible) {
                                        // aMap.clear() above removed the previous info window, so
                                        // the selected vehicle's window is reopened on its new
                                        // marker.
                                        if (deviceItem?.vehicleId == it.vehicleId) marker.showInfoWindow()
                                    }
                                }
                            }
                        }
                    }
                }
                ids.add(it.vehicleId.toLong())
            }
            // Moves the camera by one pixel, which fires the camera change listener set in
            // initMap.
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            carListAdapter?.setNewData(deviceItems)
            if (isPolymerization) {
                // Added cluster items are not drawn until cluster() runs.
                clusterManager?.cluster()
                marker?.showInfoWindow()
            }
        }
    }

    private fun initMap() {
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // Enabling the my-location layer requires location permission to be granted already.
        aMap?.isMyLocationEnabled = true
        // selectLayer is used directly as the map type, so it must hold a GoogleMap.MAP_TYPE_*
        // value.
        aMap?.mapType = selectLayer
        aMap?.isTrafficEnabled = isTraffic
        aMap?.setOnMyLocationChangeListener {
            // The camera follows the user only on the first fix; later fixes just update
            // myLocation, so panning is not undone.
            if (myLocation == null) {
                aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
            }
            myLocation = it
        }
        aMap?.uiSettings?.isRotateGesturesEnabled = false//禁止旋转手势
        aMap?.setOnMapClickListener {
            pop?.dismiss()
            pop = null
            setMapBtnVisibility(if (binding.tvRefreshTime.isVisible) 4 else 0)
        }
        // Reclustering on every camera move keeps clusters in step with the zoom level.
        aMap?.setOnCameraChangeListener { cameraPosition: CameraPosition? ->
            clusterManager?.cluster()
        }
        setUpClusterer()
    }
}
