/*
 * Holds a latitude and a longitude, and either may be null independently.
 */
package com.lanmenia.app.ui.search.search_destinations.model

class PlaceLocation {
    var lat: Double? = null
    var lng: Double? = null
}
