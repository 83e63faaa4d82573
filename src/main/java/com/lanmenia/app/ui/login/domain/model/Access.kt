/*
 * Carries the boolean feature flags and three nested access groups that Gson reads from a JSON
 * object. Several Kotlin names differ from their JSON keys, so search by the SerializedName value
 * when you match server fields.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Access : Serializable {

    @SerializedName("settingsVehicleGroups")
    @Expose
    var vehGroupSettings: Boolean = false

    @SerializedName("messaging")
    @Expose
    var messages: Boolean = false

    @SerializedName("online")
    @Expose
    var online: Boolean = false

    @SerializedName("routeHistory")
    @Expose
    var routeHistory: Boolean = false

    @SerializedName("behaviorAnalysis")
    @Expose
    var behaviorAnalysis: Boolean = false

    @SerializedName("alerts")
    @Expose
    var alerts: Boolean = false

    @SerializedName("maintenance")
    @Expose
    var maintenance: Boolean = false

    @SerializedName("fuel")
    @Expose
    var fuel: Boolean = false

    @SerializedName("settingsRelays")
    @Expose
    var relays: Boolean = false

    /**
     * Filled from the JSON key settingsObjects, not from a key named territories.
     */
    @SerializedName("settingsObjects")
    @Expose
    var territories: Boolean = false

    @SerializedName("settingsAlerts")
    @Expose
    var alertsSettings: Boolean = false

    /**
     * The nested groups start as fresh instances, so a response that omits these keys still gives
     * all-false flags instead of null.
     */
    @SerializedName("reports")
    @Expose
    var reports: ReportsAccess = ReportsAccess()

    @SerializedName("vehicle_booking")
    @Expose
    var booking: ReservationAccess = ReservationAccess()

    @SerializedName("fuel_summary")
    @Expose
    var fuelSummary: FuelSummaryAccess = FuelSummaryAccess()
}
