/*
 * Holds one alarm record as Gson reads it from JSON, together with its attached media files in the
 * nested AsAlarmFilesBean list. Each field takes the key named in its @SerializedName, which
 * matches the field name, so renaming a field keeps its JSON key unchanged. Every accessor passes
 * its value through except getDirection, which reads the map setting through SpUtils and may
 * mirror the stored heading. Both classes are Serializable, so a record and its file list can be
 * written out together.
 */
package com.teldatro.server.mvp.model.response;

import com.google.gson.annotations.SerializedName;
import com.teldatro.server.utils.SpUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 报警列表
 */
public class AlarmLogInfo implements Serializable {

    @SerializedName("alarmId")
    private int alarmId;
    @SerializedName("companyId")
    private int companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("motorcadeId")
    private int motorcadeId;
    @SerializedName("motorcadeName")
    private String motorcadeName;
    @SerializedName("vehicleId")
    private int vehicleId;
    @SerializedName("licenseNum")
    private String licenseNum;
    /**
     * licenseColor, alarmLevel, alarmStatus, solveStatus, alarmSource and the other int fields
     * carry coded values whose meaning this class does not define; it stores them unchanged.
     */
    @SerializedName("licenseColor")
    private int licenseColor;
    @SerializedName("deviceNum")
    private String deviceNum;
    @SerializedName("phone")
    private String phone;
    @SerializedName("alarmType")
    private String alarmType;
    /**
     * alarmType and alarmType_c are both kept exactly as received; nothing here derives one from
     * the other.
     */
    @SerializedName("alarmType_c")
    private String alarmType_c;
    @SerializedName("alarmLevel")
    private int alarmLevel;
    /**
     * longitude and latitude are doubles, so a record without coordinates reads as 0.0, 0.0 rather
     * than null, and it looks the same as a real zero point.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("alarmStatus")
    private int alarmStatus;
    @SerializedName("vehicleStatus")
    private String vehicleStatus;
    @SerializedName("alarmSpeed")
    private int alarmSpeed;
    @SerializedName("location")
    private String location;
    @SerializedName("startTime")
    private String startTime;
    /**
     * startMileage and endMileage are separate ints; no distance between them is computed in this
     * class.
     */
    @SerializedName("startMileage")
    private int startMileage;
    @SerializedName("endMileage")
    private int endMileage;
    @SerializedName("solveStatus")
    private int solveStatus;
    /**
     * solveTime alone starts as "", because Gson builds the object with the default constructor,
     * which runs this initializer. A missing key leaves "", while the other String fields stay
     * null.
     */
    @SerializedName("solveTime")
    private String solveTime = "";
    @SerializedName("fileNum")
    private int fileNum;
    @SerializedName("frontSpeed")
    private int frontSpeed;
    @SerializedName("alarmNo")
    private String alarmNo;
    @SerializedName("alarmSource")
    private int alarmSource;
    /**
     * Gson fills this list with AsAlarmFilesBean items; it is null, not empty, when the key is
     * absent.
     */
    @SerializedName("asAlarmFiles")
    private List<AsAlarmFilesBean> asAlarmFiles;
    @SerializedName("driverName")
    private String driverName;
    @SerializedName("driverPhone")
    private String driverPhone;
    @SerializedName("driverLicenseNum")
    private String driverLicenseNum;
    /**
     * Holds the raw heading as received; read it through getDirection, which may change it.
     */
    @SerializedName("direction")
    private int direction;

    /**
     * Each accessor from here on only reads or writes its field, except getDirection.
     */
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

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(int motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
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

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmType_c() {
        return alarmType_c;
    }

    public void setAlarmType_c(String alarmType_c) {
        this.alarmType_c = alarmType_c;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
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

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public int getAlarmSpeed() {
        return alarmSpeed;
    }

    public void setAlarmSpeed(int alarmSpeed) {
        this.alarmSpeed = alarmSpeed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStartMileage() {
        return startMileage;
    }

    public void setStartMileage(int startMileage) {
        this.startMileage = startMileage;
    }

    public int getEndMileage() {
        return endMileage;
    }

    public void setEndMileage(int endMileage) {
        this.endMileage = endMileage;
    }

    public int getSolveStatus() {
        return solveStatus;
    }

    public void setSolveStatus(int solveStatus) {
        this.solveStatus = solveStatus;
    }

    public String getSolveTime() {
        return solveTime;
    }

    public void setSolveTime(String solveTime) {
        this.solveTime = solveTime;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public int getFrontSpeed() {
        return frontSpeed;
    }

    public void setFrontSpeed(int frontSpeed) {
        this.frontSpeed = frontSpeed;
    }

    public String getAlarmNo() {
        return alarmNo;
    }

    public void setAlarmNo(String alarmNo) {
        this.alarmNo = alarmNo;
    }

    public int getAlarmSource() {
        return alarmSource;
    }

    public void setAlarmSource(int alarmSource) {
        this.alarmSource = alarmSource;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverLicenseNum() {
        return driverLicenseNum;
    }

    public void setDriverLicenseNum(String driverLicenseNum) {
        this.driverLicenseNum = driverLicenseNum;
    }

    /**
     * Returns 360 - direction when SpUtils.get("map", SpUtils.MAP_GAUD) equals SpUtils.MAP_GAUD,
     * and the stored value otherwise. For example, a stored 90 reads as 270 in the first case and
     * as 90 in the second; a stored 0 reads as 360, not 0. So setDirection(90) followed by
     * getDirection() need not give 90 back.
     */
    public int getDirection() {
        // The setting is read on every call, so the same record can return different headings if
        // the map setting changes between calls.
        if (SpUtils.get("map", SpUtils.MAP_GAUD).equals(SpUtils.MAP_GAUD)){
            return 360-direction;
        }else {
            return direction;
        }
    }

    /**
     * Stores the raw value without mirroring. Gson reads and writes the field directly, not
     * through these accessors, so the JSON in either direction holds the raw value, never the
     * getDirection result.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public List<AsAlarmFilesBean> getAsAlarmFiles() {
        return asAlarmFiles;
    }

    public void setAsAlarmFiles(List<AsAlarmFilesBean> asAlarmFiles) {
        this.asAlarmFiles = asAlarmFiles;
    }

    /**
     * Describes one file attached to the alarm. Gson fills one from each element of asAlarmFiles,
     * and it is Serializable so the outer record's list can be serialized with it.
     */
    public static class AsAlarmFilesBean implements Serializable {

        @SerializedName("fileId")
        private int fileId;
        @SerializedName("vehicleId")
        private int vehicleId;
        @SerializedName("channelNum")
        private int channelNum;
        @SerializedName("simNum")
        private String simNum;
        @SerializedName("fileType")
        private int fileType;
        @SerializedName("fileName")
        private String fileName;
        @SerializedName("filePath")
        private String filePath;
        /**
         * Fields typed Object take whatever Gson builds from the JSON value: a String for text, a
         * Double for any number, a map for an object, a list for an array, or null. For example,
         * fileDuration 15 arrives as Double 15.0, so callers must check the type before casting.
         */
        @SerializedName("fileDuration")
        private Object fileDuration;
        /**
         * fileSize is an int, so a JSON value with a fraction or outside the int range makes
         * Gson's int reading fail rather than truncate.
         */
        @SerializedName("fileSize")
        private int fileSize;
        @SerializedName("resourceType")
        private int resourceType;
        @SerializedName("streamType")
        private Object streamType;
        @SerializedName("storageType")
        private Object storageType;
        @SerializedName("startTime")
        private Object startTime;
        @SerializedName("endTime")
        private Object endTime;
        @SerializedName("fileFormat")
        private Object fileFormat;
        @SerializedName("fileEvent")
        private Object fileEvent;
        @SerializedName("alarmNo")
        private String alarmNo;
        @SerializedName("alarmType")
        private String alarmType;
        @SerializedName("alarmInfoType")
        private int alarmInfoType;
        @SerializedName("fileTime")
        private String fileTime;
        @SerializedName("description")
        private Object description;
        @SerializedName("createBy")
        private Object createBy;
        /**
         * fileTime and createTime are Strings, while startTime, endTime and the other Object
         * fields above are not; only the String fields can be used as text without a type check.
         */
        @SerializedName("createTime")
        private String createTime;
        /**
         * companyId is an Object here but an int on the outer record, so the same JSON number
         * becomes a Double inside a file entry and an int on the record.
         */
        @SerializedName("companyId")
        private Object companyId;

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public void setChannelNum(int channelNum) {
            this.channelNum = channelNum;
        }

        public String getSimNum() {
            return simNum;
        }

        public void setSimNum(String simNum) {
            this.simNum = simNum;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Object getFileDuration() {
            return fileDuration;
        }

        public void setFileDuration(Object fileDuration) {
            this.fileDuration = fileDuration;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public Object getStreamType() {
            return streamType;
        }

        public void setStreamType(Object streamType) {
            this.streamType = streamType;
        }

        public Object getStorageType() {
            return storageType;
        }

        public void setStorageType(Object storageType) {
            this.storageType = storageType;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(Object fileFormat) {
            this.fileFormat = fileFormat;
        }

        public Object getFileEvent() {
            return fileEvent;
        }

        public void setFileEvent(Object fileEvent) {
            this.fileEvent = fileEvent;
        }

        public String getAlarmNo() {
            return alarmNo;
        }

        public void setAlarmNo(String alarmNo) {
            this.alarmNo = alarmNo;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public int getAlarmInfoType() {
            return alarmInfoType;
        }

        public void setAlarmInfoType(int alarmInfoType) {
            this.alarmInfoType = alarmInfoType;
        }

        public String getFileTime() {
            return fileTime;
        }

        public void setFileTime(String fileTime) {
            this.fileTime = fileTime;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
