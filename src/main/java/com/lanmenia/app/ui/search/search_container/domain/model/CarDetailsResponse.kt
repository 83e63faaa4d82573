/*
 * Gson-mapped response carrying the car detail list under the "details" key, starting empty, and
 * extending RetrofitError.
 */
package com.lanmenia.app.ui.search.search_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarDetailsResponse : RetrofitError() {

    @Expose
    @SerializedName("details")
    var details: List<Detail> = ArrayList()
}
