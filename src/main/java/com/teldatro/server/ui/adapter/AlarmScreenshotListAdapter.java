/*
 * Shows alarm screenshots as fixed-size cells, loading each image with Glide from the alarm URL
 * prefix joined to the item's file path. Cell size is computed once in the constructor from the
 * screen width and applied on every bind.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.mvp.model.response.AlarmLogInfo;
import com.teldatro.server.utils.DensityUtils;

import java.util.ArrayList;

public class AlarmScreenshotListAdapter extends BaseQuickAdapter<AlarmLogInfo.AsAlarmFilesBean, BaseViewHolder> {
    private Context context;
    private int imageWidth;
    private int imageHeight;

    public AlarmScreenshotListAdapter(Context context) {
        super(R.layout.item_alarm_screenshot, new ArrayList<>());
        this.context = context;
        int screenWidth = DensityUtils.screenWidth(context);
        int padding = DensityUtils.dp2px(context, 20);
        // Each cell is a third of the screen width less 20dp, and its height is 10 px more than
        // its width. Example: a 1080 px screen at density 3 gives (1080 - 60) / 3 = 340 wide by
        // 350 high.
        imageWidth = (int) ((screenWidth - padding) / 3f);
        imageHeight = imageWidth + 10;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmLogInfo.AsAlarmFilesBean item) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imageWidth, imageHeight);
        holder.getView(R.id.item_layout_alarm_screenshot).setLayoutParams(layoutParams);

        ImageView imageView = holder.getView(R.id.item_alarm_screenshot);
        Glide.with(context).load(Api.URL_ALARM_PREFIX + item.getFilePath()).into(imageView);
    }
}
