package com.lanmenia.app.utils.map.vehicles

import android.content.Context
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import unnamed.ClusterIconGenerator
import unnamed.CrashLogger
import unnamed.MapController
import unnamed.MapMarker
import unnamed.MapMarkerOptions
import unnamed.MarkerCluster
import unnamed.MarkerClusterManager
import unnamed.MarkerClusterRenderer
import unnamed.VehicleIconGenerator

/**
 * Custom renderer for the object cluster module
 */
class VehicleRenderer(private val context: Context,
                                 private val map: MapController,
                                 private val clusterManager: MarkerClusterManager<Detail>,
                                 private val loginManager: LoginManager
) : MarkerClusterRenderer<Detail>(context, map, clusterManager), MapController.OnCameraChangeListener {
    private val mIconGenerator: VehicleIconGenerator by lazy {
        VehicleIconGenerator(context)
    }
    private val mClusterIconGenerator: ClusterIconGenerator by lazy {
        ClusterIconGenerator(context)
    }
    /**
     * Starts at 0, so until the first camera change shouldRenderAsCluster treats the map as zoomed
     * out and groups markers.
     */
    private var zoom = 0.0f
    var scale = 1.0f

    /**
     * Registering in init means camera changes update zoom and scale from construction on; any
     * listener set on the map elsewhere would replace or be replaced by this one.
     */
    init {
        map.setOnCameraChangeListener(this)
    }

    override fun onBeforeItemRendered(item: Detail, markerOptions: MapMarkerOptions) {
        applyItemMarkerOptions(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: MarkerCluster<Detail?>, markerOptions: MapMarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        markerOptions.icon(mClusterIconGenerator.makeIcon(cluster.items.toList()))
    }

    override fun onItemUpdated(item: Detail, marker: MapMarker) {
        applyItemMarker(item, marker)
    }

    override fun onCameraChange() {
        zoom = map.getCameraPosition().zoom
        scale = map.getScale()
    }

    /**
     * Icon generation may throw IllegalArgumentException; it is logged rather than rethrown so one
     * bad cluster does not stop the update.
     */
    override fun onClusterUpdated(cluster: MarkerCluster<Detail?>, marker: MapMarker) {
        try {
            super.onClusterUpdated(cluster, marker)
            marker.setIcon(mClusterIconGenerator.makeIcon(cluster.items.toList()))
        } catch (e: IllegalArgumentException) {
            CrashLogger.shared.log(e)
        }
    }

    override fun shouldRender(
        oldClusters: MutableSet<out MarkerCluster<Detail?>?>,
        newClusters: MutableSet<out MarkerCluster<Detail?>?>
    ): Boolean {
        // Always re-renders, even when the cluster sets are unchanged, so a zoom change alone can
        // switch clusters to single markers.
        return true
    }

    override fun shouldRenderAsCluster(cluster: MarkerCluster<Detail?>): Boolean {
        // Groups only clusters of two or more items, at zoom 13 or below, and only while the login
        // settings allow icon grouping; any failing condition draws the items singly.
        return cluster.size>1  && zoom <= 13f && loginManager.isMapIconGrouping()
    }

    /**
     * Set item marker's options
     * @param item object, which needs to be drawn as marker
     * @param markerOptions empty marker options that need to be filled
     */
    private fun applyItemMarkerOptions(item: Detail, markerOptions: MapMarkerOptions) {
        // Base options are filled first so that the icon and title set here override them.
        super.onBeforeItemRendered(item, markerOptions)
       markerOptions
            .icon(mIconGenerator.makeIcon(item))
            .title(item.markerValue)
    }

    /**
     * The icon is rebuilt only when the marker title differs from item.markerValue and the marker
     * still maps to an item.
     */
    private fun applyItemMarker(item: Detail, marker: MapMarker) {
        super.onItemUpdated(item, marker)
        try {
            if (item.markerValue != marker.getTitle() && findItem(marker) != null)
                marker.setIcon(mIconGenerator.makeIcon(item))
        } catch (e:IllegalArgumentException){
            CrashLogger.shared.log(e)
        }
    }

    companion object

}
