/*
 * The contract each row implements so one adapter can mix row types: typeId picks the view type,
 * createViewHolder builds the holder, and update fills it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of an ItemAdapter: its view type, its id, and how it makes and fills its holder.
 */
interface Item2 {
    val typeId: Int
    val itemId: String

    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: BaseItemClickListener): RecyclerView.ViewHolder

    fun update(holder: RecyclerView.ViewHolder)

    fun stringRepresentation(): String
}
