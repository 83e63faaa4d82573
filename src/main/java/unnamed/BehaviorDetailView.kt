/*
 * Callbacks the view model uses to read resources, open the date range picker with its callback,
 * and open one event.
 */
package unnamed

import java.util.Calendar

/** The behaviour report screen of one driver or vehicle as BehaviorDetailViewModel drives it. */
interface BehaviorDetailView {
    fun getDimension(resId: Int): Int
    fun openDateRangePicker(startCalendar: Calendar, endCalendar: Calendar, datesResult: DateRangeCallback)
    fun openBehaviorEvent(title: String, id: String, eventId: String, type: String, startDate: Long, endDate: Long)
}
