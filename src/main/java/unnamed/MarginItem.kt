/*
 * A spacer item for lists: getViewHolder inflates the margin row, and update pushes height and
 * colour into the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * An empty row of the given height in pixels, on the given colour or, for null, transparent.
 */
class MarginItem(id: String, val height: Int, val colorRes: Int?) : BaseListItem(R.layout.row_margin, id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        MarginViewHolder(inflater.inflate(layoutId, parent, false))

    /**
     * Concatenates id, height and colour: id "m", height 16 and no colour give "m16null".
     */
    override fun stringRepresentation(): String = id + height + colorRes

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder is MarginViewHolder) {
            holder.bind(height, colorRes)
        }
    }

    class MarginViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(height: Int, colorRes: Int?) {
            // Reassigning layoutParams, instead of only editing the height, makes the view request
            // a new layout.
            itemView.layoutParams = itemView.layoutParams.apply { this.height = height }
            if (colorRes != null) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, colorRes))
            } else {
                // Clearing the background stops a recycled row from keeping an earlier colour.
                itemView.background = null
            }
        }
    }
}
