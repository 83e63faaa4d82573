/*
 * Sets the map type on every call, even when a previous manager is reused, and creates a new
 * MarkerManager only when previous is null.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager

/** The marker manager of a map shown in the user's live map type; one made before for the map is kept. */
object ClusterManagerFactory {
    fun create(map: GoogleMap, mapType: Int, previous: MarkerManager?): MarkerManager {
        map.mapType = mapType
        return previous ?: MarkerManager(map)
    }
}
