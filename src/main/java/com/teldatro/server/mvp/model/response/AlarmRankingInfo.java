/*
 * Pairs a license number with an alarm count, as one row of an alarm ranking. The constructor sets
 * both values, and there is no no-argument constructor.
 */
package com.teldatro.server.mvp.model.response;

public class AlarmRankingInfo {
    private String licenseNumber;
    private int alarmNum;

    public AlarmRankingInfo(String licenseNumber, int alarmNum) {
        this.licenseNumber = licenseNumber;
        this.alarmNum = alarmNum;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }
}
