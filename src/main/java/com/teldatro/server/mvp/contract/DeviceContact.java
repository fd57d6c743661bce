/*
 * View contract that gets one data string, beside BaseView's callbacks.
 */
package com.teldatro.server.mvp.contract;

import com.teldatro.server.mvp.BaseView;

public interface DeviceContact {

    interface View extends BaseView{
        void showData(String data);
    }

}
