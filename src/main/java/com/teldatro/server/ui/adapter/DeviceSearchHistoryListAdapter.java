/*
 * Binds each vehicle from the search history to a row that shows its icon and licence number. The
 * icon comes from CarIconConversion with its first flag set to false. The Context passed to the
 * constructor is not used.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.utils.CarIconConversion;

import java.util.ArrayList;

public class DeviceSearchHistoryListAdapter extends BaseQuickAdapter<VehicleListBean.MotorcadesBean.VehiclesBean, BaseViewHolder> {

    public DeviceSearchHistoryListAdapter(Context context){
        super(R.layout.item_device_search_history_list,new ArrayList<VehicleListBean.MotorcadesBean.VehiclesBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleListBean.MotorcadesBean.VehiclesBean item) {
        ImageView view = (ImageView) helper.getView(R.id.iv_icon);
        // The drawable is requested twice, once for the null check and once to set it. When it is
        // null, the ImageView is left as it already was.
        if (CarIconConversion.INSTANCE.getIconDrawable(false,item)!=null) {
            view.setImageDrawable(CarIconConversion.INSTANCE.getIconDrawable(false, item));
        }
        // Only the licence number is shown as row text; no other vehicle field is bound.
        helper.setText(R.id.item_device_history_list_car_no, item.getLicenseNum());
    }
}
