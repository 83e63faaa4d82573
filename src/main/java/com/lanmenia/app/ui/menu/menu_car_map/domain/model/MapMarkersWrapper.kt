/*
 * Groups vehicle and beacon details with an optional error for the map.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import kotlin.collections.List

data class MapMarkersWrapper(
    var vehicles: List<Detail>,
    val beacons: List<BeaconDetails>,
    var throwable: Throwable?
)
