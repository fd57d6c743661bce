/*
 * Presenter for DeviceGaudMapContact.View; showData puts the view into progress and then passes it
 * the fixed string "1".
 */
package com.teldatro.server.mvp.presenter;

import com.teldatro.server.mvp.contract.DeviceGaudMapContact;
import com.teldatro.server.mvp.presenter.base.BasePresenter;

public class DeviceGaudMapPresenter extends BasePresenter<DeviceGaudMapContact.View> {
    public DeviceGaudMapPresenter(DeviceGaudMapContact.View view) {
        super(view);
    }


    public void showData(String data){
        view.onProgress();
        view.showData("1");
    }
}
