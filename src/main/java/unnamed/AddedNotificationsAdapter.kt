/*
 * Backs the added-alerts list. The rows come from items, and the check marks live in selected, a
 * map keyed by the alert whose values are always null, so it works as a set. Binding wires each
 * row's check box to update that map and report the new count to the selection listener. A row
 * click reports the alert id as a string. addItems replaces all rows, removeItems drops the given
 * ones, and restoreSelection appends the saved keys that are not already shown.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import java.util.HashMap

/**
 * The added alerts: a click opens one (its id goes to the item listener), the check box selects
 * it. removeItems takes rows out and restoreSelection puts them back.
 */
class AddedNotificationsAdapter(
    context: Context,
    private val itemListener: OnItemClickListener,
    private val selectionListener: AlertSelection.SelectionListener
) : RecyclerView.Adapter<AddedNotificationsAdapter.AlertHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<List>()
    /**
     * Keys are matched through the List model's equals and hashCode, so an alert counts as checked
     * or removed only if those calls match it to one already held.
     */
    private val selected = HashMap<List, Any?>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertHolder =
        AlertHolder(inflater.inflate(R.layout.row_added_notification, parent, false))

    override fun onBindViewHolder(holder: AlertHolder, position: Int) {
        val alert = items[position]
        holder.title.text = alert.alertType
        // The old listener is removed before isChecked is set, otherwise a recycled holder would
        // fire it and add or remove the alert that row showed before.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = selected.containsKey(alert)
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selected[alert] = null else selected.remove(alert)
            selectionListener.onCountChanged(selected.size)
        }
        holder.itemView.setOnClickListener { itemListener.onItemClick(alert.id.toString()) }
    }

    /** The loaded list: it takes the place of the rows shown. */
    fun addItems(list: MutableList<List>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItems(list: MutableList<List>) {
        items.removeAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so later checks or clearSelection do not change the map the caller holds.
     */
    fun getSelectedItems(): HashMap<List, Any?> = HashMap(selected)

    fun restoreSelection(restored: HashMap<List, Any?>) {
        // Only alerts not already in items are appended, so restoring the same map twice does not
        // duplicate rows; they go to the end, not back to their former positions.
        items.addAll(restored.keys.filter { it !in items })
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    class AlertHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvAlertName)
        val check: CheckBox = view.findViewById(R.id.cbSelected)
    }
}
