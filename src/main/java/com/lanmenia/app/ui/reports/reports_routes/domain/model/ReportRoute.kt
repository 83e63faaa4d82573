package com.lanmenia.app.ui.reports.reports_routes.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.JsonKey

/**
 * Sent to the detail screen as a Serializable Intent extra under "report_route", so every field
 * must stay serializable.
 */
class ReportRoute : Serializable {

    @JsonKey("car_id")
    @Exposed
    var carId: Int = 0

    @JsonKey("distance")
    @Exposed
    var distance: Double = 0.0

    @JsonKey("can_distance")
    @Exposed
    var distanceCAN: Double = 0.0

    @JsonKey("gps_distance")
    @Exposed
    var distanceGPS: Double = 0.0

    @JsonKey("time_driven")
    @Exposed
    var timeDriven: Int = 0

    @JsonKey("time_stopped")
    @Exposed
    var timeStopped: Int = 0

    @JsonKey("avg_fuel")
    @Exposed
    var avgFuel: Double = 0.0

    @JsonKey("avg_fuel_source")
    @Exposed
    var avgFuelSource: String = ""

    @JsonKey("drivers")
    @Exposed
    var drivers: List<String> = listOf()
}
