// Stand-in for android-maps-utils clustering (its Google Maps base can't run on the JVM): one marker per item or per cluster.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Redraws at once on every change: a cluster of 4 or more items gets one marker, smaller ones get
 * a marker per item, titled with the item's title. Clicks on item markers go to the item click
 * listener.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final MarkerManager.Collection markers;
    private final Map<Marker, T> items = new HashMap<>();
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        markers = clusterManager.getMarkerCollection();
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Removes and re-adds every marker on each change, with no animation; the library keeps
        // the markers of unchanged clusters and animates the rest by default.
        markers.clear();
        items.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                onClusterRendered(cluster, markers.addMarker(options));
                continue;
            }
            for (T item : cluster.getItems()) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle());
                onBeforeClusterItemRendered(item, options);
                Marker marker = markers.addMarker(options);
                items.put(marker, item);
                onClusterItemRendered(item, marker);
            }
        }
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onAdd() {
        // Only item markers answer clicks here; the library's renderer also hands clicks on
        // cluster markers to a cluster click listener, which this stub lacks.
        markers.setOnMarkerClickListener(marker ->
                itemClickListener != null && items.containsKey(marker) && itemClickListener.onClusterItemClick(items.get(marker)));
    }

    @Override
    public void onRemove() {
        markers.setOnMarkerClickListener(null);
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {}

    protected void onClusterItemRendered(T clusterItem, Marker marker) {}

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {}

    public T getClusterItem(Marker marker) {
        return items.get(marker);
    }
}
