/*
 * Checks the rules under the vehicle tree adapter and the icon and text lookups, with no server or
 * activity involved. The car helper builds a VehiclesBean with alarm 0, driving state 0,
 * positioning 1 and use status 1 unless told otherwise, so each case changes only the fields it
 * tests. Drawables are compared by constant state, and bitmaps pixel by pixel against the asset
 * files.
 */
package com.teldatro.server.ui.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.multilevel.treelist.Node
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean.VehicleStatusResultBean
import com.teldatro.server.utils.AlarmTypeConversion
import com.teldatro.server.utils.CarIconConversion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The rules the vehicle tree, lists and alarm screens rest on: tree rows, car icons by state, alarm icons and handler texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehicleIconRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The icon prefix car_ matches the asset names car_<state>.png compared below.
     */
    private fun car(online: Int, alarm: Int = 0, driving: Int = 0, fix: Int = 1, use: Int = 1) = VehiclesBean().apply {
        icon = "car_"
        licenseNum = "粤B1"
        vehicleUseStatus = use
        vehicleStatusResult = VehicleStatusResultBean().apply {
            onlineStatus = online
            alarmStatus = alarm
            drivingState = driving
            positioningStatus = fix
        }
    }

    /**
     * Compared by constant state rather than by instance, since every getDrawable call returns a
     * new Drawable.
     */
    private fun shows(view: ImageView, res: Int) = view.drawable.constantState == app.getDrawable(res)!!.constantState

    @Test
    fun carTreeRowsShowGroupCountsCheckStateAndTheSelectedVehicle() {
        val company = MotorcadesBean().apply { isCompany = 1; count = 3; onlineCount = 2 }
        val group = MotorcadesBean().apply { count = 1; onlineCount = 0 }
        // Arguments are id, parent id, name and bean: node 2 hangs under 1, and the vehicle d1
        // hangs under 2.
        val nodes = listOf<Node<*, *>>(Node("1", "0", "Head office", company), Node("2", "1", "Cold chain", group), Node("d1", "2", "粤B1", car(1)))
        val rv = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val adapter = CarTreeAdapter(rv, app, nodes, 10)
        nodes[1].isChecked = true
        adapter.selectNode = nodes[2]
        // Three holders are created and bound by position directly, with no RecyclerView layout
        // pass.
        val rows = (0..2).map { adapter.createViewHolder(rv, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
        fun name(i: Int) = rows[i].findViewById<TextView>(R.id.item_group_name)
        fun icon(i: Int) = rows[i].findViewById<ImageView>(R.id.item_group_icon)
        fun status(i: Int) = rows[i].findViewById<ImageView>(R.id.item_group_status)

        // Group rows read name(online/count): the company has 2 of 3 vehicles online.
        assertEquals("Head office(2/3)", name(0).text.toString())
        assertTrue(shows(icon(0), R.drawable.ic_parent_group))
        // The company row hides its check-status image.
        assertEquals(View.GONE, status(0).visibility)
        assertEquals("Cold chain(0/1)", name(1).text.toString())
        assertTrue(shows(icon(1), R.drawable.ic_sub_group_y))
        // The vehicle row shows the select_y image and the primary text colour while its group is
        // checked and it is the selected node.
        assertTrue(shows(status(2), R.drawable.btn_list_select_y))
        assertEquals(app.getColor(R.color.colorPrimary), name(2).currentTextColor)
    }

    @Test
    fun carIconFollowsUseOnlineAlarmDrivingAndFixState() {
        fun listIcon(name: String, v: VehiclesBean) =
            assertTrue(name, CarIconConversion.getIconBitmap(false, v)!!.sameAs(BitmapFactory.decodeStream(app.assets.open("carListIcon/car_$name.png"))))
        // With an alarm, an online vehicle picks zx_qf under use status 4 and bj otherwise;
        // driving state 3 picks wz even with a fix.
        listIcon("zx_qf", car(1, alarm = 1, use = 4))
        listIcon("bj", car(1, alarm = 1, driving = 1))
        listIcon("tc", car(1, driving = 0))
        listIcon("xs", car(1, driving = 1, fix = 2))
        listIcon("wz", car(1, driving = 3))
        // An offline alarm picks lx_bj, or lx_wz without a fix (positioning 2); an offline vehicle
        // with no alarm picks plain lx.
        listIcon("lx_bj", car(0, alarm = 1))
        listIcon("lx_wz", car(0, alarm = 1, fix = 2))
        listIcon("lx", car(0))
        fun mapIcon(name: String, v: VehiclesBean) =
            assertTrue(name, CarIconConversion.getIconBitmap(true, v)!!.sameAs(BitmapFactory.decodeStream(app.assets.open("carMapIcon/car_$name.png"))))
        mapIcon("zx_acc_ydw_xs", car(1, driving = 1))
        mapIcon("zx_acc_cwdw_wz", car(1, driving = 1, fix = 2))
        // A bean with no status result still maps to an asset, lx_cwbdw_wz.
        mapIcon("lx_cwbdw_wz", VehiclesBean().apply { icon = "car_" })
        // A prefix with no matching map asset yields null instead of a drawable.
        assertNull(CarIconConversion.getIconDrawable(true, car(1).apply { icon = "bus_" }))
    }

    @Test
    fun alarmIconsAndHandlerTexts() {
        // Type names match case-sensitively; an unknown or null name falls back to the default
        // icon.
        assertEquals(R.drawable.gjjsfzxtbj_xqpzbj_01, AlarmTypeConversion.getAlarmType("forwardCollision"))
        assertEquals(R.drawable.ic_alarm_default, AlarmTypeConversion.getAlarmType("ForwardCollision"))
        assertEquals(R.drawable.ic_alarm_default, AlarmTypeConversion.getAlarmType(null))
        // Handler codes do not map in order: 0 gives type6's text and 1 gives type0's, while an
        // unknown code or null reads as unprocessed.
        assertEquals(app.getString(R.string.alarm_handler_type6), AlarmTypeConversion.getHandlerType(app, 0))
        assertEquals(app.getString(R.string.alarm_handler_type0), AlarmTypeConversion.getHandlerType(app, 1))
        assertEquals(app.getString(R.string.str_unprocessed), AlarmTypeConversion.getHandlerType(app, 9))
        assertEquals(app.getString(R.string.str_unprocessed), AlarmTypeConversion.getHandlerType(app, null))
    }
}
