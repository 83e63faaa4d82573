/*
 * Holds the rows shown by a RecyclerView and reports every change to it. Rows can be replaced all
 * at once through updateItems, which diffs old and new rows by id and by stringRepresentation.
 * They can also be edited one at a time through addItem and removeItem, which notify the exact
 * positions that changed. Each row builds the holder for its own layout, since onCreateViewHolder
 * asks the first row of the requested type, and each row binds itself through update. Each edit to
 * the list is followed by its notification, so getItemCount and the RecyclerView stay in step.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter of the detail screens: rows are BaseListItems, matched by id; the view type of
 * a row is its layout id.
 */
class CarDetailAdapter(context: Context, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<BaseListItem>()
    private val inflater = LayoutInflater.from(context)

    /**
     * This is a read-only view of the same list, not a copy, so it follows every later edit.
     */
    val items: List<BaseListItem>
        get() = list

    override fun getItemCount(): Int = list.size

    /**
     * Rows with the same layout id share one view type and so one pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int = list[position].layoutId

    /**
     * The holder is built by the first row with this layout, so such a row must be in the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        list.first { it.layoutId == viewType }.getViewHolder(inflater, parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list[position].update(holder)
    }

    fun setItems(items: List<BaseListItem>) {
        updateItems(items)
    }

    /**
     * Replaces the rows; the diff is computed against the old rows before they are dropped.
     */
    fun updateItems(items: List<BaseListItem>) {
        val old = list.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                old[oldPosition].id == items[newPosition].id
            // A row that keeps its id and has an equal stringRepresentation is not rebound; any
            // difference in that string rebinds it.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                old[oldPosition].stringRepresentation() == items[newPosition].stringRepresentation()
        })
        // The rows are swapped before dispatchUpdatesTo, so that when the RecyclerView reacts to
        // the notifications it reads the new count and the new rows.
        list.clear()
        list.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * A row with the same id is replaced: in its place for index -1, else moved to index. A new
     * row is appended for index -1, else inserted at index (at most at the end).
     */
    fun addItem(item: BaseListItem, index: Int = -1) {
        val old = list.indexOfFirst { it.id == item.id }
        if (old != -1) {
            // The old row is taken out first, so index counts positions in the list without it.
            // With [A,B,C], addItem(B', 0) puts B' at 0, giving [B',A,C], reported as a removal at
            // 1 and an insertion at 0.
            list.removeAt(old)
            if (index == -1 || index == old) {
                list.add(old, item)
                notifyItemChanged(old)
            } else {
                // The index is clamped to the shortened list: index 10 on the two rows left after
                // the removal appends at 2.
                val to = minOf(index, list.size)
                list.add(to, item)
                notifyItemRemoved(old)
                notifyItemInserted(to)
            }
            return
        }
        // Only -1 is special; any other negative index reaches list.add and throws. Index 5 on
        // four rows appends at 4.
        val to = if (index == -1) list.size else minOf(index, list.size)
        list.add(to, item)
        notifyItemInserted(to)
    }

    /**
     * Index -1 adds each row as addItem does; otherwise the rows go in order from index on.
     */
    fun addItems(items: List<BaseListItem>, index: Int = -1) {
        // With index 2 and three rows, they go to 2, 3 and 4. Each is clamped, and each replaces a
        // row of the same id as addItem does.
        items.forEachIndexed { i, item -> addItem(item, if (index == -1) -1 else index + i) }
    }

    fun updateItem(item: BaseListItem, index: Int = -1) {
        addItem(item, index)
    }

    fun removeItem(id: String) {
        // Only the first row with this id is removed; an unknown id changes nothing.
        val index = list.indexOfFirst { it.id == id }
        if (index == -1) return
        list.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Rows of one type share an id prefix (e.g. LoaderItem.LOADER_TYPE); all such rows go.
     */
    fun removeItemsOfType(type: String) {
        // filter copies the matching rows first, so list is not changed while it is iterated. Each
        // removal is notified on its own.
        list.filter { it.id.startsWith(type) }.forEach { removeItem(it.id) }
    }
}
