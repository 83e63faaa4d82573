/*
 * A ListAdapter over ContactItem. Submitted lists are diffed by DiffCallback, rows are created and
 * bound through ContactViewHolder, and every row shares the one listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The contacts list; a tap on a row tells the listener that contact's id.
 */
class ContactsAdapter(
    private val inflater: LayoutInflater,
    private val listener: SelectionListener
) : ListAdapter<ContactItem, ContactViewHolder>(DiffCallback) {

    interface SelectionListener {
        /**
         * The id parameter is nullable, so listeners must handle null.
         */
        fun onItemSelected(id: Int?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder.create(parent, inflater, listener)

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        ContactViewHolder.bind(holder, getItem(position))
    }

    object DiffCallback : DiffUtil.ItemCallback<ContactItem>() {
        /**
         * Rows match by id alone, and data-class equality then decides whether a row is rebound.
         * For example, toggling isSelected on contact 5 redraws only that row.
         */
        override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem) = oldItem == newItem
    }
}
