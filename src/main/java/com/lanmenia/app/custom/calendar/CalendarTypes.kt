package com.lanmenia.app.custom.calendar

/** The kinds of rows of the calendar; the adapter's view types are their ordinals. */
enum class CalendarType { MONTH, WEEK, DAY, EMPTY }

/** Where a day stands in the picked range. */
enum class SelectionType { START, END, BETWEEN, NONE }

/** How a day is shown and whether it can be picked. */
enum class DateState { WEEKDAY, WEEKEND, DISABLED }
