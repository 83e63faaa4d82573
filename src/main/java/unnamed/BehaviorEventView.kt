/*
 * View operations the events view model calls: sheet collapse, pixel sizes for layout, info window
 * inflation and the date range picker.
 */
package unnamed

import java.util.Calendar

/** The events screen of one behaviour metric as BehaviorEventViewModel drives it. */
interface BehaviorEventView {
    fun collapseSheetIfExpanded()
    fun dimenPixels(res: Int): Int
    fun bottomBarHeight(): Int
    fun peekHeight(): Int
    fun inflateInfoWindow(): WindowBehaviorEventInfoBinding
    fun showDateRangePicker(startCalendar: Calendar, endCalendar: Calendar, datesResult: DateRangeCallback)
}
