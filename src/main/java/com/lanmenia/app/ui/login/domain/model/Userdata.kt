/*
 * Holds a user profile that Gson fills from JSON, with each property bound to its JSON key by
 * @SerializedName and marked @Expose so a Gson instance that filters on exposure still reads and
 * writes it. Every property starts with a default of zero, an empty string, an empty list or a
 * fresh Location, so a key missing from the JSON leaves a usable value. Being Serializable, it
 * needs Location to be Serializable too for Java serialization to succeed.
 */
package com.lanmenia.app.ui.login.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Userdata : Serializable {

	@Expose
	@SerializedName("availableCarCount")
	var availableCarCount: Int = 0

	@Expose
	@SerializedName("tzoffset")
	var tzoffset: Int = 0

	@Expose
	@SerializedName("id")
	var id: String = ""

	@Expose
	@SerializedName("name")
	var name: String = ""

	@Expose
	@SerializedName("surname")
	var surname: String = ""

	@Expose
	@SerializedName("type")
	var type: String = ""

	@Expose
	@SerializedName("tz")
	var tz: String = ""

	@Expose
	@SerializedName("location")
	var location: Location = Location()

	@Expose
	@SerializedName("lang")
	var lang: String = ""

	/**
	 * Defaults to an empty list, so callers can iterate without a null check when the key is
	 * absent.
	 */
	@Expose
	@SerializedName("sections")
	var sections: List<String> = emptyList()

	@Expose
	@SerializedName("metric")
	var metric: String = ""

	@Expose
	@SerializedName("dateformat")
	var dateformat: String = ""

	@Expose
	@SerializedName("timeformat")
	var timeformat: String = ""

	@Expose
	@SerializedName("email")
	var email: String = ""

	/**
	 * Unlike most string fields, phone and the measures and currency fields are nullable, so
	 * readers must handle null.
	 */
	@Expose
	@SerializedName("phone")
	var phone: String? = ""

	@Expose
	@SerializedName("communication_type")
	var communicationType: String = ""

	@Expose
	@SerializedName("online_key")
	var onlineKey: String = ""

	@Expose
	@SerializedName("measures_distance")
	var measuresDistance: String? = ""

	@Expose
	@SerializedName("measures_volume")
	var measuresVolume: String? = ""

	@Expose
	@SerializedName("measures_temperature")
	var measuresTemperature: String? = ""

	@Expose
	@SerializedName("measures_weight")
	var measuresWeight: String? = ""

	@Expose
	@SerializedName("currency")
	var currency: String? = ""

	@Expose
	@SerializedName("currency_symbol")
	var currencySymbol: String? = ""
}
