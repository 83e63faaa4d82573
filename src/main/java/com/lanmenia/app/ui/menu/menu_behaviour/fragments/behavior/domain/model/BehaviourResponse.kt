package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Carries both the error fields inherited from RetrofitError and the success payload, so any field
 * may be null.
 */
class BehaviourResponse : RetrofitError(), Serializable {

    @Exposed
    @SerializedName("best")
    var best: Best? = null

    /**
     * Cars and drivers share the BehaviorData shape.
     */
    @Exposed
    @SerializedName("cars")
    var carData: List<BehaviorData>? = null

    @Exposed
    @SerializedName("company")
    var company: Company? = null

    @Exposed
    @SerializedName("drivers")
    var driversData: List<BehaviorData>? = null

    @Exposed
    @SerializedName("worst")
    var worst: Worst? = null
}
