package com.teldatro.server.mvp.presenter

import android.app.Activity
import com.teldatro.server.LoopbackApi
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.contract.MainContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class MainPresenterTest {

    /** The server's compressed data: Base64 of the GZIP of the UTF-8 JSON. */
    private fun zip(json: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(json.toByteArray()) }
        return Base64.getEncoder().encodeToString(bytes.toByteArray())
    }

    @Test
    fun readsCompressedVehicleTreeAndFileServer() {
        val tree = """{"motorcades":[{"motorcadeId":1,"motorcadeName":"Fleet","isCompany":1,"vehicles":[],
            "motorcades":[{"motorcadeId":2,"parentId":1,"motorcadeName":"Buses","count":1,"vehicles":[
            {"vehicleId":7,"licenseNum":"A-123","deviceNum":"013800000007","vehicleUseStatus":4,
             "vehicleStatusResult":{"onlineStatus":1,"alarmStatus":1},
             "devicePosition":{"latitude":31.2,"longitude":121.5,"direction":90.0,"positioningTime":"1700000000000"},
             "deviceChannelList":[{"channelName":"CH1","physicalChannel":"1","moveStatus":1}]}]}]}]}"""
        val results = LinkedBlockingQueue<Any>()
        val view = object : MainContact.View {
            override fun vehicleAllTreeList(vehicleListBeans: VehicleListBean) {
                results.add(vehicleListBeans)
            }

            override fun showMessage(msg: String) {
                results.add(msg)
            }

            override fun onProgress() {}

            override fun onComplete() {}
        }
        LoopbackApi(mapOf(
            "/vehicle-operation/api/vehicleAllTreeList" to (200 to """{"code":200,"message":"","data":"${zip(tree)}"}"""),
            "/vehicle-admin/config/get/fileServer" to (200 to """{"code":200,"message":"","data":"http://127.0.0.1:20003"}"""),
        )).use {
            val presenter = MainPresenter(view)
            presenter.getVehicleAllTreeList(Robolectric.buildActivity(Activity::class.java).setup().get())
            val fleet = (results.poll(10, TimeUnit.SECONDS) as VehicleListBean).motorcades[0]
            assertEquals(1, fleet.isCompany)
            val vehicle = fleet.motorcades[0].vehicles[0]
            assertEquals("A-123", vehicle.licenseNum)
            assertEquals(121.5, vehicle.devicePosition.longitude, 0.0)
            assertEquals(1, vehicle.vehicleStatusResult.alarmStatus)
            assertEquals("1", vehicle.deviceChannelList[0].physicalChannel)

            presenter.getMediaServer()
            val deadline = System.currentTimeMillis() + 10_000
            while (Api.URL_ALARM_PREFIX != "http://127.0.0.1:20003/" && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertEquals("http://127.0.0.1:20003/", Api.URL_ALARM_PREFIX)
        }
    }
}
