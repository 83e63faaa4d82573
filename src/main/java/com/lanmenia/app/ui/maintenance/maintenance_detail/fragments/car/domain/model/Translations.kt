/*
 * Uses the same JSON keys as Car except number, with one string per key; year is text here,
 * although Car reads it as an integer.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data holds an instance, so every field type must stay Serializable, or Java serialization of
 * Data fails with NotSerializableException.
 */
class Translations : Serializable {
    @SerializedName("make_model")
    @Expose
    var makeModel: String? = ""

    @SerializedName("year")
    @Expose
    var year: String? = ""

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

    /**
     * Like every field here, a missing key leaves an empty string while a JSON null stores null,
     * so readers must handle both.
     */
    @SerializedName("current_fuel")
    @Expose
    var currentFuel: String? = ""
}
