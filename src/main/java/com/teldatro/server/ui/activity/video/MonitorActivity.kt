/*
 * Hosts one MonitorFragment under a title bar and lets the user pick a vehicle to monitor. The
 * chosen vehicle lives in the static deviceItem. It is reset to an empty VehiclesBean when the
 * screen opens and when back is pressed, and it is replaced when SelectVehicleActivity returns a
 * result. After each selection the old fragment is removed and showFragment adds a fresh one.
 */
package com.teldatro.server.ui.activity.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityMonitorBinding
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.select.SelectVehicleActivity
import com.teldatro.server.ui.fragment.deviceDetails.MonitorFragment
import com.teldatro.server.utils.SpUtils

class MonitorActivity : BaseActivity(), View.OnClickListener {

    companion object {
        @JvmField
        var deviceItem = VehiclesBean()
    }


    private var monitorFragment: MonitorFragment? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private var fragmentManager: FragmentManager? = null
    private var map: String? = null
    /**
     * Only showTitle and hideTitle change this, keeping it in step with the title bar's
     * visibility.
     */
    var isShowTitle = true

    override fun getLayoutResource() = R.layout.activity_monitor

    private lateinit var binding: ActivityMonitorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        deviceItem = VehiclesBean()  //先清空一遍
        map = SpUtils["map", SpUtils.MAP_GAUD] //默认高德地图
        binding.tvSearch.text = getString(R.string.str_live_video)
        binding.ivBack.setOnClickListener(this)
        binding.ivVehicleInfo.setOnClickListener(this)
        showFragment()
    }

    private fun showFragment() {
        fragmentManager = supportFragmentManager
        fragmentTransaction = fragmentManager?.beginTransaction()
        // The first call finds monitorFragment null and adds a new one under the tag
        // "monitorFragment". Later calls with an existing fragment only show it again.
        if (monitorFragment != null) {
            fragmentTransaction?.show(monitorFragment!!)
        } else {
            monitorFragment = MonitorFragment()
            fragmentTransaction?.add(R.id.layout_fragment, monitorFragment!!, "monitorFragment")
        }
        // Commits without throwing even if the activity state was already saved, though the change
        // may then be lost on restore.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.iv_vehicle_info -> {
                val bundle = Bundle()
                bundle.putBoolean("isVideo", true)
                openActivityForResult(SelectVehicleActivity::class.java, bundle, 1002)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bundle = data?.extras
        if (bundle != null) {
            when (requestCode) {
                // Codes 1001 and 1002 are handled alike, and only on RESULT_OK. Any other code, or
                // a result with no extras, changes nothing.
                1001, 1002 -> if (resultCode == RESULT_OK) {
                    // The cast throws if the device extra is missing or has another type.
                    deviceItem = bundle.getSerializable("device") as VehiclesBean
                    binding.tvSearch.text = deviceItem.licenseNum
                    if (monitorFragment != null) {
                        fragmentManager = supportFragmentManager
                        fragmentTransaction = fragmentManager?.beginTransaction()
                        // Removing the fragment and nulling the field makes showFragment take its
                        // add branch, so the fragment is rebuilt rather than reused.
                        fragmentTransaction?.remove(monitorFragment!!)
                        monitorFragment = null
                        fragmentTransaction?.commitAllowingStateLoss()
                    }
                    showFragment()
                }
                else -> {}
            }
        }
    }

    fun showTitle() {
        binding.layoutTitleSearch.visibility = View.VISIBLE
        isShowTitle = true
    }

    fun hideTitle() {
        binding.layoutTitleSearch.visibility = View.GONE
        isShowTitle = false
    }

    override fun onBackPressed() {
        // Clearing the shared vehicle here means a later visit does not start with this selection.
        deviceItem = VehiclesBean()
        super.onBackPressed()
    }
}
