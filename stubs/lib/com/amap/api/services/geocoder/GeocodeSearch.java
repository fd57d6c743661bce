// Stand-in for the AMap search SDK (can't run here: it answers from the vendor's servers): reverse geocoding without a server.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** The search SDK's success code. */
    static final int SUCCESS = com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper with the coordinates themselves as the address: "lat, lng". */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        LatLonPoint p = query.getPoint();
        final RegeocodeAddress address = new RegeocodeAddress(p.getLatitude() + ", " + p.getLongitude());
        new Handler(Looper.getMainLooper()).post(() -> l.onRegeocodeSearched(new RegeocodeResult(address), SUCCESS));
    }
}
