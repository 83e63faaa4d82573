/*
 * A calendar cell that draws nothing: bind ignores its item and never calls the listener.
 */
package unnamed

import android.view.View
import com.lanmenia.app.custom.calendar.CalendarItem

/**
 * A blank cell of the calendar, before the first day of a month.
 */
class EmptyViewHolder(view: View) : CalendarViewHolder(view) {
    override fun bind(item: CalendarItem, actionListener: (item: CalendarItem, position: Int) -> Unit) {}
}
