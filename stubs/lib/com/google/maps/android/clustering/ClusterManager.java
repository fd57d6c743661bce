// Stand-in for android-maps-utils clustering (its Google Maps base can't run on the JVM): groups items and hands them to a renderer.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Set;

/**
 * cluster() groups the items greedily: each item not yet taken starts a cluster of every free
 * item within 100 px of it at the camera's current zoom (Web Mercator, 256 px tiles).
 */
public class ClusterManager<T extends ClusterItem> {
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final double MAX_DISTANCE_PX = 100;

    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final List<T> items = new CopyOnWriteArrayList<>(); // fed from worker threads too
    private ClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        markers = new MarkerManager(map).newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
        renderer.onAdd();
    }

    public MarkerManager.Collection getMarkerCollection() { return markers; }

    public ClusterRenderer<T> getRenderer() { return renderer; }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        renderer.setOnClusterItemClickListener(itemClickListener);
        renderer.onAdd();
        cluster();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }

    public void addItem(T item) { items.add(item); }

    public void clearItems() { items.clear(); }

    /**
     * Clusters and renders at once on the calling thread, unlike the library's manager, which
     * clusters on a background task and passes the result to the renderer when that task ends.
     */
    public void cluster() {
        List<T> items = new ArrayList<>(this.items);
        double size = 256 * Math.pow(2, map.getCameraPosition().zoom);
        Set<Cluster<T>> clusters = new HashSet<>();
        boolean[] taken = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            if (taken[i]) continue;
            double[] c = world(items.get(i).getPosition(), size);
            List<T> group = new ArrayList<>();
            for (int j = i; j < items.size(); j++) {
                double[] p = world(items.get(j).getPosition(), size);
                // An item joins the first cluster whose centre lies within 100 px of it and stays
                // there; the library's distance-based algorithm searches a square around each
                // centre and moves an item to a later cluster whose centre is closer.
                if (!taken[j] && Math.hypot(p[0] - c[0], p[1] - c[1]) <= MAX_DISTANCE_PX) {
                    taken[j] = true;
                    group.add(items.get(j));
                }
            }
            clusters.add(new StaticCluster<>(items.get(i).getPosition(), group));
        }
        renderer.onClustersChanged(clusters);
    }

    private static double[] world(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final Collection<T> items;

        StaticCluster(LatLng position, Collection<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override public LatLng getPosition() { return position; }
        @Override public Collection<T> getItems() { return items; }
        @Override public int getSize() { return items.size(); }
    }
}
