// Stand-in for the Google Maps SDK: a marker on the map, kept in the map's marker list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Keeps marker state in plain fields, drawing nothing; remove() drops it from the owner list.
 */
public final class Marker {
    private final List<Marker> owner;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private boolean visible;
    private float zIndex;
    private float alpha = 1f;
    private Object tag;

    /**
     * Alpha and snippet ignore the options, unlike the SDK, which applies them.
     */
    public Marker(List<Marker> owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    private String snippet;
    private boolean infoWindowShown;

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() { owner.remove(this); }
}
