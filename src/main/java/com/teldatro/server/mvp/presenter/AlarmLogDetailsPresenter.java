/*
 * Sends two kinds of command to the server for the alarm detail view: handling an alarm and
 * sending text to terminals. Both methods follow one pattern: put the view into progress, fill a
 * request object, serialize it with JSONHelper, POST it, and in the callback end progress before
 * acting on the reply's "code" field. A network failure always shows one fixed string resource and
 * ignores the error text it receives.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.AlarmLogDetailsContact;
import com.teldatro.server.mvp.model.request.AlarmHandleReq;
import com.teldatro.server.mvp.model.request.SendTextReq;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSONHelper;

import java.util.List;

public class AlarmLogDetailsPresenter extends BasePresenter<AlarmLogDetailsContact.View>{

    public AlarmLogDetailsPresenter(AlarmLogDetailsContact.View view) {
        super(view);
    }

    //报警处理
    public void alarmHandle(String alarmContent, int alarmSign, String alarmType, int newsDisplay, String phone, int solveMethod, String startTime, int vehicleId){
        // Progress starts before the request is built; each callback path below calls onComplete
        // once to end it.
        view.onProgress();
        AlarmHandleReq alarmHandleReq = new AlarmHandleReq();
        alarmHandleReq.setAlarmContent(alarmContent);
        alarmHandleReq.setAlarmSign(alarmSign);
        alarmHandleReq.setAlarmType(alarmType);
        alarmHandleReq.setNewsDisplay(newsDisplay);
        alarmHandleReq.setPhone(phone);
        alarmHandleReq.setSolveMethod(solveMethod);
        alarmHandleReq.setStartTime(startTime);
        alarmHandleReq.setVehicleId(vehicleId);
        String json = JSONHelper.getJson(alarmHandleReq);
        HttpRequestUtils.postJson(Api.URL_ALARM_HANDLE, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                // onComplete runs before parsing, so progress ends even if the body is not a JSON
                // object with a "code" field.
                view.onComplete();
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // Only code 200 counts as success; any other code shows the server's "message"
                // text, so that field is expected on failures.
                if (jsonObject.get("code").getAsInt() == 200)
                    view.alarmHandleSuccess();
                else{
                    view.showMessage(jsonObject.get("message").getAsString());
                }
            }
        });
    }

    /**
     * 向终端下发文本
     * @param content
     * @param sign
     * @param vehicleIds
     */
    public void sendText(String content, int sign, List<Integer> vehicleIds){
        // Same flow as alarmHandle, posted to URL_SEND_TEXT.
        view.onProgress();
        SendTextReq sendTextReq = new SendTextReq();
        sendTextReq.setContent(content);
        sendTextReq.setSign(sign);
        sendTextReq.setVehicleIds(vehicleIds);
        String json = JSONHelper.getJson(sendTextReq);
        HttpRequestUtils.postJson(Api.URL_SEND_TEXT, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                view.onComplete();
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // On success the server's "message" is also read and handed to sendTextSuccess, so
                // a 200 reply needs that field as well.
                if (jsonObject.get("code").getAsInt() == 200)
                    view.sendTextSuccess(jsonObject.get("message").getAsString());
                else
                    view.showMessage(jsonObject.get("message").getAsString());
            }
        });
    }
}
