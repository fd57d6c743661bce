package com.teldatro.server.map

import android.graphics.drawable.Drawable

/**
 * Gives the marker image of a cluster from the number of vehicles in it.
 */
interface ClusterRender {
    fun getDrawAble(clusterNum: Int): Drawable?
}
