/*
 * Serializable snapshot of one device for a map: a marker id, heading angle, speed, signal,
 * licence plate, GPS time, coordinates, terminal number and an online flag, each with a plain
 * getter and setter. The defaults are set so that a new item reads as an offline device with
 * placeholder text.
 */
package com.teldatro.server.mvp.model;

import java.io.Serializable;

public class DeviceItem implements Serializable {

    private String markerId;

    /**
     * Angle, Speed, VehicleLicense and GpsTime start with capitals; their setters assign them
     * without "this." and still work, because the parameter names are lower-case.
     */
    private int Angle;

    private int Speed;

    /**
     * address starts as "- -" so an item without a looked-up address shows a placeholder; passing
     * null to setAddress replaces it with null.
     */
    private String address = "- -";

    /**
     * signal starts at 0 and onLine at false, so a new item reads as offline with no signal until
     * it is updated.
     */
    private int signal =0;

    private String VehicleLicense;

    /**
     * GpsTime uses the same "- -" placeholder as address until a real time is set.
     */
    private String GpsTime ="- -";

    /**
     * Coordinates read 0.0 until set, and no flag records whether they have been set.
     */
    private double longitude;
    private double latitude;

    private String terminalNo;

    private boolean onLine = false;

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public String getVehicleLicense() {
        return VehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        VehicleLicense = vehicleLicense;
    }

    public String getGpsTime() {
        return GpsTime;
    }

    public void setGpsTime(String gpsTime) {
        GpsTime = gpsTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMarkerId() {
        return markerId;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public int getAngle() {
        return Angle;
    }

    public void setAngle(int angle) {
        Angle = angle;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }
}
