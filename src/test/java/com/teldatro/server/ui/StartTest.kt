/*
 * Drives the app from a cold start through the splash, welcome and login screens into the main
 * screen, taking a screenshot at each stop. It also checks that the first agreement link on the
 * login screen launches AgreementActivity, and that the vehicle tree has loaded before the last
 * shot.
 */
package com.teldatro.server.ui

import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.ui.activity.AgreementActivity
import com.teldatro.server.ui.activity.LoginActivity
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.SplashActivity
import com.teldatro.server.ui.activity.WelcomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The launcher forwards to the welcome screen on the first run, its confirm to the login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        /**
         * Runs once after every test of the class has finished, even a failed one, so the server
         * started inside the test is stopped.
         */
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Test
    fun splashWelcomeLoginMain() {
        Driver.startServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Driver.screenshot(splash, "1-splash")
        // Gives the splash a second of idle time before its successor is looked up.
        Driver.idle(1000)
        val welcome = Driver.next(splash, WelcomeActivity::class.java)
        Driver.screenshot(welcome, "2-welcome")
        Driver.click(welcome, R.id.btn_confirm)
        val login = Driver.next(welcome, LoginActivity::class.java)
        Driver.screenshot(login, "3-login")
        login.binding.tvTreaty1Chinese.performClick()
        // The click is checked only through the intent it queues; the agreement screen itself is
        // never built.
        assertEquals(AgreementActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        val main = Driver.login()
        // The main screen counts as ready only once the static vehicle list holds at least one
        // motorcade; a null at any level keeps the wait going.
        Driver.waitUntil("vehicle tree") { MainActivity.vehicleListBean?.motorcades?.isNotEmpty() == true }
        Driver.screenshot(main, "4-main")
    }
}
