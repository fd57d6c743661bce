/*
 * Binds each device replay file to a row showing its start date, its start and end time range, its
 * licence number and its channel name. It splits the start and end time strings by fixed character
 * positions.
 */
package com.teldatro.server.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.ReplayListBean;

import java.util.ArrayList;

public class ReplayAdapter extends BaseQuickAdapter<ReplayListBean.DeviceFileDetailsBean, BaseViewHolder> {

    public ReplayAdapter() {
        super(R.layout.item_replay_list, new ArrayList<ReplayListBean.DeviceFileDetailsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayListBean.DeviceFileDetailsBean item) {
        String strBeginTime = item.getStartTime();
        String strEndTime = item.getEndTime();


        // Characters 0 to 9 are taken as the date and everything from index 11 on as the time. For
        // a value like "yyyy-MM-dd HH:mm:ss", this shows "yyyy-MM-dd" and then
        // "HH:mm:ss-HH:mm:ss". A string shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.item_replay_date, strBeginTime.substring(0, 10));
        helper.setText(R.id.item_replay_time, strBeginTime.substring(11) + "-" + strEndTime.substring(11));
        helper.setText(R.id.item_replay_name, item.getLicenseNum());
        helper.setText(R.id.item_replay_channel, item.getChannelName());
    }
}
