package com.teldatro.server.map

import com.amap.api.maps.model.LatLng
import com.teldatro.server.mvp.model.response.VehicleListBean

/**
 * 聚合点 item: one vehicle at its (possibly corrected) map position.
 */
class RegionItem(
    override val position: LatLng,
    val title: String,
    override val vehiclesBean: VehicleListBean.MotorcadesBean.VehiclesBean
) : ClusterItem
