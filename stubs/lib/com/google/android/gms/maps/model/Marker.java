// Stand-in for Google Maps (can't run on the JVM: a thin client of the Play services app): a marker on the map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private static int count;

    private final String id = "m" + count++;
    private final List<Marker> owner;
    private final View view;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean visible = true, infoWindowShown;

    /** Made by GoogleMap.addMarker: the marker lives in owner (the map's list) and redraws view. */
    public Marker(MarkerOptions options, List<Marker> owner, View view) {
        this.owner = owner;
        this.view = view;
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
        rotation = options.getRotation();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; view.invalidate(); }
    public String getTitle() { return title; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; view.invalidate(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; view.invalidate(); }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void showInfoWindow() { infoWindowShown = true; view.invalidate(); }
    public void hideInfoWindow() { infoWindowShown = false; view.invalidate(); }

    public void remove() {
        owner.remove(this);
        view.invalidate();
    }
}
