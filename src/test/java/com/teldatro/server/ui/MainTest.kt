package com.teldatro.server.ui

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldatro.server.App
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.ui.activity.LoginActivity
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL

/** Session start, status push, re-login on an invalid token (GET and POST), and the double-back exit. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    companion object {
        private var started = 0L

        @BeforeClass @JvmStatic fun start() {
            Driver.startServer()
            started = System.nanoTime()
        }

        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /** A request to the platform in the logged-in user's name, as another client of it would make. */
    private fun post(path: String, body: String): JsonObject {
        val c = URL(Api.URL + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", App.regKey)
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    private fun vehicles(groups: List<MotorcadesBean>): List<VehiclesBean> =
        groups.flatMap { it.vehicles + vehicles(it.motorcades) }

    private fun vehicle(id: Int) = vehicles(MainActivity.vehicleListBean.motorcades).first { it.vehicleId == id }

    private fun loggedIn(): MainActivity {
        val main = Driver.login()
        Driver.waitUntil("vehicle tree") { MainActivity.vehicleListBean.motorcades.isNotEmpty() }
        return main
    }

    @Test
    fun mainLoadsVehicleTreeAndFileServer() {
        loggedIn()
        val company = MainActivity.vehicleListBean.motorcades.single()
        assertEquals("Demo Transport Co.", company.motorcadeName)
        assertEquals(listOf("Head office", "Passenger and freight"), company.motorcades.map { it.motorcadeName })
        assertEquals(6, vehicles(listOf(company)).size)
        assertEquals("粤B20303", vehicle(103).licenseNum)
        Driver.waitUntil("file server address") { Api.URL_ALARM_PREFIX == "http://127.0.0.1:20003/" }
    }

    @Test
    fun statusPushUpdatesTheSharedTree() {
        loggedIn()
        assertEquals(1, vehicle(103).vehicleStatusResult.alarmStatus)
        // The server pushes what changed since its last 5 s tick; the first tick only takes stock.
        Thread.sleep(maxOf(0, 6000 - (System.nanoTime() - started) / 1_000_000))
        val alarm = post("/vehicle-operation/api/alarm/realtime/list/detail",
            """{"vehicleIds":["103"],"solveStatus":0}""")["data"].asJsonArray.single().asJsonObject
        val solve = JsonObject().apply {
            addProperty("vehicleId", 103)
            add("alarmType", alarm["alarmType"])
            add("startTime", alarm["startTime"])
        }
        assertEquals(200, post("/vehicle-operation/api/alarm/realtime/solveAlarm", solve.toString())["code"].asInt)
        Driver.waitUntil("pushed alarm state") { vehicle(103).vehicleStatusResult.alarmStatus == 0 }
    }

    /** The launcher comes back, cleared to the top, with the expiry message, and leads to the login screen. */
    private fun backAtStart(main: MainActivity) {
        Driver.waitUntil("return to start", 30000) { main.isFinishing }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        shadowOf(main).clearNextStartedActivities() // main screens of this class's other tests, still subscribed, start it too
        Driver.idle()
        assertEquals("Login expired or token invalid, please log in again", Driver.lastToast())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        Driver.idle(1000)
        Driver.next(splash, LoginActivity::class.java)
        // Android destroys the finished screen, which stops its timers; Robolectric leaves that to the test.
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller").pause().stop().destroy()
    }

    private fun logOutElsewhere() =
        assertEquals(200, post("/vehicle-operation/api/logout", """{"loginId":"${App.loginId}","loginType":1}""")["code"].asInt)

    @Test
    fun invalidTokenSendsUserBackToStart() {
        // A GET: the home tab's timer asks for the statistics again.
        var main = loggedIn()
        logOutElsewhere()
        backAtStart(main)
        // A POST: on the Location tab only the map's position and status requests run, every 30 s.
        main = loggedIn()
        Driver.click(main, R.id.layout_tab_location)
        Driver.waitUntil("status counts") {
            listOf(R.id.tv_running_num, R.id.tv_idling_num, R.id.tv_parking_num, R.id.tv_offline_num)
                .sumOf { main.findViewById<TextView>(it)?.text.toString().toIntOrNull() ?: 0 } == 6
        }
        logOutElsewhere()
        Driver.idle(30000)
        backAtStart(main)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = loggedIn()
        main.onBackPressed()
        Driver.idle()
        assertEquals(main.getString(R.string.str_press_again_to_exit), Driver.lastToast())
        assertFalse(main.isFinishing)
        Thread.sleep(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
