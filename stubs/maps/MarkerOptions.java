// Stand-in for the Google Maps SDK: how a marker is to be drawn.
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK's MarkerOptions, this one has no snippet, alpha, rotation, flat or info-window
 * anchor settings.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1f;
    private String title;
    private boolean draggable;
    private boolean visible = true;
    private float zIndex;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public String getTitle() { return title; }
    public boolean isDraggable() { return draggable; }
    public boolean isVisible() { return visible; }
    public float getZIndex() { return zIndex; }
}
