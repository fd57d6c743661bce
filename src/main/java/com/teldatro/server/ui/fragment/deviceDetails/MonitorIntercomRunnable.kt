/*
 * Opens voice intercom for a monitored device once its intercom address is known. With no usable
 * address, it shows the closed-speak icon and a message. Otherwise a background thread turns the
 * address into a WebSocket URL, waits, connects the shared handler and starts recording into it.
 * Back on the UI thread, it then marks intercom as open.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.MonitorBean
import com.teldatro.server.record.AudioRecordManager
import com.teldatro.server.tcp.WebSocketIntercomHandler
import com.teldatro.server.utils.T

class MonitorIntercomRunnable(private val fragment: MonitorFragment, private val monitorBean: MonitorBean) : Runnable {
    override fun run() {
        // An absent data value, an empty one and the literal text "null" all count as no address.
        if (monitorBean.data == null || monitorBean.data == "" || monitorBean.data == "null") {
            fragment.binding.includeMenuBottom.ivTool3.setImageResource(R.drawable.ic_speak_close)
            T.s(fragment.getString(R.string.str_intercom_address_is_empty))
        } else {
            fragment.intercomThread = Thread {
                var web: String = monitorBean.data
                if (web.contains("https")) {
                    web = monitorBean.data.replace("https", "wss")
                } else if (web.contains("http")) {
                    web = monitorBean.data.replace("http", "ws")
                }
                try {
                    // Blocks this worker thread for 8 s. If interrupted (the fragment is
                    // destroyed meanwhile), it connects nothing.
                    Thread.sleep(8000)
                } catch (e: InterruptedException) {
                    return@Thread
                }
                // The URL is set before connect. The recorder is then handed this same handler and
                // the device number.
                fragment.webSocketIntercomHandler = WebSocketIntercomHandler.getInstance()
                fragment.webSocketIntercomHandler?.setUrl(web)
                fragment.webSocketIntercomHandler?.connect()
                fragment.audioRecordManager = AudioRecordManager()
                fragment.audioRecordManager?.startRecord(fragment.webSocketIntercomHandler, monitorBean.deviceNum)
                fragment.activity?.runOnUiThread {
                    fragment.dismissProgressDialog()
                    fragment.binding.includeMenuBottom.ivTool3.setImageResource(R.drawable.ic_speak_open)
                    fragment.time = 0
                    fragment.handler.postDelayed(fragment.runnable, 1500)
                    fragment.toast(fragment.getString(R.string.str_open_talk))
                }
            }.apply { start() }
        }
    }
}
