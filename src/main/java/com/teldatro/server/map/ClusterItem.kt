package com.teldatro.server.map

import com.amap.api.maps.model.LatLng
import com.teldatro.server.mvp.model.response.VehicleListBean

/**
 * A vehicle that ClusterOverlay can group on the Gaode map.
 */
interface ClusterItem {
    val position: LatLng

    val vehiclesBean: VehicleListBean.MotorcadesBean.VehiclesBean
}
