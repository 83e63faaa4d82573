/*
 * Pairs an id and fullname with a Behavior and builds a search key from the name and the period's
 * driven cars and drivers.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.StringMatcher

class BehaviorData : Serializable {
  @Expose @SerializedName("behavior") var behavior: Behavior? = null
  @Expose @SerializedName("fullname") var fullname: String? = null
  @Expose @SerializedName("id") var id: Int? = null

  // Name plus driven cars and drivers, each normalized, for matching search queries
  val searchString: String by lazy {
    // Lazy, so it is built once on first read and later changes to fullname or behavior are not
    // reflected. Parts are appended without separators, and a null name, behavior, period or list
    // adds nothing.
    StringBuilder().apply {
      append(StringMatcher.normalize(fullname ?: ""))
      behavior?.period?.drivenCars?.forEach { c -> append(StringMatcher.normalize(c)) }
      behavior?.period?.drivenDrivers?.forEach { d -> append(StringMatcher.normalize(d)) }
    }.toString()
  }
}
