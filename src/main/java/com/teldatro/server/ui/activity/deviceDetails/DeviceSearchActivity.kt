/*
 * Lets the user find a vehicle by licence-number substring and hands the chosen vehicle back to
 * the calling screen as an activity result. Each text change in the search box re-runs a
 * depth-first walk over the motorcade tree held in MainActivity.vehicleListBean and refills the
 * result list. When the box is empty, the stored search history is shown instead. Tapping a
 * history entry puts its licence number in the box, which triggers a search. Tapping a result
 * records it in history, returns it and closes the screen.
 */
package com.teldatro.server.ui.activity.deviceDetails

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.server.R
import com.teldatro.server.databinding.ActivitySearchBinding
import com.teldatro.server.mvp.model.OnDialogItemClick
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.DeviceSearchHistoryListAdapter
import com.teldatro.server.ui.adapter.DeviceSearchListAdapter
import com.teldatro.server.ui.adapter.GridItemDecoration
import com.teldatro.server.utils.DialogUtils
import com.teldatro.server.utils.SpUtils

class DeviceSearchActivity : BaseActivity(), TextWatcher, View.OnClickListener {

    private lateinit var binding: ActivitySearchBinding

    /**
     * 搜索车辆
     */
    private var deviceSearchListAdapter: DeviceSearchListAdapter? = null
    private val deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = arrayListOf()

    /**
     * 搜索历史记录
     */
    private var deviceSearchHistoryListAdapter: DeviceSearchHistoryListAdapter? = null
    private var deviceHistoryItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> =
        arrayListOf()

    /**
     * Default tag kept when the caller passes no "type" extra; it is sent back unchanged with the
     * chosen vehicle so the caller can tell which flow the search served.
     */
    private var type = "地图"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            type = it.getString("type", "地图")
        }
        // initView must run first, because getSearchHistoryData feeds the history adapter through
        // a safe call that would silently do nothing if the adapter were still null.
        initView()
        getSearchHistoryData()
    }

    /**
     * Replaces the list with a fresh copy from SpUtils, reversed so the last stored entry is
     * listed first. The history header and list are shown only when at least one entry exists.
     */
    private fun getSearchHistoryData() {
        deviceHistoryItems.clear()
        deviceHistoryItems = SpUtils.getSearchHistoryData().toMutableList()
        deviceHistoryItems!!.reverse()
        if (deviceHistoryItems!!.size > 0) {
            binding.layoutSearchHistory.visibility = VISIBLE
            binding.rvSearchHistoryList.visibility = VISIBLE
        } else {
            binding.layoutSearchHistory.visibility = GONE
            binding.rvSearchHistoryList.visibility = GONE
        }
        deviceSearchHistoryListAdapter?.setNewData(deviceHistoryItems)
    }

    private fun initView() {

        val divider1 = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dim_dividing_search_history_line)
            .setVerticalSpan(R.dimen.dim_dividing_search_history_vertical_line)
            .setColorResource(R.color.color_white).setShowLastLine(true).build()
        binding.rvSearchHistoryList.addItemDecoration(divider1)
        val mLayoutManager = LinearLayoutManager(this)

        binding.rvSearchHistoryList.layoutManager = (mLayoutManager)
        deviceSearchHistoryListAdapter = DeviceSearchHistoryListAdapter(this)
        binding.rvSearchHistoryList.adapter = deviceSearchHistoryListAdapter

        val searchMLayoutManager = LinearLayoutManager(this)
        binding.rvSearchList.layoutManager = (searchMLayoutManager)
        deviceSearchListAdapter = DeviceSearchListAdapter()
        binding.rvSearchList.adapter = deviceSearchListAdapter

        binding.etSearch.addTextChangedListener(this)
        // Setting the text fires afterTextChanged, so choosing a history entry runs a full search
        // for that licence number.
        deviceSearchHistoryListAdapter?.setOnItemClickListener { adapter, view, position ->
            binding.etSearch.setText(deviceHistoryItems[position]?.licenseNum)
        }
        // The chosen vehicle is saved to history before returning. The caller receives it as a
        // Serializable under "device", together with "type", with RESULT_OK.
        deviceSearchListAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = deviceItems[position]
            //点击设置历史记录
            SpUtils.setSearchHistoryData(item)
            val bundle = Bundle()
            bundle.putSerializable("device", item)
            bundle.putString("type", type)
            setResult(RESULT_OK, Intent().putExtras(bundle))
            finish()
        }
        binding.tvSearchCancel.setOnClickListener(this)
        binding.ivSearchHistoryDelete.setOnClickListener(this)


    }

    /**
     * The match is a case-sensitive substring test on licenseNum, so "A1" matches "XA123" but not
     * "xa123".
     */
    private fun getDeviceList(keyword: String) {
        if (keyword != "") {
            deviceItems?.clear()

            // Each top-level motorcade adds its own vehicles before those of its sub-motorcades,
            // which gives the depth-first order of the results.
            MainActivity.vehicleListBean.motorcades.forEach {
                it.vehicles.forEach { vehicle ->
                    if (vehicle.licenseNum.contains(keyword)) {
                        deviceItems?.add(vehicle)
                    }
                }
                if (it.motorcades.size > 0) {
                    addVehicleListBean(it.motorcades, keyword)
                }
            }
            // The history stays visible when nothing matches, so the user is not left with a blank
            // screen.
            if (deviceItems?.size!! > 0) {
                binding.layoutSearchHistory.visibility = GONE
                binding.rvSearchHistoryList.visibility = GONE
            }
            // Always refresh so the list never shows stale results from a previous search
            deviceSearchListAdapter?.setNewData(deviceItems)
        } else {
            // An empty box brings the history back and empties the result list.
            getSearchHistoryData()
            deviceItems?.clear()
            deviceSearchListAdapter?.setNewData(deviceItems)

        }
    }

    /**
     * Same filter as getDeviceList, applied recursively to nested motorcades. It appends to the
     * shared deviceItems list, which getDeviceList has already cleared.
     */
    private fun addVehicleListBean(
        motorcades: List<VehicleListBean.MotorcadesBean>,
        keyword: String
    ) {
        motorcades.forEach {
            it.vehicles.forEach { vehicle ->
                if (vehicle.licenseNum.contains(keyword)) {
                    deviceItems?.add(vehicle)
                }
            }
            if (it.motorcades.size > 0) {
                addVehicleListBean(it.motorcades, keyword)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs on every edit, including programmatic setText calls, so each keystroke rescans the
     * whole tree.
     */
    override fun afterTextChanged(s: Editable) {
        getDeviceList(s.toString())
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_search
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tv_search_cancel -> {
                finish()
            }
            R.id.iv_search_history_delete -> {
                // Nothing changes until the user confirms; cancelling leaves the history
                // untouched.
                DialogUtils.createDeleteSearchHistoryDialog(this,
                    object : OnDialogItemClick {
                        override fun OnConfirmClick(dialog: Dialog) {
                            // The in-memory list, the adapter and the stored data are all cleared,
                            // so the history stays empty when the screen is reopened.
                            deviceHistoryItems.clear()
                            deviceSearchHistoryListAdapter?.setNewData(deviceHistoryItems)
                            SpUtils.removeSearchHistoryData()
                            dialog.dismiss()
                            binding.layoutSearchHistory.visibility = GONE
                        }

                        override fun OnCancelClick(dialog: Dialog) {
                        }
                    })
            }
        }

    }

}
