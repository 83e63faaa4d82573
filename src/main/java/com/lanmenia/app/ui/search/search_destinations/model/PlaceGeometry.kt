/*
 * Wraps a place's location, which stays null when none is set.
 */
package com.lanmenia.app.ui.search.search_destinations.model

class PlaceGeometry {
    var location: PlaceLocation? = null
}
