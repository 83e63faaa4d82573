/*
 * Shows one file attachment as a list row. The item inflates the attachment layout and builds a
 * holder tied to the click listener, and update passes the attachment to that holder. bind fills
 * in the name, size and icon, and stores the attachment id as a tag on both the remove button and
 * the row. The holder's click handler reads that tag back and passes it to the listener, so the
 * listener receives the attachment id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.chat.model.FileAttachment
import com.lanmenia.app.utils.bindView

class AttachmentItem(val attachment: FileAttachment) : BaseListItem(R.layout.row_chat_attachment, attachment.id) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener:
        OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return AttachmentViewHolder(view, onItemClickListener)
    }

    override fun stringRepresentation() = "AttachmentItem"

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is AttachmentViewHolder) {
            holder.bind(attachment)
        }
    }

    class AttachmentViewHolder(itemView: View, private val itemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val tvName: TextView by bindView(R.id.tvName)
        val tvSize: TextView by bindView(R.id.tvSize)
        val ivIcon: ImageView by bindView(R.id.ivAttachmentIcon)
        val ibRemove: ImageButton by bindView(R.id.ibRemove)

        fun bind(attachment: FileAttachment) {
            tvName.text = attachment.name
            // Visibility is set in both branches because RecyclerView reuses holders. Without the
            // else branch, a row that once showed a place could keep its size hidden.
            if (attachment.isPlace) {
                tvSize.visibility = View.GONE
            } else {
                tvSize.visibility = View.VISIBLE
                tvSize.text = attachment.formattedSize
            }

            // A ready drawable takes priority. Otherwise Glide loads the uri, cropped to the view,
            // and shows the error drawable when the uri is null.
            attachment.drawableIcon?.let {
                ivIcon.setImageDrawable(it)
            } ?: run {
                Glide.with(App.instance.applicationContext)
                    .load(attachment.uri)
                    .fallback(R.drawable.ic_image_error)
                    .centerCrop()
                    .into(ivIcon)
            }
            // Only the remove button gets this holder as its click listener here. The row tag is
            // set, but no listener is attached to the row.
            ibRemove.tag = attachment.id
            ibRemove.setOnClickListener(this)
            itemView.tag = attachment.id
        }

        override fun onClick(view: View?) {
            view?.let {
                // The cast relies on bind having run first, since bind writes the attachment id as
                // the tag.
                val tag = it.tag as String
                itemClickListener.onItemClick(tag)
            }
        }
    }
}
