package com.teldatro.server.ui.fragment.main

import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.maps.AMap
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.SpUtils

/**
 * 设备地图
 */
class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender,
    AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener,
    AMap.OnMarkerClickListener ,
    DrawerLayout.DrawerListener ,
    TextWatcher{

    /**
     * As a companion field this is shared by every instance of the fragment and outlives any one
     * view; it holds the vehicle whose details the panel shows.
     */
    companion object {

        // 当前展示 marker 的车辆对象
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    // 车辆适配器
    private var carListAdapter: MapCarListAdapter? = null

    // 设备列表数据
    var deviceItems = mutableListOf<VehicleListBean.MotorcadesBean.VehiclesBean>()
    private var selectDevicePosition = 0

    private var searchListAdapter:MapCarListAdapter?=null

    private lateinit var searchList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean>

    // 高德地图
    private var aMap: AMap? = null
    internal lateinit var binding: FragmentDeviceGaudMapBinding


    /**
     * 初始化视图
     */
    private fun initView() {
        if (aMap == null) {
            aMap = binding.mapGaud.map
        }
        carListAdapter = MapCarListAdapter()
        binding.rvCarList.adapter = carListAdapter
        searchListAdapter  = MapCarListAdapter()
        initMap()
        if (deviceItems.size == 0) {
           showDevice()
        }
        //车辆详情面板上下滑动展开/收起
        binding.includeDetails.layoutDeviceDetails.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        upY = event.y
                        // Lifting the finger lower than it went down collapses the extra rows.
                        // Equal positions, such as a tap, change nothing.
                        if (upY > downY) { //下滑
                            binding.includeDetails.layoutMore.visibility = View.GONE
                            binding.includeDetails.layoutMore1.visibility = View.GONE
                            binding.includeDetails.layoutMore2.visibility = View.GONE
                            binding.includeDetails.layoutMore3.visibility = View.GONE
                            binding.includeDetails.ivHideMore.visibility = View.GONE
                        } else if (upY < downY) { //上滑
                            // Both the literal text "null" and blank text count as no reading, so
                            // the label and value are hidden together.
                            val oil = binding.includeDetails.tvOilQuantityVolume.getText().toString()
                            if (oil.trim() != "null") {
                                if (oil.trim() != "") {
                                    binding.includeDetails.tvOilQuantity.setVisibility(View.VISIBLE)
                                    binding.includeDetails.tvOilQuantityVolume.setVisibility(View.VISIBLE)
                                } else {
                                    binding.includeDetails.tvOilQuantity.setVisibility(View.GONE)
                                    binding.includeDetails.tvOilQuantityVolume.setVisibility(View.GONE)
                                }
                            } else {
                                binding.includeDetails.tvOilQuantity.setVisibility(View.GONE)
                                binding.includeDetails.tvOilQuantityVolume.setVisibility(View.GONE)
                            }
                            val water = binding.includeDetails.tvWaterVolume.getText().toString()
                            if (water.trim() != "null") {
                                if (water.trim() != "") {
                                    binding.includeDetails.tvWater.setVisibility(View.VISIBLE)
                                    binding.includeDetails.tvWaterVolume.setVisibility(View.VISIBLE)
                                } else {
                                    binding.includeDetails.tvWater.setVisibility(View.GONE)
                                    binding.includeDetails.tvWaterVolume.setVisibility(View.GONE)
                                }
                            } else {
                                binding.includeDetails.tvWater.setVisibility(View.GONE)
                                binding.includeDetails.tvWaterVolume.setVisibility(View.GONE)
                            }
                            binding.includeDetails.layoutMore.visibility = if (water.trim() == "null") {
                                if (water.trim() == "") {
                                    if (oil.trim() == "null") {
                                        if (oil.trim() == "") View.GONE else View.VISIBLE
                                    } else View.VISIBLE
                                } else View.VISIBLE
                            } else View.VISIBLE
                            // These two rows are always shown on expand, whatever their contents.
                            binding.includeDetails.layoutMore1.visibility = View.VISIBLE
                            binding.includeDetails.layoutMore2.visibility = View.VISIBLE

                            //第三条
                            val alarm = binding.includeDetails.tvAlarm.getText().toString().trim()
                            // The alarm row follows the same rule: trimmed text that is empty or
                            // "null" hides it.
                            binding.includeDetails.layoutMore3.setVisibility(
                                if (alarm != "null" && alarm != "") View.VISIBLE else View.GONE)

                            val cabin = binding.includeDetails.tvCabinTemperatureVolume.getText().toString().trim()
                            binding.includeDetails.layoutMore4.setVisibility(
                                if (cabin != "null" && cabin != "") View.VISIBLE else View.GONE)

                            // The collapse arrow appears only once the panel has been expanded.
                            binding.includeDetails.ivHideMore.visibility = View.VISIBLE
                        }
                    }
                }
                // Returning true for every event, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this listener so ACTION_UP arrives; the panel's own click
                // handling never runs.
                return true
            }

        })
        carListAdapter?.setOnItemClickListener { adapter, view, position ->
            binding.layoutDrawer.closeDrawer(binding.layoutCarList)
            selectDevicePosition = position
            // The click position indexes deviceItems directly, so the list shown by carListAdapter
            // must keep the same order and length as deviceItems.
            deviceItem = deviceItems[selectDevicePosition]
            selectCar()
        }
        searchListAdapter?.setOnItemClickListener { adapter, view, position ->
            hidePop()
            // The search adapter may report a position that searchList no longer holds; such
            // clicks only close the popup.
            if (position < searchList.size){
                deviceItem = searchList[position]
                // setText also fires this fragment's TextWatcher, which is registered below.
                binding.etSearch.setText(deviceItem?.licenseNum)
                selectCar()
                //保存历史记录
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
        openTimer()
        getPermission()
    }




    /**
     * Kept as fields because ACTION_DOWN and ACTION_UP arrive in separate onTouch calls.
     */
    private var downY = 0f
    private var upY = 0f
}
