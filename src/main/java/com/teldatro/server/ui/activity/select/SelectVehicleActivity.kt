/*
 * Shows a filterable list of vehicles taken from the motorcade tree in
 * MainActivity.vehicleListBean, with all, online, offline and alarm tabs that each show a count.
 * On creation, getCarListData walks the tree, going into nested motorcades through
 * getSubCarListData, and fills both carListAll and the filtered carList. After that, tab clicks
 * and UpDataCarListEvent messages rebuild carList and the counts from carListAll through
 * upCarList. showStats picks the filter and has to be set before any rebuild. A chosen vehicle,
 * tapped or found through SearchMonitorActivity, is either returned to the caller or opened in
 * DeviceDetailsActivity, depending on isVideo.
 */
package com.teldatro.server.ui.activity.select

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivitySelectVehicleBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.CarListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the click listener for the header views and the four tabs, and as the item click
 * listener of the list adapter.
 */
class SelectVehicleActivity : BaseActivity(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private var carListAdapter: CarListAdapter? = null //设备列表适配器
    /**
     * Time in milliseconds of the last car group tap that was accepted; any tap within 1000 ms of
     * it is ignored.
     */
    private var downTime: Long = 0 //上次打开车组页面的时间，用于防止重复点击
    /**
     * Each rebuild resets these four counts and computes them again. A vehicle without
     * vehicleStatusResult counts as offline, so allNum always equals onlineNum plus offlineNum.
     */
    private var allNum = 0 //所有设备
    private var onlineNum = 0 //在线数量
    private var offlineNum = 0 //离线数量
    private var alarmNum = 0 //报警数量
    /**
     * Holds only the vehicles that pass the current showStats filter, and it is the list given to
     * the adapter, so item click positions index into it.
     */
    private var carList : MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList() //当前设备列表
    /**
     * Unfiltered source list that upCarList works from; an UpDataCarListEvent replaces it as a
     * whole.
     */
    private var carListAll : MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()//所有设备列表
    private var showStats = 1               //显示状态：0全部，1在线，2离线，3报警
    /**
     * When true, a chosen vehicle is returned to the calling screen; when false, its details
     * screen opens instead. It is read from the isVideo extra and defaults to true.
     */
    private var isVideo = true

    private lateinit var binding: ActivitySelectVehicleBinding
    override fun getLayoutResource(): Int {
        return R.layout.activity_select_vehicle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so events are no longer delivered after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectVehicleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        // Must run after initView, because it writes to the adapter and tab labels that initView
        // sets up.
        getCarListData()
    }

    fun initView(){
        intent.extras?.let {
            isVideo = it.getBoolean("isVideo", true)
        }
        // The screen starts on the online tab: all tabs are reset, the online tab is highlighted,
        // and showStats is set to 1, so the first build lists only online vehicles.
        cancelAll()
        binding.tvOnline.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.viewOnline.visibility = View.VISIBLE
        showStats = 1
        // The tab labels show 0 until getCarListData fills in the real counts.
        binding.tvAll.text = String.format(
            getString(
                R.string.str_format_all,
                0
            )
        )
        binding.tvOffline.text = String.format(
            getString(
                R.string.str_format_offline,
                0
            )
        )
        binding.tvOnline.text = String.format(
            getString(
                R.string.str_format_online,
                0
            )
        )
        binding.tvAlarm.text = String.format(
            getString(
                R.string.str_format_alarm,
                0
            )
        )
        carListAdapter = CarListAdapter()
        binding.rv.adapter = carListAdapter
        binding.layoutRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        // The spinner shown here is turned off at the start of getCarListData.
        binding.layoutRefresh.isRefreshing = true
        binding.layoutRefresh.setOnRefreshListener {

        }
        carListAdapter?.onItemClickListener=this
        binding.ivTabBack.setOnClickListener(this)
        binding.ivCarGroup.setOnClickListener(this)
        binding.layoutSearch.setOnClickListener(this)
        binding.layoutAll.setOnClickListener(this)
        binding.layoutOnline.setOnClickListener(this)
        binding.layoutOffline.setOnClickListener(this)
        binding.layoutAlarm.setOnClickListener(this)
    }

    /**
     * 刷新数据
     */
    private fun getCarListData(){
        // The data is already in memory in MainActivity.vehicleListBean, so the spinner is dropped
        // at once with no waiting.
        binding.layoutRefresh.isRefreshing = false
        // Lists and counters are cleared first, so a repeated call does not double the entries or
        // the counts.
        carList.clear()
        carListAll.clear()
        allNum = 0
        onlineNum = 0
        offlineNum = 0
        alarmNum = 0
        // Top-level motorcades are handled here and every deeper level through getSubCarListData.
        // Example: a motorcade with 2 vehicles and one sub-motorcade with 3 gives allNum 5.
        for (it in MainActivity.vehicleListBean.motorcades) {
            for (i in it.vehicles) {
                allNum++
                if(i.vehicleStatusResult == null){
                    offlineNum++
                }else{
                    if( i.vehicleStatusResult.onlineStatus==0) {
                        offlineNum++
                    }else{
                        onlineNum++
                    }
                }
                if(i.vehicleStatusResult!=null&&i.vehicleStatusResult.alarmStatus==1) {
                    alarmNum++
                }

                carListAll.add(i)
                // Tab filter: 0 keeps every vehicle, 1 keeps onlineStatus 1, 2 keeps a missing
                // status or onlineStatus 0, and 3 keeps alarmStatus 1. A vehicle with onlineStatus
                // 2 is counted as online above but is not listed under tab 1.
                when(showStats){
                    0->{
                        carList.add(i)
                    }
                    1->{
                        if(i.vehicleStatusResult != null && i.vehicleStatusResult.onlineStatus==1){
                            carList.add(i)
                        }
                    }
                    2->{
                        if(i.vehicleStatusResult == null){
                            carList.add(i)
                        }else if(i.vehicleStatusResult.onlineStatus==0) {
                            carList.add(i)
                        }
                    }
                    3->{
                        if(i.vehicleStatusResult != null && i.vehicleStatusResult.alarmStatus==1){
                            carList.add(i)
                        }
                    }
                }
            }
            if (it.motorcades.size > 0) {
                getSubCarListData(it.motorcades)
            }
        }
        // onCreate calls this method on the main thread, where runOnUiThread runs the block right
        // away.
        runOnUiThread {
            carListAdapter?.setNewData(carList)
            binding.tvAll.text = String.format(
                getString(
                    R.string.str_format_all,
                    allNum
                )
            )
            binding.tvOffline.text = String.format(
                getString(
                    R.string.str_format_offline,
                    offlineNum
                )
            )
            binding.tvOnline.text = String.format(
                getString(
                    R.string.str_format_online,
                    onlineNum
                )
            )
            binding.tvAlarm.text = String.format(
                getString(
                    R.string.str_format_alarm,
                    alarmNum
                )
            )
        }
    }

    /** 查询子树信息*/
    private fun getSubCarListData(treeList: List<VehicleListBean.MotorcadesBean>){
        // Applies the same counting and filtering as getCarListData to one level of sub-motorcades
        // and then calls itself for deeper levels. It adds to the shared lists and counters and
        // never resets them.
        for (it in treeList) {
            for (i in it.vehicles) {
                carListAll.add(i)
                allNum++
                if(i.vehicleStatusResult == null){
                    offlineNum++
                }else{
                    if( i.vehicleStatusResult.onlineStatus==0) {
                        offlineNum++
                    }else{
                        onlineNum++
                    }
                }
                if(i.vehicleStatusResult!=null&&i.vehicleStatusResult.alarmStatus==1) {
                    alarmNum++
                }

                when(showStats){
                    0->{
                        carList.add(i)
                    }
                    1->{
                        if(i.vehicleStatusResult != null && i.vehicleStatusResult.onlineStatus==1){
                            carList.add(i)
                        }
                    }
                    2->{
                        if(i.vehicleStatusResult == null){
                            carList.add(i)
                        }else if(i.vehicleStatusResult.onlineStatus==0) {
                            carList.add(i)
                        }
                    }
                    3->{
                        if(i.vehicleStatusResult != null && i.vehicleStatusResult.alarmStatus==1){
                            carList.add(i)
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
     * Removes the highlight colour and underline from all four tabs; each tab handler calls this
     * before marking its own tab.
     */
    private fun cancelAll() {
        binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tvOnline.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tvOffline.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.tvAlarm.setTextColor(ContextCompat.getColor(this, R.color.color_device_item))
        binding.viewAll.visibility = View.INVISIBLE
        binding.viewOnline.visibility = View.INVISIBLE
        binding.viewOffline.visibility = View.INVISIBLE
        binding.viewAlarm.visibility = View.INVISIBLE
    }

    /** 筛选车辆*/
    private fun upCarList(){
        // Rebuilds only from carListAll without reading the tree, so once an event has arrived,
        // the counts and list reflect that event's list.
        carList.clear()
        allNum = 0
        offlineNum = 0
        onlineNum = 0
        alarmNum = 0
        for (i in carListAll) {
            allNum++
            if(i.vehicleStatusResult==null){
                offlineNum++
            }else{
                if( i.vehicleStatusResult.onlineStatus==0) {
                    offlineNum++
                }else{
                    onlineNum++
                }
                // Here alarms are counted only inside the branch that has a status, which gives
                // the same result as the null check in the tree walk.
                if(i.vehicleStatusResult != null && i.vehicleStatusResult.alarmStatus==1) {
                    alarmNum++
                }
            }


            // Uses the same four filters as the tree walk, so switching tabs gives the same
            // membership as the first build.
            when(showStats){
                0->{
                    carList.add(i)
                }
                1->{
                    if(i.vehicleStatusResult != null && i.vehicleStatusResult.onlineStatus==1){
                        carList.add(i)
                    }
                }
                2->{
                    if(i.vehicleStatusResult == null){
                        carList.add(i)
                    }else if(i.vehicleStatusResult.onlineStatus==0) {
                        carList.add(i)
                    }
                }
                3->{
                    if(i.vehicleStatusResult != null && i.vehicleStatusResult.alarmStatus==1){
                        carList.add(i)
                    }
                }
            }
        }
        binding.tvAll.text = String.format(
            getString(
                R.string.str_format_all,
                allNum
            )
        )
        binding.tvOffline.text = String.format(
            getString(
                R.string.str_format_offline,
                offlineNum
            )
        )
        binding.tvOnline.text = String.format(
            getString(
                R.string.str_format_online,
                onlineNum
            )
        )
        binding.tvAlarm.text = String.format(
            getString(
                R.string.str_format_alarm,
                alarmNum
            )
        )
        // The adapter receives the list only after the counts and filter are done, so the labels
        // and rows change together.
        carListAdapter?.setNewData(carList)
    }

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpDataCarListEvent) {
        // The event's list replaces the whole source, and the current tab's filter is then applied
        // to it again.
        carListAll = event.deviceItems
        upCarList()
    }

    /**
     * Each type triggers the matching tab handler, which sets showStats again to that tab's own
     * value: type 1 selects all (showStats 0), 2 online (1), 3 offline (2) and 4 alarm (3). Any
     * other type only stores the value and does not rebuild the list.
     */
    fun switchType(type: Int = 1) {
        showStats = type
        when(type){
            1 ->{
                onClick(binding.layoutAll)
            }
            2 ->{
                onClick(binding.layoutOnline)
            }
            3 ->{
                onClick(binding.layoutOffline)
            }
            4 ->{
                onClick(binding.layoutAlarm)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_tab_back->{
                finish()
            }
            R.id.iv_car_group->{
                // Example: a second tap 600 ms after an accepted one is dropped. downTime changes
                // only when the screen actually opens.
                if (System.currentTimeMillis() - downTime > 1000) {
                    openActivity(CarGroupActivity::class.java)
                    downTime = System.currentTimeMillis()
                }
            }
            R.id.layout_search->{
                // onActivityResult checks for request code 1001.
                openActivityForResult(SearchMonitorActivity::class.java, 1001)
            }
            R.id.layout_all->{
                cancelAll()
                binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.viewAll.visibility = View.VISIBLE
                showStats = 0
                upCarList()
            }
            R.id.layout_online->{
                cancelAll()
                binding.tvOnline.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.viewOnline.visibility = View.VISIBLE
                showStats = 1
                upCarList()
            }
            R.id.layout_offline->{
                cancelAll()
                binding.tvOffline.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.viewOffline.visibility = View.VISIBLE
                showStats = 2
                upCarList()
            }
            R.id.layout_alarm->{
                cancelAll()
                binding.tvAlarm.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.viewAlarm.visibility = View.VISIBLE
                showStats = 3
                upCarList()
            }
        }
    }

    /**
     * position indexes carList, which is the list most recently given to the adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isVideo) {
            val bundle = Bundle()
            bundle.putSerializable("device", carList[position])
            setResult(RESULT_OK, Intent().putExtras(bundle))
            finish()
        } else {
            val bundle = Bundle()
            bundle.putSerializable("device", carList[position])
            // The type extra is passed to DeviceDetailsActivity together with the device.
            bundle.putString("type", "监控")
            openActivity(DeviceDetailsActivity::class.java, bundle)
        }
    }

    /**
     * A vehicle chosen in the search screen is handled the same way as a tapped list item. Other
     * request codes, a result that is not OK, or a missing intent or extras are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let { d ->
            d.extras?.let {
                if (requestCode == 1001 && resultCode == RESULT_OK) {
                    // The cast throws if the device extra is missing or holds another type.
                    val device = it.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean
                    if (isVideo) {
                        val bundle =  Bundle()
                        bundle.putSerializable("device", device)
                        setResult(RESULT_OK, Intent().putExtras(bundle))
                        finish()
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable("device", device)
                        bundle.putString("type", "监控")
                        openActivity(DeviceDetailsActivity::class.java, bundle)
                    }
                }
            }
        }
    }
}
