/*
 * Shows one driver behaviour summary as a list row and opens its detail screen on tap. The item
 * holds the row data, and the adapter calls update, which passes all of it to the view holder's
 * bind. bind fills the texts, highlights the search phrase in the driver and vehicle lines, and
 * stores the id, time range, subtitle and kind that the click handler later sends to
 * BehaviorDetailActivity.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.behavior.behavior_detail.BehaviorDetailActivity

/**
 * The list id is ITEM_ID_PREFIX followed by objectId, so a null objectId yields the prefix plus
 * the text null.
 */
class DriverBehaviourItem(
    val title: String?,
    val score: Double?,
    val subtitle: String?,
    val names: List<String>?,
    val count: Int?,
    private val phrase: String,
    val objectId: Int?,
    private val start: Long,
    private val end: Long,
    val kind: Int
) : BaseListItem(R.layout.row_behaviour_driver, ITEM_ID_PREFIX + objectId) {
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener) = BehaviourViewHolder(RowBehaviourDriverBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parent, false))
    /**
     * Built from id, count, phrase, kind, title, score and names, so a change in the search phrase
     * alone also changes the result.
     */
    override fun stringRepresentation() = ITEM_ID_PREFIX + objectId + count + phrase + kind + title + score + names

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is BehaviourViewHolder) {
            holder.bind(title, score, subtitle, names, count, phrase, objectId, start, end, kind)
        }
    }

    class BehaviourViewHolder(binding: RowBehaviourDriverBinding) : RecyclerView.ViewHolder(binding.root) {
        private val count: TextView = binding.tvCounter
        private val grade: TextView = binding.tvGrade
        private val score: TextView = binding.tvRating
        private val driverName: TextView = binding.tvDriverName
        private val vehicle: TextView = binding.tvVehicle
        private val rating: LinearLayout = binding.llRating
        private val mainContainer: RelativeLayout = binding.rlMain
        /**
         * These are filled in by bind and read only when the row is tapped, so a click opens
         * whatever object the holder was last bound to.
         */
        private var startTime: Long = 0
        private var endTime: Long = 0
        private var detailName: String? = ""
        private var objectId: Int? = null
        private var kind: Int = -1

        init {
            mainContainer.setOnClickListener(this::onItemClick)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onItemClick(view: View) {
            openDetail()
        }

        /**
         * Matching runs on normalized, case-folded copies, while the span indices are applied to
         * the original text and set only when they fall inside it; with phrase "smi" and text
         * "John Smith" left unchanged by normalization, characters 5 to 8 get the green
         * background.
         */
        private fun formatLine(text: String, phrase: String): SpannableString {
            val normalText = StringMatcher.normalize(text)
            val normalSearch = StringMatcher.normalize(phrase)
            val spannable = SpannableString(text)
            if (normalText.contains(normalSearch, ignoreCase = true)) {
                val startIndex = normalText.lowercase().indexOf(normalSearch.lowercase())
                val endIndex = startIndex + normalSearch.length
                if (startIndex >= 0 && endIndex <= text.length) {
                    spannable.setSpan(BackgroundColorSpan(ContextCompat.getColor(itemView.context, R.color.search_green)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }

        /**
         * Nothing opens until bind has run with a non-null subtitle and an objectId that is
         * neither null nor zero.
         */
        private fun openDetail() {
            detailName?.let { name ->
                if (objectId != null && objectId != 0) {
                    BehaviorDetailActivity.start(itemView.context, objectId ?: 0, name, startTime, endTime, kind)
                }
            }
        }

        fun bind(title: String?, score: Double?, subtitle: String?, names: List<String>?, count: Int?, phrase: String, id: Int?, start: Long, end: Long, kind: Int) {
            this.count.text = count?.toString().orEmpty()
            this@BehaviourViewHolder.grade.text = title.orEmpty()
            this@BehaviourViewHolder.score.text = score?.toString().orEmpty()
            driverName.text = formatLine(subtitle.orEmpty(), phrase)

            // A single name is shown highlighted; several collapse into a count and a word chosen
            // by kind, so three names with kind 0 give "3 " followed by the vehicles string.
            if (names != null && names.isNotEmpty()) {
                vehicle.visibility = View.VISIBLE
                val placeHolder = if (kind == 0) StringResources.getString(R.string.vehicles) else StringResources.getString(R.string.drivers)
                vehicle.text = if (names.size == 1) {
                    formatLine(names[0], phrase)
                } else {
                    SpannableString("${names.size} $placeHolder")
                }
            } else {
                // Clearing the text as well as hiding the view keeps a recycled row from showing a
                // previous row's names.
                vehicle.text = ""
                vehicle.visibility = View.GONE
            }

            // The rating background is changed only when GradeMapper returns a resource for this
            // title.
            GradeMapper.backgroundRes(title)?.let {
                rating.setBackgroundResource(it)
            }

            this.objectId = id
            this.startTime = start
            this.endTime = end
            this.detailName = subtitle
            this.kind = kind
        }
    }

    companion object {
        val ITEM_ID_PREFIX = "BEHAVIOUR_DRIVER_ITEM_"
    }
}
