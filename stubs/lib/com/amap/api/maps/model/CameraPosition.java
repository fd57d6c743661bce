// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): where the camera is.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
