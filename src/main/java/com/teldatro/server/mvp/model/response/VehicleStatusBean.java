/*
 * Serializable holder of four integer counts for the fleet (online, offline, total and alert),
 * each with a plain getter and setter. It keeps no rule linking them, so vehicleTotal is never
 * derived from the other counts, and each count stays zero until its setter is called.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;

/**
 * Fleet totals of the home page.
 */
public class VehicleStatusBean implements Serializable {
    private int onlineNum;
    private int offlineNum;
    private int vehicleTotal;
    private int alertNum;

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public int getVehicleTotal() {
        return vehicleTotal;
    }

    public void setVehicleTotal(int vehicleTotal) {
        this.vehicleTotal = vehicleTotal;
    }

    public int getAlertNum() {
        return alertNum;
    }

    public void setAlertNum(int alertNum) {
        this.alertNum = alertNum;
    }
}
