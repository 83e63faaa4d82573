/*
 * Holds at most one cluster manager and reclusters it on each submit; before attach, submissions
 * are dropped.
 */
package unnamed

import com.google.maps.android.clustering.ClusterManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails

/**
 * Puts the beacons on the live map's beacon cluster manager; items given before attach are dropped.
 */
class BeaconFilteringManager {
    private var clusterManager: ClusterManager<BeaconDetails>? = null

    fun attach(manager: ClusterManager<BeaconDetails>) {
        clusterManager = manager
    }

    fun submitItems(beacons: List<BeaconDetails>) {
        clusterManager?.apply {
            // Clearing first makes each submit a full replacement: beacons missing from the new
            // list leave the map.
            clearItems()
            addItems(beacons)
            cluster()
        }
    }
}
