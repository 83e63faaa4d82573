/*
 * Callbacks the behaviour map view model needs: padding and pixel sizes for the map, opening an
 * event over a millisecond range, and a date picker capped at maxDate.
 */
package unnamed

import android.app.DatePickerDialog
import java.util.Calendar

/** The behaviour map screen as BehaviorMapViewModel drives it. */
interface BehaviorMapView {
    fun getTopPadding(): Int
    fun getBottomPadding(): Int
    fun getDimensionPixelSize(res: Int): Int
    fun openEvent(title: String, id: String, eventId: String, type: String, startMillis: Long, endMillis: Long)
    fun showDatePicker(currentDate: Calendar, maxDate: Calendar, result: DatePickerDialog.OnDateSetListener)
}
