/*
 * Keeps the one cluster manager set by attach and replaces all of its items on every submit: it
 * clears them, adds the new ones, then clusters again; clear does the same with an empty list.
 */
package unnamed

import com.google.maps.android.clustering.ClusterManager

/**
 * Puts the territories on the live map's territory cluster manager; items given before attach are
 * dropped.
 */
class TerritoriesFilteringManager {
    private var clusterManager: ClusterManager<TerritoryClusterItem>? = null

    fun attach(manager: ClusterManager<TerritoryClusterItem>) {
        clusterManager = manager
    }

    fun submitItems(territories: List<TerritoryClusterItem>) {
        clusterManager?.apply {
            clearItems()
            addItems(territories)
            cluster()
        }
    }

    fun clear() = submitItems(emptyList())
}
