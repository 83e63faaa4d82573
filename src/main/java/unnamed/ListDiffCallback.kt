/*
 * Compares two untyped lists for DiffUtil. Items count as the same when their itemId matches, and
 * as unchanged when their stringRepresentation matches.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(private val oldList:List<*>, private val newList:List<*>) : DiffUtil.Callback() {
    /**
     * Every element must be an IdentifiedItem, or this cast throws ClassCastException.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (oldList[oldItemPosition] as IdentifiedItem).itemId == (newList[newItemPosition] as IdentifiedItem).itemId
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (oldList[oldItemPosition] as IdentifiedItem).stringRepresentation() == (newList[newItemPosition] as IdentifiedItem).stringRepresentation()
}
