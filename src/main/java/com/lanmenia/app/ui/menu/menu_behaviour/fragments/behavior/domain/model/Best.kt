package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Every field is nullable; an absent JSON key stays null.
 */
class Best : Serializable {
  @Exposed @SerializedName("fullname") var fullname: String? = null
  @Exposed @SerializedName("grade") var grade: String? = null
  @Exposed @SerializedName("id") var id: Int? = null
  @Exposed @SerializedName("value") var value: Double? = null
}
