/*
 * Shows a list of name and value pairs from OtherSettingListBean, with the name and value text
 * views filled from the item on each bind.
 */
package com.teldatro.server.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.OtherSettingListBean;

import java.util.ArrayList;

public class OtherSettingListAdapter extends BaseQuickAdapter<OtherSettingListBean, BaseViewHolder> {

    public OtherSettingListAdapter() {
        super(R.layout.item_other_settings_list, new ArrayList<OtherSettingListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherSettingListBean item) {
        helper.setText(R.id.item_other_setting_name,item.getName());
        helper.setText(R.id.item_other_setting_value,item.getValue());
    }
}
