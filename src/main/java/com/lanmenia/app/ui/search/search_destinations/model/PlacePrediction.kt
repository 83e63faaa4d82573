/*
 * Read-only prediction fields that stay null unless set by reflection, such as deserialization.
 */
package com.lanmenia.app.ui.search.search_destinations.model

class PlacePrediction {

    @Suppress("unused")
    val description: String? = null

    @Suppress("unused")
    val place_id: String? = null

}
