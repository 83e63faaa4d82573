// Stand-in for the Google Maps SDK: the area the camera shows.
package com.google.android.gms.maps.model;

/**
 * Holds only the bounds, whereas the SDK's class also gives the corners nearLeft, nearRight,
 * farLeft and farRight.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
