/*
 * Shows a filterable list of vehicles with counts for all, online, offline and alarm states.
 * Vehicles come either from the static MainActivity.vehicleListBean tree, walked recursively
 * through nested motorcades, or from an UpDataCarListEvent posted on EventBus. Both paths fill
 * carListAll with every vehicle and carList with the subset that matches showStats. Tab clicks
 * change showStats and call upCarList, which rebuilds carList from carListAll, recounts the four
 * totals and passes carList to the adapter. Item clicks open a details screen for the vehicle at
 * that adapter position in carList, so the adapter data and carList must stay the same list.
 */
package com.teldatro.server.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentCarListBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.select.CarGroupActivity
import com.teldatro.server.ui.activity.select.SearchActivity
import com.teldatro.server.ui.adapter.CarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarListFragment : BaseFragment(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Vehicles shown in the adapter: the subset of carListAll that passes the current showStats
     * filter. onItemClick indexes into it by adapter position.
     */
    private var carList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()
    /**
     * Every collected vehicle, unfiltered, so upCarList can refilter without reading MainActivity
     * data again. An UpDataCarListEvent replaces it outright.
     */
    private var carListAll: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()
    private var carListAdapter: CarListAdapter? = null
    /**
     * Time in milliseconds of the last car-group launch, used to ignore repeated taps within 1000
     * ms. It starts at 0, so the first tap always passes.
     */
    private var downTime = 0L

    private var mainActivity: MainActivity? = null
    /**
     * These counters are reset to zero before each rebuild. A vehicle with no status result counts
     * as offline and never as alarmed.
     */
    private var allNum = 0
    private var offlineNum = 0
    private var onlineNum = 0
    private var alarmNum = 0

    //展示状态
    private var showStats = 0

    private lateinit var binding: FragmentCarListBinding
    override fun getLayoutResource(): Int {
        return R.layout.fragment_car_list
    }


    /**
     * The binding must exist before initView and getCarListData, since both write to its views.
     * The isRegistered guard keeps a recreated view from registering the fragment on EventBus a
     * second time. mainActivity is null if the host is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCarListBinding.inflate(inflater, container, false)
        mainActivity = activity as MainActivity?
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        getCarListData()
        return binding.root
    }

    /**
     * cancelAll clears every tab first, then the "all" tab is highlighted to match the default
     * showStats of 0. The labels show 0 until data arrives, and the refresh spinner stays on until
     * getCarListData turns it off. Pulling to refresh hands the reload to MainActivity.upData.
     */
    fun initView() {

        cancelAll()
        binding.tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.viewAll.visibility = View.VISIBLE

        binding.tvAll.text = String.format(getString(R.string.str_format_all, 0))
        binding.tvOffline.text = String.format(getString(R.string.str_format_offline, 0))
        binding.tvOnline.text = String.format(getString(R.string.str_format_online, 0))
        binding.tvAlarm.text = String.format(getString(R.string.str_format_alarm, 0))


        carListAdapter = CarListAdapter()
        binding.rv.adapter = carListAdapter
        binding.layoutRefresh.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.layoutRefresh.isRefreshing = true
        binding.layoutRefresh.setOnRefreshListener {
            mainActivity?.upData()
        }
        carListAdapter?.setOnItemClickListener(this)
        binding.ivTabMapList.setOnClickListener(this)
        binding.ivCarGroup.setOnClickListener(this)
        binding.layoutSearch.setOnClickListener(this)

        binding.layoutAll.setOnClickListener(this)
        binding.layoutOnline.setOnClickListener(this)
        binding.layoutOffline.setOnClickListener(this)
        binding.layoutAlarm.setOnClickListener(this)
    }

    /**
     * Clears both lists and all counters, then walks the top-level motorcades, counting and
     * filtering each vehicle. Example: a vehicle with onlineStatus 1 and alarmStatus 1 adds to
     * all, online and alarm, while a vehicle with a null status adds to all and offline only. The
     * adapter and labels are updated through runOnUiThread, so nothing is shown if the fragment
     * has no activity.
     */
    fun getCarListData() {
        binding.layoutRefresh.isRefreshing = false
        carList.clear()
        carListAll.clear()
        allNum = 0
        onlineNum = 0
        offlineNum = 0
        alarmNum = 0
        MainActivity.vehicleListBean.motorcades.forEach {
            it.vehicles.forEach { vehicle ->
                allNum++
                if (vehicle.vehicleStatusResult == null) {
                    offlineNum++
                } else {
                    if (vehicle.vehicleStatusResult.onlineStatus == 0) {
                        offlineNum++
                    } else {
                        onlineNum++
                    }
                }
                if (vehicle.vehicleStatusResult != null) {
                    if (vehicle.vehicleStatusResult.alarmStatus == 1) {
                        alarmNum++
                    }
                }
                carListAll.add(vehicle)
                when (showStats) {
                    //默认所有
                    0 -> {
                        carList.add(vehicle)
                    }
                    //在线
                    1 -> {
                        if (vehicle.vehicleStatusResult != null) {
                            if (vehicle.vehicleStatusResult.onlineStatus == 1) {
                                carList.add(vehicle)
                            }
                        }
                    }

                    //离线
                    2 -> {
                        if (vehicle.vehicleStatusResult == null) {
                            carList.add(vehicle)
                        } else {
                            if (vehicle.vehicleStatusResult.onlineStatus == 0) {
                                carList.add(vehicle)
                            }
                        }
                    }
                    //报警
                    3 -> {
                        if (vehicle.vehicleStatusResult != null) {
                            if (vehicle.vehicleStatusResult.alarmStatus == 1) {
                                carList.add(vehicle)
                            }
                        }
                    }
                }
            }
            // Child groups are handled after the parent group's own vehicles, so both lists are
            // filled depth-first, with parent vehicles before child vehicles.
            if (it.motorcades.size > 0) {
                getSubCarListData(it.motorcades)
            }
        }
        activity?.runOnUiThread {
            carListAdapter?.setNewData(carList)
            binding.tvAll.text = String.format(getString(R.string.str_format_all, allNum))
            binding.tvOffline.text = String.format(getString(R.string.str_format_offline, offlineNum))
            binding.tvOnline.text = String.format(getString(R.string.str_format_online, onlineNum))
            binding.tvAlarm.text = String.format(getString(R.string.str_format_alarm, alarmNum))
        }

    }

    /**
     * Applies the same counting and filtering as getCarListData to nested groups at any depth,
     * recursing on each group's own motorcades. It only appends to the lists and counters and
     * never resets them, so the caller must clear them first.
     */
    private fun getSubCarListData(motorcades: List<VehicleListBean.MotorcadesBean>) {
        motorcades.forEach {
            it.vehicles.forEach { vehicle ->
                carListAll.add(vehicle)
                allNum++
                if (vehicle.vehicleStatusResult == null) {
                    offlineNum++
                } else {
                    // Any onlineStatus other than 0 is counted as online here, while filter 1
                    // below admits only the exact value 1.
                    if (vehicle.vehicleStatusResult.onlineStatus == 0) {
                        offlineNum++
                    } else {
                        onlineNum++
                    }
                }
                if (vehicle.vehicleStatusResult != null) {
                    if (vehicle.vehicleStatusResult.alarmStatus == 1) {
                        alarmNum++
                    }
                }
                when (showStats) {
                    //默认所有
                    0 -> {
                        carList.add(vehicle)
                    }
                    //在线
                    1 -> {
                        if (vehicle.vehicleStatusResult != null) {
                            if (vehicle.vehicleStatusResult.onlineStatus == 1) {
                                carList.add(vehicle)
                            }
                        }
                    }

                    //离线
                    2 -> {


                        if (vehicle.vehicleStatusResult == null) {
                            carList.add(vehicle)
                        } else {
                            if (vehicle.vehicleStatusResult.onlineStatus == 0) {
                                carList.add(vehicle)
                            }
                        }
                    }
                    //报警
                    3 -> {
                        if (vehicle.vehicleStatusResult != null) {
                            if (vehicle.vehicleStatusResult.alarmStatus == 1) {
                                carList.add(vehicle)
                            }
                        }
                    }
                }
            }
            if (it.motorcades.size > 0) {
                getSubCarListData(it.motorcades)
            }
        }
    }

    /**
     * Resets all four tab labels to the item colour and hides every underline. Callers then
     * highlight exactly one tab.
     */
    private fun cancelAll() {
        binding.tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_device_item))
        binding.tvOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_device_item))
        binding.tvOffline.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_device_item))
        binding.tvAlarm.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_device_item))

        binding.viewAll.visibility = View.INVISIBLE
        binding.viewOnline.visibility = View.INVISIBLE
        binding.viewOffline.visibility = View.INVISIBLE
        binding.viewAlarm.visibility = View.INVISIBLE

    }

    /**
     * Rebuilds carList and the counts from carListAll alone, on the caller's thread, which is the
     * main thread for both the event and the clicks. Example with showStats 2 and three vehicles
     * (null status, onlineStatus 0, onlineStatus 1): carList gets the first two, offlineNum is 2
     * and onlineNum is 1.
     */
    fun upCarList() {
        carList.clear()
        allNum = 0
        offlineNum = 0
        onlineNum = 0
        alarmNum = 0
        carListAll.forEach { vehicle ->
            allNum++
            if (vehicle.vehicleStatusResult == null) {
                offlineNum++
            } else {
                if (vehicle.vehicleStatusResult.onlineStatus == 0) {
                    offlineNum++
                } else {
                    onlineNum++
                }
                // This branch runs only when a status result exists, so a vehicle without one is
                // never counted as alarmed.
                if (vehicle.vehicleStatusResult != null) {
                    if (vehicle.vehicleStatusResult.alarmStatus == 1) {
                        alarmNum++
                    }
                }
            }
            when (showStats) {
                //默认所有
                0 -> {
                    carList.add(vehicle)
                }
                //在线
                1 -> {
                    if (vehicle.vehicleStatusResult != null) {
                        if (vehicle.vehicleStatusResult.onlineStatus == 1) {
                            carList.add(vehicle)
                        }
                    }
                }

                //离线
                2 -> {
                    if (vehicle.vehicleStatusResult == null) {
                        carList.add(vehicle)
                    } else {
                        if (vehicle.vehicleStatusResult.onlineStatus == 0) {
                            carList.add(vehicle)
                        }
                    }
                }
                //报警
                3 -> {
                    if (vehicle.vehicleStatusResult != null) {
                        if (vehicle.vehicleStatusResult.alarmStatus == 1) {
                            carList.add(vehicle)
                        }
                    }
                }
            }
        }
        binding.tvAll.text = String.format(getString(R.string.str_format_all, allNum))
        binding.tvOffline.text = String.format(getString(R.string.str_format_offline, offlineNum))
        binding.tvOnline.text = String.format(getString(R.string.str_format_online, onlineNum))
        binding.tvAlarm.text = String.format(getString(R.string.str_format_alarm, alarmNum))
        carListAdapter?.setNewData(carList)

    }

    /**
     * Unregisters when the fragment itself is destroyed, pairing with the registration made in
     * onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so upCarList can update views directly. The event's list takes
     * the place of the collected one, and the current filter is applied again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpDataCarListEvent) {
        carListAll = event.deviceItems
        upCarList()
    }

    /**
     * 按照状态筛选
     */
    fun switchType(type: Int = 1) {
        // Takes a type from 1 to 4 and clicks the matching tab. Each tab click then sets showStats
        // to its own value, 0 to 3, so this assignment is replaced. Example: switchType(3) calls
        // onClick(layoutOffline), which sets showStats to 2. A type outside 1 to 4 leaves
        // showStats at that value, with no tab change and no rebuild.
        showStats = type
        when (type) {
            //全部
            1 -> {
                onClick(binding.layoutAll)
            }
            //在线
            2 -> {
                onClick(binding.layoutOnline)
            }
            //离线
            3 -> {
                onClick(binding.layoutOffline)
            }
            //报警
            4 -> {
                onClick(binding.layoutAlarm)
            }
        }
    }

    /**
     * Dispatches by view id. Each of the four filter tabs highlights itself, sets showStats and
     * rebuilds the list. The other ids open screens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_tab_map_list -> {
                mainActivity?.openFragment("showMapList")
            }
            R.id.iv_car_group -> {
                // A second tap within 1000 ms of the last launch is ignored. downTime changes only
                // when the screen actually opens.
                if (System.currentTimeMillis() - downTime > 1000) {
                    openActivity(CarGroupActivity::class.java)
                    downTime = System.currentTimeMillis()
                }

            }
            R.id.layout_search -> {
                openActivity(SearchActivity::class.java)
            }

            R.id.layout_all -> {
                cancelAll()
                binding.tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.viewAll.visibility = View.VISIBLE
                showStats = 0
                upCarList()
            }
            R.id.layout_online -> {
                cancelAll()
                binding.tvOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.viewOnline.visibility = View.VISIBLE
                showStats = 1
                upCarList()
            }
            R.id.layout_offline -> {
                cancelAll()
                binding.tvOffline.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.viewOffline.visibility = View.VISIBLE
                showStats = 2
                upCarList()
            }
            R.id.layout_alarm -> {
                cancelAll()
                binding.tvAlarm.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.viewAlarm.visibility = View.VISIBLE
                showStats = 3
                upCarList()
            }
        }
    }

    /**
     * position comes from the adapter, whose data was set from carList, so it indexes the vehicle
     * that was tapped. The vehicle is passed as a Serializable under "device", together with a
     * string under "type".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        bundle.putSerializable("device", carList[position])
        bundle.putString("type", "地图")
        openActivity(DeviceDetailsActivity::class.java, bundle)
    }
}
