/*
 * Keeps the current list of vehicle details and mirrors it into a map cluster manager. Nothing is
 * stored or shown until setClusterManager is called. After that, each change clears the manager,
 * refills it and reclusters it. computeBounds spans whatever list is stored.
 */
package unnamed

import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.clustering.ClusterManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

class VehicleMarkerManager {

    private var clusterManager: ClusterManager<Detail>? = null
    private var ready: Boolean = false
    private var details: List<Detail> = emptyList()

    fun computeBounds(): LatLngBounds? {
        val details = this.details
        // LatLngBounds.Builder.build throws when no point was included, so an empty list returns
        // null instead.
        if (details.isEmpty()) return null
        val builder = LatLngBounds.Builder()
        details.forEach { builder.include(it.position) }
        return builder.build()
    }

    fun isZeroPosition(detail: Detail): Boolean {
        val latLng = detail.position
        return latLng.latitude == 0.0 && latLng.longitude == 0.0
    }

    fun updateMarkers(markers: Collection<Detail>?) {
        if (clusterManager == null || !ready) return
        FirebaseCrashlytics.getInstance().log("Markers count ${markers?.size}")
        // Example: three markers with one at (0.0, 0.0) leave two. A null collection clears all
        // markers.
        val validMarkers = markers?.filterNot(::isZeroPosition)?.toList().orEmpty()
        setDetails(validMarkers)
    }

    fun setClusterManager(manager: ClusterManager<Detail>) {
        clusterManager = manager
        ready = true
    }

    fun setDetails(details: List<Detail>) {
        // Until a manager is set, the list is dropped, not kept for later.
        if (!ready) return
        this.details = details
        clusterManager?.apply {
            clearItems()
            addItems(details)
            cluster()
        }
    }

    fun upsertDetail(detail: Detail?) {
        // Works on a copy, so the stored list only changes through setDetails. A null detail just
        // pushes the current list again.
        val details = this.details.toMutableList()
        detail?.also { item ->
            val index = details.indexOfFirst { it.id == item.id }
            // -1 means no entry has this id, so the detail is appended; otherwise it replaces the
            // first match in place.
            if (index != -1) {
                details[index] = item
            } else {
                details.add(item)
            }
        }
        setDetails(details)
    }
}
