/*
 * Searches vehicles as the user types and shows either the matches or the stored search history.
 * Each text change goes through afterTextChanged to getDeviceList, which walks the motorcade tree
 * in MainActivity.vehicleListBean depth-first and collects vehicles whose license number, device
 * number or phone contains the text. Empty text shows the history again. Tapping a result saves it
 * through SpUtils and opens DeviceDetailsActivity; tapping a history entry refills the search
 * field, which starts a new search. initView must run before getSearchHistoryData so the history
 * adapter exists when data is pushed into it.
 */
package com.teldatro.server.ui.activity.select

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.server.R
import com.teldatro.server.databinding.ActivitySearchBinding
import com.teldatro.server.mvp.model.OnDialogItemClick
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.DeviceSearchHistoryListAdapter
import com.teldatro.server.ui.adapter.DeviceSearchListAdapter
import com.teldatro.server.ui.adapter.GridItemDecoration
import com.teldatro.server.utils.DialogUtils
import com.teldatro.server.utils.SpUtils

/**
 * 搜索页
 *
 */
class SearchActivity : BaseActivity(), TextWatcher, View.OnClickListener {
    private lateinit var binding: ActivitySearchBinding
    private var deviceSearchHistoryListAdapter: DeviceSearchHistoryListAdapter? = null
    private var deviceSearchListAdapter: DeviceSearchListAdapter? = null
    /**
     * Results of the current query, cleared and refilled on each search; the result click handler
     * indexes it by adapter position, so it must hold exactly what the adapter was last given.
     */
    private val deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean?> = ArrayList()
    /**
     * Replaced with a fresh list on each history load, and the history click handler indexes
     * whichever list is current.
     */
    private var deviceHistoryItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean?> =
        ArrayList()

    override fun getLayoutResource(): Int {
        return R.layout.activity_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getSearchHistoryData()
    }

    private fun getSearchHistoryData() {

        this.deviceHistoryItems.clear()
        this.deviceHistoryItems = SpUtils.getSearchHistoryData().toMutableList()
        // Most recent searches first
        this.deviceHistoryItems.reverse()
        // With no stored entries, both the history header and its list are hidden.
        if (deviceHistoryItems.size > 0) {
            binding.layoutSearchHistory.visibility = View.VISIBLE
            binding.rvSearchHistoryList.visibility = View.VISIBLE
        } else {
            binding.layoutSearchHistory.visibility = View.GONE
            binding.rvSearchHistoryList.visibility = View.GONE
        }

        deviceSearchHistoryListAdapter?.setNewData(deviceHistoryItems)

    }

    private fun initView() {
        val context: Context = this
        val linearLayoutManager2 = LinearLayoutManager(context)
        val build = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dim_dividing_search_history_line)
            .setVerticalSpan(R.dimen.dim_dividing_search_history_vertical_line)
            .setColorResource(R.color.color_white)
            .setShowLastLine(true)
            .build()
        binding.rvSearchHistoryList.addItemDecoration(build)
        binding.rvSearchHistoryList.layoutManager = linearLayoutManager2
        deviceSearchHistoryListAdapter = DeviceSearchHistoryListAdapter(context)
        binding.rvSearchHistoryList.adapter = deviceSearchHistoryListAdapter

        val linearLayoutManager3 = LinearLayoutManager(context)
        binding.rvSearchList.layoutManager = linearLayoutManager3
        deviceSearchListAdapter = DeviceSearchListAdapter()
        binding.rvSearchList.adapter = deviceSearchListAdapter
        binding.etSearch.addTextChangedListener(this)

        // setText fires afterTextChanged, so picking a history entry immediately runs a search for
        // that license number.
        deviceSearchHistoryListAdapter?.setOnItemClickListener { _, _, position -> binding.etSearch.setText(deviceHistoryItems[position]?.licenseNum) }

        deviceSearchListAdapter?.setOnItemClickListener { _, _, position ->
            val bean = deviceItems[position]
            // The vehicle is recorded in history before leaving, so it appears at the top of the
            // history when the user returns.
            SpUtils.setSearchHistoryData(bean)
            val bundle = Bundle()
            bundle.putSerializable("device", bean)
            bundle.putString("type", "监控")
            this.openActivity(DeviceDetailsActivity::class.java, bundle)
        }

        binding.tvSearchCancel.setOnClickListener(this)
        binding.ivSearchHistoryDelete.setOnClickListener(this)
    }

    private fun getDeviceList(context: String) {
        // Any non-empty text is searched; empty text restores the history view instead.
        if ("" != context) {
            deviceItems.clear()



            // Matching is a case-sensitive substring test on three fields; for example, "12"
            // matches license "A123" or phone "138120". Each motorcade's own vehicles are added
            // before those of its nested motorcades.
            MainActivity.vehicleListBean.motorcades.forEach {
                it.vehicles.forEach { bean ->
                    if (bean.licenseNum.contains(context) || bean.deviceNum.contains(context) || bean.phone.contains(
                            context
                        )
                    ) {
                        this.deviceItems.add(bean)
                    }
                }

                if (it.motorcades.size > 0) {
                    addVehicleListBean(it.motorcades, context)
                }

            }



            // Results hide the history. With zero results the history visibility is left unchanged
            // and the result list is emptied.
            if (deviceItems.size > 0) {
                binding.layoutSearchHistory.visibility = View.GONE
                binding.rvSearchHistoryList.visibility = View.GONE
                deviceSearchListAdapter?.setNewData(deviceItems)
            } else {
                deviceSearchListAdapter?.setNewData(deviceItems)
            }

        } else {
            // Clearing the query reloads the history and empties the results.
            getSearchHistoryData()
            deviceItems.clear()
            deviceSearchListAdapter?.setNewData(deviceItems)
        }
    }

    /**
     * Recurses through nested motorcades with the same test as the top level, so depth follows the
     * data. A vehicle listed under several motorcades is added once per listing.
     */
    private fun addVehicleListBean(
        motorcades: List<VehicleListBean.MotorcadesBean>,
        context: String
    ) {
        motorcades.forEach {
            it.vehicles.forEach { bean ->
                if (bean.licenseNum.contains(context) || bean.deviceNum.contains(context) || bean.phone.contains(
                        context
                    )
                ) {
                    this.deviceItems.add(bean)
                }
            }

            if (it.motorcades.size > 0) {
                addVehicleListBean(it.motorcades, context)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search_cancel -> {
                finish()
            }

            R.id.iv_search_history_delete -> {
                DialogUtils.createDeleteSearchHistoryDialog(this, object :
                    OnDialogItemClick {
                    override fun OnConfirmClick(dialog: Dialog) {

                        // History is cleared in memory, in the adapter and in storage before the
                        // dialog closes.
                        deviceHistoryItems.clear()
                        deviceSearchHistoryListAdapter?.setNewData(deviceHistoryItems)
                        SpUtils.removeSearchHistoryData()
                        dialog.dismiss()
                        binding.layoutSearchHistory.visibility = View.GONE
                    }

                    override fun OnCancelClick(dialog: Dialog) {

                    }
                })
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs a full search over the whole current text on every edit, including programmatic setText
     * calls.
     */
    override fun afterTextChanged(s: Editable) {
        getDeviceList(s.toString())
    }

}
