// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): camera changes.
package com.amap.api.maps;

import android.content.res.Resources;
import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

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
            PointF c = map.toScreen(map.target);
            map.target = map.fromScreen(c.x + x, c.y + y);
        });
    }

    /** Centres the bounds and takes the highest zoom at which they fit the view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(map -> {
            int w = map.view.getWidth(), h = map.view.getHeight();
            if (w == 0 || h == 0) { // not laid out yet: take the screen size
                w = Resources.getSystem().getDisplayMetrics().widthPixels;
                h = Resources.getSystem().getDisplayMetrics().heightPixels;
            }
            PointF a = AMap.world(bounds.southwest, 0), b = AMap.world(bounds.northeast, 0);
            double dx = Math.abs(a.x - b.x), dy = Math.abs(a.y - b.y);
            double fit = Math.min(Math.max(1, w - 2.0 * padding) / dx, Math.max(1, h - 2.0 * padding) / dy);
            map.zoom = (float) (Math.log(fit) / Math.log(2));
            map.target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        });
    }
}
