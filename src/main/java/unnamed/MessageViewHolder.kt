package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap

abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * The holder type must match the item type; a mismatch throws ClassCastException. Items of
         * other types are ignored.
         */
        fun bind(holder: MessageViewHolder, item: ChatItem?) {
            when (item) {
                is ChatItem.UserText -> {
                    (holder as SystemMessageViewHolder).bind(item)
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
                    (holder as TextMessageViewHolder).bind(item)
                }
                is ChatItem.LoadMore -> {
                    (holder as AttachmentMessageViewHolder).bind(item)
                }
                is ChatItem.UserCoordinate -> {
                    (holder as MessageCoordinateViewHolder).bind(item)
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
            itemListener: MessageListeners.MessageItemListener,
        ): MessageViewHolder =
            when (viewType) {
                0 -> {
                    SystemMessageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                1 -> {
                    PhotoMessageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                10 -> {
                    UserMessageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                11 -> {
                    MessageViewHolder2.create(parent, inflater, itemListener.coordinateClickListener())
                }
                12 -> {
                    PollMessageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                13 -> {
                    ConversationMessageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                20 -> {
                    TextMessageViewHolder.create(parent, inflater)
                }
                21 -> {
                    AttachmentMessageViewHolder.create(parent, inflater, itemListener.retryListener())
                }
                22 -> {
                    MessageCoordinateViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                23 -> {
                    CoordinateMessageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                else -> throw IllegalStateException("wrong message view type")
            }

        /**
         * Clears the map and sets the type to none on the holders that host a map, so a recycled
         * row does not keep rendering it; other holders are left as they are.
         */
        fun releaseMap(holder: MessageViewHolder) {
            if (holder is MessageCoordinateViewHolder) {
                val map = holder.getMap()
                if (map != null) {
                    map.clear()
                    map.setMapType(GoogleMap.MAP_TYPE_NONE)
                }
            } else if (holder is CoordinateMessageViewHolder) {
                val map = holder.map
                if (map != null) {
                    map.clear()
                    map.setMapType(GoogleMap.MAP_TYPE_NONE)
                }
            }
        }
    }
}
