package com.teldatro.server.ui.fragment.main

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
import com.amap.api.services.geocoder.GeocodeSearch
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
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

/**
 * Serves as map marker, info-window and cluster-item click listener, search-box text watcher,
 * click handler and drawer listener, so one instance receives all these callbacks.
 */
class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {

    companion object {
        @JvmField
        var deviceItem: VehiclesBean? = null
    }

    private lateinit var binding: FragmentDeviceGoogleMapBinding
    /**
     * Built with this fragment as its view when the fragment is constructed, before any view
     * exists.
     */
    private val presenter = DeviceMapPresenter(this)
    private val ids: MutableList<Long> = mutableListOf()
    var deviceItems: MutableList<VehiclesBean> = mutableListOf()

    private var aMap: GoogleMap? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var mainActivity: MainActivity? = null
    private var pagerAdapter: PagerAdapter? = null
    private var carListAdapter: MapCarListAdapter? = null
    private var searchListAdapter: MapCarListAdapter? = null
    private var clusterManager: ClusterManager<MyItem>? = null
    private var myRenderer: MyRenderer? = null
    private var marker: Marker? = null
    private var itemCurrent: MyItem? = null
    private var updateGPSTimer: CountDownTimer? = null
    private var gpsCorrecting = true
    /**
     * 86400 * 1000 = 86,400,000 ms, i.e. 24 hours; with the 1000 ms interval below that allows up
     * to 86,400 ticks.
     */
    private val millisInFuture = 86400 * 1000.toLong() //倒计时的总时长
    private val countDownInterval: Long = 1000 //倒计时的时间间隔
    private var markerList: MutableList<Marker> = mutableListOf()
    private var isTraffic = true
    private var time = 30
    private var selectTime = 30
    private var selectDevicePosition = 0
    private var isPolymerization = true
    var selectLayer = 1
    private var fragmentTabOne: TabOneFragment? = null
    private var fragmentTabTwo: TabTwoFragment? = null
    private var fragments = mutableListOf<Fragment>()
    private var searchList: MutableList<VehiclesBean> = mutableListOf()
    private var pop: PopupWindow? = null
    var popLayoutSearchHistory: LinearLayout? = null
    var popDeleteSearchHistory: ImageView? = null
    var popRvSearchList: RecyclerView? = null
    private var speedUnit: String? = null
    private var myLocation: Location? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var myMarker: Marker? = null
    private var upY = 0f
    private var downY = 0f
    private var downTime: Long = 0

    override fun onDestroy() {
        // Paired with the register call in onCreateView, so events stop only when the fragment
        // itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment returns the root and the framework
        // attaches it.
        binding = FragmentDeviceGoogleMapBinding.inflate(inflater, container, false)
        // Gives null when the fragment is detached; a non-null host that is not a MainActivity
        // throws ClassCastException.
        mainActivity = activity as MainActivity?
        EventBus.getDefault().register(this)
        // Defaults to true when the preference was never saved; read before initView and
        // initPagerView run.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        initView()
        initPagerView()
        return binding.root
    }

    private fun initPagerView() {
        fragmentTabOne = TabOneFragment()
        fragmentTabTwo = TabTwoFragment()
        // Cleared first so a repeated call rebuilds exactly two tabs instead of appending more.
        fragments.clear()
        fragments.add(fragmentTabOne!!)
        fragments.add(fragmentTabTwo!!)
        // The tab fragments are managed by the parent fragment manager, not this fragment's child
        // manager.
        pagerAdapter = PagerAdapter(parentFragmentManager, fragments)
        binding.includeDetails.viewPage.adapter = pagerAdapter

        binding.includeDetails.viewPage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                L.i("onPageScrolled=$position")
            }

            override fun onPageSelected(position: Int) {
                // Page 0 highlights view1; any other position highlights view2, matching the two
                // tabs added above.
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
}
