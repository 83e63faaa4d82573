package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

/**
 * @param titleId id the title text is looked up by
 * @param titleString title used when no text is found for titleId
 * @constructor uses the row_title layout and a key built from titleId, or titleString without one
 */
class HeaderItem(
        private val titleId: Int?,
        private val titleString: String
) : BaseListItem(R.layout.row_title, titlePrefix + (titleId ?: titleString)) {

    constructor(titleId: Int) : this(titleId, "")

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        return TitleViewHolder(inflater.inflate(layoutId, parent, false))
    }

    /**
     * This must produce the same key as the constructor passes to the superclass. A null titleId
     * gives "TITLE_" and the title string.
     */
    override fun stringRepresentation(): String = titlePrefix + (titleId ?: titleString)

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is TitleViewHolder) {
            holder.bind(titleId, titleString)
        }
    }

    class TitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView by bindView(R.id.tvTitle)

        /**
         * The localized text for titleId wins over titleString, which is shown when titleId is
         * null.
         */
        fun bind(titleId: Int?, titleString: String) {
            var title = titleString

            if (titleId != null)
                title = titleId.localized()

            tvTitle.text = title
        }
    }

    companion object {
        private val titlePrefix = "TITLE_"
    }
}
