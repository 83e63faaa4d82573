/*
 * Gson response with a Changes object under the key "changes", which keeps its default of two
 * empty lists when the key is absent. It inherits from RetrofitError.
 */
package com.lanmenia.app.ui.fuel.fragments.stops.domain.models

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FuelTanksChangesResponse : RetrofitError(), Serializable {
    @SerializedName("changes")
    @Expose
    var changes : Changes = Changes ()
}
