/*
 * Shows a live map of the device held in the static DeviceDetailsActivity.deviceItem, refreshing
 * its marker and details panel every five seconds. initView reads the speed-unit preference, fills
 * the title and panel with the licence number, then requests the map asynchronously. Only when the
 * map is ready is the runnable first posted, so mMap is set before any redraw. Each pass reads the
 * shared device item again, redraws and recentres the map, and reschedules itself until onDestroy
 * removes it.
 */
package com.teldatro.server.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityGoogleMapBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.utils.SpUtils

class GoogleMapActivity:BaseActivity(){
    private var mMap: GoogleMap?=null

    private var speedUnit:String?= null
    private var gpsCorrecting=false
    private var vehicleLicense:String?=null
    private lateinit var binding: ActivityGoogleMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityGoogleMapBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_google_map
    }

    override fun onDestroy() {
        // Drop the pending refresh so the self-rescheduling loop stops and never touches the map
        // or views after the activity is gone.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }


    /**
     * 初始化
     */
    private fun initView() {
        // The unit defaults to km; the runnable compares against it on every pass to pick the
        // speed text.
        speedUnit=SpUtils.get(SpUtils.SPEED_UNIT,SpUtils.SPEED_UNIT_KM)
        gpsCorrecting=SpUtils.get(SpUtils.GPS_CORRECTION,true)
        vehicleLicense= DeviceDetailsActivity.deviceItem.licenseNum

        binding.includeTitle.titleLeft2.visibility= View.VISIBLE
        binding.includeTitle.titleContext2.text=vehicleLicense
        binding.includeMapDeviceDetails.layoutMapDeviceDetails.visibility=View.VISIBLE
        binding.includeMapDeviceDetails.ivMapClose.visibility=View.INVISIBLE
        binding.includeMapDeviceDetails.tvMapVehicleLicense.text=vehicleLicense
        //初始化地图
        (supportFragmentManager.findFragmentById(R.id.map_google_monitor_zoom) as SupportMapFragment?)!!.getMapAsync(object :
            OnMapReadyCallback {
            override fun onMapReady(p0: GoogleMap) {
                mMap=p0
                //启动定位刷新
                handler.postDelayed(runnable, 0)
            }
        })
        binding.includeTitle.titleLeft2.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }


    /**
     * Created during construction on the main thread, so every refresh runs on the UI thread and
     * may update views directly.
     */
    private val handler: Handler = Handler();

    var runnable: Runnable = object : Runnable {
        override fun run() {
            binding.includeMapDeviceDetails.tvMapTime.text=DeviceDetailsActivity.deviceItem.devicePosition.positioningTime
            if (speedUnit==SpUtils.SPEED_UNIT_KM){
                binding.includeMapDeviceDetails.tvMapSpeed.text=DeviceDetailsActivity.deviceItem.devicePosition.speed.toString()+getString(R.string.str_speed_unit)
            }else{
                // For any unit other than km, the stored speed is multiplied by App.scale and
                // shown with the alternate unit label.
                binding.includeMapDeviceDetails.tvMapSpeed.text=(DeviceDetailsActivity.deviceItem.devicePosition.speed*App.scale).toString()+getString(R.string.str_speed_unit3)
            }
            binding.includeMapDeviceDetails.tvMapAddress.text=DeviceDetailsActivity.deviceItem.devicePosition.location
            // Clearing first keeps exactly one car marker on the map instead of piling one up
            // every five seconds.
            mMap!!.clear()
            val lng= LatLng(DeviceDetailsActivity.deviceItem.devicePosition.latitude,DeviceDetailsActivity.deviceItem.devicePosition.longitude)
            // The marker icon is rotated by the stored direction so the car points the way it is
            // heading.
            mMap!!.addMarker(MarkerOptions().position(lng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_y)).rotation(DeviceDetailsActivity.deviceItem.devicePosition.direction))
            mMap!!.moveCamera(CameraUpdateFactory.newLatLng(lng))
            // Re-post this same runnable, giving a fixed five-second refresh until the callbacks
            // are removed.
            handler.postDelayed(this,5000)
        }
    };
}
