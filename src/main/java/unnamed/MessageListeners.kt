/*
 * Shows a list of ChatItem rows in a RecyclerView. Each item's viewType picks the holder layout,
 * and MessageViewHolder's static helpers create, bind and release holders. The shared
 * MessageDiffCallback decides which rows move or rebind when a new list is submitted. The
 * MessageItemListener given to the constructor goes to every created holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MessageListeners(
    val inflater: LayoutInflater,
    val listener: MessageItemListener
) : ListAdapter<ChatItem, MessageViewHolder>(MessageDiffCallback.instance) {


    interface CoordinateClickListener {
        fun onItemClick(item: ChatItem)
    }

    interface RetryListener {
        fun onRetry()
    }

    /**
     * Holders reach the retry and coordinate-click callbacks through this listener.
     */
    interface MessageItemListener {
        fun retryListener(): RetryListener

        fun coordinateClickListener(): CoordinateClickListener
    }

    /**
     * The id is the hashCode of stableId widened to Long, so two items whose stableIds hash alike
     * get the same id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).stableId.hashCode().toLong()
    }

    /**
     * The value returned here arrives as viewType in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder.create(parent, inflater, viewType, listener)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        MessageViewHolder.bind(holder, getItem(position))
    }

    override fun onViewRecycled(holder: MessageViewHolder) {
        MessageViewHolder.releaseMap(holder)
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            // Items count as the same when viewType and stableId match; areContentsTheSame then compares
            // stableId to decide on a rebind.
            return oldItem.viewType == newItem.viewType && oldItem.stableId == newItem.stableId
        }

        /**
         * Two ChatEntry items with the same stableId whose status, isDeleted, isFirst or isLast
         * differs count as changed and are rebound. Any other pair, including mixed types, is
         * compared by stableId alone.
         */
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            return if (oldItem is ChatItem.ChatEntry && newItem is ChatItem.ChatEntry) {
                (oldItem.stableId == newItem.stableId
                        && oldItem.status == newItem.status
                        && oldItem.isDeleted == newItem.isDeleted
                        && oldItem.isFirst == newItem.isFirst
                        && oldItem.isLast == newItem.isLast)
            } else {
                oldItem.stableId == newItem.stableId
            }
        }

        companion object {
            /**
             * One stateless instance is shared by all adapters through the ListAdapter
             * constructor.
             */
            val instance = MessageDiffCallback()
        }
    }
}
