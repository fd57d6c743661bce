/*
 * Name and value of one settings row. Both are plain strings, so a numeric setting is held here as
 * text.
 */
package com.teldatro.server.mvp.model;

/**
 * A setting's name and its current value.
 */
public class OtherSettingListBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
