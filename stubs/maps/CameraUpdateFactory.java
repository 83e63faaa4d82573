// Stand-in for the Google Maps SDK: makes camera moves; fitting bounds uses the Web Mercator
// projection of Projection.java.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((camera, w, h) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((camera, w, h) -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((camera, w, h) -> new CameraPosition(target, zoom, camera.tilt, camera.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((camera, w, h) -> new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
    }

    /**
     * The SDK throws if this update is applied before the map view has been laid out; here it uses
     * the padded view size, which falls back to the display size.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((camera, w, h) -> fit(bounds, w - 2 * padding, h - 2 * padding));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((camera, w, h) -> fit(bounds, width - 2 * padding, height - 2 * padding));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height) {
        double dx = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
        double dy = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        double zoom = Math.min(log2(Math.max(width, 1) / Math.max(dx, 1e-9)), log2(Math.max(height, 1) / Math.max(dy, 1e-9)));
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) Math.max(2, Math.min(21, zoom)));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
