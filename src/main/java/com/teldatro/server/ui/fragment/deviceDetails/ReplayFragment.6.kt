package com.teldatro.server.ui.fragment.deviceDetails

import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.amap.api.trace.TraceLocation
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.mvp.model.response.TrackInfoBean
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import java.util.Date

class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {
    private lateinit var binding: FragmentReplayBinding
    private val replayBeans = ArrayList<ReplayListBean.DeviceFileDetailsBean>()
    private var mapType = ""
    private var gpsCorrecting = false

    val trackBeans = ArrayList<TrackBean>()

    /**
     * 高德地图
     */
    private val latLngs = ArrayList<LatLng>()

    /**
     * 谷歌地图
     */
    private val latLngsGoogle = ArrayList<com.google.android.gms.maps.model.LatLng>()
    private var len = 0
    override fun replayList(replayListBeanList: MutableList<ReplayListBean>) {
        // The list is cleared first, so each response replaces the previous files. Entries are
        // flattened from every ReplayListBean in the order they arrive.
        replayBeans.clear()
        replayListBeanList.forEach {
            replayBeans.addAll(it.deviceFileDetails)
        }
        // The view is only touched inside runOnUiThread, so this callback may be delivered off the
        // main thread.
        requireActivity().runOnUiThread {
            if (replayBeans.size > 0) {
                binding.layoutReplayMenu.visibility = View.GONE
                binding.viewMapReplayMask.visibility = View.GONE
                showFileList()
            } else {
                T.s(R.string.str_no_data)
            }
        }
    }

    override fun replayUrl(url: String) {
        requireActivity().runOnUiThread {
            // An empty url or the literal text "null" counts as no playback address. In that case
            // the loader is hidden and the play icon is restored instead of starting the video.
            if (url != "" && url != "null") {
                binding.videoReplay.setVideoPath(url)
                binding.videoReplay.start()
                L.d("httpReq=回放地址{url=\$url}")
                binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)
            } else {
                binding.loadingView.visibility = View.GONE
                binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
            }
        }
    }

    override fun showHistoryTrackInfo(trackInfoBean: TrackInfoBean) {
        if (trackInfoBean.locusList.size == 0) {
            requireActivity().runOnUiThread {
                toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
        }
        trackBeans.clear()
        val list = ArrayList<TraceLocation>()
        latLngs.clear()
        trackInfoBean.locusList.forEach {
            val trackBean = TrackBean()
            // Points whose latitude or longitude is exactly 0.0 are dropped. This keeps
            // trackBeans, list and latLngs the same length and index-aligned, so a point removed
            // here is removed from all of them.
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                var lon = it.longitude
                var lat = it.latitude
                val positioningTime = it.positioningTime
                val speed = it.speed
                val mileage = it.mileage
                val direction = it.direction

                // When correction is on, the point is run through MapFixUtil.transform. The result
                // replaces the coordinates only if at least two values come back, read as index 0
                // = latitude and index 1 = longitude. Otherwise the raw GPS values are kept.
                if (gpsCorrecting){
                    val latlon= MapFixUtil.transform(lat, lon)
                    if (latlon.size>=2){
                        lat = latlon[0]
                        lon = latlon[1]
                    }
                }

                trackBean.lat = lat
                trackBean.lon = lon
                // positioningTime is handed to Date(long), so it is epoch milliseconds. The same
                // value is reused as the TraceLocation time.
                trackBean.time = DateUtils.dateToStrLong(Date(positioningTime))
                trackBean.speed = speed
                trackBean.mile = mileage
                trackBean.angle = direction
                trackBean.location = it.location
                trackBeans.add(trackBean)
                val traceLocation = TraceLocation().apply {
                    latitude = lat
                    longitude = lon
                    this.speed = speed.toFloat()
                    bearing = direction.toFloat()
                    time = positioningTime
                }
                list.add(traceLocation)
                latLngs.add(LatLng(lat, lon))
                latLngsGoogle.add(com.google.android.gms.maps.model.LatLng(lat, lon))

            }
        }
        // The seek bar's range is the number of kept points, not the size of locusList. For
        // example, 10 raw points with 2 at 0.0 give a max of 8.
        len = trackBeans.size
        binding.seekBar.max = len
        requireActivity().runOnUiThread {
            if (latLngs.size > 0) {
                // Only an exact match with SpUtils.MAP_GAUD selects the AMap path. The default
                // empty mapType and any other value fall through to Google Maps.
                if (mapType == SpUtils.MAP_GAUD) {
                    setSmoothMove(latLngs)
                } else {
                    setSmoothMoveGoogle(latLngsGoogle)
                }
            } else {
                toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
            // The progress dialog is dismissed only after the map update has been queued. This
            // happens whether or not any points were found.
            onComplete()
        }
    }

    override fun onProgress() {
        showProgressDialog(getString(R.string.str_loading))
    }

    override fun showMessage(msg: String) {
        requireActivity().runOnUiThread {
            toast(msg)
        }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    /**
     * Resets all 16 channel tabs to the unselected colour and hides their indicators, so at most
     * one tab can look selected after the caller highlights one.
     */
    private fun clearSelectTab() {
        binding.tvCh1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh1.visibility = View.GONE
        binding.tvCh2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh2.visibility = View.GONE
        binding.tvCh3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh3.visibility = View.GONE
        binding.tvCh4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh4.visibility = View.GONE
        binding.tvCh5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh5.visibility = View.GONE
        binding.tvCh6.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh6.visibility = View.GONE
        binding.tvCh7.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh7.visibility = View.GONE
        binding.tvCh8.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh8.visibility = View.GONE
        binding.tvCh9.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh9.visibility = View.GONE
        binding.tvCh10.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh10.visibility = View.GONE
        binding.tvCh11.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh11.visibility = View.GONE
        binding.tvCh12.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh12.visibility = View.GONE
        binding.tvCh13.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh13.visibility = View.GONE
        binding.tvCh14.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh14.visibility = View.GONE
        binding.tvCh15.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh15.visibility = View.GONE
        binding.tvCh16.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_device_item))
        binding.viewCh16.visibility = View.GONE
    }
}
