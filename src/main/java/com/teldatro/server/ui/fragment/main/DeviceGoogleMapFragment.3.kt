package com.teldatro.server.ui.fragment.main

import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.MapFixUtil
import com.yanzhenjie.permission.AndPermission

class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>, DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {
    companion object{
        /**
         * The selected vehicle, held statically so every instance shares one selection.
         */
        @JvmField
        var deviceItem:VehicleListBean.MotorcadesBean.VehiclesBean?=null
    }

    internal  var  aMap:GoogleMap?=null
    private lateinit var  binding:FragmentDeviceGoogleMapBinding
    private var clusterManager: ClusterManager<MyItem>? = null

    private var mainActivity: MainActivity? = null
    private var marker: Marker? = null
    private var myRenderer: MyRenderer? = null
    private var updateGPSTimer: CountDownTimer? = null
    private val presenter = DeviceMapPresenter(this)
    private val  ids:MutableList<Long> = arrayListOf()
    private  var  deviceItems:MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = arrayListOf()
    private  var  gpsCorrecting = true

    private  val   millisInFuture:Long
    private  val  countDownInterval: Long
    private lateinit var  markerList :MutableList<Marker>
    private var time:Int = 0
    private var selectTime:Int=0
    /**
     * When true, vehicles go through the cluster manager instead of individual markers.
     */
    private var isPolymerization = false  //是否聚合处理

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

            // Only the selected vehicle's GPS is requested here.
            deviceItem ?.let {
                val  ids= mutableListOf<Long>()
                ids.add(it.vehicleId.toLong())
                presenter.getVehicleGpsInfo(ids)
            }
            upSelectDeviceInfo()
            binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
            binding.ivLast.visibility=View.VISIBLE
            binding.ivNext.visibility=View.VISIBLE
            // Hiding and showing again redraws the info window with current data.
            marker?.hideInfoWindow()
            marker?.showInfoWindow()
            var latLngCenter =  LatLng(0.0,0.0)
            deviceItem ?.let {
                if (it.devicePosition !=null){
                    // The camera centres on the raw position, without the `gpsCorrecting`
                    // transform applied in `showDevice`.
                    latLngCenter = LatLng( deviceItem?.devicePosition!!.latitude,deviceItem?.devicePosition!!.longitude)
                }
            }

            if (!isPolymerization){
                for (item in markerList) {
                    // `deviceItem` must be set before this runs; the first marker with a matching
                    // title wins.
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
            // The camera stays put when no position was found and the centre is still (0,0).
            if (latLngCenter.latitude!=0.0){
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCenter,29f));
            }

    }


    /**
     * 开启定时器
     */
    private  fun openTimer(){
        // Ticks count `time` down to zero, then both requests go out and `time` resets to
        // `selectTime`. With `selectTime` = 10, a refresh fires on every tenth tick; with 0, it
        // fires on every tick.
        updateGPSTimer = object :CountDownTimer(millisInFuture,countDownInterval){
            override fun onTick(millisUntilFinished: Long) {
                if (time>0){
                    time --
                    binding.tvRefreshTime.text = time.toString()
                }
                if (time ==0 ){
                    deviceItem?.let {
                        val  ids= mutableListOf<Long>()
                        ids.add(it.vehicleId.toLong())
                        presenter.getVehicleGpsInfo(ids)
                    }

                    // The selected vehicle is requested once more here, on top of the full fleet
                    // in `ids`.
                    if (this@DeviceGoogleMapFragment.ids.size>0){
                        presenter.getVehicleGpsInfo(this@DeviceGoogleMapFragment.ids)
                        presenter.getVehicleStatusInfo(this@DeviceGoogleMapFragment.ids)

                    }
                    time = selectTime
                    binding.tvRefreshTime.text = time.toString()
                }
            }

            // Nothing restarts the timer here, so polling stops once `millisInFuture` has elapsed.
            override fun onFinish() {

            }
        }
        updateGPSTimer?.start()
    }


    /**
     * 显示多个设备
     */
    fun showDevice(){
        // Every collection is emptied first, so repeated calls rebuild markers, items and ids
        // rather than adding duplicates.
        clusterManager?.clearItems()
        aMap?.clear()
        deviceItems.clear()
        ids.clear()
        markerList.clear()

        for (bean in MainActivity.vehicleListBean.motorcades){
            for (vehiclesBean in bean.vehicles){
                // A position at exactly 0 latitude or 0 longitude counts as absent. Such vehicles
                // get no marker but still reach `deviceItems` and `ids`, so their status is still
                // requested.
                if (vehiclesBean.devicePosition != null && vehiclesBean.devicePosition.latitude!=0.0 && vehiclesBean.devicePosition.longitude != 0.0){
                    var latitude :Double
                    var longitude: Double
                    var latlng:LatLng
                    if (gpsCorrecting){
                        latitude = vehiclesBean.devicePosition.latitude
                        longitude =  vehiclesBean.devicePosition.longitude
                        val xy = MapFixUtil.transform(latitude, longitude)

                        // `transform` returns latitude at index 0 and longitude at index 1.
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

                        // With no icon bitmap, the vehicle is left off the map.
                        val bitmap = CarIconConversion.getIconBitmap(true, vehiclesBean)
                        if(bitmap!=null){
                            var markers:Marker? = null
                            aMap?.let {
                                // The title holds the license number, which `selectCar` matches to
                                // find this marker again.
                                markers  =  it.addMarker(MarkerOptions().position(latlng)
                                    .title(vehiclesBean.licenseNum)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .rotation(vehiclesBean.devicePosition.direction))
                            }
                            vehiclesBean.markerId = markers?.id

                            markers?.let {
                                markerList.add(it)
                            }
                        }
                        mainActivity?.runOnUiThread {
                            // When the details panel is open on this vehicle, the selection is
                            // pointed at the fresh bean and its GPS and details are refreshed.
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
                deviceItems.add(vehiclesBean)
                ids.add(vehiclesBean.vehicleId.toLong())

            }
            if (bean.motorcades.size > 0) {
                addVehicleListBean(bean.motorcades)
            }
        }
        aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))


        if (ids.size>0){
            presenter.getVehicleStatusInfo(ids)
        }
        // Clustering runs once, after all items are added.
        clusterManager?.cluster()



    }



}
