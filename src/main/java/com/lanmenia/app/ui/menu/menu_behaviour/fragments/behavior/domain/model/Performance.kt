package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Each metric is nullable; the "_can" fields are kept apart from the plain ones and neither is
 * derived from the other.
 */
class Performance : Serializable {
  @Exposed @SerializedName("avg_fuel_consumption") var avgFuelConsumption: Double? = null
  @Exposed @SerializedName("driving_time") var drivingTime: Double? = null
  @Exposed @SerializedName("fuel_consumed") var fuelConsumed: Double? = null
  @Exposed @SerializedName("fuel_consumed_can") var fuelConsumedCan: Double? = null
  @Exposed @SerializedName("total_distance") var totalDistance: Double? = null
  @Exposed @SerializedName("total_distance_can") var totalDistanceCan: Double? = null
}
