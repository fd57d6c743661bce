/*
 * Carries a mutable list of vehicle entries, which starts as an empty ArrayList.
 */
package com.teldatro.server.event

import com.teldatro.server.mvp.model.response.VehicleListBean

class UpDataCarListEvent {
    var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean>

    init {
        deviceItems = ArrayList()
    }
}
