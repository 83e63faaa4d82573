/*
 * Binds a column header cell of a sortable TableView. bindColumnHeader sets the title and the cell
 * width, using the wide width for fixed columns. updateSortState first lets the base holder record
 * the state, then shows an active arrow for ascending and descending order or an inactive arrow
 * otherwise.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.ITableView
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder
import com.evrencoskun.tableview.sort.SortState
import com.livegps.R

/**
 * Cell View Holder for Column Header
 */
class TableHeaderViewHolder(private val binding: ColumnHeaderBinding, tableView: ITableView) :
    AbstractSorterViewHolder(binding.root) {
    private val tableView: ITableView = tableView
    private val title: TextView = binding.tvTitle
    private val mainLayout: RelativeLayout = binding.rlMain
    private val sortArrow: ImageView = binding.ivSortArrow

    override fun updateSortState(sortState: SortState) {
        // The base call comes first so that the holder's stored sort state is updated before the
        // arrow is redrawn.
        super.updateSortState(sortState)
        when (sortState) {
            SortState.DESCENDING -> {
                sortArrow.setImageResource(R.drawable.ic_arrow_filter_active)
                sortArrow.setVisibility(View.VISIBLE)
                // Descending reuses the ascending arrow image turned upside down, so both orders
                // share one drawable.
                sortArrow.setRotation(180.0f)
            }
            SortState.ASCENDING -> {
                sortArrow.setImageResource(R.drawable.ic_arrow_filter_active)
                sortArrow.setVisibility(View.VISIBLE)
                sortArrow.setRotation(0.0f)
            }
            else -> {
                sortArrow.setImageResource(R.drawable.ic_arrow_filter_inactive)
                sortArrow.setRotation(0.0f)
            }
        }
    }


    fun bindColumnHeader(columnHeaderModel: MetricHeader){
        title.text = columnHeaderModel.text
        // The cast assumes the header sits directly in a RecyclerView; any other parent's params
        // would throw ClassCastException.
        val layoutParams: RecyclerView.LayoutParams =
            mainLayout.layoutParams as RecyclerView.LayoutParams
        if(columnHeaderModel.isFixed)
            layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.behavior_cell_width_wide)
        else
            layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.behavior_cell_width)
        // The params are assigned back so the changed width triggers a new layout pass.
        mainLayout.layoutParams = layoutParams

    }
}
