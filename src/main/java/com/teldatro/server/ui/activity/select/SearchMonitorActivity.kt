/*
 * Lets the user find a vehicle by typing part of its license number and hands the chosen vehicle
 * back to the calling screen. Every edit of the search box runs getDeviceList, which walks the
 * fleet tree held in MainActivity.vehicleListBean, including nested fleets through
 * addVehicleListBean, and collects the matching vehicles. Earlier picks are read from SpUtils and
 * shown in reverse of their stored order while the box is empty. Tapping a result saves it to
 * history and finishes with RESULT_OK, putting the vehicle in the "device" extra. Tapping a
 * history entry only fills the box, which starts a new search.
 */
package com.teldatro.server.ui.activity.select

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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

/*
 * 搜索
 * */
class SearchMonitorActivity : BaseActivity(), TextWatcher, View.OnClickListener {

    /**
     * Holds the current matches, and the same list is passed to the result adapter, so a clicked
     * position indexes straight into it.
     */
    private val deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> =
        ArrayList()
    /**
     * Kept as a var because getSearchHistoryData swaps in a new list; the history click listener
     * reads this field at click time, so it sees the latest list.
     */
    private var deviceHistoryItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> =
        ArrayList()
    private var deviceSearchHistoryListAdapter: DeviceSearchHistoryListAdapter? = null
    private var deviceSearchListAdapter: DeviceSearchListAdapter? = null
    private lateinit var binding: ActivitySearchBinding

    override fun getLayoutResource(): Int {
        return R.layout.activity_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run first, because it creates the adapters that getSearchHistoryData fills
        // through safe calls; in the other order the history list would stay empty with no error.
        initView()
        getSearchHistoryData()
    }

    private fun getSearchHistoryData() {
        deviceHistoryItems.clear()
        val searchHistoryData: List<VehicleListBean.MotorcadesBean.VehiclesBean> =
            SpUtils.getSearchHistoryData()
        // toMutableList makes a new list, so reversing it does not change the list returned by
        // SpUtils.
        deviceHistoryItems = searchHistoryData.toMutableList()
        deviceHistoryItems.reverse()
        // The history header and list are shown only when at least one saved entry exists.
        if (deviceHistoryItems.size > 0) {
            binding.layoutSearchHistory.visibility = View.VISIBLE
            binding.rvSearchHistoryList.visibility = View.VISIBLE
        } else {
            binding.layoutSearchHistory.visibility = View.GONE
            binding.rvSearchHistoryList.visibility = View.GONE
        }

        deviceSearchHistoryListAdapter?.setNewData(deviceHistoryItems)
    }

    /*设置视图*/
    private fun initView() {
        var layoutmanager: LinearLayoutManager? = LinearLayoutManager(this)
        //装载搜索历史数据
        val gridItemDecoration: GridItemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dim_dividing_search_history_line)
            .setVerticalSpan(R.dimen.dim_dividing_search_history_vertical_line)
            .setColorResource(R.color.color_white)
            .setShowLastLine(true)
            .build()
        binding.rvSearchHistoryList.addItemDecoration(gridItemDecoration)
        binding.rvSearchHistoryList.layoutManager = layoutmanager
        deviceSearchHistoryListAdapter = DeviceSearchHistoryListAdapter(this)
        binding.rvSearchHistoryList.adapter = deviceSearchHistoryListAdapter

        //装载搜索数据
        layoutmanager = LinearLayoutManager(this)
        binding.rvSearchList.layoutManager = layoutmanager
        deviceSearchListAdapter = DeviceSearchListAdapter()
        binding.rvSearchList.adapter = deviceSearchListAdapter
        binding.etSearch.addTextChangedListener(this)

        //搜索历史设备列表点击事件
        deviceSearchHistoryListAdapter?.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                i: Int
            ) {
                val bean: VehicleListBean.MotorcadesBean.VehiclesBean? =
                    deviceHistoryItems[i]
                // Setting the text fires afterTextChanged, so tapping a history entry immediately
                // searches for that license number.
                binding.etSearch.setText(bean?.licenseNum)
            }
        })


        //搜索设备列表点击事件
        deviceSearchListAdapter?.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                i: Int
            ) {
                // The position maps one-to-one to deviceItems because the adapter was given that
                // same list.
                val bean: VehicleListBean.MotorcadesBean.VehiclesBean? =
                    deviceItems[i]
                // 设置搜索数据到搜索历史
                SpUtils.setSearchHistoryData(bean)
                val bundle: Bundle = Bundle()
                // The caller reads the chosen vehicle as a Serializable under the key "device".
                bundle.putSerializable("device", bean)
                setResult(RESULT_OK, Intent().putExtras(bundle))
                finish()
            }
        })

        binding.tvSearchCancel.setOnClickListener(this)
        binding.ivSearchHistoryDelete.setOnClickListener(this)
    }

    // 通过关键字搜索到的车辆集合
    private fun getDeviceList(deviceName: String) {
        // An empty box brings back the history and clears the results; any other text replaces the
        // results with a new scan of the whole tree.
        if ("" != deviceName) {
            deviceItems.clear()
            // Matching is a case-sensitive substring test, so "A12" matches "XA123" but not
            // "xa123". A fleet's own vehicles are added before those of its nested fleets.
            for (bean in MainActivity.vehicleListBean!!.motorcades!!) {
                for (bean_ in bean.vehicles!!) {
                    val licenseNum: String? = bean_.licenseNum
                    if (licenseNum!!.contains(deviceName)) {
                        deviceItems.add(bean_)
                    }
                }
                if (bean.motorcades?.size!! > 0) {
                    addVehicleListBean(bean.motorcades, deviceName)
                }
            }
            //有搜索到的车辆才显示
            if (deviceItems.size > 0) {
                binding.layoutSearchHistory.visibility = View.GONE
                binding.rvSearchHistoryList.visibility = View.GONE
                deviceSearchListAdapter?.setNewData(deviceItems)
            } else {
                deviceSearchListAdapter?.setNewData(deviceItems)
            }
        } else {
            getSearchHistoryData()
            deviceItems.clear()
            deviceSearchListAdapter?.setNewData(deviceItems)
        }
    }

    //添加搜索车辆数据
    private fun addVehicleListBean(
        motorcades: List<VehicleListBean.MotorcadesBean>?,
        deviceName: String
    ) {
        // Does the same check as the top-level loop one level deeper and recurses for each further
        // level, so results come out in depth-first order.
        for (bean in motorcades!!) {
            for (bean_ in bean.vehicles!!) {
                val licenseNum: String? = bean_.licenseNum
                if (licenseNum!!.contains(deviceName)) {
                    deviceItems.add(bean_)
                }
            }
            if (bean.motorcades?.size!! > 0) {
                addVehicleListBean(bean.motorcades, deviceName)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancelling finishes without setting a result.
            R.id.tv_search_cancel -> finish()

            R.id.iv_search_history_delete -> DialogUtils.createDeleteSearchHistoryDialog(
                this,
                object :
                    OnDialogItemClick {
                    // Confirming clears the in-memory list, the adapter and the stored history,
                    // then hides the history header.
                    override fun OnConfirmClick(dialog: Dialog) {
                        deviceHistoryItems.clear()
                        deviceSearchHistoryListAdapter?.setNewData(deviceHistoryItems)
                        SpUtils.removeSearchHistoryData()
                        dialog.dismiss()
                        binding.layoutSearchHistory.visibility = View.GONE
                    }

                    override fun OnCancelClick(dialog: Dialog) {
                    }
                })
            else -> {}
        }
    }

    // 搜索之前
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /*搜索完后*/
    override fun afterTextChanged(s: Editable) {
        // Runs a full tree scan on every edit, using the box's complete current text.
        getDeviceList(s.toString())
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
