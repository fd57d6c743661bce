/*
 * A view gets these callbacks after an alarm is handled or text is sent, beside BaseView's hooks.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;

public interface AlarmLogDetailsContact {

    interface View extends BaseView{
        /**警情处理后回调*/
        void alarmHandleSuccess();

        /**下发文本成功后回调*/
        void sendTextSuccess(String msg);

    }

}
