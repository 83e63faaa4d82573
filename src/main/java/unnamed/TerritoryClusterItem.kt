/*
 * Adapts a territory for the cluster manager: each call builds a new position from the details'
 * latitude and longitude, the title is the name, and there is no snippet or z-index.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.lanmenia.app.ui.map_territory.ObjectDetails

/**
 * A territory on the live map, placed at its first vertex.
 */
class TerritoryClusterItem(val territory: ObjectDetails) : ClusterItem {
    override fun getPosition() = LatLng(territory.latitude, territory.longitude)

    override fun getTitle(): String? = territory.name

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
