package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterOverlay
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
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
 * Map screen for vehicles on AMap. It places clustered or single markers, offers a
 * day/satellite/night layer sheet and a search popup with history, and reacts to vehicle list
 * refresh events.
 */
class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener, AMap.OnMarkerClickListener, DrawerLayout.DrawerListener, TextWatcher {

    companion object {
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    internal lateinit var binding: FragmentDeviceGaudMapBinding
    private var selectDevicePosition = 0
    private val presenter = DeviceMapPresenter(this)
    private var gpsCorrecting = false
    private var marker: Marker? = null
    /**
     * Vehicle ids sent with status requests after a list refresh.
     */
    private val ids: MutableList<Long> = ArrayList()
    private var deviceItems: List<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()
    private var markerList: List<Marker>? = null
    private var isPolymerization = false
    private var searchListAdapter: MapCarListAdapter? = null
    private var aMap: AMap? = null
    private var pop: PopupWindow? = null
    private var popLayoutSearchHistory: LinearLayout? = null
    private var popDeleteSearchHistory: ImageView? = null
    private var popRvSearchList: RecyclerView? = null

    private var mClusterOverlay: ClusterOverlay? = null
    private var selectLayer = 0
    private var searchList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean>? = null

    /**
     * The dialog reference is dropped after the first dismiss, so later clicks do nothing.
     */
    private  inner class LayerDialogCloseListener(private var dialog: Dialog?) : View.OnClickListener {
        override fun onClick(v: View) {
            if (dialog != null) {
                dialog!!.dismiss()
                dialog = null
            }
        }
    }

    private fun showLayerDialog() {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val inflate = View.inflate(activity, R.layout.dialog_layer, null)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true)
        val mapDaytime = inflate.findViewById<ImageView>(R.id.iv_map_daytime)
        val mapNight = inflate.findViewById<ImageView>(R.id.iv_map_night)
        val mapSatellite = inflate.findViewById<ImageView>(R.id.iv_map_satellite)
        val daytimeTitle = inflate.findViewById<TextView>(R.id.tv_map_daytime)
        val nightTitle = inflate.findViewById<TextView>(R.id.tv_map_night)
        val satelliteTitle = inflate.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)

        // The initial selectLayer of 0 matches no branch, so no layer tile is highlighted until
        // the user picks one.
        when (selectLayer) {
            1 -> {
                mapDaytime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                daytimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                mapNight.background = null
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                mapSatellite.background = null
                satelliteTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
            2 -> {
                mapSatellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                satelliteTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                mapNight.background = null
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                mapDaytime.background = null
                daytimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
            3 -> {
                mapNight.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                mapDaytime.background = null
                daytimeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                mapSatellite.background = null
                satelliteTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
        }

        mapDaytime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                daytimeTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                mapNight.background = null
                nightTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))

                mapSatellite.background = null
                satelliteTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                selectLayer = 1

                // selectLayer is passed to AMap as the map type unchanged. So 1 (day), 2
                // (satellite) and 3 (night) must stay the same codes used by the when block above.
                aMap?.mapType = selectLayer
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }

        })

        mapNight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                nightTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                mapDaytime.background = null
                daytimeTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )


                mapSatellite.background = null
                satelliteTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                selectLayer = 3

                aMap?.mapType = selectLayer
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })

        mapSatellite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                satelliteTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                mapNight.background = null
                nightTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )


                mapDaytime.background = null
                daytimeTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )

                selectLayer = 2

                aMap?.mapType = selectLayer
                aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
            }
        })

        ivClose.setOnClickListener(LayerDialogCloseListener(dialog))

        // The sheet spans the full screen width, sizes to its content and sits at the bottom.
        val window = dialog.window
        val wl = window?.attributes
        wl?.width = ScreenUtils.getScreenWidth(activity)
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl?.gravity = Gravity.BOTTOM
        window?.attributes = wl
        dialog.show()
    }

    fun  switchDevice() {
        // An out-of-range position leaves the current selection and map untouched.
        if (selectDevicePosition >= deviceItems.size) return
        val data = deviceItems[selectDevicePosition]
        // Writes the shared companion field, so every reader of deviceItem sees this vehicle.
        deviceItem = data
        if (deviceItem == null) return
        if (deviceItem != null) {
            val list: MutableList<Long> = ArrayList()
            list.add(deviceItem!!.vehicleId)
            presenter.getVehicleGpsInfo(list)
        }
        upSelectDeviceInfo()

        // Without a device position the camera falls back to LatLng(0.0, 0.0).
        var gps = LatLng(0.0, 0.0)
        if (deviceItem != null && deviceItem?.devicePosition != null) {
            // With correction on, the coordinates go through MapFixUtil.transform, read back as
            // [0] latitude and [1] longitude. Otherwise the raw position is used.
            if (gpsCorrecting) {
                val doubles =
                    MapFixUtil.transform(
                        deviceItem!!.devicePosition.latitude,
                        deviceItem!!.devicePosition.longitude
                    )
                gps = LatLng(doubles[0], doubles[1])
            } else {
                gps = LatLng(
                    deviceItem!!.devicePosition.latitude,
                    deviceItem!!.devicePosition.longitude
                )
            }
        }
        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
        // Centres on the vehicle at zoom level 19.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 19F))

        // deviceItem cannot be null here, because the method returns earlier when it is.
        mClusterOverlay?.setShowMarkerTitle(deviceItem!!.licenseNum)
        // In the non-clustered path, markerList must already be set, or the !! throws. Only the
        // first marker whose title equals the plate number is kept and given an info window.
        if (!isPolymerization) {
            for (marker in markerList!!) {
                if (marker.title == deviceItem!!.licenseNum) {
                    this.marker = marker
                    marker.showInfoWindow()
                    break
                }
            }
        } else {
            upDataGpsInfo()
        }
    }

    private fun showSearchPopWindow() {
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.pop_search_vehicle, null)
        popLayoutSearchHistory = contentView.findViewById(R.id.layout_search_history)
        popDeleteSearchHistory = contentView.findViewById(R.id.iv_search_history_delete)
        popRvSearchList = contentView.findViewById(R.id.rv_search_list)
        // The adapter is attached only if the layout contains the list view.
        if (popRvSearchList != null) {
            popRvSearchList?.adapter = searchListAdapter
        }
        searchList = SpUtils.getSearchHistoryData().toMutableList()
        // History is shown in the reverse of the order SpUtils returns it.
        searchList!!.reverse()
        searchListAdapter?.setNewData(searchList)
        popDeleteSearchHistory?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                SpUtils.removeSearchHistoryData()
                // Clears the in-memory copy as well as the stored one, so the adapter shows an
                // empty list at once.
                searchList!!.clear()
                searchListAdapter?.setNewData(searchList)
            }
        })
        // The popup is as wide as the search bar and 250dp tall, converted to pixels.
        pop = PopupWindow(
            contentView,
            binding.layoutSearch.width,
            DensityUtils.dip2px(activity, 250f)
        )

        if (pop != null) {
            pop?.setBackgroundDrawable(BitmapDrawable())
            pop?.isOutsideTouchable = false
            pop?.isOutsideTouchable = false
            pop?.isFocusable = false
            // Dropped 30 pixels below the search bar.
            pop?.showAsDropDown(binding.layoutSearch, 0, 30)
        }
    }

    fun hidePop() {
        if (pop != null) pop?.dismiss()
        // Dropping the reference means the next search builds a fresh popup.
        pop = null
    }

    /**
     * Runs on an EventBus background thread. Only the close action is posted to the UI thread. The
     * list swap and refresh below continue on this thread without waiting for it. If the fragment
     * has no activity, the close step is skipped entirely.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: UpDataCarListEvent) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                deviceItem = null
                onClick(binding.includeDetails.ivMapClose)
            }
        })

        deviceItems = event.getDeviceItems()
        upDataGpsInfo()
        // The status request is only made when ids holds at least one vehicle id. An empty list
        // sends nothing.
        if (ids.size > 0) {
            presenter.getVehicleStatusInfo(ids)
        }
    }

}
