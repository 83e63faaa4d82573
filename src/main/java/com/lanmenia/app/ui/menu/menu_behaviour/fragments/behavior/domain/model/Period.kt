/*
 * Holds one period's result: driven car and driver names, grade, place, value, metrics and a
 * Performance block. BehaviorData reads drivenCars and drivenDrivers to build its searchString.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Metric
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Period : Serializable {
  @Expose @SerializedName("driven_cars") var drivenCars: List<String>? = null
  @Expose @SerializedName("driven_drivers") var drivenDrivers: List<String>? = null
  @Expose @SerializedName("grade") var grade: String? = null
  /**
   * Metric is imported from the behavior_detail package, so this list shares that model type.
   */
  @Expose @SerializedName("metrics") var metrics: List<Metric>? = null
  @Expose @SerializedName("performance") var performance: Performance? = null
  @Expose @SerializedName("place") var place: Int? = null
  @Expose @SerializedName("value") var value: Double? = null
}
