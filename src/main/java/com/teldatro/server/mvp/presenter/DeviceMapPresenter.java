/*
 * Asks the server for GPS positions and status of a set of vehicles and hands the parsed results
 * to a map view. Both methods serialize a list of Long values to a JSON array, post it, and act
 * only when the reply's code field is 200. Other codes give no view callback, and network failures
 * are only logged. The view field is inherited from BasePresenter.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.DeviceMapContact;
import com.teldatro.server.mvp.model.response.CarStatusInfo;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.EncryptUtil;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.L;

import java.util.List;

public class DeviceMapPresenter extends BasePresenter<DeviceMapContact.View> {

    public DeviceMapPresenter(DeviceMapContact.View element) {
        super(element);
    }

    // 更新车辆GPS
    public void getVehicleGpsInfo(List<Long> list) {
        // A null list sends no request and gives no callback.
        String jsonRequest = JSON.toJson(list);
        if (list == null) {
            return;
        }
        HttpRequestUtils.postJson(Api.URL_GET_VEHICLE_GPS_INFO, jsonRequest, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                if (bodyObj.get("code").getAsInt() == 200) {
                    // Here data is a compressed string, not a JSON object: EncryptUtil.unZip turns
                    // it back into the JSON array text of position beans.
                    String zipData = bodyObj.get("data").getAsString();
                    String jsonData = EncryptUtil.unZip(zipData);
                    List<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean> devicePositionBeans = JSON.fromJsonArray(jsonData, VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean.class);
                    view.upVehicleGpsInfo(devicePositionBeans);
                }
            }

            @Override
            public void doFailure(String exception) {
                L.i("GPS更新失败-doFailure");
            }
        });
    }

    /**
     * Same request shape as getVehicleGpsInfo, but the reply's data is a plain JSON object,
     * re-serialized and mapped onto CarStatusInfo before it reaches the view.
     */
    public void getVehicleStatusInfo(List<Long> list) {
        String jsonRequest = JSON.toJson(list);
        if (list == null) {
            return;
        }
        HttpRequestUtils.postJson(Api.URL_CAR_STATUS, jsonRequest, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                if (bodyObj.get("code").getAsInt() == 200) {
                    JsonObject data = bodyObj.getAsJsonObject("data");
                    CarStatusInfo carStatusInfo = JSON.parseObject(data.toString(), CarStatusInfo.class);
                    view.carStatusInfo(carStatusInfo);
                }
            }

            @Override
            public void doFailure(String exception) {
                // Failure only logs a string resource loaded through the application held by HT;
                // the view hears nothing.
                L.e(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
            }
        });
    }

}
