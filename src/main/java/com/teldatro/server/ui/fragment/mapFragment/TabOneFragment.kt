/*
 * Shows a panel of five entries, and each one opens DeviceDetailsActivity for the device currently
 * held by one of the two map fragments. onCreateView inflates the binding and then calls initView,
 * which reads the stored map type once and attaches the click listeners. Each listener picks the
 * device holder by that map type, reads its device when the click happens, and passes it under
 * "device" with a label under "type".
 */
package com.teldatro.server.ui.fragment.mapFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentTabOneBinding
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.ui.fragment.main.DeviceGaudMapFragment
import com.teldatro.server.ui.fragment.main.DeviceGoogleMapFragment
import com.teldatro.server.utils.SpUtils
import java.io.Serializable

class TabOneFragment : BaseFragment() {
    private lateinit var binding : FragmentTabOneBinding
    /**
     * Stays MAP_GAUD until initView reads the stored preference, and any value other than MAP_GAUD
     * makes every listener use the Google map holder.
     */
    private var mapType = SpUtils.MAP_GAUD
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabOneBinding.inflate(inflater,container,false)
        // This call must follow the inflate call, because initView sets listeners on views reached
        // through binding.
        initView()
        return binding.root
    }

    //初始化
    fun initView(){
        //地图类型
        mapType = SpUtils.get("map", SpUtils.MAP_GAUD)
        //监控
        binding.layoutMapMonitor.setOnClickListener{
            val bundle = Bundle()
            // deviceItem is read when the click happens, not when the listener is set, so it is
            // whatever device the map fragment holds at that moment, while mapType stays as
            // initView read it.
            val deviceItem = if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem
            }else{
                DeviceGoogleMapFragment.deviceItem
            }
            // The nullable cast lets a missing device go into the bundle as null, so the activity
            // still opens.
            bundle.putSerializable("device", deviceItem as Serializable?)
            // This label is the only value that differs between the five listeners, and here it
            // marks the monitor entry.
            bundle.putString("type", "监控")
            openActivity(DeviceDetailsActivity::class.java,bundle)
        }
        //轨迹
        binding.layoutMapTrack.setOnClickListener{
            val bundle = Bundle()
            val deviceItem = if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem
            }else{
                DeviceGoogleMapFragment.deviceItem
            }
            bundle.putSerializable("device", deviceItem as Serializable?)
            // The track entry differs from the monitor one only in this label.
            bundle.putString("type", "轨迹")
            openActivity(DeviceDetailsActivity::class.java,bundle)
        }
        //回放
        binding.layoutMapReplay.setOnClickListener{
            val bundle = Bundle()
            val deviceItem = if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem
            }else{
                DeviceGoogleMapFragment.deviceItem
            }
            bundle.putSerializable("device", deviceItem as Serializable?)
            // Same device lookup as the other entries, but labelled as replay.
            bundle.putString("type", "回放")
            openActivity(DeviceDetailsActivity::class.java,bundle)
        }
        //报警
        binding.layoutMapAlarm.setOnClickListener{
            val bundle = Bundle()
            val deviceItem = if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem
            }else{
                DeviceGoogleMapFragment.deviceItem
            }
            bundle.putSerializable("device", deviceItem as Serializable?)
            // Same device lookup as the other entries, but labelled as alarm.
            bundle.putString("type", "报警")
            openActivity(DeviceDetailsActivity::class.java,bundle)
        }
        //安全
        binding.layoutMapActiveSafety.setOnClickListener{
            val bundle = Bundle()
            val deviceItem = if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem
            }else{
                DeviceGoogleMapFragment.deviceItem
            }
            bundle.putSerializable("device", deviceItem as Serializable?)
            // Same device lookup as the other entries, but labelled as safety.
            bundle.putString("type", "安全")
            openActivity(DeviceDetailsActivity::class.java,bundle)
        }
    }
    /**
     * Returns the same layout that FragmentTabOneBinding inflates in onCreateView.
     */
    override fun getLayoutResource(): Int {
        return R.layout.fragment_tab_one
    }
}
