/*
 * A chat text-message row in which isOutgoing picks the layout, the view holder class and how
 * content is bound. getViewHolder creates the holder, then update fills it according to the
 * holder's type: received rows get styling, text and sender name, while sent rows get only text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App

class TextMessageItem(
    id: String,
    private val text: String,
    private val senderName: String,
    private val isOutgoing: Boolean,
) : BaseListItem(if (!isOutgoing) R.layout.row_message_text else R.layout.row_message_text_right, id) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {


        val sentBinding: RowMessageTextRightBinding = RowMessageTextRightBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext),
            parent, false)
        val receivedBinding: RowMessageTextBinding = RowMessageTextBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext),
            parent, false)

        // The holder class follows isOutgoing, matching the layout chosen in the constructor, so
        // update can tell the two rows apart by type alone.
        return if (!isOutgoing) ReceivedMessageViewHolder(receivedBinding) else SentMessageViewHolder(sentBinding)
    }

    /**
     * The same string is returned for every text message, whatever its id or text.
     */
    override fun stringRepresentation(): String {
        return "TextMessage"
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is ReceivedMessageViewHolder) {
            holder.bind(text, senderName, isOutgoing)
        } else if (holder is SentMessageViewHolder) {
            // Sent rows keep the background and colours from their layout; only the text changes.
            holder.binding.messageText.text = text
        }
    }

    class ReceivedMessageViewHolder(val binding: RowMessageTextBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An outgoing message gets the primary background with white text; any other gets the gray
         * background with dark gray text.
         */
        fun bind(text: String, senderName: String, isOutgoing: Boolean) {
            binding.messageText.setBackgroundResource(if (isOutgoing) R.drawable.bg_round_20_primary else R.drawable.bg_round_20_gray )
            binding.messageText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isOutgoing) R.color.white else R.color.main_dark_gray
                )
            )
            binding.messageText.text = text
            // When the message is outgoing the sender name is not written, so the view keeps
            // whatever text it already held.
            if(!isOutgoing) {
                binding.senderNameText.text = senderName
            }
        }
    }

    class SentMessageViewHolder(val binding: RowMessageTextRightBinding) : RecyclerView.ViewHolder(binding.root)
}
