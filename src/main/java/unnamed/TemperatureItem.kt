/*
 * Shows a vehicle's temperature readings as one list row, two readings per inflated sub-row, with
 * a button that opens TemperatureActivity. update passes the stored data to
 * TemperatureViewHolder.bind, which rebuilds the container, sets the title, and records car id,
 * name and mode for the click handler. The constructor's position goes into the item id and also
 * serves as the bind mode: 0 formats GMT strings, 1 formats epoch seconds.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lanmenia.ui.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.ExtendedData
import com.lanmenia.app.ui.temperature.TemperatureActivity
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView
import java.util.TimeZone

class TemperatureItem(
        private val temperatures: List<ExtendedData>,
        private val position: Int,
        private val carId: String,
        private val carName: String,
        private val timeZone: TimeZone
) : BaseListItem(R.layout.row_detail_temperature, "TEMPERATURE_$position") {

    companion object {
    }

    class TemperatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tempsContainer by bindView<LinearLayout>(R.id.llTemperatures)
        val bViewTanks by bindView<Button>(R.id.bViewTemperatures)
        val tvTitle by bindView<TextView>(R.id.tvTitle)
        /**
         * Set at the end of bind, after the listener is attached, and read by onClick.
         */
        var mode = 0

        var carId = ""
        var carName = ""

        /**
         * Loaded once per holder and used for the bold label prefix.
         */
        private val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/roboto_medium.ttf")

        init {
            bViewTanks.applyDefaultStyle()
        }

        /**
         * Mode 0 opens the activity with false, any other mode with true.
         */
        override fun onClick(view: View?) = if (mode == 0) {
            TemperatureActivity.start(itemView.context, carId, carName, false)
        } else {
            TemperatureActivity.start(itemView.context, carId, carName, true)
        }

        fun bind(temperatures: List<ExtendedData>, carId: String, carName: String, timeZone: TimeZone, mode: Int) {
            // Clearing first keeps rows from an earlier binding from piling up when the holder is
            // reused.
            tempsContainer.removeAllViews()

            // Two temperatures share one row view
            var tempViewToNext: View? = null
            // With three readings, the first fills a new sub-row's left slot and the second its
            // right slot before that row is added. The third starts another row, which is added
            // after the loop with its right slot untouched.
            for (temperature in temperatures) {
                if (tempViewToNext == null) {
                    tempViewToNext = LayoutInflater.from(itemView.context).inflate(R.layout.row_detail_double, tempsContainer, false)
                    bindItem(tempViewToNext, timeZone, mode, temperature)
                } else {
                    bindItem(tempViewToNext, timeZone, mode, temperature, true)
                    tempsContainer.addView(tempViewToNext)

                    tempViewToNext = null
                }
            }

            if (tempViewToNext != null) {
                tempsContainer.addView(tempViewToNext)
            }

            // Any mode other than 0 shows the carrier title.
            if (mode == 0) {
                tvTitle.text = R.string.temperature.localized()
            } else {
                tvTitle.text = R.string.carrier_temperature.localized()
            }

            bViewTanks.setOnClickListener(this)

            this.carId = carId
            this.carName = carName
            this.mode = mode
        }

        private fun bindItem(
                view: View?,
                timeZone: TimeZone,
                mode: Int,
                data: ExtendedData,
                second: Boolean = false
        ) {

            view?.findViewById<TextView>(if (second) R.id.tvItem2 else R.id.tvItem1)
                    ?.setText(buildLabel(data), TextView.BufferType.SPANNABLE)

            // Dates appear only for enabled readings; modes other than 0 and 1 leave the date
            // views unset.
            when (mode) {
                0 -> {
                    if (data.enabled) {
                        val gmt = data.gmtString
                        view?.findViewById<TextView>(if (second) R.id.tvItemDate2 else R.id.tvItemDate1)
                                ?.text = "(${DateUtil.formatGmtDateTime(gmt, timeZone)})"
                    }
                }
                1 -> {
                    if (data.enabled) {
                        val gmt = data.gmt
                        view?.findViewById<TextView>(if (second) R.id.tvItemDate2 else R.id.tvItemDate1)
                                ?.text = "(${DateUtil.formatMillis(gmt * 1000L, timeZone, itemView.context)})"
                    }
                }
            }
        }

        private fun buildLabel(data: ExtendedData): SpannableStringBuilder {
            val first = "${data.localizedKey}: "
            // Disabled readings show a dash instead of a value.
            val second = if (data.enabled) {
                data.localizedValue
            } else {
                "-"
            }

            val boldFont = CustomTypefaceSpan("", typeface)

            val sb = SpannableStringBuilder("$first$second")

            // Both spans cover only the key and its colon-space prefix, e.g. characters 0 to 6 of
            // "Temp: 5", so the value keeps the default style.
            sb.setSpan(boldFont, 0, first.length, 0)
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.main_dark_gray)), 0, first.length, 0)

            return sb
        }
    }

    /**
     * The click listener argument is unused; the button's clicks go to the holder itself.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return TemperatureViewHolder(view)
    }

    override fun stringRepresentation() = "TemperatureItem"

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is TemperatureViewHolder) {
            // position is passed as the mode, so it selects the title, the date format and the
            // activity flag.
            holder.bind(temperatures, carId, carName, timeZone, position)
        }
    }
}
