/*
 * Holds two strings, groupData and vehicleData, with pass-through accessors; both stay null until
 * set, and neither is parsed in this class.
 */
package com.teldatro.server.mvp.model.response;

public class GroupVehicleData {
    private String groupData;
    private String vehicleData;

    public String getGroupData() {
        return groupData;
    }

    public void setGroupData(String groupData) {
        this.groupData = groupData;
    }

    public String getVehicleData() {
        return vehicleData;
    }

    public void setVehicleData(String vehicleData) {
        this.vehicleData = vehicleData;
    }
}
