/*
 * A list row for one address search result, holding a place id and two styled text lines.
 * getViewHolder builds the row's holder, and update later fills it with this item's texts. A click
 * anywhere on the row sends the place id to the listener passed in when the holder was built.
 */
package unnamed

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App

class AddressSearchItem(
    val placeId: String,
    val text: SpannableString,
    val subText: SpannableString
) : BaseListItem(R.layout.row_address_search, "ADDRESS_ITEM_$placeId") {

    override fun stringRepresentation(): String {
        return id
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        // The row is inflated with the application context from App.instance, not with the
        // inflater argument; attachToRoot is false because the RecyclerView adds the view itself.
        val binding = RowAddressSearchBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parent, false)
        return AddressViewHolder(
            binding,
            onItemClickListener
        )
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are skipped without error.
        if (holder is AddressViewHolder) {
            holder.bind(placeId, text, subText)
        }
    }

    class AddressViewHolder(
        val binding: RowAddressSearchBinding,
        val itemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(id: String, text: SpannableString, subText: SpannableString) = with(binding) {
            rowAddressLayout.text = text
            rowAddressInfoLayout.text = subText
            // The click listener is set again on every bind, so a recycled row reports the place
            // id of the item it now shows.
            rowAddressContainer.setOnClickListener { itemClickListener.onItemClick(id) }
        }
    }

    companion object
}
