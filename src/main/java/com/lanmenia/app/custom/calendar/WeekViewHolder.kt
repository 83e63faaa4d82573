/*
 * Fills a header row of weekday initials in the user's language and ignores the bound item and
 * listener. bind fetches short weekday names for that locale and writes the first letter of each
 * into the container's first seven children.
 */
package com.lanmenia.app.custom.calendar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.livegps.R
import com.lanmenia.app.app.App
import java.text.DateFormatSymbols
import java.util.Locale
import unnamed.CalendarViewHolder

class WeekViewHolder(private val rootView: View) : CalendarViewHolder(rootView) {

    private val parentContainer by lazy { rootView.findViewById<LinearLayout>(R.id.parent_container) }

    override fun bind(item: CalendarItem, actionListener: (item: CalendarItem, position: Int) -> Unit) {
        // The locale is rebuilt on every bind, so a change of user language shows on the next
        // bind.
        val symbols = DateFormatSymbols(Locale(App.instance.loginManager.getUserLanguage()))
        val dayNames = symbols.shortWeekdays

        var pos = 0
        // Calendar day constants in Monday-first order, Sunday last
        for (i in intArrayOf(2, 3, 4, 5, 6, 7, 1)) {
            // The cast requires the container to hold at least seven TextView children in display
            // order.
            val textView = parentContainer.getChildAt(pos++) as TextView
            textView.text = dayNames[i].substring(0, 1)
        }
    }

}
