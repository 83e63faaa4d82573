/*
 * Groups car, location, image and translations; each starts as an empty instance, so a missing key
 * leaves it non-null, while a JSON null clears it.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data : Serializable {
    @SerializedName("car")
    @Expose
    var car: Car? = Car()

    @SerializedName("location")
    @Expose
    var location: Location? = Location()

    @SerializedName("image")
    @Expose
    var image: Image? = Image()

    @SerializedName("translations")
    @Expose
    var translations: Translations? = Translations()
}
