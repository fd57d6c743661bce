/*
 * View contract that receives the whole vehicle list tree as one VehicleListBean.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.VehicleListBean;

public interface MainContact {

    interface View extends BaseView{
        /**车辆列表*/
        void vehicleAllTreeList(VehicleListBean vehicleListBeans);

    }

}
