/*
 * Form row that shows only a save button. It holds no value, so getValue returns an empty map and
 * setError does nothing. getViewHolder inflates the row into a SaveFieldViewHolder, whose button
 * sends the fixed key to the listener passed in. update calls the holder's empty bind only when
 * the holder is that type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.utils.bindView

class SaveFieldItem : FormItem(R.layout.row_field_save, fieldSaveKey) {

    override fun setError(error: Boolean) {

    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: List<Any>?) {

    }

    override fun getValue(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView attaches the view itself.
        val view = inflater.inflate(getLayoutId(), parent, false)
        return SaveFieldViewHolder(view, onItemClickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is SaveFieldViewHolder) {
            holder.bind()
        }
    }

    companion object {
        private const val fieldSaveKey = "field_save"
        /**
         * Exposes the private constant so a listener can tell that a click came from this row.
         */
        val key: String
            get() = fieldSaveKey
    }

    class SaveFieldViewHolder(itemView: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {

        val bSave: Button by bindView(R.id.bSave)

        init {
            // The listener is set once, when the holder is created, so bind does not set it again.
            bSave.setOnClickListener {
                onItemClickListener.onItemClick(
                    key
                )
            }
        }

        fun bind() {

        }

    }

}
