/*
 * create inflates the row and ties a tap on the whole row to the retry listener, so the holder
 * keeps no state of its own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.livegps.R

/**
 * The row above the oldest message shown while earlier ones exist; a tap loads them.
 */
class LoadMoreViewHolder(itemView: View) : MessageViewHolder(itemView) {

    /**
     * Nothing to bind: the row looks the same for every LoadMore item.
     */
    fun bind(item: ChatItem.LoadMore) {}

    companion object {
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: MessageListeners.RetryListener): LoadMoreViewHolder {
            val view = inflater.inflate(R.layout.activity_conversation_load_more_li, parent, false)
            // The listener is fixed when the row is created; onRetry is the only call this row
            // makes.
            view.setOnClickListener { listener.onRetry() }
            return LoadMoreViewHolder(view)
        }
    }
}
