// Stand-in for Google Maps (can't run on the JVM: a thin client of the Play services app): a camera change.
package com.google.android.gms.maps;

public final class CameraUpdate {
    interface Change { void apply(GoogleMap map); }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    void apply(GoogleMap map) {
        change.apply(map);
    }
}
