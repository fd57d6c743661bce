/*
 * Shows a vehicle's recorded route on a Google map and replays it. The user picks a time range in
 * the bottom search panel, and TrackPresenter runs the query. The presenter hands the result to
 * showHistoryTrackInfo, which turns each point into a TrackBean and a LatLng. It then fills the
 * summary fields, draws speed-coloured polylines with start, end and car markers, and builds the
 * speed and mileage charts. Playback posts runnable on the shared handler; each step reads
 * trackBeans at postion and slides markerCar there. mMap arrives asynchronously, and playback only
 * starts once trackBeans has data.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.trace.TraceLocation
import com.bigkoo.pickerview.builder.TimePickerBuilder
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.teldatro.server.App
import com.teldatro.server.R
import com.teldatro.server.chart.DayAxisValueSpeedFormatter
import com.teldatro.server.databinding.FragmentTrackGoogleBinding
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
 * Acts as the presenter's view and as the listener for both charts. Every map call goes through
 * the nullable mMap, so anything done before the map is ready is silently skipped.
 */
class TrackGoogleFragment : BaseFragment(), TrackContact.View, OnChartValueSelectedListener {
    private lateinit var binding: FragmentTrackGoogleBinding
    override fun getLayoutResource(): Int {
        return R.layout.fragment_track_google
    }

    /**
     * The presenter gets this fragment as its view and reports back through showHistoryTrackInfo,
     * onProgress, showMessage and onComplete.
     */
    private val presenter = TrackPresenter(this)
    /**
     * Stays null until the getMapAsync callback in initView runs.
     */
    internal var mMap: GoogleMap? = null
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    private var calendar: Calendar? = null
    /**
     * Read from preferences in initView; addPolyline maps 0 to width 5, 1 to width 10 and any
     * other value to width 15.
     */
    private var trackLine = 1
    /**
     * Holds one entry per kept point of the last query, in server order; the charts, the playback
     * runnable and setPolylineMarker all read it.
     */
    private val trackBeans: MutableList<TrackBean> = ArrayList()
    /**
     * Index of the next point the playback runnable will show. Pausing keeps it, so play resumes
     * where it stopped; reaching len or starting a new search resets it to 0.
     */
    private var postion = 0
    /**
     * Point count copied from trackBeans after each query; the runnable stops once postion reaches
     * it.
     */
    private var len = 0
    /**
     * Delay in milliseconds between playback steps; the runnable reads it on every step, so a
     * speed change applies at once.
     */
    private var interval: Long = 1000
    /**
     * Car marker created in setSmoothMove; animateMarker moves and rotates it.
     */
    private var markerCar: Marker? = null
    private var isPlay = false
    /**
     * Tracks the traffic toggle. The map's traffic layer is only set when the button is tapped, so
     * the first tap turns it off.
     */
    private var isTraffic = true
    /**
     * Replaced by a new instance on every getAddress call.
     */
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Current map type; showLayerDialog highlights it and changes it.
     */
    var selectLayer = GoogleMap.MAP_TYPE_NORMAL
    var toalaPosition = 0.0
    /**
     * Map coordinates of the kept points, after optional correction; setSmoothMove takes the first
     * and last entries as start and end.
     */
    private val latLngs: MutableList<LatLng> = ArrayList()
    /**
     * Y positions of the touch down and up on the bottom info panel, compared to tell a swipe up
     * from a swipe down.
     */
    private var downY = 0f
    private var upY = 0f
    /**
     * When true, each coordinate is passed through MapFixUtil.transform before it is stored or
     * geocoded.
     */
    private var gpsCorrecting = false
    private var speedUnit: String? = null //速度单位
    /**
     * Playback multiplier that cycles 1, 2, 4, 8 and back to 1; it sets interval.
     */
    private var doubleSpeed = 1
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment. Playback and setSmoothMove share it, and removeCallbacks(runnable) stops
     * playback through it.
     */
    private val handler = Handler()
    /**
     * Pauses playback when the fragment is hidden; postion is kept, so pressing play later
     * continues from the same point.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isPlay = false
            binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
            handler.removeCallbacks(runnable)
        }
    }

    /**
     * Removes pending playback steps so runnable cannot touch binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMap?.clear()
        handler.removeCallbacks(runnable)
    }

    /**
     * Puts the screen back into search mode: clears every overlay, rewinds playback to the first
     * point and stops it. It reopens the search panel with the map mask. trackBeans is left as it
     * was.
     */
    fun upDeviceData() {
        mMap?.clear()
        postion = 0
        isPlay = false
        binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
        handler.removeCallbacks(runnable)
        binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
        binding.layoutBottomInfo.visibility = View.GONE
        binding.viewMapTrackMask.visibility = View.VISIBLE
    }

    /**
     * calendar must exist before initView, which writes the default time range through it. binding
     * must be inflated first because every init step reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrackGoogleBinding.inflate(inflater, container, false)
        calendar = Calendar.getInstance()
        initView()
        initTimePicker()
        initTimePicker2()
        return binding.root
    }

    /**
     * Reads line width, GPS correction and speed unit from preferences, sets the panels to their
     * start state and asks for the map. It fills a default range ending now and wires the swipe
     * and click handlers.
     */
    private fun initView() {
        trackLine = SpUtils.get("trackLine", 1)
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        speedUnit = SpUtils.get(SpUtils.SPEED_UNIT, SpUtils.SPEED_UNIT_KM)
        binding.layoutBottomInfo.visibility = View.GONE
        binding.layoutTrackDetails.visibility = View.GONE //默认全景页面没有数据。隐藏
        binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
        // The map lives in a child fragment, so it is looked up through childFragmentManager; if
        // it is missing, mMap stays null.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_google_track) as SupportMapFragment?
        mapFragment?.getMapAsync { googleMap ->
            mMap = googleMap
        }
        // Default range is the last hour. For example, opening at 10:30:00 gives an end of
        // 10:30:00 and a start of 09:30:00, because the calendar is moved back one hour after the
        // end text is written.
        calendar?.time = Date()
        binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
        calendar?.add(Calendar.HOUR, -1)
        binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLong(calendar?.time)
        // A swipe down (up Y greater than down Y) hides the track details and a swipe up shows
        // them. A tap with equal Y changes nothing. Returning true consumes every event on the
        // panel.
        binding.layoutBottomInfo.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    upY = event.y
                    if (upY > downY) {
                        binding.layoutTrackDetails.visibility = View.GONE
                    } else if (upY < downY) {
                        binding.layoutTrackDetails.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
            true
        }
        setOnClick()
    }

    /**
     * Sets up the speed chart. X values are point indices, and the label list built here has one
     * time string per point in the same order, handed to DayAxisValueSpeedFormatter. The left axis
     * starts at 0, and setDataSpeed supplies the entries.
     */
    private fun initLineChartSpeed() {
        binding.lineChartSpeed.description.isEnabled = false
        binding.lineChartSpeed.setTouchEnabled(true)
        binding.lineChartSpeed.setOnChartValueSelectedListener(this)
        binding.lineChartSpeed.setDrawGridBackground(false)
        // enable scaling and dragging
        binding.lineChartSpeed.setDragEnabled(true)
        binding.lineChartSpeed.setScaleEnabled(true)
        binding.lineChartSpeed.setPinchZoom(true)
        val xAxis = binding.lineChartSpeed.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val values: MutableList<String> = ArrayList()
        // Each point's time string is parsed with strToDateLong and re-formatted with timeToStr3
        // for the axis label.
        for (i in trackBeans.indices) {
            val time = DateUtils.timeToStr3(DateUtils.strToDateLong(trackBeans[i].time))
            values.add(time)
        }
        xAxis.valueFormatter = DayAxisValueSpeedFormatter(binding.lineChartSpeed, values)
        val leftAxis = binding.lineChartSpeed.axisLeft
        val rightAxis = binding.lineChartSpeed.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // A minimum of 0 also sets the fill baseline, because the fill formatter in setDataSpeed
        // returns this axis minimum.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        setDataSpeed()
        binding.lineChartSpeed.animateX(1500)
        val l = binding.lineChartSpeed.legend
        l.form = Legend.LegendForm.LINE
    }

    /**
     * Same setup as initLineChartSpeed, for the mileage chart; its entries come from
     * setDataMileage.
     */
    private fun initLineChartMileage() {
        binding.lineChartMileage.description.isEnabled = false
        binding.lineChartMileage.setTouchEnabled(true)
        binding.lineChartMileage.setOnChartValueSelectedListener(this)
        binding.lineChartMileage.setDrawGridBackground(false)
        // enable scaling and dragging
        binding.lineChartMileage.isDragEnabled = true
        binding.lineChartMileage.setScaleEnabled(true)
        binding.lineChartMileage.setPinchZoom(true)
        val xAxis = binding.lineChartMileage.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val values: MutableList<String> = ArrayList()
        for (i in trackBeans.indices) {
            val time = DateUtils.timeToStr3(DateUtils.strToDateLong(trackBeans[i].time))
            values.add(time)
        }
        xAxis.valueFormatter = DayAxisValueSpeedFormatter(binding.lineChartMileage, values)
        val leftAxis = binding.lineChartMileage.axisLeft
        val rightAxis = binding.lineChartMileage.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        setDataMileage()
        binding.lineChartMileage.animateX(1500)
        val l = binding.lineChartMileage.legend
        l.form = Legend.LegendForm.LINE
    }

    /**
     * Turns trackBeans into entries with x = index and y = speed; for example, the third point
     * with speed 42 becomes (2, 42). If the chart already holds a data set from an earlier query,
     * only its values and mode are replaced and the chart is refreshed. Otherwise a fully styled
     * set is created.
     */
    private fun setDataSpeed() {
        val values = ArrayList<Entry>()
        for (i in trackBeans.indices) {
            val `val` = trackBeans[i].speed.toFloat()
            // An icon drawable is attached to each entry, but setDrawIcons(false) on a new set
            // keeps it from being drawn.
            values.add(Entry(i.toFloat(), `val`, ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo)))
        }
        val set1: LineDataSet
        if (binding.lineChartSpeed.data != null &&
                binding.lineChartSpeed.data.dataSetCount > 0) {
            // Reuse path for later queries: the styling applied in the else branch on the first
            // query stays in place.
            set1 = binding.lineChartSpeed.data.getDataSetByIndex(0) as LineDataSet
            set1.setValues(values)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.notifyDataSetChanged()
            binding.lineChartSpeed.data.notifyDataChanged()
            binding.lineChartSpeed.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER

            // draw dashed line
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
            // Fills the area under the line down to the left axis minimum, which
            // initLineChartSpeed sets to 0.
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                val leftAxis = binding.lineChartSpeed.axisLeft
                leftAxis.axisMinimum
            }
            // Uses the gradient drawable on API level 18 and above, and a flat primary colour
            // below that.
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
     * Same as setDataSpeed with y = mileage; for example, the first point with mile 3.5 becomes
     * (0, 3.5).
     */
    private fun setDataMileage() {
        val values = ArrayList<Entry>()
        for (i in trackBeans.indices) {
            val `val` = trackBeans[i].mile.toFloat()
            values.add(Entry(i.toFloat(), `val`, ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo)))
        }
        val set1: LineDataSet
        if (binding.lineChartMileage.data != null &&
                binding.lineChartMileage.data.dataSetCount > 0) {
            set1 = binding.lineChartMileage.data.getDataSetByIndex(0) as LineDataSet
            set1.setValues(values)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.notifyDataSetChanged()
            binding.lineChartMileage.data.notifyDataChanged()
            binding.lineChartMileage.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, " ")
            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER

            // draw dashed line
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
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                val leftAxis = binding.lineChartMileage.axisLeft
                leftAxis.axisMinimum
            }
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
     * Wires every button on the screen. The search handlers validate the range, reset the map and
     * playback, and hand the query to the presenter. The quick-range buttons only rewrite the two
     * time fields, and the chart tabs switch which panel is visible.
     */
    private fun setOnClick() {
        // Closes the search panel without querying and shows the info panel over the current
        // track.
        binding.includeSearch.tvCancel.setOnClickListener {
            binding.includeSearch.layoutBottomDialog.visibility = View.GONE
            binding.layoutBottomInfo.visibility = View.VISIBLE
            binding.viewMapTrackMask.visibility = View.GONE
        }
        // Runs the query only after three checks pass: neither field is blank, timeCompare of
        // start to end is at least 3, and the span is at most seven days.
        binding.includeSearch.tvConfirm.setOnClickListener {
            if ("" == binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' }) {
                toast(getString(R.string.str_please_enter_an_start_time))
                return@setOnClickListener
            }
            if ("" == binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' }) {
                toast(getString(R.string.str_please_enter_an_end_time))
                return@setOnClickListener
            }
            val startTime = binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' }
            val endTime = binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' }
            val compare = DateUtils.timeCompare(startTime, endTime)
            // timeCompare(start, end) must return 3 or more; any lower result is rejected with the
            // end-after-start message.
            if (compare < 3) {
                toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                return@setOnClickListener
            }
            // Here start is parsed from the end field and end from the start field, so start.time
            // - end.time is the span in milliseconds. The limit is 7 × 86 400 000 = 604 800 000,
            // so exactly seven days still passes.
            val start = DateUtils.strToDateLong(endTime)
            val end = DateUtils.strToDateLong(binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' })
            if (start.time - end.time > 604800000) {
                T.s(getString(R.string.str_the_search_time_range_cannot_be_greater_than_7_days))
                return@setOnClickListener
            }
            // Before a new query, overlays from the previous track are cleared and playback is
            // stopped and rewound, so the result draws on an empty map.
            mMap?.clear()
            postion = 0
            isPlay = false
            binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play) //恢复
            handler.removeCallbacks(runnable)
            // The vehicle comes from the static deviceItem on DeviceDetailsActivity; the time
            // strings are sent exactly as shown in the fields.
            presenter.queryHistoryTrackInfo(
                    QueryTrackInfoReq(1, 1, 1, binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' }
                            , binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' },
                            DeviceDetailsActivity.deviceItem.vehicleId))
        }
        // The tapped TextView is passed to show(), and the picker returns it as v in its callback,
        // which writes the chosen time into it.
        binding.includeSearch.tvStartTime.setOnClickListener { pvTime?.show(binding.includeSearch.tvStartTime) }
        binding.includeSearch.tvEndTime.setOnClickListener { pvTime2?.show(binding.includeSearch.tvEndTime) }
        // Toggles playback. Starting needs at least one point. removeCallbacks before post stops a
        // second step chain from running alongside the first. Play resumes from postion.
        binding.ivTrackPlay.setOnClickListener {
            if (isPlay) {
                isPlay = false
                binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                handler.removeCallbacks(runnable)
            } else {
                if (trackBeans.size > 0) {
                    isPlay = true
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_pause)
                } else {
                    T.s(getString(R.string.str_trajectory_data_not_queried))
                }
            }
        }
        binding.ivTrackInfo.setOnClickListener { binding.layoutTrackDetails.visibility = if (binding.layoutTrackDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        binding.ivSearchTime.setOnClickListener {
            binding.includeSearch.layoutBottomDialog.visibility = View.VISIBLE
            binding.layoutBottomInfo.visibility = View.GONE
            binding.layoutTrackDetails.visibility = View.GONE
            binding.viewMapTrackMask.visibility = View.VISIBLE
        }
        // Quick range of the last hour ending now. clearStatus first un-highlights all four quick
        // buttons, then this one is highlighted.
        binding.includeSearch.tvHourBefore.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvHourBefore.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
            binding.includeSearch.tvHourBefore.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            calendar?.time = Date()
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
            calendar?.add(Calendar.HOUR, -1)
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLong(calendar?.time)
        }
        // Quick range from the value dateToStrLongStart gives for the current time up to now.
        binding.includeSearch.tvToday.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
            binding.includeSearch.tvToday.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            calendar?.time = Date()
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLong(calendar?.time)
        }
        // Moves the calendar back one day and uses dateToStrLongStart and dateToStrLongEnd of that
        // date as the range.
        binding.includeSearch.tvYesterday.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
            binding.includeSearch.tvYesterday.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            calendar?.time = Date()
            calendar?.add(Calendar.DATE, -1)
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
        }
        // Same as the yesterday button with the calendar moved back two days.
        binding.includeSearch.tvDayBefore.setOnClickListener {
            clearStatus()
            binding.includeSearch.tvDayBefore.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
            binding.includeSearch.tvDayBefore.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            calendar?.time = Date()
            calendar?.add(Calendar.DATE, -2)
            binding.includeSearch.tvStartTime.text = DateUtils.dateToStrLongStart(calendar?.time)
            binding.includeSearch.tvEndTime.text = DateUtils.dateToStrLongEnd(calendar?.time)
        }
        // Flips the flag, applies it to the map if the map is ready and swaps the icon to match.
        binding.ivTraffic.setOnClickListener {
            isTraffic = !isTraffic
            mMap?.isTrafficEnabled = isTraffic
            binding.ivTraffic.setImageResource(if (isTraffic) R.drawable.ic_location_traffic else R.drawable.ic_location_traffic_n)
        }
        binding.ivLayer.setOnClickListener { showLayerDialog() }
        // Zoom in and out animate the camera by one level, and only once the map is ready.
        binding.ivZoom.setOnClickListener { mMap?.animateCamera(CameraUpdateFactory.zoomIn()) }
        binding.ivReduce.setOnClickListener { mMap?.animateCamera(CameraUpdateFactory.zoomOut()) }
        // Each tap doubles the multiplier, wrapping after 8: 1 → 2 → 4 → 8 → 1. The label shows
        // the new value.
        binding.tvDoubleSpeed.setOnClickListener {
            doubleSpeed *= 2
            if (doubleSpeed > 8) {
                doubleSpeed = 1
            }
            if (trackBeans.size > 0) {
                interval = (trackBeans.size / doubleSpeed * 1000 / trackBeans.size).toLong()
            }
            binding.tvDoubleSpeed.text = "x$doubleSpeed"
            // interval is set last from the multiplier: ×1 → 900 ms, ×2 → 800 ms, ×4 → 600 ms, ×8
            // → 200 ms.
            interval = (1000 - doubleSpeed * 100).toLong()
        }
        // Shows the summary panel and styles its tab as selected and the other two as unselected.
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
        // Shows the speed chart panel; the no-data label is visible only while trackBeans is
        // empty.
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
        // Shows the mileage chart panel, with the same empty-data rule as the speed tab.
        binding.layoutTitleMileage.setOnClickListener {
            binding.tvNoDataMileage.visibility = if (trackBeans.size > 0) View.GONE else View.VISIBLE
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
     * One playback step. While postion < len it shows the point's time, speed, mileage and
     * coordinates, moves the seek bar and animates the car there. It then schedules itself after
     * interval and advances postion. At the end it rewinds to 0 and resets the play button, so the
     * next play starts over.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (postion < len) {
                binding.tvTrackTime.text = trackBeans[postion].time
                // With the km unit the raw values are shown; otherwise speed and mileage are
                // multiplied by App.scale and shown with the other unit strings.
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed) + getString(R.string.str_speed_unit)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile) + getString(R.string.str_km)
                } else {
                    binding.tvTrackSpeed.text = Utils.formatDouble(trackBeans[postion].speed * App.scale) + getString(R.string.str_speed_unit3)
                    binding.tvTrackMile.text = Utils.formatDouble(trackBeans[postion].mile * App.scale) + getString(R.string.str_speed_mile)
                }
                // Coordinates are shown as latitude,longitude with six decimals, for example
                // 30.123456,120.654321.
                binding.tvTrackLocation.text = Utils.formatDouble(trackBeans[postion].lat, "#0.000000") + "," + Utils.formatDouble(trackBeans[postion].lon, "#0.000000")
                binding.seekBar.progress = postion
                L.i("轨迹点=position=$postion" +
                        "max=" + binding.seekBar.max)
                animateMarker(markerCar, trackBeans[postion], false)
                // Scheduling happens before the increment. The next run cannot start until this
                // one returns, because it is on the same handler thread, so it sees the
                // incremented postion.
                handler.postDelayed(this, interval)
                postion++
            } else {
                isPlay = false
                postion = 0
                binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Slides marker linearly from its current position to the point over 900 ms, one frame every
     * 16 ms. t = elapsed / 900, so at 450 ms the marker is halfway. Rotation is set to the point's
     * angle on every frame. It uses its own local Handler, so stopping playback does not cancel a
     * slide already running.
     */
    fun animateMarker(marker: Marker?, bean: TrackBean, hideMarker: Boolean) {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val endLatLng = LatLng(bean.lat, bean.lon)
        // Does nothing until the map is ready, because the projection is read from mMap; the start
        // position round-trips through screen coordinates.
        mMap?.projection?.let { proj ->
            val startPoint = proj.toScreenLocation(marker!!.position)
            val startLatLong = proj.fromScreenLocation(startPoint)
            val duration: Long = 900
            val interpolator: Interpolator = LinearInterpolator()
            // 在 duration 内把车辆标记从起点线性移动到终点
            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - start
                    val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                    val lng = t * endLatLng.longitude + (1 - t) * startLatLong.longitude
                    val lat = t * endLatLng.latitude + (1 - t) * startLatLong.latitude
                    marker.position = LatLng(lat, lng)
                    marker.rotation = bean.angle.toFloat()
                    if (t < 1.0) {
                        handler.postDelayed(this, 16)
                    } else {
                        // On the final frame the marker's visibility is set to the opposite of
                        // hideMarker; the playback runnable passes false, so the car stays
                        // visible.
                        marker.isVisible = !hideMarker
                    }
                }
            })
        }
    }

    // 清楚状态
    private fun clearStatus() {
        binding.includeSearch.tvHourBefore.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvHourBefore.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
        binding.includeSearch.tvToday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvToday.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
        binding.includeSearch.tvYesterday.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvYesterday.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
        binding.includeSearch.tvDayBefore.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        binding.includeSearch.tvDayBefore.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_white))
    }

    /**
     * Opens a full-width bottom dialog for the map type. It first highlights the entry matching
     * selectLayer. Each option highlights itself, stores the new type, applies it to the map and
     * animates a one-pixel camera scroll. The dialog stays open until the close icon or a tap
     * outside.
     */
    private fun showLayerDialog() {
        val layout = Dialog(requireActivity(), R.style.BottomDialogStyle)
        val view = View.inflate(requireActivity(), R.layout.dialog_layer, null)
        layout.setContentView(view)
        layout.setCanceledOnTouchOutside(true)
        val ivDaytime = view.findViewById<ImageView>(R.id.iv_map_daytime)
        val ivNight = view.findViewById<ImageView>(R.id.iv_map_night)
        val ivSatellite = view.findViewById<ImageView>(R.id.iv_map_satellite)
        val tvDaytime = view.findViewById<TextView>(R.id.tv_map_daytime)
        val tvNight = view.findViewById<TextView>(R.id.tv_map_night)
        // The middle option is relabelled as topographic and is paired with MAP_TYPE_TERRAIN both
        // in the highlight and in its click handler.
        tvNight.text = getString(R.string.str_topographic_map)
        val tvSatellite = view.findViewById<TextView>(R.id.tv_map_satellite)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        when (selectLayer) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                ivDaytime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                tvDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivNight.background = null
                tvNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivSatellite.background = null
                tvSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }

            GoogleMap.MAP_TYPE_SATELLITE -> {
                ivSatellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                tvSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivNight.background = null
                tvNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivDaytime.background = null
                tvDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }

            GoogleMap.MAP_TYPE_TERRAIN -> {
                ivNight.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                tvNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                ivDaytime.background = null
                tvDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                ivSatellite.background = null
                tvSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            }
        }
        ivDaytime.setOnClickListener {
            ivDaytime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            tvDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            ivNight.background = null
            tvNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            ivSatellite.background = null
            tvSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            selectLayer = GoogleMap.MAP_TYPE_NORMAL
            mMap?.mapType = selectLayer
            mMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivNight.setOnClickListener {
            ivNight.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            tvNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            ivDaytime.background = null
            tvDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            ivSatellite.background = null
            tvSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            selectLayer = GoogleMap.MAP_TYPE_TERRAIN
            mMap?.mapType = selectLayer
            mMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivSatellite.setOnClickListener {
            ivSatellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            tvSatellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            ivNight.background = null
            tvNight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            ivDaytime.background = null
            tvDaytime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
            selectLayer = GoogleMap.MAP_TYPE_SATELLITE
            mMap?.mapType = selectLayer
            mMap?.animateCamera(CameraUpdateFactory.scrollBy(1f, 1f))
        }
        ivClose.setOnClickListener { v: View -> layout.dismiss() }
        val window = layout.window
        val lp = window?.attributes
        lp?.width = ScreenUtils.getScreenWidth(requireActivity())
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        layout.show()
    }

    /**
     * Start-time picker with year to second columns, opening at the current time. The range runs
     * from 2008-01-01 00:00 (this is Calendar.set(year, month, day, hour, minute) with month 0 as
     * January) up to the moment the picker is built. A choice that fails timeCompare against the
     * end field is rejected and the field keeps its old text.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate[2008, 0, 1, 0] = 0
        val endDate2 = Calendar.getInstance()
        pvTime = TimePickerBuilder(activity) { date: Date?, v: View ->
            if (date != null) {
                val startTime = DateUtils.dateToStrLong(date)
                if (DateUtils.timeCompare(startTime, binding.includeSearch.tvEndTime.text.toString().trim { it <= ' ' }) < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return@TimePickerBuilder
                }
                clearStatus()
                (v as TextView).text =DateUtils.dateToStrLong(date)
            }
        }.setTimeSelectChangeListener { }.setType(booleanArrayOf(true, true, true, true, true, true)).addOnCancelClickListener { }.setSubmitText(getString(R.string.str_confirm)).setCancelText(getString(R.string.str_cancel)).setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second)).setItemVisibleCount(7).setLineSpacingMultiplier(2f).isAlphaGradient(true).setDate(startDate).setRangDate(endDate, endDate2).setDecorView(requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).build()
    }

    /**
     * End-time picker with the same range and columns as initTimePicker. It checks the start field
     * against the chosen end with timeCompare before writing the end field.
     */
    private fun initTimePicker2() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate[2008, 0, 1, 0] = 0
        val endDate2 = Calendar.getInstance()
        pvTime2 = TimePickerBuilder(activity) { date: Date?, v: View ->
            if (date != null) {
                if (DateUtils.timeCompare(binding.includeSearch.tvStartTime.text.toString().trim { it <= ' ' }, DateUtils.dateToStrLong(date)) < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return@TimePickerBuilder
                }
                clearStatus()
                (v as TextView).text = DateUtils.dateToStrLong(date)
            }
        }.setTimeSelectChangeListener { }.setType(booleanArrayOf(true, true, true, true, true, true)).addOnCancelClickListener { }.setSubmitText(getString(R.string.str_confirm)).setCancelText(getString(R.string.str_cancel)).setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second)).setItemVisibleCount(7).setLineSpacingMultiplier(2f).isAlphaGradient(true).setDate(startDate).setRangDate(endDate, endDate2).setDecorView(requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).build()
    }

    /**
     * Switches to the result view and draws the track. Work posted with a 0 delay runs after the
     * current message on the handler's thread. It adds start and end markers, the coloured route
     * and the car marker, anchored at its centre so rotation pivots there. The caller only reaches
     * here when latLngs is non-empty, so indexes 0 and size - 1 exist.
     */
    private fun setSmoothMove(latLngs: List<LatLng>) {
        binding.includeSearch.layoutBottomDialog.visibility = View.GONE
        binding.viewMapTrackMask.visibility = View.GONE
        binding.layoutBottomInfo.visibility = View.VISIBLE
        handler.postDelayed({
            val start = latLngs[0]
            val en = latLngs[latLngs.size - 1]
            mMap?.addMarker(MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_marker)))
            mMap?.addMarker(MarkerOptions().position(en).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end_marker)))
            setPolylineMarker(trackBeans)
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 13f))
            markerCar = mMap?.addMarker(MarkerOptions()
                    .position(start)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n))
                    .rotation(trackBeans[0].angle.toFloat())
                    .anchor(.5f, .5f))
            // This second camera move replaces the zoom-13 move above, so the track opens at zoom
            // 12 centred on the start.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(start.latitude, start.longitude), 12f))
        }, 0)
    }

    /**
     * Draws one polyline run. Width comes from trackLine; colour comes from the speed band: 1
     * light blue, 2 green, 3 orange, any other value red.
     */
    private fun addPolyline(latLngs: List<LatLng>, speed: Int) { //绘制轨迹  速度
        val options: PolylineOptions
        val width: Float
        width = when (trackLine) {
            0 -> {
                5f
            }

            1 -> {
                10f
            }

            else -> {
                15f
            }
        }
        options = PolylineOptions().addAll(latLngs).width(width).color(when (speed) {
            1 -> {
                Color.argb(255, 59, 197, 255)
            }

            2 -> {
                Color.argb(255, 109, 212, 0)
            }

            3 -> {
                Color.argb(255, 250, 100, 0)
            }

            else -> {
                Color.argb(255, 224, 32, 32)
            }
        })
        mMap?.addPolyline(options)
    }

    /**
     * Splits the route into runs by speed band (≤40 → 1, ≤80 → 2, ≤120 → 3, above → 4) and draws
     * each run in its band's colour. On a band change the new point closes the old run and also
     * opens the next one, so the coloured pieces join. Only the final run is returned, and
     * setSmoothMove ignores the result.
     */
    private fun setPolylineMarker(trackBeans: List<TrackBean>): List<LatLng> { //绘制轨迹
        var speed = 1
        val cpLatLongs: MutableList<LatLng> = ArrayList()
        // Example with speeds 30, 50, 50, 130. p0 starts run [p0]. p1 draws [p0,p1] in band 1 and
        // starts [p1]. p2 extends to [p1,p2]. p3 draws [p1,p2,p3] in band 2 and starts [p3]. After
        // the loop [p3] is drawn in band 4.
        for (bean in trackBeans) {
            if (bean.speed <= 40) {
                if (speed == 1) {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                } else {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    addPolyline(cpLatLongs, speed)
                    cpLatLongs.clear()
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    speed = 1
                }
            } else if (bean.speed <= 80) {
                if (speed == 2) {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                } else {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    addPolyline(cpLatLongs, speed)
                    cpLatLongs.clear()
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    speed = 2
                }
            } else if (bean.speed <= 120) {
                if (speed == 3) {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                } else {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    addPolyline(cpLatLongs, speed)
                    cpLatLongs.clear()
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    speed = 3
                }
            } else {
                if (speed == 4) {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                } else {
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    addPolyline(cpLatLongs, speed)
                    cpLatLongs.clear()
                    cpLatLongs.add(LatLng(bean.lat, bean.lon))
                    speed = 4
                }
            }
        }
        // Draws whatever run is still open when the loop ends, which holds at least the last point
        // when trackBeans has data.
        addPolyline(cpLatLongs, speed)
        return cpLatLongs
    }

    // 逆地理编码 经纬度转地址
    private fun getAddress(latitude: Double, longitude: Double, tvAddress: TextView) {
        if (latitude == 0.0 || longitude == 0.0) {
            tvAddress.text = getString(R.string.str_gps_not_working)
            return
        }
        //初始化geocodingSearch对象
        geocodeSearch = GeocodeSearch(activity)
        //设置逆地理编码监听，与地理编码不同,这里实现的是OnGeocodeSearchListener的另一个抽象方法
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                if (rCode == 1000) {
                    tvAddress.text = result?.regeocodeAddress?.formatAddress
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
            }
        })
        val latLng: com.amap.api.maps.model.LatLng
        // The correction preference is read again here, so a change made after initView applies to
        // addresses.
        gpsCorrecting = SpUtils.get(SpUtils.GPS_CORRECTION, true)
        if (gpsCorrecting) {
            val gps = MapFixUtil.transform(latitude, longitude)
            latLng = com.amap.api.maps.model.LatLng(gps[0], gps[1])
        }else{
            latLng = com.amap.api.maps.model.LatLng(latitude, longitude)
        }
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP)
        //异步查询
        geocodeSearch?.getFromLocationAsyn(query)
    }

    /**
     * Presenter callback with a query result; the UI work is wrapped in runOnUiThread. Points with
     * a latitude or longitude of exactly 0 are dropped. The rest may be corrected and are stored
     * in trackBeans and latLngs. The summary, markers, route and charts are built only when at
     * least one point is kept.
     */
    override fun showHistoryTrackInfo(trackInfoBean: TrackInfoBean) { //历史轨迹查询
        if (trackInfoBean.locusList.size == 0) {
            requireActivity().runOnUiThread { toast(getString(R.string.str_no_trajectory_data_in_this_period)) }
        }
        trackBeans.clear()
        val traceLocations: MutableList<TraceLocation> = ArrayList()
        latLngs.clear()
        for (historicalTrajectoryBean in trackInfoBean.locusList) {
            val trackBean = TrackBean()
            if (historicalTrajectoryBean.latitude == 0.0 || historicalTrajectoryBean.longitude == 0.0) {
                continue
            }
            var longitude = historicalTrajectoryBean.longitude
            var latitude = historicalTrajectoryBean.latitude
            val positioningTime = historicalTrajectoryBean.positioningTime
            val speed = historicalTrajectoryBean.speed
            val mileage = historicalTrajectoryBean.mileage
            val direction = historicalTrajectoryBean.direction
            if (gpsCorrecting) {
                val gps = MapFixUtil.transform(latitude, longitude)
                // Corrected values are used only when transform returns at least two numbers;
                // otherwise the raw coordinates are kept.
                if (gps.size >= 2) {
                    latitude = gps[0]
                    longitude = gps[1]
                }
            }
            trackBean.lat = latitude
            trackBean.lon = longitude
            // positioningTime is passed to Date(Long) and so is treated as milliseconds since the
            // epoch.
            trackBean.time = DateUtils.dateToStrLong(Date(positioningTime))
            trackBean.speed = speed
            trackBean.mile = mileage
            trackBean.angle = direction.toFloat()
            trackBean.location = historicalTrajectoryBean.location
            trackBeans.add(trackBean)
            val traceLocation = TraceLocation()
            traceLocation.latitude = latitude
            traceLocation.longitude = longitude
            traceLocation.speed = speed.toFloat() //速度
            traceLocation.bearing = direction.toFloat() //角度
            traceLocation.time = positioningTime
            traceLocations.add(traceLocation)
            latLngs.add(LatLng(latitude, longitude))
        }
        // The seek bar max equals the point count, while playback sets progress from 0 to len - 1.
        len = trackBeans.size
        binding.seekBar.max = len
        requireActivity().runOnUiThread {
            if (latLngs.size > 0) {
                val speedUnitStr: String
                val milUnitStr: String
                if (speedUnit == SpUtils.SPEED_UNIT_KM) {
                    speedUnitStr = getString(R.string.str_speed_unit)
                    milUnitStr = getString(R.string.str_km)
                } else {
                    speedUnitStr = getString(R.string.str_speed_unit3)
                    milUnitStr = getString(R.string.str_speed_mile)
                }
                binding.tvDriveMileage.text = trackInfoBean.locusInfo.driveMileage.toString() + milUnitStr
                binding.tvNumberOfAlarms.text = "0"
                binding.tvDriveTime.text = trackInfoBean.locusInfo.driveTime.toString()
                binding.tvParkTime.text = trackInfoBean.locusInfo.parkTime.toString()
                binding.tvMaxSpeed.text = trackInfoBean.locusInfo.topSpeed.toString() + speedUnitStr
                binding.tvAverageSpeed.text = trackInfoBean.locusInfo.averageSpeed.toString() + speedUnitStr
                // Start and end locations arrive as "longitude,latitude". For example,
                // "120.15,30.28" gives latitude 30.28 and longitude 120.15, which are passed to
                // getAddress in that order.
                if (trackInfoBean.locusInfo.startLocation != null) {
                    val latitude = trackInfoBean.locusInfo.startLocation!!.split(",").toTypedArray()[1].toDouble()
                    val longitude = trackInfoBean.locusInfo.startLocation!!.split(",").toTypedArray()[0].toDouble()
                    getAddress(latitude, longitude, binding.tvStartLocation)
                }
                if (trackInfoBean.locusInfo.endLocation != null) {
                    val latitude = trackInfoBean.locusInfo.endLocation!!.split(",").toTypedArray()[1].toDouble()
                    val longitude = trackInfoBean.locusInfo.endLocation!!.split(",").toTypedArray()[0].toDouble()
                    getAddress(latitude, longitude, binding.tvEndLocation)
                }
                binding.tvNumberOfAlarms.text = trackInfoBean.locusInfo.alarmNum.toString()
                // setSmoothMove and the chart setup both read trackBeans, which the loop above has
                // already rebuilt.
                setSmoothMove(latLngs)
                initLineChartSpeed()
                initLineChartMileage()
            } else {
                toast(getString(R.string.str_no_trajectory_data_in_this_period))
            }
            // Closes the progress dialog opened in onProgress, whether or not any points were
            // kept.
            onComplete()
        }
    }

    override fun onProgress() {
        showProgressDialog(getString(R.string.str_loading))
    }

    /**
     * May be called from a non-UI thread, so the toast is posted to the UI thread.
     */
    override fun showMessage(msg: String) {
        requireActivity().runOnUiThread { T.s(msg) }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    /**
     * Chart point selection only writes the entry to the log; it does not move the map or the
     * playback position.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.i("Entry selected", e.toString())
    }

    override fun onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.")
    }

}
