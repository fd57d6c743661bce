/*
 * List item for a multi-type adapter: getItemType returns the TYPE_ONE or TYPE_TWO value given to
 * the constructor, so the adapter can choose a layout per row. The constructor always builds both
 * a OneEntity, holding a single time string, and a TwoEntity, holding up to three slots of time,
 * size, bitmap, file path and type plus a show flag. Because both exist whatever the type, either
 * getter returns a usable object, and the item type alone decides which one a row shows.
 */
package com.teldatro.server.mvp.model;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArchiveEntity implements MultiItemEntity {

    /**
     * The constructor does not check itemType against these two values, so any int is stored and
     * returned as given.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * These fields are public, so callers can read or replace them directly as well as through the
     * getters; only OneEntity also has a setter.
     */
    public OneEntity oneEntity;
    public TwoEntity twoEntity;

    /**
     * setItemType can change the type after construction, and an adapter that reads getItemType
     * afterwards sees the new value.
     */
    private int itemType;


    /**
     * Both nested entities are created for every item, so an item of TYPE_ONE still carries an
     * empty TwoEntity and the other way round.
     */
    public ArchiveEntity(int itemType){
        this.itemType = itemType;
        oneEntity = new OneEntity();
        twoEntity = new TwoEntity();
    }

    public OneEntity getOneEntity() {
        return oneEntity;
    }

    public void setOneEntity(OneEntity oneEntity) {
        this.oneEntity = oneEntity;
    }

    public TwoEntity getTwoEntity() {
        return twoEntity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter calls this MultiItemEntity hook to pick the layout for the item.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * OneEntity and TwoEntity are inner, non-static classes, so each instance holds a reference to
     * its ArchiveEntity and has to be created through one, as the constructor does.
     */
    public class OneEntity{
        /**
         * time stays null until setTime runs.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * TwoEntity holds three parallel slots numbered 1 to 3, each with time, size, bitmap, file
     * path and type; a new slot needs all five fields plus their accessors.
     */
    public class TwoEntity{
        /**
         * Slot times start as empty strings rather than null, so they can be read or shown without
         * a null check; sizes start as null.
         */
        private String time1 = "";
        private String size1;
        /**
         * bitmap1 is set to null explicitly, which matches the default that bitmap2 and bitmap3
         * get implicitly.
         */
        private Bitmap bitmap1 = null;

        private String time2="";
        private String size2;
        private Bitmap bitmap2;

        private String time3="";
        private String size3;
        private Bitmap bitmap3;

        /**
         * show starts false and changes only through setShow.
         */
        private boolean show = false;


        /**
         * File paths stay null until set, and nothing here ties a path to the bitmap in the same
         * slot.
         */
        private String filePath1;
        private String filePath2;
        private String filePath3;


        /**
         * The slot types are plain ints that read 0 until set.
         */
        private int type1;
        private int type2;
        private int type3;
        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getSize1() {
            return size1;
        }

        public void setSize1(String size1) {
            this.size1 = size1;
        }

        public Bitmap getBitmap1() {
            return bitmap1;
        }

        public void setBitmap1(Bitmap bitmap1) {
            this.bitmap1 = bitmap1;
        }

        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public String getSize2() {
            return size2;
        }

        public void setSize2(String size2) {
            this.size2 = size2;
        }

        public Bitmap getBitmap2() {
            return bitmap2;
        }

        public void setBitmap2(Bitmap bitmap2) {
            this.bitmap2 = bitmap2;
        }

        public String getTime3() {
            return time3;
        }

        public void setTime3(String time3) {
            this.time3 = time3;
        }

        public String getSize3() {
            return size3;
        }

        public void setSize3(String size3) {
            this.size3 = size3;
        }

        public Bitmap getBitmap3() {
            return bitmap3;
        }

        public void setBitmap3(Bitmap bitmap3) {
            this.bitmap3 = bitmap3;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getFilePath1() {
            return filePath1;
        }

        public void setFilePath1(String filePath1) {
            this.filePath1 = filePath1;
        }

        public String getFilePath2() {
            return filePath2;
        }

        public void setFilePath2(String filePath2) {
            this.filePath2 = filePath2;
        }

        public String getFilePath3() {
            return filePath3;
        }

        public void setFilePath3(String filePath3) {
            this.filePath3 = filePath3;
        }

        public int getType1() {
            return type1;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public int getType2() {
            return type2;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public int getType3() {
            return type3;
        }

        public void setType3(int type3) {
            this.type3 = type3;
        }
    }
}
