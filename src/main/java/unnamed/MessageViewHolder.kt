/*
 * Dispatches chat message rows. create turns a view type code into the matching concrete holder,
 * and bind routes each ChatItem subtype to its holder's bind. releaseMap empties the map in
 * coordinate rows. bind assumes the holder was created for the same kind of item, so the adapter's
 * view type codes and item kinds must stay paired.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap

abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Casts the holder to the type matching the item, so a holder made for another kind makes
         * the cast throw ClassCastException; a null item or an unlisted subtype reaches the empty
         * branch and leaves the holder untouched.
         */
        fun bind(holder: MessageViewHolder, item: ChatItem?) {
            when (item) {
                is ChatItem.UserText -> {
                    (holder as UserTextViewHolder).bind(item)
                }
                is ChatItem.UserImage -> {
                    (holder as UserImageViewHolder).bind(item)
                }
                is ChatItem.UserFile -> {
                    (holder as UserFileViewHolder).bind(item)
                }
                is ChatItem.MemberText -> {
                    (holder as MemberTextViewHolder).bind(item)
                }
                is ChatItem.MemberImage -> {
                    (holder as MemberImageViewHolder).bind(item)
                }
                is ChatItem.MemberFile -> {
                    (holder as MemberFileViewHolder).bind(item)
                }
                is ChatItem.DayChange -> {
                    (holder as DayChangeViewHolder).bind(item)
                }
                is ChatItem.LoadMore -> {
                    (holder as LoadMoreViewHolder).bind(item)
                }
                is ChatItem.UserCoordinate -> {
                    (holder as UserCoordinateViewHolder).bind(item)
                }
                is ChatItem.MemberCoordinate -> {
                    (holder as MemberCoordinateViewHolder).bind(item)
                }
                else -> {}
            }
        }

        /**
         * Codes outside the ten listed, such as 2 or 14, throw IllegalStateException, so a new row
         * type needs both a code here and a branch in bind.
         */
        fun create(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
            itemListener: MessageListeners.MessageItemListener,
        ): MessageViewHolder =
            when (viewType) {
                0 -> {
                    // Text, image, file and coordinate rows all receive the coordinate click
                    // listener.
                    UserTextViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                1 -> {
                    UserImageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                10 -> {
                    UserFileViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                11 -> {
                    MemberTextViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                12 -> {
                    MemberImageViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                13 -> {
                    MemberFileViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                20 -> {
                    // Day-change rows take no listener.
                    DayChangeViewHolder.create(parent, inflater)
                }
                21 -> {
                    // The load-more row gets the retry listener instead of the coordinate
                    // listener.
                    LoadMoreViewHolder.create(parent, inflater, itemListener.retryListener())
                }
                22 -> {
                    UserCoordinateViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                23 -> {
                    MemberCoordinateViewHolder.create(parent, inflater, itemListener.coordinateClickListener())
                }
                else -> throw IllegalStateException("wrong message view type")
            }

        /**
         * Removes markers and shapes and switches the map type to none, so a recycled coordinate
         * row stops drawing its map; other holder types and a null map are left alone.
         */
        fun releaseMap(holder: MessageViewHolder) {
            if (holder is UserCoordinateViewHolder) {
                val map = holder.getMap()
                if (map != null) {
                    map.clear()
                    map.setMapType(GoogleMap.MAP_TYPE_NONE)
                }
            } else if (holder is MemberCoordinateViewHolder) {
                val map = holder.map
                if (map != null) {
                    map.clear()
                    map.setMapType(GoogleMap.MAP_TYPE_NONE)
                }
            }
        }
    }
}
