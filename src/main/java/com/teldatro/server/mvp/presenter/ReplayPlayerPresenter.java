/*
 * Presenter that asks the server for a playback URL and passes it to ReplayPlayerContact.View. The
 * request object is posted as JSON, and replayUrl is called once per callback with either the URL
 * or an empty string, whether the call succeeds or fails.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.ReplayPlayerContact;
import com.teldatro.server.mvp.model.request.ReplayUrlReq;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;

public class ReplayPlayerPresenter extends BasePresenter<ReplayPlayerContact.View> {

    public ReplayPlayerPresenter(ReplayPlayerContact.View homeView) {
        super(homeView);
    }

    /**
     * 获取回放的URL
     */
    public void queryReplayUrl(ReplayUrlReq req) {
        String json = JSON.toJson(req);
        HttpRequestUtils.postJson(Api.URL_REPLAY_URL, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {
                // A transport failure shows the IP-check message first, then reports no URL.
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                // An empty string stands for "no URL", both here and for a rejected reply below.
                view.replayUrl("");
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // A URL counts only when code is 200 and data is a present, non-null, non-empty
                // string; anything else shows the server's message.
                if (jsonObject.get("code").getAsInt() == 200 && jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull() && !jsonObject.get("data").getAsString().equals("")) {
                    view.replayUrl(jsonObject.get("data").getAsString());
                } else {
                    view.showMessage(jsonObject.get("message").getAsString());
                    view.replayUrl("");
                }
            }
        });
    }

}
