/*
 * Fetches a vehicle's history track for a time window, draws it on an AMap map, plays it back, and
 * plots speed and mileage charts of the same points. The time window comes from the intent extras
 * or from the search panel. TrackPresenter is asked for the data and hands it back through
 * showHistoryTrackInfo, which fills trackBeans and latLngs and then builds the coloured polylines,
 * the moving car marker and both charts on the UI thread. Playback runs on two clocks that share
 * doubleSpeed: a SmoothMoveMarker slides along the route, while a Handler-driven runnable walks
 * postion through trackBeans to update the text panel and the seek bar. Both query paths first
 * clear the map and stop both clocks, so no marker or pending tick survives into the next track.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.chart.DayAxisValueSpeedFormatter
import com.teldatro.server.databinding.ActivityTrackBinding
import com.teldatro.server.mvp.contract.TrackContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.mvp.model.response.TrackInfoBean
import com.teldatro.server.mvp.presenter.TrackPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T

import java.util.Calendar
import java.util.Date

/**
 * Acts as the presenter's view, receiving results through showHistoryTrackInfo, onProgress,
 * showMessage and onComplete. It also listens to both charts for value selection, but the
 * selection callbacks only log.
 */
class TrackActivity : BaseActivity(), TrackContact.View, OnChartValueSelectedListener {
    /**
     * Assigned in onCreate before initView runs. Every view access in the class goes through it,
     * so nothing may use it earlier.
     */
    internal lateinit var binding: ActivityTrackBinding
    private val presenter = TrackPresenter(this)
    /**
     * Playback speed factor, cycled from 1 to 10 by tvDoubleSpeed. Through integer arithmetic it
     * divides both the runnable's tick interval and the marker's total duration.
     */
    private var doubleSpeed: Int = 1
    /**
     * Points of the currently loaded track, after points with a zero coordinate are dropped and
     * the optional coordinate conversion is applied. The runnable, both charts, the polylines and
     * the seek bar all index into this list. It is only refilled as a whole in
     * showHistoryTrackInfo.
     */
    val trackBeans = mutableListOf<TrackBean>()
    internal var aMap: AMap? = null
    /**
     * Set by the play button. Cleared by the pause branch, by the confirm handler and by the
     * runnable when it runs past the last point.
     */
    private var isPlay = false
    /**
     * Read from the "trackLine" preference with a default of 1. addPolyline maps 0 to width 5, 1
     * to width 10 and any other value to width 15.
     */
    private var trackLine: Int = 1 //轨迹线宽
    /**
     * When true, showHistoryTrackInfo runs every kept point through MapFixUtil.transform before
     * storing it. The preference default is true.
     */
    private var gpsCorrecting = false //GPS纠偏
    /**
     * The runnable compares this with SpUtils.SPEED_UNIT_KM. Any other value makes it show speed
     * and mileage multiplied by App.scale, with the other unit strings.
     */
    internal var speedUnit: String? = null //速度单位

    //流畅移动点
    internal var smoothMarker: SmoothMoveMarker? = null
    /**
     * Holds only the most recent segment added by addPolyline. Earlier segments stay on the map
     * until aMap.clear removes everything.
     */
    private var polyline: Polyline? = null
    /**
     * The map's traffic layer is only written when ivTraffic is tapped, so the first tap sets
     * isTrafficEnabled to false.
     */
    private var isTraffic = true//是否显示路况
    /**
     * The value is passed straight to aMap.mapType. The layer dialog highlights 1 as daytime, 2 as
     * satellite and 3 as night.
     */
    internal var selectLayer = 1
    /**
     * A shared scratch calendar for the quick-range buttons. Each handler resets it to the current
     * time before adding an offset, so offsets from earlier taps never pile up.
     */
    private var calendar: Calendar? = null
    /**
     * Start-time picker; pvTime2 below is the end-time picker. Both are built once in onCreate and
     * shown with the TextView they should fill, which their select listener then receives as v.
     */
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    /**
     * Milliseconds between runnable ticks. It stays 1000 until a track is loaded, then
     * setSmoothMove and the speed button recompute it.
     */
    private var interval = 1000L
    /**
     * Filled in step with trackBeans. Its size alone decides whether a loaded result is drawn or
     * reported as empty.
     */
    private var latLngs = mutableListOf<LatLng>()
    /**
     * Created anew on every queryProcessedTrace call.
     */
    private var mTraceClient: LBSTraceClient? = null //轨迹接口
    /**
     * Comes from the "trackInfo" intent extra. Its filter fields and vehicleId are copied into
     * every query, while the start and end times are always taken from the search fields.
     */
    private var trackInfoReq = QueryTrackInfoReq()
    private var licenseNum = ""
    /**
     * Vertical positions of ACTION_DOWN and ACTION_UP on layoutBottomInfo, compared to tell an
     * upward swipe from a downward one.
     */
    private var downY = 0f
    private var upY = 0f

    /**
     * AMap's MapView has to receive the activity's lifecycle calls; this method and onPause only
     * forward them.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Removing the runnable stops a pending tick from writing to views after teardown. The map is
     * cleared and the marker stopped before binding.mapView.onDestroy releases the map.
     */
    override fun onDestroy() {
        ButterKnife.unbind(this)
        aMap?.clear()
        smoothMarker?.stopMove()
        handler.removeCallbacks(runnable)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun getLayoutResource() = R.layout.activity_track
    /**
     * The order of steps matters. The binding must exist before anything touches a view. The map
     * view's onCreate must receive savedInstanceState before initView reads binding.mapView.map.
     * The calendar must be set before any quick-range button can be tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        calendar = Calendar.getInstance()
        binding.mapView.onCreate(savedInstanceState)
        initView()
        initTimePicker()
        initTimePicker2()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        // Without extras no query is sent and the search fields stay empty until the user picks
        // times and confirms.
        val extras = intent.extras
        if (extras != null) {
            trackInfoReq = extras.getSerializable("trackInfo") as QueryTrackInfoReq
            licenseNum = extras.getString("licenseNum", "")
            binding.includeTitle.titleContext2.text = licenseNum
            binding.includeSearch.tvEndTime.text = trackInfoReq.endTime
            binding.includeSearch.tvStartTime.text = trackInfoReq.startTime
            // aMap is still null at this point, because it is fetched below. The aMap?.clear
            // inside getTrack therefore has no effect on this first call.
            getTrack()
        }
        trackLine = SpUtils.get("trackLine", 1)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        // Initial panel state: the search panel is shown and the info and details panels are
        // hidden. setSmoothMove swaps this once a track is drawn.
        binding.layoutBottomInfo.visibility = View.GONE
        binding.layoutTrackDetails.visibility = View.GONE
        binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
        if (aMap == null) {
            aMap = binding.mapView.map
        }
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // The map labels follow the "isEnglish" preference, which defaults to false and so to
        // Chinese.
        if (SpUtils.get("isEnglish", false)) {
            aMap?.setMapLanguage("en")
        } else {
            aMap?.setMapLanguage("zh_cn")
        }
        // On ACTION_UP the release height is compared with the press height. A finger that moved
        // up, giving a smaller y, shows the details panel, one that moved down hides it, and no
        // movement leaves it as it was. Returning true for every event, including ACTION_DOWN, is
        // what makes the layout receive the rest of the gesture.
        binding.layoutBottomInfo.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downY = event.y
                MotionEvent.ACTION_MOVE -> {}
                MotionEvent.ACTION_UP -> {
                    upY = event.y
                    if (upY > downY) {
                        binding.layoutTrackDetails.visibility = View.GONE
                    } else if (upY < downY) {
                        binding.layoutTrackDetails.visibility = View.VISIBLE
                    }
                }
            }
            true
        }
        setOnClick()
    }

    /**
     * Resets playback state, clears the map and then queries with trackInfoReq's filters and the
     * times currently shown in the search fields. Unlike the confirm button, it performs no empty,
     * order or seven-day checks on those times.
     */
    private fun getTrack() {
        aMap?.clear()
        // Rewinding postion makes the next playback start from the first point of the new track.
        postion = 0
        smoothMarker?.stopMove()
        binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
        handler.removeCallbacks(runnable)
        presenter.queryHistoryTrackInfo(
            QueryTrackInfoReq(
                trackInfoReq.drivingState,
                trackInfoReq.positioningStatus,
                trackInfoReq.reportingType,
                binding.includeSearch.tvStartTime.text.toString().trim(),
                binding.includeSearch.tvEndTime.text.toString().trim(),
                trackInfoReq.vehicleId
            )
        )
    }

    /**
     * 初始化速度折线图
     */
    private fun initLineChartSpeed() {
        // disable description text
        binding.lineChartSpeed.description.isEnabled = false
        // enable touch gestures
        binding.lineChartSpeed.setTouchEnabled(true)
        // set listeners
        binding.lineChartSpeed.setOnChartValueSelectedListener(this)
        // The speed chart is set up: touch, drag and pinch are enabled, axes get dashed grid
        // lines, and the right axis is turned off.
        binding.lineChartSpeed.setDrawGridBackground(false)
        // enable scaling and dragging
        binding.lineChartSpeed.isDragEnabled = true
        binding.lineChartSpeed.setScaleEnabled(true)
        binding.lineChartSpeed.setPinchZoom(true)
        val xAxis: XAxis = binding.lineChartSpeed.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // One label is built per point, in trackBeans order. The x value i that setDataSpeed gives
        // each entry is therefore the index of its time label in this list, which is handed to
        // DayAxisValueSpeedFormatter.
        val string = mutableListOf<String>()
        for (i in trackBeans.indices) {
            val month = DateUtils.timeToStr3(DateUtils.strToDateLong(trackBeans[i].time))
            string.add(month)
        }
        xAxis.valueFormatter = DayAxisValueSpeedFormatter(binding.lineChartSpeed, string)
        val leftAxis: YAxis = binding.lineChartSpeed.axisLeft
        val rightAxis: YAxis = binding.lineChartSpeed.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // The left axis is pinned at 0. The fill formatter in setDataSpeed reads this same
        // minimum, so the filled area reaches down to the x axis.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        // add data
        setDataSpeed()
        // animateX only replays the drawing animation. The data itself was already set by
        // setDataSpeed on the line above.
        binding.lineChartSpeed.animateX(1500)
        val l: Legend = binding.lineChartSpeed.legend
        l.form = Legend.LegendForm.LINE
    }

    /**
     * 初始化里程折线图
     */
    private fun initLineChartMileage() {
        // disable description text
        binding.lineChartMileage.description.isEnabled = false
        // enable touch gestures
        binding.lineChartMileage.setTouchEnabled(true)
        // set listeners
        binding.lineChartMileage.setOnChartValueSelectedListener(this)
        // Same setup as the speed chart, applied to lineChartMileage. The x labels are built from
        // the same point times, and setDataMileage supplies the y values.
        binding.lineChartMileage.setDrawGridBackground(false)
        // enable scaling and dragging
        binding.lineChartMileage.isDragEnabled = true
        binding.lineChartMileage.setScaleEnabled(true)
        binding.lineChartMileage.setPinchZoom(true)
        val xAxis: XAxis = binding.lineChartMileage.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val mileages = mutableListOf<String>()
        for (i in trackBeans.indices) {
            val month = DateUtils.timeToStr3(DateUtils.strToDateLong(trackBeans[i].time))
            mileages.add(month)
        }
        // The label list lines up with setDataMileage's entries by index, exactly as in the speed
        // chart.
        xAxis.valueFormatter = DayAxisValueSpeedFormatter(binding.lineChartMileage, mileages)
        val leftAxis: YAxis = binding.lineChartMileage.axisLeft
        val rightAxis: YAxis = binding.lineChartMileage.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // The mileage axis also starts at 0, which is the level its fill formatter fills down to.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        // add data
        setDataMileage()
        binding.lineChartMileage.animateX(1500)
        val l: Legend = binding.lineChartMileage.legend
        l.form = Legend.LegendForm.LINE
    }

    /**
     * 速度折线图数据
     */
    private fun setDataSpeed() {
        // Each entry has x set to the point's index and y to its speed. The attached ic_logo
        // drawable is an entry icon, which setDrawIcons(false) keeps hidden on a newly created
        // set.
        val values = ArrayList<Entry>()
        for (i in 0 until trackBeans.size) {
            val history = trackBeans[i]
            values.add(
                    Entry(
                        i.toFloat(), history.speed.toFloat(), ContextCompat.getDrawable(this,
                            R.drawable.ic_logo
                        )
                    )
                )
        }
        val set1: LineDataSet
        // The chart keeps its data across queries in the same activity. On a later query only the
        // first dataset's values are swapped and the set, the data and the chart are each told to
        // refresh, so the styling from the first creation stays in place. Otherwise a fully styled
        // set is built.
        if (binding.lineChartSpeed.data != null && binding.lineChartSpeed.data.dataSetCount > 0
        ) {
            set1 = binding.lineChartSpeed.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.notifyDataSetChanged()
            (binding.lineChartSpeed.data as LineData).notifyDataChanged()
            binding.lineChartSpeed.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.enableDashedLine(10f, 5f, 0f)
            set1.color = ContextCompat.getColor(this, R.color.colorPrimary)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimary))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            // The fill formatter returns the left axis minimum, which is 0 here. The area under
            // the curve is therefore filled from the line to the x axis.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding.lineChartSpeed.axisLeft.axisMinimum }
            // On SDK 18 and above the fill is the fade_blue drawable; below that it is a flat
            // colorPrimary fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable =
                    ContextCompat.getDrawable(this, R.drawable.fade_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor =
                    ContextCompat.getColor(this, R.color.colorPrimary)
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            // create a data object with the data sets
            val data = LineData(dataSets)
            // set data
            binding.lineChartSpeed.data = data
        }
    }

    /**
     * 里程折线图数据
     */
    private fun setDataMileage() {
        // Mirrors setDataSpeed, but each y value is the point's mile and the target is
        // lineChartMileage.
        val values = ArrayList<Entry>()
        for (i in 0 until trackBeans.size) {
            val history = trackBeans[i]
            values.add(
                    Entry(
                        i.toFloat(),
                        history.mile.toFloat(),
                        ContextCompat.getDrawable(this, R.drawable.ic_logo)
                    )
                )
        }
        val set1: LineDataSet
        // Reuse or create works as in the speed chart: a second load only swaps values, and the
        // first load builds the styled set.
        if (binding.lineChartMileage.data != null &&
            binding.lineChartMileage.data.dataSetCount > 0
        ) {
            set1 = binding.lineChartMileage.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.mode =
                LineDataSet.Mode.CUBIC_BEZIER
            set1.notifyDataSetChanged()
            (binding.lineChartMileage.data as LineData).notifyDataChanged()
            binding.lineChartMileage.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.enableDashedLine(10f, 5f, 0f)
            set1.color = ContextCompat.getColor(this, R.color.colorPrimary)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimary))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            // Fills from the mileage line down to the left axis minimum, 0.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding.lineChartMileage.axisLeft.axisMinimum }
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable =
                    ContextCompat.getDrawable(this, R.drawable.fade_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor =
                    ContextCompat.getColor(this, R.color.colorPrimary)
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            // create a data object with the data sets
            val data = LineData(dataSets)
            // set data
            binding.lineChartMileage.data = data
        }
    }

    /**
     * 设置所有监听器
     */
    private fun setOnClick() {
        // The back button shown in initView simply closes the screen.
        binding.includeTitle.titleLeft2.setOnClickListener { finish() }
        // Cancel only closes the search panel and its mask and shows the info bar again. No query
        // is sent, and the current track stays on the map.
        binding.includeSearch.tvCancel.setOnClickListener {
            binding.includeSearch.layoutBottomDialog.visibility = View.GONE
            binding.layoutBottomInfo.visibility = View.VISIBLE
            binding.viewMapTrackMask.visibility = View.GONE
        }
        // The checks run in order: empty start, empty end, ordering, then range. Any failure shows
        // a message and returns before anything is cleared, so the currently drawn track survives
        // a rejected search.
        binding.includeSearch.tvConfirm.setOnClickListener {
            val startUpTime = binding.includeSearch.tvStartTime.text.toString().trim()
            if (startUpTime == "") {
                toast(getString(R.string.str_please_enter_an_start_time))
                return@setOnClickListener
            }
            val endUpTime = binding.includeSearch.tvEndTime.text.toString().trim()
            if (endUpTime == "") {
                toast(getString(R.string.str_please_enter_an_end_time))
                return@setOnClickListener
            }
            // Rejected with the end-after-start message whenever DateUtils.timeCompare returns
            // less than 3.
            if (DateUtils.timeCompare(startUpTime, endUpTime) < 3) {
                toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                return@setOnClickListener
            }
            val date2 = DateUtils.strToDateLong(endUpTime)
            val et2 = date2.time
            val date1 = DateUtils.strToDateLong(startUpTime)
            val et1 = date1.time
            // 7*24*60*60*1000 is 604,800,000 ms, which still fits in an Int. A window of exactly
            // seven days passes; anything longer is refused.
            if (et2 - et1 > 7 * 24 * 60 * 60 * 1000) {
                T.s(getString(R.string.str_the_search_time_range_cannot_be_greater_than_7_days))
                return@setOnClickListener
            }
            // Same reset as getTrack, plus clearing isPlay so the play button's next tap starts
            // playback. The query then uses the strings that were just validated.
            aMap?.clear()
            postion = 0
            isPlay = false
            smoothMarker?.stopMove()
            binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
            handler.removeCallbacks(runnable)
            presenter.queryHistoryTrackInfo(
                QueryTrackInfoReq(
                    trackInfoReq.drivingState,
                    trackInfoReq.positioningStatus,
                    trackInfoReq.reportingType,
                    startUpTime,
                    endUpTime,
                    trackInfoReq.vehicleId
                )
            )
        }
        // Passing the TextView to show makes it the v that the picker's select listener writes the
        // chosen time into.
        binding.includeSearch.tvStartTime.setOnClickListener { pvTime?.show(binding.includeSearch.tvStartTime) }
        binding.includeSearch.tvEndTime.setOnClickListener { pvTime2?.show(binding.includeSearch.tvEndTime) }
        // Pause stops the marker and drops the pending tick but keeps postion, so the next play
        // continues the text panel from the same point. Before posting, play removes any pending
        // tick so that two ticks never run side by side. An empty track only shows a message.
        binding.ivTrackPlay.setOnClickListener {
            if (isPlay) {
                isPlay = false
                smoothMarker?.stopMove()
                binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                handler.removeCallbacks(runnable)
            } else {
                if (trackBeans.size > 0) {
                    isPlay = true
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                    smoothMarker?.startSmoothMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_pause)
                } else {
                    T.s(getString(R.string.str_trajectory_data_not_queried))
                }
            }
        }
        // Toggles the details panel, the same panel the swipe gesture on layoutBottomInfo shows
        // and hides.
        binding.ivTrackInfo.setOnClickListener {
            binding.layoutTrackDetails.visibility =
                if (binding.layoutTrackDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Reopens the search panel over the map. It hides both info panels and shows the mask that
        // tvCancel and setSmoothMove later hide again.
        binding.ivSearchTime.setOnClickListener {
            binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
            binding.layoutBottomInfo.visibility = View.GONE
            binding.layoutTrackDetails.visibility = View.GONE
            binding.viewMapTrackMask.visibility = View.VISIBLE
        }
        // The end time is now and the start time one hour earlier. For example, at 14:30:00 the
        // start becomes 13:30:00. Times are only filled in; the user still has to confirm.
        binding.includeSearch.tvHourBefore.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvHourBefore.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_white
                )
            )
            binding.includeSearch.tvHourBefore.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorPrimary)
            )
            calendar?.time = Date()
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
            calendar?.add(Calendar.HOUR, -1)
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLong(calendar?.time)
        }
        // The start text comes from DateUtils.dateToStrLongStart of the current date, and the end
        // text is the current time.
        binding.includeSearch.tvToday.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvToday.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            binding.includeSearch.tvToday.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            calendar?.time = Date()
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
        }
        // The calendar is moved back one day, then both fields are derived from that date: the
        // start through dateToStrLongStart and the end through dateToStrLongEnd.
        binding.includeSearch.tvYesterday.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            binding.includeSearch.tvYesterday.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            calendar?.time = Date()
            calendar?.add(Calendar.DAY_OF_MONTH, -1)
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
        }
        // Same as the yesterday button, but the calendar is moved back two days.
        binding.includeSearch.tvDayBefore.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvDayBefore.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_white
                )
            )
            binding.includeSearch.tvDayBefore.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorPrimary)
            )
            calendar?.time = Date()
            calendar?.add(Calendar.DAY_OF_MONTH, -2)
            binding.includeSearch.tvStartTime.text =
                DateUtils.dateToStrLongStart(calendar?.time)
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
        }
        // Flips the map's traffic layer and swaps the icon to match the new state.
        binding.ivTraffic.setOnClickListener {
            isTraffic = !isTraffic
            aMap?.isTrafficEnabled = isTraffic
            val iv = if (isTraffic) R.drawable.ic_location_traffic else R.drawable.ic_location_traffic_n
            binding.ivTraffic.setImageResource(iv)
        }
        binding.ivLayer.setOnClickListener { showLayerDialog() }
        binding.ivZoom.setOnClickListener { aMap?.animateCamera(CameraUpdateFactory.zoomIn()) }
        binding.ivReduce.setOnClickListener { aMap?.animateCamera(CameraUpdateFactory.zoomOut()) }
        // Speed runs 1, 2, …, 10 and then wraps to 1. With 25 points at x3, the interval is 25/3 =
        // 8, times 1000 = 8000, divided by 25 = 320 ms, and the marker duration is 25/3 = 8. In
        // integer division both become 0 once doubleSpeed exceeds the point count. A running
        // runnable picks up the new interval at its next postDelayed.
        binding.tvDoubleSpeed.setOnClickListener {
            doubleSpeed++
            if (doubleSpeed > 10) {
                doubleSpeed = 1
            }
            if (trackBeans.size > 0) interval = (trackBeans.size / doubleSpeed * 1000 /trackBeans.size).toLong()
            binding.tvDoubleSpeed.text = "x$doubleSpeed"
            smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)
        }
        // The three tabs keep exactly one of layoutWhole, layoutSpeed and layoutMileage visible,
        // with the matching title coloured and its icon switched to the selected version.
        binding.layoutTitleWhole.setOnClickListener {
            binding.layoutWhole.visibility = View.VISIBLE
            binding.layoutSpeed.visibility = View.GONE
            binding.layoutMileage.visibility = View.GONE
            binding.tvTitleWhole.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.ivTitleWhole.setImageResource(R.drawable.ic_track_whole_y)
            binding.tvTitleSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.ivTitleSpeed.setImageResource(R.drawable.ic_track_speed_n)
            binding.tvTitleMileage.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.ivTitleMileage.setImageResource(R.drawable.ic_track_mileage_n)
        }
        binding.layoutTitleSpeed.setOnClickListener {
            // The no-data label is shown only when no track points are loaded. The same check is
            // used on the mileage tab.
            binding.tvNoDataSpeed.visibility = if (trackBeans.size > 0) View.GONE else View.VISIBLE
            binding.layoutWhole.visibility = View.GONE
            binding.layoutSpeed.visibility = View.VISIBLE
            binding.layoutMileage.visibility = View.GONE
            binding.tvTitleWhole.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.ivTitleWhole.setImageResource(R.drawable.ic_track_whole_n)
            binding.tvTitleSpeed.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.ivTitleSpeed.setImageResource(R.drawable.ic_track_speed_y)
            binding.tvTitleMileage.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.ivTitleMileage.setImageResource(R.drawable.ic_track_mileage_n)
        }
        binding.layoutTitleMileage.setOnClickListener {
            binding.tvNoDataMileage.visibility = if (trackBeans.size > 0) View.GONE else View.VISIBLE
            binding.layoutWhole.visibility = View.GONE
            binding.layoutSpeed.visibility = View.GONE
            binding.layoutMileage.visibility = View.VISIBLE
            binding.tvTitleWhole.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.ivTitleWhole.setImageResource(R.drawable.ic_track_whole_n)
            binding.tvTitleSpeed.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.ivTitleSpeed.setImageResource(R.drawable.ic_track_speed_n)
            binding.tvTitleMileage.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.ivTitleMileage.setImageResource(R.drawable.ic_track_mileage_y)
        }
    }

    /**
     * A copy of trackBeans.size taken when a track loads. The runnable stops once postion reaches
     * it.
     */
    private var len = 0
    /**
     * Index of the next point the runnable will show. getTrack, the confirm button and the
     * runnable's end branch all reset it to 0.
     */
    var postion = 0
    var toalaPosition = 0.0
    /**
     * A no-argument Handler binds to the looper of the thread that constructs it. Here that is the
     * thread building the activity, which lets the runnable update views directly.
     */
    val handler = Handler()
    /**
     * Each tick shows trackBeans[postion] and moves the seek bar there, schedules the next tick
     * after interval, and only then advances postion. With 3 points the ticks show indexes 0, 1
     * and 2. The fourth tick finds postion == len, resets it to 0, clears isPlay and restores the
     * play icon without rescheduling, which ends the loop. The marker is not touched by this
     * branch.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                if (speedUnit ==SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = trackBeans[postion].speed.toString() + getString(R.string.str_speed_unit)
                    binding.tvTrackMile.text = trackBeans[postion].mile.toString() + getString(R.string.str_km)
                } else {
                    // For any other unit, both numbers are scaled by App.scale before being shown.
                    binding.tvTrackSpeed.text = (trackBeans[postion].speed * App.scale).toString() + getString(R.string.str_speed_unit3)
                    binding.tvTrackMile.text = (trackBeans[postion].mile * App.scale).toString() + getString(R.string.str_speed_mile)
                }
                // Shown as "lat,lon" using the stored coordinates, which are already converted
                // when gpsCorrecting was on at load time.
                binding.tvTrackLocation.text = trackBeans[postion].lat.toString() + "," + trackBeans[postion].lon.toString()
                binding.seekBar.progress = postion
                L.i("轨迹点=position=$postion" + "max=" + binding.seekBar.max)
                handler.postDelayed(this, interval)
                postion++
            } else {
                postion = 0
                isPlay = false
                binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
            }
        }
    }

    /**
     * Restores all four quick-range buttons to their unselected colours. It runs before one of
     * them is highlighted and whenever a picker sets a time, so a hand-picked time never leaves a
     * quick range shown as selected.
     */
    private fun clearStatus() {
        binding.includeSearch.tvHourBefore.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.includeSearch.tvHourBefore.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
        binding.includeSearch.tvToday.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.includeSearch.tvToday.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
        binding.includeSearch.tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.includeSearch.tvYesterday.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
        binding.includeSearch.tvDayBefore.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.includeSearch.tvDayBefore.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
    }

    /**
     * 显示图层选择
     */
    private fun showLayerDialog() {
        // A bottom sheet for choosing the map layer. Each choice updates its own highlight, stores
        // selectLayer and applies it to the map at once; the dialog stays open until it is closed.
        val dialog = Dialog(this@TrackActivity, R.style.BottomDialogStyle)
        val view = View.inflate(this, R.layout.dialog_layer, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val ivMapDaytime = view.findViewById<ImageView>(R.id.iv_map_daytime)
        val ivMapNight = view.findViewById<ImageView>(R.id.iv_map_night)
        val ivMapSatellite = view.findViewById<ImageView>(R.id.iv_map_satellite)
        val tvMapDaytime = view.findViewById<TextView>(R.id.tv_map_daytime)
        val tvMapNight = view.findViewById<TextView>(R.id.tv_map_night)
        val tvMapSatellite = view.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // The highlight opens on the layer stored in selectLayer. Any other value leaves all three
        // tiles in their layout state.
        when (selectLayer) {
            1 -> {
                ivMapDaytime.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                tvMapDaytime.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(this, R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            }
            2 -> {
                ivMapSatellite.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                tvMapSatellite.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(this, R.color.color_666))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            }
            3 -> {
                ivMapNight.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                tvMapNight.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(ContextCompat.getColor(this, R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            }
        }
        ivMapDaytime.setOnClickListener {
            ivMapDaytime.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tvMapDaytime.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ivMapNight.background = null
            tvMapNight.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            ivMapSatellite.background = null
            tvMapSatellite.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            selectLayer = 1
            // After the type change, the camera is scrolled by one pixel on each axis.
            aMap?.mapType = selectLayer
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivMapNight.setOnClickListener {
            ivMapNight.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tvMapNight.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ivMapDaytime.background = null
            tvMapDaytime.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            ivMapSatellite.background = null
            tvMapSatellite.setTextColor(ContextCompat.getColor(this, R.color.color_666))
            selectLayer = 3
            // 3 is the value the dialog highlights as night.
            aMap?.mapType = selectLayer
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivMapSatellite.setOnClickListener {
            ivMapSatellite.setBackgroundColor(ContextCompat.getColor(this@TrackActivity, R.color.colorPrimary))
            tvMapSatellite.setTextColor(ContextCompat.getColor(this@TrackActivity, R.color.colorPrimary))
            ivMapNight.background = null
            tvMapNight.setTextColor(ContextCompat.getColor(this@TrackActivity, R.color.color_666))
            ivMapDaytime.background = null
            tvMapDaytime.setTextColor(ContextCompat.getColor(this@TrackActivity, R.color.color_666))
            selectLayer = 2
            // 2 is the value the dialog highlights as satellite.
            aMap?.mapType = selectLayer
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        // The dialog window is stretched to the full screen width and anchored to the bottom, with
        // its height fitted to the content.
        val window = dialog.window
        val lp = window?.attributes
        lp?.width = ScreenUtils.getScreenWidth(this)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        dialog.show()
    }

    /**
     * 初始化开始时间控件
     */
    private fun initTimePicker() {
        /*** 注意 ，Calendar.MONTH ，切记不要搞错了 ，月份是从0开始 */
        val selectDate = Calendar.getInstance()
        // The selectable range runs from 2008-01-01 00:00 to the moment the picker is built.
        // Because endDate is fixed at creation, no time later than the activity's start can be
        // chosen. The six true flags enable the year, month, day, hour, minute and second columns.
        val startDate = Calendar.getInstance()
        // The Kotlin index operator calls Calendar.set(year, month, date, hourOfDay, minute). The
        // month 0 here is January.
        startDate[2008, 0, 1, 0] = 0
        val endDate = Calendar.getInstance()
        val pickerBuilder =
            TimePickerBuilder(this, OnTimeSelectListener { date, v ->
                clearStatus()
                (v as TextView).text = DateUtils.dateToStrLong(date)
            })
                .setTimeSelectChangeListener(OnTimeSelectChangeListener { })
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .addOnCancelClickListener(View.OnClickListener { })
                .setSubmitText(getString(R.string.str_confirm))
                .setCancelText(getString(R.string.str_cancel))
                .setLabel(
                    getString(R.string.str_year),
                    getString(R.string.str_month),
                    getString(R.string.str_day),
                    getString(R.string.str_hour),
                    getString(R.string.str_minute),
                    getString(R.string.str_second)
                )
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
        // Attaching to the content view makes the picker overlay this activity's own layout.
        pvTime = pickerBuilder.setDecorView(
            window.decorView.findViewById(android.R.id.content)
        ).build()
    }

    /**
     * 初始化结束时间控件
     */
    private fun initTimePicker2() {
        /*** 注意 ，Calendar.MONTH ，切记不要搞错了 ，月份是从0开始 */
        val selectDate = Calendar.getInstance()
        // Built exactly like initTimePicker, but as a separate instance stored in pvTime2, which
        // is shown for the end-time field.
        val startDate = Calendar.getInstance()
        startDate[2008, 0, 1, 0] = 0
        val endDate = Calendar.getInstance()
        val pickerBuilder =
            TimePickerBuilder(this, OnTimeSelectListener { date, v ->
                clearStatus()
                (v as TextView).text = DateUtils.dateToStrLong(date)
            })
                .setTimeSelectChangeListener(OnTimeSelectChangeListener { })
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .addOnCancelClickListener(View.OnClickListener { })
                .setSubmitText(getString(R.string.str_confirm))
                .setCancelText(getString(R.string.str_cancel))
                .setLabel(
                    getString(R.string.str_year),
                    getString(R.string.str_month),
                    getString(R.string.str_day),
                    getString(R.string.str_hour),
                    getString(R.string.str_minute),
                    getString(R.string.str_second)
                )
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
        pvTime2 = pickerBuilder.setDecorView(
            window.decorView.findViewById(android.R.id.content)
        ).build()
    }

    /**
     * 设置地图平滑移动
     */
    private fun setSmoothMove(latLngs: List<LatLng?>) {
        // The route is drawn from trackBeans through setPolylineMarker, which also returns the
        // point list used for the camera and the marker. If building the bounds or animating the
        // camera throws, the exception is ignored and the view stays at the zoom-12 start view
        // that setPolylineMarker set.
        binding.includeSearch.layoutBottomDialog.visibility = View.GONE
        binding.viewMapTrackMask.visibility = View.GONE
        binding.layoutBottomInfo.visibility = View.VISIBLE
        val polylineMarker = setPolylineMarker(trackBeans)
        try {
            // LatLngBounds takes south-west and north-east corners. Here they are built from
            // every route point.
            val builder = LatLngBounds.Builder()
            for (point in polylineMarker) {
                builder.include(point)
            }
            val bounds = builder.build()
            // The padding of 50 px keeps the route's outermost points away from the map edges.
            aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        } catch (e: Exception) {
        }
        // A fresh marker is made for every loaded track. The callers stop the previous one and
        // clear the map before a new query.
        smoothMarker = SmoothMoveMarker(aMap)
        // 设置滑动的图标
        smoothMarker?.setDescriptor(
            BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n1)
        )
        smoothMarker?.setMoveListener(object : SmoothMoveMarker.MoveListener {
            override fun move(distance: Double) {
                // 记录剩余移动距离
                toalaPosition = distance
            }
        })
        // The first route point is used as the starting position. target.first is taken as an
        // index: that element is overwritten with the start point, and the marker receives the
        // points from that index to the end.
        val startPoint = polylineMarker[0]
        val target =
            SpatialRelationUtil.calShortestDistancePoint(polylineMarker, startPoint)
        polylineMarker[target.first as Int] = startPoint
        smoothMarker?.setPoints(polylineMarker.subList(target.first as Int, polylineMarker.size))
        // The max is the point count, while the runnable sets progress only up to size - 1.
        binding.seekBar.max = trackBeans.size
        // Uses the same integer formula as the speed button. At x1 with 25 points it is 25 * 1000
        // / 25 = 1000 ms per tick.
        interval = (trackBeans.size / doubleSpeed * 1000 / trackBeans.size).toLong()
        smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)
    }

    /**
     * 按速度区间绘制轨迹线
     */
    private fun addPolyline(latLngs: List<LatLng?>, speed: Int) {
        // Maps the trackLine preference to a stroke width: 0 to 5, 1 to 10 and anything else to
        // 15.
        val line: Float = when (trackLine) {
            0 -> 5f
            1 -> 10f
            else -> 15f
        }
        // The band number from setPolylineMarker picks the colour. Band 4, and any other value, is
        // drawn red.
        val color: Int = when (speed) {
            1 -> //0-40 km
                Color.argb(255, 59, 197, 255)
            2 -> //41-80 km
                Color.argb(255, 109, 212, 0)
            3 -> //81-120 km
                Color.argb(255, 250, 100, 0)
            else -> //>120 km
                Color.argb(255, 224, 32, 32)
        }
        // Each call adds a separate polyline, so one track produces one polyline per run of points
        // in the same speed band.
        polyline = aMap?.addPolyline(
            PolylineOptions().addAll(latLngs)
                .width(line)
                .color(color)
        )
    }

    /**
     * 添加轨迹线段及起终点标记
     */
    private fun setPolylineMarker(trackBeans: List<TrackBean>): MutableList<LatLng> {
        // Sorts points into speed bands: up to 40 is band 1, up to 80 band 2, up to 120 band 3,
        // and above that band 4. The points are drawn as one polyline per run of equal bands. For
        // speeds 30, 50, 60, 30, the band 1 segment is [p0], the band 2 segment is [p0, p1, p2]
        // and the final band 1 segment is [p2, p3].
        val lists: MutableList<LatLng> = ArrayList()
        // Starting old at 1 lets a first point in band 1 simply join the list. A first point in
        // any other band calls addPolyline with an empty list before being added.
        var old = 1
        var speed = 0
        var from = 0
        for (bean in trackBeans) {
            if (bean.speed <= 40) {
                speed = 1
                if (old == speed) {
                    lists.add(LatLng(bean.lat,bean.lon))
                } else {
                    // On a band change the points gathered since the previous change are drawn in
                    // the colour of the band being left, then the new point is added and the
                    // current band switches.
                    addPolyline(lists.subList(from, lists.size).toList(), old)
                    // from is moved to the last point already drawn, so the next segment begins
                    // where the previous one ended and the coloured lines join without a gap.
                    from = maxOf(lists.size - 1, 0)
                    lists.add(LatLng(bean.lat,bean.lon))
                    old = speed
                }
            } else if (bean.speed <= 80) {
                speed = 2
                if (old == speed) {
                    lists.add(LatLng(bean.lat,bean.lon))
                } else {
                    addPolyline(lists.subList(from, lists.size).toList(), old)
                    from = maxOf(lists.size - 1, 0)
                    lists.add(LatLng(bean.lat,bean.lon))
                    old = speed
                }
            } else if (bean.speed <= 120) {
                speed = 3
                if (old == speed) {
                    lists.add(LatLng(bean.lat,bean.lon))
                } else {
                    addPolyline(lists.subList(from, lists.size).toList(), old)
                    from = maxOf(lists.size - 1, 0)
                    lists.add(LatLng(bean.lat,bean.lon))
                    old = speed
                }
            } else {
                speed = 4
                if (old == speed) {
                    lists.add(LatLng(bean.lat,bean.lon))
                } else {
                    addPolyline(lists.subList(from, lists.size).toList(), old)
                    from = maxOf(lists.size - 1, 0)
                    lists.add(LatLng(bean.lat,bean.lon))
                    old = speed
                }
            }
        }
        // Draws the last run, which no later band change would otherwise flush.
        addPolyline(lists.subList(from, lists.size).toList(), old)
        // The list is non-empty here, because showHistoryTrackInfo only reaches this path when
        // latLngs, filled together with trackBeans, has at least one point.
        val start = lists[0]
        val end = lists[lists.size - 1]
        aMap?.addMarker(
            MarkerOptions()
                .position(start)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.drawable.ic_start_marker)
                    )
                )
        )
        aMap?.addMarker(
            MarkerOptions()
                .position(end)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.drawable.ic_end_marker)
                    )
                )
        )
        // Centres on the start point at zoom 12. setSmoothMove then animates on to the whole
        // route's bounds when it can.
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    start.latitude,
                    start.longitude
                ), 12f
            )
        )
        return lists
    }

    /**
     * 纠偏
     */
    private fun queryProcessedTrace(
        traceLocationList: List<TraceLocation>,
        points: List<LatLng>
    ) {
        // Sends the points to LBSTraceClient. Both the failure callback and the finish callback
        // continue into setSmoothMove.
        mTraceClient = LBSTraceClient(this)
        mTraceClient?.queryProcessedTrace(1,
            traceLocationList,
            1,
            object : TraceListener {
                override fun onRequestFailed(i: Int, s: String) {
                    setSmoothMove(points) //失败，显示纠偏前的数据
                }

                override fun onTraceProcessing(i: Int, i1: Int, list: List<LatLng>) {
                    // 导航和轨迹纠偏回调返回结果
                }

                override fun onFinished(
                    i: Int,
                    list: List<LatLng>,
                    i1: Int,
                    i2: Int
                ) {
                    setSmoothMove(list) //成功，显示纠偏后的数据
                }
            })
    }

    /**
     * The track lists are built on the calling thread, and all view work happens inside
     * runOnUiThread. Points with a zero latitude or a zero longitude are dropped, so trackBeans,
     * latLngs and the trace list can be shorter than locusList but always stay the same length as
     * each other.
     */
    override fun showHistoryTrackInfo(trackInfoBean: TrackInfoBean) {
        if (trackInfoBean.locusList.size == 0) {
            runOnUiThread { toast(getString(R.string.str_no_trajectory_data_in_this_period)) }
        }
        trackBeans.clear()
        val traceLocationList = mutableListOf<TraceLocation>()
        latLngs.clear()
        for (latLng in trackInfoBean.locusList) {
            val trackBean = TrackBean()
            // A point is kept only when both coordinates are non-zero. The TrackBean created for a
            // skipped point is simply discarded.
            if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                var lon = latLng.longitude
                var lat = latLng.latitude
                val time = latLng.positioningTime
                val speed = latLng.speed
                val mileage = latLng.mileage
                val direction = latLng.direction
                //开启GPS纠偏时转换坐标
                if (gpsCorrecting) {
                    // The converted pair is used only when transform returns at least two values,
                    // read as [0] latitude and [1] longitude. Otherwise the raw coordinates are
                    // kept.
                    val map = MapFixUtil.transform(lat, lon)
                    if (map.size >= 2) {
                        lat = map[0]
                        lon = map[1]
                    }
                }
                trackBean.lat = lat
                trackBean.lon = lon
                // positioningTime is used as epoch milliseconds, both for the displayed time
                // string and for TraceLocation.time.
                trackBean.time = DateUtils.dateToStrLong(Date(time))
                trackBean.speed = speed
                trackBean.mile = mileage
                trackBean.location = latLng.location
                trackBeans.add(trackBean)
                val location = TraceLocation()
                location.latitude = lat
                location.longitude = lon
                location.speed = speed.toFloat()
                location.bearing = direction.toFloat()
                location.time = time
                traceLocationList.add(location)
                latLngs.add(LatLng(lat, lon))
            }
        }
        // len must match trackBeans before any playback starts, because the runnable reads
        // trackBeans[postion] only while postion < len.
        len = trackBeans.size
        runOnUiThread(Runnable {
            // Summary texts come from locusInfo. The alarm count is first set to "0" and then
            // replaced by alarmNum.
            if (latLngs.size > 0) {
                binding.tvDriveMileage.text =
                    java.lang.String.valueOf(trackInfoBean.locusInfo.driveMileage)
                binding.tvNumberOfAlarms.text = "0"
                binding.tvDriveTime.text = trackInfoBean.locusInfo.driveTime.toString()
                binding.tvParkTime.text = trackInfoBean.locusInfo.parkTime.toString()
                binding.tvMaxSpeed.text = trackInfoBean.locusInfo.topSpeed.toString()
                binding.tvAverageSpeed.text = trackInfoBean.locusInfo.averageSpeed.toString()
                binding.tvStartLocation.text = trackInfoBean.locusInfo.startLocation
                binding.tvEndLocation.text = trackInfoBean.locusInfo.endLocation
                binding.tvNumberOfAlarms.text =
                    java.lang.String.valueOf(trackInfoBean.locusInfo.alarmNum)
                // The map and marker are built before the two charts. All three read the
                // trackBeans just filled.
                setSmoothMove(latLngs)
                initLineChartSpeed()
                initLineChartMileage()
            } else {
                toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
            // The progress dialog is dismissed whether or not a track was drawn.
            onComplete()
        })
    }

    override fun onProgress() {
        // Called by the presenter to show the loading dialog that onComplete later dismisses.
        showProgressDialog(getString(R.string.str_loading))
    }

    override fun showMessage(msg: String) {
        // Posted to the UI thread, so the presenter may call this from any thread.
        runOnUiThread { T.s(msg) }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    /**
     * Selecting a chart point only logs it; it does not move the map or the playback position.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {
        L.i("Entry selected$e")
    }

    override fun onNothingSelected() {
        L.i("Nothing selectedNothing selected.")
    }

}
