// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): geometry on coordinates.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    /**
     * The point of the line nearest to point, with the index of the line's point where that
     * segment starts. Works on plain lat/lng, with longitude scaled by cos(latitude).
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        double k = Math.cos(Math.toRadians(point.latitude));
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(Math.min(i + 1, points.size() - 1));
            double abx = (b.longitude - a.longitude) * k, aby = b.latitude - a.latitude;
            double apx = (point.longitude - a.longitude) * k, apy = point.latitude - a.latitude;
            double len = abx * abx + aby * aby;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, (apx * abx + apy * aby) / len));
            double dx = apx - t * abx, dy = apy - t * aby;
            double d = dx * dx + dy * dy;
            if (d < bestDistance) {
                bestDistance = d;
                bestIndex = i;
                best = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
