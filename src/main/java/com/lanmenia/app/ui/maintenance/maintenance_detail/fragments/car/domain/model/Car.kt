/*
 * Holds the vehicle details that Gson reads from a JSON object, with each property bound to the
 * snake_case key in its SerializedName. Gson builds the object through the no-argument
 * constructor, so a key missing from the JSON keeps its empty-string or zero default, while an
 * explicit JSON null stores null.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Car : Serializable {
    @SerializedName("number")
    @Expose
    var number: String? = ""

    @SerializedName("make_model")
    @Expose
    var makeModel: String? = ""

    /**
     * Year is the only numeric property here, so a value that cannot be read as an integer makes
     * parsing fail.
     */
    @SerializedName("year")
    @Expose
    var year: Int? = 0

    @SerializedName("power")
    @Expose
    var power: String? = ""

    @SerializedName("cubic_capacity")
    @Expose
    var cubicCapacity: String? = ""

    @SerializedName("fuel_type")
    @Expose
    var fuelType: String? = ""

    @SerializedName("fuel_tank")
    @Expose
    var fuelTank: String? = ""

    @SerializedName("weight")
    @Expose
    var weight: String? = ""

    @SerializedName("emission_class")
    @Expose
    var emissionClass: String? = ""

    @SerializedName("co2_emissions")
    @Expose
    var co2Emissions: String? = ""

    @SerializedName("vin")
    @Expose
    var vin: String? = ""

    @SerializedName("reg_cert_no")
    @Expose
    var regCertNo: String? = ""

    @SerializedName("mileage")
    @Expose
    var mileage: String? = ""

    @SerializedName("engine_hours")
    @Expose
    var engineHours: String? = ""

    @SerializedName("driver")
    @Expose
    var driver: String? = ""

    @SerializedName("current_fuel")
    @Expose
    var currentFuel: String? = ""
}
