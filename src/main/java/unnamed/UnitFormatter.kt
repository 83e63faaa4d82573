/*
 * Turns raw fuel consumption, distance and volume numbers into display strings for the unit codes
 * passed in, appending a unit label from StringResources. Unit codes are matched by exact string.
 * Unknown codes give empty text, except in formatDistance, where any code other than kilometer is
 * shown in miles.
 */
package unnamed

import android.content.Context
import com.livegps.R
import java.text.DecimalFormat
import java.text.NumberFormat

object UnitFormatter {
    fun formatConsumption(
        value: Double,
        distanceUnit: String,
        volumeUnit: String,
        ctx: Context
    ): Pair<String?, String?> {
        // "#.#" prints at most one decimal and drops a trailing zero, so 5.0 becomes "5" and 5.26
        // becomes "5.3".
        val df: NumberFormat = DecimalFormat("#.#")
        // The kilometer+litre value is shown unchanged, so every other branch converts from that
        // same input; zero or below shows "-" with the unit label instead of dividing.
        if (distanceUnit == "kilometer" && volumeUnit == "litre") {
            return if (value > 0) {
                df.format(value) to StringResources.getString(R.string.unit_consumption_l_100km)
            } else {
                "-" to StringResources.getString(R.string.unit_consumption_l_100km)
            }
        } else if (distanceUnit == "kilometer" && volumeUnit == "imperial_gallon") {
            return if (value > 0) {
                // Inverts the figure into distance per volume: a value of 8 gives 100 / (8 ×
                // 0.21997) ≈ 56.8.
                df.format(100 / (value * 0.21997)) to StringResources.getString(R.string.unit_consumption_kmpg)
            } else {
                "-" to StringResources.getString(R.string.unit_consumption_kmpg)
            }
        } else if (distanceUnit == "kilometer" && volumeUnit == "us_liquid_gallon") {
            return if (value > 0) {
                df.format(100 / (value * 0.26417)) to StringResources.getString(R.string.unit_consumption_kmpg)
            } else {
                "-" to StringResources.getString(R.string.unit_consumption_kmpg)
            }
        } else if (distanceUnit == "mile" && volumeUnit == "litre") {
            return if (value > 0) {
                Logger.log("miles with liter " + value * 1.609344)
                df.format(value * 1.609344) to StringResources.getString(R.string.unit_consumption_l_100m)
            } else {
                "-" to StringResources.getString(R.string.unit_consumption_l_100m)
            }
        } else if (distanceUnit == "mile" && volumeUnit == "imperial_gallon") {
            return if (value > 0) {
                // Dividing a constant by the value inverts it too; 8 gives 282.481 / 8 ≈ 35.3.
                df.format(282.481 / value) to StringResources.getString(R.string.unit_consumption_mpg)
            } else {
                "-" to StringResources.getString(R.string.unit_consumption_mpg)
            }
        } else if (distanceUnit == "mile" && volumeUnit == "us_liquid_gallon") {
            return if (value > 0) {
                df.format(235.215 / value) to StringResources.getString(R.string.unit_consumption_mpg)
            } else {
                "-" to StringResources.getString(R.string.unit_consumption_mpg)
            }
        }
        // Any other unit pair returns two empty strings rather than failing.
        return "" to ""
    }

    fun formatDistance(
        context: Context,
        meters: Double,
        distanceUnit: String,
        toKilometers: Boolean = true
    ): String {
        // Uses the default locale's number format, so the decimal separator follows the device
        // settings.
        val df = NumberFormat.getNumberInstance()
        df.maximumFractionDigits = 1
        var value: Double
        // With toKilometers false the argument is taken as already converted and only labelled;
        // 2500 with the default gives 2.5.
        value = if (toKilometers) meters / 1000 else meters
        // Every code other than "kilometer" is shown in miles; 2.5 becomes 2.5 / 1.60934 ≈ 1.6.
        return if (distanceUnit != "kilometer") {
            df.format(value / 1.60934) + " " + StringResources.getString(R.string.unit_distance_mile)
        } else {
            df.format(value) + " " + StringResources.getString(R.string.unit_distance_kilometer)
        }
    }

    //function for converting liter to desired format
    fun convertVolume(value: Double, volumeUnit: String): Double {
        // Input is in litres; "litre" and unknown units return it unchanged, and 10 becomes about
        // 2.2 imperial or 2.64 US gallons.
        var value = value
        when (volumeUnit) {
            "imperial_gallon" -> {
                value /= 4.54609
            }

            "us_liquid_gallon" -> {
                value /= 3.78541
            }

            "litre" -> {
            }

            else -> {
            }
        }
        return value
    }

    fun formatVolume(value: Double, volumeUnit: String, ctx: Context): String {
        // "0.0" always keeps one decimal, unlike formatConsumption; an unknown unit returns an
        // empty string.
        val df = DecimalFormat("0.0")
        val finalValue = convertVolume(value, volumeUnit)
        when (volumeUnit) {
            "imperial_gallon", "us_liquid_gallon" -> return df.format(
                finalValue
            ) + " " + StringResources.getString(R.string.unit_volume_gallon)

            "litre" -> return df.format(finalValue) + " " + StringResources.getString(
                R.string.unit_volume_liter
            )

            else -> return ""
        }
    }
}
