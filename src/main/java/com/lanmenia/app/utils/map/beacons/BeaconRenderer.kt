/*
 * Renders each beacon as its own marker on a Google Map through the clustering library's
 * DefaultClusterRenderer. Clustering is off because shouldRenderAsCluster returns false, and
 * because shouldRender returns true, every clustering pass redraws. New markers get the base
 * options, a centred anchor, a fixed zIndex and an icon from a lazily built BeaconMarkerIcon.
 * Updated markers get a fresh icon only when the renderer still maps them to an item.
 */
package com.lanmenia.app.utils.map.beacons

import android.content.Context
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import unnamed.AppLog
import com.google.android.gms.maps.model.Marker
import unnamed.BeaconMarkerIcon
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class BeaconRenderer(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<BeaconDetails>,
    private val loginManager: LoginManager,
) : DefaultClusterRenderer<BeaconDetails>(context, map, clusterManager) {

    /**
     * Created on the first render and reused for every icon after that.
     */
    private val iconGenerator: BeaconMarkerIcon by lazy { BeaconMarkerIcon(context) }

    override fun onBeforeClusterItemRendered(item: BeaconDetails, markerOptions: MarkerOptions) {
        applyMarkerOptions(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<BeaconDetails>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun onClusterItemUpdated(item: BeaconDetails, marker: Marker) {
        applyMarkerUpdate(item, marker)
    }

    override fun onClusterUpdated(cluster: Cluster<BeaconDetails>, marker: Marker) {
        super.onClusterUpdated(cluster, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<BeaconDetails>): Boolean {
        return false
    }

    override fun shouldRender(oldClusters: Set<Cluster<BeaconDetails>>, newClusters: Set<Cluster<BeaconDetails>>): Boolean {
        return true
    }

    private fun applyMarkerOptions(item: BeaconDetails, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)

        // The icon does not depend on the item, so all beacons look alike; the 0.5, 0.5 anchor
        // centres the icon on the item's position.
        markerOptions
            .anchor(0.5F, 0.5F)
            .zIndex(MAX_CAR_ANGLE)
            .icon(iconGenerator.createIcon())

    }

    private fun applyMarkerUpdate(item: BeaconDetails, marker: Marker) {
        // The base update runs first, so its changes are already applied before the icon is
        // replaced.
        super.onClusterItemUpdated(item, marker)

        // The icon is replaced only when getClusterItem returns non-null for this marker. An
        // IllegalArgumentException is logged and skips this marker only.
        try {
            val markerFromManager = getClusterItem(marker)
            if (markerFromManager != null) {
                marker.setIcon(iconGenerator.createIcon())
            }
        } catch (e: IllegalArgumentException) {
            AppLog.logThrowable(e)
        }
    }

    companion object {
        const val MAX_CAR_ANGLE = 2f
    }
}
