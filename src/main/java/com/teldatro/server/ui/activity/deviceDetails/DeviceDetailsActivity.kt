/*
 * Hosts the screen for one vehicle and shows one content fragment at a time in
 * layout_device_details, chosen by the selected tab. The first page comes from the intent's "type"
 * extra, or stays TYPE_MAP when there are no extras. Tab clicks go through onClick into
 * showFragment, which hides every known fragment and then shows or adds the chosen one in a single
 * transaction. The map and track pages each pick one of two fragment classes from the "map"
 * preference. Choosing another vehicle through search or selection replaces the shared deviceItem,
 * removes the monitor fragment, tells the other existing fragments to refresh and shows the
 * current page again.
 */
package com.teldatro.server.ui.activity.deviceDetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityDetailsBinding
import com.teldatro.server.event.StopRecordEvent
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.ui.fragment.deviceDetails.AlarmActiveSafetyFragment
import com.teldatro.server.ui.fragment.deviceDetails.AlarmFragment
import com.teldatro.server.ui.fragment.deviceDetails.MapGaodeFragment
import com.teldatro.server.ui.fragment.deviceDetails.MapGoogleFragment
import com.teldatro.server.ui.fragment.deviceDetails.MonitorFragment
import com.teldatro.server.ui.fragment.deviceDetails.ReplayFragment
import com.teldatro.server.ui.fragment.deviceDetails.TrackFragment
import com.teldatro.server.ui.fragment.deviceDetails.TrackGoogleFragment
import com.teldatro.server.utils.SpUtils
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself, so every header view and tab shares the single onClick
 * dispatcher below.
 */
class DeviceDetailsActivity : BaseActivity(), View.OnClickListener {

    companion object {
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean = VehicleListBean.MotorcadesBean.VehiclesBean()
        /**
         * These strings are the page tags matched in showFragment's when and in onClick. An
         * intent's "type" extra must equal one of them for a page to be shown.
         */
        const val TYPE_MAP = "地图"
        const val TYPE_MONITOR = "监控"
        const val TYPE_TRACK = "轨迹"
        const val TYPE_REPLAY = "回放"
        const val TYPE_ALARM = "报警"
        const val TYPE_SAFETY = "安全"
    }

    /**
     * Assigned in onCreate before initView runs, and initView reads it straight away.
     */
    private lateinit var binding: ActivityDetailsBinding
    /**
     * Each page fragment stays null until it is first shown, or until initView finds it by tag
     * after recreation. A non-null reference means the fragment is already in the manager and only
     * needs show().
     */
    private var mapGaodeFragment: MapGaodeFragment? = null
    private var mapGoogleFragment: MapGoogleFragment? = null
    private var monitorFragment: MonitorFragment? = null
    private var trackFragment: TrackFragment? = null
    private var trackGoogleFragment: TrackGoogleFragment? = null
    private var replayFragment: ReplayFragment? = null
    private var alarmFragment: AlarmFragment? = null
    private var alarmActiveSafetyFragment: AlarmActiveSafetyFragment? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Holds the transaction begun by showFragment, so that cancelEnabled can queue its hide()
     * calls into the same commit.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Read once in initView, so a change to the "map" preference takes effect only when this
     * activity is created again.
     */
    private var map: String? = null
    /**
     * Both tags start at TYPE_MAP and are set from the intent's type when the first page is shown.
     */
    private var currentSelectTag = TYPE_MAP //选中的标签 当前
    private var lastSelectTag = TYPE_MAP //选中的标签 上一次
    /**
     * Public and kept in step with the title views by initView, hideTitle and showTitle.
     */
    var isShowTitle = true
    /**
     * Holds the page last requested; onActivityResult passes it to showFragment again after a
     * vehicle change.
     */
    private var type = TYPE_MAP

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_details
    }

    private fun initView() {
        // When no "map" preference is stored, the default SpUtils.MAP_GAUD selects the
        // MapGaodeFragment and TrackFragment branches.
        map = SpUtils.get("map", SpUtils.MAP_GAUD) as String?
        intent.extras?.let {
            // The vehicle is replaced only when a "device" extra is present; otherwise the static
            // deviceItem keeps whatever an earlier screen left in it.
            if (it.getSerializable("device") != null) {
                deviceItem = it.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean
            }
            // TYPE_MONITOR is the fallback only when extras exist. With no extras at all, type
            // keeps its field default TYPE_MAP, so the map page opens.
            type = it.getString("type", TYPE_MONITOR)
            binding.tvSearch.text = deviceItem.licenseNum
            isShowTitle = it.getBoolean("isShowTitle", true)
            // The tab strip is only made visible or hidden here when extras exist, and
            // layoutTitleSearch is not changed at this point.
            binding.includeDeviceTitle.layoutTitle.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivSearchClear.setOnClickListener(this)
        binding.ivVehicleInfo.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.layoutDeviceDetails.setOnClickListener(this)
        binding.includeDeviceTitle.layoutTitleMap.setOnClickListener(this)
        binding.includeDeviceTitle.layoutTitleMonitor.setOnClickListener(this)
        binding.includeDeviceTitle.layoutTrack.setOnClickListener(this)
        binding.includeDeviceTitle.layoutReplay.setOnClickListener(this)
        binding.includeDeviceTitle.layoutAlarm.setOnClickListener(this)
        binding.includeDeviceTitle.layoutArchive.setOnClickListener(this)
        // Looks up fragments the manager restored after recreation, so showFragment shows them
        // instead of adding a second copy. These tags must match the ones passed to add() in
        // showFragment.
        mapGaodeFragment = supportFragmentManager.findFragmentByTag("mapGaodeFragment") as? MapGaodeFragment
        mapGoogleFragment = supportFragmentManager.findFragmentByTag("mapGoogleFragment") as? MapGoogleFragment
        monitorFragment = supportFragmentManager.findFragmentByTag("monitorFragment") as? MonitorFragment
        trackFragment = supportFragmentManager.findFragmentByTag("trackFragment") as? TrackFragment
        trackGoogleFragment = supportFragmentManager.findFragmentByTag("trackGoogleFragment") as? TrackGoogleFragment
        replayFragment = supportFragmentManager.findFragmentByTag("replayFragment") as? ReplayFragment
        alarmFragment = supportFragmentManager.findFragmentByTag("alarmFragment") as? AlarmFragment
        alarmActiveSafetyFragment = supportFragmentManager.findFragmentByTag("alarmActiveSafetyFragment") as? AlarmActiveSafetyFragment
        // Both tags are set only after the first page is shown. An intent type of TYPE_MONITOR
        // therefore starts with lastSelectTag equal to currentSelectTag, which equals
        // TYPE_MONITOR, so no StopRecordEvent fires on the first tab click unless monitor is left.
        showFragment(type)
        currentSelectTag = type
        lastSelectTag = type
    }

    /**
     * Hides both the search bar and the tab strip. showTitle reverses both, and each updates
     * isShowTitle to match.
     */
    fun hideTitle() {
        binding.layoutTitleSearch.visibility = View.GONE
        binding.includeDeviceTitle.layoutTitle.visibility = View.GONE
        isShowTitle = false
    }

    fun showTitle() {
        binding.layoutTitleSearch.visibility = View.VISIBLE
        binding.includeDeviceTitle.layoutTitle.visibility = View.VISIBLE
        isShowTitle = true
    }


    /**
     * Precondition: showFragment must have begun fragmentTransaction first. The hide() calls are
     * only queued and take effect with that method's commit, together with the show or add of the
     * chosen page.
     */
    private fun cancelEnabled() {
        binding.includeDeviceTitle.tvTitleMap.isEnabled = false
        binding.includeDeviceTitle.viewTitleMap.visibility = View.INVISIBLE
        binding.includeDeviceTitle.tvTitleMonitor.isEnabled = false
        binding.includeDeviceTitle.viewTitleMonitor.visibility = View.INVISIBLE
        binding.includeDeviceTitle.tvTitleTrack.isEnabled = false
        binding.includeDeviceTitle.viewTitleTrack.visibility = View.INVISIBLE
        binding.includeDeviceTitle.tvTitleReplay.isEnabled = false
        binding.includeDeviceTitle.viewTitleReplay.visibility = View.INVISIBLE
        binding.includeDeviceTitle.tvTitleAlarm.isEnabled = false
        binding.includeDeviceTitle.viewTitleAlarm.visibility = View.INVISIBLE
        binding.includeDeviceTitle.tvTitleArchive.isEnabled = false
        binding.includeDeviceTitle.viewTitleArchive.visibility = View.INVISIBLE
        mapGaodeFragment?.let { fragmentTransaction?.hide(it) }
        mapGoogleFragment?.let { fragmentTransaction?.hide(it) }
        monitorFragment?.let { fragmentTransaction?.hide(it) }
        trackFragment?.let { fragmentTransaction?.hide(it) }
        trackGoogleFragment?.let { fragmentTransaction?.hide(it) }
        replayFragment?.let { fragmentTransaction?.hide(it) }
        alarmFragment?.let { fragmentTransaction?.hide(it) }
        alarmActiveSafetyFragment?.let { fragmentTransaction?.hide(it) }
    }

    /**
     * Each call starts a fresh transaction and resets every tab to disabled with its indicator
     * invisible. It then enables one tab and either shows the cached fragment or creates and adds
     * it under a fixed tag. Example: clicking the track tab while map is visible hides the map
     * fragment and adds TrackFragment if it was null, all in one commit.
     */
    private fun showFragment(type: String) {
        fragmentManager = supportFragmentManager
        fragmentTransaction = fragmentManager?.beginTransaction()
        //置灰选项
        cancelEnabled()
        //根据当前显示的Fragment类型选择相应的Fragment，并显示在页面上
        when (type) {
            TYPE_MAP -> {
                binding.includeDeviceTitle.tvTitleMap.isEnabled = true
                binding.includeDeviceTitle.viewTitleMap.visibility = View.VISIBLE
                //是否是高德地图
                if (map == SpUtils.MAP_GAUD) {
                    if (mapGaodeFragment != null) {
                        fragmentTransaction?.show(mapGaodeFragment!!)
                    } else {
                        mapGaodeFragment = MapGaodeFragment()
                        fragmentTransaction?.add(R.id.layout_device_details, mapGaodeFragment!!, "mapGaodeFragment")
                    }
                } else {
                    if (mapGoogleFragment != null) {
                        fragmentTransaction?.show(mapGoogleFragment!!)
                    } else {
                        mapGoogleFragment = MapGoogleFragment()
                        fragmentTransaction?.add(R.id.layout_device_details, mapGoogleFragment!!, "mapGoogleFragment")
                    }
                }
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state has been saved, for example when it runs from onActivityResult. The cost
                // is that the change may not be kept if the activity is recreated.
                fragmentTransaction?.commitAllowingStateLoss()
            }

            TYPE_MONITOR -> {
                //监控页
                binding.includeDeviceTitle.tvTitleMonitor.isEnabled = true
                binding.includeDeviceTitle.viewTitleMonitor.visibility = View.VISIBLE
                if (monitorFragment != null) {
                    fragmentTransaction?.show(monitorFragment!!)
                } else {
                    monitorFragment = MonitorFragment()
                    fragmentTransaction?.add(R.id.layout_device_details, monitorFragment!!, "monitorFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()

            }

            TYPE_TRACK -> {
                binding.includeDeviceTitle.tvTitleTrack.isEnabled = true
                binding.includeDeviceTitle.viewTitleTrack.visibility = View.VISIBLE
                //是否是高德地图
                if (map == SpUtils.MAP_GAUD) {
                    if (trackFragment != null) {
                        fragmentTransaction?.show(trackFragment!!)
                    } else {
                        trackFragment = TrackFragment()
                        fragmentTransaction?.add(R.id.layout_device_details, trackFragment!!, "trackFragment")
                    }
                } else {
                    if (trackGoogleFragment != null) {
                        fragmentTransaction?.show(trackGoogleFragment!!)
                    } else {
                        trackGoogleFragment = TrackGoogleFragment()
                        fragmentTransaction?.add(R.id.layout_device_details, trackGoogleFragment!!, "trackGoogleFragment")
                    }
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }

            TYPE_REPLAY -> {
                //回放页
                binding.includeDeviceTitle.tvTitleReplay.isEnabled = true
                binding.includeDeviceTitle.viewTitleReplay.visibility = View.VISIBLE
                if (replayFragment != null) {
                    fragmentTransaction?.show(replayFragment!!)
                } else {
                    replayFragment = ReplayFragment()
                    fragmentTransaction?.add(R.id.layout_device_details, replayFragment!!, "replayFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }

            TYPE_ALARM -> {
                //报警页
                binding.includeDeviceTitle.tvTitleAlarm.isEnabled = true
                binding.includeDeviceTitle.viewTitleAlarm.visibility = View.VISIBLE
                if (alarmFragment != null) {
                    fragmentTransaction?.show(alarmFragment!!)
                } else {
                    alarmFragment = AlarmFragment()
                    fragmentTransaction?.add(R.id.layout_device_details, alarmFragment!!, "alarmFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }

            TYPE_SAFETY -> {
                //安全
                binding.includeDeviceTitle.tvTitleArchive.isEnabled = true
                binding.includeDeviceTitle.viewTitleArchive.visibility = View.VISIBLE
                if (alarmActiveSafetyFragment != null) {
                    fragmentTransaction?.show(alarmActiveSafetyFragment!!)
                } else {
                    alarmActiveSafetyFragment = AlarmActiveSafetyFragment()
                    fragmentTransaction?.add(R.id.layout_device_details, alarmActiveSafetyFragment!!, "alarmActiveSafetyFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }

            else -> {}
        }
    }

    /**
     * Tab clicks set type, show the page and shift the tag pair. Clicks on the back, search and
     * vehicle-info views leave the tags as they are. After the when, the tag pair is checked to
     * decide whether to post a sticky StopRecordEvent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.tv_search -> {
                val bundle = Bundle()
                // The search screen receives the current tab tag, which starts as the first page's
                // type.
                bundle.putString("type", currentSelectTag)
                // Request code 1001 is one of the two codes onActivityResult accepts when reading
                // the chosen vehicle.
                openActivityForResult(DeviceSearchActivity::class.java, bundle, 1001)
            }

            // This opens the vehicle picker with request code 1002, handled by onActivityResult in
            // the same way as a search result.
            R.id.iv_vehicle_info -> {
                //打开选择车牌号
                openActivityForResult(SelectCarActivity::class.java, 1002)
            }

            R.id.layout_title_map -> {
                type = TYPE_MAP
                //打开地图
                showFragment(TYPE_MAP)
                // lastSelectTag must take the old currentSelectTag before that is overwritten,
                // because the check after the when compares the pair. Example: going from monitor
                // to track gives last equal to TYPE_MONITOR and current equal to TYPE_TRACK, so
                // StopRecordEvent is posted; going from track to map posts nothing.
                lastSelectTag = currentSelectTag
                currentSelectTag = TYPE_MAP
            }

            R.id.layout_title_monitor -> {
                //打开监控
                type = TYPE_MONITOR
                showFragment(TYPE_MONITOR)
                lastSelectTag = currentSelectTag
                currentSelectTag = TYPE_MONITOR
            }

            R.id.layout_track -> {
                type = TYPE_TRACK
                //打开轨迹
                showFragment(TYPE_TRACK)
                lastSelectTag = currentSelectTag
                currentSelectTag = TYPE_TRACK
            }

            R.id.layout_replay -> {
                type = TYPE_REPLAY
                //打开回放
                showFragment(TYPE_REPLAY)
                lastSelectTag = currentSelectTag
                currentSelectTag = TYPE_REPLAY
            }

            R.id.layout_alarm -> {
                type = TYPE_ALARM
                //打开报警
                showFragment(TYPE_ALARM)
                lastSelectTag = currentSelectTag
                currentSelectTag = TYPE_ALARM
            }

            R.id.layout_archive -> {
                type = TYPE_SAFETY
                //打开安全
                showFragment(TYPE_SAFETY)
                lastSelectTag = currentSelectTag
                currentSelectTag = TYPE_SAFETY
            }

            else -> {

            }
        }
        //从监控页切换到其他页时
        if (lastSelectTag == TYPE_MONITOR && currentSelectTag != TYPE_MONITOR) {
            //发送停止录像的事件
            EventBus.getDefault().postSticky(StopRecordEvent())
        }
    }

    /**
     * Acts only when the result carries extras, the request code is 1001 or 1002, and the result
     * is RESULT_OK. Any other result leaves the vehicle and the pages unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //用户选择车辆后，要刷新全局选中的车数据，刷新监控页面
        if (data != null) {
            val bundle = data.extras
            if (bundle != null) {
                if (requestCode == 1001 || requestCode == 1002) {
                    if (resultCode == RESULT_OK) {
                        // The new vehicle replaces the shared static deviceItem before the
                        // fragments are told, so the refresh below runs after the swap.
                        deviceItem = bundle.getSerializable("device") as VehicleListBean.MotorcadesBean.VehiclesBean
                        binding.tvSearch.text = deviceItem.licenseNum
                        //切换车辆时，移除（销毁）之前的监控界面
                        monitorFragment?.let {
                            fragmentManager = supportFragmentManager
                            fragmentTransaction = fragmentManager?.beginTransaction()
                            fragmentTransaction?.remove(it)
                            // Removing the monitor fragment and setting it to null makes the
                            // showFragment(type) call further down build a fresh MonitorFragment
                            // if the current page is monitor. Otherwise one is built the next time
                            // that tab is picked.
                            monitorFragment = null
                            // This removal is committed on its own, before showFragment begins its
                            // separate transaction for the page that is shown again.
                            fragmentTransaction?.commitAllowingStateLoss()
                        }
                        //刷新所有页面
                        mapGaodeFragment?.upDeviceData()
                        // The safe calls reach only fragments that already exist; pages never
                        // opened are not told, and they are created later by showFragment.
                        mapGoogleFragment?.upDeviceData()
                        trackFragment?.upDeviceData()
                        trackGoogleFragment?.upDeviceData()
                        replayFragment?.upDeviceData()
                        alarmFragment?.upDeviceData()
                        alarmActiveSafetyFragment?.upDeviceData()
                        //展示要显示的界面
                        showFragment(type)
                    }
                }
            }
        }

    }
}
