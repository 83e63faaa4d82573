package com.lanmenia.app.ui.login.domain.model

import java.io.Serializable

import unnamed.Exposed
import unnamed.SerializedName

/**
 * Login user profile read from JSON; each field maps to the key in its SerializedName.
 * Serializable so it can be passed whole in a Bundle or Intent. Fields have non-null defaults, so
 * a key absent from the response leaves the empty value rather than null.
 */
class Userdata : Serializable {

	@Exposed
	@SerializedName("availableCarCount")
	var availableCarCount: Int = 0

	@Exposed
	@SerializedName("tzoffset")
	var tzoffset: Int = 0

	@Exposed
	@SerializedName("id")
	var id: String = ""

	@Exposed
	@SerializedName("name")
	var name: String = ""

	@Exposed
	@SerializedName("surname")
	var surname: String = ""

	@Exposed
	@SerializedName("type")
	var type: String = ""

	@Exposed
	@SerializedName("tz")
	var tz: String = ""

	@Exposed
	@SerializedName("location")
	var location: Location = Location()

	@Exposed
	@SerializedName("lang")
	var lang: String = ""

	@Exposed
	@SerializedName("sections")
	var sections: List<String> = emptyList()

	@Exposed
	@SerializedName("metric")
	var metric: String = ""

	@Exposed
	@SerializedName("dateformat")
	var dateformat: String = ""

	@Exposed
	@SerializedName("timeformat")
	var timeformat: String = ""

	@Exposed
	@SerializedName("email")
	var email: String = ""

	/**
	 * Nullable, unlike most strings here, so a JSON null can be held; callers must null-check
	 * phone, the measures fields and both currency fields.
	 */
	@Exposed
	@SerializedName("phone")
	var phone: String? = ""

	@Exposed
	@SerializedName("communication_type")
	var communicationType: String = ""

	@Exposed
	@SerializedName("online_key")
	var onlineKey: String = ""

	@Exposed
	@SerializedName("measures_distance")
	var measuresDistance: String? = ""

	@Exposed
	@SerializedName("measures_volume")
	var measuresVolume: String? = ""

	@Exposed
	@SerializedName("measures_temperature")
	var measuresTemperature: String? = ""

	@Exposed
	@SerializedName("measures_weight")
	var measuresWeight: String? = ""

	@Exposed
	@SerializedName("currency")
	var currency: String? = ""

	@Exposed
	@SerializedName("currency_symbol")
	var currencySymbol: String? = ""
}
