/*
 * Chat row for a text message the user sent. create inflates the shared message shell, swaps its
 * stub for the text content, builds the holder and attaches one click listener that reports the
 * item bind last stored. bind sets the message text and styling, the time and status icon, clears
 * errors and sets group margins; a deleted message becomes a grey placeholder on an outlined
 * bubble. Colours, drawables and spacing are resolved once per holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.database.messaging.entity.Message

class UserTextViewHolder(
    itemView: View
) : MessageViewHolder(itemView) {

    private val context: Context = itemView.context
    /**
     * Null until the first bind; the click listener does nothing until then.
     */
    private var currentItem: ChatItem.UserText? = null
    /**
     * The content id is the message TextView itself, so its background forms the bubble.
     */
    private val messageView: TextView = itemView.findViewById(R.id.content)
    private val timeView: TextView = itemView.findViewById(R.id.time)
    private val statusView: ImageView = itemView.findViewById(R.id.messageStatus)
    private val errorIconView: View = itemView.findViewById(R.id.errorIcon)
    private val errorMessageView: View = itemView.findViewById(R.id.errorMessage)
    private val infoGroup: Group = itemView.findViewById(R.id.infoViewsGroup)

    /**
     * Drawables, colours, margins and the time format are looked up once per holder and reused on
     * every bind.
     */
    private val timeFormat = android.text.format.DateFormat.getTimeFormat(context)

    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Colour of the deleted-message placeholder text.
     */
    private val grayTextColor = ContextCompat.getColor(context, R.color.transparent_61)
    /**
     * The same two Drawable instances serve every bind of this holder and are swapped on
     * messageView as the deleted flag changes.
     */
    private val primaryBackground = ContextCompat.getDrawable(context, R.drawable.bg_round_20_primary)
    private val strokeBackground = ContextCompat.getDrawable(context, R.drawable.bg_round_20_stroke_gray)
    private val readCheckIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_green)
    private val sentCheckIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_grey)
    private val deliveredCheckIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_grey_outlined)

    /**
     * topMarginLarge also serves as the bottom margin of the last message.
     */
    private val topMarginSmall = context.resources.getDimensionPixelSize(R.dimen.dp_2)
    private val topMarginLarge = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    /**
     * Every bind sets each view, because a recycled holder still shows the last item it bound.
     */
    fun bind(item: ChatItem.UserText) {
        currentItem = item
        bindMessage(item.text, item.isDeleted)
        bindInfo(item.createdAt, item.status, item.isLast)
        hideError()
        updateMargins(item.isFirst, item.isLast)
    }

    /**
     * Both branches set the colour and background, so either state fully replaces the other on a
     * recycled view.
     */
    private fun bindMessage(text: String, isDeleted: Boolean) {
        // A deleted message shows a localized placeholder in grey on an outlined background.
        if (isDeleted) {
            messageView.setTextColor(grayTextColor)
            messageView.background = strokeBackground
            // The placeholder text comes from StringResources rather than from the view's context.
            messageView.text = StringResources.getString(R.string.message_deleted)
        } else {
            // Reapplying the text style restores the white colour that a deleted item may have
            // left on this recycled view.
            TextViewCompat.setTextAppearance(messageView, R.style.Text_White_16)
            messageView.background = primaryBackground
            // The two-argument getColorStateList exists from API 23; a null theme resolves the
            // list without theme attributes.
            messageView.setLinkTextColor(context.resources.getColorStateList(R.color.white_set, null))
            messageView.text = text
        }
    }

    private fun hideError() {
        errorMessageView.visibility = View.GONE
        errorIconView.visibility = View.GONE
    }

    // Larger gap above the first and below the last message of a group
    private fun updateMargins(isFirst: Boolean, isLast: Boolean) {
        // Margins change only when the params are RecyclerView.LayoutParams; otherwise they keep
        // their current values.
        val params = itemView.layoutParams as? RecyclerView.LayoutParams
        if (params != null) {
            // The first message of a group gets a dp_8 top margin and the others dp_2; the last
            // gets a dp_8 bottom margin and the others none.
            params.topMargin = if (isFirst) topMarginLarge else topMarginSmall
            params.bottomMargin = if (isLast) topMarginLarge else 0
        }
    }

    private fun bindTime(time: Long) {
        // The Long is taken as epoch milliseconds by DateFormat.format(Object), in the device's
        // time zone.
        timeView.text = timeFormat.format(time)
        timeView.visibility = View.VISIBLE
    }

    private fun bindInfo(time: Long, status: Message.Status, isLast: Boolean) {
        bindTime(time)
        bindStatusIcon(status)

        // The info group is shown only for the last message of a group.
        infoGroup.visibility = if (isLast) View.VISIBLE else View.GONE
    }

    private fun bindStatusIcon(status: Message.Status) {
        when (status) {
            Message.Status.READ -> statusView.setImageDrawable(readCheckIcon)
            Message.Status.SENT -> statusView.setImageDrawable(sentCheckIcon)
            // UNREAD and DELIVERED share the outlined icon; any other status keeps the drawable
            // already set.
            Message.Status.UNREAD, Message.Status.DELIVERED -> statusView.setImageDrawable(deliveredCheckIcon)
            else -> {}
        }

        // Visible for every status, including one that keeps an older drawable.
        statusView.visibility = View.VISIBLE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            inflater: LayoutInflater,
            listener: MessageListeners.CoordinateClickListener
        ): UserTextViewHolder {
            // The stub is inflated before the holder is built, because the constructor looks up
            // its views by id.
            val view: View = inflater.inflate(R.layout.activity_conversation_user_message_li, parent, false)
            (view.findViewById(R.id.contentContainer) as ViewStub).apply {
                // The layout is assigned before inflate(), which inflates whatever resource the
                // stub holds at that moment.
                layoutResource = R.layout.activity_conversation_message_text
                inflate()
            }

            // also returns the holder while letting the listener capture it.
            return UserTextViewHolder(view).also { holder ->
                view.setOnClickListener {
                    // Clicks before the first bind are ignored.
                    if (holder.currentItem == null) return@setOnClickListener
                    // The assertion holds because the null check just above runs in the same click
                    // call.
                    listener.onItemClick(holder.currentItem!!)
                }

            }

        }
    }
}
