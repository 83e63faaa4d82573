/*
 * Binds one table cell to one of three record kinds, chosen by the Record subtype in bindCell.
 * Event and device records use the right-hand block, which shows a value, a grade label and a
 * background. Reading records use the centre block, which shows a text and an optional left icon.
 * The holder is reused across rows, so each binder sets the visibility of the views it relies on
 * and resets the cell width every time.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.livegps.R
import java.text.DecimalFormat

class CellViewHolder(val binding: CellBinding) : AbstractViewHolder(binding.root) {
    val valueView: TextView = binding.tvValue
    val gradeView: TextView = binding.tvGrade
    val placeView: TextView = binding.tvPlace
    val noValueView: TextView = binding.tvNoValue
    val mainLayout: RelativeLayout = binding.rlMain
    val rightLayout: RelativeLayout = binding.llRight
    val centerLayout: RelativeLayout = binding.llCenter
    val textValueView: TextView = binding.tvTextValue
    val textNoValueView: TextView = binding.tvTextNoValue
    /**
     * Hides the separator when there is no fraction, so 5.0 is shown as "5" and 2.5 as "2.5".
     */
    val decimalFormat = DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }

    fun bindCell(cellModel: Record) {
        when (cellModel) {
            is Record.EventRecord -> bindValueCell(cellModel)
            is Record.DeviceRecord -> bindGradeCell(cellModel)
            is Record.ReadingRecord -> bindTextCell(cellModel)
        }
    }

    fun bindValueCell(cell: Record.EventRecord) {
        rightLayout.visibility = View.VISIBLE
        centerLayout.visibility = View.GONE

        // Value and grade show only when both amount and label are present; if either is missing,
        // only the placeholder shows.
        if(cell.amount != null && cell.label != null) {
            noValueView.visibility = View.GONE
            gradeView.visibility = View.VISIBLE
            valueView.visibility = View.VISIBLE
            // The formatted amount is followed directly by the description, e.g. amount 12.0 and
            // description "kg" give "12kg".
            valueView.text = "${decimalFormat.format(cell.amount!!.toDouble())}${cell.description}"
            gradeView.text = cell.label
        } else {
            noValueView.visibility = View.VISIBLE
            valueView.visibility = View.GONE
            gradeView.visibility = View.GONE
        }
        // If the mapper returns no colour resource, the grade view keeps whatever colour it had
        // from its previous binding.
        val textColorRes = GradeMapper.getGradeColor(cell.label)
        textColorRes?.let { gradeView.setTextColor(ContextCompat.getColor(itemView.context, it)) }

        rightLayout.setBackgroundResource(R.drawable.bg_behavior_gray)
        placeView.visibility = View.GONE

        textColorRes?.let { gradeView.setTextColor(ContextCompat.getColor(itemView.context, it)) }
        valueView.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_dark_gray))

        // mainLayout must carry RecyclerView.LayoutParams for this cast; reassigning the params
        // applies the event-cell width.
        val layoutParams = mainLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.behavior_cell_width)
        mainLayout.layoutParams = layoutParams
    }

    fun bindGradeCell(cell: Record.DeviceRecord) {
        rightLayout.visibility = View.VISIBLE
        centerLayout.visibility = View.GONE

        // Same visibility rule as event cells, but note supplies the grade text and the amount is
        // shown through plain string conversion.
        if(cell.amount != null && cell.note != null) {
            noValueView.visibility = View.GONE
            gradeView.visibility = View.VISIBLE
            valueView.visibility = View.VISIBLE
            valueView.text = "${cell.amount}"
            gradeView.text = cell.note
        } else {
            noValueView.visibility = View.VISIBLE
            valueView.visibility = View.GONE
            gradeView.visibility = View.GONE
        }

        val textColorRes = GradeMapper.getGradeColor(cell.note)
        textColorRes?.let { gradeView.setTextColor(ContextCompat.getColor(itemView.context, it)) }

        // A count switches the cell to the highlighted look: a place number, white value and grade
        // text, and a background chosen from note, which is left unchanged if the mapper returns
        // null. Without a count the cell falls back to gray with the grade colour.
        if(cell.count != null) {
            placeView.visibility = View.VISIBLE
            placeView.text = cell.count.toString()
            valueView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            GradeMapper.backgroundRes(cell.note)?.let { rightLayout.setBackgroundResource(it) }
            gradeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        } else {
            rightLayout.setBackgroundResource(R.drawable.bg_behavior_gray)
            placeView.visibility = View.GONE

            textColorRes?.let {
                gradeView.setTextColor(ContextCompat.getColor(itemView.context, it))
            }

            valueView.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_dark_gray))
        }

        val layoutParams = mainLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.behavior_cell_width_wide)
        mainLayout.layoutParams = layoutParams
    }

    fun bindTextCell(cell: Record.ReadingRecord) {
        // Hiding the whole right block keeps value, grade and place views from an earlier binding
        // out of sight.
        rightLayout.visibility = View.GONE
        centerLayout.visibility = View.VISIBLE
        placeView.visibility = View.GONE

        // Whether the text shows depends on amount, while the text itself is note, or empty when
        // note is null.
        if (cell.amount != null) {
            textValueView.visibility = View.VISIBLE
            textNoValueView.visibility = View.GONE
            textValueView.text = cell.note ?: ""

            // count is passed as a drawable resource id for the left icon; clearing all drawables
            // otherwise stops a reused holder from keeping an old icon.
            if (cell.count != null) {
                textValueView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, cell.count),
                    null,
                    null,
                    null
                )
            } else {
                textValueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            textNoValueView.visibility = View.VISIBLE
            textValueView.visibility = View.GONE
        }

        val layoutParams = mainLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = itemView.context.resources.getDimensionPixelSize(
            R.dimen.behavior_cell_width_wide
        )
        mainLayout.layoutParams = layoutParams
    }
}
