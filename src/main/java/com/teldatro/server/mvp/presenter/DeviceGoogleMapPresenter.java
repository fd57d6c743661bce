/*
 * Presenter for a map view: showData puts the view into its progress state, then passes the fixed
 * value "1" to the view's showData.
 */
package com.teldatro.server.mvp.presenter;

import com.teldatro.server.mvp.contract.DeviceGoogleMapContact;
import com.teldatro.server.mvp.presenter.base.BasePresenter;

public class DeviceGoogleMapPresenter extends BasePresenter<DeviceGoogleMapContact.View> {

    public DeviceGoogleMapPresenter(DeviceGoogleMapContact.View element) {
        super(element);
    }

    public void showData(String info) {
        view.onProgress();
        view.showData("1");
    }
}
