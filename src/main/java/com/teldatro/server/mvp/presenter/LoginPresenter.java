/*
 * Logs a user in for a login view by posting a LoginReq with the given name and password as JSON.
 * On code 200 the data object goes to the view; any other code shows the server's message.
 */
package com.teldatro.server.mvp.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.LoginContact;
import com.teldatro.server.mvp.model.request.LoginReq;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSONHelper;

public class LoginPresenter extends BasePresenter<LoginContact.View> {

    public LoginPresenter(LoginContact.View element) {
        super(element);
    }
    /**
     * The Context is only used to load the error string when the request fails, so it must still
     * be usable then.
     */
    public void login(Context context, String loginName, String password) {
        LoginReq req = new LoginReq();
        req.setUsername(loginName);
        req.setPassword(password);
        req.setLoginType(1);
        String jsonRequest = JSONHelper.getJson(req);
        HttpRequestUtils.postJson(Api.URL_LOGIN, jsonRequest, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject responseObj = JsonParser.parseString(response).getAsJsonObject();
                int code = responseObj.get("code").getAsInt();
                if (code == 200) {   //登录成功
                    JsonObject data = responseObj.getAsJsonObject("data");
                    // The view receives the data JsonObject unparsed and reads its fields itself.
                    view.loginSuccess(data);
                } else {
                    view.showMessage(responseObj.get("message").getAsString());
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(context.getString(R.string.str_please_check_if_the_ip_is_correct));
            }
        });
    }
}
