// Stand-in for Google Maps (can't run on the JVM: a thin client of the Play services app): called once the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
