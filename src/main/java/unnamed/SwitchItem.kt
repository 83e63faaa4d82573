/*
 * A settings list row with a switch. getViewHolder inflates row_settings_switch, and update puts
 * the title and checked state on the recycled switch and then rewires its listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

/**
 * A settings row with a title and a switch; flipping it goes to the listener.
 */
class SwitchItem(id: String, val title: String, val checked: Boolean, val listener: SwitchListener) :
    BaseListItem(R.layout.row_settings_switch, id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        SwitchHolder(inflater.inflate(layoutId, parent, false))

    /**
     * The string includes checked, so the same title gives "SwitchItemMaptrue" or
     * "SwitchItemMapfalse" depending on the state.
     */
    override fun stringRepresentation(): String = "SwitchItem$title$checked"

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder !is SwitchHolder) return
        // The old listener is cleared first, so that setting isChecked on a recycled holder does
        // not report a change to any listener.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.text = title
        holder.switch.isChecked = checked
        holder.switch.setOnCheckedChangeListener { _, isChecked -> listener.onCheckedChanged(isChecked) }
    }

    class SwitchHolder(view: View) : RecyclerView.ViewHolder(view) {
        val switch: SwitchCompat = view.findViewById(R.id.swSetting)
    }
}
