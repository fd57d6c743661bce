// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): a camera change.
package com.amap.api.maps;

public final class CameraUpdate {
    interface Change { void apply(AMap map); }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    void apply(AMap map) {
        change.apply(map);
    }
}
