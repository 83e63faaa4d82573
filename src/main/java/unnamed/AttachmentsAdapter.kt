/*
 * Adapter for attachments in which every row comes from its ListItem3: the item makes the holder
 * and fills it. clear and add change the list without notifying the adapter, so the caller must
 * call a notify method before the rows update.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The images picked for the message being written; each row is made and filled by its item, and
 * a tap on its remove button reports the item's id.
 */
class AttachmentsAdapter(context: Context, private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<ListItem3>()

    fun clear() = items.clear()

    fun add(item: ListItem3) {
        items.add(item)
    }

    override fun getItemCount() = items.size

    // Each position gets its own view type, so its item makes the row.
    override fun getItemViewType(position: Int) = position

    /**
     * viewType is the position, so this builds the row with the item at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = items[viewType].getViewHolder(inflater, parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].update(holder)
}
