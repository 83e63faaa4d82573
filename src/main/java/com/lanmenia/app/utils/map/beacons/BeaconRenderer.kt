package com.lanmenia.app.utils.map.beacons

import android.content.Context
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import unnamed.AppLog
import unnamed.Bb0
import unnamed.BeaconMarkerIcon
import unnamed.EW
import unnamed.Gb0
import unnamed.Zn
import unnamed.co
import unnamed.zz

class BeaconRenderer(
    private val context: Context,
    private val map: EW,
    private val clusterManager: co<BeaconDetails>,
    private val loginManager: LoginManager,
) : zz<BeaconDetails>(context, map, clusterManager) {

    /**
     * Created on first use, so context is not touched until the first beacon marker is built.
     */
    private val iconGenerator: BeaconMarkerIcon by lazy { BeaconMarkerIcon(context) }

    override fun W(item: BeaconDetails, markerOptions: Gb0) {
        applyMarkerOptions(item, markerOptions)
    }

    override fun X(cluster: Zn<BeaconDetails>, markerOptions: Gb0) {
        super.X(cluster, markerOptions)
    }

    override fun Z(item: BeaconDetails, marker: Bb0) {
        applyMarkerUpdate(item, marker)
    }

    override fun b0(cluster: Zn<BeaconDetails>, marker: Bb0) {
        super.b0(cluster, marker)
    }

    /**
     * False for every cluster, whatever its contents.
     */
    override fun d0(cluster: Zn<BeaconDetails>): Boolean {
        return false
    }

    /**
     * True whatever the old and new cluster sets are.
     */
    override fun c0(oldClusters: Set<Zn<BeaconDetails>>, newClusters: Set<Zn<BeaconDetails>>): Boolean {
        return true
    }

    private fun applyMarkerOptions(item: BeaconDetails, markerOptions: Gb0) {
        super.W(item, markerOptions)

        // These calls run after super.W, so they override what the base set. Every beacon gets the
        // same icon, whatever its data.
        markerOptions
            .a(0.5F, 0.5F)
            .O(MAX_CAR_ANGLE)
            .H(iconGenerator.createIcon())

    }

    private fun applyMarkerUpdate(item: BeaconDetails, marker: Bb0) {
        super.Z(item, marker)

        // The icon is replaced only when J returns non-null for this marker. An
        // IllegalArgumentException is logged and skips this marker only.
        try {
            val markerFromManager = J(marker)
            if (markerFromManager != null) {
                marker.h(iconGenerator.createIcon())
            }
        } catch (e: IllegalArgumentException) {
            AppLog.logThrowable(e)
        }
    }

    companion object {
        const val MAX_CAR_ANGLE = 2f
    }
}
