/*
 * A tappable row that shows a calendar's moment as a date or a time. setup fixes the time zone,
 * locale, pattern and click listener, then shows the current time. After that, setTimestamp moves
 * the shared calendar and reformats the value. Until setup runs, the row has no click listener and
 * formats with the default date pattern.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.livegps.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A form row holding a date or a time: its title over the formatted value. A tap reports the row's
 * type, id and calendar to the listener, which opens the matching picker.
 */
class RowFieldDateTime @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    enum class Type { Date, Time }

    interface Listener {
        fun onDateTimeChanged(type: Type, id: Int, calendar: Calendar)
    }

    var calendar: Calendar = Calendar.getInstance()
        private set
    private var type = Type.Date
    private var format: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val titleView: TextView
    private val valueView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.row_field_datetime, this, true)
        titleView = findViewById(R.id.title)
        valueView = findViewById(R.id.subtitle)
    }

    fun setup(title: String, type: Type, listener: Listener, timeZone: TimeZone, locale: Locale, id: Int, is24HourFormat: Boolean = true) {
        this.type = type
        calendar = Calendar.getInstance(timeZone, locale)
        val pattern = if (type == Type.Date) "dd.MM.yyyy" else if (is24HourFormat) "HH:mm" else "h:mm a"
        // The formatter gets the calendar's zone so the text shows the same wall time. For 14:05
        // the patterns give "14:05" or, in English, "2:05 PM".
        format = SimpleDateFormat(pattern, locale).apply { this.timeZone = timeZone }
        titleView.text = title
        // The listener receives this row's own calendar object, so any change it makes alters the
        // row's moment. The text updates only through setTimestamp.
        setOnClickListener { listener.onDateTimeChanged(this.type, id, calendar) }
        setTimestamp(calendar.timeInMillis)
    }

    fun setTimestamp(millis: Long) {
        calendar.timeInMillis = millis
        valueView.text = format.format(calendar.time)
    }
}
