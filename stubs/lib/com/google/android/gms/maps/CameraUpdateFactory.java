// Stand-in for Google Maps (can't run on the JVM: a thin client of the Play services app): camera changes.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(map -> map.target = latLng);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(map -> { map.target = latLng; map.zoom = zoom; });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(map -> map.zoom = zoom);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(map -> map.zoom += 1);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(map -> map.zoom -= 1);
    }

    /** Moves the camera by a number of screen pixels. */
    public static CameraUpdate scrollBy(final float x, final float y) {
        return new CameraUpdate(map -> {
            Projection projection = map.getProjection();
            Point c = projection.toScreenLocation(map.target);
            map.target = projection.fromScreenLocation(new Point(Math.round(c.x + x), Math.round(c.y + y)));
        });
    }
}
