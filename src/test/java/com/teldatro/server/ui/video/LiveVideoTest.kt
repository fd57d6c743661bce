/*
 * Exercises live video, the intercom, PTZ camera controls and the screenshot archive, using
 * top-level helpers shared by the three test classes. A vehicle's MonitorFragment is reached in
 * one of two ways. monitorTab picks the vehicle in the multi-vehicle picker and opens its detail
 * hub, while videoTab and pickFor start from the Video tab and hand the picker's result back by
 * hand. firstPage waits out the delayed play-all and returns the first page of four tiles; tile,
 * playing and source read each tile's UVideoView player. callsSince drops the server calls
 * recorded before a mark, so a test sees only the requests its own action caused.
 */
package com.teldatro.server.ui.video

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.selvalio.uvod.widget.UVideoView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.db.table.ArchiveInfo
import com.teldatro.server.db.table.ArchiveInfo_Table
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.tcp.ConnectStatus
import com.teldatro.server.tcp.WebSocketIntercomHandler
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.PicZoomActivity
import com.teldatro.server.ui.activity.deviceDetails.ArchiveActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.select.SearchMonitorActivity
import com.teldatro.server.ui.activity.select.SelectVehicleActivity
import com.teldatro.server.ui.activity.video.MonitorActivity
import com.teldatro.server.ui.adapter.CarListAdapter
import com.teldatro.server.ui.fragment.deviceDetails.MonitorFragment
import com.teldatro.server.ui.fragment.deviceDetails.MonitorOneFragment
import com.teldatro.server.ui.fragment.deviceDetails.MonitorTwoFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.sin

/**
 * Base URL that every expected tile source in these tests begins with.
 */
private const val LIVE = "http://127.0.0.1:20003/live/"

/** Logs in and returns the vehicle picker that Comprehensive → multi-vehicle monitoring opens. */
private fun multiVehicleMonitoring(): SelectVehicleActivity {
    // Starts the server itself, so the tests that call this need no @Before method.
    Driver.startServer()
    val main = Driver.login()
    // Waits until the vehicle tree holds at least one motorcade, so the picker opens with vehicles
    // loaded.
    Driver.waitUntil("vehicle tree") { MainActivity.vehicleListBean?.motorcades?.isNotEmpty() == true }
    Driver.click(main, R.id.layout_tab_comprehensive)
    Driver.idle()
    Driver.click(main, R.id.layout_multi_vehicle_monitoring)
    return Driver.next(main, SelectVehicleActivity::class.java)
}

/** The list's row at [position], scrolled into view and laid out as on a 1080x1920 screen. */
private fun RecyclerView.row(position: Int): View {
    // scrollToPosition takes effect at the next layout, which the measure and layout below run at
    // once.
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // The !! fails the test if the holder at that position was not laid out.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

private fun pick(select: SelectVehicleActivity, license: String) {
    val list = select.findViewById<RecyclerView>(R.id.rv)
    // An unknown licence gives position -1, and the row lookup then fails.
    list.row((list.adapter as CarListAdapter).data.indexOfFirst { it.licenseNum == license }).performClick()
}

/** The monitor tab of the detail hub for a vehicle picked from the online list. */
private fun monitorTab(license: String): MonitorFragment {
    val select = multiVehicleMonitoring()
    pick(select, license)
    // From this picker, a tap opens the vehicle's detail hub directly.
    val details = Driver.next(select, DeviceDetailsActivity::class.java)
    return details.supportFragmentManager.findFragmentByTag("monitorFragment") as MonitorFragment
}

/** The Video tab's screen, which starts with no vehicle. */
private fun videoTab(): MonitorActivity {
    Driver.startServer()
    val main = Driver.login()
    Driver.click(main, R.id.layout_tab_video)
    // The Video tab starts MonitorActivity rather than switching fragments in main.
    return Driver.next(main, MonitorActivity::class.java)
}

private fun monitorOf(video: MonitorActivity) = video.supportFragmentManager.findFragmentByTag("monitorFragment") as MonitorFragment

/** Picks a vehicle through the Video tab's vehicle button; the screen then monitors it. */
private fun pickFor(video: MonitorActivity, license: String): MonitorFragment {
    // Opens the picker from the Video screen's vehicle button and picks license.
    Driver.click(video, R.id.iv_vehicle_info)
    val select = Driver.next(video, SelectVehicleActivity::class.java)
    pick(select, license)
    // Reached from the Video screen, the picker finishes with a result instead of opening a detail
    // hub.
    assertTrue(select.isFinishing)
    // Robolectric does not deliver results between the activities, so the picker's result code and
    // intent are passed to the Video screen by hand.
    shadowOf(video).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    Driver.idle()
    // The fragment is looked up again because picking a vehicle can replace the monitor, as the
    // intercom test relies on.
    return monitorOf(video)
}

private fun firstPage(monitor: MonitorFragment): Fragment {
    Driver.idle(2000) // play-all starts 2 s after the tab opens
    // first throws if no MonitorOneFragment is attached by then.
    return monitor.childFragmentManager.fragments.first { it is MonitorOneFragment }
}

private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

/**
 * n counts from 1: 1 to 4 map to the four surface views, and any other n throws.
 */
private fun tile(page: Fragment, n: Int): UVideoView = page.view(
    listOf(R.id.surface_vew_monitor1, R.id.surface_vew_monitor2, R.id.surface_vew_monitor3, R.id.surface_vew_monitor4)[n - 1])

/**
 * A tile that has no player yet counts as not playing.
 */
private fun playing(page: Fragment, n: Int) = tile(page, n).internalMediaPlayer?.isPlaying == true

/**
 * Null while the tile has no player.
 */
private fun source(page: Fragment, n: Int) = tile(page, n).internalMediaPlayer?.dataSource

/** Clicks a page's button; ButterKnife's click debounce is released by the next looper turn. */
private fun tap(page: Fragment, id: Int) {
    page.view<View>(id).performClick()
    Driver.idle()
}

/**
 * Pass the size of StubServer.calls() taken before an action, so that only the calls made after it
 * are returned.
 */
private fun callsSince(mark: Int) = StubServer.calls().drop(mark)

/** Live video of a vehicle's channels, on the detail hub's monitor tab and on the Video tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveVideoTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Test
    fun monitorTabPlaysAllEightChannelsAndSwitchesToMainStream() {
        val monitor = monitorTab("粤B20303")
        val pages = listOf(firstPage(monitor), monitor.childFragmentManager.fragments.first { it is MonitorTwoFragment })
        // Pairs each of the two pages with tiles 1 to 4, giving eight entries in page-then-tile
        // order.
        val tiles = pages.flatMap { page -> (1..4).map { page to it } }
        Driver.waitUntil("eight channels playing") { tiles.all { (page, n) -> playing(page, n) } }
        // Expected sources are LIVE plus the vehicle's path segment, the channel from 1 to 8, and
        // sub.mp4, in the same order as tiles.
        assertEquals((1..8).map { "${LIVE}013800000103/$it/sub.mp4" }, tiles.map { (page, n) -> source(page, n) })

        // The fifth bottom tool is tapped before the main stream option.
        monitor.binding.includeMenuBottom.ivTool5.performClick()
        monitor.binding.tvMainStream.performClick()
        Driver.idle(500)
        // playing is checked first, so source is read only for tiles that have a player.
        Driver.waitUntil("main streams playing") { tiles.all { (page, n) -> playing(page, n) && source(page, n)!!.endsWith("main.mp4") } }
        // The fourth tile of the second page, channel 8, is now labelled Main stream.
        assertEquals("Main stream", pages[1].view<TextView>(R.id.tv_monitor_main_stream4).text.toString())
    }

    @Test
    fun videoTabPlaysThePickedVehicleAndRefusesChannelsItLacks() {
        val video = videoTab()
        val empty = monitorOf(video)
        assertEquals(View.VISIBLE, empty.binding.layoutTip.visibility)
        empty.binding.includeMenuBottom.ivTool1.performClick()
        Driver.idle()
        assertEquals("Please select a vehicle first", Driver.lastToast())

        // Play-all reports "No video" for the channels the picked vehicle lacks.
        val page = firstPage(pickFor(video, "粤B10202"))
        assertEquals("No video", Driver.lastToast())
        Driver.waitUntil("both channels playing") { playing(page, 1) && playing(page, 2) }
        assertEquals("${LIVE}013800000102/2/sub.mp4", source(page, 2))
        // Tiles 3 and 4 get no player and keep their play buttons visible.
        for (n in 3..4) {
            assertNull(tile(page, n).internalMediaPlayer)
            assertEquals(View.VISIBLE, page.view<View>(if (n == 3) R.id.iv_play_3 else R.id.iv_play_4).visibility)
        }
        // No request for physical channel 3 was ever sent to the server.
        assertTrue(StubServer.calls().none { it.contains("physicalChannel=3") })
    }

    @Test
    fun pickerSearchListsTheHitsAndEmptiesWhenNothingMatches() {
        val select = multiVehicleMonitoring()
        Driver.click(select, R.id.layout_search)
        val search = Driver.next(select, SearchMonitorActivity::class.java)
        val hits = search.findViewById<RecyclerView>(R.id.rv_search_list)
        fun shown(query: String): Int {
            search.findViewById<EditText>(R.id.et_search).setText(query)
            // The list makes child views only when laid out, so childCount counts rows only after
            // measure and layout.
            hits.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            hits.layout(0, 0, 1080, 1920)
            return hits.childCount
        }
        assertEquals(1, shown("0505"))
        assertEquals(0, shown("9999"))
    }

    @Test
    fun offlineVehicleIsRefusedVideoAndIntercomWithTheServersMessage() {
        val select = multiVehicleMonitoring()
        Driver.click(select, R.id.layout_offline)
        pick(select, "粤B20404")
        val details = Driver.next(select, DeviceDetailsActivity::class.java)
        val monitor = details.supportFragmentManager.findFragmentByTag("monitorFragment") as MonitorFragment
        val page = firstPage(monitor)
        val plays = listOf(R.id.iv_play_1, R.id.iv_play_2, R.id.iv_play_3, R.id.iv_play_4)
        // Play-all first opens the tiles; once the server refuses, all four play buttons are
        // visible again.
        Driver.waitUntil("all tiles closed again") { plays.all { page.view<View>(it).visibility == View.VISIBLE } }
        Driver.idle()
        assertEquals("The vehicle is offline", Driver.lastToast())
        for (n in 1..4) assertNull(tile(page, n).internalMediaPlayer)

        // Grants the microphone permission so the intercom tap goes on to request an address
        // rather than stopping at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        monitor.binding.includeMenuBottom.ivTool3.performClick()
        Driver.waitUntil("intercom refused") { Driver.lastToast() == "The intercom address is empty" }
        // showedToast looks through every toast shown, not only the latest, so the earlier offline
        // message still counts.
        assertTrue(ShadowToast.showedToast("The vehicle is offline"))
    }
}

/** Two-way intercom over the terminal's WebSocket, and the PTZ camera controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntercomPtzTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Test
    fun intercomSendsTheMicrophoneAndPlaysTheTerminal() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Counts samples across reads so the sine continues smoothly from one buffer to the next.
        var t = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Fills size bytes with little-endian 16-bit samples of a 440 Hz sine at amplitude
            // 8000 and 8 kHz; for example, t = 1 gives 8000 * sin(0.3456) = 2709, stored as bytes
            // 0x95 then 0x0A.
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                runCatching { Thread.sleep(size / 16L) } // 8 kHz, 16 bit: the microphone fills 16 bytes a millisecond
                for (i in offset until offset + size step 2) {
                    val s = (8000 * sin(t++ * 2 * Math.PI * 440 / 8000)).toInt()
                    data[i] = s.toByte()
                    data[i + 1] = (s shr 8).toByte()
                }
                return size
            }
        })
        var loudest = 0
        // Counts only 8000 Hz tracks. Each byte pair is rebuilt little-endian into a signed 16-bit
        // sample, with the low byte masked so its sign bit does not spread. Bytes 0x95 and 0x0A
        // give 0x0A95, which is 2709.
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { track, pcm, _ ->
            if (track.sampleRate == 8000) for (i in pcm.indices step 2)
                loudest = maxOf(loudest, abs(((pcm[i + 1].toInt() shl 8) or (pcm[i].toInt() and 0xff)).toShort().toInt()))
        }
        // Listeners on ShadowAudioTrack are static, so this one is removed in finally to keep it
        // out of later tests.
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            DeviceDetailsActivity.deviceItem = VehiclesBean() // as at app start: no detail hub opened yet
            val monitor = pickFor(videoTab(), "粤B10101")
            monitor.binding.includeMenuBottom.ivTool3.performClick()
            Driver.waitUntil("intercom open", 30000) { Driver.lastToast() == "Intercom opened" }
            val socket = WebSocketIntercomHandler.getInstance()
            assertEquals(6, socket.encodingType) // G.711A, from the terminal's first frame
            // 2000 is well above silence and below the tone's 8000 peak, so it shows the tone came
            // back through the terminal.
            Driver.waitUntil("the terminal's echo of the microphone", 10000) { loudest > 2000 }

            // Calls before this mark are ignored when the close control is looked for.
            val mark = StubServer.calls().size
            // A second tap on the same tool closes the intercom.
            monitor.binding.includeMenuBottom.ivTool3.performClick()
            Driver.waitUntil("intercom closed") { ShadowToast.showedToast("Intercom closed") }
            assertTrue(socket.status != ConnectStatus.Open)
            // The close is confirmed by a monitor control request carrying command 4 after the
            // mark.
            Driver.waitUntil("close control") { callsSince(mark).any { it.contains("vedio/monitor/control") && it.contains("\"command\":4") } }
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker)
        }
    }

    @Test
    fun intercomLeftWhileItWaitsForTheTerminalIsNeverOpened() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val video = videoTab()
        val monitor = pickFor(video, "粤B10101")
        val mark = StubServer.calls().size
        monitor.binding.includeMenuBottom.ivTool3.performClick()
        // The request carrying mediaType=2 is the intercom address request that the wait label
        // names.
        Driver.waitUntil("intercom address") { callsSince(mark).any { "mediaType=2" in it } }
        Driver.waitForReplies()
        Driver.idle()
        pickFor(video, "粤B10202") // another vehicle: this monitor is removed during its 8 s wait
        // Sleeps a second past that wait so that any late open would already have happened.
        Thread.sleep(9000)
        // Both stay null: the removed monitor created neither.
        assertNull(monitor.webSocketIntercomHandler)
        assertNull(monitor.audioRecordManager)
    }

    @Test
    fun ptzTurnsTheCameraAndRefusesAClosedChannel() {
        val monitor = monitorTab("粤B10101")
        val page = firstPage(monitor)
        Driver.waitUntil("channel 1 playing") { playing(page, 1) }
        monitor.binding.includeMenuBottom.ivTool6.performClick() // landscape: PTZ is offered
        // Zooming tile 1 shows its PTZ button, which opens the PTZ panel.
        tap(page, R.id.tv_monitor_stream_zoom1)
        assertEquals(View.VISIBLE, page.view<View>(R.id.iv_ptz_control1).visibility)
        tap(page, R.id.iv_ptz_control1)
        assertEquals(View.VISIBLE, page.view<View>(R.id.layout_cloud_control).visibility)

        val mark = StubServer.calls().size
        tap(page, R.id.iv_monitor_top)
        tap(page, R.id.iv_monitor_tool_04)
        // Two taps lead to three camera requests, which are polled until all three are seen.
        Driver.waitUntil("camera commands") { callsSince(mark).count { "panTilt" in it } == 3 }
        val calls = callsSince(mark).filter { "panTilt" in it } // sent in parallel: any order
        assertTrue(calls.toString(), calls.any { it.contains("panTilt/revolve") && it.contains("\"param1\":1") })
        assertTrue(calls.toString(), calls.any { it.contains("panTilt/revolve") && it.contains("\"param1\":0") })
        // The control request carries type 9305, checked alongside the two revolve requests with
        // param1 1 and 0.
        assertTrue(calls.toString(), calls.any { it.contains("panTilt/control") && it.contains("\"type\":\"9305\"") })

        // Once channel 1 is closed, the same up button is refused with a toast.
        tap(page, R.id.iv_monitor_close1)
        tap(page, R.id.iv_monitor_top)
        assertEquals("Please open the video first", Driver.lastToast())
    }
}

/**
 * Builds the archive screen for a licence passed as the licenseNum extra, and returns it with its
 * list.
 */
private fun archiveOf(license: String): Pair<ArchiveActivity, RecyclerView> {
    val archive = Robolectric.buildActivity(ArchiveActivity::class.java, Intent().putExtra("licenseNum", license)).setup().get()
    return archive to archive.findViewById(R.id.rv_archive_list)
}

/**
 * Lays the list out to reach the row, then reads one TextView in it.
 */
private fun RecyclerView.text(row: Int, id: Int) = row(row).findViewById<TextView>(id).text.toString()

/**
 * Returns a new Calendar on each call, moved back by back months from now.
 */
private fun monthsAgo(back: Int) = Calendar.getInstance().apply { add(Calendar.MONTH, -back) }

/**
 * A screenshot of a playing channel is kept in the archive, listed by month and opened.
 * Legacy graphics: the native BitmapFactory.decodeFile that the zoom view uses needs java.io opened.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Test
    fun screenshotIsArchivedAndOpensFromTheArchive() {
        val page = firstPage(monitorTab("粤B10101"))
        Driver.waitUntil("channel 1 playing") { playing(page, 1) }
        tap(page, R.id.iv_capture_1)
        assertEquals("Screenshot saved", Driver.lastToast())
        // single() fails unless exactly one record exists for this licence.
        val shot = SQLite.select().from(ArchiveInfo::class.java).where(ArchiveInfo_Table.licenseNum.eq("粤B10101")).queryList().single()
        assertEquals(0, shot.type)
        // The saved file is not empty.
        assertTrue(File(shot.path).length() > 0)

        val (archive, list) = archiveOf("粤B10101")
        // Row 0 is the current month's header in yyyy-MM form.
        assertEquals(SimpleDateFormat("yyyy-MM").format(Date()), list.text(0, R.id.item_archive_tree_one_time))
        // Row 1 holds the month's shots; its first cell opens the zoom screen.
        list.row(1).findViewById<View>(R.id.item_layout_archive_tree_two1).performClick()
        val zoom = Driver.next(archive, PicZoomActivity::class.java)
        assertEquals(shot.path, zoom.intent.getStringExtra("filePath"))
        // A non-null drawable shows that the zoom view decoded the saved file.
        assertNotNull(zoom.findViewById<ImageView>(R.id.iv_pic).drawable)
    }

    @Test
    fun archiveGroupsByMonthAndForgetsShotsWhoseFileIsGone() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        for ((name, back) in listOf("a" to 0, "b" to 0, "gone" to 0, "c" to 1)) ArchiveInfo().apply {
            // Writes a one-byte file for every name except gone, whose path points at no file.
            path = File(dir, "$name.jpg").also { if (name != "gone") it.writeBytes(byteArrayOf(1)) }.path
            licenseNum = "粤B10202"
            year = monthsAgo(back).get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added to store a month from 1 to 12.
            month = monthsAgo(back).get(Calendar.MONTH) + 1
            day = 1
        }.save()

        val (_, list) = archiveOf("粤B10202")
        // a and b fill this month's row; gone is left out.
        assertEquals(4, list.adapter!!.itemCount) // this month, its row of two, last month, its row
        assertEquals(SimpleDateFormat("yyyy-MM").format(monthsAgo(1).time), list.text(2, R.id.item_archive_tree_one_time))
        // The third cell of this month's row is hidden because only two shots remain.
        assertEquals(View.INVISIBLE, list.row(1).findViewById<View>(R.id.item_layout_archive_tree_two3).visibility)
        // Three records remain, so the record whose file was missing has been deleted from the
        // database, not only hidden.
        assertEquals(3, SQLite.select().from(ArchiveInfo::class.java).where(ArchiveInfo_Table.licenseNum.eq("粤B10202")).queryList().size)
    }
}
