/*
 * Shows alarm statistics for a time range and a set of vehicles: filter values are read from the
 * launching intent, the presenter is asked for grouped alarm rows, and the result is shown as a
 * list plus a processed/unprocessed pie chart. The presenter answers through showAlarmPolyList2,
 * which replaces the stored rows and feeds both the adapter and the chart, while onProgress and
 * onComplete drive the refresh spinner and the no-data view. Pull-to-refresh repeats the same
 * query with the same filters. Tapping a row opens AlarmListActivity with those filters narrowed
 * to that row's alarm type.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldatro.server.R
import com.teldatro.server.chart.PieChartManage
import com.teldatro.server.databinding.ActivityAlarmPolyListBinding
import com.teldatro.server.mvp.contract.AlarmPolyListContact
import com.teldatro.server.mvp.model.response.AlarmPolyListBean
import com.teldatro.server.mvp.presenter.AlarmPolyListPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.AlarmPolyListAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration
import com.teldatro.server.utils.SpUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * 综合分析,报警综合统计
 * */
class AlarmPolyListActivity : BaseActivity(), AlarmPolyListContact.View, View.OnClickListener {

    private val presenter = AlarmPolyListPresenter(this)

    private lateinit var binding: ActivityAlarmPolyListBinding

    /**
     * The same list instance is handed to the adapter, so onItemClick can index it by adapter
     * position and get the row that was tapped.
     */
    private var alarmListBeans: MutableList<AlarmPolyListBean> = ArrayList()
    /**
     * These filters come from the intent once, then are reused for every refresh and forwarded to
     * the detail screen; without extras they keep these empty defaults.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    private var alarmSign: Int = 0
    /**
     * Never reassigned in this class, so the detail screen always receives 3.
     */
    private var solveStatus: Int = 3
    private var vehicleIds: ArrayList<Int> = ArrayList()
    private var alarmTypeList = ArrayList<String>()
    private var licenseNum: String = ""

    private var alarmListAdapter: AlarmPolyListAdapter? = null


    /**
     * Builds the chart data from the two counts, for example processed 3 and unprocessed 1 give
     * slices 0.25 and 0.75 labelled "未处理  1" and "已处理  3"; when both are 0 a single full slice
     * with the no-data label is drawn instead.
     */
    private fun showPieChart(processed: Int = 0, unprocessed: Int = 0) {
        // The chart manager is created on first use and reused afterwards; binding must already be
        // inflated, so this only works after onCreate.
        if (pieChartManage == null) {
            pieChartManage = PieChartManage(binding.chart)
        }
        // Both lists are cleared so repeated refreshes replace the slices instead of appending to
        // them.
        ran.clear()
        par.clear()
        if (processed + unprocessed == 0) {
            ran.add(1f)
            par.add(getString(R.string.str_no_data) + "  ")

        } else {
            // Fractions and labels are added in matching order, so ran and par must stay the same
            // length with index i of each describing the same slice.
            ran.add(unprocessed.toFloat() / (processed + unprocessed))
            par.add("未处理  $unprocessed")
            ran.add(processed.toFloat() / (processed + unprocessed))
            par.add("已处理  $processed")
        }
        runOnUiThread {
            pieChartManage?.showPicChart(ran, par)
            binding.chart.visibility = View.VISIBLE
        }
    }

    //饼状图的是数据
    var par = ArrayList<String>()
    var ran = ArrayList<Float>()
    private var pieChartManage: PieChartManage? = null

    private var calendar: Calendar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmPolyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    private fun initView() {
        val bundle = intent.extras
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        if (bundle != null) {
            startTime = bundle.getString("startTime", "")
            endTime = bundle.getString("endTime", "")
            alarmSign = bundle.getInt("alarmSign", 0)

            // Vehicle ids and alarm type codes are kept as lists so the same multi-vehicle,
            // multi-type query can be repeated on refresh.
            vehicleIds = bundle.getIntegerArrayList("vehicleIds") as ArrayList<Int>
            alarmTypeList = bundle.getStringArrayList("alarmTypeList") as ArrayList<String>
            licenseNum = bundle.getString("licenseNum", "")
            // The licence number from the intent becomes the title text.
            binding.includeTitle.titleContext2.text = licenseNum
            //请求报警综合数据
            presenter.queryAlarmPolyList2(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
        }

        binding.layoutRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        val manager = LinearLayoutManager(this)
        binding.rvAlarmList.layoutManager = manager
        binding.rvAlarmList.addItemDecoration(SpacesItemDecoration(35))
        alarmListAdapter = AlarmPolyListAdapter()
        binding.rvAlarmList.adapter = alarmListAdapter
        alarmListAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bundle = Bundle()
                bundle.putString("startTime", startTime)
                bundle.putString("endTime", endTime)
                bundle.putInt("alarmSign", alarmSign)
                bundle.putInt("solveStatus", solveStatus)
                // When no language has been stored, the setting counts as English and the type
                // code is sent.
                bundle.putString("typeName",
                    //中文 :typeName 英文:typeCode
                    if (SpUtils.get("language", "English") == "English")
                    alarmListBeans[position].typeCode
                else
                    alarmListBeans[position].typeName
                )
                // Only the tapped row's type code is passed, so the detail list covers that one
                // type, while the vehicle ids are passed unchanged.
                val list= ArrayList<String>()
                list.add(alarmListBeans[position].typeCode)
                bundle.putStringArrayList("alarmType", list)
                bundle.putIntegerArrayList("vehicleIds", vehicleIds)
                openActivity(AlarmListActivity::class.java, bundle)
            }
        })
        binding.layoutRefresh.setOnRefreshListener {
            presenter.queryAlarmPolyList2(startTime, endTime, alarmSign, alarmTypeList, vehicleIds)
        }
        binding.includeTitle.titleLeft2.setOnClickListener(this)
    }




    /**
     * A null list leaves the previous rows and chart untouched; a non-null list replaces the
     * stored rows, marks loading as finished with the end view hidden, and redraws the chart from
     * the two counts.
     */
    override fun showAlarmPolyList2(
        alarmPolyListBeanList: MutableList<AlarmPolyListBean>?,
        processed: Int,
        unprocessed: Int
    ) {
        runOnUiThread {
            if (alarmPolyListBeanList != null) {
                alarmListBeans = alarmPolyListBeanList
                alarmListAdapter?.setNewData(alarmListBeans)
                alarmListAdapter?.loadMoreEnd(true)
                showPieChart(processed, unprocessed)
                if (alarmPolyListBeanList.isEmpty()) {
                    alarmListAdapter?.loadMoreComplete()
                }
            }
        }
    }

    /**
     * Only the list-plus-counts callback is handled here; this variant defers to the interface's
     * default implementation.
     */
    override fun showAlarmPolyList(list: List<AlarmPolyListBean>?) {
        super.showAlarmPolyList(list)
    }

    /**
     * Presenter messages are dropped, so nothing is shown to the user.
     */
    override fun showMessage(msg: String) {

    }

    /**
     * Unlike onComplete, this sets the spinner directly rather than posting to the UI thread.
     */
    override fun onProgress() {
        binding.layoutRefresh.isRefreshing = true
    }

    override fun onComplete() {
        runOnUiThread {
            binding.layoutRefresh.isRefreshing = false
            // The no-data view follows the last stored rows, so after a null response it reflects
            // the earlier result.
            if(alarmListBeans.isEmpty()){
                binding.includeNoData.layoutNoData.visibility=View.VISIBLE
            }else{
                binding.includeNoData.layoutNoData.visibility=View.GONE
            }

        }
    }


    /**
     * Only the title's back icon is handled, and it acts like the system back button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left2 -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_poly_list
    }

}
