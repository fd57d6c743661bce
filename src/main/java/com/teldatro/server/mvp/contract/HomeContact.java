/*
 * Contract for the home screen view, which receives four separate results: vehicle status, past
 * alarm totals (a string map, a proportion list and a message), the active-safety ranking, and
 * today's and handled alarm counts. Each arrives through its own call, so the view can show them
 * in any order, and BaseView adds the message and progress hooks.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.ActiveSafetyRankingBean;
import com.teldatro.server.mvp.model.response.AlarmProportionInfo;
import com.teldatro.server.mvp.model.response.VehicleStatusBean;

import java.util.List;
import java.util.Map;

public interface HomeContact {

    interface View extends BaseView{
        /**显示车辆状态*/
        void showVehicleStatus(VehicleStatusBean vehicleStatusBean);

        /**显示历史报警数据*/
        void showHistoryAlarmData(Map<String, String> historyAlarmInfo, List<AlarmProportionInfo> alarmProportion, String msg);

        /**主动安全排名*/
        void showActiveSafetyRanking(List<ActiveSafetyRankingBean> list);

        /**今日、处理报警*/
        void showTodayAlarmNum(int todayAlarmNum,int handleNum);
    }

}
