package com.lanmenia.app.custom.calendar

import com.lanmenia.app.utils.DateUtil
import java.util.Calendar

/**
 * Day comparisons of the date range selector's arrows.
 */
object CalendarDateUtils {
    fun isSameDay(a: Calendar, b: Calendar): Boolean = DateUtil.isSameDay(a, b)

    /** True when the selection from start to end lies on or after first, the earliest day. */
    fun isWithinRange(first: Calendar, start: Calendar, end: Calendar): Boolean =
        !start.before(first) && !end.before(first)

    /** True when today falls on a day from start to end. */
    fun isTodayInRange(today: Calendar, start: Calendar, end: Calendar): Boolean =
        isSameDay(today, start) || isSameDay(today, end) || (today.after(start) && today.before(end))
}
