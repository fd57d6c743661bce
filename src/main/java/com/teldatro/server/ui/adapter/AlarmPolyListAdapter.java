/*
 * Binds alarm summary rows, each with an icon looked up from the item's type code, a label and a
 * count. The label is the type code when the stored language setting is English, which is also the
 * default when nothing is stored, and the type name otherwise.
 */
package com.teldatro.server.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.AlarmPolyListBean;
import com.teldatro.server.utils.AlarmTypeConversion;
import com.teldatro.server.utils.SpUtils;

import java.util.ArrayList;

public class AlarmPolyListAdapter extends BaseQuickAdapter<AlarmPolyListBean, BaseViewHolder> {

    public AlarmPolyListAdapter() {
        super(R.layout.item_alarm_poly_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmPolyListBean item) {
        ImageView imageView = holder.getView(R.id.iv_alarm_type);
        imageView.setImageResource(AlarmTypeConversion.INSTANCE.getAlarmType(item.getTypeCode()));

        holder.setText(R.id.item_alarm_name, SpUtils.get("language", "English").equals("English") ? item.getTypeCode() : item.getTypeName());
        holder.setText(R.id.item_alarm_num, String.valueOf(item.getNum()));
    }
}
