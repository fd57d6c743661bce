/*
 * Describes one camera stream: a device number, a physical channel, a media type, a stream type
 * and a data string, each with a pass-through accessor.
 */
package com.teldatro.server.mvp.model.response;

/**
 * 监控摄像头实体类
 */

public class MonitorBean{
    private String deviceNum;
    private int physicalChannel;
    private int mediaType;
    private int streamType;
    /**
     * data alone starts as "", so getData returns null only after setData(null); the int fields
     * start at 0 and deviceNum at null.
     */
    private String data="";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getPhysicalChannel() {
        return physicalChannel;
    }

    public void setPhysicalChannel(int physicalChannel) {
        this.physicalChannel = physicalChannel;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
