/*
 * Contract for the view that receives one vehicle's details as a VehicleInfoBean.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.VehicleInfoBean;

public interface VehicleInfoContact {

    interface View extends BaseView{
        /**显示车辆信息*/
        void showVehicleInfo(VehicleInfoBean vehicleInfoBean);

    }

}
