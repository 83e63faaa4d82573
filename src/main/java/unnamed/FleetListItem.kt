/*
 * Builds a RecyclerView row for one fleet vehicle that shows its number, driver, label, odometer
 * and fuel figures, and highlights where the search phrase occurs. The item inflates
 * row_maintenance_fleet into a FleetViewHolder, and update binds its fleet and phrase onto any
 * holder of that type. The holder remembers the bound carId, so a tap on the main layout reports
 * that id to the shared click listener.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model.Fleet
import com.lanmenia.app.utils.bindView
import java.util.Locale

class FleetListItem(val fleet: Fleet, val searchPhrase: String) : BaseListItem(R.layout.row_maintenance_fleet, "FlEET_ITEM_${fleet.carId}") {

    override fun stringRepresentation(): String {
        // Covers every shown text field plus the search phrase, but not the icon or carId, so only
        // changes to those text fields or the phrase alter this string.
        return "FlEET_ITEM_${fleet.carNumber}${fleet.driver}${fleet.carLabel}${fleet.odometer}${fleet.avgFuelCons}$searchPhrase"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return FleetViewHolder(view, onItemClickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is FleetViewHolder) {
            holder.bind(fleet, searchPhrase)
        }
    }

    companion object

    class FleetViewHolder(view: View, private val onItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(view) {

        val tvFleetTitle by bindView<TextView>(R.id.tvFleetTitle)
        val tvFleetSecondLine by bindView<TextView>(R.id.tvFleetSecondLine)
        val tvFleetThirdLine by bindView<TextView>(R.id.tvFleetThirdLine)
        val ivFleetIcon by bindView<ImageView>(R.id.ivFleetIcon)
        val tvFleetLabel by bindView<TextView>(R.id.tvFleetLabel)
        val rlFleetMain by bindView<View>(R.id.rlFleetMain)
        /**
         * Stays empty until bind runs, so a click before binding reports an empty id.
         */
        var carId = ""


        init {
            rlFleetMain.setOnClickListener {
                handleClick(it)
            }
        }

        private fun handleClick(view: View) {
            onItemClickListener.onItemClick(carId)
        }

        /**
         * Highlights the first match of phrase in text by comparing normalized, lower-cased forms,
         * but puts the span on the original text.
         */
        fun formatLine(text: String, phrase: String): SpannableString {
            val normalizedTxt = StringMatcher.normalize(text)
            val normalized = StringMatcher.normalize(phrase)
            val spanned = SpannableString(text)
            if (normalizedTxt.contains(normalized, ignoreCase = true)) {
                val lowerCaseTxt = normalizedTxt.lowercase(Locale.getDefault())
                val lowerCasePhrase = normalized.lowercase(Locale.getDefault())
                val index = lowerCaseTxt.indexOf(lowerCasePhrase)
                // The indices come from the normalized string, so the bound check keeps the span
                // inside the original text if normalizing changed its length, and index stays -1
                // if lowercasing breaks the case-insensitive match.
                val endIndex = index + normalized.length
                if (index >= 0 && endIndex <= text.length) {
                    val colorRes = ContextCompat.getColor(this.itemView.context, R.color.search_green)
                    spanned.setSpan(BackgroundColorSpan(colorRes), index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return spanned
        }

        fun bind(fleet: Fleet, searchPhrase: String) {
            this.carId = fleet.carId ?: ""
            tvFleetTitle.text = formatLine(fleet.carNumber ?: "", searchPhrase)
            // A null or empty driver hides the second line; the other branch sets VISIBLE again
            // because a reused holder may still be hidden from an earlier row.
            if (fleet.driver.isNullOrEmpty()) {
                tvFleetSecondLine.visibility = View.GONE
            } else {
                tvFleetSecondLine.visibility = View.VISIBLE
                tvFleetSecondLine.text = formatLine(fleet.driver ?: "", searchPhrase)
            }
            tvFleetLabel.text = formatLine(fleet.carLabel ?: "", searchPhrase)
            // Without an odometer only the fuel figure is shown, otherwise both are joined by
            // three spaces; this line is never highlighted.
            val odometer = if (fleet.odometer.isNullOrEmpty()) {
                fleet.avgFuelCons
            } else {
                "${fleet.odometer}   ${fleet.avgFuelCons}"
            }
            tvFleetThirdLine.text = odometer
            val iconRes = MaintenanceFormFactory.getVehicleIconRes(fleet.icon)
            ivFleetIcon.setImageResource(iconRes)
        }
    }

}
