/*
 * Shows a second panel of vehicle entries that open the alarm handling, vehicle info or archive
 * screens for the device held by one of the two map fragments. As in the first tab, onCreateView
 * inflates the binding, then initView reads the stored map type once and wires the listeners. Each
 * working listener reads the selected holder's deviceItem at click time. It opens its screen only
 * when that item is non-null, and passes either vehicleId or licenseNum.
 */
package com.teldatro.server.ui.fragment.mapFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentTabTwoBinding
import com.teldatro.server.ui.activity.alarm.AlarmHandleActivity
import com.teldatro.server.ui.activity.deviceDetails.ArchiveActivity
import com.teldatro.server.ui.activity.deviceDetails.VehicleInfoActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.ui.fragment.main.DeviceGaudMapFragment
import com.teldatro.server.ui.fragment.main.DeviceGoogleMapFragment
import com.teldatro.server.utils.SpUtils

class TabTwoFragment : BaseFragment() {
    private lateinit var binding : FragmentTabTwoBinding
    /**
     * Stays MAP_GAUD until initView reads the preference, and any other value selects the Google
     * map holder.
     */
    private var mapType = SpUtils.MAP_GAUD
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabTwoBinding.inflate(inflater,container,false)
        // This call must come after inflation, because initView reaches views through binding.
        initView()
        return binding.root
    }

    fun initView(){
        //地图类型
        mapType = SpUtils.get("map", SpUtils.MAP_GAUD)
        //报警信息
        binding.layoutText.setOnClickListener{
            val bundle = Bundle()
            // The bundle is built before the null check, so with no device held it is dropped and
            // nothing opens, and every alarm-info open from here sends isAlarm as false.
            bundle.putBoolean("isAlarm",false)
            if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem?.apply {
                    // vehicleId is the device item's property, read through the apply receiver.
                    bundle.putInt("vehicleId",vehicleId)
                    openActivity(AlarmHandleActivity::class.java,bundle)
                }
            }else{
                DeviceGoogleMapFragment.deviceItem?.apply {
                    bundle.putInt("vehicleId",vehicleId)
                    openActivity(AlarmHandleActivity::class.java,bundle)
                }
            }
        }
        //车辆信息
        binding.layoutCarInfo.setOnClickListener{
            if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem?.apply {
                    // Here the bundle is built only after the device is known to be non-null.
                    val bundle = Bundle()
                    bundle.putInt("vehicleId",vehicleId)
                    openActivity(VehicleInfoActivity::class.java,bundle)
                }
            }else{
                DeviceGoogleMapFragment.deviceItem?.apply {
                    val bundle = Bundle()
                    bundle.putInt("vehicleId",vehicleId)
                    openActivity(VehicleInfoActivity::class.java,bundle)
                }
            }
        }
        //证件录入
        binding.layoutCertificateEntry.setOnClickListener{}
        //档案
        binding.layoutArchives.setOnClickListener{
            if(mapType == SpUtils.MAP_GAUD){
                DeviceGaudMapFragment.deviceItem?.apply {
                    val bundle = Bundle()
                    // The archive screen gets the device's licenseNum as a String, while the other
                    // entries pass the integer vehicleId.
                    bundle.putString("licenseNum",licenseNum)
                    openActivity(ArchiveActivity::class.java,bundle)
                }
            }else{
                DeviceGoogleMapFragment.deviceItem?.apply {
                    val bundle = Bundle()
                    bundle.putString("licenseNum",licenseNum)
                    openActivity(ArchiveActivity::class.java,bundle)
                }
            }
        }
    }
    /**
     * Returns the same layout that FragmentTabTwoBinding inflates in onCreateView.
     */
    override fun getLayoutResource(): Int {
        return R.layout.fragment_tab_two
    }
}
