/*
 * Models each chat list row as a ChatItem with a string key and a view type. Message parts split
 * into user kinds, which share one sender key, and member kinds, which also carry the sender's
 * title, subtitle, avatar icon and colour, and online state. Every field is fixed at construction
 * except the grouping flags, which are mutable and set once the rows are in order.
 */
package unnamed

import android.content.Context
import com.lanmenia.app.database.messaging.entity.Message
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps
import java.text.DateFormat

/**
 * One row of a conversation: a load-more row, a day header, or a part of a message (its text, an
 * image, a file or a location), sent by the user or by another member. viewType picks the row's
 * view holder (MessageViewHolder.create).
 */
sealed class ChatItem {
    /**
     * Built as a kind prefix plus an id. Text rows use the message id, image and file rows the
     * file id, and location rows the message id and index. Keys of different kinds therefore stay
     * apart even when the numbers match, for example text_5 and file_5.
     */
    abstract val stableId: String
    /**
     * Always one of the companion constants, one per concrete kind.
     */
    abstract val viewType: Int

    object LoadMore : ChatItem() {
        /**
         * LoadMore is a single object, so its key is fixed.
         */
        override val stableId = "load_more"
        override val viewType = VIEW_LOAD_MORE
    }

    class DayChange(val time: Long) : ChatItem() {
        /**
         * The key comes only from time, so headers with the same time share a key: time 1000 gives
         * day_1000.
         */
        override val stableId = "day_$time"
        override val viewType = VIEW_DAY_CHANGE
    }

    /**
     * A part of a message. Consecutive parts from one sender form a group: isFirst and isLast
     * mark its ends (set by updateGrouping), which show the avatar and the time.
     */
    abstract class ChatEntry(
        val messageId: Int,
        val createdAt: Long,
        val status: Message.Status,
        val isDeleted: Boolean,
    ) : ChatItem() {
        /**
         * Both start true, so an entry never passed through updateGrouping shows as a group of
         * one.
         */
        var isFirst = true
        var isLast = true

        /** Who sent it: the user, or the member with that id. */
        abstract val senderKey: String

        /**
         * The safe casts make a neighbour that is not a ChatEntry, or a missing one, end the
         * group, because a null key never equals a sender key. For example, previous member_4,
         * this member_4 and next me give isFirst false and isLast true. The flags are stored, not
         * computed, so neighbours must be regrouped when rows change.
         */
        fun updateGrouping(previous: ChatItem?, next: ChatItem?) {
            isFirst = (previous as? ChatEntry)?.senderKey != senderKey
            isLast = (next as? ChatEntry)?.senderKey != senderKey
        }

        /**
         * DateFormat.format(Object) reads the Long as milliseconds since the epoch, so createdAt
         * has to be in milliseconds.
         */
        fun formatTime(context: Context, timeFormat: DateFormat): String = timeFormat.format(createdAt)
    }

    abstract class UserEntry(messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean) :
        ChatEntry(messageId, createdAt, status, isDeleted) {
        /**
         * Every user part has this same key, so consecutive own parts, even from different
         * messages, form one group.
         */
        override val senderKey = "me"
    }

    abstract class MemberEntry(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        val senderId: Int,
        val senderTitle: String?,
        val senderSubtitle: String?,
        val senderAvatarIcon: String,
        val senderAvatarColor: String,
        val senderIsOnline: Boolean?,
    ) : ChatEntry(messageId, createdAt, status, isDeleted) {
        /**
         * Keyed by id rather than title, so members sharing a title still start separate groups,
         * for example member_3 and member_8.
         */
        override val senderKey = "member_$senderId"
    }

    class UserText(messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean, val text: String) :
        UserEntry(messageId, createdAt, status, isDeleted) {
        /**
         * UserText and MemberText share the text_ prefix, so the message id alone tells their keys
         * apart.
         */
        override val stableId = "text_$messageId"
        override val viewType = VIEW_USER_TEXT
    }

    class MemberText(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        senderId: Int, senderTitle: String?, senderSubtitle: String?, senderAvatarIcon: String, senderAvatarColor: String, senderIsOnline: Boolean?,
        val text: String,
    ) : MemberEntry(messageId, createdAt, status, isDeleted, senderId, senderTitle, senderSubtitle, senderAvatarIcon, senderAvatarColor, senderIsOnline) {
        override val stableId = "text_$messageId"
        override val viewType = VIEW_MEMBER_TEXT
    }

    class UserImage(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        val fileId: Int, val name: String, val fileName: String?, val fileUrl: String, val mime: String, val size: Int,
        val thumbUrl: String, val thumbWidth: Int, val thumbHeight: Int,
    ) : UserEntry(messageId, createdAt, status, isDeleted) {
        /**
         * Keyed by file id rather than message id, so each file of a message with several
         * attachments gets its own key.
         */
        override val stableId = "file_$fileId"
        override val viewType = VIEW_USER_IMAGE
    }

    class MemberImage(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        senderId: Int, senderTitle: String?, senderSubtitle: String?, senderAvatarIcon: String, senderAvatarColor: String, senderIsOnline: Boolean?,
        val fileId: Int, val name: String, val fileName: String?, val fileUrl: String, val mime: String, val size: Int,
        val thumbUrl: String, val thumbWidth: Int, val thumbHeight: Int,
    ) : MemberEntry(messageId, createdAt, status, isDeleted, senderId, senderTitle, senderSubtitle, senderAvatarIcon, senderAvatarColor, senderIsOnline) {
        override val stableId = "file_$fileId"
        override val viewType = VIEW_MEMBER_IMAGE
    }

    class UserFile(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        val fileId: Int, val name: String, val fileName: String?, val fileUrl: String, val mime: String, val size: Int,
    ) : UserEntry(messageId, createdAt, status, isDeleted) {
        override val stableId = "file_$fileId"
        override val viewType = VIEW_USER_FILE
    }

    class MemberFile(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        senderId: Int, senderTitle: String?, senderSubtitle: String?, senderAvatarIcon: String, senderAvatarColor: String, senderIsOnline: Boolean?,
        val fileId: Int, val name: String, val fileName: String?, val fileUrl: String, val mime: String, val size: Int,
    ) : MemberEntry(messageId, createdAt, status, isDeleted, senderId, senderTitle, senderSubtitle, senderAvatarIcon, senderAvatarColor, senderIsOnline) {
        override val stableId = "file_$fileId"
        override val viewType = VIEW_MEMBER_FILE
    }

    class UserCoordinate(messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean, val index: Int, val gps: FieldGps) :
        UserEntry(messageId, createdAt, status, isDeleted) {
        /**
         * The index separates several locations of one message: message 9 with two locations gives
         * gps_9_0 and gps_9_1.
         */
        override val stableId = "gps_${messageId}_$index"
        override val viewType = VIEW_USER_COORDINATE
    }

    class MemberCoordinate(
        messageId: Int, createdAt: Long, status: Message.Status, isDeleted: Boolean,
        senderId: Int, senderTitle: String?, senderSubtitle: String?, senderAvatarIcon: String, senderAvatarColor: String, senderIsOnline: Boolean?,
        val index: Int, val gps: FieldGps,
    ) : MemberEntry(messageId, createdAt, status, isDeleted, senderId, senderTitle, senderSubtitle, senderAvatarIcon, senderAvatarColor, senderIsOnline) {
        override val stableId = "gps_${messageId}_$index"
        override val viewType = VIEW_MEMBER_COORDINATE
    }

    companion object {
        /**
         * Each value must stay distinct, because viewType alone decides which holder a row gets.
         */
        const val VIEW_USER_TEXT = 0
        const val VIEW_USER_IMAGE = 1
        const val VIEW_USER_FILE = 10
        const val VIEW_MEMBER_TEXT = 11
        const val VIEW_MEMBER_IMAGE = 12
        const val VIEW_MEMBER_FILE = 13
        const val VIEW_DAY_CHANGE = 20
        const val VIEW_LOAD_MORE = 21
        const val VIEW_USER_COORDINATE = 22
        const val VIEW_MEMBER_COORDINATE = 23
    }
}
