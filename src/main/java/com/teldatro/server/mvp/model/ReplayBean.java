/*
 * One recorded file, with its channel number and its start and end times.
 */
package com.teldatro.server.mvp.model;

/**
 * A recorded video file; times are yyMMddHHmmss.
 */
public class ReplayBean {
    private String name;
    private int channel;
    /**
     * These fixed-width twelve-digit times compare correctly as strings within one century, so
     * sorting by the string sorts files by time.
     */
    private String beginTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
