/*
 * Holds one pan-tilt rotation command for a device channel, with two int parameters set in the
 * constructor. The constants give a stop value and four directions, numbered 0 to 4.
 */
package com.teldatro.server.mvp.model.request;

/**
 * 云台旋转控制请求
 */
public class CameraRevolveReq {
    /**
     * Nothing in this class checks that a parameter lies in 0–4; any int passed to the constructor
     * or the setters is stored as it is.
     */
    public static final int CAMERA_STOP =0;
    public static final int CAMERA_REVOLVE_TOP =1;
    public static final int CAMERA_REVOLVE_BOTTOM =2;
    public static final int CAMERA_REVOLVE_LEFT =3;
    public static final int CAMERA_REVOLVE_RIGHT =4;

    private int channelNo;
    private String deviceNum;
    private int param1;
    private int param2;

    /**
     * Stores the four arguments unchanged; there is no no-argument constructor.
     */
    public CameraRevolveReq(int channelNo, String deviceNum, int param1, int param2) {
        this.channelNo = channelNo;
        this.deviceNum = deviceNum;
        this.param1 = param1;
        this.param2 = param2;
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

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }
}
