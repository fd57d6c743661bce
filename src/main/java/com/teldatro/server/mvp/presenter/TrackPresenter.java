/*
 * Presenter that fetches a vehicle's past track for the track screen. It serialises the query,
 * posts it to the GPS track endpoint and passes the parsed TrackInfoBean to the view when the
 * reply's code is 200. For any other code it passes on the server's message, and for a transport
 * failure a fixed hint. Each path ends in onComplete, matching the onProgress call made before the
 * request.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.TrackContact;
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq;
import com.teldatro.server.mvp.model.response.TrackInfoBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

public class TrackPresenter extends BasePresenter<TrackContact.View> {

    public TrackPresenter(TrackContact.View view) {
        super(view);
    }

    /**
     * 查询历史轨迹: data is a TrackInfoBean object.
     */
    public void queryHistoryTrackInfo(QueryTrackInfoReq req) {
        // The progress state opened here is closed by onComplete in both callbacks.
        view.onProgress();
        HttpRequestUtils.postJson(Api.URL_GPS_TRACK, JSONHelper.getJson(req), new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                // A code other than 200 shows the server's "message" and does not call
                // showHistoryTrackInfo.
                if (bodyObj.get("code").getAsInt() == 200) {
                    // The "data" object is turned back into text and parsed into one
                    // TrackInfoBean.
                    TrackInfoBean trackInfoBean = JSON.parseObject(bodyObj.getAsJsonObject("data").toString(), TrackInfoBean.class);
                    view.showHistoryTrackInfo(trackInfoBean);
                } else {
                    view.showMessage(bodyObj.get("message").getAsString());
                }
                view.onComplete();
            }

            @Override
            public void doFailure(String exception) {
                // The exception text is dropped, and the user sees only the fixed resource string.
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }
        });
    }
}
