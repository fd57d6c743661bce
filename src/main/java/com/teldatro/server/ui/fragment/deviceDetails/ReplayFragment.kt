package com.teldatro.server.ui.fragment.deviceDetails

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.mvp.presenter.ReplayPresenter
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.L
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.Utils
import java.util.Calendar

class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {

    private var smoothMarker: SmoothMoveMarker? = null
    private var aMap: AMap? = null
    private var activity: DeviceDetailsActivity? = null
    private lateinit var binding: FragmentReplayBinding
    private var mMapGoogle: GoogleMap? = null
    private var mapType: String? = null

    private var markerCar: Marker? = null
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    private var pvTime3: TimePickerView? = null
    private var calendar: Calendar? = null
    private val replayBeans = mutableListOf<ReplayListBean.DeviceFileDetailsBean>()
    private val trackBeans = mutableListOf<TrackBean>()
    private val latLngs = mutableListOf<LatLng>()
    private val latLngsGoogle = mutableListOf<com.google.android.gms.maps.model.LatLng>()
    private var replayListAdapter: ReplayAdapter? = null


    private var speedUnit: String? = null
    private var postion = 0
    private var playPosition = 0
    private val presenter = ReplayPresenter(this)

    private var terminalNo: String? = null
    private var trackLine = 1//轨迹线
    private var doubleSpeed = 1//速度
    private var selectChannel = 1//选择通道
    private var replayListReq: ReplayListReq = ReplayListReq()

    private var interval: Long = 1000
    private var gpsCorrecting = false//是否纠偏
    private var isOpenTrack = false
    /**
     * This Handler is bound to the looper of the thread that creates the fragment, so the posted
     * runnables can touch views.
     */
    private val handler = Handler()
    private var len = 0
    private var toalaPosition = 0.0
    private var isPlay = false


    /**
     * This loop refreshes only the readouts and the seek bar. It moves no marker.
     */
    private var runnable = object : Runnable {
        override fun run() {
            // len bounds the index into trackBeans, so it must never exceed trackBeans.size. With
            // len 0 the loop only resets postion.
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed) + getString(R.string.str_speed_unit)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile) + getString(R.string.str_km)
                } else {//英里
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed * App.scale) + getString(R.string.str_speed_unit3)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile * App.scale) + getString(R.string.str_speed_mile)
                }
                binding.tvTrackLocation.text = Utils.formatDouble(trackBeans[postion].lat, "#0.000000") + "," + Utils.formatDouble(trackBeans[postion].lon, "#0.000000")
                binding.seekBar.progress = postion
                L.i("轨迹点=position=${postion}max=${binding.seekBar.max}")
                // The next step is posted before postion is incremented, but the increment still
                // runs first, so the next tick shows the following point. With interval 1000,
                // playback advances one track point per second.
                handler.postDelayed(this, interval)
                postion++

            } else {
                // At the end of the track the index goes back to 0 and nothing is reposted. isPlay
                // and the play icon are left unchanged here.
                postion = 0
            }
        }
    }

    /**
     * This loop updates the same readouts as runnable and also animates markerCar to each point.
     */
    private var runnableGoogle = object : Runnable {
        override fun run() {
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed) + getString(R.string.str_speed_unit)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile) + getString(R.string.str_km)
                } else {//英里
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed * App.scale) + getString(R.string.str_speed_unit3)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile * App.scale) + getString(R.string.str_speed_mile)
                }
                binding.tvTrackLocation.text = Utils.formatDouble(trackBeans[postion].lat, "#0.000000") + "," + Utils.formatDouble(trackBeans[postion].lon, "#0.000000")
                binding.seekBar.progress = postion
                L.i("轨迹点=position=${postion}max=${binding.seekBar.max}")
                animateMarker(markerCar, trackBeans[postion], false)
                handler.postDelayed(this, interval)
                postion++
            } else {
                // At the end of the track playback state, the index and the play icon are reset
                // together. The next play then starts from the first point.
                isPlay = false
                postion = 0
                binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                handler.removeCallbacks(this)
            }
        }
    }




    override fun onDestroy() {
        aMap?.clear()
        smoothMarker?.stopMove()
        // Pending ticks are removed before the map view is destroyed, so no runnable touches
        // binding afterwards.
        handler.removeCallbacks(runnable)
        handler.removeCallbacks(runnableGoogle)
        binding.mapView.onDestroy()
        super.onDestroy()

    }

    /**
     * MapView needs the host lifecycle forwarded to it. Resume, pause, save and destroy are each
     * passed on.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isPlay = false
            // Only the loop that belongs to the current map type is stopped.
            if (mapType == SpUtils.MAP_GAUD) {
                smoothMarker?.stopMove()
                handler.removeCallbacks(runnable)
            } else {
                handler.removeCallbacks(runnableGoogle)
            }
            binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
            replayListAdapter?.data?.let {
                // closeControl is sent only when playPosition is a valid index into the adapter
                // data.
                if (it.size > playPosition) {
                    presenter.closeControl(
                        it[playPosition].channelNum,
                        DeviceDetailsActivity.deviceItem.deviceNum,
                        2,
                        0
                    )
                }
            }
            binding.videoReplay.stopPlayback()
        }
    }
}
