/*
 * Shows calendar items in a RecyclerView whose view type comes from each item's calendarType. That
 * type picks a month, week or day holder, or an empty one. Each holder gets the shared action
 * callback when it is bound.
 */
package com.lanmenia.app.custom.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.livegps.R
import unnamed.CalendarViewHolder
import unnamed.EmptyViewHolder
import unnamed.ViewInflater

class CalendarAdapter : ListAdapter<CalendarItem, CalendarViewHolder>(DiffCallback()) {
    /**
     * Defaults to a no-op, so binding before a listener is set is harmless.
     */
    var onActionListener: (CalendarItem, Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CalendarViewHolder {
        // View types are CalendarType ordinals; any other value falls through to the empty holder.
        return if (type == CalendarType.MONTH.ordinal) {
            MonthViewHolder(ViewInflater.inflate(parent, R.layout.calendar_month_view))
        } else if (type == CalendarType.WEEK.ordinal) {
            WeekViewHolder(ViewInflater.inflate(parent, R.layout.calendar_week_view))
        } else if (type == CalendarType.DAY.ordinal) {
            DayViewHolder(ViewInflater.inflate(parent, R.layout.calendar_day_view))
        } else {
            EmptyViewHolder(ViewInflater.inflate(parent, R.layout.calendar_empty_view))
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        return getItem(position).calendarType
    }
    
    override fun submitList(list: List<CalendarItem?>?) {
        // toMutableList always makes a new list, so ListAdapter never sees the instance it already
        // holds and runs a diff even if the caller changed that list in place.
        super.submitList(list?.toMutableList())
    }
    
    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(getItem(position), onActionListener)
    }
}
