// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): the map state of a MapView.
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps markers, polylines, camera, flags and listeners; draws them plainly and routes taps. */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final String CHINESE = "zh_cn";
    public static final String ENGLISH = "en";

    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    final MapView view;
    final List<Marker> markers = new CopyOnWriteArrayList<>(); // the app calls the map from worker threads too
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private String language = CHINESE;
    private boolean trafficEnabled, myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        update.apply(this);
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        view.invalidate();
        if (cameraChangeListener != null) {
            CameraPosition position = new CameraPosition(target, zoom);
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }

    /** No animation here: the camera takes its end state at once. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.invalidate(); }
    /**
     * This stub only stores the language and nothing reads it, whereas the real SDK switches the
     * map's labels between Chinese and English.
     */
    public void setMapLanguage(String language) { this.language = language; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    /**
     * Here the flag is only stored and the view redrawn, and draw never shows traffic, unlike the
     * real SDK, which overlays live traffic conditions on the map.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; view.invalidate(); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * This stub keeps only the flag: it shows no location dot and never calls the
     * OnMyLocationChangeListener, while the real SDK shows the device's position and reports each
     * new fix to that listener.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationChangeListener = listener; }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }

    /** Metres per screen pixel at the camera's target and zoom. */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * 6378137 * Math.cos(Math.toRadians(target.latitude)) / (256 * Math.pow(2, zoom)));
    }

    /** The map counts as loaded once its view exists, so the listener is called on the next main-loop turn. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
    }

    // Web Mercator with 256 px tiles: world pixel of a point at the current zoom.
    static PointF world(LatLng p, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(p.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new PointF((float) ((p.longitude + 180) / 360 * size), (float) (y * size));
    }

    PointF toScreen(LatLng p) {
        PointF w = world(p, zoom), c = world(target, zoom);
        return new PointF(w.x - c.x + view.getWidth() / 2f, w.y - c.y + view.getHeight() / 2f);
    }

    LatLng fromScreen(float x, float y) {
        PointF c = world(target, zoom);
        double size = 256 * Math.pow(2, zoom);
        double wx = c.x + x - view.getWidth() / 2f, wy = c.y + y - view.getHeight() / 2f;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, wx / size * 360 - 180);
    }

    void draw(Canvas canvas, float density) {
        // Each map type gets one flat background colour here, where the real SDK renders map tiles
        // in the chosen style.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF2E4A2E : mapType == MAP_TYPE_NIGHT ? 0xFF1B2436 : 0xFFF2EFE9);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1)), b = toScreen(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setTextSize(12 * density);
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            PointF p = toScreen(marker.getPosition());
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), p.x - paint.measureText(marker.getTitle()) / 2, p.y - 12 * density, paint);
            }
        }
    }

    /** A tap goes to the nearest visible marker within 24 dp, or else to the map click listener. */
    void tap(float x, float y, float density) {
        Marker hit = null;
        double best = 24 * density;
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            PointF p = toScreen(marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) { best = d; hit = marker; }
        }
        if (hit == null) {
            if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            hit.showInfoWindow(); // default behaviour of a marker tap
        }
    }
}
