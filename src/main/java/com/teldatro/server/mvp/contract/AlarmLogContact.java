/*
 * Contract for the screen that receives past alarm log entries as a list, on top of BaseView's
 * callbacks.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;
import com.teldatro.server.mvp.model.response.AlarmLogInfo;

import java.util.List;

public interface AlarmLogContact {

    interface View extends BaseView{
        /**显示历史报警数据*/
        void showHistoryAlarmInfo(List<AlarmLogInfo> list);
    }

}
