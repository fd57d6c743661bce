/*
 * Drives the Location tab of the logged-in main screen under Robolectric, against the platform
 * that Driver runs, and checks how a vehicle gets picked and shown in the details panel. Each test
 * starts with openMap, which waits for the shared vehicle tree and for the four status counts to
 * add up to six. pickFromList then opens the drawer list and clicks a row. It waits until that
 * vehicle's position object is replaced and every reply has returned, and only then reads the map
 * fragment's static selection. That static deviceItem is shared between fragment and test, so the
 * tests set it to null before a marker tap to prove the tap sets it again.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.ui.adapter.MapCarListAdapter
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.alarm.AlarmHandleActivity
import com.teldatro.server.ui.activity.deviceDetails.ArchiveActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.deviceDetails.VehicleInfoActivity
import com.teldatro.server.ui.fragment.main.DeviceGaudMapFragment
import com.teldatro.server.ui.fragment.main.DeviceGoogleMapFragment
import com.teldatro.server.utils.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Location tab's live map (Gaode by default, Google by the `map` setting) and its panel. */
@RunWith(RobolectricTestRunner::class)
class FleetMapTest {
    /**
     * openMap starts the server in each test; it is stopped only once, after the last test of the
     * class.
     */
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    private fun layout(a: Activity) = layout(a.window.decorView)

    /**
     * Forces a measure and layout pass at exactly 1080x1920 so RecyclerView creates rows that
     * childCount and getChildAt can see, and views get the width and height that tapCentre
     * divides.
     */
    private fun layout(root: View) = root.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Sends a down and an up at the view's centre, 50 ms apart, then idles so the click handlers
     * run. On a map this lands on whatever the camera has centred, which is the selected vehicle.
     */
    private fun tapCentre(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        Driver.idle()
    }

    /**
     * Yields an empty string when the view or its text is missing, so waitUntil conditions can
     * poll before the tab's views exist; toIntOrNull then turns that into 0.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as a closed panel.
     */
    private fun panelShown(a: Activity) = a.findViewById<View>(R.id.include_details).visibility == View.VISIBLE

    /** Logs in, opens the Location tab and waits for the status counts of all six vehicles. */
    private fun openMap(): MainActivity {
        Driver.startServer()
        val main = Driver.login()
        // Waits for MainActivity's static vehicle tree before switching tabs, so the map has
        // vehicles to show.
        Driver.waitUntil("vehicle tree") { MainActivity.vehicleListBean.motorcades.isNotEmpty() }
        Driver.click(main, R.id.layout_tab_location)
        // The running, idling, parking and offline counts sit in separate views. They reach 6 only
        // once all of them hold numbers, for example 2+1+1+2; a blank one counts as 0.
        Driver.waitUntil("status counts") {
            listOf(R.id.tv_running_num, R.id.tv_idling_num, R.id.tv_parking_num, R.id.tv_offline_num).sumOf { text(main, it).toIntOrNull() ?: 0 } == 6
        }
        // The server's data gives an alarm count of 4, checked once the status counts have loaded.
        assertEquals("4", text(main, R.id.tv_alarm_num))
        return main
    }

    /** Picks row [row] of the drawer's vehicle list; returns the vehicle shown in the panel. */
    private fun pickFromList(main: MainActivity, row: Int, selected: () -> VehiclesBean?): VehiclesBean {
        // Opening the drawer fills the list; the wait is on the adapter's item count because rows
        // only appear after the layout pass that follows.
        Driver.click(main, R.id.iv_car_list)
        val list = main.findViewById<RecyclerView>(R.id.rv_car_list)
        Driver.waitUntil("vehicle list") { list.adapter!!.itemCount == 6 }
        layout(main)
        assertEquals(6, list.childCount)
        // Name, bean and current position are read before the click. The wait below compares by
        // identity (!==), so any new position object ends it, even one with equal values.
        val name = (list.getChildAt(row).findViewById<TextView>(R.id.tv_name)).text.toString()
        val car = (list.adapter as MapCarListAdapter).data[row]
        val position = car.devicePosition
        list.getChildAt(row).performClick()
        // The selection asks the server for the vehicle's position; the map redraws with it.
        Driver.waitUntil("its position") { car.devicePosition !== position }
        // The reply's worker thread goes on to rebuild the markers: wait until every callback has returned.
        Driver.waitForReplies()
        Driver.idle()
        // selected reads the static field of whichever map fragment is in use, so one helper
        // serves both the Gaode and the Google test.
        assertEquals(name, selected()!!.licenseNum)
        assertEquals(name, text(main, R.id.tv_map_vehicle_license))
        assertEquals(true, panelShown(main))
        return selected()!!
    }

    @Test
    fun gaodeMapSelectsByListAndMarkerAndRefreshes() {
        val main = openMap()
        // With no map setting, only the Gaode fragment is added and the Google tag must be absent.
        val map = main.supportFragmentManager.findFragmentByTag("deviceGaudMapFragment") as DeviceGaudMapFragment
        assertNull(main.supportFragmentManager.findFragmentByTag("deviceGoogleMapFragment"))
        val car = pickFromList(main, 1) { DeviceGaudMapFragment.deviceItem }
        val p = car.devicePosition
        // Speed is shown with two decimals and a km/h suffix, for example 36.5 gives "36.50km/h".
        assertEquals(String.format("%.2f", p.speed) + "km/h", text(main, R.id.tv_map_speed))
        // The camera now centres the vehicle: closing the panel and tapping its marker selects it again.
        Driver.click(main, R.id.iv_map_close)
        assertEquals(false, panelShown(main))
        // Clearing the static selection first makes the check below prove that the marker tap set
        // it.
        DeviceGaudMapFragment.deviceItem = null
        tapCentre(main.findViewById(R.id.map_gaud))
        assertEquals(car.licenseNum, DeviceGaudMapFragment.deviceItem?.licenseNum)
        assertEquals(true, panelShown(main))
        // A 5 s refresh interval chosen in its dialog: the countdown then asks the server for every position.
        Driver.click(main, R.id.tv_refresh_time)
        // tv_time_1 is the dialog option for a 5 s interval, as the next assertion shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_time_1).performClick()
        assertEquals("5", text(main, R.id.tv_refresh_time))
        // Positions are captured per vehicle. Driver.idle(5000) runs through the countdown, and
        // the wait then needs every vehicle's position to equal none of the captured ones.
        val before = map.deviceItems.map { it.devicePosition }
        Driver.idle(5000)
        Driver.waitUntil("refreshed positions") { map.deviceItems.all { it.devicePosition !in before } }
    }

    @Test
    fun googleMapPanelActionsOpenTheirScreens() {
        // The map choice is read from SpUtils, so it is set before login, and the Google fragment
        // is added instead of the Gaode one.
        SpUtils.put("map", SpUtils.MAP_GOOGLE)
        val main = openMap()
        assertNull(main.supportFragmentManager.findFragmentByTag("deviceGaudMapFragment"))
        val map = main.supportFragmentManager.findFragmentByTag("deviceGoogleMapFragment") as DeviceGoogleMapFragment
        val car = pickFromList(main, 2) { DeviceGoogleMapFragment.deviceItem }
        Driver.click(main, R.id.iv_map_close)
        DeviceGoogleMapFragment.deviceItem = null
        // The Google map is a child fragment of DeviceGoogleMapFragment; its view takes the tap at
        // the centre, where the camera placed the picked vehicle.
        tapCentre(map.childFragmentManager.findFragmentById(R.id.map_google)!!.requireView())
        assertEquals(car.licenseNum, DeviceGoogleMapFragment.deviceItem?.licenseNum)
        // Lays out again after the panel reopens, before its action buttons are clicked.
        layout(main)
        // Each of the five actions opens DeviceDetailsActivity with its own type string and the
        // whole vehicle as the serializable "device" extra. nextStartedActivity removes each
        // intent, so every loop turn reads the intent that its own click started.
        for ((id, type) in listOf(R.id.layout_map_monitor to "监控", R.id.layout_map_track to "轨迹", R.id.layout_map_replay to "回放",
                R.id.layout_map_alarm to "报警", R.id.layout_map_active_safety to "安全")) {
            Driver.click(main, id)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(DeviceDetailsActivity::class.java.name, intent.component?.className)
            assertEquals(type, intent.getStringExtra("type"))
            assertEquals(car.vehicleId, (intent.getSerializableExtra("device") as VehiclesBean).vehicleId)
        }
        // The other three open their own screens. The archive screen gets the licence number; the
        // other two get the vehicle id as an int extra, whose default 0 would fail the check.
        for ((id, screen) in listOf(R.id.layout_text to AlarmHandleActivity::class.java, R.id.layout_car_info to VehicleInfoActivity::class.java,
                R.id.layout_archives to ArchiveActivity::class.java)) {
            Driver.click(main, id)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            if (screen == ArchiveActivity::class.java) assertEquals(car.licenseNum, intent.getStringExtra("licenseNum"))
            else assertEquals(car.vehicleId, intent.getIntExtra("vehicleId", 0))
        }
        // If no further activity was started, the elvis yields false and the check passes. If one
        // was, it must carry isAlarm=false, since a missing extra defaults to true.
        assertEquals(false, shadowOf(main).nextStartedActivity?.getBooleanExtra("isAlarm", true) ?: false)
    }

    @Test
    fun searchPicksAVehicleAndKeepsItInTheHistory() {
        val main = openMap()
        val map = main.supportFragmentManager.findFragmentByTag("deviceGaudMapFragment") as DeviceGaudMapFragment
        // The target is the third vehicle of the fragment's own list; the last five characters of
        // its plate are typed as the query.
        val car = map.deviceItems[2]
        main.findViewById<EditText>(R.id.et_search).setText(car.licenseNum.takeLast(5))
        // Typing opens the search popup. Its list is laid out through its own root view, since the
        // popup is not part of the activity window.
        val hits = map.popRvSearchList!!
        layout(hits.rootView)
        // Those five characters match only this vehicle in the server's data, so the popup has
        // exactly one row.
        assertEquals(1, hits.childCount)
        hits.getChildAt(0).performClick()
        Driver.idle()
        assertEquals(car.licenseNum, DeviceGaudMapFragment.deviceItem?.licenseNum)
        assertTrue(panelShown(main))
        // Clearing the field shows the history, which now holds the vehicle.
        Driver.click(main, R.id.iv_clear)
        // The history adapter now holds exactly the one vehicle just picked, and nothing else.
        assertEquals(listOf(car.licenseNum), (map.popRvSearchList!!.adapter as MapCarListAdapter).data.map { it.licenseNum })
    }
}
