/*
 * Formats and parses the date texts the screens show. Server times are read and written as
 * "yyyy-MM-dd HH:mm:ss" in GMT with Locale.US, while shown texts use the device locale and a given
 * zone. format works from whole seconds, so callers pass seconds and formatMillis drops the
 * milliseconds first. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls.
 */
package com.lanmenia.app.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date and time texts shown by the screens; time zone null means GMT. */
class DateUtil {
    /**
     * DAYS is 86,400,000 ms, the divisor dateDiff uses; the division truncates, so 36 hours counts
     * as 1 day.
     */
    enum class TYPE(val millis: Long) { DAYS(24 * 60 * 60 * 1000L) }

    companion object {
        /** True when both are set and fall on the same calendar day (each in its own zone). */
        fun isSameDay(a: Calendar?, b: Calendar?): Boolean = a != null && b != null &&
            a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]

        /**
         * Today is taken in the date's own zone, so a time near midnight is judged by that zone's
         * day.
         */
        fun isToday(date: Calendar): Boolean = isSameDay(date, Calendar.getInstance(date.timeZone))

        /**
         * Calendar.add rolls back across month and year ends, so the first day of a year is
         * compared with the last day of the year before.
         */
        fun isYesterday(date: Calendar): Boolean =
            isSameDay(date, Calendar.getInstance(date.timeZone).apply { add(Calendar.DAY_OF_YEAR, -1) })

        /** A day header, e.g. "Monday, 14. December 2026". */
        fun formatDayLabel(date: Calendar, timeZone: TimeZone?): String =
            format("EEEE, dd. MMMM yyyy", date.timeInMillis / 1000, timeZone)

        /** The server's date form "yyyy-MM-dd HH:mm:ss" of [date] in [timeZone]. */
        fun formatServerDate(date: Date, timeZone: TimeZone?): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                // A null zone writes the date in GMT, the zone of the server texts.
                this.timeZone = timeZone ?: TimeZone.getTimeZone("GMT")
            }.format(date)

        /**
         * The seconds are turned back into milliseconds, so any sub-second part the caller dropped
         * stays lost.
         */
        private fun format(pattern: String, seconds: Long, timeZone: TimeZone?): String =
            SimpleDateFormat(pattern, Locale.getDefault()).apply {
                this.timeZone = timeZone ?: TimeZone.getTimeZone("GMT")
            }.format(Date(seconds * 1000))

        /**
         * Follows the device's 24-hour setting: 13:05 shows as "13:05", or as "1:05 PM" in an
         * English locale.
         */
        private fun timePattern(context: Context) = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"

        /** Whole [type] units from [start] to [end] (milliseconds since 1970). */
        fun dateDiff(start: Long, end: Long, type: TYPE): Int = ((end - start) / type.millis).toInt()

        /** A server time "yyyy-MM-dd HH:mm:ss" (GMT); null when absent or unparsable. */
        fun parseDate(text: String?): Date? = try {
            // A null text is parsed as an empty one, which fails, so the result is null.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(text ?: "")
        } catch (e: java.text.ParseException) {
            null
        }

        /** A server time as milliseconds since 1970; 0 when absent or unparsable. */
        fun parseDateMillis(text: String?): Long = parseDate(text)?.time ?: 0L

        /** Time of day of [seconds] (since 1970, or since midnight with a null zone). */
        fun formatTime(seconds: Long, context: Context, timeZone: TimeZone?): String =
            format(timePattern(context), seconds, timeZone)

        /**
         * Seconds since 1970 as dd.MM.yyyy followed by the device-style time, in timeZone, or in
         * GMT when it is null.
         */
        fun formatDateTime(seconds: Long, context: Context, timeZone: TimeZone?): String =
            format("dd.MM.yyyy " + timePattern(context), seconds, timeZone)

        /** A server time "yyyy-MM-dd HH:mm:ss" (GMT) as date and time in [timeZone]; unparsable text is shown as it is. */
        fun formatGmtDateTime(gmt: String?, timeZone: TimeZone?): String {
            // The text is read as GMT and shown in timeZone (GMT when null); e.g. 12:00 GMT shows
            // as 13:00 in a zone one hour ahead.
            val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { this.timeZone = TimeZone.getTimeZone("GMT") }
            // On failure the input itself is returned, or an empty text for null.
            val date = try { parser.parse(gmt ?: "") } catch (e: java.text.ParseException) { null } ?: return gmt ?: ""
            return format("dd.MM.yyyy HH:mm", date.time / 1000, timeZone)
        }

        /** A length of time in seconds as hours and minutes, e.g. 3900 -> "1h 05min". */
        fun formatDuration(seconds: Int): String = String.format(Locale.US, "%dh %02dmin", seconds / 3600, seconds % 3600 / 60)

        /** Time since the car's last state change, e.g. 45 -> "45 s", 300 -> "5 min", 3900 -> "1h 05min". */
        fun formatTimeDiff(seconds: Int): String = when {
            // Under 60 the seconds show as they are; under 3,600 they show as whole minutes,
            // truncated, so 119 gives "1 min"; from 3,600 on, formatDuration takes over.
            seconds < 60 -> "$seconds s"
            seconds < 3600 -> "${seconds / 60} min"
            else -> formatDuration(seconds)
        }

        /** Date and time of [millis] since 1970 in [timeZone]. */
        fun formatMillis(millis: Long, timeZone: TimeZone?, context: Context): String =
            formatDateTime(millis / 1000, context, timeZone)

        /** [millis] since 1970 as an ISO 8601 text in UTC, e.g. "2026-12-14T13:00:00Z". */
        fun toIsoString(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }
}
