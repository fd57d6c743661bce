/*
 * Shows a flat list of vehicles, each row pairing the car icon from CarIconConversion with the
 * vehicle's license number. Rows come from the adapter's data list, which starts empty.
 */
package com.teldatro.server.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.utils.CarIconConversion

class MapCarListAdapter : BaseQuickAdapter<VehicleListBean.MotorcadesBean.VehiclesBean, BaseViewHolder>(
    R.layout.item_car_search_list, ArrayList()
) {


    override fun convert(helper: BaseViewHolder, item: VehicleListBean.MotorcadesBean.VehiclesBean) {
        helper.getView<ImageView>(R.id.iv_icon).setImageDrawable(CarIconConversion.getIconDrawable(false, item))
        helper.setText(R.id.tv_name, item.licenseNum)
    }


}
