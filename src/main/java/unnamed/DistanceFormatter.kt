/*
 * Formats distance, temperature, hours, speed, fuel consumption and volume as display strings,
 * reading the user's unit choices from LoginManager. Temperature conversions use a one-decimal
 * HALF_UP formatter with UK symbols, so the decimal separator is a dot. Distance and volume are
 * passed to UnitFormatter, and so is consumption when its unit key is not one handled here.
 */
package unnamed

import com.livegps.R
import com.lanmenia.app.app.LoginManager
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.StringResources.getString

class DistanceFormatter(private val loginManager: LoginManager) {

  fun formatDistance(distance: Double, isLong: Boolean = true) =
      UnitFormatter.formatDistance(loginManager.context, distance, loginManager.getDistanceUnit(), isLong)

  /**
   * Computes C*9/5+32 and always shows one decimal; e.g. 21.5 gives 70.7.
   */
  fun toFahrenheit(celsius: Double): String {
    val df = DecimalFormat()
    df.maximumFractionDigits = 1
    df.minimumFractionDigits = 1
    df.decimalFormatSymbols = DecimalFormatSymbols(Locale.UK)
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(celsius * 9.0f / 5.0f + 32)
  }

  /**
   * Computes (F-32)*5/9 to one decimal; e.g. 100 gives 37.8.
   */
  fun toCelsius(fahrenheit: Double): String {
    val df = DecimalFormat()
    df.maximumFractionDigits = 1
    df.minimumFractionDigits = 1
    df.decimalFormatSymbols = DecimalFormatSymbols(Locale.UK)
    df.roundingMode = RoundingMode.HALF_UP
    return df.format((fahrenheit - 32) * 5.0f / 9.0f)
  }

  /**
   * The preferred unit comes first, then the other after a slash if both measures are enabled.
   * Celsius is printed as the raw float, not through the formatter. e.g. 20 in Celsius mode with
   * both shown gives 20.0 °C/68.0 °F. A null addTopPadding throws.
   */
  fun formatTemperature(temperature: Float, addTopPadding: Boolean? = true): String {
    val stringBuilder = StringBuilder()
    if (addTopPadding!!) stringBuilder.append("\n")
    val isFahrenheit = loginManager.isFahrenheit()
    if (isFahrenheit) {
      stringBuilder.append("${toFahrenheit(temperature.toDouble())} °F")
    } else {
      stringBuilder.append("$temperature °C")
    }
    if (loginManager.isShowBothTempMeasures()) {
      if (isFahrenheit) {
        stringBuilder.append("/$temperature °C")
      } else {
        stringBuilder.append("/${toFahrenheit(temperature.toDouble())} °F")
      }
    }
    return stringBuilder.toString()
  }

  /**
   * Uses the default locale, so the decimal separator can differ from the temperature strings.
   */
  fun formatHours(value: Float): String =
      String.format("%.1f", value) + " " + getString(R.string.short_hours)

  /**
   * Speed is treated as km/h and divided by 1.609344 for miles; e.g. 100 becomes 62.1.
   */
  fun formatSpeed(speed: Int): String {
    var _speed = speed.toDouble()
    val df = DecimalFormat("0.#")
    var units = getString(R.string.unit_speed_kilometer)
    if (!loginManager.isKilometer()) {
      _speed /= 1.609344
      units = getString(R.string.unit_speed_mile)
    }
    return "${df.format(_speed)} $units"
  }

    /**
     * Returns value and unit label, treating the input as litres per 100 km, since l_100_km shows
     * it unchanged. mpg_uk is 282.481/x, mpg_us 235.215/x and km_l 100/x; e.g. 8 gives 35.3 mpg
     * UK.
     */
    fun formatConsumption(consumption: Double): Pair<String, String> {
    val df = DecimalFormat("#.#")
    // Non-positive consumption is shown as a dash
    val placeholder = if (consumption > 0.0) null else "-"
    loginManager.context
    when (loginManager.getFuelConsumptionUnit()) {
      "mpg_uk" -> return Pair(
          placeholder ?: df.format(282.481 / consumption),
          getString(R.string.unit_consumption_mpg))
      "mpg_us" -> return Pair(
          placeholder ?: df.format(235.215 / consumption),
          getString(R.string.unit_consumption_mpg))
      "l_100_km" -> return Pair(
          placeholder ?: df.format(consumption),
          getString(R.string.unit_consumption_l_100km))
      "km_l" -> return Pair(
          placeholder ?: df.format(100 / consumption),
          getString(R.string.unit_distance_kilometer) + "/" + getString(R.string.unit_volume_liter))
    }
    @Suppress("UNCHECKED_CAST")
    return UnitFormatter.formatConsumption(consumption, loginManager.getDistanceUnit(), loginManager.getVolumeUnit(), loginManager.context) as Pair<String, String>
  }

    /**
     * Zero gives a dash, null gives null, and any other value is formatted by UnitFormatter in the
     * user's volume unit.
     */
    fun formatOptionalValue(volume: Int?): String? {
    var formattedVolume = if (volume == 0) "-" else null
    if (volume != null && volume != 0) {
      formattedVolume = UnitFormatter.formatVolume(volume.toDouble(), loginManager.getVolumeUnit(), loginManager.context)
    }
    return formattedVolume
  }


    companion object
}
