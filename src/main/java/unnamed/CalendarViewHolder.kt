package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.custom.calendar.CalendarItem

abstract class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * actionListener receives the clicked item and its adapter position.
     */
    abstract fun bind(item: CalendarItem, actionListener: (item: CalendarItem, position: Int) -> Unit)

}
