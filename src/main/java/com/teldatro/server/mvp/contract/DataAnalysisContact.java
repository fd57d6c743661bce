/*
 * Contract for the view that receives past alarm data as AlarmInfo entries, beside BaseView's
 * callbacks.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.AlarmInfo;

import java.util.List;

public interface DataAnalysisContact {

    interface View extends BaseView{
        /**显示历史报警数据*/
        void showHistoryAlarmData(List<AlarmInfo> list);
    }

}
