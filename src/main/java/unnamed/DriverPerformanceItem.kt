/*
 * Shows one driver performance summary as a RecyclerView row. The item holds a Performance value.
 * getViewHolder inflates the row binding into a PerformanceViewHolder, and update passes that same
 * Performance to the holder's bind. bind fills nine text views, one per Performance field, and
 * shows the dash string whenever the source is null or, for string fields, empty. String fields
 * are run through parseDoubleSafe before formatting, while co2, avgCo2 and stops are used as they
 * come.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Performance
import com.lanmenia.app.utils.DateUtil
import java.text.NumberFormat

class DriverPerformanceItem(val performance: Performance) : BaseListItem(TYPE, PREFFIX) {

    companion object{
        const val TYPE = R.layout.row_behavior_dr_performance
        private const val PREFFIX = "DRIVER_BEHAVIOR_PERFORMANCE_ITEM_"
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: OnItemClickListener): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false so RecyclerView can attach it itself. The
        // inflater argument is ignored, and the context comes from App.instance.
        val binding = RowBehaviorDrPerformanceBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parent, false)
        return PerformanceViewHolder(binding)
    }

    override fun stringRepresentation(): String {
        return performance.toString()
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched and keep whatever text they already show.
        if (holder is PerformanceViewHolder) {
            holder.bind(performance)
        }
    }

    /**
     * Every text view is looked up once when the holder is created, so bind only has to set text.
     */
    class PerformanceViewHolder(val binding: RowBehaviorDrPerformanceBinding) : RecyclerView.ViewHolder(binding.root) {

        val distanceValue: TextView = binding.tvDistanceValue
        val drivingValue: TextView = binding.tvDrivingValue
        val co2EmissionValue: TextView = binding.tvCo2EmissionValue
        val avgCo2EmissionValue: TextView = binding.tvAvgCo2EmissionValue
        val fuelValue: TextView = binding.tvFuelValue
        val avgFuelValue: TextView = binding.tvAvgFuelValue
        val nrStops: TextView = binding.tvNrStops
        val excessiveIdlingValue: TextView = binding.tvExcessiveIdling
        val avgSpeedValue: TextView = binding.tvAvgSpeed

        fun bind(performance: Performance) {

            val context = itemView.context
            val na = context.getString(R.string.symbol_dash)
            val args = mutableListOf<Any>()

            // A new default-locale formatter is made on each bind and keeps at most one fraction
            // digit, so 12.345 is shown as 12.3 with the locale's decimal mark.
            val formatterDecimal = NumberFormat.getNumberInstance()
            formatterDecimal.maximumFractionDigits = 1

            val distance = performance.totalDistance
            var distanceToShow = na
            if (distance?.isNotEmpty() == true) {
                val distanceVal = distance.parseDoubleSafe()
                distanceToShow = UnitFormatter.formatDistance(context, distanceVal, "kilometer")
            }
            distanceValue.text = distanceToShow

            val drivingTime = performance.drivingTime
            var drivingTimeText = na
            // Driving time is shown only when the distance text is also present; a driving time
            // with a null or empty distance still shows the dash.
            if (distance?.isNotEmpty() == true && drivingTime != null) {
                drivingTimeText = DateUtil.formatDuration(drivingTime!!)
            }
            drivingValue.text = drivingTimeText

            var co2EmissionText = na
            val co2Emission = performance.co2
            if (co2Emission == null) {

            } else {
                // The kg unit text comes before the number, so a co2 of 3.46 becomes the unit, a
                // space, then 3.5.
                co2EmissionText = StringResources.getString(R.string.unit_kg) + " " + formatterDecimal.format(co2Emission)
            }
            co2EmissionValue.text = co2EmissionText

            val avgCo2Emission = performance.avgCo2
            var avgText = na
            if (avgCo2Emission == null) {
                /*Nothing to do*/
            } else {
                // args holds only this one formatted value, so it is the sole argument the g/km
                // format string receives.
                args.add(formatterDecimal.format(avgCo2Emission))
                avgText = StringResources.getString(R.string.unit_co2_emission_g_km, *args.toTypedArray())
            }
            avgCo2EmissionValue.text = avgText

            val fuelConsumed = performance.fuelConsumed
            var fuelConsumedText = na
            if (fuelConsumed?.isEmpty() == false) {
                val fuelText = formatterDecimal.format(fuelConsumed.parseDoubleSafe())
                fuelConsumedText = StringResources.getString(R.string.unit_volume_liter) + " " + fuelText
            }
            fuelValue.text = fuelConsumedText

            val avgFuelConsumption = performance.avgFuelConsumption
            // The two parts of the pair are joined with no separator, and the fallback pair yields
            // just the dash.
            var avgFuelConsumptionText = Pair(na, "")
            if (avgFuelConsumption?.isEmpty() == false) {
                avgFuelConsumptionText = DistanceFormatter(App.instance.unitSettings).formatConsumption(avgFuelConsumption.parseDoubleSafe())
            }
            avgFuelValue.text = avgFuelConsumptionText.first + avgFuelConsumptionText.second

            val nrStopsValue = performance.stops
            var nrStopsValue2 = na
            if (nrStopsValue == null) {

            } else {
                // stops is passed to the format string unformatted, so that string's placeholder
                // decides how the count looks.
                nrStopsValue2 = StringResources.getString(R.string.parameter_stops, nrStopsValue)
            }
            nrStops.text = nrStopsValue2

            val excessiveIdling = performance.excessiveIdlingConsumption
            var excessiveIdlingConsumption = na
            if (excessiveIdling?.isEmpty() == false) {
                val idling = formatterDecimal.format(excessiveIdling.parseDoubleSafe())
                excessiveIdlingConsumption = StringResources.getString(R.string.unit_volume_liter) + " " + idling
            }
            excessiveIdlingValue.text = excessiveIdlingConsumption

            val avgSpeed = performance.avgSpeed
            var avgSpeedValue2 = na
            if (avgSpeed?.isEmpty() == false) {
                // Average speed is turned into an integer by MathRounder.roundToInt before the
                // unit text is put in front, unlike the one-decimal values above.
                val avgSpeedTextVal = MathRounder.roundToInt(avgSpeed.parseDoubleSafe())
                avgSpeedValue2 = StringResources.getString(R.string.unit_speed_kilometer) + " " + avgSpeedTextVal
            }
            avgSpeedValue.text = avgSpeedValue2
        }
    }
}
