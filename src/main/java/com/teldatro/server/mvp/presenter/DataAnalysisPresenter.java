/*
 * Supports the alarm statistics view: one method fetches per-type alarm data for a time span, and
 * two helpers build and order month-based lists locally. The fetch follows the usual pattern of
 * progress, serialized POST and onComplete, and shows the server's "message" when the code is not
 * 200. completionTime and timeSequencing change the list they are given in place and return that
 * same object.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.DataAnalysisContact;
import com.teldatro.server.mvp.model.AlarmMonthData;
import com.teldatro.server.mvp.model.request.QueryHisAlarmCountReq;
import com.teldatro.server.mvp.model.response.AlarmInfo;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.ComparatorDate;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DataAnalysisPresenter extends BasePresenter<DataAnalysisContact.View> {
    public DataAnalysisPresenter(DataAnalysisContact.View view) {
        super(view);
    }

    /**
     * 查询历史报警月份统计
     * @param startTime
     * @param endTime
     */
    public void getHistoryAlarmMonthCount(String startTime, String endTime){
        view.onProgress();
        QueryHisAlarmCountReq alarmCountReq = new QueryHisAlarmCountReq();
        alarmCountReq.setStartTime(startTime);
        alarmCountReq.setEndTime(endTime);
        String json = JSONHelper.getJson(alarmCountReq);
        HttpRequestUtils.postJson(Api.URL_ALARM_PROPORTION, json, new iResponseProcessor() {
            @Override
            public void doFailure(String errorMsg) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 200){
                    List<AlarmInfo> alarmInfos = JSON.fromJsonArray(jsonObject.get("data").getAsJsonArray().toString(), AlarmInfo.class);
                    view.showHistoryAlarmData(alarmInfos);
                }else {
                    view.showMessage(jsonObject.get("message").getAsString());
                }
                view.onComplete();
            }
        });
    }

    /**
     * Inserts alarmMonth new entries at the front, one per month counting back from the current
     * month, each holding only its "yyyy-MM" label, and existing entries move behind them. With
     * alarmMonth 3, indexes 0, 1 and 2 hold the current month, the month before and the one before
     * that; a zero or negative count leaves the list unchanged.
     */
    public List<AlarmMonthData> completionTime(List<AlarmMonthData> alarmMonthDatas, int alarmMonth){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar calend= Calendar.getInstance();
        for (int i = 0; i < alarmMonth; i++) {
            // The calendar is reset to now on each pass because add is cumulative; without the
            // reset the offsets would stack to 0, 1, 3 months back and so on. Calendar also rolls
            // the year, so one month before January formats as December of the previous year.
            calend.setTime(new Date());
            calend.add(Calendar.MONTH, -i);
            String time = sdf.format(calend.getTime());
            AlarmMonthData projectModel = new AlarmMonthData();
            projectModel.setMonth(time);
            alarmMonthDatas.add(i, projectModel);
        }
        return alarmMonthDatas;
    }

    /**
     * Sorts in place with ComparatorDate and returns the same list.
     */
    public List<AlarmMonthData> timeSequencing(List<AlarmMonthData> alarmMonthDatas){
        Collections.sort(alarmMonthDatas, new ComparatorDate());
        return alarmMonthDatas;
    }
}
