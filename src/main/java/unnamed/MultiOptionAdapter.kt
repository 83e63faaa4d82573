/*
 * A RecyclerView adapter for a list of check box options. checkedMap, keyed by each option's
 * value, holds the checked state: addItems seeds it, a holder writes to it on each toggle,
 * bindItem reads it, and getCheckedStates hands out the live map. After each toggle the listener
 * learns whether every entry is checked. setAllChecked changes the map and asks the rows to
 * rebind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

class MultiOptionAdapter(val ctx: Context, private val multiOptionAdapterInterface: OptionsChangeListener) :
    RecyclerView.Adapter<MultiOptionAdapter.CheckRowHolder>() {
    private val inflater = LayoutInflater.from(ctx)
    private val items = ArrayList<NameValuePair>()
    /**
     * Options with the same value share one entry, and the later one added sets its start state.
     */
    private val checkedMap = HashMap<String, Boolean>()

    fun addItems(items: List<NameValuePair>) {
        items.forEach {
            checkedMap[it.value] = it.enabled
        }
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    /**
     * The map itself, so the caller sees later toggles.
     */
    fun getCheckedStates(): HashMap<String, Boolean> = checkedMap

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckRowHolder {
        val view = inflater.inflate(R.layout.row_multi_option, parent, false)
        return CheckRowHolder(view)
    }

    override fun onBindViewHolder(holder: CheckRowHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setAllChecked(isChecked: Boolean) {
        items.forEach {
            checkedMap[it.value] = isChecked
        }
        // Rebinding sets each box's isChecked, which fires the row's listener only where the state
        // changes, and that path notifies the listener.
        notifyItemRangeChanged(0, items.size)
    }

    fun setItemChecked(value: String, isChecked: Boolean) {
        checkedMap[value] = isChecked
        // An empty map counts as all checked; return@forEach only ends the current call, so the
        // loop goes on, but the flag stays false once cleared.
        var isAllChecked = true
        checkedMap.values.forEach {
            if (!it) {
                isAllChecked = false
                return@forEach
            }
        }
        multiOptionAdapterInterface.onAllCheckedChanged(isAllChecked)
    }

    inner class CheckRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbCheck: AppCompatCheckBox by bindView(R.id.cbCheck)

        private var itemValue = ""

        init {
            cbCheck.applyStyle()
            // Set once per holder; it reports itemValue, so it always writes to the option
            // currently bound.
            cbCheck.setOnCheckedChangeListener { _, isChecked ->
                setItemChecked(itemValue, isChecked)
                updateCheckBoxColor(isChecked)
            }
        }

        /**
         * Tints the box with the primary colour when checked and the inactive gray otherwise,
         * leaving the tint unchanged if the colour lookup returns null.
         */
        fun updateCheckBoxColor(isChecked: Boolean) {
            val checkBoxColor = if (isChecked) {
                R.color.colorPrimary
            } else {
                R.color.main_gray_inactive
            }
            val context = itemView.context
            ContextCompat.getColorStateList(context, checkBoxColor)?.let {
                CompoundButtonCompat.setButtonTintList(cbCheck, it)
            }
        }

        fun bindItem(item: NameValuePair) {
            cbCheck.text = item.name
            // Must come before isChecked is set, since setting it can fire the listener, which
            // would otherwise write the previous option's value.
            itemValue = item.value
            cbCheck.isChecked = checkedMap[item.value] ?: false
            // Also needed when the state did not change, because the listener, and so its colour
            // update, fires only on a change.
            updateCheckBoxColor(cbCheck.isChecked)
        }
    }
}

/** The check box look of the option lists: the primary colour as the box tint. */
fun CompoundButton.applyStyle() =
    CompoundButtonCompat.setButtonTintList(this, ContextCompat.getColorStateList(context, R.color.colorPrimary))
