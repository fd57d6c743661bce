/*
 * Holds one camera control command: a device number, a channel, a command type string and an int
 * parameter. All four are fixed by the constructor and can be changed through the setters. The
 * class constants give the type strings and the parameter values to pass in.
 */
package com.teldatro.server.mvp.model.request;

public class CameraControlReq {
    /**
     * These type values are strings, so they go straight into the String type field.
     */
    public static final String CAMERA_CONTROL_9302="9302";
    public static final String CAMERA_CONTROL_9303="9303";
    public static final String CAMERA_CONTROL_9304="9304";
    public static final String CAMERA_CONTROL_9305="9305";
    public static final String CAMERA_CONTROL_9306="9306";
    /**
     * ENLARGE/NARROW and START/STOP reuse 0 and 1, so param alone does not show which pair was
     * meant; it has to be read together with type.
     */
    public static final int CAMERA_CONTROL_ENLARGE=0;
    public static final int CAMERA_CONTROL_NARROW=1;
    public static final int CAMERA_CONTROL_START=1;
    public static final int CAMERA_CONTROL_STOP=0;

    private  int channelNo;
    private  String deviceNum;
    private  int param;
    private  String type;

    /**
     * There is no no-argument constructor, so every instance must be built with all four values.
     */
    public CameraControlReq(int channelNo, String deviceNum, int param, String type) {
        this.channelNo = channelNo;
        this.deviceNum = deviceNum;
        this.param = param;
        this.type = type;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
