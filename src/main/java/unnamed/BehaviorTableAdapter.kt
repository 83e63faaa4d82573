/*
 * Binds the behaviour table: column headers from MetricHeader, row headers from SubtitledItem and
 * cells from Record. Every view-type method returns 0, so each part of the table uses a single
 * holder type. Each bind method checks the holder's class before binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.livegps.R

/**
 * The behaviour table: metric columns, a driver or vehicle per row (name and what it drove) and
 * the score cells. The corner view shows the table's title (drivers or vehicles).
 */
class BehaviorTableAdapter : AbstractTableAdapter<MetricHeader, SubtitledItem, Record>() {

    class RowHeaderHolder(itemView: View) : AbstractViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        fun bind(item: SubtitledItem) {
            title.text = item.title
            // A null subtitle becomes empty text and the view is set to GONE. The title row then
            // has no subtitle line taking space; any non-null subtitle, even an empty one, stays
            // visible.
            subtitle.text = item.subtitle.orEmpty()
            subtitle.visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
        }
    }

    override fun getColumnHeaderItemViewType(position: Int) = 0

    override fun getRowHeaderItemViewType(position: Int) = 0

    override fun getCellItemViewType(position: Int) = 0

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        CellViewHolder(CellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: Record?, column: Int, row: Int) {
        // A null cell model or a holder of another class is skipped, so a recycled view keeps what
        // it showed last.
        if (holder is CellViewHolder && cellItemModel != null) holder.bindCell(cellItemModel)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        TableHeaderViewHolder(ColumnHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false), tableView)

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: MetricHeader?, column: Int) {
        if (holder is TableHeaderViewHolder && columnHeaderItemModel != null) holder.bindColumnHeader(columnHeaderItemModel)
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        RowHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.behavior_table_row_header, parent, false))

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: SubtitledItem?, row: Int) {
        // As with cells, a null row model leaves the recycled row header unchanged.
        if (holder is RowHeaderHolder && rowHeaderItemModel != null) holder.bind(rowHeaderItemModel)
    }

    override fun onCreateCornerView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.behavior_table_corner, parent, false)
}
