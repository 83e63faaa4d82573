// Stand-in for Google Places (see Places.java): a place's id, address and position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, ADDRESS, LAT_LNG }

    private final String id;
    private final String address;
    private final LatLng latLng;

    public Place(String id, String address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() { return id; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
}
