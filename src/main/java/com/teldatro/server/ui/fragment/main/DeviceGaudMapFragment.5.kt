package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.ButterKnife
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils

class DeviceGaudMapFragment : BaseFragment(),
    DeviceMapContact.View,
    ClusterRender,
    AMap.OnMapLoadedListener,
    ClusterClickListener,
    View.OnClickListener,
    AMap.OnMarkerClickListener, DrawerLayout.DrawerListener,
    TextWatcher {

    private var aMap: AMap? = null
    private lateinit var binding: FragmentDeviceGaudMapBinding
    private var marker: Marker? = null
    private var gpsCorrecting = false
    private var myMarker: Marker? = null
    private var myLocation: Location? = null
    private var updateGPSTimer: CountDownTimer? = null
    private var isTraffic = false
    private var selectTime = 0
    private var selectLayer = 0
    private var pop: PopupWindow? = null
    private var time = 0

    private fun initMap() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(1)
        // The built-in location icon is hidden, and the custom myMarker is drawn in its place.
        myLocationStyle.showMyLocation(false)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.isMyLocationEnabled = true
//        选择的地图图层
        aMap?.mapType = selectLayer
//        是否开启路况
        aMap?.isTrafficEnabled = isTraffic
        aMap?.setOnMyLocationChangeListener {

            //移动到自己的位置
            if (myLocation == null) {
                // Only the first fix centres the camera at zoom 15, while myLocation is still
                // null. Later fixes leave the camera alone so the user's panning is not undone.
                aMap?.let { map ->
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.latitude,
                                it.longitude
                            ), 15f
                        )
                    )
                }
            }
            // This must stay after the null check above. Assigning it earlier would stop the
            // first-fix camera move from ever running.
            myLocation = it
//            画一个是自己的位置
            if (myMarker == null) {
                // The marker is created once and then only moved. Adding one per fix would stack a
                // new marker every 2000 ms.
                myMarker = aMap?.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    ).icon(
                        BitmapDescriptorFactory
                            .fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.ic_my_location
                                )
                            )
                    )
                )
            } else {
                myMarker?.position = LatLng(it.latitude, it.longitude)
            }
        }

//        地图语言设置
        if (SpUtils.get("isEnglish", false))
            // The language comes from prefs only when the map is set up. A later change to the
            // setting needs initMap to run again.
            aMap?.setMapLanguage(AMap.ENGLISH)
        else
            aMap?.setMapLanguage(AMap.CHINESE)
        //旋转
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        // 监听
        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng?) {
                // The popup reference is cleared as well as dismissed, so later code sees no
                // popup.
                pop?.dismiss()
                pop = null
                // tvRefreshTime's visibility stands for the whole button group, so each map tap
                // flips all buttons together. INVISIBLE keeps their layout space.
                setMapBtnVisibility(if (binding.tvRefreshTime.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE)
            }
        })
        init()
    }

    /**
     * Every map button gets the same value, which keeps the group in step with the toggle above. A
     * new button must be added here too.
     */
    private fun setMapBtnVisibility(isVisible: Int = View.VISIBLE) {
        binding.tvRefreshTime.visibility = isVisible;
        binding.ivTraffic.visibility = isVisible;
        binding.ivLayer.visibility = isVisible;
        binding.ivZoom.visibility = isVisible;
        binding.ivReduce.visibility = isVisible;
        binding.layoutRunning.visibility = isVisible;
        binding.ivCarList.visibility = isVisible;
        binding.ivPolymerization.visibility = isVisible;
        binding.ivLocation.visibility = isVisible;
        binding.ivAlarm.visibility = isVisible;
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hidePop()
        if (hidden)
            // The timer runs only while the fragment is visible. It is cancelled on hide and
            // started again on show.
            updateGPSTimer?.cancel()
        else {
            // The correction flag is read again on every show, so a change made while the fragment
            // was hidden takes effect.
            gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
            updateGPSTimer?.start();
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView needs the host's lifecycle calls forwarded to it. The same goes for the
        // pause and save-state calls below.
        binding.mapGaud.onResume()
    }


    override fun onPause() {
        super.onPause()
        binding.mapGaud.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapGaud.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        ButterKnife.unbind(this)
        // The MapView must be destroyed here. The timer is cancelled so no tick runs against the
        // released view binding.
        binding.mapGaud.onDestroy()
        updateGPSTimer?.cancel()
        super.onDestroyView()
    }


    private fun showRefreshIntervalDialog() {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(getActivity(), R.layout.dialog_refresh_time, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)

        val tvTime1 = view.findViewById<TextView>(R.id.tv_time_1)
        val tvTime2 = view.findViewById<TextView>(R.id.tv_time_2)
        val tvTime3 = view.findViewById<TextView>(R.id.tv_time_3)
        val tvTime4 = view.findViewById<TextView>(R.id.tv_time_4)
        val tvTime5 = view.findViewById<TextView>(R.id.tv_time_5)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        tvTime1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The chosen value goes into both time and selectTime and is shown on the refresh
                // button.
                time = 5;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })

        tvTime2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 10;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })

        tvTime3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 20;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()

                dialog.dismiss()
            }
        })
        tvTime4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 30;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })

        tvTime5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                time = 40;
                selectTime = time
                binding.tvRefreshTime.text = time.toString()
                dialog.dismiss()
            }
        })
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        val dialogWindow = dialog.window
        var lp = dialogWindow?.attributes

        if (lp != null) {
            // The dialog is the screen width minus 25 dp. For example, a 1080 px screen at density
            // 3 gives 1080 − 75 = 1005 px.
            lp.width =
                (ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(
                    getActivity(),
                    25f
                )).toInt()            // 宽度
        }
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT                   // 高度
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp
        dialog.show()

    }

}
