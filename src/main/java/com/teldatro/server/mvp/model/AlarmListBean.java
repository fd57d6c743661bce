/*
 * Serializable holder for one alarm record, carrying alarm identity, type and time, the vehicle
 * and terminal, handling status and time, group, first driver and address. Each field has a plain
 * getter and setter with no checks, so every String field is null until its setter runs and
 * imageType reads 0.
 */
package com.teldatro.server.mvp.model;

import java.io.Serializable;

/**
 * Every field is a String or an int, so the whole record goes through Java serialization, such as
 * an Android Intent extra, without extra code.
 */
public class AlarmListBean implements Serializable {


    /**
     * The alarm fields are set independently of one another; nothing here fills in a default or
     * keeps them consistent.
     */
    private String alarmId;
    /**
     * imageType is the only int field, so an unset record reports 0 rather than null.
     */
    private int imageType;
    private String alarmType;
    private String alarmTime;
    private String vehicleLicense;

    /**
     * status and handlerType are kept as text, so code that compares them has to match the exact
     * strings it receives.
     */
    private String terminalNo;
    private String status;
    private String handlerType;
    private String handlerTime;

    /**
     * Group and first-driver contact fields are stored as given, with no format check on the phone
     * number or licence.
     */
    private String groupName;
    private String driver1Name;
    private String driver1Telphone;
    private String drivingLicense;
    /**
     * address has no default, unlike the placeholder used in DeviceItem, so a display of it needs
     * its own null check.
     */
    private String address;
    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandlerType() {
        return handlerType;
    }

    public void setHandlerType(String handlerType) {
        this.handlerType = handlerType;
    }

    public String getHandlerTime() {
        return handlerTime;
    }

    public void setHandlerTime(String handlerTime) {
        this.handlerTime = handlerTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDriver1Name() {
        return driver1Name;
    }

    public void setDriver1Name(String driver1Name) {
        this.driver1Name = driver1Name;
    }

    public String getDriver1Telphone() {
        return driver1Telphone;
    }

    public void setDriver1Telphone(String driver1Telphone) {
        this.driver1Telphone = driver1Telphone;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
