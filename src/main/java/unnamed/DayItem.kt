/*
 * Supplies one cell of the dates strip to the shared list adapter. getViewHolder inflates
 * row_reservations_calendar into a Holder, and update writes this item's fields onto that holder.
 * The key handed to BaseListItem is timeInMillis as a string, and stringRepresentation reuses the
 * data class's toString, which includes every field.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * One day of the reservations' dates strip: its day of month, the string of its weekday, whether it
 * is the selected day, today, or already past (locked), and its time in millis. The row shows the
 * weekday over the day of month (bold when selected, today in the calendar's today colour, past days
 * dimmed); a tap reports the day of month.
 */
data class DayItem(
    val day: String,
    val dayLabelRes: Int,
    val isSelected: Boolean,
    val isToday: Boolean,
    val isLocked: Boolean,
    val timeInMillis: Long
) : BaseListItem(R.layout.row_reservations_calendar, timeInMillis.toString()) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        Holder(RowReservationsCalendarBinding.inflate(inflater, parent, false), onItemClickListener)

    override fun stringRepresentation(): String = toString()

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is left unchanged.
        if (holder !is Holder) return
        holder.binding.weekdayText.text = dayLabelRes.localized()
        holder.binding.dayText.text = day
        // Both styles are set each time because rows are reused; without the NORMAL branch, a day
        // that had been bold would stay bold.
        holder.binding.dayText.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        // A reused row takes the weekday's colour back when it is not today.
        if (isToday) holder.binding.dayText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.reservation_today))
        else holder.binding.dayText.setTextColor(holder.binding.weekdayText.textColors)
        // Dimming is the only change for past days; the click listener below is still attached.
        holder.binding.root.alpha = if (isLocked) 0.5f else 1f
        // Only the day-of-month string is reported, not timeInMillis, so the listener has to know
        // the month and year itself.
        holder.binding.root.setOnClickListener { holder.listener.onItemClick(day) }
    }

    class Holder(val binding: RowReservationsCalendarBinding, val listener: OnItemClickListener) : RecyclerView.ViewHolder(binding.root)
}
