// Stand-in for Google Maps (can't run on the JVM: a thin client of the Play services app): screen <-> coordinate, Web Mercator.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Converts between screen points and a flat, north-up Web Mercator plane with no bearing or tilt,
 * unlike Google Maps, whose projection follows camera rotation and tilt.
 */
public final class Projection {
    private final double size, cx, cy, halfW, halfH;

    Projection(GoogleMap map) {
        size = 256 * Math.pow(2, map.zoom);
        cx = worldX(map.target.longitude);
        cy = worldY(map.target.latitude);
        halfW = map.view.getWidth() / 2.0;
        halfH = map.view.getHeight() / 2.0;
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(worldX(p.longitude) - cx + halfW), (int) Math.round(worldY(p.latitude) - cy + halfH));
    }

    public LatLng fromScreenLocation(Point p) {
        double wx = cx + p.x - halfW, wy = cy + p.y - halfH;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, wx / size * 360 - 180);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * size;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }
}
