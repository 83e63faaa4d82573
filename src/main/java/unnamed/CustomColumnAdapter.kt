/*
 * Shows a list of custom column values as rows, each with an icon and a label. The adapter creates
 * one row binding per view holder, and bindColumn fills it from the item at that position. The
 * item's type string picks both the icon and the label format.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.backend_api.generated.g.struct.CustomColumn__Value
import com.lanmenia.backend_api.generated.g.struct.CustomColumn__ValueDate
import com.lanmenia.backend_api.generated.g.struct.CustomColumn__ValueText

class CustomColumnAdapter(private val items: List<CustomColumn__Value>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ColumnViewHolder(val binding: ItemCustomColumnBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCustomColumnBinding.inflate(inflater, parent, false)
        return ColumnViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ColumnViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindColumn(holder as ColumnViewHolder, position)
    }

    fun bindColumn(holder: ColumnViewHolder, position: Int) {
        // Only the exact string "date" gets the clock icon. Every other type, including "text" and
        // unknown ones, gets the tag icon.
        if (items[position].type == "date") {
            holder.binding.icon.setImageResource(R.drawable.ic_clock)
        } else {
            holder.binding.icon.setImageResource(R.drawable.ic_tag)
        }

        // The cast in each branch requires an item typed "text" to be a CustomColumn__ValueText,
        // and one typed "date" to be a CustomColumn__ValueDate. A date column named Due with value
        // V shows "Due: V". Other types show only the name.
        holder.binding.label.text = when (items[position].type) {
            "text" -> "${items[position].name}: ${(items[position] as CustomColumn__ValueText).value}"
            "date" -> "${items[position].name}: ${(items[position] as CustomColumn__ValueDate).value}"
            else -> {
                items[position].name
            }
        }
    }

}
