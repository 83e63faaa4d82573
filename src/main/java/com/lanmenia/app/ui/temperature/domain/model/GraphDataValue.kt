/*
 * Places one temperature reading on a time axis. The constructor parses the GMT timestamp once and
 * stores its offset from minDateMs as a fraction of dateRangeMs.
 */
package com.lanmenia.app.ui.temperature.domain.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class GraphDataValue(var degree: Double, val timeGmt: String, private val tz: TimeZone?, val minDateMs: Long, var dateRangeMs: Long) {
    val c: Calendar = Calendar.getInstance(tz)
    val timePercentage: Float

    init {
        timePercentage = calculateTimePercentageOfDay()
    }

    // Position of the GMT timestamp within the date range, as a fraction of the range
    private fun calculateTimePercentageOfDay(): Float {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val gmt = TimeZone.getTimeZone("GMT")
        sdf.timeZone = gmt

        return try {
            // Setting the calendar from the parsed instant makes timeInMillis independent of tz.
            // For example, with minDateMs at midnight, a two-day range and a reading 36 hours
            // later, the result is 0.75.
            c.time = sdf.parse(timeGmt)
            (c.timeInMillis - minDateMs) / dateRangeMs.toFloat()
        } catch (e: ParseException) {
            e.printStackTrace()
            0f
        }

    }
}
