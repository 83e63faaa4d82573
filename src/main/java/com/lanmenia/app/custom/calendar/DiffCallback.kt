/*
 * Tells DiffUtil how to compare calendar entries. Two entries count as the same item whenever they
 * share a class, and their contents count as equal unless their selection differs, which for days
 * also includes isRange.
 */
package com.lanmenia.app.custom.calendar

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<CalendarItem>() {

    override fun areItemsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean {
        return itemsMatch(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean {
        return contentsMatch(oldItem, newItem)
    }

    /**
     * Labels, dates and state are not compared, so two Days that differ only in label count as
     * equal.
     */
    fun contentsMatch(oldItem: CalendarItem, newItem: CalendarItem): Boolean {
        if (oldItem is CalendarItem.Day && newItem is CalendarItem.Day) {
            if (oldItem.selection != newItem.selection || oldItem.isRange != newItem.isRange) {
                return false
            }
        } else {
            if (oldItem.selectionType != newItem.selectionType) {
                return false
            }
        }
        return true
    }

    /**
     * Comparing classes alone means any Day matches any other Day, and any Month matches any other
     * Month.
     */
    fun itemsMatch(oldItem: CalendarItem, newItem: CalendarItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

}
