/*
 * Holds one entry of the alarm category list: a key, a companion key_c string and a count num. All
 * three have pass-through accessors, and num starts at 0.
 */
package com.teldatro.server.mvp.model.response;

import java.io.Serializable;

/**
 * 报警列表分类类型
 */

public class AlarmInfo implements Serializable {
    private String key;
    private String key_c;
    private int num;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey_c() {
        return key_c;
    }

    public void setKey_c(String key_c) {
        this.key_c = key_c;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
