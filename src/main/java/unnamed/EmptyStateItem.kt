/*
 * A list row for an empty list: it inflates row_empty_state into a bare view holder, and each
 * update looks up the picture and the text again and sets them. An empty text falls back to the
 * localized no_results string.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/** The row a list shows when it has nothing: a picture and a text. */
class EmptyStateItem(val text: String, val imageRes: Int) : BaseListItem(R.layout.row_empty_state, "EMPTY_STATE") {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.row_empty_state, parent, false)) {}

    /**
     * Text and resource id are joined, so text "Empty" with id 12 gives "Empty12"; two items with
     * the same text and picture give the same string.
     */
    override fun stringRepresentation(): String = text + imageRes

    override fun update(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.ivEmpty).setImageResource(imageRes)
        // Without a text of its own (the destination search's empty list) the row says there are no results.
        holder.itemView.findViewById<TextView>(R.id.tvEmpty).text = text.ifEmpty { "no_results".localized() }
    }
}
