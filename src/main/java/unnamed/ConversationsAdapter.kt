/*
 * A RecyclerView ListAdapter that diffs conversation items by id and contents, creates
 * CarViewHolder rows wired to the item listener, and binds each row with the current highlight
 * text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ConversationsAdapter(
    private val inflater: LayoutInflater,
    private val listener: ItemListener
) : ListAdapter<ConversationItem, CarViewHolder>(DiffCallback) {

    private var highlightText: String? = null

    interface ItemListener {
        fun onSelectionChanged(viewHolderAdapterPosition: Int, isSelected: Boolean)
        fun onActionClicked(context: Context, actionId: Int?, actionName: String?)
    }

    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder =
        CarViewHolder.create(parent, inflater, listener)

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        CarViewHolder.bind(holder, getItem(position), highlightText)
    }

    fun setHighlightText(highlightText: String?) {
        // Only stores the text; rows already bound keep their old highlight until they are bound
        // again.
        this.highlightText = highlightText
    }

    object DiffCallback : DiffUtil.ItemCallback<ConversationItem>() {
        /**
         * A matching id means the same row; contents then decide, through ConversationItem's
         * equals, whether that row is rebound.
         */
        override fun areItemsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem
        ): Boolean = oldItem == newItem
    }
}
