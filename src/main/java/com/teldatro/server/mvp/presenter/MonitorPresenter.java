/*
 * Presenter for a monitor screen that fetches GPS positions for a set of vehicles, requests an
 * intercom stream URL for one device channel, and sends a close-control command. Results reach
 * MonitorContact.View through iResponseProcessor callbacks. getTheIntercomUrl and closeControl
 * build the same requests and handle replies the same way as their namesakes in
 * MonitorControlPresenter.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.MonitorContact;
import com.teldatro.server.mvp.model.request.CloseControlBean;
import com.teldatro.server.mvp.model.response.MonitorBean;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.EncryptUtil;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.T;

import java.util.List;

public class MonitorPresenter extends BasePresenter<MonitorContact.View> {

    public MonitorPresenter(MonitorContact.View homeView) {
        super(homeView);
    }

    /**
     * 获取车辆GPS信息
     */
    public void getVehicleGpsInfo(List<Long> list) {
        // The serialized id list is the whole request body.
        String json = JSON.toJson(list);
        HttpRequestUtils.postJson(Api.URL_GET_VEHICLE_GPS_INFO, json, new iResponseProcessor() {
            // Failures are dropped: the view is not told, and upVehicleGpsInfo is not called.
            @Override
            public void doFailure(String string) {
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // A reply with any code other than 200 is ignored in the same way.
                if (jsonObject.get("code").getAsInt() == 200) {
                    // data holds a string that is passed through EncryptUtil.unZip; the result is
                    // then parsed as a JSON array of DevicePositionBean and handed to the view in
                    // one call.
                    List<VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean> bean = JSON.fromJsonArray(EncryptUtil.unZip(jsonObject.get("data").getAsString()), VehicleListBean.MotorcadesBean.VehiclesBean.DevicePositionBean.class);
                    view.upVehicleGpsInfo(bean);
                }
            }
        });
    }

    /**
     * 获取对讲的URL
     *
     * @param deviceNum       设备的ID
     * @param mediaType       媒体类型
     * @param physicalChannel 物理通道
     * @param streamType      码流类型
     */
    public boolean getTheIntercomUrl(VehicleListBean.MotorcadesBean.VehiclesBean vehiclesBean, String deviceNum, int mediaType, int physicalChannel, int streamType) {
        // The channel count comes from the monitored vehicle, whichever screen hosts the monitor.
        // Rule: physicalChannel may not exceed that count; a refusal shows the no-video toast and
        // returns false.
        if (vehiclesBean.getDeviceChannelList().size() >= physicalChannel) {

            // Replies go to monitorIntercomUrl, with the request's four values copied into the
            // bean on both outcomes.
            HttpRequestUtils.get(Api.URL_GET_MONITOR_INFO + "?deviceNum=" + deviceNum + "&mediaType=" + mediaType + "&physicalChannel=" + physicalChannel + "&streamType=" + streamType, new iResponseProcessor() {
                @Override
                public void doFailure(String string) {
                    // On transport failure the view gets the IP-check message and then a bean with
                    // no data.
                    view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                    MonitorBean monitorBean = new MonitorBean();
                    monitorBean.setDeviceNum(deviceNum);
                    monitorBean.setMediaType(mediaType);
                    monitorBean.setPhysicalChannel(physicalChannel);
                    monitorBean.setStreamType(streamType);
                    view.monitorIntercomUrl(monitorBean);

                }

                @Override
                public void doSuccess(String result) {
                    JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                    MonitorBean monitorBean = new MonitorBean();
                    monitorBean.setDeviceNum(deviceNum);
                    monitorBean.setMediaType(mediaType);
                    monitorBean.setPhysicalChannel(physicalChannel);
                    monitorBean.setStreamType(streamType);
                    // data is accepted only for code 200 with a present, non-null, non-empty
                    // string; any other reply shows the server message, and the bean still goes to
                    // the view.
                    if (jsonObject.get("code").getAsInt() == 200 && jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull() && !jsonObject.get("data").getAsString().equals("")) {
                        monitorBean.setData(jsonObject.get("data").getAsString());
                    } else {
                        view.showMessage(jsonObject.get("message").getAsString());
                    }
                    view.monitorIntercomUrl(monitorBean);
                }
            });
            // true reports only that the request was issued, not that a URL came back.
            return true;
        } else {
            T.s(HT.get().getApplication().getString(R.string.str_no_video));
            return false;
        }
    }


    /**
     * 关闭控制
     */
    public void closeControl(String clientId, int streamType, int command) {
        CloseControlBean closeControlBean = new CloseControlBean();
        // Channel 1 is sent regardless of the stream being closed.
        closeControlBean.setChannelNo(1);
        closeControlBean.setClientId(clientId);
        closeControlBean.setStreamType(streamType);
        closeControlBean.setCommand(command);
        String json = JSON.toJson(closeControlBean);
        // Nothing is reported to the view; the reply is parsed and discarded without its code
        // being checked.
        HttpRequestUtils.postJson(Api.URL_CLOSE_CONTROL, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {

            }

            @Override
            public void doSuccess(String result) {
                JsonParser.parseString(result).getAsJsonObject();
            }
        });
    }

}
