/*
 * Binds a month header by writing the Month item's label into its text view, and ignores other
 * item types and the listener, so headers do not react to taps.
 */
package com.lanmenia.app.custom.calendar

import android.view.View
import android.widget.TextView
import com.livegps.R
import unnamed.CalendarViewHolder

class MonthViewHolder(private val rootView: View) : CalendarViewHolder(rootView) {

    private val name by lazy { rootView.findViewById<TextView>(R.id.vMonthName) }

    override fun bind(item: CalendarItem, actionListener: (item: CalendarItem, position: Int) -> Unit) {
        if (item is CalendarItem.Month) {
            name.text = item.label
        }
    }

}
