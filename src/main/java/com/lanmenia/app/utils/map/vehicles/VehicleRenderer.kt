/*
 * Draws Detail items on a GoogleMap through the clustering library. Single items get a vehicle
 * icon titled with their markerValue, and groups get an icon built from all their member items.
 * The renderer registers itself as the map's camera-move listener so it can track zoom.
 * shouldRenderAsCluster combines that zoom with cluster size and the login manager's grouping
 * setting to choose between one group marker and separate markers.
 */
package com.lanmenia.app.utils.map.vehicles

import android.content.Context
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.lanmenia.app.utils.MarkerIconGenerator
import unnamed.AppLog
import unnamed.ClusterIconRenderer

/**
 * Custom renderer for the object cluster module
 */
class VehicleRenderer(private val context: Context,
                                 private val map: GoogleMap,
                                 private val clusterManager: ClusterManager<Detail>,
                                 private val loginManager: LoginManager
) : DefaultClusterRenderer<Detail>(context, map, clusterManager), GoogleMap.OnCameraMoveListener {
    private val mIconGenerator: MarkerIconGenerator by lazy {
        MarkerIconGenerator(context)
    }
    private val mClusterIconGenerator: ClusterIconRenderer by lazy {
        ClusterIconRenderer(context)
    }
    /**
     * Starts at 0, so the zoom test in shouldRenderAsCluster passes until the camera first moves.
     */
    private var zoom = 0.0f
    var scale = 1.0f

    init {
        // GoogleMap holds a single camera-move listener, so a later setOnCameraMoveListener call
        // elsewhere would stop zoom updates here.
        map.setOnCameraMoveListener(this)
    }

    override fun onBeforeClusterItemRendered(item: Detail, markerOptions: MarkerOptions) {
        applyItemMarkerOptions(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<Detail>, markerOptions: MarkerOptions) {
        // Default options are filled first, then the icon replaces the default cluster bubble.
        super.onBeforeClusterRendered(cluster, markerOptions)
        markerOptions.icon(mClusterIconGenerator.createDescriptor(cluster.items.toList()))
    }

    override fun onClusterItemUpdated(item: Detail, marker: Marker) {
        applyItemMarker(item, marker)
    }

    override fun onCameraMove() {
        zoom = map.getCameraPosition().zoom
    }

    override fun onClusterUpdated(cluster: Cluster<Detail>, marker: Marker) {
        try {
            // An IllegalArgumentException from the default update or from setting the icon is
            // logged rather than propagated.
            super.onClusterUpdated(cluster, marker)
            marker.setIcon(mClusterIconGenerator.createDescriptor(cluster.items.toList()))
        } catch (e: IllegalArgumentException) {
            AppLog.logThrowable(e)
        }
    }

    override fun shouldRender(
        oldClusters: Set<Cluster<Detail>>,
        newClusters: Set<Cluster<Detail>>
    ): Boolean {
        // Always true, so clusters are re-rendered even when the cluster sets are unchanged. A
        // zoom or grouping-setting change can alter shouldRenderAsCluster without changing the
        // sets.
        return true
    }

    override fun shouldRenderAsCluster(cluster: Cluster<Detail>): Boolean {
        // Example: three items at zoom 12 with grouping on draw one group marker. The same items
        // at zoom 13.5, or with grouping off, draw three markers. One item is never grouped.
        return cluster.size>1  && zoom <= 13f && loginManager.isMapIconGrouping()
    }

    /**
     * Set item marker's options
     * @param item object, which needs to be drawn as marker
     * @param markerOptions empty marker options that need to be filled
     */
    private fun applyItemMarkerOptions(item: Detail, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
       markerOptions
            .icon(mIconGenerator.makeCarIcon(item))
            .title(item.markerValue)
    }

    private fun applyItemMarker(item: Detail, marker: Marker) {
        super.onClusterItemUpdated(item, marker)
        try {
            // The icon is rebuilt only when the marker title no longer matches markerValue and the
            // marker still maps to a cluster item. The title is set to markerValue when the
            // options are built.
            if (item.markerValue != marker.getTitle() && getClusterItem(marker) != null)
                marker.setIcon(mIconGenerator.makeCarIcon(item))
        } catch (e:IllegalArgumentException){
            AppLog.logThrowable(e)
        }
    }

    companion object

}
