/*
 * Fetches the user profile and logs the user out for a profile view. getUserInfo maps a code-200
 * data object onto UserInfoBean. logout posts a LogoutReq built from the static App.loginId and
 * the fixed value 1. Unlike most presenters here, both pass the raw failure text from the HTTP
 * layer straight to showMessage.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.App;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.MeContact;
import com.teldatro.server.mvp.model.request.LogoutReq;
import com.teldatro.server.mvp.model.response.UserInfoBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

public class MePresenter extends BasePresenter<MeContact.View> {

    public MePresenter(MeContact.View element) {
        super(element);
    }

    public void getUserInfo() {
        HttpRequestUtils.get(Api.URL_USER_INFO, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    JsonObject data = bodyObj.getAsJsonObject("data");
                    UserInfoBean userInfoBean = JSON.parseObject(data.toString(), UserInfoBean.class);
                    view.showUserInfo(userInfoBean);
                } else {
                    String msg = bodyObj.get("message").getAsString();
                    view.showMessage(msg);
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(exception);
            }
        });
    }

    public void logout() {
        // App.loginId is read at call time, so logout must run while it still holds the current
        // login.
        String jsonStrReq = JSONHelper.getJson(new LogoutReq(App.loginId,1));
        HttpRequestUtils.postJson(Api.URL_LOGOUT, jsonStrReq, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(exception);
            }
        });
    }
}
