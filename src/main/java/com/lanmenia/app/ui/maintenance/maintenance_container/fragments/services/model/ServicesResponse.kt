/*
 * Wraps the list of services the maintenance API returns under "data"; the list starts empty, and
 * the class also inherits whatever RetrofitError declares.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServicesResponse : RetrofitError(), Serializable {
    @Expose
    @SerializedName("data")
    var data: MutableList<Service>? = arrayListOf()

}
