package com.lanmenia.app.ui.menu.menu_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import unnamed.Expose
import unnamed.SerializedName

class UnreadMaintenanceResponse : RetrofitError(), Serializable {

    /**
     * Starts as an empty Data, so data.overdue begins non-null with zero counts.
     */
    @Expose
    @SerializedName("data")
    var data: Data? = Data()
}
