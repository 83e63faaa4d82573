/*
 * Defines a list row that shows one behavior filter's label, found by treating the filter index as
 * a string resource id. getViewHolder inflates the row and attaches the click listener once.
 * update then binds the label, but only when the holder is the matching type. The item id is the
 * fixed prefix followed by the index.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App

class BehaviorFilterItem(private val filterIndex: Int) :
    BaseListItem(R.layout.row_behavior_filter, ID_PREFIX + filterIndex) {

    @Suppress("SameParameterValue")
    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched, so a mismatched holder keeps whatever it
        // showed before.
        if (holder is RowBehaviorFilterViewHolder) {
            holder.bind(filterIndex)
        }
    }

    class RowBehaviorFilterViewHolder(
        private val binding: RowBehaviorFilterBinding,
        baseItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.filterContainer.setOnClickListener {
                // Every filter row reports the same bare prefix here, not its own id with the
                // index appended.
                baseItemClickListener.onItemClicked(idPrefix)
            }
        }

        fun bind(filterIndex: Int) {
            binding.tvFilterName.text = StringResources.getString(filterIndex)
        }
    }

    companion object {
        private const val ID_PREFIX = "BEHAVIOR_FILTER_ITEM_"
        val idPrefix: String
            get() = ID_PREFIX
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val rowBinding = RowBehaviorFilterBinding
            .inflate(LayoutInflater.from(App.Companion.getInstance().applicationContext), parent, false)
        return RowBehaviorFilterViewHolder(rowBinding, onItemClickListener)
    }

    override fun stringRepresentation(): String {
        // The id doubles as the representation, so index 3 gives "BEHAVIOR_FILTER_ITEM_3", and two
        // items with the same index produce equal strings.
        return id
    }
}
