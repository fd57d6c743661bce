package com.teldatro.server.mvp.model;

/**
 * Alarm count of one month.
 */
public class AlarmMonthData {
    /** yyyy-MM */
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
