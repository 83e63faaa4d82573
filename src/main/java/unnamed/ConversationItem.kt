/*
 * Holds one conversation's summary for a list row and formats when its last message arrived,
 * relative to the current time.
 */
package unnamed

import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

data class ConversationItem(
    val id: Int,
    val type: String,
    val imageUrl: String?,
    val iconType: String?,
    val iconColor: String?,
    val title: String?,
    val lastMessageContent: String?,
    val lastMessageReceivedAt: Long?,
    val isRead: Boolean,
    val isFavorite: Boolean,
    val isMuted: Boolean,
    val unreadMessagesCount: Int,
    val isUserDeleted: Boolean,
    val lastMessageSender: String?,
) {
    fun formatLastMessageTime(dateFormat: DateFormat, timeFormat: DateFormat): String? {
        if (lastMessageReceivedAt == null) return null

        val calendar = Calendar.getInstance()

        val difference = calendar.time.time - lastMessageReceivedAt

        val hours = TimeUnit.MILLISECONDS.toHours(difference)

        val days = TimeUnit.MILLISECONDS.toDays(difference)

        // For a message 30 hours old, hours is 30 and days is 1, so the weekday name is shown; a
        // future timestamp gives a negative difference and falls into the time branch.
        return when {
            hours < 24 -> timeFormat.format(lastMessageReceivedAt)
            days < 7 -> {
                // The calendar is reused and moved to the message time, so the weekday shown is
                // the message's own weekday rather than today's.
                calendar.timeInMillis = lastMessageReceivedAt
                calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            }
            else -> dateFormat.format(lastMessageReceivedAt)
        }
    }

    companion object
}
