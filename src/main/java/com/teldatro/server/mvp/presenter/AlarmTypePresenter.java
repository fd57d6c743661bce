/*
 * Fetches the list of alarm types with a GET to URL_ALARM_TYPE_LIST and passes it to the view as
 * AlarmTypeBean objects. Progress starts before the call, and onComplete ends it on failure and on
 * any reply.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.AlarmTypeContact;
import com.teldatro.server.mvp.model.response.AlarmTypeBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;

import java.util.List;

public class AlarmTypePresenter extends BasePresenter<AlarmTypeContact.View> {
    public AlarmTypePresenter(AlarmTypeContact.View view) {
        super(view);
    }

    public void queryAlarmTypeList(){
        view.onProgress();
        // No request body is needed; the call only reads from the endpoint.
        HttpRequestUtils.get(Api.URL_ALARM_TYPE_LIST, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // Only code 200 with a "data" array updates the view; other codes end progress
                // without a message.
                if (jsonObject.get("code").getAsInt() == 200) {
                    List<AlarmTypeBean> alarmTypeBeans = JSON.fromJsonArray(jsonObject.get("data").getAsJsonArray().toString(), AlarmTypeBean.class);
                    view.showAlarmTypeList(alarmTypeBeans);
                }
                view.onComplete();
            }
        });
    }
}
