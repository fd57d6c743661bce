// Stand-in for the vendor common SDK (not served here): its playback-quality report; the vendor's server is not rebuilt, so reports are logged.
package com.selvalio.ucommon.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvalio.ucommon.xlog.L;

public final class DataModelHttpApi {
    private static final String TAG = "DataModelHttpApi";
    private static final DataModelHttpApi INSTANCE = new DataModelHttpApi();

    public static DataModelHttpApi getInstance() {
        return INSTANCE;
    }

    /** "wifi" or "mobile" for the active network, or "none". */
    public static String network(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info == null || !info.isConnected() ? "none"
                : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public void reportStep20(String url, String bufferingCount, String bufferingDuration, String prepareDuration,
                             String duration, String packageName, String deviceId, int platform, String network,
                             String sdkVersion) {
        L.d(TAG, "step20 url=" + url + " buffering=" + bufferingCount + "/" + bufferingDuration + "ms prepare="
                + prepareDuration + "ms duration=" + duration + " app=" + packageName + " device=" + deviceId
                + " platform=" + platform + " network=" + network + " sdk=" + sdkVersion);
    }
}
