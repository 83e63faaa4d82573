package com.lanmenia.app.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date and time texts shown by the screens; time zone null means GMT. */
class DateUtil {
    enum class TYPE(val millis: Long) { DAYS(24 * 60 * 60 * 1000L) }

    companion object {
        private fun format(pattern: String, seconds: Long, timeZone: TimeZone?): String =
            SimpleDateFormat(pattern, Locale.getDefault()).apply {
                this.timeZone = timeZone ?: TimeZone.getTimeZone("GMT")
            }.format(Date(seconds * 1000))

        private fun timePattern(context: Context) = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"

        /** Whole [type] units from [start] to [end] (milliseconds since 1970). */
        fun dateDiff(start: Long, end: Long, type: TYPE): Int = ((end - start) / type.millis).toInt()

        /** A server time "yyyy-MM-dd HH:mm:ss" (GMT); null when absent or unparsable. */
        fun parseDate(text: String?): Date? = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(text ?: "")
        } catch (e: java.text.ParseException) {
            null
        }

        /** A server time as milliseconds since 1970; 0 when absent or unparsable. */
        fun parseDateMillis(text: String?): Long = parseDate(text)?.time ?: 0L

        /** Time of day of [seconds] (since 1970, or since midnight with a null zone). */
        fun formatTime(seconds: Long, context: Context, timeZone: TimeZone?): String =
            format(timePattern(context), seconds, timeZone)

        fun formatDateTime(seconds: Long, context: Context, timeZone: TimeZone?): String =
            format("dd.MM.yyyy " + timePattern(context), seconds, timeZone)
    }
}
