/*
 * Chat row for a file the user sent, showing its name, a short human-readable size, and the send
 * time with a delivery icon. create inflates the shared message shell, fills its stub with the
 * file content, builds the holder and attaches a single click listener. bind records the item,
 * fills the text, sets time and status, clears the error views and adjusts margins; the listener
 * later reports whatever item bind last stored. Icons, margins and the time format are loaded once
 * per holder.
 */
package unnamed

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.database.messaging.entity.Message
import java.text.DateFormat

/**
 * Views are found during construction, so the stub must already be inflated, which create ensures.
 */
class UserFileViewHolder(itemView: View) : MessageViewHolder(itemView) {

    private val context = itemView.context

    private val iconView: ImageView = itemView.findViewById(R.id.icon)

    private val nameView: TextView = itemView.findViewById(R.id.name)

    private val descriptionView: TextView = itemView.findViewById(R.id.description)

    private val timeView: TextView = itemView.findViewById(R.id.time)

    private val statusView: ImageView = itemView.findViewById(R.id.messageStatus)

    private val errorIconView: View = itemView.findViewById(R.id.errorIcon)

    private val errorMessageView: View = itemView.findViewById(R.id.errorMessage)

    private val infoViewsGroup: Group = itemView.findViewById(R.id.infoViewsGroup)

    private val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)

    private val readIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_green)

    private val sentIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_grey)

    private val deliveredIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_grey_outlined)

    private val marginSmall = context.resources.getDimensionPixelSize(R.dimen.dp_2)

    private val marginLarge = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    /**
     * Null until the first bind; handleClick returns early while it is null.
     */
    private var currentItem: ChatItem.UserFile? = null

    private fun bindText(name: String, size: Int) {
        nameView.text = name
        // formatShortFileSize renders the byte count with a unit and few digits; 1536 bytes shows
        // as about 1.5 kB.
        descriptionView.text = Formatter.formatShortFileSize(context, size.toLong())
    }

    private fun updateMargins(isFirst: Boolean, isLast: Boolean) {
        // The cast is a safe cast, so margins are left untouched when the holder is not yet
        // attached or uses other layout params.
        val params = itemView.layoutParams as? RecyclerView.LayoutParams
        if (params != null) params.apply {
            // The first item of a group gets the large top gap and later items the small one; only
            // the last item gets a bottom gap.
            topMargin = if (isFirst) marginLarge else marginSmall
            bottomMargin = if (isLast) marginLarge else 0
        }
    }

    private fun setTime(time: Long) {
        // The Long is formatted as epoch milliseconds through DateFormat.format(Object).
        timeView.text = timeFormat.format(time)
        timeView.visibility = View.VISIBLE
    }

    /**
     * Time and icon are always set; showInfo only decides whether the group holding them is
     * visible.
     */
    private fun bindInfo(time: Long, status: Message.Status, showInfo: Boolean) {
        setTime(time)
        setStatusIcon(status)
        infoViewsGroup.visibility = if (showInfo) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setStatusIcon(status: Message.Status) {
        // Used as a statement, the when sets nothing for a status it does not list, and the
        // previous drawable stays.
        when (status) {
            Message.Status.READ -> statusView.setImageDrawable(readIcon)
            Message.Status.SENT -> statusView.setImageDrawable(sentIcon)
            // UNREAD uses the same outlined icon as DELIVERED.
            Message.Status.DELIVERED, Message.Status.UNREAD -> statusView.setImageDrawable(deliveredIcon)
        }
        statusView.visibility = View.VISIBLE
    }

    /**
     * GONE removes both error views from layout rather than just making them invisible.
     */
    fun hideErrors() {
        errorMessageView.visibility = View.GONE
        errorIconView.visibility = View.GONE
    }

    /**
     * Every view that depends on the item is set here, so nothing carries over from an earlier
     * item except the icon for an unlisted status.
     */
    fun bind(item: ChatItem.UserFile) {
        // Kept so that clicks report the item bound now, not the item the holder was created for.
        currentItem = item
        bindText(item.name, item.size)
        // Time and status are shown only on the last item of a group, so consecutive files share
        // one info row.
        bindInfo(item.createdAt, item.status, item.isLast)
        // Errors are hidden on every bind because a recycled holder may still show the error views
        // of an earlier item.
        hideErrors()
        updateMargins(item.isFirst, item.isLast)
    }

    companion object {

        /**
         * The listener parameter has the same type as in the other user rows; it receives the
         * bound ChatItem.UserFile on tap.
         */
        fun create(
            parent: ViewGroup,
            inflater: LayoutInflater,
            listener: MessageListeners.CoordinateClickListener
        ): UserFileViewHolder {
            //Inflate root view
            val view = inflater.inflate(R.layout.activity_conversation_user_message_li, parent, false)
            //Inflate content view
            view.findViewById<ViewStub>(R.id.contentContainer).apply {
                // The layout must be set before inflate(), since a ViewStub inflates the resource
                // it holds at that moment.
                layoutResource = R.layout.activity_conversation_message_file
                // After inflate() the stub removes itself and the file content takes its place, so
                // the holder's lookups find the file views.
                inflate()
            }
            // One listener is attached per holder; it reads the current item at click time, which
            // keeps it valid after rebinding.
            return UserFileViewHolder(view).also { holder ->
                view.setOnClickListener { handleClick(holder, listener, it) }
            }
        }

        /**
         * The view parameter is unused; the reported item comes from the holder.
         */
        private fun handleClick(
            holder: UserFileViewHolder,
            listener: MessageListeners.CoordinateClickListener,
            view: View
        ) {
            // Clicks before the first bind are ignored.
            val item = getCurrentItem(holder) ?: return
            listener.onItemClick(item)
        }

        /**
         * Reads the private field from the companion object, which Kotlin allows within the same
         * class.
         */
        private fun getCurrentItem(holder: UserFileViewHolder) = holder.currentItem

    }
}
