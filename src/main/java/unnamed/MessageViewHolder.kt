package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.GoogleMap

abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * The holder type must match the item type; a mismatch throws ClassCastException. Items of
         * other types are ignored.
         */
        fun bind(holder: MessageViewHolder, item: ChatItem?) {
            when (item) {
                is ChatItem.UserText -> {
                    (holder as TextMessageViewHolder).bind(item)
                }
                is ChatItem.UserImage -> {
                    (holder as PhotoMessageViewHolder).bind(item)
                }
                is ChatItem.UserFile -> {
                    (holder as UserMessageViewHolder).bind(item)
                }
                is ChatItem.MemberText -> {
                    (holder as MessageViewHolder2).bind(item)
                }
                is ChatItem.MemberImage -> {
                    (holder as PollMessageViewHolder).bind(item)
                }
                is ChatItem.MemberFile -> {
                    (holder as ConversationMessageViewHolder).bind(item)
                }
                is ChatItem.DayChange -> {
                    (holder as AttachmentMessageViewHolder).bind(item)
                }
                is ChatItem.LoadMore -> {
                    (holder as MessageCoordinateViewHolder).bind(item)
                }
                is ChatItem.UserCoordinate -> {
                    (holder as SystemMessageViewHolder).bind(item)
                }
                is ChatItem.MemberCoordinate -> {
                    (holder as CoordinateMessageViewHolder).bind(item)
                }
                else -> {}
            }
        }

        fun create(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
            itemListener: MessageItemListener,
        ): MessageViewHolder =
            when (viewType) {
                0 -> {
                    TextMessageViewHolder.create(parent, inflater)
                }
                1 -> {
                    PhotoMessageViewHolder.create(parent, inflater, itemListener.getAttachmentListener())
                }
                10 -> {
                    UserMessageViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                11 -> {
                    MessageViewHolder2.create(parent, inflater, itemListener.getMessageListener())
                }
                12 -> {
                    PollMessageViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                13 -> {
                    ConversationMessageViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                20 -> {
                    AttachmentMessageViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                21 -> {
                    MessageCoordinateViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                22 -> {
                    SystemMessageViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                23 -> {
                    CoordinateMessageViewHolder.create(parent, inflater, itemListener.getMessageListener())
                }
                else -> throw IllegalStateException("wrong message view type")
            }

        /**
         * Clears the map and sets the type to none on the holders that host a map, so a recycled
         * row does not keep rendering it; other holders are left as they are.
         */
        fun releaseMap(holder: MessageViewHolder) {
            if (holder is ConversationMessageViewHolder) {
                val map = holder.map
                if (map != null) {
                    map.h()
                    map.p(GoogleMap.MAP_TYPE_NONE)
                }
            } else if (holder is CoordinateMessageViewHolder) {
                val map = holder.map
                if (map != null) {
                    map.h()
                    map.p(GoogleMap.MAP_TYPE_NONE)
                }
            }
        }
    }
}
