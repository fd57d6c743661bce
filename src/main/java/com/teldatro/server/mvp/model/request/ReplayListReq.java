/*
 * Request for a vehicle's recorded video list over a time range. It is Serializable, and every
 * field is a primitive or a String, so the whole request can be written with Java serialization.
 */
package com.teldatro.server.mvp.model.request;

import java.io.Serializable;

/**
 * 查询回放视频列表
 */
public class ReplayListReq implements Serializable {
    /**
     * A request left unset keeps vehicleId 0. By the codes below, it then asks for all streams,
     * audio and video, from the terminal disk.
     */
    private int vehicleId;
    /** yyyy-MM-dd HH:mm:ss */
    private String startTime;
    private String endTime;
    /** 0 all, 1 main stream, 2 sub stream */
    private int streamType;
    /** 0 audio and video, 2 video, 3 video or audio and video */
    private int resourceType;
    /** 0 terminal disk, 1 server */
    private int location;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * The stream codes differ from ReplayListBean's: here 1 is main and 2 is sub, while there 0 is
     * main and 1 is sub.
     */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
