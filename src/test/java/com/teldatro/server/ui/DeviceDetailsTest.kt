/*
 * Opens DeviceDetailsActivity the way a user does, from the vehicle list behind Home's total tile,
 * and checks its tab fragments, its map panel and switching to another vehicle. openFromList logs
 * in and waits for the count tile. openRow lays out the list, records the tapped row's plate in
 * the plate field and returns the details screen, so that checkMapPanel can compare against that
 * plate. The tests read the static DeviceDetailsActivity.deviceItem to see which position the
 * screen holds, and advance the fake clock to see it replaced.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import com.teldatro.server.ui.adapter.CarListAdapter
import com.teldatro.server.ui.fragment.deviceDetails.AlarmActiveSafetyFragment
import com.teldatro.server.ui.fragment.deviceDetails.AlarmFragment
import com.teldatro.server.ui.fragment.deviceDetails.MapGaodeFragment
import com.teldatro.server.ui.fragment.deviceDetails.MapGoogleFragment
import com.teldatro.server.ui.fragment.deviceDetails.MonitorFragment
import com.teldatro.server.ui.fragment.deviceDetails.ReplayFragment
import com.teldatro.server.ui.fragment.deviceDetails.TrackFragment
import com.teldatro.server.utils.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The detail hub's tabs for the chosen vehicle; its live map tab under both map settings. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /**
     * An exact 1080x1920 layout gives list children and the map view real sizes, which getChildAt
     * and the centre tap depend on.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Returns an empty string when the view is missing or has no text, so the waits can test
     * isNotEmpty.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun panelShown(a: Activity) = a.findViewById<View>(R.id.include_details).visibility == View.VISIBLE

    /** Logs in, opens the vehicle list from Home's total tile and taps row [row]: the details screen it opens. */
    private fun openFromList(row: Int): Pair<MainActivity, DeviceDetailsActivity> {
        Driver.startServer()
        val main = Driver.login()
        // The tile reads 6 only once the vehicle counts have arrived, and the list is opened after
        // that.
        Driver.waitUntil("counts") { text(main, R.id.tv_device_number) == "6" }
        Driver.click(main, R.id.layout_total_num)
        Driver.idle(1000)
        return main to openRow(main, row)
    }

    private fun openRow(main: MainActivity, row: Int): DeviceDetailsActivity {
        val list = main.findViewById<RecyclerView>(R.id.rv)
        // getChildAt needs the rows laid out, hence the wait for all six rows and then
        // layout(main).
        Driver.waitUntil("vehicle list") { list.adapter!!.itemCount == 6 }
        layout(main)
        // The plate must be read before the click, because the later checks compare against it.
        plate = list.getChildAt(row).findViewById<TextView>(R.id.tv_name).text.toString()
        list.getChildAt(row).performClick()
        return Driver.next(main, DeviceDetailsActivity::class.java)
    }

    /** The plate on the list row tapped last. */
    private var plate = ""

    /** The detail map panel: the tapped vehicle's plate and speed, refreshed by the countdown. */
    private fun checkMapPanel(details: DeviceDetailsActivity) {
        Driver.waitUntil("position") { text(details, R.id.tv_map_speed).isNotEmpty() }
        assertEquals(plate, text(details, R.id.tv_map_vehicle_license))
        // Speed is shown with two decimals followed by km/h, so 36.5 is shown as 36.50km/h.
        assertEquals(String.format("%.2f", DeviceDetailsActivity.deviceItem.devicePosition.speed) + "km/h", text(details, R.id.tv_map_speed))
        // The real sleep and the idle let work already under way settle before the position is
        // captured.
        Thread.sleep(500)
        Driver.idle()
        val before = DeviceDetailsActivity.deviceItem.devicePosition
        // Thirty simulated seconds run the countdown. A new devicePosition object, compared by
        // identity, shows the refresh happened.
        Driver.idle(30000)
        Driver.waitUntil("refreshed position") { DeviceDetailsActivity.deviceItem.devicePosition !== before }
    }

    private fun tapCentre(v: View) {
        val t = SystemClock.uptimeMillis()
        // A touch down and then up at the same centre point, 50 ms apart, delivered as a touch tap
        // instead of performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        Driver.idle()
    }

    @Test
    fun listRowOpensTheMapTabAndEachTabShowsTheVehicle() {
        val (main, details) = openFromList(0)
        assertEquals(plate, text(details, R.id.tv_search))
        // With the default map setting, the Gaode fragment is used.
        assertTrue(details.supportFragmentManager.findFragmentByTag("mapGaodeFragment") is MapGaodeFragment)
        checkMapPanel(details)
        // The vehicle's marker sits in the map's centre: tapping it brings the closed panel back.
        Driver.click(details, R.id.iv_map_close)
        // The screen is laid out again after the panel closes, so the map view has a size for the
        // centre tap.
        layout(details)
        tapCentre(details.findViewById(R.id.map_gaud))
        assertTrue(panelShown(details))
        for ((id, type) in listOf(R.id.layout_title_monitor to MonitorFragment::class.java, R.id.layout_track to TrackFragment::class.java,
                R.id.layout_replay to ReplayFragment::class.java, R.id.layout_alarm to AlarmFragment::class.java,
                R.id.layout_archive to AlarmActiveSafetyFragment::class.java, R.id.layout_title_map to MapGaodeFragment::class.java)) {
            Driver.click(details, id)
            Driver.idle()
            // Only visible fragments in the detail container count. Exactly one must show, of the
            // tab's type, so switching tabs leaves no earlier tab visible.
            val shown = details.supportFragmentManager.fragments.filter { it.isVisible && it.id == R.id.layout_device_details }
            assertEquals(listOf(type), shown.map { it.javaClass })
        }
        // With the Google setting the same row opens the Google detail map.
        SpUtils.put("map", SpUtils.MAP_GOOGLE)
        // Same main screen and same row; openRow records the plate again.
        val google = openRow(main, 0)
        assertTrue(google.supportFragmentManager.findFragmentByTag("mapGoogleFragment") is MapGoogleFragment)
        checkMapPanel(google)
    }

    @Test
    fun choosingAnotherVehicleRefreshesTheOpenTabs() {
        val (main, details) = openFromList(0)
        // The second vehicle in the list's data becomes the new choice.
        val other = (main.findViewById<RecyclerView>(R.id.rv).adapter as CarListAdapter).data[1]
        Driver.click(details, R.id.layout_title_monitor)
        Driver.idle()
        val monitor = details.supportFragmentManager.findFragmentByTag("monitorFragment")!!
        // The monitor page shows its first position before the vehicle changes under it.
        Driver.waitUntil("monitor position") { monitor.requireView().findViewById<TextView>(R.id.tv_speed).text.isNotEmpty() }
        // All replies for the first vehicle are handled before the switch, so none of them lands
        // after it.
        Driver.waitForReplies()
        Driver.click(details, R.id.iv_vehicle_info)
        // The vehicle icon starts SelectCarActivity for a result. The other vehicle is handed back
        // directly, without building the picker screen.
        val pick = shadowOf(details).nextStartedActivityForResult
        assertEquals(SelectCarActivity::class.java.name, pick.intent.component?.className)
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("device", other))
        Driver.idle()
        assertEquals(other.licenseNum, text(details, R.id.tv_search))
        assertEquals(other.licenseNum, text(details, R.id.tv_map_vehicle_license))
        // The monitor page is made anew for the new vehicle.
        val fresh = details.supportFragmentManager.findFragmentByTag("monitorFragment")!!
        // The fragment under the same tag is a different, visible instance, and the old one is no
        // longer added.
        assertTrue(fresh !== monitor && fresh.isVisible && !monitor.isAdded)
    }
}
