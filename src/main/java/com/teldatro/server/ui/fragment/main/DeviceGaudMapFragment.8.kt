package com.teldatro.server.ui.fragment.main

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.Utils

class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender,
    AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener,
    AMap.OnMarkerClickListener, DrawerLayout.DrawerListener, TextWatcher {

    private var aMap: AMap? = null
    private var option: AMapOptions? = null

    private val devicePresenter = DeviceInfoPresenter(this)

    private var speedUnit: String? = null

    private val jumpFromTrack = false

    private var mapType = AMap.MAP_TYPE_NORMAL

    private var deviceDetailsSheet: BottomSheetBehavior<MaxHeightLinerlLayout>? = null

    private var alarmSetFragment: AlarmSetFragment? = null

    private var list: MutableList<MarkerItem>? = null

    private var boolean: Boolean = true

    private var gpsCorrecting = true

    private var anim: Animation? = null

    private var isSetLimt = false

    private var isType = true

    var trackPlayTrack: MenuItem? = null

    private var trackRendered = false

    private var mOther: MarkerOptions? = null

    lateinit var binding: FragmentDeviceGaudMapBinding

    private var mOtherEnd: MarkerOptions? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null

    }

    /**
     * Fills the details sheet from the shared deviceItem. A device with no position gets blank
     * fields, the alarm row hidden and a GPS-not-working message in place of the address.
     */
    fun upSelectDeviceInfo() {
        binding.includeDetails.tvMapVehicleLicense.text = deviceItem?.licenseNum
        if (deviceItem?.devicePosition == null) {
            binding.includeDetails.tvMapTime.text = ""
            binding.includeDetails.tvMileage.text = ""
            binding.includeDetails.tvTodayMileage.text = ""
            binding.includeDetails.tvStatus.text = ""
            binding.includeDetails.tvAlarm.text = ""
            binding.includeDetails.layoutMore3.visibility = View.GONE
            binding.includeDetails.tvMapAddress.text = getString(R.string.str_gps_not_working)
            binding.includeDetails.tvMapSpeed.text = ""

        } else {
            // positioningTime is converted to Long before formatting. A missing time leaves the
            // field empty.
            binding.includeDetails.tvMapTime.text =
                deviceItem?.devicePosition?.positioningTime?.let {
                    DateUtils.dateToStrLong(it.toLong())
                } ?: ""
            binding.includeDetails.tvStatus.text = deviceItem?.devicePosition?.vehicleStatus ?: ""
            binding.includeDetails.tvAlarm.text = deviceItem?.devicePosition?.alarmStatus ?: ""
            binding.includeDetails.tvOilQuantityVolume.text =
                deviceItem?.devicePosition?.oilvolume?.let {
                    it + getString(R.string.str_l)
                } ?: ""
            binding.includeDetails.tvCabinTemperatureVolume.text =
                deviceItem?.devicePosition?.temperature ?: ""
            binding.includeDetails.tvWaterVolume.text =
                deviceItem?.devicePosition?.waterQuantity?.let {
                    it + getString(R.string.str_l)
                } ?: ""

            // A row is hidden when its text is blank or is the literal string "null", so both
            // cases count as missing.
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

            if (binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" || binding.includeDetails.tvWaterVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.tvWater.visibility = View.GONE
                binding.includeDetails.tvWaterVolume.visibility = View.GONE
            } else {
                binding.includeDetails.tvWater.visibility = View.VISIBLE
                binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
            }

            // Hide the section only when both water and oil values are missing
            if ((binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" ||
                binding.includeDetails.tvWaterVolume.text.toString().trim() == "") &&
                (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" ||
                binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "")
            ) {
                binding.includeDetails.layoutMore.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore.visibility = View.VISIBLE
            }

            if (binding.includeDetails.tvAlarm.text.toString().trim() == "null" || binding.includeDetails.tvAlarm.text.toString()
                    .trim() == ""
            ) {
                // The alarm row uses the same missing-value rule as the rows above.
                binding.includeDetails.layoutMore3.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore3.visibility = View.VISIBLE
            }
            // The temperature row is shown only when the temperature text is present.
            if (binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                    .trim() == "null" || binding.includeDetails.tvCabinTemperatureVolume.text.toString()
                    .trim() == ""
            ) {
                binding.includeDetails.layoutMore4.visibility = View.GONE
            } else {
                binding.includeDetails.layoutMore4.visibility = View.VISIBLE
            }

            getAddress()

            // These defaults are always overwritten below. s1 is the speed unit and s0 the
            // distance unit.
            var s1 = getString(R.string.str_speed_unit)
            var s0 = getString(R.string.str_km)
            // The unit comes from a saved preference and falls back to kilometres when none is
            // stored.
            speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
            if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                s1 = getString(R.string.str_speed_unit)
                s0 = getString(R.string.str_km)
            } else {
                s1 = getString(R.string.str_speed_unit3)
                s0 = getString(R.string.str_speed_mile)
            }
            binding.includeDetails.tvMileage.text =
                deviceItem?.devicePosition?.mileage?.let {
                    Utils.formatDouble(
                        it
                    )
                } + s0
            binding.includeDetails.tvTodayMileage.text =
                deviceItem?.devicePosition?.todayMileage?.let {
                    Utils.formatDouble(
                        it
                    )
                } + s0
            // Speed is multiplied by App.scale before formatting. Mileage values are formatted
            // unscaled.
            binding.includeDetails.tvMapSpeed.text =
                deviceItem?.devicePosition?.speed?.times(App.scale)?.let {
                    Utils.formatDouble(
                        it
                    )
                } + s1


            // Both coordinates are checked first, so the non-null assertions below hold only while
            // deviceItem is not reassigned in between.
            if (deviceItem?.devicePosition?.latitude != null && deviceItem?.devicePosition?.longitude != null) {
                // gpsCorrecting starts true, so by default the raw coordinates go through
                // MapFixUtil.transform. Its result is read as latitude at index 0 and longitude at
                // index 1.
                val latLng = if (gpsCorrecting) {
                    val ds = MapFixUtil.transform(
                        deviceItem?.devicePosition?.latitude!!,
                        deviceItem?.devicePosition?.longitude!!
                    )
                    LatLng(ds[0], ds[1])
                } else {
                    LatLng(
                        deviceItem?.devicePosition?.latitude!!,
                        deviceItem?.devicePosition?.longitude!!
                    )
                }

                // aMap stays null until the map is set up; before then the safe call skips the
                // camera move. Zoom 19 is close street level.
                aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
            }
        }
    }

}
