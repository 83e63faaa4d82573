/*
 * Read from the "best" object of BehaviourResponse. It has the same four nullable fields as Worst
 * (fullname, grade, id and value), filled by Gson.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Best : Serializable {
  @Expose @SerializedName("fullname") var fullname: String? = null
  @Expose @SerializedName("grade") var grade: String? = null
  @Expose @SerializedName("id") var id: Int? = null
  @Expose @SerializedName("value") var value: Double? = null
}
