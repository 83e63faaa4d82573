package com.lanmenia.app.ui.search.search_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Response body for a car details request; error fields come from RetrofitError.
 */
class CarDetailsResponse : RetrofitError() {

    @Exposed
    @SerializedName("details")
    var details: List<Detail> = ArrayList()
}
