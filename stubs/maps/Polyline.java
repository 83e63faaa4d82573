// Stand-in for the Google Maps SDK: a line on the map, kept in the map's list until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes only points, colour and width from the options, dropping the z-index and clickable flag
 * that the SDK's polyline keeps.
 */
public final class Polyline {
    private final List<Polyline> owner;
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean visible = true;
    private Object tag;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() { owner.remove(this); }
}
