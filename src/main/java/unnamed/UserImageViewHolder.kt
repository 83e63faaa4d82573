/*
 * create inflates the shared message shell and replaces its stub with the image content before the
 * holder looks up its views. The single click listener forwards whatever item bind last stored and
 * does nothing before the first bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.livegps.R

/**
 * An image the user sent: its thumbnail, and the time under the last part of a group; a tap shows
 * the image.
 */
class UserImageViewHolder(itemView: View) : MessageViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private val timeView: TextView = itemView.findViewById(R.id.time)
    private val infoGroup: Group = itemView.findViewById(R.id.infoViewsGroup)
    private val timeFormat = android.text.format.DateFormat.getTimeFormat(itemView.context)
    private var item: ChatItem.UserImage? = null

    fun bind(item: ChatItem.UserImage) {
        this.item = item
        // An empty thumbUrl falls back to fileUrl, so a missing thumbnail loads the original, and
        // a failed load shows the error drawable; a Glide load into this view replaces any earlier
        // request on the recycled row.
        Glide.with(imageView).load(item.thumbUrl.ifEmpty { item.fileUrl }).error(R.drawable.ic_image_error).into(imageView)
        timeView.text = item.formatTime(itemView.context, timeFormat)
        infoGroup.visibility = if (item.isLast) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: MessageListeners.CoordinateClickListener): UserImageViewHolder {
            val view = inflater.inflate(R.layout.activity_conversation_user_message_li, parent, false)
            view.findViewById<ViewStub>(R.id.contentContainer).apply {
                layoutResource = R.layout.activity_conversation_message_image
                inflate()
            }
            return UserImageViewHolder(view).also { holder ->
                view.setOnClickListener { holder.item?.let { listener.onItemClick(it) } }
            }
        }
    }
}
