// Stand-in for the AMap trace client (can't run here: it corrects traces on the vendor's servers): hands back the points as corrected.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }

    /**
     * Answers on the main looper: the corrected line is the given points, with its length in
     * metres and the seconds spent standing (speed 0 at both ends of a step).
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType, final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        double distance = 0;
        long waiting = 0;
        for (int i = 0; i < locations.size(); i++) {
            TraceLocation l = locations.get(i);
            points.add(new LatLng(l.getLatitude(), l.getLongitude()));
            if (i == 0) continue;
            TraceLocation p = locations.get(i - 1);
            distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            if (p.getSpeed() == 0 && l.getSpeed() == 0) waiting += Math.max(0, l.getTime() - p.getTime());
        }
        final int meters = (int) Math.round(distance), seconds = (int) (waiting / 1000);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (points.isEmpty()) {
                listener.onRequestFailed(lineID, "no trace points");
                return;
            }
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, meters, seconds);
        });
    }
}
