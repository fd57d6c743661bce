/*
 * Row model for the DBFlow table in AppDatabase, with one record per saved file. Each record holds
 * a license number, the media type and the date split into year, month and day columns, with the
 * time kept as separate text.
 */
package com.teldatro.server.db.table;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.teldatro.server.db.AppDatabase;

/**
 * One saved screenshot or recording, keyed by its file path (columns as in ArchiveInfo_Table).
 */
@Table(database = AppDatabase.class)
public class ArchiveInfo extends BaseModel {
    /**
     * The path is the primary key, so saving a second record with the same path updates that row
     * instead of adding a new one.
     */
    @PrimaryKey
    private String path;
    private String licenseNum;
    /** 0 screenshot, 1 video */
    private int type;
    /**
     * The date parts are int columns, so rows can be matched on year, month or day without parsing
     * text.
     */
    private int year;
    private int month;
    private int day;
    private String time;

    /**
     * The fields are private, so DBFlow's generated adapter reads and writes each column through
     * these getters and setters.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLicenseNum() {
        return licenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
