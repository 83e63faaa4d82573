/*
 * Fills the form list for a field type the app cannot render: every FormItem hook is an empty
 * no-op, and getValue always returns an empty map, so this field contributes no keys to the
 * collected values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/** The row of a form field whose type the app does not know: it shows nothing and gives no value. */
class UnknownField(type: String) : FormItem(R.layout.row_field_unknown, type) {

    override fun setError(error: Boolean) {}

    /**
     * Each call builds a new anonymous holder over a freshly inflated row; passing false leaves
     * attaching the row to RecyclerView.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.row_field_unknown, parent, false)) {}

    override fun update(holder: RecyclerView.ViewHolder) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: List<Any>?) {}

    override fun getValue(): LinkedHashMap<String, String> = LinkedHashMap()
}
