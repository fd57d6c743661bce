package com.teldatro.server

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.teldatro.server.http.HttpRequestUtils
import com.teldatro.server.ui.activity.LoginActivity
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.utils.SpUtils
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** Drives the app the way a user does, against the stand-in server on 127.0.0.1. */
object Driver {
    const val IP = "127.0.0.1"

    fun startServer() = StubServer.start()

    fun stopServer() = StubServer.stop()

    /** Runs the main looper (and the fake clock) until the condition holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Waits until every HTTP reply's callback has returned, so what it posted is queued on the main looper. */
    fun waitForReplies() {
        val client = HttpRequestUtils::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(null) as OkHttpClient
        waitUntil("replies handled") { client.dispatcher().runningCallsCount() == 0 }
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** The activity that [from] started last, created and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        assertTrue("started ${intent.component?.className}, not ${type.name}", intent.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun click(activity: Activity, id: Int) {
        assertTrue("no view ${activity.resources.getResourceEntryName(id)}", activity.findViewById<View>(id).performClick())
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Logs in through the login screen as the sample user and returns the main screen. */
    fun login(): MainActivity {
        SpUtils.put(SpUtils.isFirstLogin, true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etUsername.setText("admin")
        login.binding.etPassword.setText("admin123")
        login.binding.etIp.setText(IP)
        login.binding.ivTreatyChinese.performClick()
        login.binding.tvLogin.performClick()
        waitUntil("login") { shadowOf(login).peekNextStartedActivity() != null }
        return next(login, MainActivity::class.java)
    }

    /** Saves a PNG of the activity's window under target/screens. */
    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
