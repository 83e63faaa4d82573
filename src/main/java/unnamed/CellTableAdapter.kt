/*
 * Adapts reservation data to a TableView, whose AbstractTableAdapter creates and binds holders for
 * column headers, car row headers, cells and the corner view. Every create method inflates its
 * layout from the application context, through data binding except for the corner, and every cell
 * holder shares the one CellListener given to the constructor. Each onBind override hands off to a
 * bind helper that binds only when the holder has the matching type and the item is non-null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.livegps.R
import com.lanmenia.app.app.App

class CellTableAdapter(private val cellListener: ReservationCellHolder.CellListener) : AbstractTableAdapter<ReservationColumn, ReservationRow, ReservationCell>() {
    /**
     * Returned for every cell position, so all cells share one holder type and
     * onCreateCellViewHolder ignores viewType.
     */
    private val cellItemViewType = 1
    private var specialItemViewType = 0

    override fun getCellItemViewType(position: Int): Int {
        // The table passes a column position here, so the cell view type cannot depend on the row.
        // The plain cell type is 1.
        return cellItemViewType
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, row: Int): AbstractViewHolder {
        val carLayout =
            DataBindingUtil.inflate<RowReservationsRowheaderCarBinding>(
                LayoutInflater.from(App.instance.applicationContext), R.layout.row_reservations_rowheader_car, parent, false
            )
        return RowHeaderViewHolder(carLayout)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, column: Int): AbstractViewHolder {
        val layout =
            DataBindingUtil.inflate<RowReservationsColumnBinding>(
                LayoutInflater.from(App.instance.applicationContext), R.layout.row_reservations_column, parent, false
            )
        return ColumnHolder(layout)
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout =
            DataBindingUtil.inflate<RowReservationsCellBinding>(
                LayoutInflater.from(App.instance.applicationContext), R.layout.row_reservations_cell, parent, false
            )
        return ReservationCellHolder(layout, cellListener)
    }

    /**
     * Inflated with no parent, so the corner layout's root gets no parent-based layout params.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        val textView =
            LayoutInflater.from(App.instance.applicationContext).inflate(
                R.layout.row_reservations_corner, null,
                false
            )
        return textView
    }

    /**
     * Column and row headers also use a single view type 0, so the position argument is ignored.
     */
    override fun getColumnHeaderItemViewType(row: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(row: Int): Int {
        return 0
    }

    /**
     * The casts to nullable types change nothing; a null item reaches the helper and is skipped
     * there.
     */
    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, item: ReservationRow?, row: Int) {
        bindRowHeader(holder, item as ReservationRow?, row)
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, item: ReservationCell?, row: Int, column: Int) {
        bindCell(holder, item as ReservationCell?, row, column)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, item: ReservationColumn?, column: Int) {
        bindColumnHeader(holder, item as ReservationColumn?, column)
    }

    /**
     * row and column are unused; a holder of another type or a null cell model is left unbound.
     */
    fun bindCell(holder: AbstractViewHolder, cellItemModel: ReservationCell?, row: Int, column: Int) {
        if (holder is ReservationCellHolder && cellItemModel != null) {
            holder.bind(cellItemModel)
        }
    }

    fun bindColumnHeader(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ReservationColumn?,
        columnPosition: Int
    ) {
        if (holder is ColumnHolder && columnHeaderItemModel != null) {
            holder.bind(columnHeaderItemModel)
        }
    }

    fun bindRowHeader(holder: AbstractViewHolder, cellItemModel: ReservationRow?, rowPosition: Int) {
        if (holder is RowHeaderViewHolder && cellItemModel != null) {
            holder.bind(cellItemModel)
        }
    }

}
