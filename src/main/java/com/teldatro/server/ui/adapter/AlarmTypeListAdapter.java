/*
 * Binds alarm statistic rows into the item_data_analysis layout, each showing the item's key_c
 * text and its count as a decimal string.
 */
package com.teldatro.server.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.AlarmInfo;

import java.util.ArrayList;

public class AlarmTypeListAdapter extends BaseQuickAdapter<AlarmInfo, BaseViewHolder> {

    public AlarmTypeListAdapter() {
        super(R.layout.item_data_analysis, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmInfo item) {
        holder.setText(R.id.tv_alarm_type, item.getKey_c());
        holder.setText(R.id.tv_alarm_num, String.valueOf(item.getNum()));
    }
}
