package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Company-wide grade and value, with no name or id.
 */
class Company : Serializable {
  @Exposed @SerializedName("grade") var grade: String? = null
  @Exposed @SerializedName("value") var value: Double? = null
}
