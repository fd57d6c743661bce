/*
 * Walks the media-file search under the Comprehensive tab: choose a vehicle and a time range, open
 * the result grid, switch between the video and picture tiles, and open each viewer. The server is
 * started before each test and stopped once after all of them, and query() logs in and opens the
 * search screen. The vehicle picker is either built from its captured intent or skipped by
 * delivering a result directly. Grid positions are split into headers and tiles by adapter view
 * type, and a 1080×1920 layout pass is needed before a tile's view holder can be tapped.
 */
package com.teldatro.server.ui.comprehensive

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.comprehensive.MediaFilesActivity
import com.teldatro.server.ui.activity.comprehensive.MediaPlayerActivity
import com.teldatro.server.ui.activity.comprehensive.PicActivity
import com.teldatro.server.ui.activity.comprehensive.QueryMediaFilesActivity
import com.teldatro.server.ui.activity.select.SelectCarActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Comprehensive → media files → pick a vehicle and range → the files → picture / video screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // Glide decodes the tiles on its own threads, where the native runtime aborts
class MediaFilesTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    @Before fun start() = Driver.startServer()

    private fun query(): QueryMediaFilesActivity {
        val main = Driver.login()
        Driver.click(main, R.id.layout_tab_comprehensive)
        Driver.idle()
        Driver.click(main, R.id.layout_media_files)
        return Driver.next(main, QueryMediaFilesActivity::class.java)
    }

    private fun layout(a: Activity) {
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The grid's file tiles (date headers left out), by adapter position. */
    private fun tiles(grid: RecyclerView) = (0 until grid.adapter!!.itemCount).filter { grid.adapter!!.getItemViewType(it) == 1 }

    private fun tap(files: MediaFilesActivity, position: Int) {
        layout(files)
        // The click goes to the tile's inner layout view rather than to the row itself.
        files.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout).performClick()
    }

    @Test
    fun filesOfTheChosenVehicleOpenAsPictureAndVideo() {
        val query = query()
        Driver.click(query, R.id.tv_car_name)
        val pick = shadowOf(query).nextStartedActivityForResult
        // The picker must be started for a result with request code 1001.
        assertEquals(1001, pick.requestCode)
        val select = Robolectric.buildActivity(SelectCarActivity::class.java, pick.intent).setup().get()
        val tree = select.findViewById<RecyclerView>(R.id.rv)
        Driver.waitUntil("vehicle tree") { tree.adapter!!.itemCount > 0 }
        select.findViewById<EditText>(R.id.et_search).setText("粤B10101")
        // Typing the license narrows the tree to one row at once, with no idle in between.
        assertEquals(1, tree.adapter!!.itemCount)
        layout(select)
        // The row's status image, not the row, toggles the vehicle's selection.
        tree.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_group_status).performClick()
        Driver.click(select, R.id.iv_confirm)
        // Confirm finishes the picker; its result code and intent are then delivered to the search
        // screen.
        assertTrue(select.isFinishing)
        shadowOf(query).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals("粤B10101", text(query, R.id.tv_car_name))

        Driver.click(query, R.id.tv_7_day)
        Driver.click(query, R.id.tv_search)
        val files = Driver.next(query, MediaFilesActivity::class.java)
        assertEquals("粤B10101", text(files, R.id.title_context2))
        val grid = files.findViewById<RecyclerView>(R.id.rv)
        // two captures of the terminal and three alarms with a picture and a clip each
        Driver.waitUntil("files") { tiles(grid).size == 8 }

        Driver.click(files, R.id.layout_title_video)
        // The video tab keeps only the three alarm clips.
        assertEquals(3, tiles(grid).size)
        tap(files, tiles(grid)[0])
        val player = Driver.next(files, MediaPlayerActivity::class.java)
        // The player's path is read from the VideoView's shadow and must be the server's sample
        // clip.
        assertEquals("http://127.0.0.1:20003/video/sample.mp4", shadowOf(player.findViewById<VideoView>(R.id.video_view)).videoPath)

        Driver.click(files, R.id.layout_title_picture)
        // The picture tab shows the two captures plus the three alarm pictures, five tiles in all.
        assertEquals(5, tiles(grid).size)
        tap(files, tiles(grid)[0])
        val picture = Driver.next(files, PicActivity::class.java)
        // The picture screen receives its URL through the filePath extra.
        assertEquals("http://127.0.0.1:20003/pic/sample.jpg", picture.intent.getStringExtra("filePath"))
    }

    @Test
    fun searchNeedsAVehicleAndTheFileTypeFiltersOnTheServer() {
        val query = query()
        Driver.click(query, R.id.tv_search)
        Driver.idle()
        assertEquals(query.getString(R.string.str_please_select_car2), Driver.lastToast())
        // Without a vehicle there is only a toast, and no activity is started.
        assertNull(shadowOf(query).nextStartedActivity)

        Driver.click(query, R.id.tv_file_type)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_general_alarm).performClick()
        // The chosen file type is shown on the search screen and restricts the query sent below.
        assertEquals(query.getString(R.string.str_general_alarm), text(query, R.id.tv_file_type))
        // the vehicle handed back as SelectCarActivity does
        fun all(g: List<MotorcadesBean>): List<VehiclesBean> = g.flatMap { it.vehicles + all(it.motorcades) }
        // Vehicle 101 is found by walking all nested motorcades of the list loaded at login.
        val vehicle = all(MainActivity.vehicleListBean.motorcades).first { it.vehicleId == 101 }
        Driver.click(query, R.id.tv_car_name)
        // nextStartedActivity is the picker's intent; RESULT_OK and the vehicle are delivered
        // without building the picker.
        shadowOf(query).receiveResult(shadowOf(query).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("device", vehicle))
        Driver.click(query, R.id.tv_3_month)
        Driver.click(query, R.id.tv_search)
        val files = Driver.next(query, MediaFilesActivity::class.java)
        // The grid's header joins the first 10 characters of each end with the str_to string, so
        // "2024-01-01 00:00:00" contributes "2024-01-01".
        assertEquals(text(query, R.id.tv_start_time).take(10) + query.getString(R.string.str_to) + text(query, R.id.tv_end_time).take(10), text(files, R.id.tv_time))
        val grid = files.findViewById<RecyclerView>(R.id.rv)
        // only the terminal's own captures: the alarm attachments are active-safety files
        Driver.waitUntil("files") { tiles(grid).size == 2 }
    }
}
