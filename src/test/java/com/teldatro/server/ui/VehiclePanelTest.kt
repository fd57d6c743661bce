/*
 * Checks the per-vehicle jobs reached from the map's vehicle panel on the Location tab, together
 * with the alarm-type filter and the text and vehicle-info screens started directly from an
 * intent. mapPanel logs in and selects a vehicle on the map. tap waits for a panel page fragment
 * and clicks one of its buttons, and tapRow waits for a RecyclerView row by its text. Screens
 * opened for a result are built by hand, and their results are fed back through Robolectric's
 * shadow. alarmTypeFilterRules starts the server itself, and the server is stopped once after all
 * tests.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.alarm.AlarmHandleActivity
import com.teldatro.server.ui.activity.comprehensive.AlarmListActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.deviceDetails.VehicleInfoActivity
import com.teldatro.server.ui.activity.select.AlarmTypeActivity
import com.teldatro.server.ui.fragment.mapFragment.TabOneFragment
import com.teldatro.server.ui.fragment.mapFragment.TabTwoFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map panel's vehicle jobs: alarm and safety statistics, text to the terminal, vehicle information. */
@RunWith(RobolectricTestRunner::class)
class VehiclePanelTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /** Map panel → alarm tab: 3-day counts of the vehicle, narrowed by the type filter, a row opens its alarms; the safety tab counts safety types. */
    @Test
    fun vehicleAlarmStatistics() {
        val main = mapPanel("粤B10202")
        tap(main, TabOneFragment::class.java, R.id.layout_map_alarm)
        val details = Driver.next(main, DeviceDetailsActivity::class.java)
        val alarms = page(details, "alarmFragment")
        // The 3-day view lists a row per alarm type; the fatigue row must appear but is not
        // opened.
        alarms.findViewById<View>(R.id.tv_title_3_day).performClick()
        val rows = alarms.findViewById<RecyclerView>(R.id.rv_alarm_list)
        tapRow(rows, "fatigueDrivingAlarm", open = false)

        // The type filter is opened from the custom-range view.
        alarms.findViewById<View>(R.id.tv_title_custom).performClick()
        alarms.findViewById<View>(R.id.tv_alarm_type).performClick()
        val types = Driver.next(details, AlarmTypeActivity::class.java)
        tapRow(types.findViewById(R.id.rv), "Driving alarms")
        // Expands the Driving alarms group and picks only Speeding; the label below reads that as
        // 1/5, the chosen count over the types on offer.
        tapRow(types.findViewById(R.id.rv), "Speeding")
        Driver.click(types, R.id.iv_confirm)
        // The result goes back with RESULT_OK given explicitly rather than read from the picker's
        // shadow.
        shadowOf(details).receiveResult(types.intent, Activity.RESULT_OK, shadowOf(types).resultIntent)
        assertEquals("1/5", alarms.findViewById<TextView>(R.id.tv_alarm_type).text.toString())
        alarms.findViewById<View>(R.id.tv_confirm).performClick()
        // After confirming, only the speeding row may remain.
        Driver.waitUntil("only speeding") { rows.adapter!!.itemCount == 1 }
        tapRow(rows, "speedingAlarm")
        val list = Driver.next(details, AlarmListActivity::class.java)
        // The alarm list receives the vehicle as a one-element id list, where 102 is 粤B10202.
        assertEquals(listOf(102), list.intent.getIntegerArrayListExtra("vehicleIds"))
        tapRow(list.findViewById(R.id.rv_alarm_log_details), "粤B10202", open = false)

        // layout_archive is the hub tab that holds the active-safety alarm fragment.
        Driver.click(details, R.id.layout_archive)
        val safety = page(details, "alarmActiveSafetyFragment")
        safety.findViewById<View>(R.id.tv_title_3_day).performClick()
        // This row shows the raw type id makeCalls, the same id the filter returns in
        // alarmTypeIdList.
        tapRow(safety.findViewById(R.id.rv_alarm_list), "makeCalls", open = false)
    }

    /** The type filter lists only the asked kind, refuses an empty choice, finds a type with its group, and counts a full choice. */
    @Test
    fun alarmTypeFilterRules() {
        Driver.startServer()
        Driver.login()
        val types = Robolectric.buildActivity(AlarmTypeActivity::class.java,
            Intent().putExtra("alarmType", 1).putStringArrayListExtra("alarmTypeIdList", arrayListOf())).setup().get()
        val tree = types.findViewById<RecyclerView>(R.id.rv)
        // Waiting for the DSM group row proves the tree has loaded before its size is checked.
        tapRow(tree, "Driver monitoring (DSM)", open = false)
        assertEquals("only the two safety groups", 2, tree.adapter!!.itemCount)
        Driver.click(types, R.id.iv_confirm)
        Driver.idle()
        // Confirming with nothing chosen is refused with a toast.
        assertEquals(types.getString(R.string.str_please_select_alarm_type), Driver.lastToast())

        // Searching for Phone keeps the matching type along with its parent group.
        types.findViewById<EditText>(R.id.et_search).setText("Phone")
        Driver.idle()
        assertEquals(2, tree.adapter!!.itemCount) // the match with its group
        tapRow(tree, "Phone call", open = false)
        // Select-all after the search still picks every type of the kind: 8/8, including
        // laneDeparture, which the search had hidden.
        Driver.click(types, R.id.iv_select_all)
        Driver.click(types, R.id.iv_confirm)
        val result = shadowOf(types).resultIntent
        assertEquals("8/8", result.getStringExtra("selectNum"))
        assertTrue(result.getStringArrayListExtra("alarmTypeIdList")!!.containsAll(listOf("makeCalls", "laneDeparture")))
    }

    /** Map panel → text → the server's answer is shown; an offline vehicle's refusal too. */
    @Test
    fun textToTerminal() {
        val main = mapPanel("粤B10202")
        tap(main, TabTwoFragment::class.java, R.id.layout_text)
        val text = Driver.next(main, AlarmHandleActivity::class.java)
        // The text screen reuses AlarmHandleActivity; its title is what tells it apart.
        assertEquals(text.getString(R.string.str_send_text), text.findViewById<TextView>(R.id.title_context2).text.toString())
        text.findViewById<EditText>(R.id.et_context).setText("Return to depot")
        Driver.click(text, R.id.tv_alarm_handle)
        // The toast is the server's own reply text, matched exactly.
        Driver.waitUntil("sent") { Driver.lastToast() == "Text sent to 1 of 1 vehicle(s)" }

        // An offline vehicle: the server's refusal is shown.
        val offline = Robolectric.buildActivity(AlarmHandleActivity::class.java,
            Intent().putExtra("isAlarm", false).putExtra("vehicleId", 104)).setup().get()
        offline.findViewById<EditText>(R.id.et_context).setText("Return to depot")
        Driver.click(offline, R.id.tv_alarm_handle)
        Driver.waitUntil("refused") { Driver.lastToast() == "The vehicle is offline" }
    }

    /** Map panel → vehicle info shows the server's record; an unknown vehicle's refusal is shown. */
    @Test
    fun vehicleInformation() {
        val main = mapPanel("粤B10202")
        tap(main, TabTwoFragment::class.java, R.id.layout_car_info)
        val info = Driver.next(main, VehicleInfoActivity::class.java)
        // Waiting on the license field ensures the record has arrived before the remaining fields
        // are compared.
        Driver.waitUntil("info") { text(info, R.id.tv_vehicle_license) == "粤B10202" }
        assertEquals("Refrigerated van", text(info, R.id.tv_vehicle_type))
        // The approved load is shown as the number followed by the kg string resource.
        assertEquals("3500" + info.getString(R.string.str_kg), text(info, R.id.tv_approved_load))
        assertEquals("Demo Transport Co.", text(info, R.id.tv_affiliated_company))
        assertEquals("013800000102", text(info, R.id.tv_device_no))

        // Vehicle id 999 is unknown to the server, whose error message appears as the toast.
        Robolectric.buildActivity(VehicleInfoActivity::class.java, Intent().putExtra("vehicleId", 999)).setup()
        Driver.waitUntil("refused") { Driver.lastToast() == "No vehicle 999" }
    }

    /** Logs in, opens the Location tab's map and picks the vehicle in the map's car list. */
    private fun mapPanel(license: String): MainActivity {
        Driver.startServer()
        val main = Driver.login()
        Driver.click(main, R.id.layout_tab_location)
        Driver.idle()
        // The map fragment is looked up by tag only after idling, once the Location tab has added
        // it.
        val map = main.supportFragmentManager.findFragmentByTag("deviceGaudMapFragment")!!.requireView()
        map.findViewById<View>(R.id.iv_car_list).performClick()
        tapRow(map.findViewById(R.id.rv_car_list), license)
        return main
    }

    /** Taps a button on one page of the map's vehicle panel. */
    private fun tap(main: MainActivity, page: Class<out Fragment>, id: Int) {
        var view: View? = null
        Driver.waitUntil("panel") {
            // The first fragment of the given class in fragment-manager order is used, and the id
            // is looked up inside that fragment's view only; the wait repeats until both exist.
            view = main.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById(id)
            view != null
        }
        view!!.performClick()
    }

    private fun page(details: DeviceDetailsActivity, tag: String): View {
        // Idles so that the tab switch has run before the fragment is looked up by tag.
        Driver.idle()
        return details.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Waits until the list holds a row showing this text, scrolls to it and (unless not [open]) taps it. */
    private fun tapRow(list: RecyclerView, text: String, open: Boolean = true) {
        var row: View? = null
        Driver.waitUntil("row $text") {
            // Every position is scrolled to and idled, since holders exist only for bound rows.
            // The first row whose subtree shows the text is taken, and the whole scan repeats
            // until one is found or the wait fails.
            row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { at ->
                list.scrollToPosition(at)
                Driver.idle()
                list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { shows(it, text) }
            }
            row != null
        }
        // With open false the row only has to exist.
        if (open) row!!.performClick()
        Driver.idle()
    }

    /**
     * Recursive: true when this view, or any view below it, is a TextView with exactly this text.
     */
    private fun shows(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }
}
