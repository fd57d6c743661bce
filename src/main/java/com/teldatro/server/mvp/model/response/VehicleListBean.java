/*
 * Reply model of the fleet as a tree. The top bean holds the root groups. Each MotorcadesBean
 * holds its own vehicles and its sub-groups, which are of the same type. Each VehiclesBean carries
 * the last position, the status flags and the camera channels. Vehicles can sit at any depth, so
 * listing every vehicle means walking getMotorcades recursively and collecting getVehicles at each
 * level. ClusterOverlay matches map items by vehicleId and titles and finds single-vehicle markers
 * by licenseNum.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The vehicle tree: groups (motorcades, nested) and their vehicles.
 */
public class VehicleListBean implements Serializable {
    /**
     * The list starts empty, so a bean made with new has no groups and no null list.
     */
    private List<MotorcadesBean> motorcades = new ArrayList<>();

    public List<MotorcadesBean> getMotorcades() {
        return motorcades;
    }

    public void setMotorcades(List<MotorcadesBean> motorcades) {
        this.motorcades = motorcades;
    }

    /**
     * Every nested class is also Serializable. Java serialization needs this because it writes the
     * whole tree of groups, vehicles, positions and channels.
     */
    public static class MotorcadesBean implements Serializable {
        private int motorcadeId;
        private String motorcadeName;
        private int parentId;
        /** vehicles in this group and its sub-groups */
        private int count;
        private int onlineCount;
        /** 1: the group is a company (top level) */
        private int isCompany;
        /**
         * This list starts empty, like the sub-group list below, so getVehicles and getMotorcades
         * return null only if a setter puts null in.
         */
        private List<VehiclesBean> vehicles = new ArrayList<>();
        /** sub-groups */
        private List<MotorcadesBean> motorcades = new ArrayList<>();

        public int getMotorcadeId() {
            return motorcadeId;
        }

        public void setMotorcadeId(int motorcadeId) {
            this.motorcadeId = motorcadeId;
        }

        public String getMotorcadeName() {
            return motorcadeName;
        }

        public void setMotorcadeName(String motorcadeName) {
            this.motorcadeName = motorcadeName;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        /**
         * count already includes sub-groups, so adding a group's count to its sub-groups' counts
         * counts vehicles twice. For example, a group with 3 of its own vehicles and a sub-group
         * of 2 reports 5, not 3.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public int getIsCompany() {
            return isCompany;
        }

        /**
         * Any value other than 1, including the default 0, marks an ordinary group.
         */
        public void setIsCompany(int isCompany) {
            this.isCompany = isCompany;
        }

        public List<VehiclesBean> getVehicles() {
            return vehicles;
        }

        public void setVehicles(List<VehiclesBean> vehicles) {
            this.vehicles = vehicles;
        }

        /**
         * Sub-groups have the same type as the top-level list, so one traversal handles every
         * depth. When nothing was set, this returns the empty list.
         */
        public List<MotorcadesBean> getMotorcades() {
            return motorcades;
        }

        public void setMotorcades(List<MotorcadesBean> motorcades) {
            this.motorcades = motorcades;
        }

        /**
         * One vehicle. Unlike the group lists, deviceChannelList, devicePosition and
         * vehicleStatusResult have no initial value, so each can be null and must be checked
         * before use.
         */
        public static class VehiclesBean implements Serializable {
            /**
             * ClusterOverlay.addClusterItem compares this id, and an added item whose vehicleId
             * matches an existing item replaces that item on the map.
             */
            private int vehicleId;
            /**
             * licenseNum becomes the title of a single-vehicle cluster marker. setShowMarkerTitle
             * opens the info window only on the marker whose one vehicle has this number.
             */
            private String licenseNum;
            /** terminal number, used for video and intercom */
            private String deviceNum;
            /** SIM number */
            private String phone;
            /** prefix of the car icon files in assets */
            private String icon;
            /** 4: issued */
            private int vehicleUseStatus;
            /**
             * This is separate from VehicleStatusResultBean.onlineStatus. Nothing here keeps the
             * two equal, so a reader must pick one of them.
             */
            private int onlineStatus;
            /** id of the vehicle's map marker, set by the client */
            private String markerId;
            private List<DeviceChannelListBean> deviceChannelList;
            private DevicePositionBean devicePosition;
            private VehicleStatusResultBean vehicleStatusResult;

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

            public String getDeviceNum() {
                return deviceNum;
            }

            public void setDeviceNum(String deviceNum) {
                this.deviceNum = deviceNum;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Only the file-name prefix is kept, so the full asset file name is not stored in this
             * bean.
             */
            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * When unset, the value is 0, which is not the issued code 4.
             */
            public int getVehicleUseStatus() {
                return vehicleUseStatus;
            }

            public void setVehicleUseStatus(int vehicleUseStatus) {
                this.vehicleUseStatus = vehicleUseStatus;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public String getMarkerId() {
                return markerId;
            }

            /**
             * Nothing in this class fills it, so a new bean's markerId is null until this is
             * called.
             */
            public void setMarkerId(String markerId) {
                this.markerId = markerId;
            }

            /**
             * Null until set, unlike the group lists, so iterate only after a null check.
             */
            public List<DeviceChannelListBean> getDeviceChannelList() {
                return deviceChannelList;
            }

            public void setDeviceChannelList(List<DeviceChannelListBean> deviceChannelList) {
                this.deviceChannelList = deviceChannelList;
            }

            /**
             * May be null when not set, so check it before reading the latitude or longitude.
             */
            public DevicePositionBean getDevicePosition() {
                return devicePosition;
            }

            public void setDevicePosition(DevicePositionBean devicePosition) {
                this.devicePosition = devicePosition;
            }

            /**
             * Likewise null until set.
             */
            public VehicleStatusResultBean getVehicleStatusResult() {
                return vehicleStatusResult;
            }

            public void setVehicleStatusResult(VehicleStatusResultBean vehicleStatusResult) {
                this.vehicleStatusResult = vehicleStatusResult;
            }

            /**
             * Last reported fix of the vehicle. ClusterOverlay does not read these coordinates; it
             * places each item at the separate ClusterItem position that RegionItem is built with.
             */
            public static class DevicePositionBean implements Serializable {
                private int vehicleId;
                /**
                 * Stored as received; this class applies no map correction to them.
                 */
                private double latitude;
                private double longitude;
                private float direction;
                private double speed;
                /** epoch milliseconds */
                private String positioningTime;
                /**
                 * There are two separate mileage figures, and neither is derived from the other
                 * here.
                 */
                private double mileage;
                private double todayMileage;
                /**
                 * vehicleStatus and alarmStatus are strings here. VehicleStatusResultBean holds
                 * alarmStatus as an int, so the two alarm fields cannot be compared without
                 * parsing.
                 */
                private String vehicleStatus;
                private String alarmStatus;
                /**
                 * The readings oilvolume, waterQuantity and temperature are kept as strings, so
                 * any number in them needs parsing first.
                 */
                private String oilvolume;
                private String waterQuantity;
                private String temperature;
                private String location;
                /** signal strength 0-10 */
                private int communicationSignal;

                public int getVehicleId() {
                    return vehicleId;
                }

                public void setVehicleId(int vehicleId) {
                    this.vehicleId = vehicleId;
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

                public float getDirection() {
                    return direction;
                }

                public void setDirection(float direction) {
                    this.direction = direction;
                }

                public double getSpeed() {
                    return speed;
                }

                public void setSpeed(double speed) {
                    this.speed = speed;
                }

                /**
                 * This is a String of epoch milliseconds. Long.parseLong turns it into a number,
                 * and a null or non-numeric value throws NumberFormatException. For example,
                 * "120000" minus "60000" is 60000 ms, which is one minute.
                 */
                public String getPositioningTime() {
                    return positioningTime;
                }

                public void setPositioningTime(String positioningTime) {
                    this.positioningTime = positioningTime;
                }

                public double getMileage() {
                    return mileage;
                }

                public void setMileage(double mileage) {
                    this.mileage = mileage;
                }

                public double getTodayMileage() {
                    return todayMileage;
                }

                public void setTodayMileage(double todayMileage) {
                    this.todayMileage = todayMileage;
                }

                public String getVehicleStatus() {
                    return vehicleStatus;
                }

                public void setVehicleStatus(String vehicleStatus) {
                    this.vehicleStatus = vehicleStatus;
                }

                public String getAlarmStatus() {
                    return alarmStatus;
                }

                public void setAlarmStatus(String alarmStatus) {
                    this.alarmStatus = alarmStatus;
                }

                public String getOilvolume() {
                    return oilvolume;
                }

                public void setOilvolume(String oilvolume) {
                    this.oilvolume = oilvolume;
                }

                public String getWaterQuantity() {
                    return waterQuantity;
                }

                public void setWaterQuantity(String waterQuantity) {
                    this.waterQuantity = waterQuantity;
                }

                public String getTemperature() {
                    return temperature;
                }

                public void setTemperature(String temperature) {
                    this.temperature = temperature;
                }

                public String getLocation() {
                    return location;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                /**
                 * On the 0 to 10 scale, dividing by 10 gives the share of full signal, so 7 is 70
                 * percent.
                 */
                public int getCommunicationSignal() {
                    return communicationSignal;
                }

                public void setCommunicationSignal(int communicationSignal) {
                    this.communicationSignal = communicationSignal;
                }
            }

            /**
             * Status flags held as ints; every flag reads 0 until set.
             */
            public static class VehicleStatusResultBean implements Serializable {
                private int onlineStatus;
                private int alarmStatus;
                private int accStatus;
                private int drivingState;
                private int positioningStatus;

                public int getOnlineStatus() {
                    return onlineStatus;
                }

                public void setOnlineStatus(int onlineStatus) {
                    this.onlineStatus = onlineStatus;
                }

                public int getAlarmStatus() {
                    return alarmStatus;
                }

                public void setAlarmStatus(int alarmStatus) {
                    this.alarmStatus = alarmStatus;
                }

                public int getAccStatus() {
                    return accStatus;
                }

                public void setAccStatus(int accStatus) {
                    this.accStatus = accStatus;
                }

                public int getDrivingState() {
                    return drivingState;
                }

                public void setDrivingState(int drivingState) {
                    this.drivingState = drivingState;
                }

                public int getPositioningStatus() {
                    return positioningStatus;
                }

                public void setPositioningStatus(int positioningStatus) {
                    this.positioningStatus = positioningStatus;
                }
            }

            /**
             * One camera channel of the vehicle's terminal: its name, its number as text and
             * whether the camera can move.
             */
            public static class DeviceChannelListBean implements Serializable {
                private String channelName;
                /** channel number as text */
                private String physicalChannel;
                /** 1: the camera can pan and tilt */
                private int moveStatus;

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                /**
                 * The number is text, so parse it before numeric use. For example, "4" gives 4,
                 * while a non-number makes Integer.parseInt throw NumberFormatException.
                 */
                public String getPhysicalChannel() {
                    return physicalChannel;
                }

                public void setPhysicalChannel(String physicalChannel) {
                    this.physicalChannel = physicalChannel;
                }

                /**
                 * Only 1 means the camera can pan and tilt. The default 0 and any other value mean
                 * it cannot.
                 */
                public int getMoveStatus() {
                    return moveStatus;
                }

                public void setMoveStatus(int moveStatus) {
                    this.moveStatus = moveStatus;
                }
            }
        }
    }
}
