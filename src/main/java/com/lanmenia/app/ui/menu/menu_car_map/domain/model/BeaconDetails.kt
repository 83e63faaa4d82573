/*
 * Adapts a TagLiveLocation into a map cluster item placed at the center of its location, with no
 * title, snippet or z-index. Equality and hash code use only the beacon id, so updated readings
 * for the same tag count as the same item.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.lanmenia.backend_api.generated.bletags.struct.TagLiveLocation

class BeaconDetails(
    val beacon: TagLiveLocation
) : ClusterItem {
    override fun getPosition(): LatLng {
        val c = beacon.location?.center
        if (c != null) {
            return LatLng(c.lat!!.toDouble(), c.lng!!.toDouble())
        }
        // A beacon with no location or no center is placed at 0,0, while a present center with a
        // null lat or lng throws.
        return LatLng(0.0, 0.0)
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    override fun hashCode(): Int {
        return beacon.id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is BeaconDetails && other.beacon.id == beacon.id
    }
}
