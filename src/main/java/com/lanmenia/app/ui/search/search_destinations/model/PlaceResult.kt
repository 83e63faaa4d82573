/*
 * Place details: a nullable geometry and a formatted_address string, both mutable.
 */
package com.lanmenia.app.ui.search.search_destinations.model

class PlaceResult {
    var geometry: PlaceGeometry? = null
    var formatted_address: String? = null
}
