/*
 * Posts a request built from a map type and longitude and latitude strings to
 * URL_INVERSE_GEOCODING. It has no view, so no result reaches a caller.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonParser;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.model.request.InverseGeocodingReq;
import com.teldatro.server.utils.JSONHelper;

public class InverseGeocodingPresenter {

    public void sendAddress(int mapType, String longitude, String latitude) {
        String jsonInfo = JSONHelper.getJson(new InverseGeocodingReq(mapType, longitude, latitude));
        HttpRequestUtils.postJson(Api.URL_INVERSE_GEOCODING, jsonInfo, new iResponseProcessor() {
            @Override
            public void doSuccess(String response) {
                // Success only parses the body as a JSON object, which throws if the body is not
                // one.
                JsonParser.parseString(response).getAsJsonObject();
            }

            @Override
            public void doFailure(String exception) {
            }
        });
    }
}
