/*
 * Provides a form row that lets the user pick weekdays, shows only the days offered by the field's
 * options, and reports the picked days as indexed form entries. DaysFieldItem owns the row's data:
 * the field definition, the saved days and an error flag. DaysViewHolder owns the day views and
 * their selected state. Binding passes the data to the holder and keeps a reference to it, and
 * getValue later reads the current selection back from that holder, so values exist only after a
 * bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import com.lanmenia.app.utils.bindView

class DaysFieldItem(
    private val result: Result,
    private val listModel: List?
) : FormItem(R.layout.row_field_days, result.fieldKey) {
    /**
     * Error flag set through setError; bind turns it into red title and divider colours, not into
     * any day selection.
     */
    private var isSelected = false
    private val days: MutableList<String>
    /**
     * Last bound holder; getValue reads the live selection from it.
     */
    private var holder: FieldValueHolder? = null

    init {
        // Saved days from an existing list entry; an empty list makes bind pre-select every
        // offered day.
        days = listModel?.days ?: mutableListOf()
    }

    override fun setError(error: Boolean) {
        isSelected = error
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: kotlin.collections.List<Any>?) {
        if (holder is DaysViewHolder) {
            this.holder = (holder as DaysViewHolder).bind(result, isSelected, days)
        }
    }

    override fun getValue(): LinkedHashMap<String, String> {
        // Returns an empty map when no holder has been bound yet, so a row that never reached the
        // screen submits no days.
        return holder?.toMap() ?: LinkedHashMap();
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(getLayoutId(), parent, false)


        return DaysViewHolder(view)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is DaysViewHolder) {
            // Rebinds with the same data; the holder's initialized flag keeps the user's toggles
            // from being reset.
            this.holder = holder.bind(result, isSelected, days)
        }
    }

    class DaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        FieldValueHolder {
        private val monday by bindView<LinearLayout>(R.id.llDayMonday)
        private val tuesday by bindView<LinearLayout>(R.id.llDayTuesday)
        private val wednesday by bindView<LinearLayout>(R.id.llDayWednesday)
        private val thursday by bindView<LinearLayout>(R.id.llDayThursday)
        private val friday by bindView<LinearLayout>(R.id.llDayFriday)
        private val saturday by bindView<LinearLayout>(R.id.llDaySaturday)
        private val sunday by bindView<LinearLayout>(R.id.llDaySunday)
        private val mainLayout by bindView<LinearLayout>(R.id.mainLayout)
        private val tvFieldTitle by bindView<TextView>(R.id.tvFieldTitle)
        private val vDivider by bindView<View>(R.id.vDivider)
        var initialized = false


        init {
            monday.setOnClickListener(this)
            tuesday.setOnClickListener(this)
            wednesday.setOnClickListener(this)
            thursday.setOnClickListener(this)
            friday.setOnClickListener(this)
            saturday.setOnClickListener(this)
            sunday.setOnClickListener(this)
        }

        /**
         * Sets visibility and initial selection only on the first bind of this holder, so later
         * binds for error changes leave the user's choices untouched; the colour step runs on
         * every bind.
         */
        fun bind(result: Result, isSelected: Boolean, initialDays: MutableList<String>): FieldValueHolder {

            if (!initialized) {
                // With no saved days every offered day starts selected; saved ["2","5"] instead
                // selects only Tuesday and Friday.
                val isEmpty = initialDays.isEmpty()
                for (option in result.options) {
                    // Only option values "1" to "7" map to a day view; other values are ignored,
                    // and days not offered keep the visibility the layout gives them.
                    when (option.value) {
                        "1" -> {
                            monday.setVisibility(View.VISIBLE)
                            monday.setSelected(isEmpty || initialDays.contains(option.value))
                        }

                        "2" -> {
                            tuesday.setVisibility(View.VISIBLE)
                            tuesday.setSelected(isEmpty || initialDays.contains(option.value))
                        }

                        "3" -> {
                            wednesday.setVisibility(View.VISIBLE)
                            wednesday.setSelected(isEmpty || initialDays.contains(option.value))
                        }

                        "4" -> {
                            thursday.setVisibility(View.VISIBLE)
                            thursday.setSelected(isEmpty || initialDays.contains(option.value))
                        }

                        "5" -> {
                            friday.setVisibility(View.VISIBLE)
                            friday.setSelected(isEmpty || initialDays.contains(option.value))
                        }

                        "6" -> {
                            saturday.setVisibility(View.VISIBLE)
                            saturday.setSelected(isEmpty || initialDays.contains(option.value))
                        }

                        "7" -> {
                            sunday.setVisibility(View.VISIBLE)
                            sunday.setSelected(isEmpty || initialDays.contains(option.value))
                        }
                    }
                }
                initialized = true
            }

            tvFieldTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isSelected) R.color.badge_red else R.color.text_gray
                )
            )
            vDivider.setBackgroundResource(if (isSelected) R.color.badge_red else R.color.divider_gray)
            return this
        }

        override fun onClick(v: View?) {
            if (v != null) {
                // Each tap flips the tapped day's selected state, which toMap reads later.
                v.isSelected = !v.isSelected
            }
        }

        /**
         * Emits selected days in Monday-to-Sunday order under consecutive keys; Tuesday and Friday
         * selected give days[0]=2 and days[1]=5, and nothing selected gives an empty map.
         */
        override fun toMap(): LinkedHashMap<String, String> {
            val days = LinkedHashMap<String, String>()
            var index = 0

            if (monday.isSelected) {
                days.put("days[" + index.toString() + "]", "1")
                index++
            }
            if (tuesday.isSelected) {
                days.put("days[" + index.toString() + "]", "2")
                index++
            }
            if (wednesday.isSelected) {
                days.put("days[" + index.toString() + "]", "3")
                index++
            }
            if (thursday.isSelected) {
                days.put("days[" + index.toString() + "]", "4")
                index++
            }
            if (friday.isSelected) {
                days.put("days[" + index.toString() + "]", "5")
                index++
            }
            if (saturday.isSelected) {
                days.put("days[" + index.toString() + "]", "6")
                index++
            }
            if (sunday.isSelected) {
                days.put("days[" + index.toString() + "]", "7")
                index++
            }

            return days
        }
    }
}
