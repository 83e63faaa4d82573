/*
 * A search-list entry for one address, drawn in the car search row layout and sharing
 * CarSearchItem's holder. update fills the title and subtitle from the two texts and binds the
 * click to report the place id to the holder's listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/** An address offered for a search phrase: its place id, main and secondary text; a click reports the place id. */
class AddressSuggestion(id: String, val primaryText: CharSequence, val secondaryText: CharSequence) :
    BaseListItem(R.layout.row_car_search, id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        CarSearchItem.Holder(inflater.inflate(R.layout.row_car_search, parent, false), onItemClickListener)

    override fun stringRepresentation(): String = "$primaryText $secondaryText"

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is left untouched.
        if (holder !is CarSearchItem.Holder) return
        holder.title.text = primaryText
        holder.subtitle.text = secondaryText
        holder.itemView.setOnClickListener { holder.listener.onItemClick(id) }
    }
}
