/*
 * Exercises the track and replay screens against the local test server, both from one vehicle's
 * detail hub and from the Comprehensive tab's fleet-wide queries. Each test logs in through
 * login() or a helper built on it, moves through the app by clicking real views, then polls with
 * Driver.waitUntil until the screen reflects the server's reply. Map assertions read the polylines
 * from either a Gaode map or a GoogleMap through one reflective helper, lines(). Lists are laid
 * out by hand at a fixed 1080×1920 size so that RecyclerView rows exist to inspect and tap. The
 * server is stopped once, after all tests.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Polyline
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.selvalio.uvod.widget.UVideoView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.db.table.ArchiveInfo
import com.teldatro.server.db.table.ArchiveInfo_Table
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.QueryReplayTheaterActivity
import com.teldatro.server.ui.activity.comprehensive.QueryTrackActivity
import com.teldatro.server.ui.activity.comprehensive.ReplayTheaterActivity
import com.teldatro.server.ui.activity.comprehensive.TrackActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.utils.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** GPS track and recorded-video playback, per vehicle (detail hub tabs) and fleet-wide (Comprehensive). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackReplayTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Test
    fun vehicleTrackOnGaode() = vehicleTrack("trackFragment") { it.requireView().findViewById<MapView>(R.id.map_view).map }

    @Test
    fun vehicleTrackOnGoogle() {
        // The map preference is written before the detail hub is built, so the hub shows its
        // Google track fragment, which is found under a different tag and map container.
        SpUtils.put("map", SpUtils.MAP_GOOGLE)
        vehicleTrack("trackGoogleFragment") { googleMap(it.childFragmentManager.findFragmentById(R.id.map_google_track)) }
    }

    /** The last hour's track: speed-banded line, summary, speed chart with a point per report, playback. */
    private fun vehicleTrack(tag: String, map: (Fragment) -> Any) {
        // Opening the tab does not query anything; the confirm tap below sends the request.
        val fragment = detailsTab(R.id.layout_track, tag)
        val track = fragment.requireView()
        track.findViewById<View>(R.id.tv_confirm).performClick()
        // The bottom info panel is used as the readiness signal: it is shown once the track has
        // been drawn.
        Driver.waitUntil("track") { track.findViewById<View>(R.id.layout_bottom_info).isShown }
        val seek = track.findViewById<ProgressBar>(R.id.seek_bar)
        assertTrue(text(track, R.id.tv_drive_mileage).endsWith("km"))
        // One seek-bar step per chart entry, so the playback range and the speed chart cover the
        // same reports.
        assertEquals(seek.max, track.findViewById<LineChart>(R.id.line_chart_speed).data.getDataSetByIndex(0).entryCount)
        // More than one polyline means the route was split into several speed bands rather than
        // drawn as a single line.
        assertTrue("speed bands drawn", lines(map(fragment)).size > 1)
        track.findViewById<View>(R.id.iv_track_play).performClick()
        Driver.idle(2500)
        // After 2.5 seconds of playback the seek bar must have moved at least two steps, and the
        // time label must read a full yyyy-MM-dd HH:mm:ss timestamp.
        assertTrue(seek.progress >= 2)
        assertTrue(text(track, R.id.tv_track_time).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun fleetTrack() {
        val query = comprehensive(R.id.layout_track, QueryTrackActivity::class.java)
        Driver.click(query, R.id.tv_search)
        // Searching before a vehicle is chosen is refused with the select-car toast.
        assertEquals(query.getString(R.string.str_please_select_car2), toast())
        pickCar(query, "粤B20303")
        val parking = query.findViewById<ImageView>(R.id.iv_parking)
        // The parking option starts selected and one tap on its row clears it; each state is
        // identified by the resource id its drawable was created from.
        assertEquals(R.drawable.btn_list_select_y, shadowOf(parking.drawable).createdFromResId)
        Driver.click(query, R.id.layout_parking)
        assertEquals(R.drawable.btn_list_select_n, shadowOf(parking.drawable).createdFromResId)
        Driver.click(query, R.id.tv_search)
        val track = Driver.next(query, TrackActivity::class.java)
        val request = track.intent.getSerializableExtra("trackInfo") as QueryTrackInfoReq
        // The query reaches TrackActivity as a serialized QueryTrackInfoReq; 103 is the server's
        // id for 粤B20303, and the other three fields are the values the query screen set with
        // parking turned off.
        assertEquals(listOf(103, 1, 0, 1), listOf(request.vehicleId, request.drivingState, request.positioningStatus, request.reportingType))
        assertEquals("粤B20303", text(track.window.decorView, R.id.title_context2))
        Driver.waitUntil("track") { track.findViewById<View>(R.id.layout_bottom_info).isShown }
        // Each speed band's line starts where the one before it ended, not at the route's start.
        val bands = lines(track.findViewById<MapView>(R.id.map_view).map).map { (it as Polyline).points }.filter { it.isNotEmpty() }
        // zipWithNext pairs neighbouring bands; empty point lists are filtered out first so that
        // first() and last() cannot throw.
        assertTrue(bands.size > 1 && bands.zipWithNext().all { (a, b) -> b.first() == a.last() })
    }

    /** The search panel's refusals: a range over 7 days, an end before the start, a range without reports, no server. */
    @Test
    fun trackRangeRules() {
        // Only the track screen is kept; the query activity serves just to launch it for 粤B10101.
        val track = comprehensive(R.id.layout_track, QueryTrackActivity::class.java).let {
            pickCar(it, "粤B10101")
            Driver.click(it, R.id.tv_search)
            Driver.next(it, TrackActivity::class.java)
        }
        Driver.waitUntil("track") { track.findViewById<View>(R.id.layout_bottom_info).isShown }
        // Each triple writes the two time labels directly and expects its toast. Seven days plus
        // one second is over the limit, a reversed range is refused, and a valid hour in 2024
        // finds no reports.
        for ((start, end, message) in listOf(
            Triple("2024-01-01 00:00:00", "2024-01-08 00:00:01", R.string.str_the_search_time_range_cannot_be_greater_than_7_days),
            Triple("2024-01-02 00:00:00", "2024-01-01 00:00:00", R.string.str_end_time_must_be_greater_than_start_time),
            Triple("2024-01-01 00:00:00", "2024-01-01 01:00:00", R.string.str_no_trajectory_data_in_this_period))) {
            track.findViewById<TextView>(R.id.tv_start_time).text = start
            track.findViewById<TextView>(R.id.tv_end_time).text = end
            Driver.click(track, R.id.tv_confirm)
            // The expected message doubles as the wait's label, so a timeout names the missing
            // toast.
            Driver.waitUntil(track.getString(message)) { toast() == track.getString(message) }
        }
        // With the server stopped, the same confirm must end in the check-the-IP toast.
        Driver.stopServer()
        Driver.click(track, R.id.tv_confirm)
        Driver.waitUntil("failure") { toast() == track.getString(R.string.str_please_check_if_the_ip_is_correct) }
    }

    @Test
    fun vehicleReplayOnGaode() = vehicleReplay { it.requireView().findViewById<MapView>(R.id.map_view).map }

    @Test
    fun vehicleReplayOnGoogle() {
        SpUtils.put("map", SpUtils.MAP_GOOGLE)
        vehicleReplay { googleMap(it.childFragmentManager.findFragmentById(R.id.map_google_track)) }
    }

    /** The recordings of a day: channel 1's files, one played and paused, a tab per channel, channel 3's files, the day's track. */
    private fun vehicleReplay(map: (Fragment) -> Any) {
        val fragment = detailsTab(R.id.layout_replay, "replayFragment")
        val replay = fragment.requireView()
        replay.findViewById<View>(R.id.tv_replay_start_date).performClick()
        // With no arguments, the picker lands on the day of today's recordings.
        pickDate()
        replay.findViewById<View>(R.id.tv_replay_confirm).performClick()
        val video = playFirstFile(replay)
        // The stream URL sits on the local server's replay path, built from the device number
        // followed by channel 1.
        assertTrue(video.internalMediaPlayer.dataSource.startsWith("http://127.0.0.1:20003/replay/013800000101/1/"))
        replay.findViewById<View>(R.id.iv_player_play).performClick()
        // A second tap on the play button pauses, so the media player reports that it is not
        // playing.
        assertFalse(video.internalMediaPlayer.isPlaying)
        // This vehicle shows a fourth channel tab but not a fifth.
        assertTrue(replay.findViewById<View>(R.id.layout_ch4).isShown && !replay.findViewById<View>(R.id.layout_ch5).isShown)
        replay.findViewById<View>(R.id.layout_ch3).performClick()
        // After switching to channel 3, every listed row must show Rear, just as channel 1's rows
        // show Front.
        assertTrue(files(replay).let { rows -> rows.isNotEmpty() && rows.all { has(it, "Rear") } })
        replay.findViewById<View>(R.id.iv_track).performClick()
        // The day's track is drawn on whichever map this variant passed in.
        Driver.waitUntil("track of the day") { lines(map(fragment)).isNotEmpty() }
    }

    @Test
    fun fleetReplay() {
        val query = comprehensive(R.id.layout_video, QueryReplayTheaterActivity::class.java)
        Driver.click(query, R.id.tv_search)
        // As in the track query, searching without a vehicle only raises the toast.
        assertEquals(query.getString(R.string.str_please_select_car2), toast())
        pickCar(query, "粤B20303")
        Driver.click(query, R.id.tv_date)
        pickDate()
        Driver.click(query, R.id.tv_search)
        val theater = Driver.next(query, ReplayTheaterActivity::class.java)
        val video = playFirstFile(theater.window.decorView)
        assertTrue(video.internalMediaPlayer.dataSource.startsWith("http://127.0.0.1:20003/replay/013800000103/1/"))
        Driver.click(theater, R.id.iv_capture)
        // A capture is confirmed twice: by its toast and by exactly one ArchiveInfo row for the
        // license, read straight from the DBFlow database.
        assertEquals(theater.getString(R.string.str_screenshot_successful), toast())
        assertEquals(1, SQLite.select().from(ArchiveInfo::class.java).where(ArchiveInfo_Table.licenseNum.eq("粤B20303")).queryList().size)
        Driver.click(theater, R.id.iv_track)
        // The track drawn here must belong to the chosen vehicle, which the longitude check below
        // relies on.
        Driver.waitUntil("track of the day") { lines(theater.findViewById<MapView>(R.id.map_view).map).isNotEmpty() }
        // 粤B20303 drives west of 113.9°E only; other vehicles' tracks reach further east.
        assertTrue(lines(theater.findViewById<MapView>(R.id.map_view).map).all { l -> (l as Polyline).points.all { it.longitude < 113.9 } })
    }

    /** Play with no file listed does nothing; a day without recordings says so; a file whose URL can't be had stops loading; an end time before the start is refused. */
    @Test
    fun replayQueryRules() {
        val replay = detailsTab(R.id.layout_replay, "replayFragment").requireView()
        replay.findViewById<View>(R.id.iv_player_play).performClick() // nothing listed yet: no crash
        replay.findViewById<View>(R.id.tv_replay_start_date).performClick()
        // 2020-01-01 lies far in the past and has no recordings.
        pickDate(2020, 1, 1)
        replay.findViewById<View>(R.id.tv_replay_confirm).performClick()
        Driver.waitUntil("no data") { toast() == replay.context.getString(R.string.str_no_data) }
        replay.findViewById<View>(R.id.tv_replay_start_date).performClick()
        pickDate()
        replay.findViewById<View>(R.id.tv_replay_confirm).performClick()
        Driver.waitUntil("files") { files(replay).isNotEmpty() }
        // The file list was fetched while the server was running; tapping a file now asks for its
        // URL after the server is gone.
        Driver.stopServer()
        files(replay)[0].performClick()
        Driver.waitUntil("failure") { toast() == replay.context.getString(R.string.str_please_check_if_the_ip_is_correct) }
        // The loading overlay must be hidden again after the failure.
        assertEquals(View.GONE, replay.findViewById<View>(R.id.loading_view).visibility)
        replay.findViewById<View>(R.id.tv_replay_end_time).performClick()
        // Every wheel is given 0; the confirm below must then see an end before the start chosen
        // above.
        pickDate(0, 0, 0)
        replay.findViewById<View>(R.id.tv_replay_confirm).performClick()
        assertEquals(replay.context.getString(R.string.str_end_time_must_be_greater_than_start_time), toast())
    }

    /** Waits for the channel-1 file list, taps the first file and waits until its stream plays. */
    private fun playFirstFile(root: View): UVideoView {
        Driver.waitUntil("files") { files(root).isNotEmpty() }
        // Channel 1 is the list shown first, and each of its rows shows Front.
        assertTrue(files(root).all { has(it, "Front") })
        files(root)[0].performClick()
        val video = root.findViewById<UVideoView>(R.id.video_replay)
        // internalMediaPlayer may not exist yet, hence the safe call inside the wait.
        Driver.waitUntil("playing") { video.internalMediaPlayer?.isPlaying == true }
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading_view).visibility)
        return video
    }

    private fun files(root: View): List<View> {
        // Only children attached after the forced layout are returned, not every adapter item, so
        // rows scrolled out of view are missing.
        val list = root.findViewById<RecyclerView>(R.id.rv_replay_list)
        layout(root)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Confirms the open date picker on [values] (year, month, day), or on the day of the recordings 2.5 h ago. */
    private fun pickDate(vararg values: Int) {
        // The recordings are taken from 2.5 hours back, so the default date is the day of that
        // moment. At 01:00, for example, it is the day before. Calendar.MONTH counts from zero,
        // hence the +1 for the picker.
        val day = Calendar.getInstance().apply { add(Calendar.MINUTE, -150) }
        val chosen = if (values.isEmpty()) intArrayOf(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH]) else values
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Wheels are filled in view-tree order, which for this dialog means year, month and day; a
        // values array shorter than the number of wheels throws on the missing index.
        views(root).filterIsInstance<NumberPicker>().forEachIndexed { i, wheel -> wheel.value = chosen[i] }
        // The last Button in the dialog's tree is taken as its confirm button.
        views(root).filterIsInstance<Button>().last().performClick()
        Driver.idle()
    }

    private fun googleMap(fragment: Fragment?): GoogleMap {
        var map: GoogleMap? = null
        (fragment as SupportMapFragment).getMapAsync { map = it }
        Driver.waitUntil("google map") { map != null }
        return map!!
    }

    private fun toast(): String? {
        // Idles first so that a toast posted by the last action is shown before it is read; the
        // result is null when no toast was recorded.
        Driver.idle()
        return Driver.lastToast()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Reads a private field named polylines from whichever map object is passed in; both map
     * classes used in these tests carry such a field.
     */
    private fun lines(map: Any) = map.javaClass.getDeclaredField("polylines").apply { isAccessible = true }.get(map) as List<*>

    private fun login(): MainActivity {
        // The server is started on every login, so each test begins with a running server even
        // after an earlier test stopped it.
        Driver.startServer()
        val main = Driver.login()
        // The wait ends once the vehicle tree loaded at login holds at least one motorcade.
        Driver.waitUntil("vehicle tree") { MainActivity.vehicleListBean.motorcades.isNotEmpty() }
        return main
    }

    /** Logs in, opens 粤B10101 from the car list and then the given tab of its detail hub. */
    private fun detailsTab(tab: Int, tag: String): Fragment {
        val main = login()
        Driver.click(main, R.id.layout_tab_location)
        // Each click is followed by an idle so that the fragment transactions have run before the
        // next lookup.
        Driver.idle()
        Driver.click(main, R.id.iv_tab_car_list)
        Driver.idle()
        // The car list is the fragment tagged carListFragment, opened from the Location tab.
        clickRow(main, main.supportFragmentManager.findFragmentByTag("carListFragment")!!.requireView().findViewById(R.id.rv), "粤B10101")
        val details = Driver.next(main, DeviceDetailsActivity::class.java)
        Driver.click(details, tab)
        Driver.idle()
        // tab is the view id of one of the hub's tabs; the fragment is then found by the tag the
        // hub gives it.
        return details.supportFragmentManager.findFragmentByTag(tag)!!
    }

    /**
     * entry is the view id of a Comprehensive tile, and type is the activity that tile is expected
     * to start.
     */
    private fun <T : Activity> comprehensive(entry: Int, type: Class<T>): T {
        val main = login()
        Driver.click(main, R.id.layout_tab_comprehensive)
        Driver.idle()
        Driver.click(main, entry)
        return Driver.next(main, type)
    }

    /** Picks the vehicle in SelectCarActivity (search, tap, confirm) and hands its result back. */
    private fun pickCar(from: Activity, license: String) {
        Driver.click(from, R.id.tv_car_name)
        val request = shadowOf(from).nextStartedActivityForResult
        // The picker is not started by Robolectric: it is built from the captured intent, and its
        // result is handed back to the caller by hand below.
        val select = Robolectric.buildActivity(SelectCarActivity::class.java, request.intent).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.rv)
        // The search text is entered only after the list has loaded, so the filter runs on a
        // populated tree.
        Driver.waitUntil("vehicles") { list.adapter!!.itemCount > 0 }
        select.findViewById<EditText>(R.id.et_search).setText(license)
        clickRow(select, list, license)
        Driver.click(select, R.id.iv_confirm)
        // Delivers the picker's own result code and intent, so the caller's result handling runs
        // just as it would on return.
        shadowOf(from).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals(license, text(from.window.decorView, R.id.tv_car_name))
    }

    /** Scrolls the list row by row and taps the first row that shows [text]. */
    private fun clickRow(activity: Activity, list: RecyclerView, text: String) {
        for (i in 0 until list.adapter!!.itemCount) {
            // Rows are bound lazily, so each position is scrolled to and laid out before its view
            // holder is requested; positions without a holder are skipped.
            list.scrollToPosition(i)
            layout(activity.window.decorView)
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // performClick returns true only when a click listener ran, so a row without one fails
            // here instead of passing silently.
            if (has(row, text)) return assertTrue(row.performClick())
        }
        throw AssertionError("no row $text")
    }

    private fun layout(view: View) {
        val root = view.rootView
        // Exact 1080×1920 measure specs, so that lists bind rows no matter what display
        // Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth-first list of the view and all its descendants, with each parent placed before its
     * children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * True when any view in the subtree is a TextView whose text equals this string exactly.
     */
    private fun has(v: View, text: String) = views(v).any { it is TextView && it.text.toString() == text }
}
