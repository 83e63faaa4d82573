/*
 * Shows FormItem objects in a RecyclerView, and each item creates and binds its own view holder.
 * Items are unique by key: inserting a key already present replaces that entry and sends the
 * matching change, move or insert notification. The adapter also gathers all values into one
 * ordered map and flags items whose keys are reported as errors.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(
    private val context: Context,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<FormItem>()
    private val inflater = LayoutInflater.from(context)

    /**
     * Builds the holder from the first item of the requested type, so such an item must be in the
     * list or first throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return items.first { it.getViewType() == viewType }
            .getViewHolder(inflater, parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].update(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        items[position].bindViewHolder(holder, payloads)
    }

    fun addItem(item: FormItem) {
        insertItem(item, -1)
    }

    /**
     * A position of -1 means replace in place or append. Example: a key held at index 2 with
     * position -1 is replaced at 2 as a change; with position 0 it is removed at 2 and added at 0,
     * reported as a remove plus an insert.
     */
    fun insertItem(item: FormItem, position: Int) {
        val findIndex = position != -1
        for (index in 0 until items.size) {
            if (items[index].getKey() != item.getKey()) continue
            items.removeAt(index)
            if (findIndex) items.add(position, item) else items.add(index, item)
            if (!findIndex) notifyItemChanged(index, item) else if (index == position) notifyItemChanged(
                position,
                item
            ) else {
                notifyItemRemoved(index)
                notifyItemInserted(position)
            }
            return
        }


        if (!findIndex) {
            items.add(item)
            notifyItemInserted(items.size - 1)
        } else {
            items.add(position, item)
            notifyItemInserted(position)
        }
    }

    fun addItems(items: List<FormItem>) {
        items.forEach { addItem(it) }
    }

    fun findItemByType(type: Int): FormItem = items.first { it.getViewType() == type }

    /**
     * Merges values in list order; a key returned by a later item overwrites the earlier value but
     * keeps its first place.
     */
    fun collectAllValues(): LinkedHashMap<String, Any?> {
        val valuesMap = LinkedHashMap<String, Any?>()
        items.forEach {
            valuesMap.putAll(it.getValue())
        }
        return valuesMap
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    /**
     * Every item must be an ErrorAwareItem or the cast throws; each item is flagged or reset and
     * redrawn, and the index of the first flagged item, or -1, is returned.
     */
    fun markErrorFields(errorFields: List<String>): Int {
        var firstErrorIndex = -1;
        for (index in 0 until items.size) {
            val currentItem = items[index] as ErrorAwareItem
            val containsKey = errorFields.any { TextUtils.equals(items[index].getKey(), it) }
            if (containsKey) {
                currentItem.setError(true)
                notifyItemChanged(index)
                if (firstErrorIndex == -1) firstErrorIndex = index
            } else {
                currentItem.setError(false)
                notifyItemChanged(index)
            }
        }
        return firstErrorIndex
    }
}
