package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Only wraps period; a missing "period" key leaves it null.
 */
class Behavior : Serializable {
  @Exposed @SerializedName("period") var period: Period? = null
}
