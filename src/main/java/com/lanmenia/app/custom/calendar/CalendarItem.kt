/*
 * Models the entries of a calendar list as a sealed hierarchy of day cells, month headers, a
 * weekday header row and blank filler cells, each carrying fixed view and calendar type numbers.
 */
package com.lanmenia.app.custom.calendar

import java.util.Date

sealed class CalendarItem(val viewType: Int, val calendarType: Int, val selectionType: SelectionType) {

    /**
     * Only Day passes its own selection to the parent, while every other entry fixes selectionType
     * at NONE.
     */
    data class Day(
        val label: String,
        val prettyLabel: String,
        val date: Date,
        val selection: SelectionType = SelectionType.NONE,
        val state: DateState = DateState.WEEKDAY,
        val isRange: Boolean = false
    ) : CalendarItem(1, CalendarType.DAY.ordinal, selection)

    data class Month(val label: String) : CalendarItem(7, CalendarType.MONTH.ordinal, SelectionType.NONE)
    object WeekItem : CalendarItem(7, CalendarType.WEEK.ordinal, SelectionType.NONE)
    object EmptyItem : CalendarItem(1, CalendarType.EMPTY.ordinal, SelectionType.NONE)

}
