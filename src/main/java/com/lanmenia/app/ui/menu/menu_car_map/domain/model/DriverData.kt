/*
 * Gson-mapped driver record with uid, name and phone. The phone is nullable but defaults to an
 * empty string.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DriverData : Serializable {
    @SerializedName("uid")
    @Expose
    var uid: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("phone")
    @Expose
    var phone: String? = ""
}
