/*
 * Shows one maintenance document as a RecyclerView row. The item creates a DocumentViewHolder from
 * a view binding, and update hands that holder the document and the current search phrase to
 * render. bind highlights the search phrase in the title and car label, colors the status,
 * remaining days and progress bar from the document, and stores the document id as the row's tag.
 * A click on the row reads that tag back and passes the id string to the click listener, so clicks
 * report something only after bind has run.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.maintenance.maintenance_container.domain.custom.MaintenanceProgressBar
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model.Document

class DocumentListItem (document: Document, searchPhrase: String) :
    BaseListItem(R.layout.row_maintenance_document, itemIdPrefix + document.carId + document.licenceType) {
    val document: Document
    val searchPhrase: String

    companion object {
        const val itemIdPrefix = "DOCUMENT_ITEM_"
    }

    init {
        this.document = document
        this.searchPhrase = searchPhrase
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parentView: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // Inflates with the application-wide context; attachToRoot is false, so parentView only
        // supplies layout params and the RecyclerView adds the view itself.
        val binding = RowMaintenanceDocumentBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parentView, false)

        return DocumentViewHolder(binding, onItemClickListener)
    }

    override fun stringRepresentation(): String {
        // Joins every shown field with the search phrase, so any change to them, including a new
        // search phrase alone, gives a different string.
        return "" + itemIdPrefix + document.carId + document.carNumber + document.isDone + document.licenceType + document.status + document.title + document.timestampEnd + document.timestampStart + searchPhrase + ""
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched and keep their old content.
        if (holder is DocumentViewHolder) {
            holder.bind(document, searchPhrase)
        }
    }

    class DocumentViewHolder (
        val binding: RowMaintenanceDocumentBinding,
        clickListener: OnItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val documentLayout: RelativeLayout
        val titleView: TextView
        val carLabelView: TextView
        val statusView: TextView
        val daysRemainingView: TextView
        val progressBar: MaintenanceProgressBar
        val cloudIcon: ImageView

        init {
            documentLayout = binding.rlDocument
            titleView = binding.tvTitle
            carLabelView = binding.tvCarLabel
            statusView = binding.tvStatus
            daysRemainingView = binding.tvDaysRemaining
            progressBar = binding.mpb
            cloudIcon = binding.ivCloud

            binding.rlDocument.setOnClickListener(object : View.OnClickListener {
                public override fun onClick(view: View) {
                    // The tag is set only at the end of bind, so clicks on a row that was never
                    // bound have no tag and are dropped.
                    val data = view.getTag() as String?
                    if (data != null) {
                        clickListener.onItemClick(data)
                    }
                }
            })
        }

        /**
         * Adds a green background span over the first case-insensitive match of phrase in text;
         * without a match the text comes back with no span.
         */
        fun formatLine(text: String, phrase: String): SpannableString {
            val normalizedText = StringMatcher.normalize(text)
            val normalizedPhrase = StringMatcher.normalize(phrase)
            val spannableString = SpannableString(text)

            if (normalizedText.contains(normalizedPhrase, true)) {
                val lowerText = normalizedText.lowercase()
                val lowerPhrase = normalizedPhrase.lowercase()

                // The offsets come from the normalized, lowercased text but are applied to the
                // original text, so the end check keeps the span within it; an empty phrase gives
                // start 0 and end 0, an empty span.
                val start = lowerText.indexOf(lowerPhrase)
                val end = start + normalizedPhrase.length

                if (start >= 0 && end <= text.length) {
                    spannableString.setSpan(
                        BackgroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.search_green
                            )
                        ),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return spannableString
        }

        fun bind(document: Document, searchPhrase: String) {
            titleView.setText(formatLine(document.title ?: "", searchPhrase))
            carLabelView.setText(formatLine(document.carNumber ?: "", searchPhrase))

            val statusTextResource = document.determineStatusText()
            val statusText = StringResources.getString(statusTextResource)
            val statusColor = document.determineStatusColor()

            statusView.setText(statusText)
            statusView.setTextColor(ContextCompat.getColor(itemView.context, statusColor))
            daysRemainingView.setText(
                document.remainingDays
                    .toString() + " " + StringResources.getString(R.string.lowercased_days)
            )
            daysRemainingView.setTextColor(ContextCompat.getColor(itemView.context, statusColor))

            progressBar.setActiveColor(statusColor)
            progressBar.setProgress(
                if (document.isDone == true) 1f else document.calculateProgress()
            )

            cloudIcon.setVisibility(if (document.fromApiService()) View.VISIBLE else View.GONE)
            // Remaining days are hidden only when the status string is exactly "3".
            daysRemainingView.setVisibility(if (document.status != "3") View.VISIBLE else View.GONE)

            // The click listener reads this tag back as the id passed to onItemClick.
            documentLayout.tag = document.id.toString()
        }


    }
}
