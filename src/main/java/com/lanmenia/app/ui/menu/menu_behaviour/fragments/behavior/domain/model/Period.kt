package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Metric
import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Lists stay null, not empty, when absent; searchString skips null lists.
 */
class Period : Serializable {
  @Exposed @SerializedName("driven_cars") var drivenCars: List<String>? = null
  @Exposed @SerializedName("driven_drivers") var drivenDrivers: List<String>? = null
  @Exposed @SerializedName("grade") var grade: String? = null
  @Exposed @SerializedName("metrics") var metrics: List<Metric>? = null
  @Exposed @SerializedName("performance") var performance: Performance? = null
  @Exposed @SerializedName("place") var place: Int? = null
  @Exposed @SerializedName("value") var value: Double? = null
}
