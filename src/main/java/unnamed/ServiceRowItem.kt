/*
 * Shows one maintenance service as a list row: the car number and title with the search phrase
 * highlighted, and up to three reminder gauges for mileage, engine hours and date, each with text,
 * a status color and a progress bar. The list creates the holder through getViewHolder and fills
 * it through update, which passes this item's service and phrase to bind. bind stores the service
 * id in the row's tag, and a row tap hands that tag to the click listener. stringRepresentation
 * joins the shown fields and the phrase into one string.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model.Service
import java.util.Locale

class ServiceRowItem(
    val service: Service,
    private val searchPhrase: String
) : BaseListItem(R.layout.row_maintenance_service, itemPrefix + service.carId + service.title) {

    class ServiceViewHolder(
        private val binding: ServiceRowBinding,
        private val clickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        private val serviceRow = binding.rlService
        private val mileageLayout = binding.llMileage
        private val mileageText = binding.tvMileage
        private val mileageBar = binding.pbMileage
        private val engineLayout = binding.llEngine
        private val engineText = binding.tvEngine
        private val engineBar = binding.pbEngine
        private val daysLayout = binding.llDays
        private val daysText = binding.tvDays
        private val daysBar = binding.pbDays
        private val titleText = binding.tvTitle
        private val typeText = binding.tvType

        init {
            serviceRow.setOnClickListener {
                onRowClick(this, it)
            }
        }

        /**
         * A null tag raises no click; otherwise the tag set by bind is passed on as the item key.
         */
        private fun onRowClick(holder: ServiceViewHolder, view: View) {
            val tag = (view.tag as String?)
            tag?.let {
                holder.clickListener.onItemClick(it)
            }
        }

        /**
         * Highlights the first case-insensitive match of phrase in text. Positions are found in
         * the normalized strings but applied to the original text, so the endIndex check keeps the
         * span inside it. When normalizing leaves the strings as they are, text "Oil change" and
         * phrase "oil" give matchIndex 0 and endIndex 3, so "Oil" gets the green background.
         */
        private fun formatLine(text: String, phrase: String): SpannableString {
            val normalized = StringMatcher.normalize(text)
            val phraseNormalized = StringMatcher.normalize(phrase)
            val spannableString = SpannableString(text)
            if (normalized.contains(phraseNormalized, ignoreCase = true)) {
                val matchIndex = normalized.lowercase(Locale.getDefault()).indexOf(phraseNormalized.lowercase(Locale.getDefault()))
                val endIndex = matchIndex + phraseNormalized.length
                if (matchIndex >= 0 && endIndex <= text.length) {
                    spannableString.setSpan(
                        BackgroundColorSpan(ContextCompat.getColor(itemView.context, R.color.search_green)),
                        matchIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        }

        /**
         * Scales by 1000 before truncating to Int, so three decimal places survive: start 1.5,
         * current 2.25 and end 3.0 become 1500, 2250 and 3000, giving 750 / 1500 = 0.5. Any null
         * gives 0.
         */
        private fun progressFromDoubles(start: Double?, current: Double?, end: Double?): Float {
            return if (start != null && current != null && end != null) {
                progressFromInts((start * 1000).toInt(), (current * 1000).toInt(), (end * 1000).toInt())
            } else 0F
        }

        /**
         * Widens to Long so one range check serves Int, Long and scaled Double readings.
         */
        private fun progressFromInts(start: Int?, current: Int?, end: Int?): Float {
            return progressFromLongs(start?.toLong(), current?.toLong(), end?.toLong())
        }

        // Share of the way from start to end reached by current; 1 when start or current is past end, 0 when a value is missing or zero
        private fun progressFromLongs(start: Long?, current: Long?, end: Long?): Float {
            // Example: start 1000, current 1500 and end 3000 give 500 / 2000 = 0.25; current 3500
            // gives 1.
            return if (start == null || current == null || end == null || start == 0L || current == 0L || end == 0L) 0F
            else if (start > end) 1F
            else if (current > end) 1F
            else {
                ((current - start).toFloat() / (end - start).toFloat())
            }
        }

        /**
         * Each reminder block sets its visibility in both branches, since a recycled holder may
         * still show a block from an earlier service. A finished service, isDone equal to 1, shows
         * the completed text, the completed color and a full bar instead of the reminder's value,
         * status color and progress.
         */
        fun bind(service: Service, searchPhrase: String) {
            service.id?.let { serviceRow.tag = it.toInt().toString() }
            titleText.setText(formatLine(service.carNumber.orEmpty(), searchPhrase), TextView.BufferType.SPANNABLE)
            typeText.setText(formatLine(service.title.orEmpty(), searchPhrase), TextView.BufferType.SPANNABLE)
            var color: Int
            val isFinished = service.isDone == 1
            if (service.reminders?.mileage != null) {
                mileageLayout.visibility = View.VISIBLE
                val mileageValue = if (!isFinished) service.reminders?.mileage?.value else StringResources.getString(R.string.completed)
                mileageText.text = mileageValue
                color = if (!isFinished) {
                    // A null status is passed as an empty string; getStatusColor returns a color
                    // resource, resolved here for the text and handed as it is to the bar.
                    MaintenanceFormFactory.getStatusColor((service.reminders?.mileage?.status ?: "").toString())
                } else {
                    R.color.maintenance_status_completed
                }
                mileageText.setTextColor(ContextCompat.getColor(itemView.context, color))
                mileageBar.setActiveColor(color)
                // Mileage readings are Longs, engine hours Doubles and days Ints, which is why
                // each block calls a different progress helper.
                val progress = if (!isFinished) progressFromLongs(service.reminders?.mileage?.start, service.reminders?.mileage?.current, service.reminders?.mileage?.end) else 1F
                mileageBar.setProgress(progress)
            } else {
                mileageLayout.visibility = View.GONE
            }
            if (service.reminders?.engineHours != null) {
                engineLayout.visibility = View.VISIBLE
                val engineValue = if (!isFinished) service.reminders?.engineHours?.value else StringResources.getString(R.string.completed)
                engineText.text = engineValue
                color = if (!isFinished) {
                    MaintenanceFormFactory.getStatusColor((service.reminders?.engineHours?.status ?: "").toString())
                } else {
                    R.color.maintenance_status_completed
                }
                engineText.setTextColor(ContextCompat.getColor(itemView.context, color))
                engineBar.setActiveColor(color)
                val progress = if (!isFinished) progressFromDoubles(service.reminders?.engineHours?.start, service.reminders?.engineHours?.current, service.reminders?.engineHours?.end) else 1F
                engineBar.setProgress(progress)
            } else {
                engineLayout.visibility = View.GONE
            }
            if (service.reminders?.date != null) {
                daysLayout.visibility = View.VISIBLE
                val daysValue = if (!isFinished) service.reminders?.date?.value else StringResources.getString(R.string.completed)
                daysText.text = daysValue
                color = if (!isFinished) {
                    MaintenanceFormFactory.getStatusColor((service.reminders?.date?.status ?: "").toString())
                } else {
                    R.color.maintenance_status_completed
                }
                daysText.setTextColor(ContextCompat.getColor(itemView.context, color))
                daysBar.setActiveColor(color)
                val progress = if (!isFinished) progressFromInts(service.reminders?.date?.start, service.reminders?.date?.current, service.reminders?.date?.end) else 1F
                daysBar.setProgress(progress)
                // Logs the days progress, computed a second time from the same values.
                Logger.log("ServiceItem days progress is ${progressFromInts(service.reminders?.date?.start, service.reminders?.date?.current, service.reminders?.date?.end)}")
            } else {
                daysLayout.visibility = View.GONE
            }
        }
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        val itemBinding = ServiceRowBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parent, false)
        return ServiceViewHolder(itemBinding, onItemClickListener)
    }

    /**
     * Includes the search phrase and each reminder value, so a changed phrase or reading gives a
     * different string even when the id stays the same.
     */
    override fun stringRepresentation(): String {
        return itemPrefix + searchPhrase + service.carId + service.title + service.carNumber + service.isDone + service.status + service.gpsOrCan + service.reminders?.date?.value + service.reminders?.engineHours?.value + service.reminders?.mileage?.value
    }

    /**
     * Holders of any other type are left untouched.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is ServiceViewHolder) {
            holder.bind(service, searchPhrase)
        }
    }

    companion object {
        val itemPrefix = "SERVICE_ITEM_"
    }
}
