/*
 * Formats doubles with at most one decimal place.
 */
package unnamed

import java.text.DecimalFormat

/** Fuel amounts as shown in the graph's summary: at most one decimal, e.g. 12.5 or 40. */
object NumberFormatter {
    /**
     * Uses the default locale and half-even rounding, so 12.25 gives 12.2.
     */
    fun format(value: Double): String = DecimalFormat("#.#").format(value)
}
