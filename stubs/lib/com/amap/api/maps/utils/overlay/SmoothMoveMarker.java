// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): a marker that glides along a path.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves its marker along the points over the total duration, one step every 16 ms on the main
 * looper, and tells the listener the distance left (metres) after each step, 0 at the end.
 */
public class SmoothMoveMarker {
    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 16;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private double[] lengths = new double[0]; // metres from the first point to each point
    private BitmapDescriptor descriptor;
    private MoveListener listener;
    private Marker marker;
    private int totalDuration = 10; // seconds
    private double travelled;
    private long lastTime;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            double total = lengths[lengths.length - 1];
            travelled = Math.min(total, travelled + total * (now - lastTime) / (totalDuration * 1000.0));
            lastTime = now;
            marker.setPosition(pointAt(travelled));
            if (listener != null) listener.move(total - travelled);
            if (travelled < total) handler.postDelayed(this, STEP_MS);
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        lengths = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            lengths[i] = lengths[i - 1] + AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        travelled = 0;
        if (!points.isEmpty()) {
            if (marker == null) {
                marker = map.addMarker(new MarkerOptions().icon(descriptor).position(points.get(0)));
            } else {
                marker.setPosition(points.get(0));
            }
        }
    }

    public void setTotalDuration(int seconds) {
        totalDuration = Math.max(1, seconds);
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    public void setMoveListener(MoveListener listener) {
        this.listener = listener;
    }

    public Marker getMarker() {
        return marker;
    }

    /** Starts, or goes on from where stopMove left it; after the end it starts again. */
    public void startSmoothMove() {
        if (points.size() < 2) return;
        handler.removeCallbacks(step);
        if (travelled >= lengths[lengths.length - 1]) travelled = 0;
        lastTime = SystemClock.uptimeMillis();
        handler.postDelayed(step, STEP_MS);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    private LatLng pointAt(double d) {
        int i = 1;
        while (i < lengths.length - 1 && lengths[i] < d) i++;
        LatLng a = points.get(i - 1), b = points.get(i);
        double seg = lengths[i] - lengths[i - 1];
        double t = seg == 0 ? 1 : (d - lengths[i - 1]) / seg;
        return new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
    }
}
