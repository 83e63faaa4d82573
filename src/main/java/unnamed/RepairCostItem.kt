/*
 * Shows one repair cost as a list row with title, car, cost and date, highlighting the current
 * search phrase. The item holds the repair, the phrase and the time zone, and update passes all
 * three to the holder. bind highlights matches in the title and car line and formats the repair
 * time as a day in the given zone. It also stores the repair id as the row tag, which the click
 * handler set in init reports. stringRepresentation includes the search phrase, so the same repair
 * compares as different once the phrase changes.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model.RepairCost
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The id is the prefix plus the repair id. For example, id 42 gives "REPAIR_ITEM_42".
 */
class RepairCostItem(
    private val repairCost: RepairCost,
    private val searchPhrase: String,
    private val timeZone: TimeZone
) : BaseListItem(R.layout.row_maintenance_repair, REPAIR_ITEM_PREFIX + repairCost.id) {
    companion object {
        const val REPAIR_ITEM_PREFIX = "REPAIR_ITEM_"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val binding = ItemRepairBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext),
            parent,
            false
        )
        return RepairViewHolder(binding, onItemClickListener)
    }

    override fun stringRepresentation() = REPAIR_ITEM_PREFIX + repairCost.carId + repairCost.title +
            repairCost.carLabel + repairCost.carNumber + repairCost.cost + repairCost.dateRepair +
            searchPhrase

    override fun update(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is RepairViewHolder -> holder.bind(repairCost, searchPhrase, timeZone)
        }
    }

    class RepairViewHolder(
        private val binding: ItemRepairBinding,
        baseItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        val tvTitle = binding.tvTitle
        val tvCarName = binding.tvCarName
        val tvCost = binding.tvCost
        val tvDate = binding.tvDate
        val layout = binding.rlRepairMain

        init {
            layout.setOnClickListener { v ->
                val tag = v.tag
                // A repair with no id leaves the tag null. This check drops clicks on such a row
                // instead of failing a cast.
                if (tag is String) {
                    baseItemClickListener.onItemClick(tag)
                }
            }
        }

        fun formatLine(text: String, phrase: String): SpannableString {
            val replacedText = StringMatcher.normalize(text)
            val replacedPhrase = StringMatcher.normalize(phrase)

            // the match is searched in the normalized text but highlighted in the original one
            val spanText = SpannableString(text)

            if (replacedText.contains(replacedPhrase, true)) {
                // The index is taken from lowercased copies so that it agrees with the
                // case-insensitive contains check. An empty phrase matches at 0 and produces a
                // zero-length span.
                val startIndex = replacedText.lowercase(Locale.getDefault())
                    .indexOf(replacedPhrase.lowercase(Locale.getDefault()))
                val endIndex = startIndex + replacedPhrase.length
                // Positions come from the normalized text but are applied to the original one, so
                // this check keeps the span inside it. Example: a 2-char phrase found at 8 in a
                // 9-char text gives end 10, and nothing is highlighted.
                if (startIndex >= 0 && endIndex <= text.length) {
                    val bcs = BackgroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.search_green
                        )
                    )
                    // INCLUSIVE_EXCLUSIVE extends the highlight to text inserted at its start but
                    // not to text inserted at its end.
                    spanText.setSpan(
                        bcs,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return spanText
        }

        /**
         * The value is read as seconds since the epoch, and the zone decides which calendar day is
         * printed. A null value gives an empty string.
         */
        fun formatDate(integer: Int?, tz: TimeZone): String {
            integer?.let {
                val sdf: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                sdf.timeZone = tz
                // Widening to Long before multiplying avoids Int overflow. For example,
                // 1,700,000,000 seconds times 1000 is far beyond Int's limit of about 2.1 billion.
                val millis = it.toLong() * 1000L
                return sdf.format(Date(millis))
            }
            return ""
        }


        fun bind(repairCost: RepairCost, searchPhrase: String, tz: TimeZone) {
            tvTitle.text = formatLine(repairCost.title ?: "", searchPhrase)
            // The car line is the number, a space, then the label. The phrase is matched across
            // this combined string, so one match can span both parts.
            tvCarName.text = formatLine("${repairCost.carNumber} ${repairCost.carLabel}", searchPhrase)
            tvCost.text = repairCost.cost
            tvDate.text = formatDate(repairCost.dateRepair, tz)

            layout.tag = repairCost.id?.toString()

        }
    }
}
