/*
 * Second-level row of the same list. It has no children, and getItemType returns TYPE_LEVEL_1 so
 * the adapter uses the child layout.
 */
package com.teldatro.server.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teldatro.server.ui.adapter.DeviceGroupAdapter;

/**
 * A child vehicle group row under a {@link GroupTreeOneBean}.
 */
public class GroupTreeTwoBean implements MultiItemEntity {
    private String groupName;
    /**
     * False until set, and not linked to the parent row's selectStatus.
     */
    private boolean selectStatus;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    @Override
    public int getItemType() {
        return DeviceGroupAdapter.TYPE_LEVEL_1;
    }
}
