/*
 * Presenter that loads one vehicle's details with a GET request whose path ends in the vehicle id.
 * On a code of 200 it parses the reply's "data" object into a VehicleInfoBean and shows it on the
 * view. Otherwise it shows the server's message, or on a transport failure a fixed hint. It never
 * calls onProgress or onComplete.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.VehicleInfoContact;
import com.teldatro.server.mvp.model.response.VehicleInfoBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;

public class VehicleInfoPresenter extends BasePresenter<VehicleInfoContact.View> {

    public VehicleInfoPresenter(VehicleInfoContact.View view) {
        super(view);
    }

    /**
     * 获取车辆信息: GET URL_VEHICLE_INFO + vehicleId, data is a VehicleInfoBean object.
     */
    public void queryVehicleInfo(int vehicleId) {
        // The id is appended as decimal text with no separator. For example, vehicleId 42 makes
        // the URL URL_VEHICLE_INFO followed by "42".
        HttpRequestUtils.get(Api.URL_VEHICLE_INFO + vehicleId, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                // Only a code of exactly 200 reaches showVehicleInfo, and any other code shows
                // "message".
                if (bodyObj.get("code").getAsInt() == 200) {
                    VehicleInfoBean vehicleInfoBean = JSON.parseObject(bodyObj.getAsJsonObject("data").toString(), VehicleInfoBean.class);
                    view.showVehicleInfo(vehicleInfoBean);
                } else {
                    view.showMessage(bodyObj.get("message").getAsString());
                }
            }

            @Override
            public void doFailure(String exception) {
                // Failure shows only the resource hint. No busy state needs closing, because none
                // was opened.
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
            }
        });
    }
}
