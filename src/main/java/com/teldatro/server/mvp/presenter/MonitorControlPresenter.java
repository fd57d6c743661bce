/*
 * Presenter for a monitor-control screen that turns view actions into HTTP calls and reports
 * results back through the MonitorControlContact view. Three URL methods check the vehicle's
 * channel count and send the same GET to the monitor-info endpoint. They differ only in which view
 * callback receives the resulting MonitorBean. Camera rotation and camera control post a
 * serialized request, notify the view on code 200, and otherwise show the server's message.
 * closeControl posts a stop command and reports nothing to the view.
 */
package com.teldatro.server.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.http.HttpRequestUtils;
import com.teldatro.server.http.iResponseProcessor;
import com.teldatro.server.mvp.contract.MonitorControlContact;
import com.teldatro.server.mvp.model.request.CameraControlReq;
import com.teldatro.server.mvp.model.request.CameraRevolveReq;
import com.teldatro.server.mvp.model.request.CloseControlBean;
import com.teldatro.server.mvp.model.response.MonitorBean;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.mvp.presenter.base.BasePresenter;
import com.teldatro.server.utils.JSON;
import com.teldatro.server.utils.JSONHelper;
import com.teldatro.server.utils.T;

public class MonitorControlPresenter extends BasePresenter<MonitorControlContact.View> {

    public MonitorControlPresenter(MonitorControlContact.View homeView) {
        // Hands the view to BasePresenter, which supplies the view field that every callback below
        // uses.
        super(homeView);
    }

    /**
     * 查询监控取流信息
     *
     * @param deviceNum       设备的ID
     * @param mediaType       媒体类型
     * @param physicalChannel 物理通道
     * @param streamType      码流类型
     */
    public boolean getMonitorListInfo(VehicleListBean.MotorcadesBean.VehiclesBean vehiclesBean, String deviceNum, int mediaType, int physicalChannel, int streamType) {
        // The list must exist and hold at least physicalChannel entries: with 4 channels,
        // physicalChannel 4 passes and 5 is refused; 0 or a negative value passes whenever the
        // list exists.
        if (vehiclesBean.getDeviceChannelList() != null && vehiclesBean.getDeviceChannelList().size() >= physicalChannel) {
            // The four arguments go into the query string in a fixed order, and both outcomes copy
            // the same four values into a MonitorBean, so the receiver can match a reply to its
            // request.
            HttpRequestUtils.get(Api.URL_GET_MONITOR_INFO + "?deviceNum=" + deviceNum + "&mediaType=" + mediaType + "&physicalChannel=" + physicalChannel + "&streamType=" + streamType, new iResponseProcessor() {
                @Override
                public void doFailure(String string) {
                    // On transport failure the view gets the IP-check message, then a bean with
                    // the request fields set and data left unset.
                    view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                    MonitorBean monitorBean = new MonitorBean();
                    monitorBean.setDeviceNum(deviceNum);
                    monitorBean.setMediaType(mediaType);
                    monitorBean.setPhysicalChannel(physicalChannel);
                    monitorBean.setStreamType(streamType);
                    view.monitorList(monitorBean);

                }

                @Override
                public void doSuccess(String result) {
                    JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                    MonitorBean monitorBean = new MonitorBean();
                    monitorBean.setDeviceNum(deviceNum);
                    monitorBean.setMediaType(mediaType);
                    monitorBean.setPhysicalChannel(physicalChannel);
                    monitorBean.setStreamType(streamType);
                    // data is accepted only when code is 200 and data is present, non-null and a
                    // non-empty string; in every other case the server's message is shown and the
                    // bean goes on without data.
                    if (jsonObject.get("code").getAsInt() == 200 && jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull() && !jsonObject.get("data").getAsString().equals("")) {
                        monitorBean.setData(jsonObject.get("data").getAsString());
                    } else {
                        view.showMessage(jsonObject.get("message").getAsString());
                    }
                    // Reached on both branches, so each reply the server sends produces exactly
                    // one monitorList call.
                    view.monitorList(monitorBean);
                }
            });

            // true means only that the channel check passed and the request was issued; it says
            // nothing about the server's answer.
            return true;
        } else {
            // A refused channel shows a toast through T.s rather than the view, and monitorList is
            // not called.
            T.s(HT.get().getApplication().getString(R.string.str_no_video));
            return false;
        }
    }

    /**
     * 获取监听的URL
     *
     * @param deviceNum       设备的ID
     * @param mediaType       媒体类型
     * @param physicalChannel 物理通道
     * @param streamType      码流类型
     */
    public boolean getMonitorListeningUrl(VehicleListBean.MotorcadesBean.VehiclesBean vehiclesBean, String deviceNum, int mediaType, int physicalChannel, int streamType) {
        // Same size rule as getMonitorListInfo: a list of 2 admits physicalChannel values up to 2.
        if (vehiclesBean.getDeviceChannelList().size() >= physicalChannel) {
                // This is the identical GET to URL_GET_MONITOR_INFO. The request differs from the
                // other two URL methods only through the argument values the caller passes;
                // replies are routed to monitorListeningUrl.
                HttpRequestUtils.get(Api.URL_GET_MONITOR_INFO + "?deviceNum=" + deviceNum + "&mediaType=" + mediaType + "&physicalChannel=" + physicalChannel + "&streamType=" + streamType, new iResponseProcessor() {
                    @Override
                    public void doFailure(String string) {
                        view.showMessage(HT.get().getApplication().getString(R.string.str_please_check_if_the_ip_is_correct));
                        MonitorBean monitorBean = new MonitorBean();
                        monitorBean.setDeviceNum(deviceNum);
                        monitorBean.setMediaType(mediaType);
                        monitorBean.setPhysicalChannel(physicalChannel);
                        monitorBean.setStreamType(streamType);
                        // A bean with no data tells monitorListeningUrl that the request failed.
                        view.monitorListeningUrl(monitorBean);

                    }

                    @Override
                    public void doSuccess(String result) {
                        JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                        MonitorBean monitorBean = new MonitorBean();
                        monitorBean.setDeviceNum(deviceNum);
                        monitorBean.setMediaType(mediaType);
                        monitorBean.setPhysicalChannel(physicalChannel);
                        monitorBean.setStreamType(streamType);
                        // Same acceptance rule as getMonitorListInfo; a rejected reply still
                        // reaches monitorListeningUrl, without data.
                        if (jsonObject.get("code").getAsInt() == 200 && jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull() && !jsonObject.get("data").getAsString().equals("")) {
                            monitorBean.setData(jsonObject.get("data").getAsString());
                        } else {
                            view.showMessage(jsonObject.get("message").getAsString());
                        }
                        view.monitorListeningUrl(monitorBean);
                    }
                });
            return true;
        } else {
            T.s(HT.get().getApplication().getString(R.string.str_no_video));
            return false;
        }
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
        if (vehiclesBean.getDeviceChannelList().size() >= physicalChannel) {
                // Same request and same handling as above, except that replies are routed to
                // monitorIntercomUrl.
                HttpRequestUtils.get(Api.URL_GET_MONITOR_INFO + "?deviceNum=" + deviceNum + "&mediaType=" + mediaType + "&physicalChannel=" + physicalChannel + "&streamType=" + streamType, new iResponseProcessor() {
                    @Override
                    public void doFailure(String string) {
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
                        // data is set only for a code-200 reply carrying a non-empty string;
                        // otherwise the server message is shown.
                        if (jsonObject.get("code").getAsInt() == 200 && jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull() && !jsonObject.get("data").getAsString().equals("")) {
                            monitorBean.setData(jsonObject.get("data").getAsString());
                        } else {
                            view.showMessage(jsonObject.get("message").getAsString());
                        }
                        view.monitorIntercomUrl(monitorBean);
                    }
                });
            return true;
        } else {
            T.s(HT.get().getApplication().getString(R.string.str_no_video));
            return false;
        }
    }

    /**
     * 摄像头旋转
     */
    public void cameraRevolve(CameraRevolveReq cameraRevolveReq) {
        // Serialized with JSONHelper.getJson, whereas cameraControl and closeControl use
        // JSON.toJson.
        String json = JSONHelper.getJson(cameraRevolveReq);
        HttpRequestUtils.postJson(Api.URL_CAMERA_REVOLVE, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {
                // Shows the raw failure string passed in by HttpRequestUtils, not the fixed
                // IP-check message that the URL methods use.
                view.showMessage(string);
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // Only code 200 triggers cameraRevolveResult, which takes no arguments; the
                // reply's data is not read.
                if (jsonObject.get("code").getAsInt() == 200) {
                    view.cameraRevolveResult();
                } else {
                    view.showMessage(jsonObject.get("message").getAsString());
                }
            }
        });
    }


    /**
     * 摄像头控制或焦距等
     */
    public void cameraControl(CameraControlReq cameraControlReq) {
        String json = JSON.toJson(cameraControlReq);
        HttpRequestUtils.postJson(Api.URL_CAMERA_CONTROL, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {
                // As in cameraRevolve, a transport failure shows the string passed to doFailure.
                view.showMessage(string);
            }

            @Override
            public void doSuccess(String result) {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                // Success is signalled by code 200 alone; any other code shows the server's
                // message and cameraControlResult is not called.
                if (jsonObject.get("code").getAsInt() == 200) {
                    view.cameraControlResult();
                } else {
                    view.showMessage(jsonObject.get("message").getAsString());
                }
            }
        });
    }

    /**
     * 关闭控制
     */
    public void closeControl(String clientId, int streamType, int command) {
        CloseControlBean closeControlBean = new CloseControlBean();
        // The channel number is fixed at 1 whatever stream is being closed; only clientId,
        // streamType and command come from the caller.
        closeControlBean.setChannelNo(1);
        closeControlBean.setClientId(clientId);
        closeControlBean.setStreamType(streamType);
        closeControlBean.setCommand(command);
        String json = JSON.toJson(closeControlBean);
        // Neither callback reaches the view, so the user sees nothing for a close that succeeds or
        // fails.
        HttpRequestUtils.postJson(Api.URL_CLOSE_CONTROL, json, new iResponseProcessor() {
            @Override
            public void doFailure(String string) {

            }

            @Override
            public void doSuccess(String result) {
                // The reply is parsed and then discarded, and its code is not checked.
                JsonParser.parseString(result).getAsJsonObject();
            }
        });
    }
}
