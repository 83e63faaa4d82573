/*
 * Shows an hours field as two tappable times, from and to, and reports them as four form entries.
 * The item owns the times, seeded from the list's hours, and each bind or update copies them into
 * HoursViewHolder. Each bind or update also sets a callback, so a time picked in a
 * TimePickerDialog flows back into the item. getValue stays empty until a holder has been bound.
 */
package unnamed

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView
import java.util.Calendar
import java.util.TimeZone

/**
 * Result supplies the field key for both the holder and the form keys; list may be null and only
 * seeds the starting times.
 */
class HoursItem(private val result: Result, private val list: List?) :
    FormItem(R.layout.row_field_hours, result.fieldKey) {
    private var hasError: Boolean = false

    /**
     * Set by the last bind or update; until then getValue returns an empty map.
     */
    private var valueHolder: FieldValueHolder? = null

    private var hourFrom = list?.hours?.hourFrom.parseIntSafe()
    private var minuteFrom = list?.hours?.minuteFrom.parseIntSafe()
    /**
     * A missing or non-numeric to-time falls back to 23:59; the from-time goes through
     * parseIntSafe instead.
     */
    private var hourTo = list?.hours?.hourTo?.toIntOrNull() ?: 23
    private var minuteTo = list?.hours?.minuteTo?.toIntOrNull() ?: 59

    override fun setError(error: Boolean) {
        this.hasError = error
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: kotlin.collections.List<Any>?) {
        if (holder is HoursViewHolder) {
            // Keep the holder that was bound last; the user's picks are written back to this item.
            holder.onTimeSet = { fh, fm, th, tm -> hourFrom = fh; minuteFrom = fm; hourTo = th; minuteTo = tm }
            this.valueHolder = holder.update(result, hasError, hourFrom, minuteFrom, hourTo, minuteTo)
        }
    }

    /**
     * Reads the item's fields, not the holder's, so the values outlive recycling; with key hours
     * and a from-time of 8:30, the map holds hours[hour_from]=8 and hours[minute_from]=30, then
     * the two to entries.
     */
    override fun getValue() = LinkedHashMap<String, String>().apply {
        valueHolder?.let {
            put("${result.fieldKey}[hour_from]", "$hourFrom")
            put("${result.fieldKey}[minute_from]", "$minuteFrom")
            put("${result.fieldKey}[hour_to]", "$hourTo")
            put("${result.fieldKey}[minute_to]", "$minuteTo")
        }
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener,
    ): RecyclerView.ViewHolder = HoursViewHolder(inflater.inflate(getLayoutId(), parent, false))

    /**
     * Same steps as bindViewHolder; re-pointing onTimeSet at this item keeps a recycled holder
     * from writing into the item it showed before.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is HoursViewHolder) {
            holder.onTimeSet = { fh, fm, th, tm -> hourFrom = fh; minuteFrom = fm; hourTo = th; minuteTo = tm }
            this.valueHolder = holder.update(result, hasError, hourFrom, minuteFrom, hourTo, minuteTo)
        }
    }

    class HoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        FieldValueHolder {
        private val tvTimeFrom: TextView by bindView(R.id.tvTimeFrom)
        private val tvTimeTo: TextView by bindView(R.id.tvTimeTo)
        private val tvTitle: TextView by bindView(R.id.tvTitle)

        private var initialized = false

        /**
         * Tell showPicker and setTime which of the two times a picker edits.
         */
        private val fromCode = 0
        private val toCode = 1

        private var fromHour: Int = 0
        private var fromMinute: Int = 0
        private var toHour: Int = 23
        private var toMinute: Int = 59

        /**
         * Only hour and minute are ever set on it; the date and seconds keep whatever the calendar
         * held, and the zone is GMT rather than the device zone.
         */
        private val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        private var fieldKey: String = ""
        var onTimeSet: ((Int, Int, Int, Int) -> Unit)? = null

        init {
            tvTimeTo.setOnClickListener {
                showPicker(toCode)
            }

            tvTimeFrom.setOnClickListener {
                showPicker(fromCode)
            }
        }

        /**
         * Built from the holder's own copies, which match the item after update or a pick.
         */
        override fun toMap(): LinkedHashMap<String, String> {
                return LinkedHashMap<String, String>().apply {
                    put("$fieldKey[hour_from]", "$fromHour")
                    put("$fieldKey[minute_from]", "$fromMinute")
                    put("$fieldKey[hour_to]", "$toHour")
                    put("$fieldKey[minute_to]", "$toMinute")
                }
            }

        private fun showPicker(timeCode: Int) {
            // The dialog follows the device's 12- or 24-hour setting and opens on the time held
            // for that end.
            val is24HourView = DateFormat.is24HourFormat(itemView.context)
            TimePickerDialog(itemView.context, { _, hour, minute ->
                setTime(timeCode, hour, minute)
            }, if (timeCode == fromCode) fromHour else toHour,
                if (timeCode == fromCode) fromMinute else toMinute, is24HourView).show()
        }

        private fun setTime(timeCode: Int, hour: Int, minute: Int) {
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Milliseconds divided by 1000, so formatTime receives seconds.
            val tsMsTime = (calendar.timeInMillis / 1000)
            val formatted =
                DateUtil.formatTime(tsMsTime, itemView.context, null)
            if (timeCode == fromCode) {
                fromHour = hour
                fromMinute = minute
                tvTimeFrom.text = formatted
            } else {
                toHour = hour
                toMinute = minute
                tvTimeTo.text = formatted
            }
            // Sends all four values, not just the edited pair: picking 9:30 for the to-time sends
            // the unchanged from-time with 9 and 30, and the item keeps them for getValue and the
            // next bind.
            onTimeSet?.invoke(fromHour, fromMinute, toHour, toMinute)
        }

        /**
         * Copies the item's times on every call; the item keeps the user's picks through onTimeSet,
         * so a rebind shows them.
         */
        fun update(
            result: Result,
            hasError: Boolean,
            hourFrom: Int,
            minuteFrom: Int,
            hourTo: Int,
            minuteTo: Int,
        ): FieldValueHolder {
            fromHour = hourFrom
            toHour = hourTo
            fromMinute = minuteFrom
            toMinute = minuteTo
            initialized = true
            this.fieldKey = result.fieldKey
            // Each end is formatted the same way setTime formats a pick, so a rebind shows the
            // same text.
            calendar.set(Calendar.HOUR_OF_DAY, fromHour)
            calendar.set(Calendar.MINUTE, fromMinute)
            var tsMsTime = (calendar.timeInMillis / 1000)
            var formatted =
                DateUtil.formatTime(tsMsTime, itemView.context, null)
            tvTimeFrom.text = formatted

            calendar.set(Calendar.HOUR_OF_DAY, toHour)
            calendar.set(Calendar.MINUTE, toMinute)
            tsMsTime = (calendar.timeInMillis / 1000)
            formatted =
                DateUtil.formatTime(tsMsTime, itemView.context, null)
            tvTimeTo.text = formatted

            // The error flag only recolors the title; the times themselves are not checked.
            val colorRes = if (hasError) R.color.badge_red else R.color.text_gray
            tvTitle.setTextColor(
                ContextCompat.getColor(itemView.context, colorRes),
            )
            Logger.log("hours updated with $hasError")
            return this
        }
    }
}
