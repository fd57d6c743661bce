// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): the map's UI switches.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true, rotateGesturesEnabled = true, myLocationButtonEnabled;

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
}
