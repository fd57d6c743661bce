/*
 * Shows a list of options by name, with a status view shown only on the item whose select flag is
 * true.
 */
package com.teldatro.server.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.SelectSettingListBeans;

import java.util.ArrayList;

public class SelectSettingListAdapter extends BaseQuickAdapter<SelectSettingListBeans, BaseViewHolder> {

    public SelectSettingListAdapter() {
        super(R.layout.item_select_setting_list, new ArrayList<SelectSettingListBeans>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSettingListBeans item) {

        helper.setText(R.id.item_select_setting_name,item.getName());
        // Both branches set visibility, so a recycled row does not keep the status view from a row
        // that was selected before.
        if (item.isSelect()){
            helper.getView(R.id.item_select_setting_status).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_select_setting_status).setVisibility(View.GONE);
        }

    }
}
