/*
 * Presenter for a device list view whose showData first calls the view's onProgress and then hands
 * it the constant "1".
 */
package com.teldatro.server.mvp.presenter;

import com.teldatro.server.mvp.contract.DeviceListContact;
import com.teldatro.server.mvp.presenter.base.BasePresenter;

public class DeviceListPresenter extends BasePresenter<DeviceListContact.View> {

    public DeviceListPresenter(DeviceListContact.View element) {
        super(element);
    }

    public void showData(String info) {
        view.onProgress();
        view.showData("1");
    }
}
