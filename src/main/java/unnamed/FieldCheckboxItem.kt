/*
 * Models one checkbox field in a notification form. Its starting state comes from the matching
 * flag of an existing notification, if there is one. After that, currentChecked follows the user's
 * clicks through a callback that the item installs on whichever CheckboxViewHolder it is bound to.
 * The holder applies a state only on its first bind or when it changes field key, so later rebinds
 * keep what is on screen. getValue reports the tracked state as "1" or "0" under the field key.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import com.lanmenia.app.utils.bindView

class FieldCheckboxItem(val result: Result, val notification: List?) :
    FormItem(R.layout.row_field_checkbox, result.fieldKey) {

    /**
     * This flag only takes effect at the next bind or update, where it picks the error background.
     * setError does not redraw the row.
     */
    private var error = false
    /**
     * The field key picks which notification flag to read. A null notification, a false flag or an
     * unknown key all give false.
     */
    val checked: Boolean = when (result.fieldKey) {
        "private" -> notification?.private == true
        "show_popup_mobile" -> notification?.showPopup == true
        "email" -> notification?.email == true
        "phone" -> notification?.phone == true
        "object_visit" -> notification?.objectVisit == true
        "object_leave" -> notification?.objectLeave == true
        else -> false
    }
    private var boundHolder: FieldValueHolder? = null
    /**
     * This starts from the initial value. The holder's callback overwrites it on every checkbox
     * change while this item is bound.
     */
    private var currentChecked = checked

    override fun setError(error: Boolean) {
        this.error = error
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, payloads: kotlin.collections.List<Any>?) {
        if (holder is CheckboxViewHolder) {
            // A recycled holder may still carry another item's callback. Clearing it first stops
            // the isChecked set in bind from writing into that other item's state.
            holder.onCheckedChange = null
            this.boundHolder = holder.bind(result, error, currentChecked)
            holder.onCheckedChange = { currentChecked = it }
        }
    }

    /**
     * Reads the live checkbox state tracked from the bound holder, so user edits are returned rather
     * than the initial value.
     */
    override fun getValue() : LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        // Before the first bind this returns an empty map, because boundHolder is still null.
        this.boundHolder?.let { map[result.fieldKey] = if (currentChecked) "1" else "0" }
        return map
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        return CheckboxViewHolder(inflater.inflate(getLayoutId(), parent, false))
    }

    /**
     * This does the same work as bindViewHolder: detach, bind, then reattach the callback.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is CheckboxViewHolder) {
            holder.onCheckedChange = null
            this.boundHolder = holder.bind(result, error, currentChecked)
            holder.onCheckedChange = { currentChecked = it }
        }
    }

    /**
     * The checkbox listener is registered once, in init. It forwards each change to whatever
     * onCheckedChange is set at that moment, or drops it when that is null.
     */
    class CheckboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldValueHolder {
        private val checkbox: AppCompatCheckBox by bindView(R.id.checkbox)
        private val mainLayout: LinearLayout by bindView(R.id.mainLayout)
        private var fieldKey: String = ""
        private var initialized = false
        var onCheckedChange: ((Boolean) -> Unit)? = null

        init {
            CheckBoxStyler.applyColors(checkbox, itemView.context)
            checkbox.setOnCheckedChangeListener { _, isChecked -> onCheckedChange?.invoke(isChecked) }
        }

        fun bind(result: Result, error: Boolean, checked: Boolean) : FieldValueHolder {
            checkbox.text = result.title.parseHtml()
            // The key is compared before it is overwritten. A holder reused for a different field
            // therefore takes the new item's state, while rebinding the same field leaves the
            // visible check untouched.
            val keyChanged = fieldKey != result.fieldKey
            fieldKey = result.fieldKey
            val background = if (error) R.drawable.bg_error_field else R.color.white

            mainLayout.setBackgroundResource(background)
            // Apply the state on first bind or when bound to another field so user changes survive rebinding
            if (!initialized || keyChanged) {
                checkbox.isChecked = checked
                initialized = true
            }
            return this
        }

        /**
         * This reads the checkbox directly instead of any item's tracked state. The key is the one
         * from the last bind, which is empty before any bind.
         */
        override fun toMap(): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            map[fieldKey] = if (this.checkbox.isChecked) "1" else "0"
            return map
        }

    }
}
