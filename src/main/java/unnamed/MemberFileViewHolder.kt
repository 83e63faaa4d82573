/*
 * Chat row for a file another member sent, showing its name, its short size, the sender avatar and
 * the time. create inflates the shared member layout, fills the stub with the file content and
 * sets one click listener. bind stores the item and runs helpers that each set their view for both
 * flag values, so recycled holders keep no stale state. isFirst and isLast drive the avatar, the
 * time and the margins.
 */
package unnamed

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

internal class MemberFileViewHolder(itemView: View) : MessageViewHolder(itemView) {
    private val context = itemView.context
    private val iconView: ImageView = itemView.findViewById(R.id.icon)
    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar)
    private val infoView: TextView = itemView.findViewById(R.id.info)
    /**
     * Taken from the context once per holder, so later changes to the 12 or 24 hour setting show
     * only in new holders.
     */
    private val timeFormat = DateFormat.getTimeFormat(context)
    private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_2)
    /**
     * Spacing values resolved to pixels once, from the dimens dp_2 and dp_8.
     */
    private val largeSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    /**
     * Kept so the click listener set in create can read the currently bound file.
     */
    private var item: ChatItem.MemberFile? = null

    fun bind(item: ChatItem.MemberFile) {
        this.item = item
        // The size is passed on as the raw number; bindNameAndDescription does the formatting.
        bindNameAndDescription(item.name, item.size)
        // The avatar shows only on the first message of a group, and the time info only on the
        // last.
        bindAvatar(item.senderAvatarIcon, item.senderAvatarColor, item.isFirst)
        bindInfo(item, item.isLast)
        // Margins are set last, after content, avatar and info.
        applyMargins(item.isFirst, item.isLast)
    }

    fun bindNameAndDescription(name: String, size: Int) {
        nameView.text = name
        // The Int size is widened to Long and formatted with a unit by the platform, so the text
        // follows the device locale.
        descriptionView.text = Formatter.formatShortFileSize(context, size.toLong())
    }

    /**
     * The first message gets a larger gap above it and the last a larger gap below, so groups
     * stand apart; inner messages sit 2dp apart.
     */
    private fun applyMargins(isFirst: Boolean, isLast: Boolean) {
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.let { layoutParams ->
            layoutParams.topMargin = if (isFirst) largeSpacing else smallSpacing
            layoutParams.bottomMargin = if (isLast) largeSpacing else 0
        }
    }

    private fun bindAvatar(avatarIcon: String, avatarColor: String, isFirst: Boolean) {
        if (!isFirst) {
            // INVISIBLE rather than GONE keeps the avatar's space, so following messages stay
            // aligned with the first.
            avatarView.visibility = View.INVISIBLE
            return
        }
        // The icon string is mapped to a drawable resource through MaintenanceFormFactory.
        avatarView.setImageResource(MaintenanceFormFactory.getVehicleIconRes(avatarIcon))
        val shape = OvalShape()
        val drawable = ShapeDrawable(shape)
        // The colour string is parsed by ColorParser before the oval is painted.
        drawable.paint.color = ColorParser.parseColorOrDefault(avatarColor)
        // A new oval background is made on each bind so the tint never leaks to other recycled
        // holders.
        avatarView.background = drawable
        avatarView.visibility = View.VISIBLE
    }

    fun bindInfo(item: ChatItem.MemberFile, isVisible: Boolean) {
        if (!isVisible) {
            // GONE drops the info line completely, so messages that are not last take no extra
            // height.
            infoView.visibility = View.GONE
            return
        }
        // formatTime gets the holder's cached format and the info view's context.
        infoView.text = item.formatTime(infoView.context, timeFormat)
        infoView.visibility = View.VISIBLE
    }


    companion object {

        /**
         * Uses the CoordinateClickListener type for file rows too; onItemClick receives the
         * MemberFile.
         */
        fun create(
            parent: ViewGroup,
            inflater: LayoutInflater,
            listener: MessageListeners.CoordinateClickListener
        ): MemberFileViewHolder {
            val root = inflater.inflate(
                R.layout.activity_conversation_member_message_li,
                parent,
                false
            )
            // The shared message layout holds a stub; the file-specific content is chosen here
            // before inflation, and a stub can be inflated only once.
            val contentContainer = root.findViewById<ViewStub>(R.id.contentContainer)
            contentContainer.layoutResource = R.layout.activity_conversation_message_file
            contentContainer.inflate()
            // The holder is built only after the stub is inflated, because its constructor looks
            // up icon, name and description.
            val holder = MemberFileViewHolder(root)
            // A single listener is set when the holder is created and reads item at click time, so
            // a recycled holder reports whatever file it is currently bound to.
            root.setOnClickListener {
                // A click before the first bind is ignored.
                if (holder.item == null) return@setOnClickListener
                val file: ChatItem.MemberFile = holder.item!!
                listener.onItemClick(file)
            }
            return holder
        }
    }
}
