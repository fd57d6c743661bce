/*
 * Changes system settings from the Me tab and follows each choice to the screen where it shows.
 * The Google map type selects the Google map fragments, a closed GPS correction leaves the marker
 * on the raw fix, the speed unit changes the speed labels, the track line choice sets the polyline
 * width, and the language choice restarts the app. system() opens the settings screen from a
 * logged-in main screen. choose() taps a setting row and then one item of the list dialog that the
 * row opens. A server is started before each test and stopped once after the class.
 */
package com.teldatro.server.ui.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.AlarmLogInfo
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.SplashActivity
import com.teldatro.server.ui.activity.alarm.AlarmLogDetailsActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.me.SystemActivity
import com.teldatro.server.ui.adapter.CarListAdapter
import com.teldatro.server.ui.fragment.deviceDetails.MapGoogleFragment
import com.teldatro.server.ui.fragment.deviceDetails.TrackGoogleFragment
import com.teldatro.server.ui.fragment.main.DeviceGoogleMapFragment
import com.teldatro.server.utils.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** Me → system settings; each choice changes what the screens show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Before fun start() = Driver.startServer()

    /**
     * Expects main to be logged in already; returns the SystemActivity started from the Me tab's
     * system row.
     */
    private fun system(main: MainActivity): SystemActivity {
        Driver.click(main, R.id.layout_tab_me)
        Driver.idle()
        Driver.click(main, R.id.layout_system_set)
        return Driver.next(main, SystemActivity::class.java)
    }

    /**
     * item is the position in the dialog's list, so each call depends on the order of that
     * setting's choices, which the label checks below confirm.
     */
    private fun choose(system: SystemActivity, row: Int, item: Int) {
        Driver.click(system, row)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        Driver.idle()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Measures and lays out the whole window at 1080x1920 so that RecyclerView rows exist for
     * findViewHolderForAdapterPosition.
     */
    private fun layout(a: Activity) {
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Reads the map's declared polylines field by reflection and casts it to a list of Polyline.
     */
    @Suppress("UNCHECKED_CAST")
    private fun lines(map: GoogleMap) = GoogleMap::class.java.getDeclaredField("polylines").apply { isAccessible = true }.get(map) as List<Polyline>

    @Test
    fun mapGpsSpeedAndTrackLineSettingsChangeTheVehicleScreens() {
        val main = Driver.login()
        val system = system(main)
        // Before any choice, the map type reads the str_gaud_map string.
        assertEquals(system.getString(R.string.str_gaud_map), text(system, R.id.tv_map_type))
        choose(system, R.id.layout_map_type, 1)
        choose(system, R.id.layout_gps_correction, 1)
        choose(system, R.id.layout_speed_unit, 1)
        choose(system, R.id.layout_track_line, 2)
        assertEquals(system.getString(R.string.str_google_map), text(system, R.id.tv_map_type))
        assertEquals(system.getString(R.string.str_gps_correction_close), text(system, R.id.tv_gps_correction))
        assertEquals(system.getString(R.string.str_speed_unit3), text(system, R.id.tv_speed_unit))
        assertEquals(system.getString(R.string.str_thick_line), text(system, R.id.tv_track_line))
        Driver.click(system, R.id.title_left2)

        Driver.click(main, R.id.layout_tab_location)
        Driver.idle()
        // With the Google map chosen, the location tab holds a DeviceGoogleMapFragment under its
        // tag.
        assertTrue(main.supportFragmentManager.findFragmentByTag("deviceGoogleMapFragment") is DeviceGoogleMapFragment)
        Driver.click(main, R.id.iv_tab_car_list)
        Driver.idle()
        val list = main.supportFragmentManager.findFragmentByTag("carListFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        layout(main)
        // Finds the row by licence rather than by position, because the list order comes from the
        // server.
        val row = (list.adapter as CarListAdapter).data.indexOfFirst { it.licenseNum == "粤B10101" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val details = Driver.next(main, DeviceDetailsActivity::class.java)

        val map = details.supportFragmentManager.findFragmentByTag("mapGoogleFragment") as MapGoogleFragment
        // The marker is placed after an asynchronous load, so it is polled.
        Driver.waitUntil("vehicle marker") { map.marker != null }
        val fix = DeviceDetailsActivity.deviceItem.devicePosition
        assertEquals(LatLng(fix.latitude, fix.longitude), map.marker!!.position) // no GPS correction
        // The speed label ends with the unit chosen as item 1.
        assertTrue(text(details, R.id.tv_map_speed).endsWith(details.getString(R.string.str_speed_unit3)))

        Driver.click(details, R.id.layout_track)
        Driver.idle()
        val track = details.supportFragmentManager.findFragmentByTag("trackGoogleFragment") as TrackGoogleFragment
        track.requireView().findViewById<View>(R.id.tv_confirm).performClick() // the last hour
        // mMap may be null until the map is ready, so the check is true only once a map exists and
        // holds at least one line.
        Driver.waitUntil("track line") { track.mMap?.let { lines(it).isNotEmpty() } == true }
        // After item 2 (the thick line) was chosen, every drawn line has width 15f.
        assertTrue(lines(track.mMap!!).all { it.width == 15f })

        // Alarm details are built directly from a bean with speed 81 and an empty file list, with
        // no server involved.
        val alarm = AlarmLogInfo().apply { alarmSpeed = 81; asAlarmFiles = mutableListOf() }
        val alarmDetails = Robolectric.buildActivity(AlarmLogDetailsActivity::class.java, Intent().putExtra("alarmListBean", alarm)).setup().get()
        // Worked number: 81 / 1.609344 = 50.331, shown to two decimals with the mph suffix.
        assertEquals("50.33mph", text(alarmDetails, R.id.tv_log_details_vehicle_speed)) // 81 km/h
    }

    @Test
    fun languageChoiceRestartsTheAppInThatLanguage() {
        val main = Driver.login()
        val system = system(main)
        choose(system, R.id.layout_language_set, 0)
        // Both language keys are read back from SpUtils, with defaults that differ from the
        // expected values so an unwritten key would fail.
        assertEquals("中文", SpUtils.get("language", ""))
        assertEquals(false, SpUtils.get("isEnglish", true))
        assertEquals("重启应用后生效", Driver.lastToast())
        assertTrue(system.isFinishing)
        val restart = shadowOf(system).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // The flag is tested with a bit mask because the intent may carry other flags too.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // A new SystemActivity reads the stored language, so its title and language label appear
        // in Chinese.
        val restarted = Robolectric.buildActivity(SystemActivity::class.java).setup().get()
        assertEquals("系统设置", text(restarted, R.id.title_context2))
        assertEquals("简体中文", text(restarted, R.id.tv_language))
    }
}
