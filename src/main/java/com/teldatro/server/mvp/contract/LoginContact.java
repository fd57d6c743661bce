/*
 * On login success the view gets the server reply as a raw Gson JsonObject.
 */
package com.teldatro.server.mvp.contract;

import com.google.gson.JsonObject;
import com.teldatro.server.mvp.BaseView;

public interface LoginContact {

    interface View extends BaseView{
        void loginSuccess(JsonObject result);

    }

}
