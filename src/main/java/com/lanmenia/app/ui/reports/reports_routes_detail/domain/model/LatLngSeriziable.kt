package com.lanmenia.app.ui.reports.reports_routes_detail.domain.model

import java.io.Serializable

//simple serializable wrapper for a LatLng coordinate
class LatLngSeriziable : Serializable {
    /**
     * Plain doubles keep the whole object Java-serializable.
     */
    val lat: Double
    val lng: Double

    constructor(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }
}
