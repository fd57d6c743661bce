package com.teldatro.server.ui.fragment.main

import android.text.TextWatcher
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.Utils

class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher,
    View.OnClickListener, DrawerLayout.DrawerListener {

    lateinit var binding: FragmentDeviceGoogleMapBinding

    /**
     * Camera calls are skipped while this is null.
     */
    var aMap: GoogleMap? = null
    private var speedUnit: String? = null
    private var gpsCorrecting = true


    /**
     * Held in the companion, so every instance of this fragment shares one selected vehicle.
     */
    companion object {
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    /**
     * 更新选择的设备信息到view
     */
    fun upSelectDeviceInfo() {
        binding.includeDetails.tvMapVehicleLicense.text = deviceItem?.licenseNum
        // Without a position, the text fields are cleared, the alarm row is hidden, a GPS message
        // takes the address slot, and the camera is not moved.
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
        binding.includeDetails.tvWaterVolume.text = if (DeviceGaudMapFragment.deviceItem?.devicePosition?.waterQuantity == null) "" else DeviceGaudMapFragment.deviceItem?.devicePosition?.waterQuantity + getString(R.string.str_l)
        // Text equal to "null" counts as empty, because Kotlin string concatenation writes a null
        // operand as "null".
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

        // The row stays visible when either oil or water has a value.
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
        getAddress()

        var deStrSpeed = getString(R.string.str_speed_unit)
        var deStrSpeed2 = getString(R.string.str_km)
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        // Any stored unit other than SPEED_UNIT_KM selects the mile labels. When nothing is
        // stored, the default is kilometres.
        if (speedUnit == SpUtils.SPEED_UNIT_KM) {
            deStrSpeed = getString(R.string.str_speed_unit)
            deStrSpeed2 = getString(R.string.str_km)

        } else {
            deStrSpeed = getString(R.string.str_speed_unit3)
            deStrSpeed2 = getString(R.string.str_speed_mile)

        }
        // devicePosition cannot be null here because of the early return above. A null result from
        // let would otherwise print as "null" in front of the unit.
        binding.includeDetails.tvMileage.text = deviceItem?.devicePosition?.let { Utils.formatDouble(it.mileage) } + deStrSpeed2
        binding.includeDetails.tvTodayMileage.text = deviceItem?.devicePosition?.let { Utils.formatDouble(it.todayMileage) } + deStrSpeed2
        // Only speed is multiplied by App.scale; the two mileage values are formatted as stored.
        binding.includeDetails.tvMapSpeed.text = deviceItem?.devicePosition?.let { Utils.formatDouble((it.speed * App.scale)) } + deStrSpeed

        //中心定位到车辆
        if (deviceItem?.devicePosition?.latitude == null || deviceItem?.devicePosition?.longitude == null) {
            return
        }
        var latLng = LatLng(deviceItem?.devicePosition?.latitude!!, deviceItem?.devicePosition?.longitude!!)
        // MapFixUtil.transform returns latitude at index 0 and longitude at index 1. With
        // gpsCorrecting off, the raw position is used unchanged.
        if (gpsCorrecting) {
            val gps = MapFixUtil.transform(deviceItem?.devicePosition?.latitude!!, deviceItem?.devicePosition?.longitude!!)
            latLng = LatLng(gps[0], gps[1])
        }
        // Google Maps zoom level 19, centred on the vehicle.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
            19f))

    }
}
