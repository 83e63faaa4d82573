/*
 * Route result with a route string, distance text, an Int time and a flag for whether the time
 * suffices.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

class MapChildRouteInfo(val route: String, val hasEnoughTime: Boolean, val distance: String, val time: Int) {
}
