/*
 * Declares map view callbacks: a car status update with a logging default, and a position-list
 * callback with no default that every implementing view must override.
 */
package com.teldatro.server.mvp.contract

import com.teldatro.server.mvp.BaseView
import com.teldatro.server.mvp.model.response.CarStatusInfo
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.utils.L

interface DeviceMapContact {
    interface View : BaseView {
        fun carStatusInfo(info: CarStatusInfo?) {
            L.i("carStatusInfo默认实现=$info")
        }

        fun upVehicleGpsInfo(vehicleGpsInfoBeanList: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean>?)
    }
}
