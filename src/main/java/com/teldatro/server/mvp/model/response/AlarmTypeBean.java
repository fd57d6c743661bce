/*
 * Node of the alarm type tree. A type's parentId equals its group's typeId, so the tree is rebuilt
 * by matching the two.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;

/**
 * An alarm type of the type tree (parentId points to its group).
 */
public class AlarmTypeBean implements Serializable {
    private int typeId;
    /**
     * For example, a type with parentId 5 sits under the entry whose typeId is 5.
     */
    private int parentId;
    private String typeName;
    private String typeCode;
    /** 0 alarm, 1 active safety */
    private int alarmType;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * An unset field reads 0, which counts as a plain alarm.
     */
    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }
}
