/*
 * bind loads the thumbnail with Glide and sets the avatar and the time from the message's place in
 * its run; create builds the row from the shared member layout and a stub.
 */
package unnamed

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.livegps.R

/**
 * An image another member sent: its thumbnail, the sender's avatar on the first part of a group
 * and the time under the last; a tap shows the image.
 */
class MemberImageViewHolder(itemView: View) : MessageViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar)
    private val infoView: TextView = itemView.findViewById(R.id.info)
    private val timeFormat = android.text.format.DateFormat.getTimeFormat(itemView.context)
    private var item: ChatItem.MemberImage? = null

    fun bind(item: ChatItem.MemberImage) {
        this.item = item
        // An empty thumbUrl falls back to fileUrl, and a failed load shows ic_image_error; loading
        // into the same ImageView replaces any earlier request for it.
        Glide.with(imageView).load(item.thumbUrl.ifEmpty { item.fileUrl }).error(R.drawable.ic_image_error).into(imageView)
        if (item.isFirst) {
            avatarView.setImageResource(MaintenanceFormFactory.getVehicleIconRes(item.senderAvatarIcon))
            avatarView.background = ShapeDrawable(OvalShape()).apply { paint.color = ColorParser.parseColorOrDefault(item.senderAvatarColor) }
            avatarView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the avatar's space so the image lines up with the group's first
            // message.
            avatarView.visibility = View.INVISIBLE
        }
        // The time text is set on every bind, even when the line below hides it.
        infoView.text = item.formatTime(itemView.context, timeFormat)
        infoView.visibility = if (item.isLast) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: MessageListeners.CoordinateClickListener): MemberImageViewHolder {
            val view = inflater.inflate(R.layout.activity_conversation_member_message_li, parent, false)
            // The stub is inflated before the holder is built, since the constructor looks up
            // image, avatar and info.
            view.findViewById<ViewStub>(R.id.contentContainer).apply {
                layoutResource = R.layout.activity_conversation_message_image
                inflate()
            }
            // The listener reads holder.item on each click, so a click before any bind does
            // nothing.
            return MemberImageViewHolder(view).also { holder ->
                view.setOnClickListener { holder.item?.let { listener.onItemClick(it) } }
            }
        }
    }
}
