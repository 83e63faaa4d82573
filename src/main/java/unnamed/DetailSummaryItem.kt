/*
 * Renders one vehicle detail as a summary row in a RecyclerView list. DetailSummaryItem keeps the
 * Detail, the time zone and the metric flag. getViewHolder inflates the row into a
 * SummaryViewHolder, and update passes the stored values to that holder's bind. bind builds a
 * colored caption from the number, the state and either the speed or the elapsed time. It then
 * switches the trailer, address, driver and last-update containers by whether their text is
 * present. Tapping the address opens a map at the coordinates stored by the latest bind.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView

import java.text.DecimalFormat
import java.util.TimeZone

class DetailSummaryItem(idd: String, val detail: Detail, tz: TimeZone, val metric: Boolean) : BaseListItem(R.layout.row_detail_summary, idd) {

    val timeZone: TimeZone = tz

    companion object {}

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(layoutId, parent, false)
        return SummaryViewHolder(view)
    }

    /**
     * Returns the same fixed text for every instance, whatever detail it holds.
     */
    override fun stringRepresentation(): String {
        return StringBuilder().apply {
            append("SummaryItem")
        }.toString()
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder is SummaryViewHolder) {
            holder.bind(detail, timeZone, metric)
        }
    }


    class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val summaryFirstContainer: View by bindView(R.id.summaryContainer)

        val summaryIcon: ImageView by bindView(R.id.summaryIcon)

        val tvSummaryFirst: TextView by bindView(R.id.tvSummaryFirst)

        val addressContainer: View by bindView(R.id.addressContainer)

        val tvSummaryAddress: TextView by bindView(R.id.tvSummaryAddress)

        val llDriverContainer: View by bindView(R.id.llDriverContainer)

        val tvSummaryDriver: TextView by bindView(R.id.tvSummaryDriver)

        val llUpdatedContainer: View by bindView(R.id.llUpdatedContainer)

        val tvLastUpdate: TextView by bindView(R.id.tvLastUpdate)

        //Trailer
        val lTrailer: View by bindView(R.id.trailer_container)

        val tvTrailer: TextView by bindView(R.id.tvTrailer)

        /**
         * Each holder loads the font from assets once, when it is created, and the span reuses it
         * to style the vehicle number.
         */
        val typeface: Typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/roboto_medium.ttf")
        val typefaceSpan = CustomTypefaceSpan("", typeface)


        /**
         * These hold the coordinates and label of the last bound detail. The listener set in init
         * reads them at tap time, so a recycled holder opens the map for the detail it shows now.
         */
        var lat: Double = 0.0
        var lng: Double = 0.0
        var label: String = ""

        init {
            tvSummaryAddress.setOnClickListener {
                openMapLocation(lat.toString(), lng.toString(), label)
            }
        }

        /**
         * A null lat or lng text becomes an empty string before openMaps is called. The label is
         * passed through unchanged.
         */
        fun openMapLocation(latText: String?, lngText: String?, labelText: String?) {
            val context = itemView.context
            MapNavigator.openMaps(context, latText ?: "", lngText ?: "", labelText)
        }

        fun bind(detail: Detail, tz: TimeZone, metric: Boolean) {

            val context = itemView.context

            lat = detail.lat
            lng = detail.lng
            label = detail.label

            val numberNr = detail.nr
            val stateResId = CarStateHelper.getStateText(detail.state)
            val displayStateText = stateResId.localized()

            val lastUpdate: String
            // Only the "driving" state puts a speed before the elapsed time. Every other state
            // shows the elapsed time alone.
            if (detail.state == "driving") {
                var detailSpeed = detail.speed.toDouble()
                // When metric is false, the speed is divided by 1.609344 km per mile. For example,
                // 100 becomes 62.137, which "0.#" prints as "62.1". When metric is true, 100
                // prints as "100".
                val df = DecimalFormat("0.#")
                val unitSpeed: String = if (metric) R.string.unit_speed_kilometer.localized()
                else {
                    detailSpeed /= 1.609344
                    R.string.unit_speed_mile.localized()
                }

                lastUpdate = "${df.format(detailSpeed)} $unitSpeed (${DateUtil.formatTimeDiff(detail.stateUpdateDiff)})"
            } else {
                lastUpdate = DateUtil.formatTimeDiff(detail.stateUpdateDiff)
            }

            val iconRes = MaintenanceFormFactory.getVehicleIconRes(detail.icon)
            summaryIcon.setImageResource(iconRes)
            summaryIcon.show()

            val stateColor = CarStateHelper.getStateColor(detail.state)
            // The span offsets below assume the three parts are joined by single spaces. With nr
            // "AB12" and state "Driving", the number spans 0–4, the state spans 5–12 and the rest
            // runs from 13 to the end.
            val stateCaption = "$numberNr $displayStateText $lastUpdate"

            if (stateCaption.isNotEmpty()) {
                val spannableText = SpannableStringBuilder(stateCaption)
                val dgLabel = ForegroundColorSpan(context.getColorCompat(R.color.main_dark_gray))
                spannableText.setSpan(dgLabel, 0, numberNr.length, 0)
                spannableText.setSpan(typefaceSpan, 0, numberNr.length, 0)

                val fgLabelFirst = ForegroundColorSpan(context.getColorCompat(stateColor))
                spannableText.setSpan(fgLabelFirst, numberNr.length + 1, numberNr.length + 1 + displayStateText.length, 0)

                val fgLabelSecond = ForegroundColorSpan(context.getColorCompat(R.color.text_dark_gray))
                spannableText.setSpan(fgLabelSecond, numberNr.length + 1 + displayStateText.length + 1, stateCaption.length, 0)
                tvSummaryFirst.setText(spannableText, TextView.BufferType.SPANNABLE)
                summaryFirstContainer.show()
            } else {
                summaryFirstContainer.hide()
            }

            //Trailer
            if (!detail.trailer?.trim().isNullOrEmpty()) {
                lTrailer.show()
                tvTrailer.text = detail.trailer
            } else {
                lTrailer.hide()
            }

            if (detail.address.isNotEmpty()) {
                tvSummaryAddress.text = detail.address
                addressContainer.show()
            } else {
                addressContainer.hide()
            }

            // Unlike address and last update, nickname is also checked for null.
            if (!detail.nickname.isNullOrEmpty()) {
                llDriverContainer.show()
                tvSummaryDriver.text = detail.nickname
            } else {
                llDriverContainer.hide()
            }

            if (detail.lastUpdatePretty.isNotEmpty()) {
                tvLastUpdate.text = detail.lastUpdatePretty
                llUpdatedContainer.show()
            } else {
                llUpdatedContainer.hide()
            }
        }
    }
}
