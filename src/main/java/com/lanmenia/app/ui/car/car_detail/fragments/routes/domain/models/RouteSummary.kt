/*
 * Holds route totals: a distance with its unit label, seconds and a stopped count.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models

class RouteSummary(
        val distance: Double,
        val distanceUnit: String,
        val seconds: Int,
        val stopped: Int
)
