package com.teldatro.server.ui.fragment.main

import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.amap.api.services.geocoder.GeocodeSearch
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterItem
import com.teldatro.server.map.ClusterOverlay
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.adapter.PagerAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.ui.fragment.mapFragment.TabOneFragment
import com.teldatro.server.ui.fragment.mapFragment.TabTwoFragment
import com.teldatro.server.utils.L
import com.teldatro.server.utils.SpUtils
import org.greenrobot.eventbus.EventBus

class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender,
    AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener, AMap.OnMarkerClickListener,
    DrawerLayout.DrawerListener, TextWatcher {
    private lateinit var binding: FragmentDeviceGaudMapBinding
    private val presenter = DeviceMapPresenter(this)

    private var mainActivity: MainActivity? = null
    private var aMap: AMap? = null

    // 集群管理类
    private var mClusterOverlay: ClusterOverlay? = null
    private var myLocation: Location? = null

    // Gps自动Update计时器
    private var updateGPSTimer: CountDownTimer? = null
    private var gpsCorrecting = false

    // 网络地图图层 正常 卫星 交通
    private var selectLayer = 1
    private var pagerAdapter: PagerAdapter? = null
    private var pop: PopupWindow? = null

    private var myMarker: Marker? = null
    private var selectDevicePosition = 0

    // ListView 车列表
    private var carListAdapter: MapCarListAdapter? = null
    var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> =
        ArrayList()

    // 搜索车列表
    private var searchListAdapter: MapCarListAdapter? = null

    // 详情信息 fragment
    private var fragments: MutableList<Fragment> = ArrayList()
    private var fragmentTabOne: TabOneFragment? = null
    private var fragmentTabTwo: TabTwoFragment? = null

    // 多个设备定位 获取当前位置 反编码用
    private var geocodeSearch: GeocodeSearch? = null
    private val ids: MutableList<Long> = ArrayList()
    private var marker: Marker? = null

    var popLayoutSearchHistory: LinearLayout? = null
    var popDeleteSearchHistory: ImageView? = null
    var popRvSearchList: RecyclerView? = null

    private var speedUnit: String? = null


    companion object {
        /**
         * This is exposed to Java as a plain static field, so one selected vehicle is shared by
         * every instance of this fragment.
         */
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    /**
     * This removes the EventBus subscription made in onCreateView before the cluster overlay is
     * released, and calls super last.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mClusterOverlay?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeviceGaudMapBinding.inflate(inflater, container, false)
        // The map view must receive this lifecycle call before the map is used, with the same
        // saved state the fragment got.
        binding.mapGaud.onCreate(savedInstanceState)
        // This is null when the fragment is not attached, and it throws if the host is not a
        // MainActivity.
        mainActivity = activity as MainActivity?
        EventBus.getDefault().register(this)
        // GPS correction is on when no value has been saved yet.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        initView()
        initPagerView()
        return binding.root
    }

    private val regionItems: MutableList<ClusterItem> = ArrayList()
    private var markerList: MutableList<Marker> = ArrayList()
    private var searchList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()


    private fun initPagerView() {
        fragmentTabOne = TabOneFragment()
        fragmentTabTwo = TabTwoFragment()
        // Clearing first keeps a repeated call from adding a second pair of tabs to the pager.
        fragments.clear()
        fragments.add(fragmentTabOne!!)
        fragments.add(fragmentTabTwo!!)
        // The tab fragments are managed by the parent fragment manager, not by this fragment's
        // child manager.
        pagerAdapter =
            PagerAdapter(parentFragmentManager, fragments)
        binding.includeDetails.viewPage.adapter = pagerAdapter
        binding.includeDetails.viewPage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                L.i("onPageScrolled=$position")
            }

            override fun onPageSelected(position: Int) {
                // Page 0 highlights the first indicator and any other page highlights the second,
                // so the pager is assumed to hold exactly two tabs.
                if (position == 0) {
                    binding.includeDetails.view1.setBackgroundResource(R.drawable.bg_switch_shape_y)
                    binding.includeDetails.view2.setBackgroundResource(R.drawable.bg_switch_shape_n)
                } else {
                    binding.includeDetails.view1.setBackgroundResource(R.drawable.bg_switch_shape_n)
                    binding.includeDetails.view2.setBackgroundResource(R.drawable.bg_switch_shape_y)
                }
                L.i("onPageSelected=$position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                L.i("onPageScrollStateChanged=$state")
            }

        })
        binding.includeDetails.viewPage.currentItem = 0
    }

    // 计时器总时长：24 小时
    private val millisInFuture = (60 * 60 * 24 * 1000).toLong()

    // 计时器间隔
    private val countDownInterval = 1000L

    // 集合距离
    private val clusterRadius = 30

    private val mBackDrawAbles: MutableMap<Int, Drawable> =
        HashMap()

    private var time = 30
    private var selectTime = 30
    private var isTraffic = true
    private var isPolymerization = true
    /**
     * This starts at 0 ms.
     */
    private var downTime : Long = 0f.toLong()
    private var upY = 0f
    private var downY = 0f
}
