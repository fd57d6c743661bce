/*
 * Time range, from startTime to endTime, for a count of historical alarms. This class neither
 * checks nor formats either field.
 */
package com.teldatro.server.mvp.model.request;

/**
 * 查询历史报警数量
 */
public class QueryHisAlarmCountReq {
    /** yyyy-MM-dd HH:mm:ss */
    private String startTime;
    private String endTime;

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
}
