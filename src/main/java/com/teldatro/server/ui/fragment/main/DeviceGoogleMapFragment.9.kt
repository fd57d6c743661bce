package com.teldatro.server.ui.fragment.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.mvp.model.response.CarStatusInfo
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.L
import com.teldatro.server.utils.SpUtils

class DeviceGoogleMapFragment :
    BaseFragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>,
    DeviceMapContact.View, TextWatcher, View.OnClickListener, DrawerLayout.DrawerListener {
    lateinit var binding: FragmentDeviceGoogleMapBinding

    private val presenter = DeviceMapPresenter(this)
    private var mainActivity: MainActivity? = null
    private var carListAdapter: MapCarListAdapter? = null
    private var searchListAdapter: MapCarListAdapter? = null
    private var popLayoutSearchHistory: LinearLayout? = null
    private var myRenderer: MyRenderer? = null
    private var pop: PopupWindow? = null
    private var selectDevicePosition = 0
    private var speedUnit: String? = null
    private var itemCurrent: MyItem? = null
    private var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> =
        ArrayList()
    private lateinit var searchList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean>

    override fun getLayoutResource(): Int = R.layout.fragment_device_google_map

    companion object {
        /**
         * Static and shared by every instance. Marker and cluster clicks set it to the selected
         * vehicle.
         */
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }

    override fun onComplete() {
    }

    override fun carStatusInfo(info: CarStatusInfo?) {
        info?.let {
            // Posted to the UI thread because the presenter may call back from elsewhere. A null
            // info, or a detached fragment with no activity, drops the update.
            activity?.runOnUiThread(CarStatusInfoRunnable(it, this))
        }
    }

    override fun showMessage(msg: String) {
        mainActivity?.let {
            it.runOnUiThread {
                toast(msg)
            }
        }
    }

    override fun onProgress() {

    }

    override fun onDrawerOpened(drawerView: View) {
        // Each drawer opening reloads the full device list, not the search results.
        carListAdapter?.setNewData(deviceItems)
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("onTextChanged=$s")
    }

    override fun afterTextChanged(s: Editable?) {
        // Opens the search popup on the first edit, so the filtering below runs only while it is
        // showing.
        if (pop == null || pop != null && !pop!!.isShowing) {
            showSearchPopWindow()
        }
        if (pop != null && pop!!.isShowing) {
            // The text is trimmed, so input of only spaces counts as empty and shows the history
            // instead of results.
            val searchText: String = binding.etSearch.text.toString().trim()
            val isInput = searchText.isNotEmpty()
            if (isInput) {
                binding.ivClear.visibility = View.VISIBLE
                searchList.clear()
                for (bean in deviceItems) {
                    // A case-sensitive substring match on plate, device number or phone, so "12"
                    // matches plate "AB123".
                    if (bean.licenseNum.contains(searchText) || bean.deviceNum.contains(
                            searchText
                        ) || bean.phone.contains(
                            searchText
                        )
                    ) {
                        searchList.add(bean)
                    }
                }
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.GONE
            } else {
                binding.ivClear.visibility = View.GONE
                // With no input, the saved history is listed in reverse of its stored order.
                searchList = SpUtils.getSearchHistoryData().toMutableList()
                searchList.reverse()
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.VISIBLE
            }
            L.i("beforeTextChanged=${binding.etSearch.text.toString().trim()}")
        }
    }

    override fun onInfoWindowClick(marker: Marker) {

        L.i("onInfoWindowClick")
    }


    override fun onClusterItemClick(myItem: MyItem?): Boolean {
        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
        binding.ivLast.visibility = View.VISIBLE
        binding.ivNext.visibility = View.VISIBLE
        for ((index, bean) in deviceItems.withIndex()) {
            if (itemCurrent?.vehicleListBean?.licenseNum == bean.licenseNum) {
                selectDevicePosition = index
                return false
            }
        }
        myRenderer?.setSelectMarker(myItem?.title)
        itemCurrent = myItem
        deviceItem = myItem?.vehicleListBean

        if (deviceItem != null) {
            presenter.getVehicleGpsInfo(arrayListOf(deviceItem!!.vehicleId))
        }

        upSelectDeviceInfo()
        return false
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Re-read on every click, so a changed speed unit applies to the next selection. Defaults
        // to km.
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        for ((index, bean) in deviceItems.withIndex()) {
            // Markers are tied to vehicles by marker id. The first matching vehicle wins.
            if (marker.id.equals(bean.markerId)) {
                deviceItem = bean
                selectDevicePosition = index

                //获取基本信息
                if (deviceItem != null) {
                    presenter.getVehicleGpsInfo(arrayListOf(deviceItem!!.vehicleId))
                }
                upSelectDeviceInfo()
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE
                binding.ivLast.visibility = View.VISIBLE
                binding.ivNext.visibility = View.VISIBLE
                // Closes the previous marker's info window first, so only one stays open.
                this.marker?.hideInfoWindow()
                marker.showInfoWindow()
                this.marker = marker
                // Returning false keeps the map's default click behaviour of centring the camera
                // and showing the info window.
                return false
            }
        }

        return false
    }

    private var marker: Marker? = null
}
