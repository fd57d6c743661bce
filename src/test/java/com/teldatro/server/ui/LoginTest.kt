/*
 * Drives LoginActivity through its view binding. The login helper builds a fresh screen with the
 * three fields filled, and submit taps the button and returns the last toast. The first test walks
 * the input checks in their order, none of which starts a screen, and then points at an address
 * where nothing listens. The second test runs against Driver's server. It sees the server's
 * refusal message, then a login that opens MainActivity, stores a Bearer token and company name,
 * and leaves user and IP for the next screen. The third switches language through a dialog, which
 * saves the choice in SpUtils and restarts the screen.
 */
package com.teldatro.server.ui

import android.view.View
import android.widget.TextView
import com.teldatro.server.App
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.ui.activity.LoginActivity
import com.teldatro.server.ui.activity.MainActivity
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
import org.robolectric.shadows.ShadowDialog

/** The login screen's checks, the server's answer, and the language switch before login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /**
     * ip defaults to Driver.IP, the address the login requests are sent to.
     */
    private fun login(user: String, password: String, ip: String = Driver.IP) =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            binding.etUsername.setText(user)
            binding.etPassword.setText(password)
            binding.etIp.setText(ip)
        }

    /** Taps login and returns the toast it shows. */
    private fun submit(login: LoginActivity): String? {
        // Idles once so a toast raised by the click is shown before lastToast reads it. Replies
        // from a server may toast later, so those cases use waitUntil instead.
        login.binding.tvLogin.performClick()
        Driver.idle()
        return Driver.lastToast()
    }

    @Test
    fun incompleteInputAndUnreachableServerShowTheirMessages() {
        val login = login("", "admin123")
        assertEquals(login.getString(R.string.username_can_not_be_empty), submit(login))
        login.binding.etUsername.setText("admin")
        // A single space counts as an empty IP, so the value is trimmed before the check.
        login.binding.etIp.setText(" ")
        assertEquals(login.getString(R.string.ip_can_not_be_empty), submit(login))
        login.binding.etIp.setText(Driver.IP)
        login.binding.etPassword.setText("12345")
        // Five characters fail the at-least-6 rule; admin123 then passes it.
        assertEquals(login.getString(R.string.str_password_must_be_at_least_6_characters), submit(login))
        login.binding.etPassword.setText("admin123")
        // Valid fields still fail until the agreement box is ticked, and no screen has been
        // started.
        assertEquals(login.getString(R.string.str_please_read_and_check_the_user_agreement), submit(login))
        assertNull(shadowOf(login).nextStartedActivity)
        // No platform listens on this address.
        login.binding.etIp.setText("127.0.0.2")
        // Ticking the agreement box clears the last check, so this tap sends a request to the
        // unreachable address.
        login.binding.ivTreatyChinese.performClick()
        login.binding.tvLogin.performClick()
        Driver.waitUntil("request failure") { Driver.lastToast() == login.getString(R.string.str_please_check_if_the_ip_is_correct) }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun wrongPasswordShowsServersMessageAndGoodOneOpensMain() {
        Driver.startServer()
        val login = login("admin", "wrong-password")
        login.binding.ivTreatyChinese.performClick()
        login.binding.tvLogin.performClick()
        // This message comes from the server's reply, not from a string resource.
        Driver.waitUntil("the server's refusal") { Driver.lastToast() == "Wrong user name or password" }
        assertNull(shadowOf(login).nextStartedActivity)

        login.binding.etPassword.setText("admin123")
        login.binding.tvLogin.performClick()
        // peek leaves the intent queued so that Driver.next can take it and build MainActivity.
        Driver.waitUntil("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        Driver.next(login, MainActivity::class.java)
        assertTrue(login.isFinishing)
        // The saved token carries its "Bearer " scheme, ready for the Authorization header.
        assertTrue(App.regKey.startsWith("Bearer "))
        assertEquals("Demo Transport Co.", App.companyName)
        // The next login screen offers what was typed.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("admin", again.binding.etUsername.text.toString())
        assertEquals(Driver.IP, again.binding.etIp.text.toString())
    }

    @Test
    fun languageSwitchRestartsLoginInTheChosenLanguage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvLoginLanguage.performClick()
        // Choosing English saves the choice and finishes the screen so it can restart in that
        // language.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_english).performClick()
        assertTrue(login.isFinishing)
        // The choice is saved under "language" as its label text, "English" here and "中文" below.
        assertEquals("English", SpUtils["language", ""])
        val english = Driver.next(login, LoginActivity::class.java)
        assertEquals(english.getString(R.string.str_english), english.binding.tvLoginLanguage.text.toString())
        // Each language has its own layout block, and only the chosen one is visible.
        assertEquals(View.VISIBLE, english.binding.layoutEnglish.visibility)
        assertEquals(View.GONE, english.binding.layoutChinese.visibility)
        assertEquals("The username cannot be empty", english.getString(R.string.username_can_not_be_empty))

        english.binding.tvLoginLanguage.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_chinese).performClick()
        val chinese = Driver.next(english, LoginActivity::class.java)
        assertEquals("中文", SpUtils["language", ""])
        assertEquals(View.VISIBLE, chinese.binding.layoutChinese.visibility)
        assertEquals("用户名不能为空", chinese.getString(R.string.username_can_not_be_empty))
    }
}
