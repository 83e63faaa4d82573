/*
 * Form row that shows a titled spinner of options and reports the chosen option's value under the
 * field key. At construction the item picks a preselected value from the optional list according
 * to result.type. Each bind or update passes the holder the Result, the error flag from setError
 * and that value. The holder returns itself as the FieldValueHolder that getValue reads later. It
 * tracks the spinner position and maps it to an option value in toMap.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Option
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import com.lanmenia.app.utils.bindView

class SpeedFieldItem(private val result: Result, private val list: List?) : FormItem(R.layout.row_field_speed, result.fieldKey) {

    private val selectedValue : String

    init {
        // Uses the list field that matches result.type; a null list, a null field or an unknown
        // type gives "-1".
        selectedValue = when (result.type) {
            "duration" -> list?.duration?.toString() ?: DEFAULT_VALUE
            "object" -> list?.`object` ?: DEFAULT_VALUE
            "speed" -> list?.speed ?: DEFAULT_VALUE
            else -> DEFAULT_VALUE
        }
    }

    companion object {
        /**
         * Exposes the private default so the holder can tell that no preselection was given.
         */
        val defaultValue: String
            get() = DEFAULT_VALUE
        private val DEFAULT_VALUE: String = "-1"
    }

    private var checked = false

    /**
     * Stored for the next bind; when true, the title and divider are coloured red.
     */
    override fun setError(error: Boolean) {
        this.checked = error
    }

    /**
     * Set by each bind or update of a SpeedViewHolder; null until then.
     */
    private var boundState: FieldValueHolder? = null

    override fun getValue(): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        // An unbound item returns the empty map through the elvis return.
        result.putAll(boundState?.toMap() ?: return result)

        return result
    }

    /**
     * Holders of any other type are ignored, and boundState is left unchanged.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: kotlin.collections.List<Any>?) {
        if (holder is SpeedViewHolder) {
            boundState = holder.bind(result, checked, selectedValue)
        }
    }

    override fun getViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return SpeedViewHolder(view)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is SpeedViewHolder) {
            boundState = holder.bind(result, checked, selectedValue)
        }
    }

    /**
     * Keeps selectedIndex, fieldKey and options from its most recent bind, and toMap reads them.
     */
    class  SpeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldValueHolder {
        override fun toMap(): LinkedHashMap<String, String> {
            val result = LinkedHashMap<String, String>()
            val selectedIndex = selectedIndex
            // -1 means nothing is selected. Otherwise the index points into options, which lines
            // up with the adapter because the titles are built from the same list.
            if (selectedIndex != -1) result[fieldKey] = options[selectedIndex].value

            return result
        }

        private val tvSpeedTitle by bindView<TextView>(R.id.tvSpeedTitle)
        private val spinner by bindView<AppCompatSpinner>(R.id.spinner)
        private val mainLayout by bindView<LinearLayout>(R.id.mainLayout)
        private val vDivider by bindView<View>(R.id.vDivider)
        /**
         * Holds titles only; values are looked up by position through options.
         */
        private val adapter = ArrayAdapter<String>(itemView.context, R.layout.row_field_spinner)

        private var selectedIndex = -1
        private var fieldKey = ""
        private var options: kotlin.collections.List<Option> = ArrayList()

        init {
            // Records the position the spinner reports as selected; onNothingSelected keeps the
            // previous index.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedIndex = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }

        private fun getTitles(result: Result) = result.options.map {
            it.title
        }

        private fun getValues(result: Result) = result.options.map {
            it.value
        }

        fun bind(result: Result, hasError: Boolean, spinnerValue: String): FieldValueHolder {
            // Must be compared before options is overwritten; uses list equality.
            val optionsChanged = options != result.options
            fieldKey = result.fieldKey
            options = result.options

            with (tvSpeedTitle) {
                text = result.title
            }

            // Titles are reloaded when the holder is empty or is bound to a different options
            // list; a rebind with the same options keeps the current titles and selection.
            if (adapter.isEmpty || optionsChanged) {
                adapter.clear()
                adapter.addAll(getTitles(result))
                spinner.adapter = adapter
                // Drops the old selection so the preselection below can apply.
                selectedIndex = -1
            }

            AppLog.log("updating with error: $hasError")

            val titleColor = if (hasError) R.color.badge_red else R.color.text_gray
            tvSpeedTitle.setTextColor(ContextCompat.getColor(itemView.context, titleColor))

            val hr = if (hasError) R.color.badge_red else R.color.divider_gray
            vDivider.setBackgroundResource(hr)

            // Preselects only when a real value was given and nothing is selected yet, so a choice
            // survives rebinds with the same options. For example, value "2" with option values
            // ["1","2"] selects position 1. A value that isn't found leaves the spinner as it is.
            if (spinnerValue != defaultValue && selectedIndex == -1) {
                val position = getValues(result).indexOfFirst { it == spinnerValue }
                if (position != -1) {
                    spinner.setSelection(position)
                }
            }

            // Becomes the item's boundState, which getValue reads through toMap.
            return this
        }

    }
}
