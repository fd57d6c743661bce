/*
 * Binds alarm log entries to list rows, showing the plate, the alarm time and a processed or
 * unprocessed status. It fills the address line by reverse geocoding the alarm's coordinates. Each
 * row's lookup runs asynchronously. The address TextView carries its item as a tag, so a late
 * result only appears if the view still belongs to that item. The found address is also cached
 * into the item's location.
 */
package com.teldatro.server.ui.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.AlarmLogInfo
import com.teldatro.server.utils.MapFixUtil
import com.teldatro.server.utils.SpUtils

class AlarmListAdapter(private val context: Context) : BaseQuickAdapter<AlarmLogInfo, BaseViewHolder>(R.layout.item_alarm_list, ArrayList()) {


    private var geocodeSearch: GeocodeSearch? = null
    override fun convert(helper: BaseViewHolder, item: AlarmLogInfo) {
        helper.setText(R.id.item_license_num, item.licenseNum)
        val itemSolveType = helper.getView<TextView>(R.id.item_solve_type)
        // A solveStatus of 0 means unprocessed and is shown in colorAccent. Every other value
        // counts as processed and is shown in colorPrimary.
        itemSolveType.text = context.getString(if (item.solveStatus==0) R.string.str_unprocessed else R.string.str_processed)
        itemSolveType.setTextColor(ContextCompat.getColor(context, if (item.solveStatus==0) R.color.colorAccent else R.color.colorPrimary))
        helper.setText(R.id.item_alarm_time,item.startTime)
        // The tag is set before any lookup starts, so a recycled view already points at its new
        // item when an older callback arrives.
        helper.getView<TextView>(R.id.item_alarm_address).tag = item

        if (item.location==null){
            helper.setText(R.id.item_alarm_address,mContext.getString(R.string.str_gps_not_working))
        }else{
            val slice = item.location

            val array = slice.split(",")
            // The location string only decides whether to geocode; the lookup itself uses latitude
            // and longitude. For example, "22.5,113.9" splits into two parts and triggers a
            // lookup. Once the callback stores the address in location, a rebind shows that text
            // directly, unless the address has exactly one comma.
            if (slice.isNotEmpty() && array.size==2){
                val addressTv = helper.getView<TextView>(R.id.item_alarm_address)
                getAddress(item,addressTv)
            }else{
                helper.setText(R.id.item_alarm_address,item.location)
            }
        }
    }


    private fun getAddress(carItem:AlarmLogInfo, tvAdress: TextView){
        geocodeSearch = GeocodeSearch(mContext)
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                val address = result?.regeocodeAddress?.formatAddress
                // On a failure code or a missing address, the row and the cached location stay as
                // they were.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || address == null) return
                if (tvAdress.tag === carItem) tvAdress.text = address
                carItem.location=address

            }

            override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
            }
        })

        // The GPS correction setting defaults to true. transform's result is read as latitude at
        // index 0 and longitude at index 1.
        val convertLat: LatLng = if (SpUtils[SpUtils.GPS_CORRECTION, true]) {
            val doubles = MapFixUtil.transform(carItem.latitude, carItem.longitude)
            LatLng(doubles[0], doubles[1])
        } else {
            LatLng(carItem.latitude, carItem.longitude)
        }
        // Searches within 200 metres of the chosen point.
        val query = RegeocodeQuery(LatLonPoint(convertLat.latitude,convertLat.longitude), 200f, "autonavi")
        geocodeSearch?.getFromLocationAsyn(query)
    }
}
