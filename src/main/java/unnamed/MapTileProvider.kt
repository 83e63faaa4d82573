/*
 * Supplies 256 by 256 pixel map tiles by building a zoom/x/y.png URL for each request; zoom 3, x
 * 4, y 2 asks for 3/4/2.png.
 */
package unnamed

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

/**
 * OpenStreetMap tiles, for the map type 0 overlay.
 */
class MapTileProvider : UrlTileProvider(256, 256) {
    override fun getTileUrl(x: Int, y: Int, zoom: Int) = URL("https://tile.openstreetmap.org/$zoom/$x/$y.png")
}
