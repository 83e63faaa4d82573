/*
 * Holds six nullable figures read from snake_case JSON keys. Each "_can" field is a separate value
 * stored beside its plain counterpart, and nothing in the class derives one from the other or
 * checks them against each other.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Performance : Serializable {
  @Expose @SerializedName("avg_fuel_consumption") var avgFuelConsumption: Double? = null
  @Expose @SerializedName("driving_time") var drivingTime: Double? = null
  @Expose @SerializedName("fuel_consumed") var fuelConsumed: Double? = null
  @Expose @SerializedName("fuel_consumed_can") var fuelConsumedCan: Double? = null
  @Expose @SerializedName("total_distance") var totalDistance: Double? = null
  @Expose @SerializedName("total_distance_can") var totalDistanceCan: Double? = null
}
