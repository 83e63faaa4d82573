/*
 * Holds one behaviour record's period, which Gson reads from the JSON key "period" and leaves null
 * when absent.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Behavior : Serializable {
  @Expose @SerializedName("period") var period: Period? = null
}
