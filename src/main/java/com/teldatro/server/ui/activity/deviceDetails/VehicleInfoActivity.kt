/*
 * Shows a read-only detail page for one vehicle. onCreate inflates the view binding, and initView
 * reads the "vehicleId" int from the launching intent's extras and asks VehicleInfoPresenter to
 * query it. The presenter answers through the VehicleInfoContact.View callbacks. showVehicleInfo
 * copies each field of the returned VehicleInfoBean into its matching text view and also uses the
 * licence number as the page title. Both callbacks that touch the UI post their work through
 * runOnUiThread, so they can be invoked from any thread.
 */
package com.teldatro.server.ui.activity.deviceDetails

import android.os.Bundle
import android.view.View
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityVehicleInfoBinding
import com.teldatro.server.mvp.contract.VehicleInfoContact
import com.teldatro.server.mvp.model.response.VehicleInfoBean
import com.teldatro.server.mvp.presenter.VehicleInfoPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.T

class VehicleInfoActivity : BaseActivity(), VehicleInfoContact.View {

    private lateinit var binding: ActivityVehicleInfoBinding
    private val presenter = VehicleInfoPresenter(this)

    override fun getLayoutResource(): Int {
        return R.layout.activity_vehicle_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        val bundle = intent.extras
        // With no extras at all, no query is sent and every field keeps its layout default. If
        // extras exist but lack the key, Bundle.getInt returns 0 and that id is queried.
        bundle?.let {
            presenter.queryVehicleInfo(it.getInt("vehicleId"))
        }
        binding.includeTitle.titleLeft2.setOnClickListener {
            onBackPressed()
        }
    }

    override fun showMessage(msg: String?) {
        runOnUiThread {
            T.s(msg)
        }
    }

    override fun onProgress() {
    }

    override fun onComplete() {
    }

    override fun showVehicleInfo(vehicleInfoBean: VehicleInfoBean?) {
        runOnUiThread {
            // A null bean leaves the whole page unchanged, including the title.
            vehicleInfoBean?.let {
                binding.includeTitle.titleContext2.text = it.licenseNum
                binding.tvVehicleLicense.text = it.licenseNum
                binding.tvVehicleLicenseColor.text = it.licenseColorName
                binding.tvVehicleType.text = it.vehicleTypeName
                binding.tvVehicleStatus.text = it.vehicleStatus
                binding.tvServiceStart.text = it.startAt
                binding.tvServiceExpiration.text = it.endAt
                binding.tvNumberOfAuthorizedPassengers.text = it.approvePerson.toString()
                // The load is the number followed by the localized kilogram string, so 1500
                // becomes "1500" plus str_kg.
                binding.tvApprovedLoad.text = it.approveWeight.toString() + getString(R.string.str_kg)
                binding.tvAffiliatedCompany.text = it.companyName
                binding.tvInstallDate.text = it.installDate
                binding.tvDeviceNo.text = it.deviceNum
                binding.tvSimCard.text = it.phone
            }
        }
    }

}
