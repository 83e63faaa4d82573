/*
 * Gson model of the behavior detail reply: name, driver, car, phone and photo strings plus the
 * nested Behavior data, each null when absent, with error fields inherited from RetrofitError.
 * With Gson's expose-only exclusion, only these annotated fields bind.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BehaviorDetailResponse : RetrofitError(), Serializable {

    @Expose
    @SerializedName("fullname")
    var fullname: String? = null

    @Expose
    @SerializedName("behavior")
    var behavior: Behavior? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("driver")
    var driver: String? = null

    @Expose
    @SerializedName("car")
    var car: String? = null

    @Expose
    @SerializedName("photo")
    var photo: String? = null

}
