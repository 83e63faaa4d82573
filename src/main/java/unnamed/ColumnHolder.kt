/*
 * Wraps a table column header view and shows a column by passing its titles to the columnTitles
 * view.
 */
package unnamed

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * Column header of the reservations table: the day's hour titles.
 */
class ColumnHolder(private val binding: RowReservationsColumnBinding) : AbstractViewHolder(binding.root) {
    fun bind(column: ReservationColumn) {
        binding.columnTitles.setData(column.titles)
    }
}
