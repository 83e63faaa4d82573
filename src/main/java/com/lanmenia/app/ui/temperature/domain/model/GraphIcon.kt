/*
 * Places a refill or drain icon on the same time axis as the graph points, computing
 * timePercentage once in the constructor from a GMT timestamp string. Unlike GraphDataValue, it
 * first widens the range to at least one day.
 */
package com.lanmenia.app.ui.temperature.domain.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class GraphIcon(var iconType: Int,
                val timeGmt: String,
                private val tz: TimeZone,
                val minDateMs: Long,
                var dateRangeMs: Long) {

    companion object {
        val TYPE_REFILL = 0
        val TYPE_DRAIN = 1
    }

    val millisDay: Long = 1000L * 60 * 60 * 24
    val c: Calendar = Calendar.getInstance(tz)
    val timePercentage: Float

    /**
     * c is declared above this block, so it exists before the calculation runs, and the widening
     * has to come before the calculation.
     */
    init {
        // Ranges shorter than one day are widened to a full day
        if (dateRangeMs < millisDay) {
            dateRangeMs = millisDay
        }
        timePercentage = calculateTimePercentageOfDay()
    }

    private fun calculateTimePercentageOfDay(): Float {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val gmt = TimeZone.getTimeZone("GMT")
        sdf.timeZone = gmt

        return try {
            // A reading 6 hours after minDateMs with a 12-hour range uses the widened 24 hours and
            // gives 0.25, while a string that cannot be parsed gives 0f.
            c.time = sdf.parse(timeGmt)
            (c.timeInMillis - minDateMs) / dateRangeMs.toFloat()
        } catch (e: ParseException) {
            e.printStackTrace()
            0f
        }
    }

}
