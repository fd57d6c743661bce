/*
 * Collects the parameters of a history track query: filters for driving and positioning state, a
 * reporting type, a time range given as strings, and a vehicle ID. The no-argument constructor
 * keeps the filter defaults in place. The six-argument constructor replaces every field. The class
 * is Serializable with only primitive and String fields.
 */
package com.teldatro.server.mvp.model.request;

import java.io.Serializable;

/**
 * 历史轨迹请求参数
 */
public class QueryTrackInfoReq implements Serializable{

    /**
     * Defaults used by the no-argument constructor are drivingState 0, positioningStatus 0 and
     * reportingType 1; startTime and endTime stay null and vehicleId stays 0.
     */
    private int drivingState=0;
    private int positioningStatus=0;
    private int reportingType=1;
    /**
     * No time format is checked here, and nothing compares startTime with endTime.
     */
    private String startTime;
    private String endTime;
    private int vehicleId;

    public QueryTrackInfoReq() {
    }

    /**
     * Assigns every field, so the defaults above do not apply; passing 0 for reportingType gives
     * 0, not 1.
     */
    public QueryTrackInfoReq(int drivingState, int positioningStatus, int reportingType, String startTime,
                             String endTime, int vehicleId) {
        this.drivingState = drivingState;
        this.positioningStatus = positioningStatus;
        this.reportingType = reportingType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.vehicleId = vehicleId;
    }

    public int getDrivingState() {
        return drivingState;
    }

    public void setDrivingState(int drivingState) {
        this.drivingState = drivingState;
    }

    public int getPositioningStatus() {
        return positioningStatus;
    }

    public void setPositioningStatus(int positioningStatus) {
        this.positioningStatus = positioningStatus;
    }

    public int getReportingType() {
        return reportingType;
    }

    public void setReportingType(int reportingType) {
        this.reportingType = reportingType;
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

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
