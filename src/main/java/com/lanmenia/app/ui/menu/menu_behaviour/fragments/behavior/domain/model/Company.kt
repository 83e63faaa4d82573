/*
 * Carries a company-wide grade and numeric value; either one stays null when the JSON omits it.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Company : Serializable {
  @Expose @SerializedName("grade") var grade: String? = null
  @Expose @SerializedName("value") var value: Double? = null
}
