/*
 * Singleton Google API client listener that only writes an info log line on any connection
 * failure; the ConnectionResult is not inspected.
 */
package com.teldatro.server.ui.fragment.main

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.teldatro.server.utils.L

/**
 *  地图连接失败监听
 */
object ConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
    override fun onConnectionFailed(result: ConnectionResult) {
        L.i("google定位失败google定位失败")
    }

}
