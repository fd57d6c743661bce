/*
 * Loads the full vehicle tree and the media server address for the main view.
 * getVehicleAllTreeList takes the data string of a code-200 reply, unzips it with
 * EncryptUtil.unZip, parses it into VehicleListBean and hands that to the view. getMediaServer
 * instead writes its result into the static Api.URL_ALARM_PREFIX, which any code that reads that
 * field shares.
 */
package com.teldatro.server.mvp.presenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.App;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.MainContact;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.EncryptUtil;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.L;

public class MainPresenter extends BasePresenter<MainContact.View> {

    public MainPresenter(MainContact.View element) {
        super(element);
    }

    public void getVehicleAllTreeList(Activity context) {
        // Logs the App.regKey value before the request, both here and in getMediaServer.
        L.i("tokenHead=Reg=" + App.regKey);
        HttpRequestUtils.get(Api.URL_GET_VEHICLE_ALL_TREE_LIST, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    String zipData = bodyObj.get("data").getAsString();
                    String jsonData = EncryptUtil.unZip(zipData);
                    VehicleListBean listBean = JSON.parseObject(jsonData, VehicleListBean.class);
                    view.vehicleAllTreeList(listBean);
                } else {
                    view.showMessage(bodyObj.get("message").getAsString());
                }
            }

            @Override
            public void doFailure(String exception) {
                // The Activity passed in supplies the error string, so it has to outlive the
                // request.
                view.showMessage(context.getString(R.string.str_please_check_if_the_ip_is_correct));
            }
        });
    }

    // 获取媒体服务器地址
    public void getMediaServer() {
        L.i("tokenHead=Reg=" + App.regKey);
        HttpRequestUtils.get(Api.URL_GET_MEDIA_SERVER, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    // A slash is appended: data "abc" yields "abc/". Other codes and failures
                    // leave the earlier prefix unchanged, and until this reply arrives readers see
                    // the old value.
                    Api.URL_ALARM_PREFIX = bodyObj.get("data").getAsString() + "/";
                }
            }

            @Override
            public void doFailure(String exception) {
            }
        });
    }
}
