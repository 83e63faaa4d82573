/*
 * Shows a sortable table of records inside one list row and routes the table's taps to callbacks.
 * The item holds the headers, cells and flags, and update hands them to a view holder that pushes
 * them into one BehaviorTableAdapter, which keeps that holder for its lifetime. Column header taps
 * change the sort order; row header and cell taps go to the item's TableClickListener. The "view
 * all" button reports the item's TAG through the list's item click listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter
import com.evrencoskun.tableview.listener.ITableViewListener
import com.evrencoskun.tableview.sort.SortState
import com.livegps.R
import com.lanmenia.app.app.App

class BehaviorTableItem(
    private val rowHeaders: List<SubtitledItem>,
    private val columnHeaders: List<MetricHeader>,
    private val cells: List<List<Record>>,
    private val driverMode: Boolean,
    private val tableListener: TableClickListener,
    private val times: String,
    private val distanceUnit: String,
    private val volumeUnit: String,
    private val showViewAllButton: Boolean
) : BaseListItem(R.layout.row_behavior_table, TAG) {

    /**
     * Called from the table view holder: onItemClicked for row header taps and device cells,
     * onCellClicked for event cells that have both an amount and a label.
     */
    interface TableClickListener {
        fun onCellClicked(id: Int, eventName: String, unit: String)
        fun onItemClicked(id: Int, unit: String)
    }

    /**
     * Keeps the TableClickListener it was created with, so later update calls change the data but
     * not where taps are reported.
     */
    class BehaviorTableViewHolder(
        private val binding: BehaviorTableBinding,
        private val tableClickListener: TableClickListener,
        private val baseItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private val tableView: TableView = binding.tableView

        private val adapter: BehaviorTableAdapter = BehaviorTableAdapter()

        private val viewAllButton: Button = binding.button.apply {
            StringResources.setupView(this)
            setOnClickListener { onViewAllClicked() }
        }

        /**
         * Only row header taps, column header taps and single cell taps do anything; every double
         * tap and long press is ignored.
         */
        private val tableListener = object : ITableViewListener {
            override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, rowPosition: Int) {
                // A null item at the tapped row ends the handler without calling the listener.
                val item = (tableView.rowHeaderRecyclerView.adapter as RowHeaderRecyclerViewAdapter<SubtitledItem>).getItem(rowPosition)
                    ?: return
                val id = item.getNumericId()
                tableClickListener.onItemClicked(id, item.getTitle())
            }

            override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
                // Nothing
            }

            override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
                // Nothing
            }

            // Sets every other column to UNSORTED first, so at most one column carries a sort
            // state after the tap.
            override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
                // Sort
                for (i in 0 until tableView.columnHeaderLayoutManager.itemCount) {
                    if (i != columnPosition) {
                        tableView.sortColumn(i, SortState.UNSORTED)
                    }
                }

                cycleSort(tableView.getSortingStatus(columnPosition), columnPosition)
            }

            override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, rowPosition: Int) {
                // Nothing
            }

            override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
                // Nothing
            }

            override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, rowPosition: Int) {
                // Nothing
            }

            // Cells that are neither DeviceRecord nor EventRecord are ignored.
            override fun onCellClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
                val record = adapter.getCellItem(columnPosition, rowPosition)

                if (record is Record.DeviceRecord) {
                    tableClickListener.onItemClicked(record.getCode(), record.getName())
                } else if (record is Record.EventRecord) {
                    // Event cells missing an amount or a label are treated as empty and do not
                    // report a tap.
                    if (record.getAmount() == null || record.getLabel() == null) return
                    tableClickListener.onCellClicked(record.getCode(), record.getEventName(), record.getEventId())
                }
            }

            override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
                // Nothing
            }
        }

        private fun onViewAllClicked() {
            baseItemClickListener.onItemClick(BehaviorTableItem.getTag())
        }

        /**
         * Runs once per holder, so these margin shifts add to the layout's left margin a single
         * time rather than on every bind.
         */
        init {
            with(tableView) {
                adapter = this@BehaviorTableViewHolder.adapter
                setHasFixedWidth(true)
                setIgnoreSelectionColors(true)
                setTableViewListener(tableListener)
                (cellRecyclerView.layoutParams as FrameLayout.LayoutParams).also {
                    it.setMargins(itemView.context.resources.getDimensionPixelSize(R.dimen.dp_6_minus) + it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
                    cellRecyclerView.layoutParams = it
                }
                (columnHeaderRecyclerView.layoutParams as FrameLayout.LayoutParams).also {
                    it.setMargins(itemView.context.resources.getDimensionPixelSize(R.dimen.dp_6_minus) + it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
                    columnHeaderRecyclerView.layoutParams = it
                }
                // Elevation is set on the row header list only when DeviceUtils.isAvailable()
                // returns true; otherwise it keeps its layout value.
                if (DeviceUtils.isAvailable()) {
                    rowHeaderRecyclerView.elevation = itemView.context.resources.getDimension(R.dimen.dp_8)
                }
            }
        }

        /**
         * First tap on an unsorted column sorts it DESCENDING, and later taps alternate: UNSORTED
         * → DESCENDING → ASCENDING → DESCENDING.
         */
        fun cycleSort(sortState: SortState, columnPosition: Int) {
            when (sortState) {
                SortState.ASCENDING -> tableView.sortColumn(columnPosition, SortState.DESCENDING)
                SortState.DESCENDING -> tableView.sortColumn(columnPosition, SortState.ASCENDING)
                else -> tableView.sortColumn(columnPosition, SortState.DESCENDING)
            }
        }

        /**
         * Replaces all table content at once through setAllItems, passing column headers before
         * row headers and then the cells.
         */
        fun bind(
            rowHeaders: List<SubtitledItem>,
            columnHeaders: List<MetricHeader>,
            cells: List<List<Record>>,
            driverMode: Boolean,
            distanceUnit: String,
            volumeUnit: String,
            showViewAllButton: Boolean
        ) {
            Logger.log("behavior update started")
            val time = System.currentTimeMillis()
            adapter.setAllItems(
                columnHeaders,
                rowHeaders,
                cells
            )

            (adapter.cornerView as RelativeLayout).findViewById<TextView>(R.id.tvTitle).text =
                if (driverMode)
                    // The corner title reads "drivers" when driverMode is true and "vehicles"
                    // otherwise.
                    StringResources.getString(R.string.drivers)
                else
                    StringResources.getString(R.string.vehicles)

            (adapter.cornerView as RelativeLayout).setVisibility(RelativeLayout.VISIBLE)
            // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
            viewAllButton.setVisibility(if (showViewAllButton) Button.VISIBLE else Button.GONE)

            // Logs how many milliseconds the update took, measured from the start time taken
            // before setAllItems.
            Logger.log("behavior update took ${System.currentTimeMillis() - time}ms")
        }
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<BehaviorTableBinding>(LayoutInflater.from(App.getInstance().applicationContext),
               R.layout.row_behavior_table, parent, false)
        // The holder gets this item's tableListener, which stays with it even when other
        // BehaviorTableItem instances later bind into it.
        return BehaviorTableViewHolder(binding, tableListener, onItemClickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder is BehaviorTableViewHolder) {
            holder.bind(rowHeaders, columnHeaders, cells,
               driverMode, distanceUnit, volumeUnit,
               showViewAllButton
               )
        }
    }

    /**
     * Appends driverMode to times, so two items with the same times string but different modes
     * give different strings, e.g. "…true" versus "…false".
     */
    override fun stringRepresentation() = times + driverMode

    companion object {
        /**
         * Used both as this item's list tag and as the value sent when "view all" is tapped.
         */
        const val TAG = "DriverBehaviorTableItem"

        fun getTag() =
            TAG
    }
}
