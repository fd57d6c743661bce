/*
 * Queries media files for a media view by posting the given QueryMediaFilesReq as JSON and
 * delivering the data array as MediaFilesBean objects. Progress starts before the request and is
 * ended on every reply and on failure.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.MediaFilesContact;
import com.teldatro.server.mvp.model.request.QueryMediaFilesReq;
import com.teldatro.server.mvp.model.response.MediaFilesBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;

import java.util.List;

public class MediaFilesPresenter extends BasePresenter<MediaFilesContact.View> {

    public MediaFilesPresenter(MediaFilesContact.View element) {
        super(element);
    }

    public void queryMediaFiles(QueryMediaFilesReq req) {
        view.onProgress();
        String jsonStrReq = JSONHelper.getJson(req);
        HttpRequestUtils.postJson(Api.URL_MEDIA_FILES, jsonStrReq, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                // onComplete comes before any parsing, so the progress state ends even if the body
                // or its data array fails to parse.
                view.onComplete();
                JsonObject bodyObj = JsonParser.parseString(response).getAsJsonObject();
                int code = bodyObj.get("code").getAsInt();
                if (code == 200) {
                    List<MediaFilesBean> infoList = JSON.fromJsonArray(bodyObj.getAsJsonArray("data").toString(), MediaFilesBean.class);
                    view.showMediaFiles(infoList);
                } else {
                    // Codes other than 200 show the server's message and deliver no list.
                    view.showMessage(bodyObj.get("message").getAsString());
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                // Here the message is shown first and progress ends after it, the reverse of the
                // success path.
                view.onComplete();
            }
        });
    }

}
