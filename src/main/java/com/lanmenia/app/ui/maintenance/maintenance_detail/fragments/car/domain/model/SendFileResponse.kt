/*
 * Response carrying the src string on top of the RetrofitError base; src stays empty when the key
 * is missing.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendFileResponse : RetrofitError(), Serializable {
    @SerializedName("src")
    @Expose
    var src: String? = ""
}
