// Stand-in for the Google Maps SDK: how a circle is to be drawn.
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK's CircleOptions, this one has no zIndex, visible, clickable or stroke-pattern
 * settings.
 */
public final class CircleOptions {
    private LatLng center;
    private double radius;
    private int strokeColor = 0xff000000;
    private int fillColor;
    private float strokeWidth = 10f;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(double radius) { this.radius = radius; return this; }
    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }
    public CircleOptions fillColor(int color) { fillColor = color; return this; }
    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }
    public float getStrokeWidth() { return strokeWidth; }
}
