/*
 * Binds each vehicle in a search result to a row that shows its icon and licence number. It works
 * like the history list adapter but uses a different row layout and text view id.
 */
package com.teldatro.server.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.utils.CarIconConversion;

import java.util.ArrayList;

public class DeviceSearchListAdapter extends BaseQuickAdapter<VehicleListBean.MotorcadesBean.VehiclesBean, BaseViewHolder> {
    public DeviceSearchListAdapter() {
        super(R.layout.item_device_search_list, new ArrayList<VehicleListBean.MotorcadesBean.VehiclesBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleListBean.MotorcadesBean.VehiclesBean item) {
        ImageView view = (ImageView) helper.getView(R.id.iv_icon);
        // When getIconDrawable returns null, no drawable is set, so the ImageView keeps whatever
        // image it showed before.
        if (CarIconConversion.INSTANCE.getIconDrawable(false, item) != null) {
            view.setImageDrawable(CarIconConversion.INSTANCE.getIconDrawable(false, item));
        }

        // Only the licence number is written to the row's text.
        helper.setText(R.id.item_search_device_list_car_no, item.getLicenseNum());
    }
}
