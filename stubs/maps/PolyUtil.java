// Stand-in for android-maps-utils: reads a route given in the encoded polyline format (each
// coordinate a signed, 1e5-scaled delta from the previous one, written in 5-bit groups + 63).
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {
    private PolyUtil() {}

    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int[] pos = {0};
        long lat = 0, lng = 0;
        while (pos[0] < encoded.length()) {
            lat += nextDelta(encoded, pos);
            lng += nextDelta(encoded, pos);
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    private static long nextDelta(String encoded, int[] pos) {
        long value = 0;
        int shift = 0, chunk;
        do {
            chunk = encoded.charAt(pos[0]++) - 63;
            value |= (long) (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        return (value & 1) != 0 ? ~(value >> 1) : value >> 1;
    }
}
