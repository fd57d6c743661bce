/*
 * Loads a home view's figures: vehicle status, today's alarm counts, historical alarm data for a
 * bar or proportion display, and a safety ranking. Each method sends one request, parses the reply
 * with Gson and branches on the code field. On 200 it maps data onto beans or maps for the view;
 * on any other code it shows the server's message field. Status and alarm-count failures are
 * ignored. The history and ranking methods also send null data to the view on a bad code or a
 * failure, so the view is always answered.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.HomeContact;
import com.teldatro.server.mvp.model.request.QueryHisAlarmCountReq;
import com.teldatro.server.mvp.model.response.ActiveSafetyRankingBean;
import com.teldatro.server.mvp.model.response.AlarmInfo;
import com.teldatro.server.mvp.model.response.AlarmProportionInfo;
import com.teldatro.server.mvp.model.response.VehicleStatusBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;
import com.teldatro.server.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class HomePresenter extends BasePresenter<HomeContact.View> {

    public HomePresenter(HomeContact.View element) {
        super(element);
    }

    // 获取车辆状态
    public void getVehicleStatus() {
        // The GET carries no parameters; data is a JSON object, re-serialized to text and mapped
        // onto VehicleStatusBean.
        HttpRequestUtils.get(Api.URL_GET_VEHICLE_STATUS, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    JsonObject data = bodyObj.getAsJsonObject("data");
                    VehicleStatusBean vehicleStatusBean = JSON.parseObject(data.toString(), VehicleStatusBean.class);
                    view.showVehicleStatus(vehicleStatusBean);
                } else {
                    String msg = bodyObj.get("message").getAsString();
                    view.showMessage(msg);
                }
            }

            // A network failure gives the view no callback.
            @Override
            public void doFailure(String exception) {
            }
        });
    }

    // 获取今日报警数
    public void getAlarmNum() {
        HttpRequestUtils.get(Api.URL_GET_TODAY_ALARM_NUM, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    // The two counts are read as ints from data and passed in this order:
                    // commonAlarmNum first, then alarmNum.
                    JsonObject data = bodyObj.get("data").getAsJsonObject();
                    int commonAlarmNum = data.get("commonAlarmNum").getAsInt();
                    int alarmNum = data.get("alarmNum").getAsInt();
                    view.showTodayAlarmNum(commonAlarmNum, alarmNum);
                } else {
                    String msg = bodyObj.get("message").getAsString();
                    view.showMessage(msg);
                }
            }

            @Override
            public void doFailure(String exception) {
            }
        });
    }

    // 获取历史报警信息
    public void getHistoryAlarmMonthCount(String startTime, String endTime, String type) {
        QueryHisAlarmCountReq req = new QueryHisAlarmCountReq();
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        String jsonStrReq = JSONHelper.getJson(req);
        // Only the exact string "bar" keeps URL_ALARM. Any other type, including a different case,
        // switches to URL_ALARM_PROPORTION, and a null type throws here.
        String HttpUrl = Api.URL_ALARM;
        if (!type.equals("bar")) {
            HttpUrl = Api.URL_ALARM_PROPORTION;
        }
        HttpRequestUtils.postJson(HttpUrl, jsonStrReq, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    // Only one of map and mProportionInfos gets filled; the other goes to the view
                    // empty but not null.
                    Map<String, String> map = new HashMap<>();
                    List<AlarmProportionInfo> mProportionInfos = new ArrayList<>();
                    if (!type.equals("bar")) {
                        // Non-bar replies hold AlarmInfo rows. Up to the first nine go into the
                        // map, keyed by getKey_c with their count as text, and their counts are
                        // summed. Example: ten rows with num 1..10 give nine entries and All = 45;
                        // the tenth row is neither stored nor counted.
                        int alarmNumAll = 0;
                        List<AlarmInfo> mAlarmInfos = JSON.fromJsonArray(bodyObj.get("data").getAsJsonArray().toString(), AlarmInfo.class);
                        int index = 0;
                        for (AlarmInfo info : mAlarmInfos) {
                            index++;
                            // A repeated key overwrites the earlier count in the map, yet both
                            // counts still add to alarmNumAll.
                            map.put(info.getKey_c(), String.valueOf(info.getNum()));
                            alarmNumAll = alarmNumAll + info.getNum();
                            if (index >= 9) {
                                break;
                            }
                        }
                        // All is put after the loop, so the total replaces any row whose key was
                        // All.
                        map.put("All", String.valueOf(alarmNumAll));
                    } else {
                        // For "bar" the data array maps onto AlarmProportionInfo and the map stays
                        // empty.
                        mProportionInfos = JSON.fromJsonArray(bodyObj.get("data").getAsJsonArray().toString(), AlarmProportionInfo.class);
                    }
                    view.showHistoryAlarmData(map, mProportionInfos, type);
                } else {
                    String msg = bodyObj.get("message").getAsString();
                    view.showMessage(msg);
                    // Nulls tell the view this type's request produced no data; the failure path
                    // below does the same.
                    view.showHistoryAlarmData(null, null, type);
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.showHistoryAlarmData(null, null, type);
            }
        });
    }

    // 获取安全排名
    public void getActiveSafetyRanking(String startTime, String endTime) {
        // Unlike the other calls, the ranking request is sent as a form body with startTime and
        // endTime fields, not as JSON.
        FormBody formBody = new FormBody.Builder()
                .add("startTime", startTime)
                .add("endTime", endTime).build();
        // Logs the form fields and the target URL in a JSON-like debug line.
        L.d("httpReq={startTime:" + startTime + ",endTime:" + endTime + "}\nhttpUrl=" + Api.URL_ACTIVE_SAFETY_RANKING);
        HttpRequestUtils.postFrom(Api.URL_ACTIVE_SAFETY_RANKING, formBody, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    // data must be an array here; getAsJsonArray fails if the server sends
                    // anything else.
                    List<ActiveSafetyRankingBean> mAlarmRankingInfos = JSON.fromJsonArray(bodyObj.getAsJsonArray("data").toString(), ActiveSafetyRankingBean.class);
                    view.showActiveSafetyRanking(mAlarmRankingInfos);
                } else {
                    String msg = bodyObj.get("message").getAsString();
                    view.showMessage(msg);
                    view.showActiveSafetyRanking(null);
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.showActiveSafetyRanking(null);
            }
        });
    }
}
