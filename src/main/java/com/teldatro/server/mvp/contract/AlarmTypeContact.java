/*
 * Contract for the view that is handed the list of alarm types, on top of BaseView's callbacks.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.AlarmTypeBean;

import java.util.List;

public interface AlarmTypeContact {

    interface View extends BaseView{
        /**显示报警类型列表*/
        void showAlarmTypeList(List<AlarmTypeBean> alarmTypeList);
    }

}
