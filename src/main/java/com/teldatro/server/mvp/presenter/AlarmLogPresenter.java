/*
 * Loads alarm records for the alarm log view from two endpoints and passes either result to
 * showHistoryAlarmInfo as a list of AlarmLogInfo. Each query starts progress, posts a
 * JSONHelper-serialized request, and ends progress with onComplete on a reply or a failure. The
 * two differ in the request body and in the shape of "data": a plain JSON array for
 * queryAlarmList, and for queryAlarmInfo a string that goes through EncryptUtil.unZip before
 * parsing.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.AlarmLogContact;
import com.teldatro.server.mvp.model.request.AlarmListStatusAllReq;
import com.teldatro.server.mvp.model.request.AlarmListStatusReq;
import com.teldatro.server.mvp.model.request.QueryHisAlarmLogReq;
import com.teldatro.server.mvp.model.response.AlarmLogInfo;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.EncryptUtil;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

import java.util.List;

public class AlarmLogPresenter extends BasePresenter<AlarmLogContact.View>{

    public AlarmLogPresenter(AlarmLogContact.View view) {
        super(view);
    }

    public void queryAlarmList(String startTime, String endTime, int page, int handleStatus, List<String> alarmTypes, List<Integer> vehicleIds){
        view.onProgress();
        String json;
        // A handleStatus of 3 selects AlarmListStatusAllReq, which is built without a status; any
        // other value, such as 0 or 1, is sent inside AlarmListStatusReq. Both go to the same
        // endpoint.
        if (handleStatus != 3){
            json = JSONHelper.getJson(new AlarmListStatusReq(startTime, endTime, page, handleStatus, alarmTypes, vehicleIds));
        }else {
            json = JSONHelper.getJson(new AlarmListStatusAllReq(startTime, endTime, page, alarmTypes, vehicleIds));
        }
        HttpRequestUtils.postJson(Api.URL_ALARM_DETAILS, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // Non-200 codes produce no message and no list; the view only sees onComplete.
                if (jsonObject.get("code").getAsInt() == 200) {
                    List<AlarmLogInfo> alarmLogInfos = JSON.fromJsonArray(jsonObject.get("data").getAsJsonArray().toString(), AlarmLogInfo.class);
                    view.showHistoryAlarmInfo(alarmLogInfos);
                }
                view.onComplete();
            }
        });
    }

    /**
     * 查询历史报警信息
     * @param startTime
     * @param endTime
     * @param alarmTypes
     * @param page
     * @param pageSize
     */
    public void queryAlarmInfo(String startTime, String endTime, List<String> alarmTypes, int page, int pageSize){
        view.onProgress();
        QueryHisAlarmLogReq hisAlarmLogReq = new QueryHisAlarmLogReq();
        // When alarmTypes is null the setter is skipped, so the JSON carries whatever the request
        // object holds by default.
        if (alarmTypes != null)
            hisAlarmLogReq.setAlarmType(alarmTypes);
        hisAlarmLogReq.setStartTime(startTime);
        hisAlarmLogReq.setEndTime(endTime);
        hisAlarmLogReq.setPage(page);
        hisAlarmLogReq.setPageSize(pageSize);
        String json = JSONHelper.getJson(hisAlarmLogReq);
        HttpRequestUtils.postJson(Api.URL_ACTIVE_SECURITY_ALARM_LIST, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 200) {
                    // Here "data" must be a string, not an array; its unZip output is then parsed
                    // as a JSON array of AlarmLogInfo.
                    String s = EncryptUtil.unZip(jsonObject.get("data").getAsString());
                    List<AlarmLogInfo> alarmLogInfos = JSON.fromJsonArray(s, AlarmLogInfo.class);
                    view.showHistoryAlarmInfo(alarmLogInfos);
                }
                view.onComplete();
            }
        });
    }
}
