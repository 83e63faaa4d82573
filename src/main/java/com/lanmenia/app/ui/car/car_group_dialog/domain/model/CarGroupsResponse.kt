/*
 * Response for the group list. It is also a RetrofitError, so one object can be either result, and
 * groups stays empty when the key is absent.
 */
package com.lanmenia.app.ui.car.car_group_dialog.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import unnamed.ListUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarGroupsResponse : RetrofitError(), Serializable {

    @Expose
    @SerializedName("groups")
    val groups: List<CarGroup> = ListUtils.empty()
}
