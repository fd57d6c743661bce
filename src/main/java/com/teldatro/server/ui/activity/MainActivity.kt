/*
 * MainActivity is the app's main screen. It swaps tab fragments in one container and keeps a
 * process-wide vehicle tree in its companion object. The presenter loads that tree and hands it
 * back through vehicleAllTreeList, which stores it and refreshes whichever map or car-list
 * fragments exist. A worker thread opens a WebSocket whose status messages are written into the
 * same tree, under a lock on the companion object. Every tab switch follows one order: begin a new
 * fragmentTransaction, hide everything via cancelEnabled, show or add one fragment, then commit.
 */
package com.teldatro.server.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.multilevel.treelist.Node
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityMainBinding
import com.teldatro.server.event.Event
import com.teldatro.server.event.EventCode
import com.teldatro.server.event.TokenInvalidEvent
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.contract.MainContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.model.response.VehicleStatusInfo
import com.teldatro.server.mvp.presenter.MainPresenter
import com.teldatro.server.tcp.WebSocketPushHandler
import com.teldatro.server.tcp.WebSocketPushListener
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.video.MonitorActivity
import com.teldatro.server.ui.fragment.LogFragment
import com.teldatro.server.ui.fragment.main.CarListFragment
import com.teldatro.server.ui.fragment.main.ComprehensiveFragment
import com.teldatro.server.ui.fragment.main.DeviceGaudMapFragment
import com.teldatro.server.ui.fragment.main.DeviceGoogleMapFragment
import com.teldatro.server.ui.fragment.main.HomeFragment
import com.teldatro.server.ui.fragment.main.MeFragment
import com.teldatro.server.utils.NewFile
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldatro.server.utils.JSON
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the MainContact.View for MainPresenter and as the click listener for the five bottom
 * tabs.
 */
class MainActivity : BaseActivity(), MainContact.View, View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs, so every later binding access assumes onCreate
     * has already completed.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Read again from SpUtils each time the map view opens, so changing the "map" preference takes
     * effect on the next openFragment call.
     */
    private var mapType: String? = null
    private var dialog: Dialog? = null
    private var pId: Int = 0
    private var type: Int = 0
    override fun getLayoutResource(): Int = R.layout.activity_main

    /**
     * One transaction field is shared by initView, openFragment and onClick. Each begins a fresh
     * transaction before calling cancelEnabled, because cancelEnabled queues its hides onto
     * whatever transaction is currently stored here.
     */
    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null

    private var selectGroupId: Int = -1

    /**
     * Back presses go to exit() inherited from BaseActivity, and super.onBackPressed is never
     * called.
     */
    override fun onBackPressed() {
        exit()
    }
    /**
     * Presenter results come back through the MainContact.View callbacks, which wrap their UI work
     * in runOnUiThread.
     */
    private val presenter = MainPresenter(this)

    /**
     * Each fragment field stays null until its tab is first opened, or until onCreate finds the
     * fragment by its tag after the activity is recreated.
     */
    private var homeFragment: HomeFragment? = null//首页
    private var deviceGaudMapFragment: DeviceGaudMapFragment? = null
    private var deviceGoogleMapFragment: DeviceGoogleMapFragment? = null
    private var carListFragment: CarListFragment? = null
    private var comprehensiveFragment: ComprehensiveFragment? = null
    private var logFragment: LogFragment? = null
    private var meFragment: MeFragment? = null

    private val deviceItems = mutableListOf<VehicleListBean.MotorcadesBean.VehiclesBean>()
    /**
     * Remembers which location sub-view (map or car list) was opened last, starting with the map,
     * so the location tab reopens it.
     */
    private var selectFragment = showMapList
    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity. It is used to delay switchType calls.
     */
    private val handler = Handler()

    /**
     * destroyed is set before the socket is cancelled so that the worker thread started in
     * onCreate either skips connecting or cancels its own handler. The shared motorcades are
     * cleared under the companion lock, which leaves the next instance with an empty tree until a
     * new load arrives.
     */
    override fun onDestroy() {
        destroyed = true
        if (webSocketPushHandler != null) {
            webSocketPushHandler!!.cancel()
        }
        synchronized(MainActivity) {
            vehicleListBean.motorcades.clear()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * On an invalid token this resets the login flag, finishes the screen, restarts the app's
     * launch activity with CLEAR_TOP, and shows the event's message through T.l.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenInvalidEvent) {
        App.isLoginDevice = false
        finish()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        T.l(event.msg)
    }

    /** A 401 on a POST arrives wrapped in an Event; it is handled as the bare one from a GET. */
    override fun receiveEvent(event: Event<*>) {
        // Any other Event code is ignored here.
        if (event.code == EventCode.EVENT_TOKEN_INVALID) onMessageEvent(event.data as TokenInvalidEvent)
    }
    /**
     * Both fields are marked volatile because the socket thread writes webSocketPushHandler and
     * reads destroyed, while onDestroy on the main thread does the reverse.
     */
    @Volatile
    private var webSocketPushHandler: WebSocketPushHandler? = null
    @Volatile
    private var destroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the FragmentManager has already re-added the tagged fragments,
        // so they are looked up by tag rather than created again, which would stack duplicates in
        // the container.
        if (savedInstanceState != null) {//重得时候，取出重建前的Fragment
            homeFragment =
                supportFragmentManager.findFragmentByTag("homeFragment") as HomeFragment?
            deviceGaudMapFragment =
                supportFragmentManager.findFragmentByTag("deviceGaudMapFragment") as DeviceGaudMapFragment?
            deviceGoogleMapFragment =
                supportFragmentManager.findFragmentByTag("deviceGoogleMapFragment") as DeviceGoogleMapFragment?
            carListFragment =
                supportFragmentManager.findFragmentByTag("carListFragment") as CarListFragment?
            comprehensiveFragment =
                supportFragmentManager.findFragmentByTag("comprehensiveFragment") as ComprehensiveFragment?
            logFragment =
                supportFragmentManager.findFragmentByTag("logFragment") as LogFragment?
            meFragment =
                supportFragmentManager.findFragmentByTag("meFragment") as MeFragment?
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Registration happens before initView and the presenter calls, so a TokenInvalidEvent
        // raised by those requests can still be received.
        EventBus.getDefault().register(this)
        setContentView(binding!!.root)
        initView()
        NewFile(this)
        // The socket is built off the main thread. The handler is published before destroyed is
        // checked twice. If onDestroy runs before the assignment, it sees null and cancels
        // nothing, so the second check makes this thread cancel its own handler.
        Thread{
            // Connects to the saved "ip" preference (default "") on Api.NOTIFY_SERVICE_PORT, using
            // the channel name that onMessage filters on below.
            val pushHandler = WebSocketPushHandler(SpUtils["ip", ""], Api.NOTIFY_SERVICE_PORT, "vehicleStatusPushWs", object : WebSocketPushListener{
                override fun onMessage(type: String, text: String) {
                    if (type == "vehicleStatusPushWs") {
                        // Empty frames are skipped. A non-object JSON payload makes Gson's
                        // asJsonObject throw on the socket's callback thread.
                        if (text != "") {
                            val jsonElement: JsonElement = JsonParser.parseString(text)
                            val jsonObject: JsonObject = jsonElement.asJsonObject
                            val obj: VehicleStatusInfo =
                                JSON.parseObject(jsonObject.toString(), VehicleStatusInfo::class.java)
                            // Messages whose vehicleId is -1 are dropped and never touch the tree.
                            if (obj.vehicleId != -1) {
                                upVehicleStatus(obj)
                            }
                        }
                    }
                }

                // Binary frames are ignored.
                override fun onMessage(type: String, bytes: ByteString) {

                }
            })
            webSocketPushHandler = pushHandler
            if (!destroyed) {
                pushHandler.connect()
            }
            if (destroyed) {
                pushHandler.cancel()
            }
        }.start()

        presenter.getMediaServer()
    }

    /**
     * Searches the shared tree for the first vehicle whose vehicleId matches and copies the acc,
     * alarm, driving and positioning states into its vehicleStatusResult. Each motorcade's direct
     * vehicles are checked first, then its nested motorcades. A match found inside a nested call
     * does not set this loop's isSame. For example, updating id 7 in [A{vehicles [1], sub
     * [B{vehicles [7]}]}, C{vehicles [7]}] updates B's 7 and then still reaches C and updates its
     * 7 as well.
     */
    fun upVehicleStatus(vehiclesStatusBean: VehicleStatusInfo?) {
        if (vehiclesStatusBean == null) {
            return
        }
        // The companion object is the same monitor used by onDestroy and vehicleAllTreeList, so
        // the tree cannot be cleared or replaced while it is being walked.
        synchronized(MainActivity) {
            var isSame = false
            for (bean in MainActivity.vehicleListBean.motorcades) {
                for (bean2 in bean.vehicles) {
                    if (bean2.vehicleId == vehiclesStatusBean.vehicleId) {
                        bean2.vehicleStatusResult.accStatus = vehiclesStatusBean.accStatus
                        bean2.vehicleStatusResult.alarmStatus = vehiclesStatusBean.alarmStatus
                        bean2.vehicleStatusResult.drivingState = vehiclesStatusBean.drivingState
                        bean2.vehicleStatusResult.positioningStatus = vehiclesStatusBean.positioningStatus
                        isSame = true
                        break
                    }
                }
                if (isSame) {
                    break
                }
                // Nested motorcades are visited only when no direct vehicle in this motorcade
                // matched.
                if (bean.motorcades.size <= 0) {
                    continue
                }
                upVehicleStatus(bean.motorcades, vehiclesStatusBean)
            }
        }
    }

    /**
     * This recursive helper takes no lock of its own. It is reached only from the public overload,
     * which already holds the companion monitor, and that monitor is re-entrant across the
     * recursion.
     */
    private fun upVehicleStatus(motorcades: List<VehicleListBean.MotorcadesBean>,
                                vehiclesStatusBean: VehicleStatusInfo?) {
        if (vehiclesStatusBean == null) {
            return
        }
        var isSame = false
        for (bean in motorcades) {
            for (bean2 in bean.vehicles) {
                if (bean2.vehicleId == vehiclesStatusBean.vehicleId) {
                    bean2.vehicleStatusResult.accStatus = vehiclesStatusBean.accStatus
                    bean2.vehicleStatusResult.alarmStatus = vehiclesStatusBean.alarmStatus
                    bean2.vehicleStatusResult.drivingState = vehiclesStatusBean.drivingState
                    bean2.vehicleStatusResult.positioningStatus = vehiclesStatusBean.positioningStatus
                    isSame = true
                    break
                }
            }
            if (isSame) {
                break
            }
            if (bean.motorcades.size <= 0) {
                continue
            }
            upVehicleStatus(bean.motorcades, vehiclesStatusBean)
        }
    }

    /**
     * This follows the same search pattern but takes no lock. It sets onlineStatus, and writes the
     * signal value only when devicePosition is non-null.
     */
    private fun upVehicleOnlineStatus(onlineStatus: Int, internetSignal: Int, vehicleId: Int) {
        var isSame = false
        for (bean in MainActivity.vehicleListBean.motorcades) {
            for (bean2 in bean.vehicles) {
                if (bean2.vehicleId == vehicleId) {
                    bean2.onlineStatus = onlineStatus
                    if (bean2.devicePosition != null) {
                        bean2.devicePosition.communicationSignal = internetSignal
                    }
                    isSame = true
                    break
                }
            }
            if (isSame) {
                break
            }
            if (bean.motorcades.size <= 0) {
                continue
            }
            upVehicleOnlineStatus(bean.motorcades, onlineStatus, internetSignal, vehicleId)
        }
    }

    private fun upVehicleOnlineStatus(motorcades: List<VehicleListBean.MotorcadesBean>,
                                      onlineStatus: Int, internetSignal: Int, vehicleId: Int) {
        var isSame = false
        for (bean in motorcades) {
            for (bean2 in bean.vehicles) {
                if (bean2.vehicleId == vehicleId) {
                    bean2.onlineStatus = onlineStatus
                    if (bean2.devicePosition != null) {
                        bean2.devicePosition.communicationSignal = internetSignal
                    }
                    isSame = true
                    break
                }
            }
            if (isSame) {
                break
            }
            if (bean.motorcades.size <= 0) {
                continue
            }
            upVehicleOnlineStatus(bean.motorcades, onlineStatus, internetSignal, vehicleId)
        }
    }

    /**
     * The first screen is the home tab. All tabs are hidden, home's icon and text are enabled, and
     * the home fragment is shown or added. The vehicle tree is then requested before the tab
     * listeners are attached.
     */
    private fun initView() {
        type = 0
        fragmentManager = supportFragmentManager
        fragmentTransaction = fragmentManager?.beginTransaction()
        cancelEnabled()
        binding!!.includeMenuBottomMain.ivTabHome.isEnabled = true
        binding!!.includeMenuBottomMain.tvTabHome.isEnabled = true
        if (homeFragment != null){
            fragmentTransaction?.show(homeFragment!!)
        }else{
            homeFragment = HomeFragment()
            fragmentTransaction?.add(R.id.layout_main_fragment, homeFragment!!,"homeFragment")
        }
        // A plain commit is used here because this runs from onCreate, before any instance state
        // can have been saved.
        fragmentTransaction?.commit()
        presenter.getVehicleAllTreeList(this)
        binding!!.includeMenuBottomMain.layoutTabHome.setOnClickListener(this)
        binding!!.includeMenuBottomMain.layoutTabLocation.setOnClickListener(this)
        binding!!.includeMenuBottomMain.layoutTabVideo.setOnClickListener(this)
        binding!!.includeMenuBottomMain.layoutTabComprehensive.setOnClickListener(this)
        binding!!.includeMenuBottomMain.layoutTabMe.setOnClickListener(this)


    }

    /**
     * Reloads the whole tree. The result arrives through vehicleAllTreeList.
     */
    fun upData() {
        presenter.getVehicleAllTreeList(this)
    }

    /**
     * Does nothing when the car list has never been opened.
     */
    fun upVehicleStatus() {
        if (carListFragment != null) {
            carListFragment!!.getCarListData()
        }
    }

    private var selectGroupNode: Node<*, *>? = null
    private var selectNode: Node<*, *>? = null
    private var webSocketOnlinePushHandler: WebSocketPushHandler? = null

    /**
     * Enabled is switched off for every tab icon and label, and every existing fragment is hidden
     * in the current transaction. Callers re-enable exactly one tab afterwards.
     */
    private fun cancelEnabled() {
        binding!!.includeMenuBottomMain.ivTabHome.isEnabled = false
        binding!!.includeMenuBottomMain.tvTabHome.isEnabled = false
        binding!!.includeMenuBottomMain.ivTabLocation.isEnabled = false
        binding!!.includeMenuBottomMain.tvTabLocation.isEnabled = false
        binding!!.includeMenuBottomMain.ivTabVideo.isEnabled = false
        binding!!.includeMenuBottomMain.tvTabVideo.isEnabled = false
        binding!!.includeMenuBottomMain.ivTabComprehensive.isEnabled = false
        binding!!.includeMenuBottomMain.tvTabComprehensive.isEnabled = false
        binding!!.includeMenuBottomMain.ivTabMe.isEnabled = false
        binding!!.includeMenuBottomMain.tvTabMe.isEnabled = false
        if (homeFragment != null)
            fragmentTransaction?.hide(homeFragment!!)
        if (carListFragment != null)
            fragmentTransaction?.hide(carListFragment!!)
        if (deviceGaudMapFragment != null)
            fragmentTransaction?.hide(deviceGaudMapFragment!!)
        if (deviceGoogleMapFragment != null)
            fragmentTransaction?.hide(deviceGoogleMapFragment!!)
        if (comprehensiveFragment != null)
            fragmentTransaction?.hide(comprehensiveFragment!!)
        if (logFragment != null)
            fragmentTransaction?.hide(logFragment!!)
        if (meFragment != null)
            fragmentTransaction?.hide(meFragment!!)
    }

    /**
     * When the car list does not exist yet, openFragment below creates it, but its views only come
     * into being once the commit executes. For that reason switchType is posted 600 ms later
     * instead of being called directly. The default type is 1.
     */
    fun showCarListFragment(type : Int = 1){
        if (carListFragment == null) {
            handler.postDelayed({
                carListFragment?.switchType(type)
            }, 600)

        } else if (carListFragment != null) {
            carListFragment!!.switchType(type)
        }
        openFragment(showCarList)
    }

    /**
     * Always highlights the location tab. A type string other than the two constants still hides
     * every fragment and commits, which leaves the container empty.
     */
    fun openFragment(type: String) {
        selectFragment = type
        fragmentTransaction = fragmentManager?.beginTransaction()
        cancelEnabled()
        binding!!.includeMenuBottomMain.ivTabLocation.isEnabled = true
        binding!!.includeMenuBottomMain.tvTabLocation.isEnabled = true
        when (type) {
        //定位
            showCarList -> {
                if (carListFragment != null) {
                    fragmentTransaction?.show(carListFragment!!)
                } else {
                    carListFragment = CarListFragment()
                    fragmentTransaction?.add(R.id.layout_main_fragment, carListFragment!!, "carListFragment")
                }
            }
            showMapList -> {
                // Uses the Gaud fragment when the preference is missing or equals MAP_GAUD. Any
                // other stored value selects the Google fragment.
                mapType = SpUtils["map", SpUtils.MAP_GAUD]
                if (mapType == SpUtils.MAP_GAUD){
                    if (deviceGaudMapFragment != null) {
                        fragmentTransaction?.show(deviceGaudMapFragment!!)
                    } else {
                        deviceGaudMapFragment = DeviceGaudMapFragment()
                        fragmentTransaction?.add(R.id.layout_main_fragment, deviceGaudMapFragment!!, "deviceGaudMapFragment")
                    }
                }else{
                    if (deviceGoogleMapFragment != null) {
                        fragmentTransaction?.show(deviceGoogleMapFragment!!)
                    } else {
                        deviceGoogleMapFragment = DeviceGoogleMapFragment()
                        fragmentTransaction?.add(R.id.layout_main_fragment, deviceGoogleMapFragment!!, "deviceGoogleMapFragment")
                    }
                }
            }
        }
        // The commit tolerates state loss because this can run from the delayed handler or from
        // fragment callbacks after onSaveInstanceState.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        // A transaction is started for every click. The location branch begins another one inside
        // openFragment, so this one is dropped uncommitted, and the video branch never commits it
        // either.
        fragmentTransaction = fragmentManager?.beginTransaction()
        when (v?.id) {
            R.id.layout_tab_home -> {
                // The drawer is locked closed on the home, comprehensive and me tabs. The location
                // branch leaves the drawer's lock mode untouched.
                binding!!.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                cancelEnabled()
                binding!!.includeMenuBottomMain.ivTabHome.isEnabled = true
                binding!!.includeMenuBottomMain.tvTabHome.isEnabled = true
                if (homeFragment != null){
                    fragmentTransaction?.show(homeFragment!!)
                }else{
                    homeFragment = HomeFragment()
                    fragmentTransaction?.add(R.id.layout_main_fragment, homeFragment!!,"homeFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }
            R.id.layout_tab_location -> {
                cancelEnabled()
                binding!!.includeMenuBottomMain.ivTabLocation.isEnabled = true
                binding!!.includeMenuBottomMain.tvTabLocation.isEnabled = true
                openFragment(selectFragment)
            }
            R.id.layout_tab_video -> {
                // Opens monitoring as a separate activity without changing the selected tab or the
                // hidden state of any fragment.
                openActivity(MonitorActivity::class.java)
            }
            R.id.layout_tab_comprehensive -> {
                binding!!.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                cancelEnabled()
                binding!!.includeMenuBottomMain.ivTabComprehensive.isEnabled = true
                binding!!.includeMenuBottomMain.tvTabComprehensive.isEnabled = true
                if (comprehensiveFragment != null){
                    fragmentTransaction?.show(comprehensiveFragment!!)
                }else{
                    comprehensiveFragment = ComprehensiveFragment()
                    fragmentTransaction?.add(R.id.layout_main_fragment, comprehensiveFragment!!,"comprehensiveFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }
            R.id.layout_tab_me -> {
                binding!!.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                cancelEnabled()
                binding!!.includeMenuBottomMain.ivTabMe.isEnabled = true
                binding!!.includeMenuBottomMain.tvTabMe.isEnabled = true
                if (meFragment != null){
                    fragmentTransaction?.show(meFragment!!)
                }else{
                    meFragment = MeFragment()
                    fragmentTransaction?.add(R.id.layout_main_fragment, meFragment!!,"meFragment")
                }
                fragmentTransaction?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * The new tree replaces the shared one under the companion lock, possibly off the main thread.
     * On the UI thread, a map fragment is redrawn only when its deviceItems exists and is empty,
     * and the car list reloads whenever it exists.
     */
    override fun vehicleAllTreeList(vehicleListBean: VehicleListBean) {
        synchronized(MainActivity) {
            MainActivity.vehicleListBean = vehicleListBean
        }
        runOnUiThread {
            if (deviceGaudMapFragment != null && deviceGaudMapFragment!!.deviceItems != null && deviceGaudMapFragment!!.deviceItems!!.size == 0) {
                if (deviceGaudMapFragment != null) {
                    deviceGaudMapFragment!!.showDevice()
                }
            }
            if (deviceGoogleMapFragment != null && deviceGoogleMapFragment!!.deviceItems != null && deviceGoogleMapFragment!!.deviceItems!!.size == 0) {
                if (deviceGoogleMapFragment != null) {
                    deviceGoogleMapFragment!!.showDevice()
                }
            }
            //车辆列表页面
            if (carListFragment != null) {
                carListFragment!!.getCarListData()
            }
        }
    }

    /**
     * Presenter messages can arrive off the main thread, so the toast is posted with
     * runOnUiThread.
     */
    override fun showMessage(msg: String) {
        runOnUiThread {
            T.s(msg)
        }
    }

    override fun onComplete() {

    }

    override fun onProgress() {

    }
    companion object{
        const val showCarList = "showCarList"
        const val showMapList = "showMapList"

        //获取到的车辆列表数据
        @JvmField
        var vehicleListBean = VehicleListBean()
    }


}
