/*
 * Each row builds its own view holder, wired to the given click listener, and later refills an
 * existing holder through update.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a CarDetailAdapter list: its id matches rows across updates, stringRepresentation
 * tells whether a matched row's content changed.
 */
interface ListItem3 {
    val id: String

    fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder

    fun stringRepresentation(): String

    fun update(holder: RecyclerView.ViewHolder)
}
