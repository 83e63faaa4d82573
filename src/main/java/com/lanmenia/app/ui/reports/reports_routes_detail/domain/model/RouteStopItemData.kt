/*
 * Carries one timeline row: an id, a time-range title, a subtitle, a duration and a stop number,
 * plus a coordinate for stops and a route points string for routes, all Java-serializable.
 */
package com.lanmenia.app.ui.reports.reports_routes_detail.domain.model

import java.io.Serializable

class RouteStopItemData : Serializable {
    val id: String
    val title: String
    val subtitle: String
    val duration: Long
    val number: Int
    val stopCoordinate: LatLngSeriziable?
    val routePoints: String?


    constructor(id: String, title: String, subtitle: String, duration: Long, number: Int, stopCoordinate: LatLngSeriziable?, routePoints: String?) {
        this.id = id
        this.title = title
        this.subtitle = subtitle
        this.duration = duration
        this.number = number
        this.stopCoordinate = stopCoordinate
        this.routePoints = routePoints
    }
}
