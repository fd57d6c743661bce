/*
 * Binds a ranked list of vehicles by alarm count, each row showing rank, licence plate, count and
 * a progress bar. The bar maximum is taken from the row at adapter position 0 and kept in a field,
 * so later rows are scaled against that first row's count.
 */
package com.teldatro.server.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.ActiveSafetyRankingBean;

import java.util.ArrayList;

public class AlarmRankingListAdapter extends BaseQuickAdapter<ActiveSafetyRankingBean, BaseViewHolder> {
    /**
     * Count of the row last bound at position 0, used as every bar's maximum.
     */
    private int maxProgress;

    public AlarmRankingListAdapter() {
        super(R.layout.item_alarm_ranking, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveSafetyRankingBean item) {
        if (holder.getAdapterPosition() == 0)
            maxProgress = item.getAlarmCount();


        ImageView imageView = holder.getView(R.id.iv_no);
        TextView textView = holder.getView(R.id.tv_no);
        ProgressBar progressBar = holder.getView(R.id.progress_bar);

        // Positions 0 to 2 get the ranking badge and a plain number, while later rows hide the
        // badge and put the number on a shaped background. For example, position 2 shows rank 3
        // with the badge and position 3 shows rank 4 without it.
        if (holder.getAdapterPosition() < 3) {
            imageView.setImageResource(R.drawable.ic_alarm_ranking);
            textView.setBackground(null);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.bg_home_time_shape);
        }

        textView.setText(String.valueOf(holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_license_number, item.getLicenseNum());
        holder.setText(R.id.tv_alarm_num, String.valueOf(item.getAlarmCount()));

        progressBar.setMax(maxProgress);
        progressBar.setProgress(item.getAlarmCount());
    }
}
