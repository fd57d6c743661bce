// Stand-in for Google Maps (can't run on the JVM: a thin client of the Play services app): the map state of a SupportMapFragment.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps markers, polylines, camera, flags and listeners; draws them plainly and routes taps. */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnCameraChangeListener { void onCameraChange(CameraPosition position); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    final View view;
    final List<Marker> markers = new CopyOnWriteArrayList<>(); // the app calls the map from worker threads too
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled, myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return new Projection(this); }
    public CameraPosition getCameraPosition() { return new CameraPosition(target, zoom); }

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
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(getCameraPosition());
    }

    /** No animation here: the camera takes its end state at once. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.invalidate(); }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; view.invalidate(); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * Only the flag is kept, and no permission is checked and no location dot is drawn, while the
     * Maps library throws a SecurityException when the app lacks location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }
    /**
     * The listener is stored but never called in this stub, whereas the Maps library reports each
     * new my-location fix to it while my-location is on.
     */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationChangeListener = listener; }

    void draw(Canvas canvas, float density) {
        // The map type only picks a flat background colour, and the trafficEnabled flag draws
        // nothing, unlike the Maps library, which draws tiles, imagery, labels and traffic.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF2E4A2E : mapType == MAP_TYPE_TERRAIN ? 0xFFDDE8CF : 0xFFF2EFE9);
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                Point a = projection.toScreenLocation(points.get(i - 1)), b = projection.toScreenLocation(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setTextSize(12 * density);
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
            RectF box = infoWindow(marker, paint, density);
            if (box != null) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(box, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), box.left + 4 * density, box.bottom - 6 * density, paint);
            }
        }
    }

    /** Where the marker's open info window sits: a box with its title just above the marker. */
    private RectF infoWindow(Marker marker, Paint paint, float density) {
        if (!marker.isVisible() || !marker.isInfoWindowShown() || marker.getTitle() == null) return null;
        Point p = getProjection().toScreenLocation(marker.getPosition());
        float half = paint.measureText(marker.getTitle()) / 2 + 4 * density;
        return new RectF(p.x - half, p.y - 40 * density, p.x + half, p.y - 16 * density);
    }

    /** A tap goes to an open info window, else the nearest marker within 24 dp, else the map. */
    void tap(float x, float y, float density) {
        Paint paint = new Paint();
        paint.setTextSize(12 * density);
        Marker hit = null;
        double best = 24 * density;
        for (Marker marker : markers) {
            RectF box = infoWindow(marker, paint, density);
            if (box != null && box.contains(x, y)) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
                return;
            }
            if (!marker.isVisible()) continue;
            Point p = getProjection().toScreenLocation(marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) { best = d; hit = marker; }
        }
        if (hit == null) {
            if (mapClickListener != null) mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            // default behaviour of a marker tap: centre on it and open its info window
            hit.showInfoWindow();
            moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        }
    }
}
