/*
 * Drives the Me tab's screens under Robolectric against a local stub server, and checks both what
 * each screen shows and what the server ends up holding. Most tests reach their screen through
 * fromMe. It logs in, switches to the Me tab, taps a row, and builds the activity from the intent
 * the main screen started. The helper code then calls the server's API directly and reads the JSON
 * "code" field to confirm effects that the UI cannot show, such as a refused token or a stored
 * password. A server is started before every test and stopped once after the class. The password
 * test also stops it in its finally block. The second feedback test stops it and answers requests
 * through a LoopbackApi with fixed routes instead.
 */
package com.teldatro.server.ui.me

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.teldatro.server.App
import com.teldatro.server.Driver
import com.teldatro.server.LoopbackApi
import com.teldatro.server.R
import com.teldatro.server.http.Api
import com.teldatro.server.ui.activity.LoginActivity
import com.teldatro.server.ui.activity.me.AboutUsActivity
import com.teldatro.server.ui.activity.me.ChangePasswordActivity
import com.teldatro.server.ui.activity.me.FeedbackActivity
import com.teldatro.server.ui.activity.me.MessageActivity
import com.teldatro.server.ui.activity.me.UserInfoActivity
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** User info and logout, change password, feedback, about and update, message settings: all from the Me tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /**
     * Runs before every test, including after a test that stopped the server itself.
     */
    @Before fun start() = Driver.startServer()

    /**
     * Logs in, opens the Me tab and taps row, then asserts that the started intent names type
     * before building that activity from the same intent, so the screen sees whatever extras the
     * app put in. It returns the controller rather than the activity so callers can drive the
     * lifecycle later, as the about test does with pause and resume.
     */
    private fun <T : Activity> fromMe(row: Int, type: Class<T>): ActivityController<T> {
        val main = Driver.login()
        Driver.click(main, R.id.layout_tab_me)
        // Idles between the tab click and the row click so the row is clicked only after the tab
        // switch has been processed.
        Driver.idle()
        Driver.click(main, row)
        // nextStartedActivity removes the intent from Robolectric's queue, so a second call would
        // return the following start, not this one.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // setup() runs create, start, resume and visible, so the returned screen is already
        // resumed.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Sends a request to the stub server's API at path with token as the Authorization header, and
     * returns the numeric "code" from the JSON reply. With a body it sends JSON, and setting
     * doOutput makes HttpURLConnection use POST; without a body it sends a GET. Because it reads
     * inputStream, an HTTP error status would throw, so the 401 checked after logout must arrive
     * inside a 200 reply's body.
     */
    private fun code(path: String, token: String, body: String? = null): Int {
        val c = URL("http://${Driver.IP}:20011/vehicle-operation/api/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["code"].asInt
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Checks the profile fields the server returns, then logs out and checks three effects: the
     * stored key is cleared, the screen finishes and starts LoginActivity, and the server refuses
     * the old token with code 401.
     */
    @Test
    fun userInfoShownThenLogoutEndsTheSession() {
        val info = fromMe(R.id.layout_me, UserInfoActivity::class.java).get()
        // The fields fill in from an asynchronous reply, so the username is polled first and the
        // other fields are read only once it has appeared.
        Driver.waitUntil("user info") { text(info, R.id.tv_username) == "admin" }
        assertEquals("Administrator", text(info, R.id.tv_user_permissions))
        assertEquals("Demo Transport Co.", text(info, R.id.tv_company))
        // Compared with the app's str_permanent resource rather than a literal, so the check
        // follows the current locale.
        assertEquals(info.getString(R.string.str_permanent), text(info, R.id.tv_expiration_of_authorization))

        // Kept before logout, because logout empties App.regKey and the server check at the end
        // needs the old token.
        val token = App.regKey
        Driver.click(info, R.id.tv_logout)
        // Logout asks for confirmation first; clicking the positive button of the latest platform
        // AlertDialog confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Driver.idle()
        assertEquals("", App.regKey)
        assertTrue(info.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(info).nextStartedActivity.component?.className)
        // The server-side end of the session may lag the UI, so the 401 is polled rather than
        // asserted once.
        Driver.waitUntil("the server ends the session") { code("user/info", token) == 401 }
    }

    @Test
    fun changePasswordChecksLocallyThenShowsTheServersAnswer() {
        try {
            val info = fromMe(R.id.layout_me, UserInfoActivity::class.java).get()
            Driver.click(info, R.id.layout_change_password)
            // The change page is built from the intent that the user info screen started when its
            // change-password row was tapped.
            val page = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
            // Fills all three fields, taps confirm and returns the latest toast; every check in
            // this test reads its outcome from that toast.
            fun submit(old: String, new: String, again: String): String? {
                page.findViewById<EditText>(R.id.et_original_password).setText(old)
                page.findViewById<EditText>(R.id.et_new_password).setText(new)
                page.findViewById<EditText>(R.id.et_confirm_new_password).setText(again)
                Driver.click(page, R.id.tv_confirm_modification)
                Driver.idle()
                return Driver.lastToast()
            }
            // An empty original password is refused even though the new fields match.
            assertEquals(page.getString(R.string.str_please_enter_the_original_password), submit("", "x", "x"))
            // admin12 is not the current password admin123, and both new fields are valid, so only
            // the original-password check can fail here.
            assertEquals(page.getString(R.string.str_original_password_error), submit("admin12", "secret99", "secret99"))
            // The original is right and the new entries match, but abc has 3 characters, below the
            // 6 the message names.
            assertEquals(page.getString(R.string.str_the_password_cannot_be_less_than_6_digits), submit("admin123", "abc", "abc"))
            // Both new entries are long enough but differ in their last digit.
            assertEquals(page.getString(R.string.str_inconsistent_passwords_twice), submit("admin123", "secret99", "secret98"))

            // A valid submission; its success toast arrives only after the server replies, hence
            // the wait below.
            submit("admin123", "secret99", "secret99")
            Driver.waitUntil("changed") { Driver.lastToast() == page.getString(R.string.str_modified_successfully) }
            // A login through the API with secret99 and an empty Authorization header returns code
            // 200, which shows the server stored the new password.
            assertEquals(200, code("login", "", """{"username":"admin","password":"secret99","loginType":1}"""))
            // The new password is now the one checked locally, and a second change goes through.
            assertEquals(page.getString(R.string.str_original_password_error), submit("admin123", "secret77", "secret77"))
            // Using secret99 as the original, the second change to secret77 is accepted; the login
            // check polls because the change completes asynchronously.
            submit("secret99", "secret77", "secret77")
            Driver.waitUntil("changed again") { code("login", "", """{"username":"admin","password":"secret77","loginType":1}""") == 200 }
        } finally {
            Driver.stopServer() // the next test logs in with the first password again
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // native BitmapFactory.decodeFile needs java.io opened to Robolectric
    fun feedbackUploadsThePictureAndSubmits() {
        // Picks a picture through a stubbed picker result and waits for its upload, then downloads
        // it back and compares the bytes. It then checks that submitting without a description is
        // refused and that submitting with one finishes the page.
        val page = fromMe(R.id.layout_feedback, FeedbackActivity::class.java).get()
        Driver.idle()
        // Tapping add pictures launches the picker for a result; Robolectric only records that
        // start.
        page.findViewById<android.view.View>(R.id.layout_add_pictures).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        // The picker start is checked by its request code; receiveResult below finds the pending
        // request by its intent.
        assertEquals(188, picker.requestCode)
        val picture = File("stubs/server/files/pic/sample.jpg").absoluteFile
        // Both path and compressPath point at the sample file and isCompressed is set, so the
        // uploaded bytes equal the file whichever of the two paths the page reads.
        val media = LocalMedia().apply { path = picture.path; isCompressed = true; compressPath = picture.path }
        // PictureSelector.putIntentResult packs the media list into a result Intent in the form
        // that PictureSelector's own result reader expects.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        @Suppress("UNCHECKED_CAST")
        val urls = FeedbackActivity::class.java.getDeclaredField("imgUrls").apply { isAccessible = true }.get(page) as Map<*, String>
        Driver.waitUntil("upload") { urls.isNotEmpty() }
        // The stored value is a server path, fetched by appending it to Api.URL_ALARM_PREFIX;
        // single() also fails unless exactly one upload was recorded.
        assertArrayEquals(picture.readBytes(), URL(Api.URL_ALARM_PREFIX + urls.values.single()).readBytes())

        Driver.click(page, R.id.tv_submit)
        Driver.idle()
        // An empty description is refused locally with a toast even though a picture is attached.
        assertEquals(page.getString(R.string.str_problem_description_cannot_be_empty), Driver.lastToast())
        page.findViewById<EditText>(R.id.et_context).setText("The map freezes")
        Driver.click(page, R.id.tv_other)
        Driver.click(page, R.id.tv_submit)
        // A successful submission finishes the page; the toast is compared with the literal text
        // the app shows.
        Driver.waitUntil("submitted") { page.isFinishing }
        assertEquals("提交成功", Driver.lastToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun feedbackWithARemovedPictureWhoseUploadFailedStillSubmits() {
        // Stops the stub server before LoopbackApi takes over answering requests.
        Driver.stopServer()
        val upload = "/vehicle-admin/file/upload/file"
        // Maps a request path to an HTTP status and a JSON body. The map is mutable so the upload
        // answer can change mid-test; the refusal comes as HTTP 200 with code 500 in the body.
        val routes = mutableMapOf(upload to (200 to """{"code":500,"message":"Disk full","data":null}"""),
            "/vehicle-operation/api/feedback/question" to (200 to """{"code":200,"message":"success","data":null}"""))
        // use closes the LoopbackApi when the block ends, even when an assertion fails.
        LoopbackApi(routes).use {
            // Built directly with no login, since only the two fixed routes are answered.
            val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
            val picture = File("stubs/server/files/pic/sample.jpg").absoluteFile
            val grid = page.findViewById<RecyclerView>(R.id.rv_image)
            // Lays the grid out at 1080x1920 before each lookup, because
            // findViewHolderForAdapterPosition finds only holders that have been laid out, and the
            // adapter changes after each pick.
            fun row(position: Int): android.view.View {
                grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                grid.layout(0, 0, 1080, 1920)
                return grid.findViewHolderForAdapterPosition(position)!!.itemView
            }
            fun pick() {
                // Taps the add button in the grid's last cell, at position itemCount - 1,
                // recomputed after each pick as pictures are added.
                row(grid.adapter!!.itemCount - 1).findViewById<android.view.View>(R.id.layout_add_pictures).performClick()
                val picker = shadowOf(page).nextStartedActivityForResult
                shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = picture.path })))
                Driver.waitForReplies()
            }
            pick() // refused
            // From here on the upload succeeds and returns a server path; the test relies on
            // LoopbackApi reading the map on each request, so the next upload gets this answer.
            routes[upload] = 200 to """{"code":200,"message":"success","data":"upload/second.jpg"}"""
            Thread.sleep(1000) // the picker ignores a second tap within 800 ms
            pick()
            // Tapping the image in cell 0 removes the first picture, the one whose upload was
            // refused.
            row(0).findViewById<android.view.View>(R.id.iv).performClick()
            page.findViewById<EditText>(R.id.et_context).setText("The map freezes")
            Driver.click(page, R.id.tv_submit)
            Driver.waitUntil("submitted") { page.isFinishing }
            assertEquals("提交成功", Driver.lastToast())
        }
    }

    @Test
    fun aboutAsksForInstallPermissionThenDownloadsTheUpdate() {
        // Checks the version label and then the update flow. The dialog's confirm button sends the
        // user to the unknown-sources setting. Once install permission is granted and the page
        // resumes, the new-version dialog appears and its download hands the server's APK to an
        // installer intent. Afterwards a fresh page with a raised versionCode reports that it is
        // already up to date.
        val controller = fromMe(R.id.layout_about_us, AboutUsActivity::class.java)
        val about = controller.get()
        // The label is "v" plus the versionName that the package manager reports for this package.
        assertEquals("v" + about.packageManager.getPackageInfo(about.packageName, 0).versionName, text(about, R.id.tv_version))

        Driver.click(about, R.id.tv_detect_new_version)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Driver.idle()
        // Install permission has not been granted yet, so the app opens the manage-unknown-sources
        // setting.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(about).nextStartedActivity.action)
        // Grants the permission as the user would in that setting, before the page resumes.
        shadowOf(about.packageManager).setCanRequestPackageInstalls(true)
        controller.pause().resume() // back from the setting

        // Polls until the latest dialog has a dialog_content view, which tells the update dialog
        // apart from the earlier AlertDialog.
        Driver.waitUntil("new version dialog") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_content) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(about.getString(R.string.str_new_version_found) + " v1.2.0", dialog.findViewById<TextView>(R.id.dialog_content).text.toString())
        dialog.findViewById<TextView>(R.id.dialog_confirm).performClick()
        // peekNextStartedActivity leaves the intent queued so that nextStartedActivity below can
        // take it.
        Driver.waitUntil("installer") { shadowOf(about).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(about).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer intent's data path points at the downloaded file, which is compared byte
        // for byte with the server's APK.
        assertArrayEquals(File("stubs/server/files/apk/fleet-monitor-1.2.0.apk").readBytes(), File(install.data!!.path!!).readBytes())
        val progress = dialog.findViewById<ProgressBar>(R.id.pro_download)
        // A bar at its max shows that the download reported all of its bytes.
        assertEquals(progress.max, progress.progress)

        // Once the installed version is the server's, no update is offered.
        shadowOf(about.packageManager).getInternalMutablePackageInfo(about.packageName).versionCode = 120
        val latest = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        Driver.click(latest, R.id.tv_detect_new_version)
        Driver.waitUntil("answer") { Driver.lastToast() == latest.getString(R.string.str_already_the_latest_version) }
    }

    @Test
    fun messageSettingsPageShowsAndGoesBack() {
        val page = fromMe(R.id.layout_message_set, MessageActivity::class.java).get()
        assertEquals(page.getString(R.string.str_message_set), text(page, R.id.title_context2))
        Driver.click(page, R.id.title_left2)
        assertTrue(page.isFinishing)
    }
}
