package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 设备分布
 */
class DeviceGoogleMapFragment : BaseFragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {
    internal var aMap: GoogleMap? = null
    private lateinit var binding: FragmentDeviceGoogleMapBinding
    private var marker: Marker? = null
    private var myRenderer: MyRenderer? = null
    private var pop: PopupWindow? = null
    private var popDeleteSearchHistory: ImageView? = null
    private var popLayoutSearchHistory: LinearLayout? = null
    private var popRvSearchList: RecyclerView? = null
    private var searchListAdapter: MapCarListAdapter? = null
    private var selectDevicePosition = 0
    private val presenter = DeviceMapPresenter(this)
    private val ids: MutableList<Long> = ArrayList()
    private var deviceItems: MutableList<VehiclesBean> =
        ArrayList()
    private var gpsCorrecting = true
    private var markerList: MutableList<Marker> = ArrayList()
    private var isPolymerization = false
    internal var selectLayer = 0//地图图层

    /**
     * 自定义图层
     */
    private fun showLayerDialog() {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view: View = View.inflate(activity, R.layout.dialog_layer, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)

        val ivMapDaytime = view.findViewById<ImageView>(R.id.iv_map_daytime)
        val ivMapNight = view.findViewById<ImageView>(R.id.iv_map_night)
        val ivMapSatellite = view.findViewById<ImageView>(R.id.iv_map_satellite)
        val tvMapDaytime = view.findViewById<TextView>(R.id.tv_map_daytime)
        val tvMapNight = view.findViewById<TextView>(R.id.tv_map_night)
        tvMapNight.text = getString(R.string.str_topographic_map)
        val tvMapSatellite = view.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // selectLayer starts at 0, which matches no branch, so no option is highlighted until a
        // layer has been picked once.
        when (selectLayer) {
            1 -> {
                ivMapDaytime.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                // Clearing the other two tiles keeps exactly one option highlighted. The click
                // handlers below repeat this same pattern.
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
            2 -> {
                ivMapSatellite.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
            3 -> {
                ivMapNight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
        }
        ivMapDaytime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                // The layer number is passed straight to GoogleMap.setMapType, so it must stay a
                // valid map-type constant: 1 normal, 2 satellite, 3 terrain. The "night" tile is
                // labelled as a topographic map and uses 3.
                selectLayer = 1
                aMap?.setMapType(selectLayer)
                // Moves the camera by one pixel on each axis right after the type change.
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })
        ivMapNight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                selectLayer = 3
                aMap?.setMapType(selectLayer)
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })
        ivMapSatellite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                selectLayer = 2
                aMap?.setMapType(selectLayer)
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })
        ivClose.setOnClickListener { dialog.dismiss() }
        // window can be null before the dialog is shown, so every attribute write is null-guarded.
        val window = dialog.window
        val lp = window?.attributes

        // Full screen width plus bottom gravity makes the dialog a bottom sheet spanning the
        // screen.
        lp?.width = ScreenUtils.getScreenWidth(activity) //设置宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        dialog.show()
    }

    /**
     * 筛选切换的设备
     */
    fun switchDevice() {
        // Guards only the upper bound. An empty list or a position past the end does nothing and
        // leaves the shared deviceItem unchanged.
        if (selectDevicePosition < deviceItems.size) {
            val deviceItem = deviceItems[selectDevicePosition]
            // The shared item is set before the null checks, so other readers see the new
            // selection even if the rest of this method is skipped.
            Companion.deviceItem = deviceItem
            if (deviceItem != null) {
                if (deviceItem != null) {
                    // This one-element list is separate from the field ids, so it fetches GPS info
                    // for the selected vehicle only.
                    val ids: MutableList<Long> = ArrayList()
                    ids.add(deviceItem.vehicleId)
                    presenter.getVehicleGpsInfo(ids)
                }
                upSelectDeviceInfo()
                // A vehicle with no devicePosition falls back to 0,0, and the camera still moves
                // there.
                var latLng = LatLng(0.0, 0.0)
                if (Companion.deviceItem!!.devicePosition != null) {
                    latLng = if (gpsCorrecting) {
                        //纠偏后经纬度
                        val ds: DoubleArray = MapFixUtil.transform(
                            Companion.deviceItem!!.devicePosition.latitude,
                            Companion.deviceItem!!.devicePosition.longitude
                        )
                        // The corrected pair is read as [latitude, longitude].
                        LatLng(ds[0], ds[1])
                    } else {
                        LatLng(
                            Companion.deviceItem!!.devicePosition.latitude,
                            Companion.deviceItem!!.devicePosition.longitude
                        )
                    }
                }
                binding.includeDetails.layoutMapDeviceDetails.setVisibility(View.VISIBLE)
                // Without clustering, the marker is found by an exact, case-sensitive title match
                // against licenseNum, and only the first match is used. In cluster mode the
                // renderer highlights it instead.
                if (!isPolymerization) {
                    for (m in markerList) {
                        if (m.title.equals(Companion.deviceItem!!.licenseNum, ignoreCase = false)) {
                            marker = m
                            m.showInfoWindow()
                            break
                        }
                    }
                } else {
                    myRenderer?.setSelectMarker(Companion.deviceItem?.licenseNum)
                }
                // Zoom 29 is above what the map supports, so the camera ends up at the map's
                // maximum zoom.
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 29f))
            }
        }
    }

    private var searchList: MutableList<VehiclesBean> =
        ArrayList()

    /**
     * 显示搜索的PopupWindow
     */
    private fun showSearchPopWindow() {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_search_vehicle, null)
        popLayoutSearchHistory = view.findViewById(R.id.layout_search_history)
        popDeleteSearchHistory = view.findViewById(R.id.iv_search_history_delete)
        popRvSearchList = view.findViewById(R.id.rv_search_list)
        popRvSearchList?.adapter = searchListAdapter
        // The history is copied into a new list and reversed, so the popup shows the stored order
        // backwards without changing storage.
        searchList = SpUtils.getSearchHistoryData().toMutableList()
        searchList.reverse()
        searchListAdapter?.setNewData(searchList)
        popDeleteSearchHistory?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Both the stored history and the in-memory list are cleared so the popup and
                // storage stay in step.
                SpUtils.removeSearchHistoryData() //移除搜索历史数据
                searchList.clear()
                searchListAdapter?.setNewData(searchList)
            }
        })
        // The popup is as wide as the search bar and 250dp high. It is rebuilt on every call,
        // replacing any previous reference.
        pop = PopupWindow(
            view,
            binding.layoutSearch.width,
            DensityUtils.dip2px(activity, 250f)
        )
        if (pop != null) {
            pop?.setBackgroundDrawable(BitmapDrawable())
            pop?.setOutsideTouchable(false)
            pop?.setOutsideTouchable(false)
            // Not focusable, so the popup does not take input focus away from the search field
            // underneath.
            pop?.setFocusable(false)
            // Drops 30 px below the search bar.
            pop?.showAsDropDown(binding.layoutSearch, 0, 30)
        }
    }

    fun hidePop() {
        if (pop != null) {
            pop?.dismiss()
        }
        // Nulling the reference makes repeated calls harmless.
        pop = null
    }

    /**
     * This handler runs on a background thread, so view work is posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: UpDataCarListEvent) {
        activity?.let {
            it.runOnUiThread {
                // Clearing the selection and closing the details panel are queued. The lines after
                // this block run without waiting for them.
                Companion.deviceItem = null
                onClick(binding.includeDetails.ivMapClose)
            }
        }
        // The list is replaced on the background thread, so switchDevice can see either the old
        // list or the new one.
        deviceItems = event.deviceItems
        upDataGpsInfo()
        // The status request is skipped while ids is empty.
        if (ids.size > 0) {
            presenter.getVehicleStatusInfo(ids)
        }
    }

    companion object {
        /**
         * A single static slot shared by every instance of this fragment and by any Java caller.
         * It holds the currently selected vehicle, or null when nothing is selected.
         */
        @JvmField
        var deviceItem: VehiclesBean? = null
    }

}
