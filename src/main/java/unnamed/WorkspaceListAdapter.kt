/*
 * RecyclerView adapter for the workspace list. ListAdapter diffs each submitted list with
 * DiffCallback on a background thread. Rows are created and bound through WorkspaceViewHolder's
 * companion, and taps go to the ItemActionListener passed in.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class WorkspaceListAdapter(
    private val inflater: LayoutInflater,
    private val listener: ItemActionListener
) : ListAdapter<ItemModel, WorkspaceViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceViewHolder {
        // One view-holder type serves every row, so viewType is ignored.
        return WorkspaceViewHolder.Companion.create(parent, inflater, listener)
    }

    override fun onBindViewHolder(holder: WorkspaceViewHolder, position: Int) {
        WorkspaceViewHolder.Companion.bind(holder, getItem(position))
    }

    interface ItemActionListener {
        /**
         * Receives the tapped row's context, the workspace id passed in the position slot, and the
         * workspace name.
         */
        fun onItemSelected(view: Context, position: Int?, data: String?)
    }

    /**
     * Rows are matched by id. They are rebound only when data-class equality reports changed
     * content.
     */
    object DiffCallback : DiffUtil.ItemCallback<ItemModel>() {
        /**
         * Identity is the workspace id, so a renamed workspace shows as a change in place rather
         * than a removal and an insertion; two items with equal ids, both null included, count as
         * the same row.
         */
        override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean = oldItem.workspaceId == newItem.workspaceId
        override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean = oldItem == newItem
    }
}
