/*
 * Turns a conversation's server message records into the flat list of rows the chat screen shows.
 * The sorted entry point orders messages by creation time, builds the rows, and then links every
 * chat entry to its neighbours. The builder walks the messages in the given order and emits an
 * optional load-more row and day separators. For each message it then emits a text row, one row
 * per GPS point and one row per attachment. A single Calendar and the last seen day are shared
 * across that walk. Each row is a self variant or a member variant with sender details, chosen by
 * comparing the sender's user id with the current user's id.
 */
package com.lanmenia.app.feature.messaging.conversation.util

import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.messaging.entity.Message
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel.ConversationModel
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.g.struct.File
import com.lanmenia.backend_api.generated.messaging.conversations.members.struct.Item as MemberItem
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps
import com.lanmenia.backend_api.generated.messaging.messages.struct.Item
import java.util.Calendar
import unnamed.ChatItem

class MessageItemBuilderHelper(
    private val loginManager: LoginManager,
) {

    /**
     * Returns an empty list for null or empty input. Otherwise it sorts a copy, builds the rows
     * and then links neighbours, in that order, because neighbour linking needs the final row
     * order.
     */
    fun buildSortedMessageItems(
        messages: List<Item>?,
        hasMore: Boolean,
        conversation: ConversationModel,
    ): List<ChatItem> {
        if (messages.isNullOrEmpty()) return emptyList()
        val sorted = messages.sortedWith(CreatedAtComparator())
        // Linking runs only after all rows exist, so every entry sees its real previous and next
        // row, including load-more and separator rows.
        return buildMessageItems(sorted, hasMore, conversation).also { linkItemNeighbours(it) }
    }

    fun buildMessageItems(
        messages: List<Item>,
        hasMore: Boolean,
        conversation: ConversationModel,
    ): List<ChatItem> {
        // Without a numeric user id no row can be classed as self or member, so nothing is built:
        // a missing settings object or an id like "abc" both give an empty list.
        val currentUserId = this.loginManager.getUserSettings()
            ?.general
            ?.id
            ?.toIntOrNull()
            ?: return emptyList()
        val result = mutableListOf<ChatItem>()
        val calendar = Calendar.getInstance()
        var lastDay = 0
        // The load-more row goes first so it sits above the first message.
        if (hasMore) result.add(ChatItem.LoadMore)
        // The first separator comes from the first message, and lastDay is set to that same day so
        // addMessageItems adds no second separator for it; for example, messages on days 40, 40
        // and 41 give separator, row, row, separator, row.
        calendar.timeInMillis = DateUtil.parseDateMillis(messages.firstOrNull()?.createdAt)
        lastDay = calendar.get(Calendar.DAY_OF_YEAR)
        result.add(ChatItem.DayChange(calendar.timeInMillis))
        for (msg in messages) {
            // lastDay is passed by value, so the updateDay callback is what carries a newly seen
            // day into the next iteration's comparison.
            addMessageItems(currentUserId, calendar, lastDay, msg, conversation, { result.add(it) }, { lastDay = it })
        }
        return result
    }

    /**
     * Hands the rows for one message to addItem and reports a new day through updateDay instead of
     * returning them, so the caller owns both the list and the day state; the shared calendar is
     * overwritten with this message's time.
     */
    fun addMessageItems(
        currentUserId: Int,
        calendar: Calendar,
        lastDay: Int,
        message: Item,
        conversation: ConversationModel,
        addItem: (ChatItem) -> Unit,
        updateDay: (Int) -> Unit,
    ) {
        calendar.timeInMillis = DateUtil.parseDateMillis(message.createdAt)
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR)
        // Only the day-of-year number is compared, so a separator appears whenever it differs from
        // the previous message's.
        if (currentDay != lastDay) {
            updateDay(currentDay)
            addItem(ChatItem.DayChange(calendar.timeInMillis))
        }
        // A text that only holds "lat,lng" is turned into a location item
        if (message.sentPosition == null && MessageLocationHelper.isCoordinateText(message.text)) {
            // attachLocation changes the message itself, giving it one GPS entry and an empty
            // text, so the text step below adds no text row and the position shows as a coordinate
            // row instead.
            MessageLocationHelper.attachLocation(App.instance.applicationContext, message)
        }
        createTextItem(currentUserId, message, conversation)?.also(addItem)
        message.gps?.forEachIndexed { index, gps ->
            addItem(createGpsItem(currentUserId, message, index, gps, conversation))
        }
        // Each attachment gets its own row: a mime such as image/png gives an image row, and
        // anything else, for example application/pdf, gives a file row.
        message.attachments?.forEach { attachment ->
            if (isImageMime(attachment.mime)) {
                addItem(createAttachmentItem(currentUserId, message, attachment, conversation))
            } else {
                addItem(createFileItem(currentUserId, message, attachment, conversation))
            }
        }
    }

    /**
     * A missing thumbnail url or size falls back to an empty string or 0, so these row fields are
     * never null.
     */
    fun createAttachmentItem(
        currentUserId: Int,
        message: Item,
        file: File,
        conversation: ConversationModel,
    ): ChatItem {
        // A sender with no user id is always treated as a member, never as self.
        val isSelf = message.sender.userId != null && message.sender.userId == currentUserId
        return if (isSelf) {
            ChatItem.UserImage(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                fileId = file.id.toInt(),
                name = file.name,
                fileName = file.file_name,
                fileUrl = file.url,
                mime = file.mime,
                size = file.size.toInt(),
                thumbUrl = file.thumb_url.orEmpty(),
                thumbWidth = file.thumb_width?.toInt() ?: 0,
                thumbHeight = file.thumb_height?.toInt() ?: 0,
            )
        } else {
            val sender = message.sender
            ChatItem.MemberImage(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                senderId = sender.id.toInt(),
                senderTitle = getSenderName(conversation, sender, message),
                senderSubtitle = getSenderSubtitle(conversation, message),
                senderAvatarIcon = sender.avatarIcon,
                senderAvatarColor = sender.avatarColor,
                senderIsOnline = sender.isOnline,
                fileId = file.id.toInt(),
                name = file.name,
                fileName = file.file_name,
                fileUrl = file.url,
                mime = file.mime,
                size = file.size.toInt(),
                thumbUrl = file.thumb_url.orEmpty(),
                thumbWidth = file.thumb_width?.toInt() ?: 0,
                thumbHeight = file.thumb_height?.toInt() ?: 0,
            )
        }
    }

    /**
     * Uses the same self-or-member split as the image row, but without thumbnail fields.
     */
    fun createFileItem(
        currentUserId: Int,
        message: Item,
        file: File,
        conversation: ConversationModel,
    ): ChatItem {
        val isSelf = message.sender.userId != null && message.sender.userId == currentUserId
        return if (isSelf) {
            ChatItem.UserFile(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                fileId = file.id.toInt(),
                name = file.name,
                fileName = file.file_name,
                fileUrl = file.url,
                mime = file.mime,
                size = file.size.toInt(),
            )
        } else {
            val sender = message.sender
            ChatItem.MemberFile(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                senderId = sender.id.toInt(),
                senderTitle = getSenderName(conversation, sender, message),
                senderSubtitle = getSenderSubtitle(conversation, message),
                senderAvatarIcon = sender.avatarIcon,
                senderAvatarColor = sender.avatarColor,
                senderIsOnline = sender.isOnline,
                fileId = file.id.toInt(),
                name = file.name,
                fileName = file.file_name,
                fileUrl = file.url,
                mime = file.mime,
                size = file.size.toInt(),
            )
        }
    }

    /**
     * index is this point's position in the message's GPS list, starting at 0.
     */
    fun createGpsItem(
        currentUserId: Int,
        message: Item,
        index: Int,
        gps: FieldGps,
        conversation: ConversationModel,
    ): ChatItem {
        val isSelf = message.sender.userId != null && message.sender.userId == currentUserId
        return if (isSelf) {
            ChatItem.UserCoordinate(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                index = index,
                gps = gps,
            )
        } else {
            val sender = message.sender
            ChatItem.MemberCoordinate(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                senderId = sender.id.toInt(),
                senderTitle = getSenderName(conversation, sender, message),
                senderSubtitle = getSenderSubtitle(conversation, message),
                senderAvatarIcon = sender.avatarIcon,
                senderAvatarColor = sender.avatarColor,
                senderIsOnline = sender.isOnline,
                index = index,
                gps = gps,
            )
        }
    }

    fun createTextItem(
        currentUserId: Int,
        message: Item,
        conversation: ConversationModel,
    ): ChatItem? {
        // Skips an empty, non-deleted text, so messages holding only attachments or GPS add no
        // text row; a deleted message always gets a text row, even when its text is empty.
        if (message.text.isEmpty() && message.isDeleted.not()) return null
        val isSelf = message.sender.userId != null && message.sender.userId == currentUserId
        return if (isSelf) {
            ChatItem.UserText(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                text = message.text,
            )
        } else {
            val sender = message.sender
            ChatItem.MemberText(
                messageId = message.id.toInt(),
                createdAt = DateUtil.parseDateMillis(message.createdAt),
                status = Message.parseStatus(message.status),
                isDeleted = message.isDeleted,
                senderId = sender.id.toInt(),
                senderTitle = getSenderName(conversation, sender, message),
                senderSubtitle = getSenderSubtitle(conversation, message),
                senderAvatarIcon = sender.avatarIcon,
                senderAvatarColor = sender.avatarColor,
                senderIsOnline = sender.isOnline,
                text = message.text,
            )
        }
    }

    /**
     * Picks the member row title by conversation kind: in a group, the sender's own title; with
     * "car" or "driver", the title linked to the message, resolved by the helpers below; in any
     * other case, no title.
     */
    fun getSenderName(
        conversation: ConversationModel,
        sender: MemberItem,
        message: Item,
    ): String? {
        return when {
            conversation.type == "group" -> sender.title
            conversation.with == "car" -> resolveCarName(conversation, sender, message.senderCarDriver?.title)
            conversation.with == "driver" -> resolveDriverName(conversation, sender, message.senderDriverCar?.title)
            else -> null
        }
    }

    fun getSenderSubtitle(
        conversation: ConversationModel,
        message: Item,
    ): String? {
        // Subtitles exist only in groups; the car-driver title wins when present, otherwise the
        // driver-car title is used, which may itself be null.
        if (conversation.type != "group") return null
        val carDriver = message.senderCarDriver
        return if (carDriver != null) carDriver.title else message.senderDriverCar?.title
    }

    /**
     * Uses the message's linked title when present. Only inside a workspace does a missing title
     * fall back to the sender's title; otherwise the result is null.
     */
    fun resolveCarName(conversation: ConversationModel, sender: MemberItem, fallback: String?): String? {
        return if (conversation.workspaceId != null && fallback == null) sender.title else fallback
    }

    /**
     * Applies the same rule as resolveCarName to the driver-car title.
     */
    fun resolveDriverName(conversation: ConversationModel, sender: MemberItem, fallback: String?): String? {
        return if (conversation.workspaceId != null && fallback == null) sender.title else fallback
    }

    // Lets each chat entry know its previous and next item
    fun linkItemNeighbours(items: List<ChatItem>) {
        // The first and last rows get null neighbours through getOrNull; rows that are not chat
        // entries are left unchanged and only serve as neighbours.
        items.forEachIndexed { index, item ->
            if (item is ChatItem.ChatEntry) {
                item.updateGrouping(items.getOrNull(index - 1), items.getOrNull(index + 1))
            }
        }
    }

    /**
     * Plain case-sensitive substring check, so image/jpeg and image/gif pass while image/webp or
     * IMAGE/PNG do not.
     */
    fun isImageMime(mime: String): Boolean =
        mime.contains("jpeg") || mime.contains("png") || mime.contains("jpg") || mime.contains("gif")

    /**
     * Compares raw createdAt values with compareValues, which puts null before any value, rather
     * than the parsed millisecond times used elsewhere.
     */
    class CreatedAtComparator : Comparator<Item> {
        override fun compare(o1: Item, o2: Item): Int =
            compareValues(o1.createdAt, o2.createdAt)
    }
}
