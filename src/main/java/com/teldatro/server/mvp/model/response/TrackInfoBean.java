/*
 * Holds one track query's result as a serializable pair: a LocusInfoBean summary of the trip and a
 * list of LocusListBean position points. All three classes implement Serializable, so the whole
 * object graph can be written with standard Java serialization, provided the list implementation
 * is serializable too. Each constructor fills its fields with empty strings or zeros, so a newly
 * built object returns no null from its getters until a setter stores one. Only
 * LocusListBean.getDirection does more than return its field: it reads the stored map setting
 * through SpUtils on every call.
 */
package com.teldatro.server.mvp.model.response;

import com.teldatro.server.utils.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackInfoBean implements Serializable{

    /**
     * Starts as an empty summary rather than null, so callers can read its fields before any
     * response has been copied in.
     */
    private LocusInfoBean locusInfo;
    /**
     * Starts as an empty ArrayList; an empty list means no position points, not a failed query.
     */
    private List<LocusListBean> locusList;

    public TrackInfoBean() {
        locusInfo = new LocusInfoBean();
        locusList = new ArrayList<>();
    }

    public LocusInfoBean getLocusInfo() {
        return locusInfo;
    }

    public void setLocusInfo(LocusInfoBean locusInfo) {
        this.locusInfo = locusInfo;
    }

    public List<LocusListBean> getLocusList() {
        return locusList;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getLocusList; passing null replaces the empty default with null.
     */
    public void setLocusList(List<LocusListBean> locusList) {
        this.locusList = locusList;
    }

    /**
     * Trip summary. Most values are kept as display-ready strings, while driveMileage is a double
     * and alarmNum an int count.
     */
    public static class LocusInfoBean implements Serializable{

        private String parkTime;
        private String averageSpeed;
        private double driveMileage;
        private String topSpeed;
        private String startLocation;
        private String driveTime;
        private String endLocation;
        private int alarmNum;

        /**
         * Defaults are empty text for the string fields and zero for driveMileage and alarmNum.
         */
        public LocusInfoBean() {
            parkTime = "";
            averageSpeed = "";
            driveMileage = 0d;
            topSpeed = "";
            startLocation = "";
            driveTime = "";
            endLocation = "";
            alarmNum = 0;
        }

        public String getParkTime() {
            return parkTime;
        }

        public void setParkTime(String parkTime) {
            this.parkTime = parkTime;
        }

        public String getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(String averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public double getDriveMileage() {
            return driveMileage;
        }

        public void setDriveMileage(double driveMileage) {
            this.driveMileage = driveMileage;
        }

        public String getTopSpeed() {
            return topSpeed;
        }

        public void setTopSpeed(String topSpeed) {
            this.topSpeed = topSpeed;
        }

        public String getStartLocation() {
            return startLocation;
        }

        public void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public String getDriveTime() {
            return driveTime;
        }

        public void setDriveTime(String driveTime) {
            this.driveTime = driveTime;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public int getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(int alarmNum) {
            this.alarmNum = alarmNum;
        }
    }

    /**
     * One reported position of a vehicle; the identity fields for company, motorcade, vehicle,
     * device and licence are repeated on each point alongside the fix itself.
     */
    public static class LocusListBean implements Serializable{
        private String phone;
        private long companyId;
        private String companyName;
        private String deviceNum;
        private long motorcadeId;
        private String motorcadeName;
        private long vehicleId;
        private int licenseColor;
        private String licenseNum;
        /**
         * positioningTime is a long number while reportingTime is kept as text, so the two times
         * of a point are read and compared in different ways.
         */
        private long positioningTime;
        private String reportingTime;
        private int protocolVersion;
        /**
         * Latitude and longitude default to 0.0, so a point whose setters were never called lies
         * at 0,0 rather than being marked as missing.
         */
        private double latitude;
        private double longitude;
        private int elevation;
        /**
         * Holds the direction exactly as set; any conversion happens only when it is read back in
         * getDirection.
         */
        private int direction;
        private double speed;
        private double tachographSpeed;
        private long reportingInterval;
        private int reportingType;
        private double mileage;
        private double todayMileage;
        private int positioningStatus;
        private int drivingState;
        private String location;

        /**
         * Every numeric field starts at zero and every string at "", so fields left unset by the
         * code that fills the bean keep these values.
         */
        public LocusListBean() {
            phone = "";
            companyId = 0L;
            companyName = "";
            deviceNum = "";
            motorcadeId = 0L;
            motorcadeName = "";
            vehicleId = 0L;
            licenseColor = 0;
            licenseNum = "";
            positioningTime = 0L;
            reportingTime = "";
            protocolVersion = 0;
            latitude = 0d;
            longitude = 0d;
            elevation = 0;
            direction = 0;
            speed = 0d;
            tachographSpeed = 0d;
            reportingInterval = 0L;
            reportingType = 0;
            mileage = 0d;
            todayMileage = 0d;
            positioningStatus = 0;
            drivingState = 0;
            location = "";
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }

        public long getPositioningTime() {
            return positioningTime;
        }

        public void setPositioningTime(long positioningTime) {
            this.positioningTime = positioningTime;
        }

        public String getReportingTime() {
            return reportingTime;
        }

        public void setReportingTime(String reportingTime) {
            this.reportingTime = reportingTime;
        }

        public int getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getElevation() {
            return elevation;
        }

        public void setElevation(int elevation) {
            this.elevation = elevation;
        }

        /**
         * Reads the "map" entry through SpUtils on each call and compares it with
         * SpUtils.MAP_GAUD; on a match it returns 360 minus the stored value, otherwise the stored
         * value unchanged. With direction 90 the result is 270 under MAP_GAUD and 90 otherwise,
         * and a stored 0 comes back as 360. Because the setter keeps the raw value, copying
         * getDirection into setDirection under MAP_GAUD flips it a second time: 90 is read as 270,
         * stored as 270, then read as 90.
         */
        public int getDirection() {
            /*
            高德地图的方向为 360 - 原协议方向
             */
            return SpUtils.get("map",SpUtils.MAP_GAUD).equals(SpUtils.MAP_GAUD)?360 - direction:direction;
        }

        /**
         * Stores the value as given with no range check, so a value outside 0 to 360 reaches
         * getDirection unchanged and comes back as 360 minus it under MAP_GAUD.
         */
        public void setDirection(int direction) {
            this.direction = direction;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public long getReportingInterval() {
            return reportingInterval;
        }

        public void setReportingInterval(long reportingInterval) {
            this.reportingInterval = reportingInterval;
        }

        public int getReportingType() {
            return reportingType;
        }

        public void setReportingType(int reportingType) {
            this.reportingType = reportingType;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public long getMotorcadeId() {
            return motorcadeId;
        }

        public void setMotorcadeId(long motorcadeId) {
            this.motorcadeId = motorcadeId;
        }

        public long getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getLicenseNum() {
            return licenseNum;
        }

        public void setLicenseNum(String licenseNum) {
            this.licenseNum = licenseNum;
        }

        public int getLicenseColor() {
            return licenseColor;
        }

        public void setLicenseColor(int licenseColor) {
            this.licenseColor = licenseColor;
        }

        public String getMotorcadeName() {
            return motorcadeName;
        }

        public void setMotorcadeName(String motorcadeName) {
            this.motorcadeName = motorcadeName;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public double getTachographSpeed() {
            return tachographSpeed;
        }

        public void setTachographSpeed(double tachographSpeed) {
            this.tachographSpeed = tachographSpeed;
        }

        public double getTodayMileage() {
            return todayMileage;
        }

        public void setTodayMileage(double todayMileage) {
            this.todayMileage = todayMileage;
        }

        public int getPositioningStatus() {
            return positioningStatus;
        }

        public void setPositioningStatus(int positioningStatus) {
            this.positioningStatus = positioningStatus;
        }

        public int getDrivingState() {
            return drivingState;
        }

        public void setDrivingState(int drivingState) {
            this.drivingState = drivingState;
        }
    }
}
