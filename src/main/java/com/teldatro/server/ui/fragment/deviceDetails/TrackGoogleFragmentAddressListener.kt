package com.teldatro.server.ui.fragment.deviceDetails

import android.widget.TextView
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeResult

/**地址解析监听*/
class TrackGoogleFragmentAddressListener(private val tvAddress: TextView) :
        GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Writes the formatted address from the reverse-geocode result into tvAddress, whatever rCode
     * holds; a result without an address is ignored.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        val regeocodeAddress: RegeocodeAddress = regeocodeResult?.regeocodeAddress ?: return
        tvAddress.setText(regeocodeAddress.formatAddress)
    }

    /**
     * Forward geocode results are ignored.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
    }
}
