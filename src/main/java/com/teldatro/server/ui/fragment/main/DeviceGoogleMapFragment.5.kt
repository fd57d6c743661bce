/*
 * Map fragment that inflates its layout through a view binding and, in initData, attaches the
 * activity's Google client, sets up marker clustering, registers callbacks and reads the
 * GPS-correction preference. Any click routed to it walks the cluster manager's markers and passes
 * each one to the renderer's onInfoClick. As a text watcher, only beforeTextChanged does work,
 * keeping a 400 ms time gate.
 */
package com.teldatro.server.ui.fragment.main

import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.teldatro.server.databinding.FragmentDeviceGoogleMapBinding
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.SpUtils

class DeviceGoogleMapFragment :BaseFragment(), GoogleMap.OnMarkerClickListener, View.OnClickListener,TextWatcher, GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemClickListener<MyItem>, DeviceMapContact.View, DrawerLayout.DrawerListener{


    override fun setPresenter(presenter: DeviceMapContact.Presenter?) {
        // A null presenter or any type other than DeviceMapPresenter makes this cast throw.
        deviceMapPresenter = presenter as DeviceMapPresenter
    }


    override fun getRootView(inflater: LayoutInflater,container:ViewGroup?): View {
        binding = FragmentDeviceGoogleMapBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initView() {

    }

    override fun initData() {
        // The safe call skips attaching when the fragment has no activity.
        activity?.attachGoogleClient()
        setUpClusterer()
        handleCallback()
        // Defaults to true when no value has been stored under GPS_CORRECTION.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
    }

    override fun loadDataAfter(root: View?,isVisibleToUser: Boolean) {
        if (isVisibleToUser){

        }
    }

    private lateinit var deviceMapPresenter: DeviceMapPresenter;

    fun hidePop() {
        // Does nothing unless both the cluster manager and the renderer exist.
        clusterManager?.let {
            if (myRenderer != null) {
                for (marker in clusterManager!!.markerCollection.markers) {
                    myRenderer!!.onInfoClick(marker)
                }
            }
        }
    }




    @RequiresApi(Build.VERSION_CODES.O)
    override fun afterTextChanged(editText: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        // E.g. startTime 1000 ms, call at 1300 ms: 300 < 400, so return and keep 1000; a call at
        // 1500 ms moves startTime to 1500.
        if (SystemClock.elapsedRealtime() - startTime < 400) {
            return
        }
        startTime = SystemClock.elapsedRealtime()

    }

    /**
     * Set when the fragment is constructed, so edits within 400 ms of creation also hit the early
     * return.
     */
    private var startTime = SystemClock.elapsedRealtime()

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }


    /**
     * Reacts the same way whichever view was clicked.
     */
    override fun onClick(v: View?) {
        hidePop()

    }
    override fun lifeRefresh() {
        super.lifeRefresh()
        lifeList.add {
        }
    }

}
