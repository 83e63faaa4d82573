package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/** An address in the destination search: a click reports its place id. */
class AddressListItem(id: String, val title: CharSequence) : BaseListItem(R.layout.row_car_search, id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        CarSearchItem.Holder(inflater.inflate(R.layout.row_car_search, parent, false), onItemClickListener)

    override fun stringRepresentation(): String = title.toString()

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder !is CarSearchItem.Holder) return
        holder.title.text = title
        holder.subtitle.text = ""
        holder.itemView.setOnClickListener { holder.listener.onItemClick(id) }
    }
}
