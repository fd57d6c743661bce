// Stand-in for android-maps-utils (its Google Maps base can't run on the JVM): groups of markers with their own click listener.
package com.google.maps.android.collections;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Becomes the map's marker click listener (posted, as the library does) and hands each click to the marker's collection. */
public class MarkerManager implements GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final List<Collection> collections = new CopyOnWriteArrayList<>();

    public MarkerManager(final GoogleMap map) {
        this.map = map;
        new Handler(Looper.getMainLooper()).post(() -> map.setOnMarkerClickListener(this));
    }

    public Collection newCollection() {
        Collection collection = new Collection();
        collections.add(collection);
        return collection;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (Collection c : collections) {
            if (c.markers.contains(marker)) return c.listener != null && c.listener.onMarkerClick(marker);
        }
        return false;
    }

    public class Collection {
        private final List<Marker> markers = new CopyOnWriteArrayList<>();
        /**
         * Holds only a click listener; the library's collections also take info-window click,
         * info-window long-click and marker drag listeners.
         */
        private GoogleMap.OnMarkerClickListener listener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            marker.remove();
            return markers.remove(marker);
        }

        public void clear() {
            for (Marker marker : markers) marker.remove();
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableCollection(markers);
        }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            this.listener = listener;
        }
    }
}
