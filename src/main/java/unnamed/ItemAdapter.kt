/*
 * Keeps an ordered list of identified items for a RecyclerView and reports each change to it.
 * Single items are added or moved by itemId through upsertItem, and whole lists go through
 * setItems, which picks either a diff or a full refresh. A view holder is created by the first
 * item whose typeId matches the view type, and binding hands the holder to the item at that
 * position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(private val ctx: Context, private val baseItemClickListener: BaseItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<IdentifiedItem>()
    private val inflater = LayoutInflater.from(ctx)
    override fun getItemCount(): Int = items.count()
    override fun getItemViewType(position: Int): Int = items[position].typeId

    fun addItem(item: IdentifiedItem) {
        upsertItem(item, -1)
    }

    /**
     * An index of -1 means keep the current position or append. An existing itemId is replaced, so
     * [A, B, C] with a new B at index 0 becomes [B, A, C] and reports a removal at 1, then an
     * insertion at 0.
     */
    fun upsertItem(item: IdentifiedItem, index: Int) {
        val hasIndex = index != -1
        for ((i, it) in items.withIndex()) {
            if (it.itemId == item.itemId) {
                items.removeAt(i)
                if (hasIndex) {
                    items.add(index, item)
                } else {
                    items.add(i, item)
                }
                if (!hasIndex) {
                    notifyItemChanged(i, item)
                    return
                } else {
                    if (i == index) {
                        notifyItemChanged(index, item)
                        return
                    } else {
                        notifyItemRemoved(i)
                        notifyItemInserted(index)
                        return
                    }
                }
            }
        }

        if (!hasIndex) {
            items.add(item)
            notifyItemInserted(items.count() - 1)
        } else {
            // An index past the end is clamped, so a new item at index 10 in a three-item list
            // lands at position 3.
            val insertIndex = if (index < items.count()) index else items.count()
            items.add(insertIndex, item)
            notifyItemInserted(insertIndex)
        }
    }

    fun addItems(items: List<IdentifiedItem>) {
        items.forEach {
            addItem(it)
        }
    }

    fun updateItems(items: List<IdentifiedItem>) {
        // The diff is calculated before the list is cleared and refilled, and it is dispatched
        // afterwards so that the adapter already holds the new items when the callbacks arrive.
        val diffCallback = ListDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItems(items: List<IdentifiedItem>) {
        // Diffing is used only when both the old and the new list have at most 500 items;
        // otherwise every row is rebound through notifyDataSetChanged.
        if (this.items.count() <= 500 && items.count() <= 500) {
            updateItems(items)
        } else {
            replaceItems(items)
        }
    }

    private fun replaceItems(items: List<IdentifiedItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].update(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        findItemByType(viewType).createViewHolder(inflater, parent, baseItemClickListener)

    private fun findItemByType(type: Int): IdentifiedItem = items.first { it.typeId == type }
}
