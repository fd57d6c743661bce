/*
 * Binds the vehicles of a fleet as fixed-size grid cells, each showing the licence plate, a signal
 * strength icon and an online or offline vehicle icon. Cell size is computed once in the
 * constructor from the screen width and applied on every bind.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.utils.DensityUtils;

import java.util.ArrayList;

/**
 * @description: 车队车辆列表Adapter
 */
public class DeviceListAdapter extends BaseQuickAdapter<VehicleListBean.MotorcadesBean.VehiclesBean, BaseViewHolder> {
    private int imageWidth;
    private int imageHeight;

    public DeviceListAdapter(Context context) {
        super(R.layout.item_device_list, new ArrayList<>());
        int screenWidth = DensityUtils.screenWidth(context);
        int padding = DensityUtils.dp2px(context, 60);
        // Fits three cells across the screen width less 60dp, each 10 px taller than it is wide.
        // Example: a 1080 px screen at density 3 gives (1080 - 180) / 3 = 300 wide by 310 high.
        imageWidth = (int) ((screenWidth - padding) / 3f);
        imageHeight = imageWidth + 10;
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           VehicleListBean.MotorcadesBean.VehiclesBean item) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imageWidth, imageHeight);
        holder.getView(R.id.layout_item_device_list).setLayoutParams(layoutParams);

        holder.setText(R.id.item_device_list_car_no, item.getLicenseNum());
        // Marks the plate text as selected; a marquee-ellipsized TextView, if the layout uses one,
        // scrolls only while selected.
        holder.getView(R.id.item_device_list_car_no).setSelected(true);

        if (item.getDevicePosition() != null) {
            // Signal is bucketed in steps of ten: 0 gives icon 0, 1-10 icon 1, 11-20 icon 2, 21-30
            // icon 3 and 31-40 icon 4. Values above 40, and a missing position, fall back to icon
            // 0. A negative value passes the "<= 10" test and shows icon 1. Example: 25 shows icon
            // 3.
            if (item.getDevicePosition().getCommunicationSignal() == 0) {
                holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_0);
            } else if (item.getDevicePosition().getCommunicationSignal() <= 10) {
                holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_1);
            } else if (item.getDevicePosition().getCommunicationSignal() <= 20) {
                holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_2);
            } else if (item.getDevicePosition().getCommunicationSignal() <= 30) {
                holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_3);
            } else if (item.getDevicePosition().getCommunicationSignal() <= 40) {
                holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_4);
            } else {
                holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_0);
            }
        } else {
            holder.setImageResource(R.id.item_device_list_signal, R.drawable.icon_equip_signal_0);
        }

        // Only status 1 counts as online; any other value shows the offline icon.
        if (item.getOnlineStatus() == 1) {
            // 在线
            holder.setImageResource(R.id.item_device_list_car, R.drawable.btn_tab_quip_y);
        } else {
            // 离线
            holder.setImageResource(R.id.item_device_list_car, R.drawable.btn_tab_quip_n);
        }

    }
}
