/*
 * Lays out one tile per monitor channel in a two-column grid, showing the channel name and network
 * speed. Each tile also shows an on/off switch image, a selected or unselected state, and a
 * main-stream or substream highlight. Tile width and height are worked out once in the constructor
 * from the screen width and reused for every row. Taps on the video surface, the switch, the two
 * stream labels and the zoom control are registered as child clicks, so the owning screen reacts
 * to them through the adapter's child-click callback.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.MonitorChannelBean;
import com.teldatro.server.utils.DensityUtils;

import java.util.ArrayList;

public class DeviceMonitorChannelAdapter extends BaseQuickAdapter<MonitorChannelBean, BaseViewHolder> {
    private int imageWidth;
    private int imageHeight;

    public DeviceMonitorChannelAdapter(Context context) {
        super(R.layout.item_device_monitor_channel, new ArrayList<MonitorChannelBean>());
        // Subtracts a 2.8 dp gap from the screen width and halves the rest, so two tiles fit side
        // by side. For example, a 1080 px screen with a gap of 8 px gives a width of 536.
        imageWidth = (int) ((DensityUtils.screenWidth(context) - DensityUtils.dp2px(context, 2.8f)) / 2.0f);
        // Height is always 80 px more than the width, so the 536 px tile above becomes 616 px
        // tall.
        imageHeight = imageWidth + 80;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorChannelBean item) {
        // A new params object is built on every bind, so each recycled tile gets the fixed size
        // again.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(imageWidth, imageHeight);

        helper.getView(R.id.layout_monitor).setLayoutParams(lp);
        helper.setText(R.id.tv_monitor_channel, item.getChannel());
        helper.setText(R.id.tv_monitor_internet_speed, item.getInternetSpeed());

        if (item.isOpenChannel()) {
            helper.getView(R.id.iv_monitor_open).setBackgroundResource(R.drawable.btn_equip_monitor_swtich_on);
        }else {
            helper.getView(R.id.iv_monitor_open).setBackgroundResource(R.drawable.btn_equip_monitor_swtich_off);
        }

        // Disabling the layout when the item is not selected lets the layout's state-based
        // drawables show the unselected look.
        if (item.isSelect()) {
            helper.getView(R.id.layout_monitor).setEnabled(true);
        }else {
            helper.getView(R.id.layout_monitor).setEnabled(false);
        }

        // A bit stream of 0 enables the main-stream label; any other value enables the substream
        // label instead, so exactly one of the two is ever enabled.
        if (item.getBitStream() == 0) {
            helper.getView(R.id.tv_monitor_main_stream).setEnabled(true);
            helper.getView(R.id.tv_monitor_main_substream).setEnabled(false);
        }else {
            helper.getView(R.id.tv_monitor_main_stream).setEnabled(false);
            helper.getView(R.id.tv_monitor_main_substream).setEnabled(true);
        }

        helper.addOnClickListener(R.id.surface_vew_monitor);
        helper.addOnClickListener(R.id.iv_monitor_open);
        helper.addOnClickListener(R.id.tv_monitor_main_stream);
        helper.addOnClickListener(R.id.tv_monitor_main_substream);
        helper.addOnClickListener(R.id.tv_monitor_stream_zoom);
    }
}
