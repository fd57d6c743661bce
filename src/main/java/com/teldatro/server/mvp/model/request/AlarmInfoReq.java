/*
 * Carries the filters for one alarm query as a JSON object: terminal numbers, a start and end
 * time, a page index and size, alarm type IDs and a handler status. Each field is stored under a
 * single-letter key. Jackson reads and writes the fields through their @JsonProperty names. The
 * getters and setters only pass values through, so no field is checked or given a default beyond
 * Java's own.
 */
package com.teldatro.server.mvp.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AlarmInfoReq {
    /**
     * Goes to and from the JSON key "A" rather than the field name; it stays null when the key is
     * absent, because it has no initializer.
     */
    @JsonProperty("A")
    private List<String> TerminalNoList;

    @JsonProperty("B")
    private String StartTime;

    @JsonProperty("C")
    private String EndTime;

    /**
     * PageIndex and PageSize are ints, so a request that never sets them carries 0 for both.
     */
    @JsonProperty("D")
    private int PageIndex;

    @JsonProperty("E")
    private int PageSize;

    /**
     * Holds Integer IDs under key "F"; like TerminalNoList, it is null, not empty, when never set.
     */
    @JsonProperty("F")
    private List<Integer>AlarmTypeIDList ;

    @JsonProperty("G")
    private int HandlerStatus;


    public List<String> getTerminalNoList() {
        return TerminalNoList;
    }

    public void setTerminalNoList(List<String> terminalNoList) {
        TerminalNoList = terminalNoList;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public List<Integer> getAlarmTypeIDList() {
        return AlarmTypeIDList;
    }

    public void setAlarmTypeIDList(List<Integer> alarmTypeIDList) {
        AlarmTypeIDList = alarmTypeIDList;
    }

    public int getHandlerStatus() {
        return HandlerStatus;
    }

    public void setHandlerStatus(int handlerStatus) {
        HandlerStatus = handlerStatus;
    }
}
