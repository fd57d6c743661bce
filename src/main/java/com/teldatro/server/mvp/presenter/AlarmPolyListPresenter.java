/*
 * Queries aggregated alarm lists for the view from two endpoints, using the same AlarmPolyListReq
 * body for both. Each method starts progress, posts the serialized request and ends with
 * onComplete; a failure shows a fixed string resource, while a non-200 code shows nothing. They
 * differ in where the array sits in the reply and in which view method receives it.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.AlarmPolyListContact;
import com.teldatro.server.mvp.model.request.AlarmPolyListReq;
import com.teldatro.server.mvp.model.response.AlarmPolyListBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

import java.util.List;

public class AlarmPolyListPresenter extends BasePresenter<AlarmPolyListContact.View>{

    public AlarmPolyListPresenter(AlarmPolyListContact.View view) {
        super(view);
    }

    /**
     *
     * @param startTime
     * @param endTime
     * @param alarmSign
     * @param alarmType
     * @param vehicleIds
     */
    public void queryAlarmPolyList(String startTime, String endTime, int alarmSign, List<String> alarmType, List<Integer> vehicleIds){
        view.onProgress();
        // All five arguments go straight into the request constructor; nothing here checks the
        // times or lists.
        AlarmPolyListReq alarmPolyListReq = new AlarmPolyListReq(startTime, endTime, alarmSign, alarmType, vehicleIds);
        String json = JSONHelper.getJson(alarmPolyListReq);
        HttpRequestUtils.postJson(Api.URL_ALARM_POLY, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // For this endpoint "data" is itself the array of AlarmPolyListBean, which is
                // passed to showAlarmPolyList.
                if (jsonObject.get("code").getAsInt() == 200){
                    List<AlarmPolyListBean> polyListBeans = JSON.fromJsonArray(jsonObject.get("data").getAsJsonArray().toString(), AlarmPolyListBean.class);
                    view.showAlarmPolyList(polyListBeans);
                }
                view.onComplete();
            }
        });
    }

    /**
     * 查询历史报警聚合信息
     * @param startTime
     * @param endTime
     * @param alarmSign
     * @param alarmType
     * @param vehicleIds
     */
    public void queryAlarmPolyList2(String startTime, String endTime, int alarmSign, List<String> alarmType, List<Integer> vehicleIds){
        view.onProgress();
        // Same request as queryAlarmPolyList, but posted to URL_HISTORY_ALARM_POLY.
        AlarmPolyListReq alarmPolyListReq = new AlarmPolyListReq(startTime, endTime, alarmSign, alarmType, vehicleIds);
        String json = JSONHelper.getJson(alarmPolyListReq);
        HttpRequestUtils.postJson(Api.URL_HISTORY_ALARM_POLY, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 200){
                    // Here "data" is an object: its inner "data" array becomes the list, and its
                    // "processed" and "unprocessed" ints are passed along with it. A reply whose
                    // data is {data: [...], processed: 4, unprocessed: 2} leads to
                    // showAlarmPolyList2(list, 4, 2).
                    List<AlarmPolyListBean> polyListBeans = JSON.fromJsonArray(jsonObject.get("data").getAsJsonObject().get("data").getAsJsonArray().toString(), AlarmPolyListBean.class);
                    view.showAlarmPolyList2(polyListBeans, jsonObject.get("data").getAsJsonObject().get("processed").getAsInt(), jsonObject.get("data").getAsJsonObject().get("unprocessed").getAsInt());
                }
                view.onComplete();
            }
        });
    }
}
