package com.lanmenia.app.custom.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.custom.calendar.CalendarAdapter
import com.lanmenia.app.custom.calendar.CalendarItem
import com.lanmenia.app.custom.calendar.DateState
import com.lanmenia.app.custom.calendar.SelectionType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The months between the range dates, a week of seven columns each, where one day (SINGLE) or a
 * start and an end day (RANGE) are picked; a range longer than the maximum is refused.
 */
class CalendarPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    enum class SelectionMode { SINGLE, RANGE }

    private val calendarAdapter = CalendarAdapter()
    private var mode = SelectionMode.RANGE
    private var maximumRange = 0
    private var minDate = Date()
    private var maxDate = Date()
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var onRangeSelected: (Date, Date, String, String) -> Unit = { _, _, _, _ -> }
    private var onStartSelected: (Date, String) -> Unit = { _, _ -> }
    private var onMaxRangeSelected: () -> Unit = {}
    private var items = listOf<CalendarItem>()

    init {
        layoutManager = GridLayoutManager(context, 7).apply {
            // The item's viewType is its width in columns: 7 for month and week rows, 1 for a day.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = items[position].viewType
            }
        }
        adapter = calendarAdapter
        calendarAdapter.onActionListener = { item, _ -> if (item is CalendarItem.Day) onDayClicked(item) }
    }

    fun setMode(mode: SelectionMode) {
        this.mode = mode
    }

    /** The longest range in days; 0 allows any. */
    fun setMaximumRange(days: Int) {
        maximumRange = days
    }

    fun setRangeDate(minDate: Date, maxDate: Date) {
        this.minDate = minDate
        this.maxDate = maxDate
        refresh()
    }

    fun setSelectionDate(startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
        refresh()
    }

    fun scrollToDate(date: Date) {
        val index = items.indexOfFirst { it is CalendarItem.Day && isSameDay(it.date, date) }
        if (index >= 0) scrollToPosition(index)
    }

    fun setOnRangeSelectedListener(listener: (Date, Date, String, String) -> Unit) {
        onRangeSelected = listener
    }

    fun setOnStartSelectedListener(listener: (Date, String) -> Unit) {
        onStartSelected = listener
    }

    fun setOnMaxRangeSelectedListener(listener: () -> Unit) {
        onMaxRangeSelected = listener
    }

    private fun onDayClicked(day: CalendarItem.Day) {
        val start = startDate
        if (mode == SelectionMode.SINGLE || start == null || endDate != null || day.date.before(start)) {
            startDate = day.date
            endDate = if (mode == SelectionMode.SINGLE) day.date else null
            onStartSelected(day.date, day.prettyLabel)
        } else if (maximumRange > 0 && TimeUnit.MILLISECONDS.toDays(day.date.time - start.time) + 1 > maximumRange) {
            onMaxRangeSelected()
            return
        } else {
            endDate = day.date
            onRangeSelected(start, day.date, prettyLabel(start), day.prettyLabel)
        }
        refresh()
    }

    private fun refresh() {
        val month = Calendar.getInstance().apply { time = startOfDay(minDate); set(Calendar.DAY_OF_MONTH, 1) }
        val list = mutableListOf<CalendarItem>()
        while (!month.time.after(maxDate)) {
            list += CalendarItem.Month(SimpleDateFormat("LLLL yyyy").format(month.time))
            list += CalendarItem.WeekItem
            // Monday is the first column
            repeat((month.get(Calendar.DAY_OF_WEEK) + 5) % 7) { list += CalendarItem.EmptyItem }
            val day = month.clone() as Calendar
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                list += dayItem(day)
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            month.add(Calendar.MONTH, 1)
        }
        items = list
        calendarAdapter.submitList(list)
    }

    private fun dayItem(day: Calendar): CalendarItem.Day {
        val date = day.time
        val start = startDate
        val end = endDate
        val selection = when {
            start != null && isSameDay(date, start) -> SelectionType.START
            end != null && isSameDay(date, end) -> SelectionType.END
            start != null && end != null && date.after(start) && date.before(end) -> SelectionType.BETWEEN
            else -> SelectionType.NONE
        }
        val weekday = day.get(Calendar.DAY_OF_WEEK)
        val state = when {
            date.before(startOfDay(minDate)) || date.after(maxDate) -> DateState.DISABLED
            weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY -> DateState.WEEKEND
            else -> DateState.WEEKDAY
        }
        val isRange = start != null && end != null && !isSameDay(start, end)
        return CalendarItem.Day(day.get(Calendar.DAY_OF_MONTH).toString(), prettyLabel(date), date, selection, state, isRange)
    }

    private fun prettyLabel(date: Date) = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    private fun startOfDay(date: Date) = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun isSameDay(a: Date, b: Date) = startOfDay(a) == startOfDay(b)
}
