package com.teldatro.server.ui.fragment.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils

class DeviceGoogleMapFragment :BaseFragment(), GoogleMap.OnMarkerClickListener, View.OnClickListener,TextWatcher, GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>, DeviceMapContact.View, DrawerLayout.DrawerListener{


    override fun setPresenter(presenter: DeviceMapContact.Presenter?) {
        // Only a DeviceMapPresenter is accepted; any other implementation or a null presenter
        // makes this cast throw.
        deviceMapPresenter = presenter as DeviceMapPresenter
    }


    private lateinit var binding: FragmentDeviceGoogleMapBinding

    private var gpsCorrecting = true //是否纠偏

    override fun getRootView(inflater: LayoutInflater,container:ViewGroup?): View {
        binding = FragmentDeviceGoogleMapBinding.inflate(inflater, container, false)
        return binding.root
    }


    private var selectTime = 0 //刷新时间
    private var time = 0

    override fun initView() {

    }

    override fun initData() {
        activity?.attachGoogleClient()
        setUpClusterer()
        handleCallback()
        // Correction is on unless the stored preference says otherwise.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
    }

    override fun loadDataAfter(root: View?,isVisibleToUser: Boolean) {
        if (isVisibleToUser){

        }
    }

    private lateinit var deviceMapPresenter: DeviceMapPresenter;

    private var mGoogleApiClient: GoogleApiClient? = null

    private var aMap: GoogleMap? = null

    private var clusterManager: ClusterManager<MyItem>? = null

    private fun setUpClusterer() {
        clusterManager = ClusterManager(context, aMap)
        myRenderer = MyRenderer(context, layoutInflater, aMap, clusterManager)
        // The renderer needs the cluster manager, so it is built after it and then attached.
        clusterManager?.renderer = myRenderer
        clusterManager?.setOnClusterItemClickListener(this)

    }

    /**
     * Shows or hides all map controls together, for example View.GONE to hide them all.
     */
    private fun setMapBtnVisibility(isVisible: Int = View.VISIBLE) {
        binding.tvRefreshTime.visibility = isVisible
        binding.ivTraffic.visibility = isVisible
        binding.ivLayer.visibility = isVisible
        binding.ivZoom.visibility = isVisible
        binding.ivReduce.visibility = isVisible
        binding.layoutRunning.visibility = isVisible
        binding.ivCarList.visibility = isVisible
        binding.ivPolymerization.visibility = isVisible
        binding.ivLocation.visibility = isVisible
        binding.ivAlarm.visibility = isVisible
    }


    private var myRenderer: MyRenderer? = null

    /**
     * Closes every open info window by sending each cluster marker through the renderer's click
     * handling. Does nothing until both the cluster manager and the renderer exist.
     */
    fun hidePop() {
        clusterManager?.let {
            if (myRenderer != null) {
                for (marker in clusterManager!!.markerCollection.markers) {
                    myRenderer!!.onInfoClick(marker)
                }
            }
        }
    }



    //开关刷新
    fun closeSynVehicle() {
        // Shows 0 and stops the countdown but keeps the timer object, so onHiddenChanged can start
        // it again from its full duration.
        binding.tvRefreshTime.text = "0"
        updateGPSTimer?.cancel()
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun afterTextChanged(editText: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        // Throttles to one accepted call per 400 ms. startTime moves only when a call passes, so a
        // steady stream of edits passes about every 400 ms. Because startTime starts at
        // construction, calls in the first 400 ms are ignored.
        if (SystemClock.elapsedRealtime() - startTime < 400) {
            return
        }
        startTime = SystemClock.elapsedRealtime()

    }

    private var startTime = SystemClock.elapsedRealtime()

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }


    override fun onClick(v: View?) {
        hidePop()

    }
    /**
     * These callbacks fire only after the client connects. The last known location can be null,
     * and a missing permission throws SecurityException. In both cases the camera stays where it
     * is.
     */
    private fun getLocation() {
        val connectionCallbacks: GoogleApiClient.ConnectionCallbacks =
            object : GoogleApiClient.ConnectionCallbacks {
                @SuppressLint("MissingPermission")
                override fun onConnected(bundle: Bundle?) {
                    var location: Location? = null
                    try {
                        L.i("位置" + LocationServices.FusedLocationApi.getLocationAvailability(mGoogleApiClient).toString())
                        location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    if (location != null) {
                        val lng = LatLng(location.latitude, location.longitude)
                        val options = MarkerOptions()
                        options.position(lng)
                        options.title("Current Position")
                        // Jumps without animation. Nothing happens while aMap is null.
                        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                        L.i("位置" + location.toString() + "1111111")
                        L.i("位置" + "最新的位置 getProvider " + location.provider)
                        L.i("位置" + "最新的位置 getAccuracy " + location.accuracy)
                        L.i("位置" + "最新的位置 getAltitude " + location.altitude)
                        L.i("位置" + "最新的位置 Bearing() " + location.bearing)
                        L.i("位置" + "最新的位置 Extras() " + location.extras)
                        L.i("位置" + "最新的位置 Latitude() " + location.latitude)
                        L.i("位置" + "最新的位置 Longitude()() " + location.longitude)
                        L.i("位置" + " =============  ")
                    }
                }

                override fun onConnectionSuspended(i: Int) {
                    L.i("google定位$i")
                }
            }
        mGoogleApiClient = GoogleApiClient.Builder(requireActivity())
            .addConnectionCallbacks(connectionCallbacks)
            .addOnConnectionFailedListener { }
            .addApi(LocationServices.API)
            .build()
    }

    private var updateGPSTimer: CountDownTimer? = null
    override fun lifeRefresh() {
        super.lifeRefresh()
        lifeList.add {
        }
    }

    /**
     * Info windows are closed on both hide and show. The refresh countdown stops while the
     * fragment is hidden. On showing again, the correction setting is re-read so a change made
     * elsewhere takes effect, and the countdown restarts.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hidePop()
        if (hidden){
            updateGPSTimer?.cancel()
        }else{
            gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
            updateGPSTimer?.start()
        }
    }
    /**
     * The countdown runs independently of the view, so it is cancelled here so its ticks cannot
     * reach a destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        updateGPSTimer?.cancel()
    }

    //显示刷新倒计时
    private fun showRefreshIntervalDialog() {
        // The five choices set the refresh interval to 5, 10, 20, 30 or 40. Each choice updates
        // both fields and the label, then closes the dialog. Cancel changes nothing.
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(activity, R.layout.dialog_refresh_time, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val tvTime1 = view.findViewById<TextView>(R.id.tv_time_1)
        val tvTime2 = view.findViewById<TextView>(R.id.tv_time_2)
        val tvTime3 = view.findViewById<TextView>(R.id.tv_time_3)
        val tvTime4 = view.findViewById<TextView>(R.id.tv_time_4)
        val tvTime5 = view.findViewById<TextView>(R.id.tv_time_5)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvTime1.setOnClickListener {
            time = 5
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime2.setOnClickListener {
            time = 10
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime3.setOnClickListener {
            time = 20
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime4.setOnClickListener {
            time = 30
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvTime5.setOnClickListener {
            time = 40
            selectTime = time
            binding.tvRefreshTime.text = time.toString()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // Width is the screen width minus 25 dp. For example, a 1080 px screen at density 3 gives
        // 1080 - 75 = 1005 px.
        lp?.width = (ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 25f)).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Bottom gravity with wrapped height pins the dialog to the bottom edge.
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp
        dialog.show()
    }

}
