package com.teldatro.server.ui.fragment.deviceDetails

import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

class GaodeGeocodeListener(private val fragment: MapGaodeFragment) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, code: Int) {
        // The view is changed only on the UI thread. Nothing happens once the fragment has no
        // activity. Nothing happens unless the search succeeded with an address.
        if (code != AMapException.CODE_AMAP_SUCCESS) return
        val address = regeocodeResult?.regeocodeAddress?.formatAddress ?: return
        fragment.activity?.runOnUiThread {
            fragment.binding.includeDetails.tvMapAddress.text = address
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, code: Int) {
    }
}
