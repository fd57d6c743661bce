/*
 * Presenter for a device view; showData triggers the view's progress state and then delivers the
 * fixed string "1" to it.
 */
package com.teldatro.server.mvp.presenter;

import com.teldatro.server.mvp.contract.DeviceContact;
import com.teldatro.server.mvp.presenter.base.BasePresenter;

public class DevicePresenter extends BasePresenter<DeviceContact.View> {

    public DevicePresenter(DeviceContact.View element) {
        super(element);
    }

    public void showData(String info) {
        view.onProgress();
        view.showData("1");
    }
}
