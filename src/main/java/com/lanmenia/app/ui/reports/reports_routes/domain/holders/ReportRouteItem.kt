/*
 * Builds one row of a route report list, showing a single vehicle's car name, label, drivers,
 * distance, driving and stopped time and average fuel consumption. ReportRouteItem holds the data
 * and the current search phrase. It filters itself against normalized driver, name and label text,
 * and builds a content string from the shown values. getViewHolder creates a
 * ReportRouteViewHolder, and update passes every field to its bind. bind fills and highlights the
 * views and stores the car id that the row's click handler reports.
 */
package com.lanmenia.app.ui.reports.reports_routes.domain.holders

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportRoute
import com.lanmenia.app.utils.DateUtil

import java.text.DecimalFormat
import java.util.Locale

import unnamed.BaseListItem
import androidx.core.content.ContextCompat
import unnamed.OnItemClickListener
import unnamed.RouteClickListener
import unnamed.RowReportRouteItemBinding
import unnamed.StringMatcher
import unnamed.UnitFormatter
import unnamed.MaintenanceFormFactory
import unnamed.localized
import unnamed.parseDoubleSafe

/**
 * The id passed to BaseListItem is built from carId alone, while stringRepresentation below also
 * includes the displayed values and the phrase.
 */
class ReportRouteItem(
    val routeInfo: ReportRoute,
    val carName: String,
    val carLabel: String,
    val drivers: List<String>,
    val useKilometers: Boolean,
    val distanceMetric: String,
    val volumeMetric: String,
    val icon: String,
    val phrase: String,
    val clickListener: RouteClickListener
) : BaseListItem(R.layout.row_report_route_item, "REPORT_ROUTE_ITEM_${routeInfo.carId}") {

    /**
     * Driver names are joined with no separator and normalized once, on first use. A phrase can
     * therefore match across two names: "Ann" and "Bob" give "AnnBob", which contains "nB".
     */
    val driversNormalized by lazy {
        StringMatcher.normalize(drivers.joinToString(separator = "") { it })
    }

    val carNameNormalized by lazy {
        StringMatcher.normalize(carName)
    }

    val carLabelNormalized by lazy {
        StringMatcher.normalize(carLabel)
    }

    /**
     * A blank phrase matches every item. Otherwise the phrase is used as given, with no
     * normalization, and compared case-insensitively against the three normalized strings.
     */
    fun matchesPhrase(phrase: String): Boolean {
        if (phrase.isBlank()) return true
        val matchesDriver = driversNormalized.contains(phrase, ignoreCase = true)
        val matchesCarName = carNameNormalized.contains(phrase, ignoreCase = true)
        val matchesCarLabel = carLabelNormalized.contains(phrase, ignoreCase = true)
        return matchesDriver || matchesCarName || matchesCarLabel
    }

    /**
     * Concatenates the fields with no separators, so a change in phrase, average fuel, distance or
     * driving time gives a different string. distanceCAN, distanceGPS, timeStopped, icon and
     * avgFuelSource are not part of it.
     */
    override fun stringRepresentation(): String {
        return buildString {
            append("REPORT_ROUTE_ITEM_")
            append(carName)
            append(carLabel)
            for (d in drivers) append(d)
            append(phrase)
            append(routeInfo.avgFuel)
            append(routeInfo.distance)
            append(routeInfo.timeDriven)
        }
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = RowReportRouteItemBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext),
            parent,
            false
        )
        // The holder keeps this item's clickListener even when it is later bound to other items.
        return ReportRouteViewHolder(binding, clickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Any holder of another type is left unchanged.
        if (holder is ReportRouteViewHolder) {
            holder.bind(routeInfo, carName, carLabel, drivers, useKilometers, distanceMetric, volumeMetric, icon, phrase)
        }
    }

    class ReportRouteViewHolder(
        binding: RowReportRouteItemBinding,
        val clickListener: RouteClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        val carIcon: ImageView = binding.carIcon
        val carNameView: TextView = binding.tvCarName
        val driversView: TextView = binding.tvDrivers
        val distanceView: TextView = binding.tvDistanceValue
        val distanceSecondaryView: TextView = binding.tvDistanceSecondaryValue
        val drivingView: TextView = binding.tvDrivingValue
        val stoppedView: TextView = binding.tvStoppedValue
        val fuelView: TextView = binding.tvFuelValue
        val driversLayout: LinearLayout = binding.rlDrivers
        val carLabelView: TextView = binding.tvCarLabel
        val mainLayout: FrameLayout = binding.llMain
        val clickableLayout: LinearLayout = binding.llClickable
        val fuelUnitView: TextView = binding.tvFuelUnit

        /**
         * Holds the car id as text, not a route id. It stays empty until the first bind, so a
         * click before that reports "".
         */
        var routeId = ""

        init {
            // The lambda reads routeId when the click happens, so it reports the car of whichever
            // item was bound last.
            clickableLayout.setOnClickListener { v -> clickListener.onClick(routeId, v) }
        }

        /**
         * Highlights only the first occurrence of the phrase. The index is found in the normalized
         * text but applied to the original text, so it lands on the right characters only when
         * normalization keeps positions unchanged. Example: "Ford Focus" with "foc" gives start 5
         * and end 8, covering "Foc". An empty phrase gives a zero-length span at 0.
         */
        fun formatLine(text: String, phrase: String): SpannableString {
            val normalizedText = StringMatcher.normalize(text)
            val normalizedPhrase = StringMatcher.normalize(phrase)
            val spannable = SpannableString(text)
            if (normalizedText.contains(normalizedPhrase, ignoreCase = true)) {
                val startIndex =
                    normalizedText.lowercase(Locale.getDefault())
                        .indexOf(normalizedPhrase.lowercase(Locale.getDefault()), ignoreCase = false)
                val endIndex = startIndex + normalizedPhrase.length
                // Prevents a span past the end of the original text when the normalized text is
                // longer.
                if (startIndex >= 0 && endIndex <= text.length) {
                    spannable.setSpan(
                        BackgroundColorSpan(ContextCompat.getColor(itemView.context, R.color.search_green)),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannable
        }

        /**
         * Treats the input as kilometres. For miles it divides by 1.60934, so "16.0934" becomes
         * "10" plus the mile unit. The "#.#" pattern keeps at most one decimal, so "12.34" km
         * shows as "12.3". Blank input or a NumberFormatException yields "".
         */
        fun formatDistance(distance: String, useKilometers: Boolean): String {
            if (distance.isBlank()) return ""
            return try {
                var value = distance.parseDoubleSafe()
                val unit: String
                if (!useKilometers) {
                    value /= 1.60934
                    unit = R.string.unit_distance_mile.localized()
                } else {
                    unit = R.string.unit_distance_kilometer.localized()
                }
                val df = DecimalFormat("#.#")
                "${df.format(value)} $unit"
            } catch (e: NumberFormatException) {
                ""
            }
        }

        fun bind(
            routeInfo: ReportRoute,
            carName: String,
            carLabel: String,
            drivers: List<String>,
            useKilometers: Boolean,
            distanceMetric: String,
            volumeMetric: String,
            icon: String,
            phrase: String
        ) {
            val context = itemView.context

            // Set first so that clicks on this row report this car.
            routeId = routeInfo.carId.toString()

            carNameView.text = formatLine(carName, phrase)
            carLabelView.text = formatLine(carLabel, phrase)

            // Returns the value text and the unit text. The value is assigned to fuelView further
            // down and is checked there against "-".
            val (formattedValue, unit) = UnitFormatter.formatConsumption(
                routeInfo.avgFuel,
                distanceMetric,
                volumeMetric,
                context
            )
            fuelUnitView.text = unit

            // Show drivers or hide the layout
            if (drivers.isNotEmpty()) {
                // Joins the names with ", ", so ["A", "B"] becomes "A, B". Highlighting searches
                // this text, while matchesPhrase searched the join without separators, so a match
                // spanning two names shows no highlight here.
                val driversText = buildString {
                    for (i in drivers.indices) {
                        if (i != 0) {
                            append(", ")
                        }
                        append(drivers[i])
                    }
                }
                // A list holding only blank names gives blank text and hides the layout.
                if (driversText.isNotBlank()) {
                    driversLayout.visibility = View.VISIBLE
                    driversView.text = formatLine(driversText, phrase)
                } else {
                    driversLayout.visibility = View.GONE
                }
            } else {
                driversLayout.visibility = View.GONE
            }

            // CAN distance takes the primary view with the CAN icon. GPS appears as secondary only
            // when both are positive. With GPS alone it moves to the primary view, and with
            // neither the view shows "-". Each branch sets visibility and drawables explicitly
            // because recycled holders keep the previous row's state.
            if (routeInfo.distanceCAN > 0) {
                distanceView.text = formatDistance(routeInfo.distanceCAN.toString(), useKilometers)
                distanceView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_src_can),
                    null,
                    null,
                    null
                )
                if (routeInfo.distanceGPS > 0) {
                    distanceSecondaryView.visibility = View.VISIBLE
                    distanceSecondaryView.text = formatDistance(routeInfo.distanceGPS.toString(), useKilometers)
                    distanceSecondaryView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_src_gps),
                        null,
                        null,
                        null
                    )
                } else {
                    distanceSecondaryView.visibility = View.GONE
                }
            } else {
                distanceSecondaryView.visibility = View.GONE
                if (routeInfo.distanceGPS > 0) {
                    distanceView.text = formatDistance(routeInfo.distanceGPS.toString(), useKilometers)
                    distanceView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_src_gps),
                        null,
                        null,
                        null
                    )
                } else {
                    distanceView.text = "-"
                    // Clears an icon left over from a previous bind of this holder.
                    distanceView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }

            // Both durations are formatted by DateUtil.formatDuration.
            drivingView.text = DateUtil.formatDuration(routeInfo.timeDriven)
            stoppedView.text = DateUtil.formatDuration(routeInfo.timeStopped)

            // Set fuel value
            fuelView.text = formattedValue

            // Set source icon for fuel
            val sourceIcon = if (formattedValue != "-" && !routeInfo.avgFuelSource.isBlank()) {
                // "dut" maps to the bar icon and "can" to the CAN icon. Any other source shows no
                // icon, and no icon appears either when the value is "-" or the source is blank.
                when (routeInfo.avgFuelSource) {
                    "dut" -> R.drawable.ic_src_bar
                    "can" -> R.drawable.ic_src_can
                    else -> null
                }
            } else null

            // Uses left-side drawables, unlike the start-relative ones on the distance views, so
            // the two differ in right-to-left layouts. The else branch clears an icon left by a
            // recycled row.
            if (sourceIcon != null) {
                fuelView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, sourceIcon),
                    null, null, null
                )
            } else {
                fuelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The icon resource is resolved from the icon string on every bind, and visibility is
            // set again so a reused holder always shows it.
            val iconResId = MaintenanceFormFactory.getVehicleIconRes(icon)
            carIcon.setImageResource(iconResId)
            carIcon.visibility = View.VISIBLE

            // The tag holds the same car id text as routeId.
            mainLayout.tag = routeInfo.carId.toString()
        }
    }

    companion object {
    }
}
