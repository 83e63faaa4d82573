/*
 * A row that binds a title and a subtitle and reports its id on click, in a list it shares with
 * other settings rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * A settings row that opens another screen: title and subtitle; a click reports its id. Its layout (its view type) is
 * the settings menu row's, not NotificationItem's, which shares its list.
 */
class LinkItem(id: String, val title: String, val subtitle: String) : BaseListItem(R.layout.row_settings, id) {

    /**
     * Inflates layoutId unattached, because RecyclerView attaches holder views itself.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        LinkHolder(inflater.inflate(layoutId, parent, false), onItemClickListener)

    /**
     * Changes whenever a text changes: the title "Units" and the subtitle "km" give
     * "LinkItemUnitskm".
     */
    override fun stringRepresentation(): String = "LinkItem$title$subtitle"

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of another type is left untouched.
        if (holder !is LinkHolder) return
        holder.title.text = title
        holder.subtitle.text = subtitle
        // Set on every bind, so a recycled holder reports the item it now shows.
        holder.itemView.setOnClickListener { holder.listener.onItemClick(id) }
    }

    class LinkHolder(view: View, val listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvSettingsTitle)
        val subtitle: TextView = view.findViewById(R.id.tvSettingsSubtitle)
    }
}
