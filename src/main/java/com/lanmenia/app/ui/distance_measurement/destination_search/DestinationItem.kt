/*
 * Wraps either a Places result or a vehicle into one destination type with an optional address and
 * a Float Point location.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search

import com.google.android.libraries.places.api.model.Place
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.backend_api.generated.g.struct.Point

sealed class DestinationItem(val address: String?, val location: Point) {

    /**
     * A missing address becomes an empty string and a missing latLng becomes the point 0,0.
     */
    class PlaceItem(private val place: Place) : DestinationItem(
        address = place.address ?: "",
        location = Point().apply {
            lat = place.latLng?.latitude?.toFloat() ?: 0.0f
            lng = place.latLng?.longitude?.toFloat() ?: 0.0f
        }
    )

    class VehicleItem(val vehicle: Detail) : DestinationItem(
        address = vehicle.address,
        location = Point().apply {
            // Coordinates are narrowed from Double to Float, as in PlaceItem.
            lat = vehicle.position.latitude.toFloat()
            lng = vehicle.position.longitude.toFloat()
        }
    )
}
