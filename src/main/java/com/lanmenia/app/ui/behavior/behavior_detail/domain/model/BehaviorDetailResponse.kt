package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import unnamed.mL
import unnamed.oO0

/**
 * Extends RetrofitError, so a failed call returns its error details in this same object instead of
 * the driver data.
 */
class BehaviorDetailResponse : RetrofitError(), Serializable {

    @mL
    @oO0("fullname")
    var fullname: String? = null

    /**
     * Null when the response carries no behavior block, for example on an error.
     */
    @mL
    @oO0("behavior")
    var behavior: Behavior? = null

    @mL
    @oO0("phone")
    var phone: String? = null

    @mL
    @oO0("driver")
    var driver: String? = null

    @mL
    @oO0("car")
    var car: String? = null

    @mL
    @oO0("photo")
    var photo: String? = null

}
