/*
 * Reads latitude then longitude for each point, each a delta added to the running totals. Input
 * cut off in the middle of a value throws when the index runs past the end.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

/** Decodes a route in Google's encoded polyline format (five decimals per coordinate). */
object PolylineDecoder {
    fun decode(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            val deltas = IntArray(2)
            for (i in 0..1) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    // Each char minus 63 is one group: the low 5 bits are data, least significant
                    // first, and 0x20 set means more groups follow.
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // An odd result is negative: result 3 gives -2, and result 4 gives 2.
                deltas[i] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            lat += deltas[0]
            lng += deltas[1]
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
