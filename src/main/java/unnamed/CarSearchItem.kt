/*
 * A search result row for BaseListItem adapters. getViewHolder inflates row_car_search into a
 * Holder that carries the click listener, and update fills that holder from detail.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

/**
 * A vehicle found by a search: its number and name; a click reports the vehicle id. The phrase it
 * was found with is part of its content, so rows are rebound when the phrase changes. The car chooser passes false as
 * [flag]; the row reports its tap either way.
 */
class CarSearchItem(val detail: Detail, val phrase: String, val flag: Boolean = true) :
    BaseListItem(R.layout.row_car_search, detail.id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.row_car_search, parent, false), onItemClickListener)

    /**
     * Adapters such as CarDetailAdapter compare this string to decide whether to rebind a row, so
     * every shown field and the phrase are part of it.
     */
    override fun stringRepresentation(): String = detail.id + detail.nr + detail.label + phrase

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder !is Holder) return
        holder.title.text = detail.nr
        holder.subtitle.text = detail.label
        // The listener is set again on every bind, so a recycled holder reports this row's id
        // rather than an earlier one's.
        holder.itemView.setOnClickListener { holder.listener.onItemClick(detail.id) }
    }

    class Holder(view: View, val listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val subtitle: TextView = view.findViewById(R.id.tvSubtitle)
    }
}
