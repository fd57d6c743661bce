/*
 * View contract that receives the intercom URL wrapped in a MonitorBean and batches of vehicle GPS
 * positions.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.MonitorBean;
import com.teldatro.server.mvp.model.response.VehicleListBean;

import java.util.List;

public interface MonitorContact {

    interface View extends BaseView{
        /**
         *显示对讲URL
         */
        void monitorIntercomUrl(MonitorBean monitorBean);

        /**
         * The element type is nested inside VehicleListBean's motorcade and vehicle types, so this
         * signature follows that bean's nesting.
         */
        void upVehicleGpsInfo(List<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean> list);

    }

}
