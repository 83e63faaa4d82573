package com.lanmenia.app.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date and time texts shown by the screens; time zone null means GMT. */
class DateUtil {
    companion object {
        private fun format(pattern: String, seconds: Long, timeZone: TimeZone?): String =
            SimpleDateFormat(pattern, Locale.getDefault()).apply {
                this.timeZone = timeZone ?: TimeZone.getTimeZone("GMT")
            }.format(Date(seconds * 1000))

        private fun timePattern(context: Context) = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"

        /** Time of day of [seconds] (since 1970, or since midnight with a null zone). */
        fun formatTime(seconds: Long, context: Context, timeZone: TimeZone?): String =
            format(timePattern(context), seconds, timeZone)

        fun formatDateTime(seconds: Long, context: Context, timeZone: TimeZone?): String =
            format("dd.MM.yyyy " + timePattern(context), seconds, timeZone)
    }
}
