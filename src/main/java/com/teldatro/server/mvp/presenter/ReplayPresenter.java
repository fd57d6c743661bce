/*
 * Presenter that sends the playback screen's requests through HttpRequestUtils and passes each
 * parsed reply to the view it holds from BasePresenter. Every reply follows one shape: a JSON body
 * whose integer "code" of 200 selects the "data" branch, and otherwise its "message" goes to
 * showMessage. The list and track queries bracket their request with onProgress and onComplete.
 * The URL query instead always ends in replayUrl, and the control call ignores its reply. Nothing
 * is stored between calls, so the methods can be called in any order.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.ReplayContact;
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq;
import com.teldatro.server.mvp.model.request.ReplayControlReq;
import com.teldatro.server.mvp.model.request.ReplayListReq;
import com.teldatro.server.mvp.model.request.ReplayUrlReq;
import com.teldatro.server.mvp.model.response.ReplayListBean;
import com.teldatro.server.mvp.model.response.TrackInfoBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

import java.util.List;

/**
 * Presenter for video playback: the file list, a file's playback URL, stopping playback, and the
 * vehicle's track over the same time.
 */
public class ReplayPresenter extends BasePresenter<ReplayContact.View> {

    public ReplayPresenter(ReplayContact.View view) {
        super(view);
    }

    /**
     * 查询回放视频列表: data is an array of ReplayListBean.
     */
    public void queryReplayList(ReplayListReq req) {
        // onProgress comes before the request, and each of the two callbacks below ends with
        // onComplete, so a progress state opened here is closed on both the reply path and the
        // failure path.
        view.onProgress();
        // The body is built with JSONHelper.getJson, while queryReplayUrl and closeControl use
        // JSON.toJson.
        HttpRequestUtils.postJson(Api.URL_REPLAY_LIST, JSONHelper.getJson(req), new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                // Only a code of exactly 200 counts as success. Any other code shows the server's
                // "message" and leaves the list on the view unchanged.
                if (bodyObj.get("code").getAsInt() == 200) {
                    // The "data" array is turned back into text and parsed again into a typed list
                    // of ReplayListBean.
                    List<ReplayListBean> list = JSON.fromJsonArray(bodyObj.getAsJsonArray("data").toString(), ReplayListBean.class);
                    view.replayList(list);
                } else {
                    view.showMessage(bodyObj.get("message").getAsString());
                }
                view.onComplete();
            }

            @Override
            public void doFailure(String exception) {
                // A transport failure never shows the exception text, only a fixed hint from the
                // app's resources.
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }
        });
    }

    /**
     * 获取回放的URL. As in ReplayPlayerPresenter, the view always gets an answer; "" means no URL.
     */
    public void queryReplayUrl(ReplayUrlReq req) {
        // Unlike the list query, there is no onProgress or onComplete here, so any busy state is
        // up to the view.
        HttpRequestUtils.postJson(Api.URL_REPLAY_URL, JSON.toJson(req), new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                // A URL is passed on only when all four checks hold: the code is 200, "data" is
                // present, it is not JSON null, and it is a non-empty string. For example,
                // {"code":200,"data":null} falls to the else branch.
                if (bodyObj.get("code").getAsInt() == 200 && bodyObj.get("data") != null && !bodyObj.get("data").isJsonNull() && !bodyObj.get("data").getAsString().equals("")) {
                    view.replayUrl(bodyObj.get("data").getAsString());
                } else {
                    // The message is shown first, and then the view still gets its replayUrl call
                    // so it can stop waiting.
                    view.showMessage(bodyObj.get("message").getAsString());
                    view.replayUrl("");
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.replayUrl("");
            }
        });
    }

    /**
     * 回放控制: playbackMode 2 closes the video; the reply is not needed.
     */
    public void closeControl(int channelNo, String deviceNum, int playbackMode, int playbackSpeed) {
        // The four arguments go into the request in the same order as the parameters.
        String json = JSON.toJson(new ReplayControlReq(channelNo, deviceNum, playbackMode, playbackSpeed));
        // Both callbacks are empty, so neither success nor failure reaches the view, and the
        // caller gets no confirmation.
        HttpRequestUtils.postJson(Api.URL_REPLAY_CONTROL, json, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
            }

            @Override
            public void doFailure(String exception) {
            }
        });
    }

    /**
     * 查询历史轨迹 for the track panel: data is a TrackInfoBean object.
     */
    public void queryHistoryTrackInfo(QueryTrackInfoReq req) {
        // Same request and reply handling as TrackPresenter.queryHistoryTrackInfo, but the result
        // goes to this presenter's playback view.
        view.onProgress();
        HttpRequestUtils.postJson(Api.URL_GPS_TRACK, JSONHelper.getJson(req), new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                if (bodyObj.get("code").getAsInt() == 200) {
                    // Here "data" is read as a single object, not an array, and parsed into one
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
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                view.onComplete();
            }
        });
    }
}
