package com.teldatro.server.ui.fragment.deviceDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.AMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.selvalio.uvod.UMediaProfile
import com.selvalio.uvod.UPlayerStateListener
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.L
import com.teldatro.server.utils.SpUtils
import java.util.ArrayList

class ReplayFragment : BaseFragment(), View.OnClickListener, ReplayContact.View {

    var aMap: AMap? = null
    /**
     * This is set only in onCreateView, so calling upDeviceData before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReplayBinding
    private var activity: DeviceDetailsActivity? = null
    private var mMapGoogle: GoogleMap? = null
    private var mapType: String? = null
    /**
     * This same list instance is handed to the adapter, so clearing it empties the adapter's data.
     */
    private val replayBeans: MutableList<ReplayListBean.DeviceFileDetailsBean> = ArrayList()
    private var replayListAdapter: ReplayAdapter? = null
    private var trackLine = 1
    private var replayListReq = ReplayListReq()

    /**
     * 刷新设备相关数据
     */
    fun upDeviceData() {
        replayListReq.vehicleId = DeviceDetailsActivity.deviceItem.vehicleId
        binding.layoutReplayMenu.visibility = View.VISIBLE
        binding.viewMapReplayMask.visibility = View.VISIBLE
        binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
        // The player is stopped and released before the list is emptied, so the previous device's
        // video does not keep playing over the new device's empty list.
        binding.videoReplay.stopPlayback()
        binding.videoReplay.release(true)
        replayBeans.clear()
        replayListAdapter?.setNewData(replayBeans)
        //初始化通道号
        val deviceChannelList = DeviceDetailsActivity.deviceItem.deviceChannelList
        if (deviceChannelList != null) {
            // Row N is shown only when the list has at least N entries. For example, 3 channels
            // shows Ch1 to Ch3 and hides Ch4 to Ch16. Entries past the 16th get no row, and a null
            // list leaves every row as it was.
            binding.layoutCh1.visibility = if (deviceChannelList.size > 0) View.VISIBLE else View.GONE
            binding.layoutCh2.visibility = if (deviceChannelList.size > 1) View.VISIBLE else View.GONE
            binding.layoutCh3.visibility = if (deviceChannelList.size > 2) View.VISIBLE else View.GONE
            binding.layoutCh4.visibility = if (deviceChannelList.size > 3) View.VISIBLE else View.GONE
            binding.layoutCh5.visibility = if (deviceChannelList.size > 4) View.VISIBLE else View.GONE
            binding.layoutCh6.visibility = if (deviceChannelList.size > 5) View.VISIBLE else View.GONE
            binding.layoutCh7.visibility = if (deviceChannelList.size > 6) View.VISIBLE else View.GONE
            binding.layoutCh8.visibility = if (deviceChannelList.size > 7) View.VISIBLE else View.GONE
            binding.layoutCh9.visibility = if (deviceChannelList.size > 8) View.VISIBLE else View.GONE
            binding.layoutCh10.visibility = if (deviceChannelList.size > 9) View.VISIBLE else View.GONE
            binding.layoutCh11.visibility = if (deviceChannelList.size > 10) View.VISIBLE else View.GONE
            binding.layoutCh12.visibility = if (deviceChannelList.size > 11) View.VISIBLE else View.GONE
            binding.layoutCh13.visibility = if (deviceChannelList.size > 12) View.VISIBLE else View.GONE
            binding.layoutCh14.visibility = if (deviceChannelList.size > 13) View.VISIBLE else View.GONE
            binding.layoutCh15.visibility = if (deviceChannelList.size > 14) View.VISIBLE else View.GONE
            binding.layoutCh16.visibility = if (deviceChannelList.size > 15) View.VISIBLE else View.GONE
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReplayBinding.inflate(inflater, container, false)
        // The map view gets the fragment's onCreate before its map is read below.
        binding.mapView.onCreate(savedInstanceState)

        // This is null when the fragment is not attached; a host other than DeviceDetailsActivity
        // throws ClassCastException.
        activity = getActivity() as DeviceDetailsActivity?
        mapType = SpUtils.get("map", SpUtils.MAP_GAUD)
        if (mapType == SpUtils.MAP_GAUD) {
            binding.layoutGoogleMap.visibility = View.GONE
            binding.mapView.visibility = View.VISIBLE
            if (aMap == null) {
                aMap = binding.mapView.map
            }
            aMap?.uiSettings?.isZoomControlsEnabled = false //隐藏地图缩放按钮
        } else {
            binding.layoutGoogleMap.visibility = View.VISIBLE
            binding.mapView.visibility = View.GONE
            // The Google map arrives asynchronously, so mMapGoogle stays null until onMapReady
            // runs, or for good if the child fragment is not found.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_google_track) as SupportMapFragment?
            mapFragment?.getMapAsync(object : OnMapReadyCallback {
                override fun onMapReady(googleMap: GoogleMap) {
                    mMapGoogle = googleMap

                }

            })

        }
        // This falls back to 1 when nothing is stored.
        trackLine = SpUtils.get("trackLine", 1)

        //地图语言跟随应用语言
        var isEnglish: Boolean = SpUtils.get("isEnglish", false)
        // Only AMap takes the language. On the Google map path aMap is null, so both calls do
        // nothing.
        if (isEnglish) {
            aMap?.setMapLanguage("en")
        } else {
            aMap?.setMapLanguage("zh_cn")
        }

        initPlayer()
        initView()
        initTimePicker()
        initTimePickers()//时间滚轮 初始化
        initTimePickers3()

        return binding.root
    }

    private fun initPlayer() {
        val option = UMediaProfile()
        option.setInteger("start-on-prepared", 1);//自动播放
        option.setInteger("live-streaming", 0); //直播点播标志位
        option.setInteger("mediacodec", 1); //硬解
        option.setInteger("enable-background-play", 0); //置这个opt值，可以使进入后台后，继续播放
        option.setInteger("drop-frame-mode", 0); //丢帧处理
        option.setInteger("drop-frame-mode", 1);
        // The value passed here is 15000.
        option.setInteger("read-frame-timeout", 15 * 1000)
        option.setInteger("max-reconnect-count", 0)
        binding.videoReplay.setMediaPorfile(option)
        binding.videoReplay.applyAspectRatio(3)  //设置视频画面缩放模式
        binding.videoReplay.setOnPlayerStateListener(object : UPlayerStateListener {
            override fun onPlayerStateChanged(
                state: UPlayerStateListener.State,
                errorCode: Int,
                msg: Any
            ) {
                // States are matched by enum name; any state other than START or STOP is only
                // logged, so the loading view and play button keep whatever they showed before.
                if (state.name == "START") {
                    binding.loadingView.visibility = View.GONE
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)///暂停
                } else if (state.name == "STOP") {
                    binding.loadingView.visibility = View.GONE
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play) //播放
                }

                L.d("playState=" + state.name)

            }

            override fun onPlayerInfo(state: UPlayerStateListener.Info, extra1: Int, extra2: Any) {
                L.d("playInfo=" + state.name)

            }

            override fun onPlayerError(state: UPlayerStateListener.Error, extra1: Int, extra2: Any) {
                L.d("playError=" + state.name)

            }
        })
    }

}
