/*
 * Wraps one vehicle as a map cluster item, setting its position, title and snippet once at
 * construction so the clustering library can place and label it while the vehicle bean stays
 * reachable.
 */
package com.teldatro.server.mvp.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.teldatro.server.mvp.model.response.VehicleListBean

/**
 * 设备 item
 */
class MyItem(lat: Double, lng: Double, title: String, snippet: String,val vehicleListBean: VehicleListBean.MotorcadesBean.VehiclesBean) : ClusterItem {
    private val position: LatLng = LatLng(lat, lng)

    private var title: String = title

    private var snippet: String = snippet
    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String {
        return title
    }

    override fun getSnippet(): String {
        return snippet
    }
}
