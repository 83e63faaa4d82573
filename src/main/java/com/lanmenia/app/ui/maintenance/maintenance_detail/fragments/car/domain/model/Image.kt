/*
 * Two string values read from the image JSON object; both default to empty strings when their key
 * is absent.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image : Serializable {
    @SerializedName("value")
    @Expose
    var value: String? = ""

    @SerializedName("submit")
    @Expose
    var submit: String? = ""
}
