/*
 * Uploads an image file and submits a feedback form to the server for a feedback view. upLoadImg
 * posts the file, and submitFeedback posts a FeedbackReq built from its four arguments as JSON.
 * Both treat code 200 as success and show a fixed string resource when the request fails.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.FeedbackContact;
import com.teldatro.server.mvp.model.request.FeedbackReq;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSONHelper;

import java.io.File;

public class FeedbackPresenter extends BasePresenter<FeedbackContact.View> {

    public FeedbackPresenter(FeedbackContact.View element) {
        super(element);
    }

    /**
     * On code 200 the view receives the file with the path string from data. Other codes give no
     * callback at all.
     */
    public void upLoadImg(File mImgFile){
        HttpRequestUtils.postFile(Api.URL_UPLOAD_IMG, mImgFile, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject object = JsonParser.parseString(response).getAsJsonObject();
                int code = object.get("code").getAsInt();
                if (code == 200) {
                    String imgPath = object.get("data").getAsString();
                    view.showLoadImg(mImgFile, imgPath);
                }
            }

            @Override
            public void doFailure(String exception) {
                // A failed upload only shows a message; showLoadImg is not called, so the view
                // gets no path for that file.
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
            }
        });
    }

    public void submitFeedback(int type, String description, String img, String phone) {
        // Progress starts before the request is built, and nothing in this method ends it.
        // submitSuccess and showMessage are the only later signals the view gets, and a non-200
        // reply gives neither.
        view.onProgress();
        FeedbackReq req = new FeedbackReq();
        req.setType(type);
        req.setDescription(description);
        req.setImg(img);
        req.setPhone(phone);
        String jsonStrReq = JSONHelper.getJson(req);
        HttpRequestUtils.postJson(Api.URL_FEEDBACK, jsonStrReq, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                JsonObject mJsonObject = JsonParser.parseString(response).getAsJsonObject();
                int code = mJsonObject.get("code").getAsInt();
                if (code == 200) {
                    view.submitSuccess();
                }
            }

            @Override
            public void doFailure(String exception) {
                view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
            }
        });
    }
}
