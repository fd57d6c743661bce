/*
 * Binds vehicles to list rows with an icon, the plate, the last positioning time and an address
 * found by reverse geocoding the device position. Each row that needs an address starts its own
 * asynchronous GeocodeSearch. The callback writes the formatted address into the TextView it was
 * given and stores it on devicePosition.location.
 */
package com.teldatro.server.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.VehicleListBean.MotorcadesBean.VehiclesBean
import com.teldatro.server.utils.CarIconConversion
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils

class CarListAdapter : BaseQuickAdapter<VehiclesBean, BaseViewHolder>(R.layout.item_car_list, ArrayList()) {

    private var geocodeSearch: GeocodeSearch? = null
    override fun convert(helper: BaseViewHolder, item: VehiclesBean) {
        val iconImageView = helper.getView<ImageView>(R.id.iv_icon)
        val iconDrawable = CarIconConversion.getIconDrawable(false, item)
        // When no drawable comes back, the ImageView keeps whatever it already showed.
        if (iconDrawable != null) {
            iconImageView.setImageDrawable(iconDrawable)
        }

        helper.setText(R.id.tv_name, item.licenseNum) //车名
        val position = item.devicePosition
        // A latitude or longitude of exactly 0.0 is treated like a missing position, so no lookup
        // is made.
        if (position == null || position.latitude == 0.0 || position.longitude == 0.0) {
            helper.setText(R.id.tv_address, mContext.getString(R.string.str_gps_not_working)) //地址
        } else {
            val addressTv = helper.getView<TextView>(R.id.tv_address)
            getAddress(item, addressTv)
        }

        // With no devicePosition, the time view is not set at all.
        if (item.devicePosition != null) {
            if (item.devicePosition.positioningTime == null || item.devicePosition.positioningTime == "") {
                helper.setText(R.id.tv_time, mContext.getString(R.string.str_not)) //时间
            } else {
                val positioningTime = item.devicePosition.positioningTime
                // positioningTime is parsed as a Long before formatting, so a non-numeric string
                // throws NumberFormatException.
                helper.setText(R.id.tv_time, DateUtils.dateToStrLong(positioningTime.toLong())) //时间
            }
        }
    }

    private fun getAddress(carItem: VehiclesBean, tvAdress: TextView) {
        if (carItem.devicePosition != null) {
            // A new GeocodeSearch is created on each call; the field only holds the most recent
            // one.
            geocodeSearch = GeocodeSearch(mContext)
            geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                    tvAdress.text = result.regeocodeAddress.formatAddress
                    carItem.devicePosition.location = result.regeocodeAddress.formatAddress
                }

                override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
                }
            })
            // When the GPS correction setting is on (it defaults to true), the coordinates are
            // passed through MapFixUtil.transform and read as latitude at index 0 and longitude at
            // index 1. Otherwise the raw position is used.
            val convertLat: LatLng = if (SpUtils[SpUtils.GPS_CORRECTION, true]) {
                val doubles = MapFixUtil.transform(carItem.devicePosition.latitude, carItem.devicePosition.longitude)
                LatLng(doubles[0], doubles[1])
            } else {
                LatLng(carItem.devicePosition.latitude, carItem.devicePosition.longitude)
            }
            // Searches within 200 metres of the chosen point.
            val query = RegeocodeQuery(LatLonPoint(convertLat.latitude, convertLat.longitude), 200f, "autonavi")
            geocodeSearch!!.getFromLocationAsyn(query)
        }
    }
}
