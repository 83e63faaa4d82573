/*
 * Renders a ChatItem.DayChange as a header row in the conversation list; the companion's create
 * inflates activity_conversation_day_li without attaching it.
 */
package unnamed

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.livegps.R

/**
 * The day header above the first message of each day.
 */
class DayChangeViewHolder(itemView: View) : MessageViewHolder(itemView) {
    private val dayView: TextView = itemView.findViewById(R.id.day)

    fun bind(item: ChatItem.DayChange) {
        // item.time is read as epoch milliseconds. The flags print the weekday and the date in the
        // device's locale, with no time of day.
        dayView.text = DateUtils.formatDateTime(itemView.context, item.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY)
    }

    companion object {
        fun create(parent: ViewGroup, inflater: LayoutInflater) =
            DayChangeViewHolder(inflater.inflate(R.layout.activity_conversation_day_li, parent, false))
    }
}
