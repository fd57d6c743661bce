/*
 * Checks the Home tab's counts, bar trend, alarm-type pie and ranking list against the platform
 * that Driver runs. The expected figures come either from the server's fixed data or from the same
 * endpoint read directly through serverData. The last test stops that server and serves three
 * hand-written routes through LoopbackApi. Because it keeps the routes in a mutable map, it can
 * change one mid-test and move the screen from a refusal, to data, to an empty trend. Period
 * choices go through ShadowDialog.getLatestDialog, and Driver.waitUntil polls until the
 * asynchronous replies reach the views.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.JsonParser
import com.teldatro.server.App
import com.teldatro.server.Driver
import com.teldatro.server.LoopbackApi
import com.teldatro.server.R
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.fragment.main.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.text.DecimalFormat

/** The Home tab's counts, alarm trend, type pie and safety ranking come from the server; its tiles open their screens. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Tests start the server themselves or stop it; it is stopped once more after the last test.
     */
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /**
     * Fails with a NullPointerException if the id is not in the current layout, as findViewById
     * then returns null.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Measures and lays out the window at 1080x1920 so the ranking RecyclerView creates its child
     * rows.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The server's own answer to a GET, with the app's token. */
    private fun serverData(path: String) = JsonParser.parseString(URL("http://127.0.0.1:20011/vehicle-operation/api/$path").openConnection()
        .apply { setRequestProperty("Authorization", App.regKey) }.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject

    @Test
    fun dashboardShowsTheServersFigures() {
        Driver.startServer()
        val main = Driver.login()
        // The device count of 6 is waited for first. Online, offline and alarm then hold 4, 2 and
        // 4, and online plus offline adds up to the 6.
        Driver.waitUntil("counts") { text(main, R.id.tv_device_number) == "6" }
        assertEquals(listOf("4", "2", "4"), listOf(R.id.tv_online_number, R.id.tv_offline_number, R.id.tv_alarm_number).map { text(main, it) })
        val today = serverData("alarm/today/alarm-num")
        // The server's commonAlarmNum is shown in tv_today_alarm_num, and its alarmNum in the
        // active-safety tile.
        Driver.waitUntil("today's alarms") { text(main, R.id.tv_today_alarm_num) == today["commonAlarmNum"].asString }
        assertEquals(today["alarmNum"].asString, text(main, R.id.tv_today_active_safety_num))
        val bar = main.findViewById<BarChart>(R.id.chart_trend)
        val pie = main.findViewById<PieChart>(R.id.chart_proportion)
        val ranking = main.findViewById<RecyclerView>(R.id.rv_alarm_ranking)
        // The three reports arrive separately; the ranking counts as loaded once its adapter has
        // rows.
        Driver.waitUntil("charts") { bar.data != null && pie.data != null && ranking.adapter!!.itemCount > 0 }
        // One bar per day of the last 7, the change between the last two days beside it.
        assertEquals(7, bar.data.getDataSetByIndex(0).entryCount)
        assertTrue(text(main, R.id.tv_home_trend).endsWith("%"))
        // One slice per alarm type, each labelled with its share.
        val slices = pie.data.getDataSetByIndex(0).run { (0 until entryCount).map { getEntryForIndex(it) as PieEntry } }
        assertTrue(slices.size in 2..9)
        // Slice values are fractions that sum to 1 within 1e-4. Each label ends, after two spaces,
        // with its value as a percentage, for example 0.25 becomes "25.00%".
        assertEquals(1.0, slices.sumOf { it.value.toDouble() }, 1e-4)
        slices.forEach { assertEquals(DecimalFormat("0.00%").format(it.value.toDouble()), it.label.substringAfterLast("  ")) }
        // Ranking rows: rank, plate, count, a bar scaled to the first row's count.
        layout(main)
        assertEquals(6, ranking.adapter!!.itemCount)
        val rows = (0 until ranking.childCount).map { ranking.getChildAt(it) }
        // The first row's count becomes every progress bar's max. For example, with a first count
        // of 8, row 0 is full and a row with 4 is half full.
        val first = rows[0].findViewById<TextView>(R.id.tv_alarm_num).text.toString().toInt()
        rows.forEachIndexed { i, row ->
            assertEquals("${i + 1}", row.findViewById<TextView>(R.id.tv_no).text.toString())
            val progress = row.findViewById<ProgressBar>(R.id.progress_bar)
            assertEquals(first, progress.max)
            assertEquals(row.findViewById<TextView>(R.id.tv_alarm_num).text.toString().toInt(), progress.progress)
        }
        // Another period: the trend is asked again for 2 weeks.
        Driver.click(main, R.id.layout_home_trend_months)
        // tv_time_2 is the 2-week choice, whose label the next line checks.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_time_2).performClick()
        assertEquals(main.getString(R.string.str_last_2_weeks), text(main, R.id.tv_home_trend_months))
        // Choosing another period sends a new request; 14 entries means one bar per day of the two
        // weeks.
        Driver.waitUntil("2 weeks of bars") { bar.data.getDataSetByIndex(0).entryCount == 14 }
        // A month for the pie; shown again, each report reloads its own period.
        Driver.click(main, R.id.layout_home_proportion_months)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_time_3).performClick()
        // Lets the pie's month request finish before the tab switch.
        Driver.waitForReplies()
        Driver.click(main, R.id.layout_tab_me)
        Driver.idle()
        (main.supportFragmentManager.findFragmentByTag("homeFragment") as HomeFragment).downTime = 0
        val shown = bar.data
        Driver.click(main, R.id.layout_tab_home)
        Driver.waitUntil("trend reloaded") { bar.data !== shown }
        // The reload keeps the 2-week period chosen earlier, hence still 14 bars.
        assertEquals(14, bar.data.getDataSetByIndex(0).entryCount)
    }

    @Test
    fun tilesOpenTheListAndTheRealTimeAlarms() {
        Driver.startServer()
        val main = Driver.login()
        Driver.waitUntil("counts") { text(main, R.id.tv_online_number) == "4" }
        // The online tile switches to a list of the online vehicles: the title is formatted with
        // 4, and the list has four rows.
        Driver.click(main, R.id.layout_online_num)
        Driver.idle(1000)
        assertEquals(main.getString(R.string.str_format_online, 4), text(main, R.id.tv_online))
        assertEquals(4, main.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // Each alarm tile opens RealTimeAlarmActivity with type 1 or 2 and solveStatus 3.
        // getIntExtra's default 0 makes a missing extra fail.
        for ((tile, type) in listOf(R.id.layout_today_alarm_num to 1, R.id.layout_today_active_safety to 2)) {
            Driver.click(main, tile)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(RealTimeAlarmActivity::class.java.name, intent.component?.className)
            assertEquals(type, intent.getIntExtra("type", 0))
            assertEquals(3, intent.getIntExtra("solveStatus", 0))
        }
    }

    @Test
    fun refusedTrendShowsTheMessageAndRetryLoadsIt() {
        // Stops Driver's server first. LoopbackApi then answers only the three routes below, each
        // as HTTP 200, with a body whose code field decides the outcome, and MainActivity is built
        // directly, without a login.
        Driver.stopServer()
        val api = "/vehicle-operation/api/"
        val routes = mutableMapOf(
            api + "alarm/preview/analyze" to (200 to """{"code":500,"message":"Statistics are being rebuilt","data":null}"""),
            api + "alarm/realtime/alarm/num" to (200 to """{"code":200,"message":"success","data":[]}"""),
            api + "alarm/realtime/vehicle/rank" to (200 to """{"code":200,"message":"success","data":[]}"""))
        // use closes the loopback server when the block ends, even if an assertion fails.
        LoopbackApi(routes).use {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Driver.waitUntil("refusal") { text(main, R.id.tv_no_data_bar) == main.getString(R.string.str_no_data_yet_click_to_reload) }
            assertTrue(ShadowToast.showedToast("Statistics are being rebuilt"))
            // No alarms: one full slice says so; no ranking rows: the reload hint.
            val pie = main.findViewById<PieChart>(R.id.chart_proportion)
            Driver.waitUntil("empty pie") { pie.data != null }
            // With an empty alarm list the pie still gets one slice, labelled with
            // alarm_type_zero, two spaces and 100.00%.
            assertEquals(main.getString(R.string.alarm_type_zero) + "  100.00%", (pie.data.getDataSetByIndex(0).getEntryForIndex(0) as PieEntry).label)
            assertEquals(main.getString(R.string.str_no_data_yet_click_to_reload), text(main, R.id.tv_no_data_ranking))
            // Replacing the route in the live map changes what the next request gets. Two days of
            // 4 and then 5 alarms give (5 - 4) / 4 = 25.00%.
            routes[api + "alarm/preview/analyze"] = 200 to """{"code":200,"message":"success","data":[{"time":"2024-05-01","count":4},{"time":"2024-05-02","count":5}]}"""
            // Clicking the no-data hint retries the trend request.
            Driver.click(main, R.id.tv_no_data_bar)
            val bar = main.findViewById<BarChart>(R.id.chart_trend)
            Driver.waitUntil("trend") { bar.data != null }
            assertEquals("25.00%", text(main, R.id.tv_home_trend))
            // Once data arrives the hint turns INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tv_no_data_bar).visibility)
            // An empty trend for another period: no bars and no change.
            routes[api + "alarm/preview/analyze"] = 200 to """{"code":200,"message":"success","data":[]}"""
            Driver.click(main, R.id.layout_home_trend_months)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_time_2).performClick()
            Driver.waitUntil("no bars") { bar.data.getDataSetByIndex(0).entryCount == 0 }
            // With no days there is nothing to compare, and the change reads 0.00%.
            assertEquals("0.00%", text(main, R.id.tv_home_trend))
        }
    }
}
