/*
 * Builds and fills conversation rows for a list. create inflates row_conversation into a holder
 * tied to the adapter's item listener, and bind copies one ConversationItem into that holder and
 * sets its tap handlers.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import java.text.DateFormat

/**
 * A conversation row: title, last message with its sender, its time and the unread count (hidden at
 * 0). A tap opens the conversation, a long tap its options.
 */
class CarViewHolder(itemView: View, private val listener: ConversationsAdapter.ItemListener) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.tvConversationTitle)
    private val lastMessage: TextView = itemView.findViewById(R.id.tvConversationMessage)
    private val time: TextView = itemView.findViewById(R.id.tvConversationTime)
    private val unread: TextView = itemView.findViewById(R.id.tvConversationUnread)

    companion object {
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: ConversationsAdapter.ItemListener) =
            CarViewHolder(inflater.inflate(R.layout.row_conversation, parent, false), listener)

        // bind sits in the companion object so that it can reach the holder's private views.
        fun bind(holder: CarViewHolder, item: ConversationItem, highlightText: String?) {
            holder.title.text = item.title
            // Nulls are dropped before joining: sender "A" with content "Hi" gives "A: Hi", and a
            // missing sender gives just "Hi".
            holder.lastMessage.text = listOfNotNull(item.lastMessageSender, item.lastMessageContent).joinToString(": ")
            // Uses the short date and time formats of the device's default locale.
            holder.time.text = item.formatLastMessageTime(DateFormat.getDateInstance(DateFormat.SHORT), DateFormat.getTimeInstance(DateFormat.SHORT))
            holder.unread.text = item.unreadMessagesCount.toString()
            // GONE rather than INVISIBLE, so a row without unread messages leaves no space for the
            // count.
            holder.unread.visibility = if (item.unreadMessagesCount > 0) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { holder.listener.onActionClicked(it.context, item.id, item.title) }
            holder.itemView.setOnLongClickListener {
                // adapterPosition is NO_POSITION while the holder is not laid out. Returning true
                // consumes the long tap, so no click follows it.
                holder.listener.onSelectionChanged(holder.adapterPosition, true)
                true
            }
        }
    }
}
