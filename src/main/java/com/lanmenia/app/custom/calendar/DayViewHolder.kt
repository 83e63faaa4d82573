/*
 * Renders a single day cell from a CalendarItem.Day. bind picks backgrounds for the label and the
 * two side views from the day's selection, so START, BETWEEN and END cells together draw a
 * continuous range band. It then colours the text through resolveTextColor and wires clicks.
 * Clicks report the holder's adapter position to the listener given to bind.
 */
package com.lanmenia.app.custom.calendar

import android.view.View
import android.widget.TextView
import com.livegps.R
import unnamed.CalendarViewHolder
import androidx.core.content.ContextCompat
import unnamed.isToday

class DayViewHolder(view: View) : CalendarViewHolder(view) {

    val name by lazy { view.findViewById<TextView>(R.id.vDayName) }
    val halfLeftBg by lazy { view.findViewById<View>(R.id.vHalfLeftBg) }
    val halfRightBg by lazy { view.findViewById<View>(R.id.vHalfRightBg) }

    override fun bind(item: CalendarItem, actionListener: (item: CalendarItem, position: Int) -> Unit) {
        // Items that are not Day are ignored, so an earlier binding stays on screen.
        if (item is CalendarItem.Day) {

            name.text = item.label
            when (item.selection) {
                // A range start fills only its right side with the range colour, and only when
                // isRange is true. A lone selected day keeps both sides unselected.
                SelectionType.START -> {
                    applySelectedBackground(name)
                    applyUnselectedBackground(halfLeftBg)

                    if (item.isRange) {
                        applyRangeBackground(halfRightBg)
                    } else {
                        applyUnselectedBackground(halfRightBg)
                    }
                }
                // A range end mirrors the start, with the range colour on the left and the
                // unselected colour on the right.
                SelectionType.END -> {
                    applySelectedBackground(name)
                    applyRangeBackground(halfLeftBg)
                    applyUnselectedBackground(halfRightBg)
                }
                // Days inside a range drop the label background and fill both sides, so the band
                // runs through the cell.
                SelectionType.BETWEEN -> {
                    clearBackground(name)
                    applyRangeBackground(halfRightBg)
                    applyRangeBackground(halfLeftBg)
                }
                // Unselected days still reset both sides, because a recycled holder may carry
                // range colours from an earlier day. Today's label gets its own drawable.
                SelectionType.NONE -> {
                    applyUnselectedBackground(halfLeftBg)
                    applyUnselectedBackground(halfRightBg)
                    if (!item.date.isToday()) {
                        clearBackground(name)
                    } else {
                        applyCurrentDayBackground(name)
                    }
                }
            }

            name.setTextColor(resolveTextColor(item))

            // Disabled days get a null listener, so a recycled holder cannot keep the click
            // handler of an earlier enabled day.
            if (item.state != DateState.DISABLED) {
                itemView.setOnClickListener { onItemClicked(actionListener, item, this, it) }
            } else {
                itemView.setOnClickListener(null)
            }
        }

    }

    /**
     * Selection wins over state. START and END always use the selected font, while BETWEEN and
     * NONE pick disabled, weekend or normal colours by state.
     */
    fun resolveTextColor(item: CalendarItem.Day): Int {
        return when (item.selection) {
            SelectionType.START, SelectionType.END -> {
                ContextCompat.getColor(itemView.context, R.color.calendar_day_selected_font)
            }
            else -> {
                when (item.state) {
                    DateState.DISABLED -> ContextCompat.getColor(itemView.context, R.color.calendar_day_disabled_font)
                    DateState.WEEKEND -> ContextCompat.getColor(itemView.context, R.color.calendar_day_weekend_font)
                    else -> ContextCompat.getColor(itemView.context, R.color.calendar_day_normal_font)
                }
            }
        }
    }

    fun applyCurrentDayBackground(view: View) {
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_calendar_current_day)
    }

    fun applySelectedBackground(view: View) {
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_selected_day)
    }

    fun applyRangeBackground(view: View) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.calendarRangeBg))
    }

    fun applyUnselectedBackground(view: View) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.calendar_day_unselected_bg))
    }

    fun clearBackground(view: View) {
        view.background = null
    }

    /**
     * adapterPosition is read at click time, not bind time, so the reported position follows later
     * list changes.
     */
    private fun onItemClicked(actionListener: (item: CalendarItem, position: Int) -> Unit, item: CalendarItem, holder: DayViewHolder, view: View) {
        actionListener(item, holder.adapterPosition)
    }

}
