/*
 * Shows a route report summary row: distance, driving time, fuel and vehicle count. SummaryItem
 * holds the data and unit flags, and update passes them to a SummaryViewHolder, whose bind formats
 * each value and colors its digits. Distance is converted to miles when the metric flag is off.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.ui.reports.reports_routes.domain.model.SummaryData
import com.lanmenia.app.utils.bindView
import com.lanmenia.app.utils.DateUtil

import java.text.DecimalFormat

/**
 * The list id joins ID_PREFIX with distance, drivingTime and fuel, so rows with equal values share
 * an id.
 */
class SummaryItem(
    private val data: SummaryData,
    private val isMetric: Boolean,
    private val metric: String
) : BaseListItem(R.layout.row_report_route_summary, ID_PREFIX + data.distance + data.drivingTime + data.fuel) {

    class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvDistanceValue by bindView<TextView>(R.id.tvDistanceValue)
        val tvDrivingValue by bindView<TextView>(R.id.tvDrivingValue)
        val tvFuelValue by bindView<TextView>(R.id.tvFuelValue)
        val tvAllCars by bindView<TextView>(R.id.tvAllCars)

        /**
         * Returns an empty string for empty input or when parsing throws NumberFormatException, so
         * the field shows nothing instead of failing.
         */
        private fun formatDistance(distance: String, metric: Boolean): String {
            return if (TextUtils.isEmpty(distance)) ""
            else {
                try {
                    val km = distance.parseDoubleSafe()
                    val value: Double
                    val unit: String
                    if (metric) {
                        value = km
                        unit = StringResources.getString(R.string.unit_distance_kilometer)
                    } else {
                        // The input is in kilometers; dividing by 1.60934 gives miles, e.g.
                        // "16.0934" becomes 10.
                        value = km / 1.60934
                        unit = StringResources.getString(R.string.unit_distance_mile)
                    }

                    // "#.#" keeps at most one decimal and drops a trailing zero, so 10.0 prints
                    // "10" and 3.14 prints "3.1".
                    DecimalFormat("#.#").format(value) + " " + unit
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    ""
                }
            }
        }

        /**
         * Each digit gets its own main_dark_gray span and other characters keep the TextView's
         * color; for "12 km" spans cover positions 0 and 1 only.
         */
        fun String.withDigitsColored(): SpannableStringBuilder {
            val builder = SpannableStringBuilder(this)

            for (i in this.indices) {
                val char = this[i]
                if (char.isDigit()) {
                    builder.setSpan(
                        ForegroundColorSpan(
                            itemView.context.getColorCompat(R.color.main_dark_gray)),
                        i, i + 1, 0
                    )
                }
            }

            return builder
        }

        /**
         * The vehicle count text is the only field set without digit coloring.
         */
        fun bind(data: SummaryData, isMetric: Boolean, metric: String) {
            with(tvDistanceValue) {
                text = formatDistance(data.distance.toString(), isMetric)
                    .withDigitsColored()
            }
            with(tvDrivingValue) {
                text = DateUtil.formatDuration(data.drivingTime)
                    .withDigitsColored()
            }
            with(tvFuelValue) {
                text = UnitFormatter.formatVolume(data.fuel, metric, itemView.context)
                    .withDigitsColored()
            }
            with(tvAllCars) {
                text = StringResources.getString(R.string.parameter_total_vehicles, data.carCount)
            }
        }
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return SummaryViewHolder(
           view
           )
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is SummaryViewHolder) {
            holder.bind(data, isMetric, metric)
        }
    }

    /**
     * Adds carCount to the id, since the id itself does not include it.
     */
    override fun stringRepresentation() = id + data.carCount

    companion object {
        const val ID_PREFIX = "SUMMARY_ITEM_"
    }
}
