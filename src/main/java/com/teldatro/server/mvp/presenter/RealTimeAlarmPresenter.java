/*
 * Presenter for a real-time alarm screen that queries two lists from the same alarm endpoint:
 * ordinary alarms and active-safety entries. Each query first shows progress on the view, then
 * posts a request whose body depends on queryStatus. On code 200 it hands the parsed
 * AlarmPolyListBean list to the matching view method. Every callback path ends in onComplete, so
 * progress is cleared after any reply or failure.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.RealTimeAlarmContact;
import com.teldatro.server.mvp.model.request.AlarmPolyListStatusAllReq;
import com.teldatro.server.mvp.model.request.AlarmPolyListStatusReq;
import com.teldatro.server.mvp.model.response.AlarmPolyListBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

import java.util.List;

public class RealTimeAlarmPresenter extends BasePresenter<RealTimeAlarmContact.View> {

    public RealTimeAlarmPresenter(RealTimeAlarmContact.View homeView) {
        super(homeView);
    }

    public void queryAlarmPolyList(String type, String synCode, int queryStatus) {
        // Progress starts before the request is sent; onComplete in both callbacks pairs with this
        // call.
        view.onProgress();
        // Any other status goes into AlarmPolyListStatusReq; status 3 uses
        // AlarmPolyListStatusAllReq, which is built without a status. The third argument, 0 here,
        // is the only difference from queryActiveSafetyPolyList's body, which passes 1.
        String json;
        // 状态 3 表示查询全部
        if (queryStatus != 3)
            json = JSONHelper.getJson(new AlarmPolyListStatusReq(type, synCode, 0, queryStatus));
        else
            json = JSONHelper.getJson(new AlarmPolyListStatusAllReq(type, synCode, 0));

        HttpRequestUtils.postJson(Api.URL_ALARM_POLY, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {
                // A transport failure shows the IP-check message and ends progress, but the list
                // is not touched.
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                // finally runs onComplete even if parsing throws or data is not an array. A
                // non-200 reply shows no message and no list.
                try {
                    JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                    if (jsonObject.get("code").getAsInt() == 200) {
                        // data must be a JSON array; it is turned back into text and parsed into
                        // AlarmPolyListBean items.
                        List<AlarmPolyListBean> bean = JSON.fromJsonArray(jsonObject.get("data").getAsJsonArray().toString(), AlarmPolyListBean.class);
                        view.showAlarmList(bean);
                    }
                } finally {
                    view.onComplete();
                }
            }
        });
    }


    /**
     * 查询主动安全列表
     */

    public void queryActiveSafetyPolyList(String type, String synCode, int queryStatus) {
        view.onProgress();
        String json;
        // Same status rule as queryAlarmPolyList: 3 means all statuses, and any other value
        // filters by status.
        if (queryStatus != 3)
            json = JSONHelper.getJson(new AlarmPolyListStatusReq(type, synCode, 1, queryStatus));
        else
            json = JSONHelper.getJson(new AlarmPolyListStatusAllReq(type, synCode, 1));

        HttpRequestUtils.postJson(Api.URL_ALARM_POLY, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {

                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();

            }

            @Override
            public void doSuccess(String result) {
                // Same finally pattern as above, so onComplete still runs if parsing fails;
                // results go to showActiveSafetyList instead.
                try {
                    JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                    if (jsonObject.get("code").getAsInt() == 200) {
                        List<AlarmPolyListBean> bean = JSON.fromJsonArray(jsonObject.get("data").getAsJsonArray().toString(), AlarmPolyListBean.class);
                        view.showActiveSafetyList(bean);
                    }
                } finally {
                    view.onComplete();
                }
            }
        });
    }


}
