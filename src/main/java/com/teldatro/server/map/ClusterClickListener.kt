package com.teldatro.server.map

import com.amap.api.maps.model.Marker

/**
 * 聚合点点击监听: the tapped cluster marker and the vehicles grouped under it.
 */
interface ClusterClickListener {
    fun onClick(marker: Marker, clusterItems: List<ClusterItem>)
}
