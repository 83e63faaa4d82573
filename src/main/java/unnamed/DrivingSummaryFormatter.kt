/*
 * Fills a four-part driving summary view from a GetSummaryRe that may be null: distance, average
 * fuel consumption, driving time with idling, and stopped time. bindSummary turns each present,
 * positive value into text and passes it through styleNumbers to restyle its digits. Where a
 * source applies, it also sets a source icon. Missing or non-positive values show "-", and each
 * label is set from string resources whatever the value.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
import java.text.DecimalFormat

object DrivingSummaryFormatter {

    // Highlights digits and decimal points; with ignoreSpaces set, styling stops at the first space
    fun styleNumbers(string: String, ignoreSpaces: Boolean = false): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(string)
        for (i in string.indices) {
            // For "7.2 L/100km" the loop styles indices 0 to 2 and breaks at index 3, so the 100
            // in the unit keeps its normal look.
            if (string[i].toString() == " " && ignoreSpaces)
                break
            if (Character.isDigit(string[i]) || string[i] == '.') {
                // Each matching character gets its own one-character span, so "12.5" receives four
                // separate spans.
                ssb.setSpan(TextAppearanceSpan(App.instance.applicationContext, R.style.Text_Primary_18_Weight500), i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return ssb
    }

    fun bindSummary(summary: GetSummaryRe?, isMetric: Boolean, binding: SummaryBinding, context: Context) {
        // A null summary or null field falls back to zero, which later selects the "-"
        // placeholder.
        var distanceCan = summary?.drivenDistanceCan?.toDouble() ?: 0.0
        var distanceGps = summary?.drivenDistance?.toDouble() ?: 0.0
        var drivingTime = summary?.drivenTime ?: 0
        var idlingTime = summary?.excessiveIdleTime?.toDouble() ?: 0.0
        val unitValue: String

        if (isMetric) {
            unitValue = StringResources.getString(R.string.unit_distance_kilometer)
        } else {
            unitValue = StringResources.getString(R.string.unit_distance_mile)
            // Converts kilometres to miles, e.g. 16.0934 becomes 10.0; both readings are converted
            // so the main and secondary lines share one unit.
            distanceCan /= 1.60934
            distanceGps /= 1.60934
        }

        // CAN distance is preferred when positive, with the GPS distance shown beneath it;
        // otherwise GPS becomes the main value and no secondary line is shown.
        val mainDistance = if (distanceCan > 0) distanceCan else distanceGps
        val secondaryDistance = if (distanceCan > 0) distanceGps else null
        val mainSource = if (distanceCan > 0) R.drawable.ic_src_can else R.drawable.ic_src_gps
        val precision = "0.0"
        // Formats to one decimal place, e.g. 3.46 becomes "3.5".
        val distanceFormat = DecimalFormat(precision)

        if (mainDistance > 0) {
            val ssb = styleNumbers(distanceFormat.format(mainDistance) + unitValue)
            binding.distance.value.setText(ssb, TextView.BufferType.SPANNABLE)
            binding.distance.value.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(App.instance.applicationContext, mainSource), null, null, null)
        } else {
            binding.distance.value.text = "-"
        }
        binding.distance.label.text = StringResources.getString("distance_driven")

        if (secondaryDistance != null) {
            binding.distance.secondary.visibility = View.VISIBLE
            binding.distance.secondary.text = distanceFormat.format(secondaryDistance) + unitValue
            binding.distance.secondary.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_src_gps), null, null, null)
        } else {
            binding.distance.secondary.visibility = View.GONE
        }

        // A null summary, null consumption or a value of zero or less shows "-"; with ignoreSpaces
        // the number is styled but the label after the space is not.
        if ((summary?.avgConsumption?.value ?: 0f) > 0) {
            val ssb = styleNumbers(String.format("%.1f", summary?.avgConsumption?.value) + " " + summary?.avgConsumption?.labelShort, true)
            binding.fuel.value.setText(ssb, TextView.BufferType.SPANNABLE)
            // Only a source equal to "dut" gets the bar icon; any other source, including null,
            // gets the CAN icon.
            if (summary?.consumptionSource.equals("dut")) {
                binding.fuel.value.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_src_bar), null, null, null)
            } else {
                binding.fuel.value.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_src_can), null, null, null)
            }
        } else {
            binding.fuel.value.text = "-"
        }
        binding.fuel.label.text = StringResources.getString("average_fuel_consumption")

        if (drivingTime > 0) {
            val drivingTimeStr = DateUtil.formatDuration(drivingTime)
            val ssb = styleNumbers(drivingTimeStr)
            binding.driving.value.setText(ssb, TextView.BufferType.SPANNABLE)
        } else {
            binding.driving.value.text = "-"
        }
        binding.driving.label.text = StringResources.getString("driving")
        if (idlingTime > 0) {
            binding.driving.secondary.visibility = View.VISIBLE
            // Idling time is truncated to a whole number by toInt before formatting.
            binding.driving.secondary.text = StringResources.getString(R.string.idling) + " " + DateUtil.formatDuration(idlingTime.toInt())
        } else {
            binding.driving.secondary.visibility = View.GONE
        }

        // A null or non-positive standing time both show "-"; only a positive value is formatted
        // and styled.
        if (summary?.standingTime != null) {
            if (summary.standingTime!! > 0) {
                val ssb = styleNumbers(DateUtil.formatDuration(summary.standingTime!!))
                binding.stopped.value.setText(ssb, TextView.BufferType.SPANNABLE)
            } else {
                binding.stopped.value.text = "-"
            }
        } else {
            binding.stopped.value.text = "-"
        }
        binding.stopped.label.text = StringResources.getString("stopped")
    }
}
