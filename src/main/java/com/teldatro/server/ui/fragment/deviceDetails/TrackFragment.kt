/*
 * Shows a vehicle's history track for a chosen time window on an AMap view and replays it. The
 * search panel's quick buttons and two time pickers fill the start and end fields. Confirm checks
 * the range and sends a query through TrackPresenter, and the answer arrives in
 * showHistoryTrackInfo. That method turns the points into trackBeans and latLngs; setSmoothMove
 * then draws speed-coloured polylines, start and end markers and a SmoothMoveMarker, and both
 * charts are filled from the same trackBeans. Playback runs the marker animation and a Handler
 * runnable side by side, sharing postion, len and interval, and the paths that clear the map also
 * stop both.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.chart.DayAxisValueSpeedFormatter
import com.teldatro.server.databinding.FragmentTrackBinding
import com.teldatro.server.mvp.contract.TrackContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.mvp.model.response.TrackInfoBean
import com.teldatro.server.mvp.presenter.TrackPresenter
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.ScreenUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T
import com.teldatro.server.utils.Utils

import java.util.Calendar
import java.util.Date

/**
 * Covers deprecated calls used in this class, such as the no-argument Handler constructor below.
 */
@Suppress("DEPRECATION")
class TrackFragment : BaseFragment(), TrackContact.View, OnChartValueSelectedListener {
    /**
     * Index into trackBeans of the next point the runnable shows. It is reset to 0 on a new query,
     * in upDeviceData and when playback passes len. A pause keeps it, so play resumes from that
     * point.
     */
    internal var postion=0
    /**
     * Car marker animated along the track. It is created anew in setSmoothMove for each query
     * result and stays null until the first result arrives.
     */
    internal var smoothMarker: SmoothMoveMarker? = null
    /**
     * Holds only the segment most recently added by addPolyline; earlier segments stay on the map
     * without a reference here.
     */
    private var polyline: Polyline? = null
    /**
     * Touch positions on the bottom info panel. A release below the press hides the details panel,
     * and a release above it shows the panel.
     */
    private var downY = 0f
    private var upY = 0f
    /**
     * True while playback runs; the play button toggles it and hiding the fragment clears it.
     */
    private var isPlay = false
    /**
     * Read from SpUtils in initView. When it equals SPEED_UNIT_KM, values are shown as stored;
     * otherwise the runnable multiplies them by App.scale and uses the other unit strings.
     */
    internal var speedUnit: String? = null
    /**
     * When true, each loaded coordinate goes through MapFixUtil.transform before it is drawn.
     * getAddress reads the preference again before reverse-geocoding.
     */
    private var gpsCorrecting = false
    /**
     * Map taken from binding.mapView and set to null in onDestroyView. Every use goes through ?.,
     * and initView fetches the map again when it is null.
     */
    internal var aMap: AMap? = null
    internal lateinit var binding: FragmentTrackBinding
    /**
     * Scratch calendar shared by initView and the quick-range buttons. Each user first sets it to
     * the current time, so earlier add calls leave no trace.
     */
    private var calendar: Calendar? = null
    private val presenter = TrackPresenter(this)
    /**
     * Valid points of the last query, in arrival order. Playback, the seek bar, both charts and
     * the polylines all index into it. After each load its size equals len and the size of
     * latLngs.
     */
    internal val trackBeans: MutableList<TrackBean> = ArrayList()
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    /**
     * Width preference for polylines: 0 gives 5, 1 gives 10 and any other value gives 15.
     */
    private var trackLine = 1
    /**
     * Delay in milliseconds between runnable ticks. It is recomputed from trackBeans.size and
     * doubleSpeed in setSmoothMove and by the speed button.
     */
    private var interval: Long = 1000
    /**
     * Mirrors the traffic toggle. It starts true, and the first tap sets it false and turns the
     * map's traffic layer off.
     */
    private var isTraffic = true
    /**
     * Current AMap map type. showLayerDialog compares it with MAP_TYPE_NORMAL, MAP_TYPE_SATELLITE
     * and MAP_TYPE_NIGHT to highlight the matching choice.
     */
    internal var selectLayer = 1
    /**
     * Positions of the points in trackBeans, after any correction and in the same order; they are
     * passed to setSmoothMove as the marker's path.
     */
    private val latLngs: MutableList<LatLng> = ArrayList()
    /**
     * Playback speed factor, cycling through 1, 2, 4 and 8.
     */
    private var doubleSpeed = 1
    var toalaPosition=0.0
    /**
     * Number of points the runnable may show; set from trackBeans.size after each load.
     */
    private var len: Int = 0

    private var geocodeSearch: GeocodeSearch? = null

    /**
     * Replaced by a new client on each queryProcessedTrace call.
     */
    private var mTraceClient: LBSTraceClient? = null

    /**
     * The AMap MapView needs the fragment's lifecycle passed on to it. onResume, onPause,
     * onSaveInstanceState and onDestroyView each forward the matching call.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Hiding the fragment pauses both halves of playback, the marker animation and the runnable
     * chain, and resets the button icon. Showing the fragment again does not resume playback.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isPlay = false
            smoothMarker?.stopMove()
            binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
            handler.removeCallbacks(runnable)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The map overlays, the marker animation and pending runnable posts are all stopped before
     * mapView.onDestroy, so no tick touches a destroyed view. aMap is nulled last, which makes
     * later aMap?. calls do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.unbind(this)
        aMap?.clear()
        smoothMarker?.stopMove()
        handler.removeCallbacks(runnable)
        binding.mapView.onDestroy()
        aMap = null
    }

    /**
     * Clears the drawn track, rewinds playback to the first point and brings back the search panel
     * and its mask, hiding the info panel. trackBeans and len keep the previous result.
     */
    fun upDeviceData() {
        aMap?.clear()
        postion=0
        smoothMarker?.stopMove()
        binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
        handler.removeCallbacks(runnable)
        binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
        binding.layoutBottomInfo.visibility = View.GONE
        binding.viewMapTrackMask.visibility = View.VISIBLE
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_track
    }

    /**
     * Order matters here. mapView.onCreate must run before initView reads binding.mapView.map, and
     * calendar must exist before initView fills the time fields. The pickers are built after
     * initView and attach to the activity's content view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrackBinding.inflate(inflater, container, false)
        calendar = Calendar.getInstance()
        binding.mapView.onCreate(savedInstanceState)
        initView()
        initTimePicker()
        initTimePicker2()
        return binding.root
    }


    /**
     * Loads the display preferences and sets up the map's zoom controls and language. It then
     * fills the fields with the last hour ending now, wires the swipe gesture on the info panel
     * and registers all click listeners. Example: at 14:30 the end field shows 14:30 and the start
     * field 13:30, in dateToStrLong form.
     */
    private fun initView() {
        trackLine = SpUtils.get("trackLine", 1)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        binding.layoutBottomInfo.visibility = View.GONE
        binding.layoutTrackDetails.visibility = View.GONE
        binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
        if (aMap == null) {
            aMap = binding.mapView.map
        }
        // The built-in zoom buttons are off; ivZoom and ivReduce stand in for them.
        aMap?.uiSettings?.isZoomControlsEnabled = false
        if (SpUtils.get("isEnglish", false)) {
            aMap?.setMapLanguage(AMap.ENGLISH)
        } else {
            aMap?.setMapLanguage(AMap.CHINESE)
        }
        calendar?.time = Date()
        binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLong(calendar?.getTime())
        // Subtracting one Calendar.HOUR also crosses midnight: 00:20 gives 23:20 of the previous
        // day.
        calendar?.add(Calendar.HOUR, -1)
        binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLong(calendar?.getTime())
        // Returning true consumes every touch on the panel. A press and release at the same y
        // change nothing.
        binding.layoutBottomInfo.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downY = event.y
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
     * Configures the speed chart and fills it through setDataSpeed. X values are indices into
     * trackBeans, and the label list is built in the same order from each point's time, so label i
     * belongs to entry i. It must run after trackBeans holds the new points; showHistoryTrackInfo
     * calls it after setSmoothMove.
     */
    private fun initLineChartSpeed() {
        binding.lineChartSpeed.description.isEnabled = false
        binding.lineChartSpeed.setTouchEnabled(true)
        binding.lineChartSpeed.setOnChartValueSelectedListener(this)
        binding.lineChartSpeed.setDrawGridBackground(false)
        binding.lineChartSpeed.isDragEnabled = true
        binding.lineChartSpeed.setScaleEnabled(true)
        binding.lineChartSpeed.setPinchZoom(true)
        val xAxis = binding.lineChartSpeed.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val xLabel = ArrayList<String>()
        for (i in trackBeans.indices) {
            // strToDateLong parses the stored time string back, and timeToStr3 reformats it for
            // the axis.
            val dateTime = DateUtils.strToDateLong(
                trackBeans[i].time
            )
            val str = DateUtils.timeToStr3(dateTime)
            xLabel.add(str)
        }
        xAxis.valueFormatter = DayAxisValueSpeedFormatter(binding.lineChartSpeed, xLabel)
        val leftAxis = binding.lineChartSpeed.axisLeft
        val rightAxis = binding.lineChartSpeed.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // The Y axis starts at 0; the fill formatter in setDataSpeed reads this minimum as the
        // floor of the filled area.
        leftAxis.axisMinimum = 0f

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        // add data
        setDataSpeed()
        binding.lineChartSpeed.animateX(1500)

        // get the legend
        val l = binding.lineChartSpeed.legend

        // draw legend entries as lines
        l.form = Legend.LegendForm.LINE
    }

    /**
     * Same setup as initLineChartSpeed, but on lineChartMileage and filled by setDataMileage, so
     * both charts share x positions and labels.
     */
    private fun initLineChartMileage() {
        binding.lineChartMileage.description.isEnabled = false
        binding.lineChartMileage.setTouchEnabled(true)
        binding.lineChartMileage.setOnChartValueSelectedListener(this)
        binding.lineChartMileage.setDrawGridBackground(false)
        binding.lineChartMileage.isDragEnabled = true
        binding.lineChartMileage.setScaleEnabled(true)
        binding.lineChartMileage.setPinchZoom(true)
        val xAxis = binding.lineChartMileage.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val xLabel = ArrayList<String>()
        for (i in trackBeans.indices) {
            val dateTime = DateUtils.strToDateLong(
                trackBeans[i].time
            )
            val str = DateUtils.timeToStr3(dateTime)
            xLabel.add(str)
        }
        xAxis.valueFormatter = DayAxisValueSpeedFormatter(binding.lineChartMileage, xLabel)
        val leftAxis = binding.lineChartMileage.axisLeft
        val rightAxis = binding.lineChartMileage.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMinimum = 0f

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        // add data
        setDataMileage()
        binding.lineChartMileage.animateX(1500)

        // get the legend
        val l = binding.lineChartMileage.legend

        // draw legend entries as lines
        l.form = Legend.LegendForm.LINE
    }

    /**
     * Builds one entry per point, with x = index and y = speed. When the chart already holds a
     * data set, as on every query after the first, only its values are replaced and the chart is
     * notified. Otherwise a dashed cubic line with a filled area is created. Example: speeds 30,
     * 45 and 0 give entries (0,30), (1,45) and (2,0).
     */
    private fun setDataSpeed() {
        val values = ArrayList<Entry>()
        val size = trackBeans.size
        for (i in 0 until size) {
            // Speeds are plotted as stored, without App.scale, whatever speedUnit says.
            val l = trackBeans[i].speed.toFloat()
            values.add(
                Entry(
                    i.toFloat(),
                    l,
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo)
                )
            )
        }
        var set1: LineDataSet
        // Reusing the first data set keeps the styling that was set once. The three notify calls
        // refresh the set, the data and the chart, in that order.
        if (binding.lineChartSpeed.data != null &&
            binding.lineChartSpeed.data.dataSetCount > 0
        ) {
            set1 = binding.lineChartSpeed.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.notifyDataSetChanged()
            binding.lineChartSpeed.data.notifyDataChanged()
            binding.lineChartSpeed.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)


            // set the line to be drawn like this "- - - - - -"
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.enableDashedLine(10f, 5f, 0f)
            set1.color = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            // The fill reaches down to the left axis minimum, 0 here, so the area covers
            // everything from the line to the chart bottom.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    val leftAxis = binding.lineChartSpeed.axisLeft
                    leftAxis.axisMinimum}

            // getSDKInt is the chart library's SDK check. From API 18 the area uses the fade_blue
            // drawable; below that it uses a flat primary colour.
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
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
     * Same as setDataSpeed, but with y = mile of each point. Example: miles 10.2 and 10.8 give
     * (0,10.2) and (1,10.8).
     */
    private fun setDataMileage() {
        val values = ArrayList<Entry>()
        val size = trackBeans.size
        for (i in 0 until size) {
            val l = trackBeans[i].mile.toFloat()
            values.add(
                Entry(
                    i.toFloat(),
                    l,
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo)
                )
            )
        }
        var set1: LineDataSet
        if (binding.lineChartMileage.data != null &&
            binding.lineChartMileage.data.dataSetCount > 0
        ) {
            set1 = binding.lineChartMileage.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.notifyDataSetChanged()
            binding.lineChartMileage.data.notifyDataChanged()
            binding.lineChartMileage.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.enableDashedLine(10f, 5f, 0f)
            set1.color = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    val leftAxis = binding.lineChartMileage.axisLeft
                    leftAxis.axisMinimum}

            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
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
     * Wires the buttons of the search panel, the playback controls, the map controls and the three
     * result tabs. It is called once, from initView.
     */
    private fun setOnClick() {
        // Closes the search panel without querying and shows the info panel for the current
        // result.
        binding.includeSearch.tvCancel.setOnClickListener {
            binding.includeSearch.layoutBottomDialog.visibility = View.GONE
            binding.layoutBottomInfo.visibility = View.VISIBLE
            binding.viewMapTrackMask.visibility = View.GONE
        }
        // The checks run in this order: both fields must be non-blank, the span must be at most
        // seven days, then timeCompare must return at least 3. Only after that is the map cleared,
        // playback reset and the query sent. The result comes back through showHistoryTrackInfo.
        binding.includeSearch.tvConfirm.setOnClickListener {
            // trim { it <= ' ' } strips spaces and control characters from both ends before the
            // blank check.
            if (binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' } == "") {
                this.toast(getString(R.string.str_please_enter_an_start_time))
                return@setOnClickListener
            }
            if (binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' } == "") {
                this.toast(getString(R.string.str_please_enter_an_end_time))
                return@setOnClickListener
            }

            // Span in milliseconds between the two parsed fields. Example: a start eight days
            // before the end gives 691,200,000 ms, which is above sevenDay, so the range toast
            // shows and no query is sent.
            val ltime: Long = DateUtils.strToDateLong(binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' }).time - DateUtils.strToDateLong(binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' }).time
            // Seven days is 604,800,000 ms. It is computed in Int range, below 2,147,483,647, and
            // then widened to Long. A span of exactly seven days is still accepted.
            val sevenDay: Long = 24*60*60*1000 * 7
            if (ltime>sevenDay) {
                T.s(getString(R.string.str_the_search_time_range_cannot_be_greater_than_7_days))
            }else{
                // A result below 3 from DateUtils.timeCompare is treated as an end time that is
                // not after the start.
                if (DateUtils.timeCompare(
                        binding.includeSearch.tvStartTime.text.toString()
                            .trim { it <= ' ' }, binding.includeSearch.tvEndTime.text.toString()
                            .trim { it <= ' ' }) < 3
                ) {
                    this.toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                } else {
                    //清空地图上面的轨迹信息
                    aMap?.clear()
                    //设置轨迹回放暂停
                    postion=0
                    // Stopping the marker and removing runnable posts before the query ends the
                    // old playback even when the new result turns out empty.
                    smoothMarker?.stopMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                    handler.removeCallbacks(runnable)


                    val startTime: String =
                        binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' }
                    val endTime: String =
                        binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' }
                    // The vehicle id is read from the static deviceItem on DeviceDetailsActivity,
                    // so it must be set before confirm is tapped.
                    val deviceId: Int = DeviceDetailsActivity.deviceItem.vehicleId
                    presenter.queryHistoryTrackInfo(QueryTrackInfoReq(1, 1, 1, startTime, endTime, deviceId))
                }
            }

        }
        // Each picker opens for the field it fills. Its select callback receives that view and
        // writes the chosen date into it.
        binding.includeSearch.tvStartTime.setOnClickListener {
            if (pvTime != null) pvTime!!.show(binding.includeSearch.tvStartTime)
        }
        binding.includeSearch.tvEndTime.setOnClickListener {
            if (pvTime2 != null) pvTime2!!.show(binding.includeSearch.tvEndTime)
        }
        // Pause stops the marker and removes runnable posts but keeps postion. Play removes any
        // pending post before posting once, so only one tick chain runs, and then starts the
        // marker. With no points, only a toast is shown.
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
                } else T.s(getString(R.string.str_trajectory_data_not_queried))
            }
        }
        // Toggles the details panel; the swipe on the info panel sets the same visibility.
        binding.ivTrackInfo.setOnClickListener {
            binding.layoutTrackDetails.visibility =
                if (binding.layoutTrackDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Reopens the search panel over the map with its mask, hiding the info and details panels.
        binding.ivSearchTime.setOnClickListener {
            binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
            binding.layoutBottomInfo.visibility = View.GONE
            binding.layoutTrackDetails.visibility = View.GONE
            binding.viewMapTrackMask.visibility = View.VISIBLE
        }
        // Quick-range buttons. clearStatus draws all four as unselected, then the tapped one is
        // drawn as selected and the fields are set. For the last hour, end is now and start is now
        // minus one hour.
        binding.includeSearch.tvHourBefore.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvHourBefore.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_white
                )
            )
            binding.includeSearch.tvHourBefore.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
            calendar?.setTime(Date())
            binding.includeSearch.tvEndTime.setText(DateUtils.dateToStrLong(calendar?.getTime()))
            calendar?.add(Calendar.HOUR, -1)
            binding.includeSearch.tvStartTime.setText(DateUtils.dateToStrLong(calendar?.getTime()))
        }
        // Start is today's date formatted by dateToStrLongStart; end is now.
        binding.includeSearch.tvToday.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvToday.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_white
                )
            )
            binding.includeSearch.tvToday.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
            calendar?.setTime(Date())
            binding.includeSearch.tvStartTime.text =
                DateUtils.dateToStrLongStart(calendar?.getTime())
            binding.includeSearch.tvEndTime.setText(DateUtils.dateToStrLong(calendar?.getTime()))
        }
        // The calendar moves back one day, and start and end come from dateToStrLongStart and
        // dateToStrLongEnd of that day.
        binding.includeSearch.tvYesterday.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvYesterday.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_white
                )
            )
            binding.includeSearch.tvYesterday.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
            calendar?.setTime(Date())
            calendar?.add(Calendar.DAY_OF_MONTH, -1)
            binding.includeSearch.tvStartTime.text =
                DateUtils.dateToStrLongStart(calendar?.getTime())
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.getTime())
        }
        // Same as yesterday, but two days back.
        binding.includeSearch.tvDayBefore.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvDayBefore.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_white
                )
            )
            binding.includeSearch.tvDayBefore.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
            calendar?.setTime(Date())
            calendar?.add(Calendar.DAY_OF_MONTH, -2)
            binding.includeSearch.tvStartTime.text =
                DateUtils.dateToStrLongStart(calendar?.getTime())
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.getTime())
        }
        // Each tap flips isTraffic, applies it to the map and swaps the icon to match.
        binding.ivTraffic.setOnClickListener {
            isTraffic = !isTraffic
            aMap?.isTrafficEnabled = isTraffic
            if (isTraffic) {
                binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic)
            } else binding.ivTraffic.setImageResource(R.drawable.ic_location_traffic_n)
        }
        binding.ivLayer.setOnClickListener {
            showLayerDialog()
        }
        // Each tap zooms the map camera in or out by one level.
        binding.ivZoom.setOnClickListener {
            aMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        binding.ivReduce.setOnClickListener {
            aMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
        // The speed steps through 1→2→4→8→1: doubling 8 gives 16, which is above 8, so it wraps.
        // interval and the marker duration are both recomputed, so the runnable and the marker
        // stay in step. Example: 100 points at x4 give interval = 100/4*1000/100 = 250 ms and a
        // duration of 25 s, and 100 ticks of 250 ms also take 25 s.
        binding.tvDoubleSpeed.setOnClickListener {
            doubleSpeed *= 2
            if (doubleSpeed > 8) doubleSpeed = 1
            if (trackBeans.size > 0) {
                // The arithmetic is integer, so each division truncates. Example: 90 points at x4
                // give 90/4 = 22, then 22000/90 = 244 ms.
                interval = (trackBeans.size / doubleSpeed * 1000 / trackBeans.size).toLong()
            }
            binding.tvDoubleSpeed.text = "x$doubleSpeed"
            // The AMap smooth marker takes this duration in seconds.
            smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)
        }
        // Three tabs. Each shows one of layoutWhole, layoutSpeed and layoutMileage and marks only
        // its own title and icon. The two chart tabs also show a no-data text when trackBeans is
        // empty.
        binding.layoutTitleWhole.setOnClickListener {
            binding.layoutWhole.visibility = View.VISIBLE
            binding.layoutSpeed.visibility = View.GONE
            binding.layoutMileage.visibility = View.GONE
            binding.tvTitleWhole.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            binding.ivTitleWhole.setImageResource(R.drawable.ic_track_whole_y)
            binding.tvTitleSpeed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
            binding.ivTitleSpeed.setImageResource(R.drawable.ic_track_speed_n)
            binding.tvTitleMileage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
            binding.ivTitleMileage.setImageResource(R.drawable.ic_track_mileage_n)
        }
        binding.layoutTitleSpeed.setOnClickListener {
            binding.tvNoDataSpeed.visibility = if (trackBeans.size > 0) View.GONE else View.VISIBLE
            binding.layoutWhole.visibility = View.GONE
            binding.layoutSpeed.visibility = View.VISIBLE
            binding.layoutMileage.visibility = View.GONE
            binding.tvTitleWhole.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
            binding.ivTitleWhole.setImageResource(R.drawable.ic_track_whole_n)
            binding.tvTitleSpeed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            binding.ivTitleSpeed.setImageResource(R.drawable.ic_track_speed_y)
            binding.tvTitleMileage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
            binding.ivTitleMileage.setImageResource(R.drawable.ic_track_mileage_n)
        }
        binding.layoutTitleMileage.setOnClickListener {
            binding.tvNoDataMileage.visibility =
                if (trackBeans.size > 0) View.GONE else View.VISIBLE
            binding.layoutWhole.visibility = View.GONE
            binding.layoutSpeed.visibility = View.GONE
            binding.layoutMileage.visibility = View.VISIBLE
            binding.tvTitleWhole.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
            binding.ivTitleWhole.setImageResource(R.drawable.ic_track_whole_n)
            binding.tvTitleSpeed.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_black))
            binding.ivTitleSpeed.setImageResource(R.drawable.ic_track_speed_n)
            binding.tvTitleMileage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            binding.ivTitleMileage.setImageResource(R.drawable.ic_track_mileage_y)
        }
    }

    /**
     * Draws all four quick-range buttons as unselected: primary-colour text on white. It runs
     * before one button is marked selected, and the pickers call it when a custom time is chosen
     * so that no preset looks active.
     */
    private fun clearStatus() {
        binding.includeSearch.tvHourBefore.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        binding.includeSearch.tvHourBefore.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_white
            )
        )
        binding.includeSearch.tvToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvToday.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
        binding.includeSearch.tvYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvYesterday.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_white
            )
        )
        binding.includeSearch.tvDayBefore.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvDayBefore.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_white
            )
        )
    }

    /**
     * Bottom sheet for choosing the map type. The option matching selectLayer is highlighted
     * first. A tap highlights that option, stores its type in selectLayer, applies it to aMap and
     * scrolls the camera by one pixel in each direction.
     */
    private fun showLayerDialog() {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val contentView = View.inflate(requireActivity(), R.layout.dialog_layer, null)
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(true)
        val ivMapDaytime: ImageView = contentView.findViewById(R.id.iv_map_daytime)
        val ivMapNight: ImageView = contentView.findViewById(R.id.iv_map_night)
        val ivMapSatellite: ImageView = contentView.findViewById(R.id.iv_map_satellite)
        val tvMapDaytime: TextView = contentView.findViewById(R.id.tv_map_daytime)
        val tvMapNight: TextView = contentView.findViewById(R.id.tv_map_night)
        val tvMapSatellite: TextView = contentView.findViewById(R.id.tv_map_satellite)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
        when (selectLayer) {
            AMap.MAP_TYPE_NORMAL -> {
                ivMapDaytime.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
            AMap.MAP_TYPE_SATELLITE -> {
                ivMapSatellite.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapNight.background = null
                tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
            AMap.MAP_TYPE_NIGHT -> {
                ivMapNight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                tvMapNight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                ivMapDaytime.background = null
                tvMapDaytime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
                ivMapSatellite.background = null
                tvMapSatellite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_666
                    )
                )
            }
        }
        ivMapDaytime.setOnClickListener {
            ivMapDaytime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            ivMapNight.background = null
            tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            ivMapSatellite.background = null
            tvMapSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            selectLayer = AMap.MAP_TYPE_NORMAL
            aMap?.setMapType(selectLayer)
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivMapNight.setOnClickListener {
            ivMapNight.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            ivMapDaytime.background = null
            tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            ivMapSatellite.background = null
            tvMapSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            selectLayer = AMap.MAP_TYPE_NIGHT
            aMap?.setMapType(selectLayer)
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivMapSatellite.setOnClickListener {
            ivMapSatellite.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            tvMapSatellite.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            ivMapNight.background = null
            tvMapNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            ivMapDaytime.background = null
            tvMapDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            selectLayer = AMap.MAP_TYPE_SATELLITE
            aMap?.setMapType(selectLayer)
            aMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivClose.setOnClickListener { dialog.dismiss() }
        // Window attributes are set after setContentView: full screen width, wrap-content height,
        // pinned to the bottom. Without a window the attributes are left alone.
        val window = dialog.window
        var params: WindowManager.LayoutParams? = null
        if (window != null) {
            params = window.attributes
        }
        params?.width = ScreenUtils.getScreenWidth(requireActivity())
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        dialog.show()
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    internal val handler: Handler = Handler()
    /**
     * One playback tick. It shows point postion in the time, speed, mileage and location fields,
     * moves the seek bar there, schedules the next tick after interval and advances postion. Once
     * postion reaches len, it goes back to 0 and posts nothing, which ends the chain. Example:
     * with len 3, ticks show points 0, 1 and 2, and a fourth run only resets.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (postion < len) {
                binding.tvTrackTime.setText(trackBeans[postion].time)
                // In km units, speed and mileage are shown as stored. Otherwise both are
                // multiplied by App.scale and given the other unit strings.
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.setText(
                        Utils.formatDouble(trackBeans[postion].speed) + getString(
                            R.string.str_speed_unit
                        )
                    )
                    binding.tvTrackMile.setText(
                        Utils.formatDouble(trackBeans[postion].mile) + getString(
                            R.string.str_km
                        )
                    )
                } else {
                    binding.tvTrackSpeed.setText(
                        Utils.formatDouble(
                            trackBeans[postion].speed * App.scale
                        ) + getString(R.string.str_speed_unit3)
                    )
                    binding.tvTrackMile.setText(
                        Utils.formatDouble(trackBeans[postion].mile * App.scale) + getString(
                            R.string.str_speed_mile
                        )
                    )
                }
                // Coordinates are shown with six decimals, after any correction applied on load.
                binding.tvTrackLocation.setText(
                    Utils.formatDouble(trackBeans[postion].lat, "#0.000000") + ","
                            + Utils.formatDouble(trackBeans[postion].lon, "#0.000000")
                )
                // The seek bar's max is trackBeans.size, set in setSmoothMove, so the last point
                // lands at max minus one.
                binding.seekBar.setProgress(postion)
                val position=postion
                L.i("轨迹点=position=$position"+"max="+binding.seekBar.getMax())
                // The next tick is posted before postion++, but it runs later on the same looper,
                // so it sees the incremented index.
                handler.postDelayed(this, interval)
                postion++
            } else {
                postion = 0
            }
        }
    }

    /**
     * Start-time picker. Its range runs from the first day of 2008 to the moment the picker is
     * built. A pick is rejected with a toast when timeCompare against the current end field is
     * below 3.
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Kotlin's index set maps to Calendar.set(year, month, day, hour, minute). Month 0 is
        // January, and the seconds keep their current value.
        startDate[2008, 0, 1, 0] = 0
        val endDate = Calendar.getInstance()
        val pvTimeBuilder = TimePickerBuilder(activity, OnTimeSelectListener { date, v ->
            if (date != null) {
                if (DateUtils.timeCompare(
                        DateUtils.dateToStrLong(date),
                        binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' }) < 3
                ) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                } else {
                    clearStatus()
                    (v as TextView).text = DateUtils.dateToStrLong(date)
                }
            }
        })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { })
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .addOnCancelClickListener(View.OnClickListener { })
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year), getString(R.string.str_month), getString(
                    R.string.str_day
                ), getString(R.string.str_hour), getString(R.string.str_minute), getString(
                    R.string.str_second
                )
            )
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
        pvTime = pvTimeBuilder
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }

    /**
     * End-time picker with the same setup. It compares the current start field with the picked
     * date, so the chosen end must come after the start.
     */
    private fun initTimePicker2() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate[2008, 0, 1, 0] = 0
        val endDate = Calendar.getInstance()
        val pvTimeBuilder2 = TimePickerBuilder(activity, OnTimeSelectListener { date, v ->
            if (date != null) {
                if (DateUtils.timeCompare(
                        binding.includeSearch.tvStartTime.text.toString()
                            .trim { it <= ' ' }, DateUtils.dateToStrLong(date)) < 3
                ) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                } else {
                    clearStatus()
                    (v as TextView).text = DateUtils.dateToStrLong(date)
                }
            }
        })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { })
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .addOnCancelClickListener(View.OnClickListener { })
            .setSubmitText(getString(R.string.str_confirm))
            .setCancelText(getString(R.string.str_cancel))
            .setLabel(
                getString(R.string.str_year), getString(R.string.str_month), getString(
                    R.string.str_day
                ), getString(R.string.str_hour), getString(R.string.str_minute), getString(
                    R.string.str_second
                )
            )
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
        pvTime2 = pvTimeBuilder2
            .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content))
            .build()
    }

    /**
     * Switches to the result view, draws the coloured track, frames the camera and builds a fresh
     * SmoothMoveMarker on the given path. The parameter shadows the field latLngs, and the marker
     * follows the parameter. The seek bar max, interval and marker duration all come from
     * trackBeans.size and doubleSpeed; for example, 60 points at x1 give 1000 ms and 60 s.
     */
    private fun setSmoothMove(latLngs: List<LatLng?>) {
        binding.includeSearch.layoutBottomDialog.visibility = View.GONE
        binding.viewMapTrackMask.visibility = View.GONE
        binding.layoutBottomInfo.visibility = View.VISIBLE
        // setPolylineMarker returns only the points of the last speed run, so list[0] and the
        // bounds refer to that run, not to the whole track.
        val list = setPolylineMarker(trackBeans)
        try {
            // The bounds are built from the run's first and second-to-last points. If that throws,
            // the camera stays at the start-point view that setPolylineMarker set.
            val boundsBuilder = LatLngBounds(list[0], list[list.size-2])
            aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder, 50))
        }catch (e:Exception){
        }

        // A new marker is made for each load; the previous one was removed by aMap.clear before
        // the query.
        smoothMarker = SmoothMoveMarker(aMap)
        smoothMarker?.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n1))
        smoothMarker?.setMoveListener(object : SmoothMoveMarker.MoveListener {
            override fun move(distance: Double) {
            }
        })
        val startPoint=list[0] //设置开始位置
        // calShortestDistancePoint returns the index and point on list nearest to startPoint, and
        // that entry is then overwritten with startPoint.
        val latLng = SpatialRelationUtil.calShortestDistancePoint(list, startPoint)
        list[latLng.first] = startPoint
        list.subList(latLng.first, list.size) //获取第一个点到中继点的一段数据
        smoothMarker?.setPoints(latLngs)
        binding.seekBar.setMax(trackBeans.size)
        interval = (trackBeans.size / doubleSpeed * 1000 / trackBeans.size).toLong()

        smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)
    }

    /**
     * Draws one polyline for a run. Its width comes from trackLine, and its colour is fixed per
     * speed bucket 1, 2 and 3, with a fourth colour for any other bucket.
     */
    private fun addPolyline(latLngs: List<LatLng>, speed: Int) {
        val width: Float = when (trackLine) {
            0 -> 5F
            1 -> 10F
            else -> 15F
        }
        when (speed) {
            1 -> polyline = aMap?.addPolyline(
                PolylineOptions().addAll(latLngs).width(width).color(Color.argb(255, 59, 197, 255))
            )
            2 -> polyline = aMap?.addPolyline(
                PolylineOptions().addAll(latLngs).width(width).color(Color.argb(255, 109, 212, 0))
            )
            3 -> polyline = aMap?.addPolyline(
                PolylineOptions().addAll(latLngs).width(width).color(Color.argb(255, 250, 100, 0))
            )
            else -> polyline = aMap?.addPolyline(
                PolylineOptions().addAll(latLngs).width(width).color(Color.argb(255, 224, 32, 32))
            )
        }
    }

    /**
     * Splits the points into runs by speed bucket and draws each run. The buckets are: speed up to
     * 40 is 1, up to 80 is 2, up to 120 is 3, and anything higher is 4. The point where a run ends
     * is also the first point of the next run, so adjoining colours meet without a gap. The list
     * must not be empty, because trackBeans[0] is read for the start marker.
     */
    private fun setPolylineMarker(trackBeans: List<TrackBean>): MutableList<LatLng> {
        var speed = 1
        // Because lastSpeed starts at 1, a first point above 40 is first drawn as a one-point
        // bucket-1 run before its own run begins.
        var lastSpeed = 1
        val list: MutableList<LatLng> = ArrayList()
        // Example: speeds 30, 50, 60 and 20 draw p0,p1 as bucket 1 and p1,p2,p3 as bucket 2. The
        // final run, p3 alone, is drawn as bucket 1 after the loop and is also what gets returned.
        for (i in trackBeans.indices) {
            if (trackBeans[i].speed <= 40) speed = 1 else if (trackBeans[i].speed <= 80) speed =
                2 else if (trackBeans[i].speed <= 120) speed = 3 else speed =
                4
            // a point where the speed range changes closes the previous segment and starts the next one
            when (speed) {
                1 -> {
                    if (lastSpeed != 1) {
                        list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                        addPolyline(list, lastSpeed)
                        list.clear()
                    }
                    lastSpeed = 1
                    list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                }
                2 -> {
                    if (lastSpeed != 2) {
                        list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                        addPolyline(list, lastSpeed)
                        list.clear()
                    }
                    lastSpeed = 2
                    list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                }
                3 -> {
                    if (lastSpeed != 3) {
                        list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                        addPolyline(list, lastSpeed)
                        list.clear()
                    }
                    lastSpeed = 3
                    list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                }
                4 -> {
                    if (lastSpeed != 4) {
                        list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                        addPolyline(list, lastSpeed)
                        list.clear()
                    }
                    lastSpeed = 4
                    list.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                }
            }
        }
        // Draws the run still open after the loop. list is not cleared here, so those points are
        // returned.
        addPolyline(list, lastSpeed)
        //设置起点终点Marker
        val start = LatLng(trackBeans[0].lat, trackBeans[0].lon)
        val end =
            LatLng(trackBeans[trackBeans.size - 1].lat, trackBeans[trackBeans.size - 1].lon)
        aMap?.addMarker(
            MarkerOptions().position(start).icon(
                BitmapDescriptorFactory
                    .fromBitmap(
                            BitmapFactory
                                .decodeResource(resources, R.drawable.ic_start_marker)
                            )
            )
        )
        aMap?.addMarker(
            MarkerOptions().position(end).icon(
                BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory
                            .decodeResource(resources, R.drawable.ic_end_marker)
                        )
            )
        )
        // The camera first jumps to the start point at zoom 12; setSmoothMove then animates it to
        // its bounds.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(start.latitude,start.longitude), 12f))
        return list
    }

    /**
     * Sends the points to LBSTraceClient for trace processing and builds playback from the result.
     * On success it uses the processed list; on failure it uses the given mapList. Progress
     * callbacks are ignored.
     */
    private fun queryProcessedTrace(
        mList: List<TraceLocation>,
        mapList: List<LatLng?>
    ) {
        mTraceClient = LBSTraceClient(requireActivity())
        mTraceClient!!.queryProcessedTrace(1, mList, 1, object : TraceListener {
            override fun onRequestFailed(i: Int, s: String) {
                // On failure it falls back to the unprocessed path, so playback is still built.
                setSmoothMove(mapList)
            }

            override fun onTraceProcessing(
                i: Int,
                i1: Int,
                list: List<LatLng>
            ) {
            }

            override fun onFinished(
                i: Int,
                list: List<LatLng>,
                i1: Int,
                i2: Int
            ) {
                setSmoothMove(list)
            }
        })
    }

    /**
     * Reverse-geocodes a position into tvAddress asynchronously. A 0.0 latitude or longitude shows
     * the GPS-not-working text instead. The point is corrected by MapFixUtil when the preference
     * is on and searched within 200 m. Only a successful result that carries an address changes
     * the text; any other result keeps the old text.
     */
    private fun getAddress(lat: Double, lon: Double, tvAddress: TextView) {
        if (lat != 0.0 && lon != 0.0) {
            // A new GeocodeSearch is made per call, so the start and end lookups each keep their
            // own listener bound to their own TextView.
            geocodeSearch = GeocodeSearch(activity)
            //逆地理编码请求监听器。
            geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // 1000 is the AMap success code
                    if (rCode == 1000 && result?.regeocodeAddress != null) {
                        tvAddress.text = result.regeocodeAddress.formatAddress
                    }
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                }
            })
            val latLng: LatLng
            gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
            latLng = if(gpsCorrecting){
                val latLngFix: DoubleArray = MapFixUtil.transform(lat, lon)
                LatLng(latLngFix[0], latLngFix[1])
            }else{
                LatLng(lat, lon)
            }
            val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
            //逆地理编码查询条件：LatLonPoint逆地理编码查询地理坐标点、查询范围、坐标类型。
            val regeocodeQuery = RegeocodeQuery(latLonPoint, 200f, "autonavi")
            //异步获取逆地理编码结果
            geocodeSearch!!.getFromLocationAsyn(regeocodeQuery)
        } else {
            tvAddress.text = getString(R.string.str_gps_not_working)
        }
    }

    /**
     * Handles the query result. Points with a zero latitude or longitude are dropped. The rest are
     * optionally corrected and copied into trackBeans, latLngs and the TraceLocation list in the
     * same order, so index i names one point in all three. UI work goes through runOnUiThread,
     * which runs at once when already on the UI thread.
     */
    override fun showHistoryTrackInfo(trackInfoBean: TrackInfoBean) {
        // An empty list toasts here and also reaches the else branch below.
        if (trackInfoBean.locusList.size == 0){
            requireActivity().runOnUiThread {
                this.toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
        }

        //清除上次的数据缓存
        trackBeans.clear()
        val mList: MutableList<TraceLocation> = ArrayList()
        latLngs.clear()
        for (bean in trackInfoBean.locusList) {
            val trackBean = TrackBean()
            //无效点不包括
            if (bean.latitude == 0.0 || bean.longitude == 0.0) {
                continue
            }
            var lon = bean.longitude
            var lat = bean.latitude
            val time = bean.positioningTime
            val speed = bean.speed
            val mile = bean.mileage
            val bearing = bean.direction
            // The correction is applied only when transform gives at least two values; otherwise
            // the raw values are kept.
            if (gpsCorrecting) {
                //经纬度修正
                val latLngFix: DoubleArray = MapFixUtil.transform(lat, lon)
                if (latLngFix.size >= 2) {
                    lat = latLngFix[0]
                    lon = latLngFix[1]
                }
            }
            trackBean.lat = lat
            trackBean.lon = lon
            // positioningTime serves as epoch milliseconds for Date and is also copied into
            // TraceLocation.time.
            val date = Date(time)
            trackBean.time = DateUtils.dateToStrLong(date)
            trackBean.speed = speed
            trackBean.mile = mile
            val location = bean.location
            //位置
            trackBean.location = location
            trackBeans.add(trackBean)

            val traceLocation = TraceLocation()
            traceLocation.latitude = lat
            traceLocation.longitude = lon
            traceLocation.speed = speed.toFloat()
            traceLocation.bearing = bearing.toFloat()
            traceLocation.time = time
            mList.add(traceLocation)
            latLngs.add(LatLng(lat, lon))
        }
         // len is set before the UI block, so playback never indexes past the new trackBeans.
         len = trackBeans.size
        requireActivity().runOnUiThread {
            // The summary fields show locusInfo values as received. Only the unit suffix is chosen
            // by speedUnit; no App.scale conversion is applied here.
            if (latLngs.size > 0) {
                var speedUnitText: String
                var mileUnitText: String
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    speedUnitText = getString(R.string.str_speed_unit)
                    mileUnitText = getString(R.string.str_km)
                } else {
                    speedUnitText = getString(R.string.str_speed_unit3)
                    mileUnitText = getString(R.string.str_speed_mile)
                }
                binding.tvDriveMileage.setText(
                    Utils.formatDouble(trackInfoBean.locusInfo.driveMileage) + mileUnitText
                )
                // This is set to 0 first and then overwritten with alarmNum after the address
                // lookups start.
                binding.tvNumberOfAlarms.setText("0")
                binding.tvDriveTime.setText(trackInfoBean.locusInfo.driveTime.toString())
                binding.tvParkTime.setText(trackInfoBean.locusInfo.parkTime.toString())
                binding.tvMaxSpeed.setText(
                    trackInfoBean.locusInfo.topSpeed.toString() + speedUnitText
                )
                binding.tvAverageSpeed.setText(
                    trackInfoBean.locusInfo.averageSpeed.toString() + speedUnitText
                )
                val startLocationText = trackInfoBean.locusInfo.startLocation
                if (startLocationText != null) {
                    val startLocation = startLocationText.split(",")
                    if (startLocation.size > 1) {
                        val lat = startLocation[1].toDouble()
                        val lon = startLocation[0].toDouble()
                        getAddress(lat, lon,binding.tvStartLocation)
                    }
                }
                val endLocationText = trackInfoBean.locusInfo.endLocation
                if (endLocationText != null) {
                    val endLocation = endLocationText.split(",")
                    if (endLocation.size > 1) {
                        val lat = endLocation[1].toDouble()
                        val lon = endLocation[0].toDouble()
                        getAddress(lat, lon,binding.tvEndLocation)
                    }
                }
                binding.tvNumberOfAlarms.setText(trackInfoBean.locusInfo.alarmNum.toString())
                // setSmoothMove runs before the charts, and all of them read the fresh trackBeans.
                // onComplete below dismisses the progress dialog on either branch.
                setSmoothMove(latLngs)
                initLineChartSpeed()
                initLineChartMileage()
            } else {
                this.toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
            onComplete()
        }

    }

    /**
     * onProgress and onComplete are presenter callbacks that show and dismiss the loading dialog
     * around the query.
     */
    override fun onProgress() {
        showProgressDialog(getString(R.string.str_loading))
    }

    /**
     * The message is posted to the UI thread because T.s shows a toast.
     */
    override fun showMessage(msg: String) {
        requireActivity().runOnUiThread { T.s(msg) }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    /**
     * Chart taps only log the entry; playback and the map do not follow the selection.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.i("Entry selected", e.toString())
    }

    override fun onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.")
    }
}
