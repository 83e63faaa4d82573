/*
 * Creates its own ViewHolder from layoutId and fills it in update. The title also goes to
 * BaseListItem and is the id that a click reports.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * A report of the reports list: icon, title and subtitle; a click reports the title.
 */
class ReportItem(val iconRes: Int, val title: String, val subtitle: String) : BaseListItem(R.layout.row_report, title) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        ReportViewHolder(inflater.inflate(layoutId, parent, false), onItemClickListener)

    /**
     * Joins title, icon id and subtitle: "A", 7 and "B" give "A7B".
     */
    override fun stringRepresentation(): String = title + iconRes + subtitle

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is left as it is.
        if (holder is ReportViewHolder) holder.bind(this)
    }

    class ReportViewHolder(view: View, private val listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up on each bind, and the click listener is replaced, so a recycled row
         * reports its new item's title.
         */
        fun bind(item: ReportItem) {
            itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.iconRes)
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            itemView.findViewById<TextView>(R.id.tvSubtitle).text = item.subtitle
            itemView.setOnClickListener { listener.onItemClick(item.title) }
        }
    }
}
