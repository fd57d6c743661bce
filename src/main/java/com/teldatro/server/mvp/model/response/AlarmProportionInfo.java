/*
 * One day's alarm total. Because time is a date-only string, two entries for the same day compare
 * equal as strings.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;

/**
 * Alarm count of one day.
 */
public class AlarmProportionInfo implements Serializable {
    /** yyyy-MM-dd */
    private String time;
    private int count;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
