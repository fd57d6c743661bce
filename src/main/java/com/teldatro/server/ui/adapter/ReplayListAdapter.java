/*
 * Binds replay records whose times are compact twelve-digit strings. The times are parsed and
 * reformatted before being split into a date line and a time range line, and the row also shows
 * the record name and a channel label.
 */
package com.teldatro.server.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.ReplayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReplayListAdapter extends BaseQuickAdapter<ReplayBean, BaseViewHolder> {

    public ReplayListAdapter() {
        super(R.layout.item_replay_list, new ArrayList<ReplayBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayBean item) {
        String strBeginTime = item.getBeginTime();
        String strEndTime = item.getEndTime();

        // New formatters are built on every bind. The input is two digits each for year, month,
        // day, hour, minute and second, and it is reformatted to "yyyy-MM-dd HH:mm:ss" so the same
        // split positions as ReplayAdapter can be used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = simpleDateFormat.parse(strBeginTime);
            d2 = simpleDateFormat.parse(strEndTime);
            strBeginTime = newSimpleDateFormat.format(d1);
            strEndTime = newSimpleDateFormat.format(d2);
            // Taking characters 0 to 9 gives the date, and index 11 on gives "HH:mm:ss". The range
            // is shown as start time, a dash, then end time.
            helper.setText(R.id.item_replay_date, strBeginTime.substring(0, 10));
            helper.setText(R.id.item_replay_time, strBeginTime.substring(11) + "-" + strEndTime.substring(11));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.item_replay_name, item.getName());
        // The channel number gets a "CH" prefix, so channel 2 shows as "CH2".
        helper.setText(R.id.item_replay_channel, "CH" + item.getChannel());
    }
}
