package com.teldatro.server.ui.fragment.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.maps.AMap
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.CarStatusInfo
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.L
import com.teldatro.server.utils.SpUtils

// Fragment that shows devices on a map, with a vehicle list drawer and a search box.
class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender,
    AMap.OnMapLoadedListener, ClusterClickListener, AMap.OnMarkerClickListener, View.OnClickListener,
    DrawerLayout.DrawerListener, TextWatcher {

    lateinit var binding: FragmentDeviceGaudMapBinding
    private var pop: PopupWindow? = null
    private var popLayoutSearchHistory: LinearLayout? = null
    private var mainActivity: MainActivity? = null
    private var searchListAdapter: MapCarListAdapter? = null
    private var carListAdapter: MapCarListAdapter? = null

    companion object


    override fun getLayoutResource(): Int {
        return R.layout.fragment_device_gaud_map
    }

    /** 设备列表 */
    private var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = mutableListOf()
    /**
     * Holds either the filter matches or the history, whichever the popup currently shows.
     */
    private lateinit var searchList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean>

    override fun carStatusInfo(info: CarStatusInfo?) {
        // Null info is dropped. The update is posted to the UI thread, and is skipped when the
        // fragment has no activity.
        info?.let { activity?.runOnUiThread(CarStatusRunnable(it, this)) }
    }


    override fun onProgress() {
    }

    override fun showMessage(msg: String) {
        mainActivity?.runOnUiThread { toast(msg) }
    }

    override fun onComplete() {
    }

    override fun onMapLoaded() {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // Reloads the drawer list from deviceItems every time the drawer opens.
        carListAdapter?.setNewData(deviceItems)
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("onTextChanged=$s")
    }

    override fun afterTextChanged(s: Editable?) {
        // Typing opens the search popup if it is not already visible.
        if (pop == null || (pop != null && !pop!!.isShowing)) {
            showSearchPopWindow()
        }
        // Checked again because the results are only refreshed while the popup is actually
        // showing.
        if (pop != null && pop!!.isShowing) {
            // Trimmed, so input that is only whitespace counts as empty and shows the history
            // instead.
            val string = binding.etSearch.text.toString().trim()
            if (string.isNotEmpty()) {
                binding.ivClear.visibility = View.VISIBLE
                searchList.clear()
                deviceItems.forEach {
                    // Plain substring match, case-sensitive, on licence, device number or phone.
                    if (it.licenseNum.contains(string) || it.deviceNum.contains(string) || it.phone.contains(string)) {
                        searchList.add(it)
                    }
                }
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.GONE
            } else {
                binding.ivClear.visibility = View.GONE
                // Show the search history, newest first
                searchList = SpUtils.getSearchHistoryData().toMutableList()
                searchList.reverse()
                searchListAdapter?.setNewData(searchList)
                popLayoutSearchHistory?.visibility = View.VISIBLE
            }
            L.i("beforeTextChanged=${binding.etSearch.text.toString().trim()}")

        }
    }
}
