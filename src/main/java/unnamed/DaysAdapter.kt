package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * The reservations' dates strip: one column per day (weekday over day of month); a tap reports the
 * day of month to the listener. The selected day is bold, today in the calendar's today colour, past
 * days are dimmed.
 */
class DaysAdapter(context: Context, private val listener: OnItemClickListener) :
    ListAdapter<DayItem, DaysAdapter.DayHolder>(object : DiffUtil.ItemCallback<DayItem>() {
        override fun areItemsTheSame(oldItem: DayItem, newItem: DayItem) = oldItem.timeInMillis == newItem.timeInMillis
        override fun areContentsTheSame(oldItem: DayItem, newItem: DayItem) = oldItem == newItem
    }) {

    private val inflater = LayoutInflater.from(context)

    class DayHolder(val binding: RowReservationsCalendarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(RowReservationsCalendarBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val item = getItem(position)
        holder.binding.weekdayText.setText(item.dayLabelRes)
        holder.binding.dayText.text = item.day
        holder.binding.dayText.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        // A reused row takes the weekday's colour back when it is not today.
        if (item.isToday) holder.binding.dayText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.reservation_today))
        else holder.binding.dayText.setTextColor(holder.binding.weekdayText.textColors)
        holder.binding.root.alpha = if (item.isLocked) 0.5f else 1f
        holder.binding.root.setOnClickListener { listener.onItemClick(item.day) }
    }
}
