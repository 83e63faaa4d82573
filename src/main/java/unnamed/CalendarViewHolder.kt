package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.custom.calendar.CalendarItem

abstract class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * clickListener receives a Long alongside the CalendarItem that was clicked.
     */
    abstract fun bind(data: CalendarItem, clickListener: (Long, CalendarItem) -> Unit)

}
