/*
 * typeCode and typeName identify an alarm type, and num is how many alarms of that type there are.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;

/**
 * Alarm count of one alarm type.
 */
public class AlarmPolyListBean implements Serializable {
    private String typeCode;
    private String typeName;
    /**
     * num is a Java int, so a total above 2147483647 cannot be held.
     */
    private int num;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
