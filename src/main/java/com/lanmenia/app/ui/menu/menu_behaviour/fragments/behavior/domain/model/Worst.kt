package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Same shape as Best, kept as a separate type.
 */
class Worst : Serializable {
  @Exposed @SerializedName("fullname") var fullname: String? = null
  @Exposed @SerializedName("grade") var grade: String? = null
  @Exposed @SerializedName("id") var id: Int? = null
  @Exposed @SerializedName("value") var value: Double? = null
}
