/*
 * Chat row for a text message another member sent, including a deleted state. create inflates the
 * shared member layout, fills its stub with the text content and sets one click listener that
 * reads the bound item. bind stores the item and calls bindContent, bindAvatar, bindInfo and
 * setMargins, each choosing its look from the item's flags. Colours, drawables, spacing and the
 * time format are resolved once per holder and reused on every bind.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

class MemberTextViewHolder(
    itemView: View
) : MessageViewHolder(itemView) {

    private val context: Context = itemView.context
    private val contentView: TextView = itemView.findViewById(R.id.content)
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar)
    private val infoView: TextView = itemView.findViewById(R.id.info)

    /**
     * Resolved once per holder from the context, so it follows the device 12 or 24 hour setting at
     * creation.
     */
    private val timeFormat = DateFormat.getTimeFormat(context)
    /**
     * The normal and deleted text colours are looked up once, so each bind only swaps between
     * them.
     */
    private val textColor = ContextCompat.getColor(context, R.color.charcoal_grey)
    private val deletedTextColor = ContextCompat.getColor(context, R.color.transparent_61)
    /**
     * Both backgrounds are loaded once here, and bindContent switches between these same instances
     * on each bind.
     */
    private val contentBackground =
        ContextCompat.getDrawable(context, R.drawable.bg_round_20_gray)
    private val deletedBackground =
        ContextCompat.getDrawable(context, R.drawable.bg_round_20_stroke_gray)

    /**
     * Spacing in pixels, from the dimens dp_2 and dp_8.
     */
    private val marginSmall = context.resources.getDimensionPixelSize(R.dimen.dp_2)
    private val marginLarge = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    /**
     * The bound message, which handleClick reads when the row is tapped.
     */
    private var item: ChatItem.MemberText? = null

    /**
     * The first message in a group gets a large top gap and others a small one. Only the last gets
     * a bottom gap, so consecutive messages sit tight.
     */
    private fun setMargins(first: Boolean, last: Boolean) {
        // setup item margins
        val layoutParams = itemView.layoutParams
        // The margins are applied only when the holder is attached with RecyclerView params.
        if (layoutParams is RecyclerView.LayoutParams) {
            layoutParams.apply {
                // Example: a run of three gets top margins large, small, small and bottom margins
                // 0, 0, large.
                topMargin = if (first) marginLarge else marginSmall
                bottomMargin = if (last) marginLarge else 0
            }
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the avatar space so the bubbles stay aligned with the first
     * message.
     */
    private fun bindAvatar(avatarIcon: String, avatarColor: String, show: Boolean) {
        if (show) {
            avatarView.apply {
                // The avatar string is mapped to a drawable resource through
                // MaintenanceFormFactory.
                setImageResource(MaintenanceFormFactory.getVehicleIconRes(avatarIcon))
                // Each bind makes a new oval drawable so recycled holders do not share a paint
                // colour.
                background = ShapeDrawable(OvalShape())
                    .apply { paint.color = ColorParser.parseColorOrDefault(avatarColor) }
                visibility = View.VISIBLE
            }
        } else {
            avatarView.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A deleted message ignores its text and shows the placeholder string with muted styling.
     */
    fun bindContent(text: String?, deleted: Boolean) {
        contentView.apply {
            if (deleted) {
                setTextColor(deletedTextColor)
                background = deletedBackground
                // The placeholder text comes from StringResources, not from this holder's context.
                this.text = StringResources.getString(R.string.message_deleted)
            } else {
                setTextColor(textColor)
                background = contentBackground
                // A null text leaves the bubble empty.
                this.text = text
            }
        }
    }

    fun bindInfo(item: ChatItem.MemberText, show: Boolean) {
        infoView.apply {
            if (show) {
                // formatTime uses the cached format.
                text = item.formatTime(context, timeFormat)
                visibility = View.VISIBLE
            } else {
                // GONE removes the time row entirely from messages that are not last.
                visibility = View.GONE
            }
        }
    }

    /**
     * Every branch sets the state, so a recycled holder keeps nothing from its previous item.
     */
    fun bind(item: ChatItem.MemberText) {
        this.item = item
        // bindContent depends on isDeleted, while the other helpers depend on isFirst and isLast.
        bindContent(item.text, item.isDeleted)
        bindAvatar(item.senderAvatarIcon, item.senderAvatarColor, item.isFirst)
        bindInfo(item, item.isLast)
        setMargins(item.isFirst, item.isLast)
    }

    companion object {

        /**
         * The listener type is CoordinateClickListener even for text rows; onItemClick receives
         * the MemberText.
         */
        fun create(
            parent: ViewGroup, inflater: LayoutInflater,
            listener: MessageListeners.CoordinateClickListener
        ): MemberTextViewHolder {
            val view = inflater.inflate(
                R.layout.activity_conversation_member_message_li,
                parent,
                false
            )
            // The stub must be inflated before the holder is built, because the constructor looks
            // up R.id.content.
            val stub = view.findViewById<ViewStub>(R.id.contentContainer)
            stub.layoutResource = R.layout.activity_conversation_message_text
            stub.inflate()

            val holder = MemberTextViewHolder(view)

            // One listener per holder, set when it is created; it goes through handleClick so the
            // item is looked up at tap time.
            view.setOnClickListener { handleClick(holder, listener, it) }

            return holder
        }

        private fun handleClick(
            holder: MemberTextViewHolder,
            listener: MessageListeners.CoordinateClickListener,
            view: View
        ) {
            // A click before the first bind has no item and is ignored.
            if (holder.item == null) return
            // The item is read again after the null check, and the listener receives the one bound
            // at that moment.
            listener.onItemClick(holder.item!!)
        }
    }

}
