/*
 * Paged request for historical alarm records within a time range, filtered by a list of alarm
 * types.
 */
package com.teldatro.server.mvp.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询历史报警
 */
public class QueryHisAlarmLogReq {
    /**
     * The list starts empty, so callers can add types to it without a null check. setAlarmType
     * replaces the whole list.
     */
    private List<String> alarmType = new ArrayList<>();
    private String startTime;
    private String endTime;
    /**
     * page and pageSize are 0 until set.
     */
    private int page;
    private int pageSize;

    public List<String> getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(List<String> alarmType) {
        this.alarmType = alarmType;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
