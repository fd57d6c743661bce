/*
 * Drives the alarm screens end to end with Robolectric, against the server Driver starts, logging
 * in first for each flow that needs the network. Flows start on the main screen through report(),
 * which opens the Comprehensive tab's report section, and move from screen to screen with
 * Driver.next. Results from the picker and handling screens are handed back with receiveResult,
 * because Robolectric does not return them by itself. tapRow and shows find list rows by their
 * visible text, and tapRow keeps retrying until a row showing that text is bound. The server is
 * stopped once, after all tests.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.maps.SupportMapFragment
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.AlarmLogInfo
import com.teldatro.server.ui.activity.AlarmVideoPlayActivity
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.alarm.AlarmHandleActivity
import com.teldatro.server.ui.activity.alarm.AlarmLogDetailsActivity
import com.teldatro.server.ui.activity.comprehensive.AlarmListActivity
import com.teldatro.server.ui.activity.comprehensive.AlarmPolyListActivity
import com.teldatro.server.ui.activity.comprehensive.AlarmQueryActivity
import com.teldatro.server.ui.activity.comprehensive.PicActivity
import com.teldatro.server.ui.activity.comprehensive.RealTimeAlarmActivity
import com.teldatro.server.ui.activity.select.AlarmTypeActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.utils.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Real-time alarms → list → detail → handled; historical alarm query. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    companion object {
        /**
         * Each networked test starts the server itself; stopping happens only once, after the
         * whole class.
         */
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /** Comprehensive → real-time alarms → a safety type → its alarm → picture and clip from the file server → handled, and gone from the unhandled list. */
    @Test
    fun realTimeAlarmIsHandled() {
        Driver.startServer()
        val main = Driver.login()
        val overview = report(main, R.id.layout_alarm, RealTimeAlarmActivity::class.java)
        // The active-safety section must be opened before its type list can be tapped.
        Driver.click(overview, R.id.layout_title_active_safety)
        tapRow(overview.findViewById(R.id.rv_active_safety_list), "pedestrianCollision")
        val list = Driver.next(overview, AlarmListActivity::class.java)
        // The tapped type reaches the list as a one-element string list extra named alarmType.
        assertEquals(listOf("pedestrianCollision"), list.intent.getStringArrayListExtra("alarmType"))
        tapRow(list.findViewById(R.id.rv_alarm_log_details), "粤B30505")
        val detail = Driver.next(list, AlarmLogDetailsActivity::class.java)
        // An alarm opened from the unhandled list starts in the unprocessed state.
        assertEquals(detail.getString(R.string.str_unprocessed), text(detail, R.id.tv_status))
        val files = detail.findViewById<RecyclerView>(R.id.rv_alarm_video)
        // Idling lets the file list bind its rows. Position 0 is the picture and position 1 the
        // clip, as the URLs asserted below show.
        Driver.idle(100)
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // File URLs use port 20003 on the server IP, which is separate from the API port.
        assertEquals("http://127.0.0.1:20003/pic/sample.jpg", Driver.next(detail, PicActivity::class.java).intent.getStringExtra("filePath"))
        files.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val video = Driver.next(detail, AlarmVideoPlayActivity::class.java)
        // The video screen hands the URL to its VideoView, and the shadow records it.
        assertEquals("http://127.0.0.1:20003/video/sample.mp4", shadowOf(video.findViewById<VideoView>(R.id.video_view)).videoURIString)

        Driver.click(detail, R.id.tv_alarm_handle)
        val handle = Driver.next(detail, AlarmHandleActivity::class.java)
        handle.findViewById<EditText>(R.id.et_context).setText("Driver called")
        Driver.click(handle, R.id.tv_alarm_handle)
        // The handling screen finishes only after its request has been answered, hence the wait.
        Driver.waitUntil("handled") { handle.isFinishing }
        // The result is handed back by hand; once the detail screen has it, it shows the processed
        // status.
        shadowOf(detail).receiveResult(handle.intent, Activity.RESULT_OK, shadowOf(handle).resultIntent)
        assertEquals(detail.getString(R.string.str_processed), text(detail, R.id.tv_status))
        // Back on the list of unhandled alarms, the reload no longer finds it.
        shadowOf(list).receiveResult(detail.intent, Activity.RESULT_CANCELED, null)
        // A wait is needed because the reload is a network round trip; the empty placeholder shows
        // that nothing unhandled is left.
        Driver.waitUntil("list emptied") { list.findViewById<View>(R.id.include_no_data).visibility == View.VISIBLE }
    }

    /** The Home tile's entry (type 2, all states): the safety tab, no "unhandled" label, and the state filter handed on. */
    @Test
    fun homeTileShowsSafetyOfAnyState() {
        Driver.startServer()
        Driver.login()
        // The login here only sets up a session. The overview is built directly with the Home
        // tile's extras, type 2 and solveStatus 3.
        val overview = Robolectric.buildActivity(RealTimeAlarmActivity::class.java,
            Intent().putExtra("type", 2).putExtra("solveStatus", 3)).setup().get()
        assertEquals(View.VISIBLE, overview.findViewById<View>(R.id.layout_active_safety).visibility)
        assertEquals(View.GONE, overview.findViewById<View>(R.id.layout_alarm).visibility)
        assertEquals(View.GONE, overview.findViewById<View>(R.id.tv_unprocessed).visibility)
        tapRow(overview.findViewById(R.id.rv_active_safety_list), "pedestrianCollision")
        // The tapped row's extras carry solveStatus 3 through unchanged, plus alarmSign 1 from the
        // safety list.
        val extras = shadowOf(overview).nextStartedActivity.extras!!
        assertEquals(3, extras.getInt("solveStatus"))
        assertEquals(1, extras.getInt("alarmSign"))
    }

    /** A handled alarm without fix or files (Google map setting) offers no handling; handling refuses blank text and no chosen display. */
    @Test
    fun handlingRefusals() {
        // No server is needed. The alarm is built locally with solveStatus 1, an empty file list
        // and no position set.
        val alarm = AlarmLogInfo().apply { solveStatus = 1; asAlarmFiles = mutableListOf() }
        // The map setting must be stored before the activity is built, so that it creates the
        // Google map fragment.
        SpUtils.put("map", SpUtils.MAP_GOOGLE)
        val detail = Robolectric.buildActivity(AlarmLogDetailsActivity::class.java,
            Intent().putExtra("alarmListBean", alarm)).setup().get()
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.map_google_monitor) is SupportMapFragment)
        Driver.idle()
        // With no files, the file list shows its no-data view.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.include_no_data).visibility)
        assertEquals(detail.getString(R.string.str_gps_not_working), text(detail, R.id.tv_log_details_alarm_address))
        Driver.click(detail, R.id.tv_alarm_handle)
        assertNull("a handled alarm is not handled again", shadowOf(detail).nextStartedActivity)

        val handle = Robolectric.buildActivity(AlarmHandleActivity::class.java,
            Intent().putExtra("isAlarm", true).putExtra("alarmListBean", alarm)).setup().get()
        // Text made only of spaces counts as blank.
        handle.findViewById<EditText>(R.id.et_context).setText("  ")
        Driver.click(handle, R.id.tv_alarm_handle)
        Driver.idle()
        assertEquals(handle.getString(R.string.str_send_content_cannot_be_empty), Driver.lastToast())
        handle.findViewById<EditText>(R.id.et_context).setText("Slow down")
        // Urgent and TTS broadcast are chosen but no display is, so this time the refusal concerns
        // the type instead of the text.
        Driver.click(handle, R.id.tv_type_urgent)
        Driver.click(handle, R.id.tv_type_tts_broadcast)
        Driver.click(handle, R.id.tv_alarm_handle)
        Driver.idle()
        assertEquals(handle.getString(R.string.str_please_choose_the_type), Driver.lastToast())
    }

    /** Alarm query refuses a search without vehicle or type; picked ones over 7 days → counts with the handled pie → the alarms; the security query asks for safety types. */
    @Test
    fun historicalAlarmQuery() {
        Driver.startServer()
        val main = Driver.login()
        val query = report(main, R.id.layout_alarm_query, AlarmQueryActivity::class.java)
        // With nothing chosen, the vehicle is asked for first.
        Driver.click(query, R.id.tv_search)
        Driver.idle()
        assertEquals(query.getString(R.string.str_please_select_car2), Driver.lastToast())

        Driver.click(query, R.id.tv_car_name)
        val picker = Driver.next(query, SelectCarActivity::class.java)
        // The vehicle tree loads from the server, so the test waits until it has rows.
        Driver.waitUntil("vehicle tree") { picker.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount > 0 }
        // Filtering by the plate brings that vehicle's row into the list before it is tapped.
        picker.findViewById<EditText>(R.id.et_search).setText("粤B10101")
        tapRow(picker.findViewById(R.id.rv), "粤B10101")
        Driver.click(picker, R.id.iv_confirm)
        // The picker's result is handed back by hand, and the query screen then shows the chosen
        // plate.
        shadowOf(query).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("粤B10101", text(query, R.id.tv_car_name))
        Driver.click(query, R.id.tv_search)
        Driver.idle()
        // With a vehicle chosen but no type, the refusal moves on to the type.
        assertEquals(query.getString(R.string.str_please_select_alarm_type), Driver.lastToast())

        Driver.click(query, R.id.tv_alarm_type)
        val types = Driver.next(query, AlarmTypeActivity::class.java)
        // The alarm query opens the type picker with alarmType 0; the security query below opens
        // it with 1.
        assertEquals(0, types.intent.getIntExtra("alarmType", -1))
        val tree = types.findViewById<RecyclerView>(R.id.rv)
        // The group row is tapped before the type inside it.
        tapRow(tree, "Driving alarms")
        tapRow(tree, "Speeding")
        Driver.click(types, R.id.iv_confirm)
        shadowOf(query).receiveResult(types.intent, Activity.RESULT_OK, shadowOf(types).resultIntent)
        assertEquals("1/5", text(query, R.id.tv_alarm_type))

        Driver.click(query, R.id.tv_7_day)
        Driver.click(query, R.id.tv_search)
        val counts = Driver.next(query, AlarmPolyListActivity::class.java)
        // One tap on the type row both fills the pie and starts the alarm list that is read below.
        tapRow(counts.findViewById(R.id.rv_alarm_list), "speedingAlarm")
        val slices = counts.findViewById<PieChart>(R.id.chart).data.getDataSetByIndex(0).values.map { it.label }
        // The slice labels carry the counts: 0 in the first slice and 2 in the second.
        assertEquals(listOf("未处理  0", "已处理  2"), slices)
        val list = Driver.next(counts, AlarmListActivity::class.java)
        // The chosen vehicle's id, 101, is handed on as an integer list.
        assertEquals(listOf(101), list.intent.getIntegerArrayListExtra("vehicleIds"))
        tapRow(list.findViewById(R.id.rv_alarm_log_details), "粤B10101")
        // After the plate row is tapped, the list holds 2 items, the same count as the pie's
        // second slice.
        assertEquals(2, list.findViewById<RecyclerView>(R.id.rv_alarm_log_details).adapter!!.itemCount)

        // The security entry on the same report page reuses AlarmQueryActivity, with the security
        // query title.
        val security = report(main, R.id.layout_security_query, AlarmQueryActivity::class.java)
        assertEquals(security.getString(R.string.str_security_query), text(security, R.id.title_context2))
        Driver.click(security, R.id.tv_alarm_type)
        assertEquals(1, Driver.next(security, AlarmTypeActivity::class.java).intent.getIntExtra("alarmType", -1))
    }

    /** Opens the Comprehensive tab's report page and taps one of its entries. */
    private fun <T : Activity> report(main: MainActivity, id: Int, type: Class<T>): T {
        Driver.click(main, R.id.layout_tab_comprehensive)
        Driver.idle()
        // The page is looked up by fragment tag only after idling, so its view exists. The report
        // section must be opened before its entries can be tapped.
        val page = main.supportFragmentManager.findFragmentByTag("comprehensiveFragment")!!.requireView()
        page.findViewById<View>(R.id.layout_title_report_form).performClick()
        page.findViewById<View>(id).performClick()
        // The entry starts its screen from the main activity, so the new screen is read from main.
        return Driver.next(main, type)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Waits until the list holds a row showing this text, scrolls to it and taps it. */
    private fun tapRow(list: RecyclerView, text: String) {
        var row: View? = null
        Driver.waitUntil("row $text") {
            // Each retry rescans every position. Scrolling to a position and idling binds its row,
            // so rows off screen can be found too, and the first row whose views show the text
            // wins.
            row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { at ->
                list.scrollToPosition(at)
                Driver.idle()
                list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { shows(it, text) }
            }
            row != null
        }
        row!!.performClick()
        // Idling after the click runs the work the click posted before the caller goes on.
        Driver.idle()
    }

    /**
     * Works recursively: true if the view is a TextView with exactly this text, or if any
     * descendant is one; a partial match does not count.
     */
    private fun shows(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }
}
