/*
 * Caches a workspace row's three text views when the row is created and fills them for each item.
 * The companion inflates rows from row_workspace and binds items, reporting taps to the adapter's
 * listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * A workspace row: its name, member count and unread count (hidden at 0); a tap opens the workspace.
 */
class WorkspaceViewHolder(
    itemView: View,
    private val listener: WorkspaceListAdapter.ItemActionListener
) : RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.tvWorkspaceName)
    private val members: TextView = itemView.findViewById(R.id.tvWorkspaceMembers)
    private val unread: TextView = itemView.findViewById(R.id.tvWorkspaceUnread)

    companion object {
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: WorkspaceListAdapter.ItemActionListener) =
            WorkspaceViewHolder(inflater.inflate(R.layout.row_workspace, parent, false), listener)

        fun bind(holder: WorkspaceViewHolder, item: ItemModel) {
            holder.name.text = item.name
            holder.members.text = item.membersCount.toString()
            holder.unread.text = item.unreadMessagesCount.toString()
            // GONE rather than INVISIBLE, so a row with no unread messages leaves no gap for the
            // badge; a count of 0 or less hides it, while 3 shows "3".
            holder.unread.visibility = if (item.unreadMessagesCount > 0) View.VISIBLE else View.GONE
            // The click listener is replaced on every bind, so a recycled row reports the item it
            // shows now, not the one it held before; workspaceId goes into the position parameter.
            holder.itemView.setOnClickListener { holder.listener.onItemSelected(it.context, item.workspaceId, item.name) }
        }
    }
}
