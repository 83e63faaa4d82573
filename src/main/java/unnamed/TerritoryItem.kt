/*
 * Makes one list row per territory. getViewHolder inflates the row and wires its clicks once, and
 * update writes this item's id, name and area into a holder, so a reused holder reports the
 * territory it now shows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory
import java.util.TimeZone

/**
 * A territory row: its name and area (in square miles when miles is set, else as given); a click
 * reports its id to the item listener, the delete button to deleteListener.
 */
class TerritoryItem(
    val territory: Territory,
    val miles: Boolean,
    val timeZone: TimeZone,
    val deleteListener: OnDeleteListener
) : BaseListItem(R.layout.row_territory, territory.id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        TerritoryHolder(inflater.inflate(layoutId, parent, false), onItemClickListener, deleteListener)

    /**
     * Changes when the name, area or update time changes; neither the id nor the miles setting is
     * part of it.
     */
    override fun stringRepresentation(): String = "TerritoryItem${territory.name}${territory.square}${territory.updated}"

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder !is TerritoryHolder) return
        holder.id = territory.id
        holder.name.text = territory.name
        val km2 = territory.square.toDoubleOrNull()
        // square is read as km², so "10" with miles set gives 10 × 0.386102 = "3.86 mi²", while a
        // non-numeric square is shown as given. String.format uses the default locale, so the
        // separator may be a comma.
        holder.area.text = if (miles && km2 != null) String.format("%.2f mi²", km2 * 0.386102) else territory.square
    }

    class TerritoryHolder(view: View, click: OnItemClickListener, delete: OnDeleteListener) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvTerritoryName)
        val area: TextView = view.findViewById(R.id.tvTerritoryArea)
        /**
         * Starts empty and is set by update; both click handlers read it when the click happens.
         */
        var id = ""

        init {
            view.setOnClickListener { click.onItemClick(id) }
            view.findViewById<ImageView>(R.id.ivDelete).setOnClickListener { delete.onDelete(id) }
        }
    }
}
