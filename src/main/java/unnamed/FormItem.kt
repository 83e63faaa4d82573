/*
 * Base for form rows: each row names its layout and key, creates its own view holder, binds it
 * through update or, with payloads, bindViewHolder, and reports the entered values as an ordered
 * map. Rows also take an error flag through ErrorAwareItem.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a form shown by ItemListAdapter: its class is its view type (two classes may share a layout), its key names it (one row
 * per key), and it builds and binds its own view holder. getValue gives what the user entered, by
 * field key.
 */
abstract class FormItem(val layoutResId: Int, private val key: String) : ErrorAwareItem {

    fun getLayoutId(): Int = layoutResId

    /**
     * The hash of the class name, so every instance of one class shares a view type whatever its
     * layout.
     */
    fun getViewType(): Int = javaClass.name.hashCode()

    fun getKey(): String = key

    abstract fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder

    abstract fun update(holder: RecyclerView.ViewHolder)

    /** A rebind with change payloads. */
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: List<Any>?)

    /**
     * A LinkedHashMap keeps the fields in insertion order.
     */
    abstract fun getValue(): LinkedHashMap<String, String>
}

/** A form row that can be marked as holding an error. */
interface ErrorAwareItem {
    fun setError(error: Boolean)
}

/** The bound view of a form row: the values it holds now, by field key. */
interface FieldValueHolder {
    fun toMap(): LinkedHashMap<String, String>
}
