/*
 * Switches the map type and removes the previous tile overlay on every call. Only type 0 gets a
 * fresh overlay.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * Keep the returned overlay and pass it back next time, so that it can be removed.
 */
fun GoogleMap.configureChain(i: Int, overlay: TileOverlay?): TileOverlay? {
    setMapType(i)
    overlay?.remove()
    // an overlay is added only for type 0
    return if (i == 0) {
        addTileOverlay(TileOverlayOptions().tileProvider(MapTileProvider()))
    } else {
        null
    }
}
