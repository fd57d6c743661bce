/*
 * Shows a home dashboard with vehicle counts, today's alarm totals, an alarm trend bar chart, a
 * ring chart of alarm type shares and a safety ranking list, all filled through the
 * HomeContact.View callbacks that HomePresenter calls. onCreateView inflates the binding and calls
 * initView, which wires the scroll-driven title fade and the click listeners and then calls
 * getData. getData seeds one date range per report, sends the first three report requests and
 * starts a self-repeating Handler task for vehicle status and alarm counts. Each report's last
 * requested range lives in reportTimes, keyed by its date label id, so the range dialog, retry
 * taps and re-showing the fragment all reuse it. View changes from callbacks are posted through
 * mainActivity.runOnUiThread.
 */
package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.teldatro.server.R
import com.teldatro.server.chart.BarChartManager
import com.teldatro.server.chart.PieChartManage
import com.teldatro.server.databinding.FragmentHomeBinding
import com.teldatro.server.event.Event
import com.teldatro.server.event.EventBusUtil
import com.teldatro.server.mvp.contract.HomeContact
import com.teldatro.server.mvp.model.response.ActiveSafetyRankingBean
import com.teldatro.server.mvp.model.response.AlarmProportionInfo
import com.teldatro.server.mvp.model.response.VehicleStatusBean
import com.teldatro.server.mvp.presenter.HomePresenter
import com.teldatro.server.tcp.WebSocketPushHandler
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.adapter.AlarmRankingListAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.ScreenUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * @desc : 首页
 */
class HomeFragment : BaseFragment(), HomeContact.View, View.OnClickListener {

    //柱状图
    private var barChartManage: BarChartManager? = null

    //环形图
    private var pieChartManage: PieChartManage? = null

    //title 背景透明度
    private var alpha = 0

    //Presenter
    private val presenter: HomePresenter = HomePresenter(this)

    //排名adapter
    private var alarmRankingListAdapter: AlarmRankingListAdapter? = null

    //排名数据
    private var alarmRankingInfoList: MutableList<ActiveSafetyRankingBean> = ArrayList()

    //Activity
    private var mainActivity: MainActivity? = null

    //百分比格式化
    private val df = DecimalFormat("0.00%")

    //日历类 设置三个趋势时间
    private var calendar: Calendar = Calendar.getInstance()

    //环形图接口参数
    private val PIE_CHART = "pie"
    /**
     * Both chart type strings are sent as the type argument of getHistoryAlarmMonthCount and
     * compared again in showHistoryAlarmData to decide which chart a result feeds.
     */
    private val BAR_CHART = "bar"

    private var webSocketPushHandler: WebSocketPushHandler? = null


    //柱状图展示
    private fun showBarChart(barData: List<AlarmProportionInfo>) {
        //开始展示柱状图
        val chartTrend2 = binding.chartTrend
        // A new BarChartManager is built on every call, whereas the pie manager is created once
        // and then reused.
        barChartManage = BarChartManager(mainActivity, chartTrend2)

        //解析服务器数据故将柱状图参数定义为两个数组的形式便于解析数据;
        val months = arrayOfNulls<String>(barData.size)
        // months and yValues are parallel arrays with one slot per item in the order received:
        // months holds the formatted date of each item's time and yValues its count as a float.
        val yValues = Array(barData.size) { 0f }
        var i = 0
        for (info in barData) {
            months[i] = DateUtils.dateToStr3(DateUtils.strToDateYyyyMmDd(info.time))
            val count = info.count
            yValues[i] = count.toFloat()
            i++
        }
        //计算当月环比
        val currentMonth = yValues.getOrElse(yValues.size - 1) { 0F }
        // The change is measured between the last two bars, the last being the current period. For
        // example, 100 then 120 gives (120 - 100) / 100 = 0.2, shown as "20.00%". A missing bar
        // counts as 0.
        val proMonth = yValues.getOrElse(yValues.size - 2) { 0F }
        //计算当月环比
        mainActivity?.runOnUiThread {
            // speedPro holds the size of the change without its sign, and the arrow and text
            // colour show its direction.
            var speedPro = 0F
            // Equal values take the rising branch. With a non-zero previous bar this gives 0 and
            // the up arrow.
            if (currentMonth >= proMonth) { //指数上升
                speedPro = (currentMonth - proMonth) / proMonth
                binding.ivHomeTrend.setImageResource(R.drawable.icon_index_arrow_up)
                binding.tvHomeTrend.setTextColor(Color.parseColor("#FF9C00"))

            } else {  //指数下降
                // For example, a previous bar of 120 and a current bar of 90 give (120 - 90) / 120
                // = 0.25, shown as "25.00%" with the down arrow.
                speedPro = (proMonth - currentMonth) / proMonth
                binding.ivHomeTrend.setImageResource(R.drawable.icon_index_arrow_down)
                binding.tvHomeTrend.setTextColor(Color.parseColor("#0087FD"))
            }

            // When both bars are 0 the float division above gives NaN, so the text is set to
            // "0.00%" directly instead of being formatted.
            if (currentMonth == 0F && proMonth == 0F) {
                binding.tvHomeTrend.text = "0.00%"
            } else {
                binding.tvHomeTrend.text = df.format(speedPro.toDouble())//显示百分比
            }

            //隐藏无数据提示
            binding.tvNoDataBar.visibility = View.INVISIBLE
            // The no-data label is hidden and the chart shown in the same UI post, so only one of
            // them is visible.
            barChartManage?.showBarChart(months, yValues)
            binding.chartTrend.visibility = View.VISIBLE
        }
    }

    //展示环形图
    private fun showPieChart(pieData: Map<String, String>) {
        // The ring chart manager is created on the first pie result only and kept for later
        // results.
        if (pieChartManage == null) {
            val chartProportion2 = binding.chartProportion
            pieChartManage = PieChartManage(chartProportion2)
        }
        //开始展示环形图
        ran.clear()
        par.clear()
        var total: Int? = 0
        // The "All" entry is the total alarm count. Every other key is a category whose value is
        // its count as a numeric string.
        total = pieData["All"]?.toInt()
        //百分比格式化
        val df2 = DecimalFormat("0.00%")
        // A zero total draws one full slice labelled with the alarm_type_zero string and
        // "100.00%", since df2.format(1L) formats 1 as a whole.
        if (total == 0) {
            //没有报警数据
            ran.add(1f)
            par.add(getString(R.string.alarm_type_zero) + "  " + df2.format(1L))
        } else {
            for ((key, value) in pieData) {
                if (key != "All") {
                    // For example, with All = 10, the entry "A" -> "4" adds the fraction 0.4 and
                    // the label "A  40.00%".
                    ran.add(value.toFloat() / total!!)
                    par.add(key + "  " + df2.format(value.toFloat() / total))
                }
            }
        }
        mainActivity?.runOnUiThread {
            binding.tvNoDataPie.visibility = View.GONE
            pieChartManage?.showPicChart(ran, par)
            binding.chartProportion.visibility = View.VISIBLE
            // After the ring chart is drawn, an Event with code 6 is posted through EventBusUtil.
            EventBusUtil.sendEvent(Event<Any>(6))
        }
    }

    /**
     * Both the push handler and the refresh loop are stopped before the fragment is torn down, so
     * no refresh task keeps running against a dead fragment.
     */
    override fun onDestroy() {
        webSocketPushHandler?.cancel()
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }


    //数据刷新间隔
    var refreshInterval: Long = 10000L

    //上一次显示页面的时间
    var downTime = 0L

    //数据加载中
    private var isLoading = false

    //定时器handler
    private val handler = Handler()
    /**
     * The task reposts itself after each run, so a single post starts a loop that repeats every
     * refreshInterval ms (10 s by default). Only handler.removeCallbacks stops it.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            presenter.getVehicleStatus()
            presenter.getAlarmNum()
            //每隔refreshInterval循环执行run方法
            handler.postDelayed(this, refreshInterval)
            // The next run is scheduled first, and then MainActivity is asked to update its own
            // vehicle status as well.
            mainActivity?.upVehicleStatus()
        }
    }

    /**
     * When hidden, the loop stops and the title becomes fully opaque. When shown again, the loop
     * restarts after one interval and the title gets back the alpha from the last scroll.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            handler.removeCallbacks(runnable)
            binding.layoutTitle.background.alpha = 255 //显示完全
        } else {
            handler.postDelayed(runnable, refreshInterval)
            binding.layoutTitle.background.alpha = alpha //显示透明
            //距上次显示超过5秒才重新加载
            if (System.currentTimeMillis() - downTime > 5000) {
                // All three reports reload with their stored ranges only if more than 5000 ms have
                // passed since the last showing. For example, showing again 3 s after the previous
                // showing reloads nothing. Because downTime starts at 0, the first showing always
                // reloads.
                reportTimes.getValue(R.id.tv_home_trend_months).let { presenter.getHistoryAlarmMonthCount(it.first, it.second, BAR_CHART) }
                reportTimes.getValue(R.id.tv_home_proportion_months).let { presenter.getHistoryAlarmMonthCount(it.first, it.second, PIE_CHART) }
                reportTimes.getValue(R.id.tv_home_ranking_month).let { presenter.getActiveSafetyRanking(it.first, it.second) }
            }
            // downTime records when the fragment was last shown, not when it was hidden, so the 5
            // s window counts from the previous showing.
            downTime = System.currentTimeMillis()
        }
    }

    override fun onProgress() {

    }

    override fun onComplete() {

    }

    private lateinit var binding: FragmentHomeBinding

    /**
     * onCreateView below inflates the view through FragmentHomeBinding itself.
     */
    override fun getLayoutResource(): Int = R.layout.fragment_home


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // mainActivity must be set before initView, because the dimension helpers, chart managers
        // and refresh loop all read it.
        mainActivity = activity as MainActivity?
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.unbind(this)
    }

    private fun initView() {

        binding.layoutTitle.background.alpha = alpha //显示透明

        // titleHeight is 110 dp in pixels. For example, at a density of 3 it is 330 px, so
        // halfTitleHeight is 165 px.
        val titleHeight: Float = DensityUtils.dp2px(mainActivity, 110f).toFloat()
        val halfTitleHeight = titleHeight / 2
        binding.layoutScrollView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //滑动距离超过标题高度时标题栏完全不透明
            val scroll: Float = scrollY.toFloat()
            // Beyond titleHeight the title is fully opaque and the alpha field is left unchanged,
            // so it keeps the last value set below that point.
            if (scroll > titleHeight){
                binding.layoutTitle.background.alpha = 255 //显示不透明
                binding.ivTitle.setImageResource(R.drawable.ic_alarm_push2)
            }else{
                // The alpha grows linearly from 0 to 255 over titleHeight. For example, scrolling
                // 165 of 330 px gives (255 * 0.5).toInt() = 127. The value is stored in the field
                // so onHiddenChanged can restore it.
                alpha = (255 * (scroll / titleHeight)).toInt() //显示透明
                binding.layoutTitle.background.alpha = alpha //显示透明
                // Past half the title height the text turns black and the darker icon is used.
                // Below that point the text is white and the light icon is used.
                if (scroll > halfTitleHeight){
                    binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
                    binding.ivTitle.setImageResource(R.drawable.ic_alarm_push2)
                }else{
                    binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
                    binding.ivTitle.setImageResource(R.drawable.ic_alarm_push)
                }
            }
        }

        //添加点击事件
        binding.layoutHomeTrendMonths.setOnClickListener(this)
        // Every listener is this fragment, so onClick picks the action by view id.
        binding.layoutHomeProportionMonths.setOnClickListener(this)
        binding.layoutHomeRankingMonth.setOnClickListener(this)
        binding.tvNoDataPie.setOnClickListener(this)
        binding.tvNoDataBar.setOnClickListener(this)
        binding.tvNoDataRanking.setOnClickListener(this)
        binding.layoutTotalNum.setOnClickListener(this)
        binding.layoutOnlineNum.setOnClickListener(this)
        binding.layoutOfflineNum.setOnClickListener(this)
        binding.layoutAlarmNum.setOnClickListener(this)
        binding.layoutTodayAlarmNum.setOnClickListener(this)
        binding.layoutTodayActiveSafety.setOnClickListener(this)
        // getData runs last, after the scroll and click listeners are in place.
        getData()
    }

    //页面需要加载的数据
    var par = ArrayList<String>()
    /**
     * ran and par are rebuilt from scratch on each pie result by showPieChart.
     */
    var ran = ArrayList<Float>()

    //三个报表都用到的日期
    var startTime: String = ""
    /**
     * startTime and endTime are scratch values that each dialog choice overwrites. The range
     * belonging to each report is kept in reportTimes.
     */
    var endTime: String = ""

    //每个报表最近一次查询的日期，以其日期标签的id为键
    private val reportTimes = HashMap<Int, Pair<String, String>>()

    /**
     * The first range runs from the start of the day six days ago to the end of today, which is
     * seven calendar days including today.
     */
    private fun getData() {
        //获取当前日期
        calendar.time = Date()
        endTime = DateUtils.dateToStrLongEnd(calendar.time)
        //设置三个趋势时间
        calendar.add(Calendar.DATE, -6) //时间减6天
        startTime = DateUtils.dateToStrLongStart(calendar.time)
        // All three label ids are seeded here, so the later reportTimes.getValue calls always find
        // an entry. Without an entry, getValue would throw NoSuchElementException.
        for (id in intArrayOf(R.id.tv_home_trend_months, R.id.tv_home_proportion_months, R.id.tv_home_ranking_month)) reportTimes[id] = Pair(startTime, endTime)
        // The loading text also serves as the guard that onClick checks before it allows a retry.
        binding.tvNoDataBar.text = getString(R.string.str_loading)
        binding.tvNoDataPie.text = getString(R.string.str_loading)
        binding.tvNoDataRanking.text = getString(R.string.str_loading)
        //加载三个图表的信息
        presenter.getHistoryAlarmMonthCount(startTime, endTime, BAR_CHART)
        presenter.getHistoryAlarmMonthCount(startTime, endTime, PIE_CHART)
        presenter.getActiveSafetyRanking(startTime, endTime)

        //定时刷新车辆状态和报警数量
        handler.postDelayed(runnable, 0)
        // The adapter is attached with the current ranking list, which stays empty until
        // showActiveSafetyRanking replaces it.
        alarmRankingListAdapter = AlarmRankingListAdapter()
        binding.rvAlarmRanking.adapter = alarmRankingListAdapter
        //加载数据
        alarmRankingListAdapter?.setNewData(alarmRankingInfoList)
    }

    /**
     * Opens a bottom dialog with five range choices. Each choice copies its text onto the given
     * label, closes the dialog, computes a range ending today and passes it to upData, which uses
     * the label's id to pick the report.
     */
    private fun showTimeDialog(textView: TextView) {
        val dialog: Dialog = Dialog(requireActivity(),
                R.style.BottomDialogStyle)
        var params: WindowManager.LayoutParams? = null

        val view = View.inflate(mainActivity, R.layout.dialog_home_time, null)
        dialog.setContentView(view)

        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        val tv_time_1 = view.findViewById<TextView>(R.id.tv_time_1)
        val tv_time_2 = view.findViewById<TextView>(R.id.tv_time_2)
        val tv_time_3 = view.findViewById<TextView>(R.id.tv_time_3)
        val tv_time_4 = view.findViewById<TextView>(R.id.tv_time_4)
        val tv_time_5 = view.findViewById<TextView>(R.id.tv_time_5)
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        tv_time_1.setOnClickListener { v: View? ->
            textView.text = tv_time_1.text.toString().trim()
            dialog.dismiss()
            calendar.time = Date()
            endTime = DateUtils.dateToStrLongEnd(calendar.time)
            calendar.add(Calendar.DATE, -6) //时间减6天
            startTime = DateUtils.dateToStrLongStart(calendar.time)
            upData(textView, startTime, endTime)
        }
        tv_time_2.setOnClickListener { v: View? ->
            textView.text = tv_time_2.text.toString().trim()
            dialog.dismiss()
            calendar.time = Date()
            endTime = DateUtils.dateToStrLongEnd(calendar.time)
            // Going back two weeks and then forward one day gives a 14-day range that includes
            // today. For example, if today is the 20th, the range runs from the 7th to the 20th.
            calendar.add(Calendar.WEEK_OF_MONTH, -2) //时间减2周
            calendar.add(Calendar.DATE, 1)
            startTime = DateUtils.dateToStrLongStart(calendar.time)
            upData(textView, startTime, endTime)
        }
        tv_time_3.setOnClickListener { v: View? ->
            textView.text = tv_time_3.text.toString().trim()
            dialog.dismiss()
            calendar.time = Date()
            endTime = DateUtils.dateToStrLongEnd(calendar.time)
            // The one-month choice goes back one month and forward one day. For example, if today
            // is the 15th, the range starts on the 16th of the previous month.
            calendar.add(Calendar.MONTH, -1) //时间减1个月
            calendar.add(Calendar.DATE, 1)
            startTime = DateUtils.dateToStrLongStart(calendar.time)
            upData(textView, startTime, endTime)
        }
        tv_time_4.setOnClickListener { v: View? ->
            textView.text = tv_time_4.text.toString().trim()
            dialog.dismiss()
            calendar.time = java.util.Date()
            endTime = DateUtils.dateToStrLongEnd(calendar.time)
            calendar.add(Calendar.MONTH, -2) //时间减2个月
            calendar.add(Calendar.DATE, 1)
            startTime = DateUtils.dateToStrLongStart(calendar.time)
            upData(textView, startTime, endTime)
        }
        tv_time_5.setOnClickListener { v: View? ->
            textView.text = tv_time_5.text.toString().trim()
            dialog.dismiss()
            calendar.time = Date()
            endTime = DateUtils.dateToStrLongEnd(calendar.time)
            calendar.add(Calendar.MONTH, -3) //时间减3个月
            calendar.add(Calendar.DATE, 1)
            startTime = DateUtils.dateToStrLongStart(calendar.time)
            upData(textView, startTime, endTime)
        }
        tv_cancel.setOnClickListener { v: View? -> dialog.dismiss() }
        val window = dialog.window

        if (window != null) {
            params = window.attributes
        }

        if (params != null) {
            // The dialog is the screen width minus 25 dp wide, as tall as its content, and pinned
            // to the bottom. Every step is skipped if the window or its attributes are null.
            params.width = ((ScreenUtils.getScreenWidth(mainActivity) - DensityUtils.dp2px(mainActivity, 25f)).toFloat()).toInt()
        }
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (params != null) {
            params.gravity = Gravity.BOTTOM
        }
        if (window != null) {
            window.attributes = params
        }

        dialog.show()
    }

    /**
     * dialog 提交形成新数据
     *
     * @param textView
     * @param startTime
     * @param endTime
     */
    private fun upData(textView: TextView, startTime: String, endTime: String) {
        // The range is stored before the request so a later retry or re-show uses it. An id
        // outside the three labels is stored but sends no request.
        reportTimes[textView.id] = Pair(startTime, endTime)
        when (textView.id) {
            R.id.tv_home_trend_months -> {
                binding.tvNoDataBar.text = getString(R.string.str_loading)
                presenter.getHistoryAlarmMonthCount(startTime, endTime, BAR_CHART)
            }
            R.id.tv_home_proportion_months -> {
                binding.tvNoDataPie.text = getString(R.string.str_loading)
                presenter.getHistoryAlarmMonthCount(startTime, endTime, PIE_CHART)
            }
            R.id.tv_home_ranking_month -> {
                binding.tvNoDataRanking.text = getString(R.string.str_loading)
                presenter.getActiveSafetyRanking(startTime, endTime)
            }
        }
    }

    /**
     * 展示 车辆和报警信息
     */
    override fun showVehicleStatus(vehicleStatusBean: VehicleStatusBean) {
        mainActivity?.runOnUiThread {
            binding.tvOnlineNumber.text = vehicleStatusBean.onlineNum.toString()
            binding.tvOfflineNumber.text = vehicleStatusBean.offlineNum.toString()
            binding.tvDeviceNumber.text = vehicleStatusBean.vehicleTotal.toString()
            binding.tvAlarmNumber.text = vehicleStatusBean.alertNum.toString()
        }
    }

    /**
     * 展示  报警趋势/比例 图
     *
     * @param pieData
     * @param barData
     * @param type
     */
    override fun showHistoryAlarmData(pieData: Map<String, String>?, barData: List<AlarmProportionInfo>?, type: String) {
        // The method returns without doing anything when no activity is attached. The chosen chart
        // method runs on a new thread, and every view change is posted back through runOnUiThread.
        val activity = mainActivity ?: return
        Thread {
            if (type == BAR_CHART) {
                if (barData == null) {
                    activity.runOnUiThread {
                        binding.tvNoDataBar.visibility = View.VISIBLE
                        binding.tvNoDataBar.text = getString(R.string.str_no_data_yet_click_to_reload)
                    }
                } else {
                    showBarChart(barData)
                }
            } else if (type == PIE_CHART) {
                if (pieData == null){
                    activity.runOnUiThread {
                        binding.tvNoDataPie.visibility = View.VISIBLE
                        binding.tvNoDataPie.text = getString(R.string.str_no_data_yet_click_to_reload)
                    }
                }else{
                    showPieChart(pieData)
                }
            } else {
                if (barData == null) {
                    activity.runOnUiThread {
                        binding.tvNoDataBar.visibility = View.VISIBLE
                        binding.tvNoDataBar.text = getString(R.string.str_no_data_yet_click_to_reload)
                    }
                } else {
                    showBarChart(barData)
                }
                if (pieData == null){
                    activity.runOnUiThread {
                        binding.tvNoDataPie.visibility = View.VISIBLE
                        binding.tvNoDataPie.text = getString(R.string.str_no_data_yet_click_to_reload)
                    }
                }else{
                    showPieChart(pieData)
                }
            }
            isLoading = false
        }.start()
    }

    /**
     * 当日报警信息数据
     */
    override fun showTodayAlarmNum(alarmNum: Int, activeSafetyNum: Int) {
        mainActivity?.runOnUiThread {
            binding.tvTodayAlarmNum.text = alarmNum.toString()
            binding.tvTodayActiveSafetyNum.text = activeSafetyNum.toString()
        }
    }

    /**
     * 当月主动安全排名
     */
    override fun showActiveSafetyRanking(rankingBeanList: MutableList<ActiveSafetyRankingBean>?) {
        mainActivity?.runOnUiThread {
            // A null or empty list shows the retry prompt and leaves the current list in the
            // adapter.
            if (rankingBeanList != null && rankingBeanList.isNotEmpty()) {
                binding.tvNoDataRanking.visibility = View.GONE
                // The old list is emptied before the field is pointed at the received list, and
                // that received list is then handed to the adapter.
                alarmRankingInfoList.clear()
                alarmRankingInfoList = rankingBeanList
                alarmRankingListAdapter?.setNewData(alarmRankingInfoList)
            } else {
                binding.tvNoDataRanking.visibility = View.VISIBLE
                binding.tvNoDataRanking.text = getString(R.string.str_no_data_yet_click_to_reload)
            }
        }
    }

    /**
     * 信息提示
     */
    override fun showMessage(msg: String) {
        // The toast is posted on the UI thread, so this method can be called from any thread.
        mainActivity?.runOnUiThread { toast(msg) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each date area opens the dialog with its own label. That label's id later decides
            // which report upData refreshes.
            R.id.layout_home_trend_months -> showTimeDialog(binding.tvHomeTrendMonths)
            R.id.layout_home_proportion_months -> showTimeDialog(binding.tvHomeProportionMonths)
            R.id.layout_home_ranking_month -> showTimeDialog(binding.tvHomeRankingMonth)
            R.id.tv_no_data_bar->{
                // A retry tap is ignored while the label still shows the loading text, so repeated
                // taps do not send duplicate requests. The retry reuses the range last asked for
                // this report.
                if(binding.tvNoDataBar.text != getString(R.string.str_loading)){
                    reportTimes.getValue(R.id.tv_home_trend_months).let { upData(binding.tvHomeTrendMonths, it.first, it.second) }
                }
            }
            R.id.tv_no_data_pie->{
                // The pie retry uses the same loading-text guard and the stored range as the bar
                // retry above.
                if(binding.tvNoDataPie.text != getString(R.string.str_loading)){
                    reportTimes.getValue(R.id.tv_home_proportion_months).let { upData(binding.tvHomeProportionMonths, it.first, it.second) }
                }
            }
            R.id.tv_no_data_ranking->{
                if(binding.tvNoDataRanking.text != getString(R.string.str_loading)){
                    reportTimes.getValue(R.id.tv_home_ranking_month).let { upData(binding.tvHomeRankingMonth, it.first, it.second) }
                }
            }
            // The four count tiles call showCarListFragment with the values 1 to 4 in this order.
            R.id.layout_total_num -> mainActivity?.showCarListFragment(1)
            R.id.layout_online_num -> mainActivity?.showCarListFragment(2)
            R.id.layout_offline_num -> mainActivity?.showCarListFragment(3)
            R.id.layout_alarm_num -> mainActivity?.showCarListFragment(4)
            //设置默认值
            R.id.layout_today_alarm_num -> {
                // The today-alarm tile opens RealTimeAlarmActivity with type 1, and the
                // active-safety tile opens it with type 2. Both pass a solveStatus of 3.
                val dataBundleRealTime = Bundle()
                dataBundleRealTime.putInt("type", 1)
                dataBundleRealTime.putInt("solveStatus", 3)
                openActivity(RealTimeAlarmActivity::class.java, dataBundleRealTime)
            }

            R.id.layout_today_active_safety -> {
                val dataBundleRealTime = Bundle()
                dataBundleRealTime.putInt("type", 2)
                dataBundleRealTime.putInt("solveStatus", 3)
                openActivity(RealTimeAlarmActivity::class.java, dataBundleRealTime)
            }
        }
    }

}
