/*
 * A list row that shows one specification value under its label. The id given to BaseListItem uses
 * only the label, while stringRepresentation adds the value: label Fuel with value Diesel gives
 * the id SPECIFICATION_Fuel and the string SPECIFICATION_FuelDiesel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

/**
 * A row of the car's specification in its maintenance detail: the value under its translated label.
 */
class SpecificationItem(private val value: String, private val label: String?) :
    BaseListItem(R.layout.row_maintenance_specification, "SPECIFICATION_$label") {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        SpecificationViewHolder(inflater.inflate(layoutId, parent, false))

    override fun stringRepresentation(): String = "SPECIFICATION_$label$value"

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is left untouched.
        if (holder is SpecificationViewHolder) {
            // A null label shows as empty text, whereas the id and string form render it as
            // "null".
            holder.tvLabel.text = label.orEmpty()
            holder.tvValue.text = value
        }
    }

    class SpecificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLabel: TextView by bindView(R.id.tvLabel)
        val tvValue: TextView by bindView(R.id.tvValue)
    }
}
