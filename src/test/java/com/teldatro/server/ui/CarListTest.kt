/*
 * Exercises the Location tab's car-list fragment after a real login: the status tabs and their
 * counts, the group filter screen, and vehicle search with its saved history. openCarList keeps a
 * fixed order: log in, wait for MainActivity's static vehicle tree, open the tab, then switch it
 * to the list. It stores main and the fragment's view in fields that the tests read. rows() forces
 * a tall layout so every adapter row has a view, and opened() reads which vehicle and type a tap
 * handed to DeviceDetailsActivity.
 */
package com.teldatro.server.ui

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.server.Driver
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.activity.select.CarGroupActivity
import com.teldatro.server.ui.activity.select.SearchActivity
import com.teldatro.server.utils.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Location tab's car list with its status tabs, group filter and search with history. */
@RunWith(RobolectricTestRunner::class)
class CarListTest {
    companion object {
        @AfterClass @JvmStatic fun stop() = Driver.stopServer()
    }

    /**
     * Both fields are set by openCarList, which each test calls first.
     */
    private lateinit var main: MainActivity
    private lateinit var list: View

    /** Logs in, opens the Location tab (the map first) and switches it to the car list. */
    private fun openCarList() {
        Driver.startServer()
        main = Driver.login()
        // The tab is opened only once the static vehicle tree has data.
        Driver.waitUntil("vehicle tree") { MainActivity.vehicleListBean.motorcades.isNotEmpty() }
        Driver.click(main, R.id.layout_tab_location)
        Driver.idle()
        Driver.click(main, R.id.iv_tab_car_list)
        Driver.idle()
        // The fragment is found by its tag, and its view is the root the helpers below search.
        list = main.supportFragmentManager.findFragmentByTag("carListFragment")!!.requireView()
    }

    private fun rows(rv: RecyclerView): List<View> {
        Driver.idle()
        // An exact layout 6000 pixels tall makes the RecyclerView bind every row of these small
        // lists, so the !! on each view holder holds.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun texts(rv: RecyclerView, id: Int) = rows(rv).map { it.findViewById<TextView>(id).text.toString() }

    private fun shown() = texts(list.findViewById(R.id.rv), R.id.tv_name)

    private fun text(id: Int) = list.findViewById<TextView>(id).text.toString()

    /**
     * Consumes the next started activity, so a second call sees the one started after it. Returns
     * the licenseNum of the VehiclesBean that was passed and the type extra.
     */
    private fun opened(from: Activity): Pair<String, String?> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(DeviceDetailsActivity::class.java.name, intent.component?.className)
        return (intent.getSerializableExtra("device") as VehiclesBean).licenseNum to intent.getStringExtra("type")
    }

    @Test
    fun statusTabsCountAndFilterAndRowOpensDetails() {
        openCarList()
        assertEquals(listOf("粤B30606", "粤B10101", "粤B10202", "粤B20303", "粤B20404", "粤B30505"), shown())
        assertEquals(main.getString(R.string.str_format_all, 6), text(R.id.tv_all))
        assertEquals(main.getString(R.string.str_format_online, 4), text(R.id.tv_online))
        assertEquals(main.getString(R.string.str_format_offline, 2), text(R.id.tv_offline))
        // The alarm count overlaps the others: online and offline split the six vehicles, while
        // four of them also count as alarming.
        assertEquals(main.getString(R.string.str_format_alarm, 4), text(R.id.tv_alarm))
        list.findViewById<View>(R.id.layout_online).performClick()
        assertEquals(listOf("粤B10101", "粤B10202", "粤B20303", "粤B30505"), shown())
        list.findViewById<View>(R.id.layout_alarm).performClick()
        // Only the count is checked for the alarm tab.
        assertEquals(4, shown().size)
        list.findViewById<View>(R.id.layout_offline).performClick()
        assertEquals(listOf("粤B30606", "粤B20404"), shown())
        // Row 1 of the offline tab. The type extra expected from the list differs from the one a
        // search hit passes below.
        rows(list.findViewById(R.id.rv))[1].performClick()
        assertEquals("粤B20404" to "地图", opened(main))
    }

    @Test
    fun groupFilterShowsTheChosenGroupsVehicles() {
        openCarList()
        list.findViewById<View>(R.id.iv_car_group).performClick()
        val groups = Driver.next(main, CarGroupActivity::class.java)
        val tree = groups.findViewById<RecyclerView>(R.id.rv)
        Driver.waitUntil("groups") { tree.adapter!!.itemCount > 0 }
        // Tapping row 0 expands the company into its two groups. The first number in each label
        // matches the online count, e.g. 4 of 6 for the company.
        rows(tree)[0].performClick()
        assertEquals(listOf("Demo Transport Co.(4/6)", "Head office(2/3)", "Passenger and freight(2/3)"),
            texts(tree, R.id.item_group_name))
        // Ticking the status box of row 1, the head office group, selects it. Confirming finishes
        // the picker, and the list narrows to that group's three vehicles.
        rows(tree)[1].findViewById<View>(R.id.item_group_status).performClick()
        Driver.click(groups, R.id.iv_confirm)
        assertTrue(groups.isFinishing)
        assertEquals(listOf("粤B30606", "粤B10101", "粤B10202"), shown())
        assertEquals(main.getString(R.string.str_format_all, 3), text(R.id.tv_all))
    }

    @Test
    fun searchOpensTheHitAndKeepsItInHistory() {
        openCarList()
        list.findViewById<View>(R.id.layout_search).performClick()
        var search = Driver.next(main, SearchActivity::class.java)
        // Setting a partial plate is enough to filter the hits, with no search action needed.
        search.findViewById<EditText>(R.id.et_search).setText("30505")
        val hits = search.findViewById<RecyclerView>(R.id.rv_search_list)
        assertEquals(listOf("粤B30505"), texts(hits, R.id.item_search_device_list_car_no))
        rows(hits)[0].performClick()
        assertEquals("粤B30505" to "监控", opened(search))

        // A fresh search screen shows the earlier hit in its history.
        list.findViewById<View>(R.id.layout_search).performClick()
        search = Driver.next(main, SearchActivity::class.java)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.layout_search_history).visibility)
        val history = search.findViewById<RecyclerView>(R.id.rv_search_history_list)
        assertEquals(listOf("粤B30505"), texts(history, R.id.item_device_history_list_car_no))
        // Tapping a history entry refills the search box, which yields exactly one hit.
        rows(history)[0].performClick()
        assertEquals("粤B30505", search.findViewById<EditText>(R.id.et_search).text.toString())
        assertEquals(1, rows(search.findViewById(R.id.rv_search_list)).size)

        Driver.click(search, R.id.iv_search_history_delete)
        // Clearing the history goes through the confirm dialog, and afterwards the history SpUtils
        // stores is empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        assertTrue(SpUtils.getSearchHistoryData().isEmpty())
    }
}
