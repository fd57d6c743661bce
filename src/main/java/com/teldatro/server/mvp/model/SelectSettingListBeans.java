/*
 * Serializable setting option with a name, a selected flag, a multiple flag and an optional child
 * list of the same type, so options can form a tree. One constructor builds a group from a child
 * list and the other builds a leaf from a name and selection state.
 */
package com.teldatro.server.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SelectSettingListBeans implements Serializable {

    /**
     * name defaults to an empty string, so a group built from a child list has an empty name and
     * is unselected until a setter runs.
     */
    private String name ="";
    private boolean select = false;
    /**
     * Neither constructor sets multiple; it changes only through setMultiple.
     */
    private boolean multiple = false;

    /**
     * The child list is stored as given and not copied, and the name-and-select constructor leaves
     * it null, so a caller has to check for null before iterating.
     */
    private List<SelectSettingListBeans> selectSettingListBeans;

    /**
     * Group constructor: it keeps the children and leaves name, select and multiple at their
     * defaults.
     */
    public SelectSettingListBeans(List<SelectSettingListBeans> selectSettingListBeans) {
        this.selectSettingListBeans = selectSettingListBeans;
    }

    public List<SelectSettingListBeans> getSelectSettingListBeans() {
        return selectSettingListBeans;
    }

    public void setSelectSettingListBeans(List<SelectSettingListBeans> selectSettingListBeans) {
        this.selectSettingListBeans = selectSettingListBeans;
    }

    public SelectSettingListBeans(String name, boolean select) {
        this.name = name;
        this.select = select;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
}
