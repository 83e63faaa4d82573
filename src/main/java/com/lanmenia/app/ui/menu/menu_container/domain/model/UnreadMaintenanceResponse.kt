/*
 * Response body that adds a Gson-mapped data object, which holds the overdue counts, to the fields
 * inherited from RetrofitError.
 */
package com.lanmenia.app.ui.menu.menu_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UnreadMaintenanceResponse : RetrofitError(), Serializable {

    @Expose
    @SerializedName("data")
    var data: Data? = Data()
}
