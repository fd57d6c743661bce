/*
 * Real-time alarm view contract: ordinary alarms and active-safety alarms arrive as two separate
 * AlarmPolyListBean lists.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.AlarmPolyListBean;

import java.util.List;

public interface RealTimeAlarmContact {

    interface View extends BaseView{
        /**显示报警列表*/
        void showAlarmList(List<AlarmPolyListBean> alarmList);

        void showActiveSafetyList(List<AlarmPolyListBean> activeSafetyList);

    }

}
