/*
 * Reply listing the files recorded on a terminal. The outer bean only wraps a list. Each
 * DeviceFileDetailsBean gives the channel, license and SIM numbers, the time span and three type
 * codes.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A terminal's recorded video files, as listed by the playback list reply.
 */
public class ReplayListBean implements Serializable {
    /**
     * The list starts empty, so a bean made with new returns no null list unless
     * setDeviceFileDetails(null) is called.
     */
    private List<DeviceFileDetailsBean> deviceFileDetails = new ArrayList<>();

    public List<DeviceFileDetailsBean> getDeviceFileDetails() {
        return deviceFileDetails;
    }

    public void setDeviceFileDetails(List<DeviceFileDetailsBean> deviceFileDetails) {
        this.deviceFileDetails = deviceFileDetails;
    }

    /**
     * Both classes are Serializable. Java serialization of the outer bean needs this, because it
     * writes every element of the list.
     */
    public static class DeviceFileDetailsBean implements Serializable {
        /** channel number as text */
        private String channelId;
        /**
         * channelNum is an int kept beside the text channelId, and this class does nothing to keep
         * the two in step.
         */
        private int channelNum;
        private String channelName;
        private String licenseNum;
        private String simNum;
        /** yyyy-MM-dd HH:mm:ss */
        private String startTime;
        /**
         * Times here use yyyy-MM-dd HH:mm:ss, unlike ReplayBean's yyMMddHHmmss, so a value moved
         * between the two must be reformatted.
         */
        private String endTime;
        /** 0 all, 1 alarm */
        private int resourceType;
        /** 0 all, 1 main, 2 backup */
        private int storageType;
        /** 0 main, 1 sub */
        private int streamType;

        /**
         * The channel is text, so it must be parsed before numeric use. For example, "2" gives 2,
         * while a non-number makes Integer.parseInt throw NumberFormatException.
         */
        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public void setChannelNum(int channelNum) {
            this.channelNum = channelNum;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getLicenseNum() {
            return licenseNum;
        }

        public void setLicenseNum(String licenseNum) {
            this.licenseNum = licenseNum;
        }

        public String getSimNum() {
            return simNum;
        }

        public void setSimNum(String simNum) {
            this.simNum = simNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * These codes also differ from ReplayListReq's. There 0 means audio and video; here 0
         * means all and 1 means alarm.
         */
        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public int getStorageType() {
            return storageType;
        }

        public void setStorageType(int storageType) {
            this.storageType = storageType;
        }

        /**
         * These codes do not match ReplayListReq's. A main-stream file reads 0 here but is
         * requested with 1 there.
         */
        public int getStreamType() {
            return streamType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }
    }
}
