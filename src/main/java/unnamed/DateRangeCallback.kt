/*
 * Each of the two dates comes with a flag saying whether the user changed it.
 */
package unnamed

import java.util.Calendar

/** Result of a DateRangePickerDialog, sent only when a date changed. */
interface DateRangeCallback {
    fun onResult(startDate: Calendar, isStartChanged: Boolean, endDate: Calendar, isEndChanged: Boolean)
}
