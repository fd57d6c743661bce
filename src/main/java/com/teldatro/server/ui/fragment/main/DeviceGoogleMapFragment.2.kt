package com.teldatro.server.ui.fragment.main

import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.SpUtils

class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {

    private lateinit var binding: FragmentDeviceGoogleMapBinding
    internal var aMap: GoogleMap? =
        null

    private var carListAdapter: MapCarListAdapter? = null
    private var searchListAdapter: MapCarListAdapter? = null
    /**
     * Holds an index into getDeviceItems() and is set only from carListAdapter clicks.
     */
    private var selectDevicePosition = 0
    private var downY = 0f
    private var upY = 0f
    private var searchList: List<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()

    companion object {
        // This field is static and shared by every instance, and it outlives the fragment. It
        // keeps the last selected vehicle until it is overwritten.
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    private fun initView() {
        // The map is delivered asynchronously, so aMap stays null until this callback runs. Any
        // code that uses it earlier must handle null.
        val mapView =
            childFragmentManager.findFragmentById(R.id.map_google) as SupportMapFragment?
        mapView?.getMapAsync { googleMap ->
            aMap = googleMap
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(10f))
            getLocation()
            initMap()
            // Devices are only shown here when none are loaded yet. This avoids redrawing a list
            // that is already present when the map becomes ready.
            if (getDeviceItems().size == 0) showDevice()
        }
        carListAdapter = MapCarListAdapter()
        binding.rvCarList.adapter = carListAdapter
        searchListAdapter = MapCarListAdapter()
        openTimer()
        // Swiping down collapses the detail panel; swiping up expands it, showing only filled-in fields.
        binding.includeDetails.layoutDeviceDetails.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        upY = event.y
                        // Screen y grows downward, so a larger y on release means a downward
                        // swipe. An equal y (a tap) changes nothing.
                        if (upY > downY) {
                            binding.includeDetails.layoutMore.visibility = View.GONE
                            binding.includeDetails.layoutMore1.visibility = View.GONE
                            binding.includeDetails.layoutMore2.visibility = View.GONE
                            binding.includeDetails.layoutMore3.visibility = View.GONE
                            binding.includeDetails.ivHideMore.visibility = View.GONE
                        } else if (upY < downY) {
                            // A field counts as empty when its text is blank or the literal
                            // "null", which is what a null value shows as when turned into text.
                            if (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" ||
                                binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == ""
                            ) {
                                binding.includeDetails.tvOilQuantity.visibility = View.GONE
                                binding.includeDetails.tvOilQuantityVolume.visibility = View.GONE
                            } else {
                                binding.includeDetails.tvOilQuantity.visibility = View.VISIBLE
                                binding.includeDetails.tvOilQuantityVolume.visibility = View.VISIBLE
                            }
                            if (binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" ||
                                binding.includeDetails.tvWaterVolume.text.toString().trim() == ""
                            ) {
                                binding.includeDetails.tvWater.visibility = View.GONE
                                binding.includeDetails.tvWaterVolume.visibility = View.GONE
                            } else {
                                binding.includeDetails.tvWater.visibility = View.VISIBLE
                                binding.includeDetails.tvWaterVolume.visibility = View.VISIBLE
                            }
                            // This row is hidden only when both the water and oil readings are
                            // empty. If either one has a value, the row stays visible.
                            binding.includeDetails.layoutMore.visibility =
                                if ((binding.includeDetails.tvWaterVolume.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvWaterVolume.text.toString().trim() == "") &&
                                    (binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvOilQuantityVolume.text.toString().trim() == "")
                                ) View.GONE else View.VISIBLE
                            binding.includeDetails.layoutMore1.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore2.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore3.visibility =
                                if (binding.includeDetails.tvAlarm.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvAlarm.text.toString().trim() == ""
                                ) View.GONE else View.VISIBLE

                            binding.includeDetails.layoutMore4.visibility =
                                if (binding.includeDetails.tvCabinTemperatureVolume.text.toString().trim() == "null" ||
                                    binding.includeDetails.tvCabinTemperatureVolume.text.toString().trim() == ""
                                ) View.GONE else View.VISIBLE

                            binding.includeDetails.ivHideMore.visibility = View.VISIBLE
                        }
                    }
                }
                // Returning true consumes the touch, including ACTION_DOWN. A view only receives
                // the later ACTION_UP of a gesture if it claimed the DOWN, so returning false here
                // would stop the swipe handling from ever running.
                return true
            }

        })
        carListAdapter?.setOnItemClickListener { adapter, view, position ->
            binding.layoutDrawer.closeDrawer(binding.layoutCarList)
            selectDevicePosition = position
            // The position indexes getDeviceItems(), so that list must stay in the same order and
            // length as the data shown in carListAdapter.
            deviceItem = getDeviceItems()[position]
            selectCar()
        }
        searchListAdapter?.setOnItemClickListener { adapter, view, position ->
            hidePop()
            // Clicks at positions beyond searchList are ignored, but the popup is still hidden.
            if (position < searchList.size) {
                deviceItem = searchList[position]
                // setText also fires this fragment's TextWatcher callbacks, which are registered
                // below.
                binding.etSearch.setText(deviceItem?.licenseNum)
                selectCar()
                SpUtils.setSearchHistoryData(deviceItem)
                binding.ivClear.visibility = View.VISIBLE
            }
        }
        binding.etSearch.addTextChangedListener(this)
        binding.includeDetails.ivMapClose.setOnClickListener(this)
        binding.layoutRunning.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivReduce.setOnClickListener(this)
        binding.ivTraffic.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.tvRefreshTime.setOnClickListener(this)
        binding.ivPolymerization.setOnClickListener(this)
        binding.ivLast.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivLayer.setOnClickListener(this)
        binding.ivCarGroup.setOnClickListener(this)
        binding.ivCarList.setOnClickListener(this)
        binding.layoutDrawer.addDrawerListener(this)
        binding.etSearch.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivTabCarList.setOnClickListener(this)
        binding.ivAlarm.setOnClickListener(this)
        getPermission()
    }
}
