/*
 * Shows a sortable table of behaviour figures for either drivers or vehicles. The companion start
 * parks the response on App and sends only type, start and end time as extras. onCreate sets up
 * the toolbar, then the table and its listener, then loadData, which builds the row headers,
 * metric headers and cell matrix with BehaviorMapper and hands them to the adapter. Taps on device
 * cells, event cells or row headers open a detail or event list screen with the same time range.
 * The parked response is cleared in onDestroy only when the screen is finishing, so a recreated
 * instance can still read it.
 */
package com.lanmenia.app.ui.behavior.behavior_table

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter
import com.evrencoskun.tableview.sort.SortState
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.behavior.behavior_detail.BehaviorDetailActivity
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import unnamed.ActivityBehaviorTableBinding
import unnamed.BehaviorMapper
import unnamed.BehaviorTableAdapter
import androidx.core.content.ContextCompat
import unnamed.DeviceUtils
import unnamed.DistanceFormatter
import unnamed.Record
import unnamed.SubtitledItem
import unnamed.StringResources
import com.evrencoskun.tableview.listener.ITableViewListener

class BehaviorTableActivity : BaseActivity() {

    private lateinit var binding: ActivityBehaviorTableBinding

    private val tableAdapter by lazy { BehaviorTableAdapter() }

    /**
     * Missing extras default to 0, so an intent without TYPE shows the drivers list.
     */
    private val startTime by lazy { intent.getLongExtra(START_TIME, 0) }
    private val endTime by lazy { intent.getLongExtra(END_TIME, 0) }
    /**
     * 0 selects the drivers data and event type; every other value selects the car data and event
     * type.
     */
    private val type by lazy { intent.getIntExtra(TYPE, 0) }

    companion object {
        private const val START_TIME = "start"
        private const val END_TIME = "end"
        private const val TYPE = "type"

        /**
         * Stores [data] on the [App] for the table screen to read and opens it.
         */
        fun start(
            ctx: Context,
            data: BehaviourResponse,
            type: Int,
            startTime: Long,
            endTime: Long
        ) {
            val intent = Intent(ctx, BehaviorTableActivity::class.java)
            (ctx.applicationContext as App).behaviourResponse = data
            // Only primitives travel in the intent; loadData reads the response from the App field
            // that start has just set.
            intent.putExtra(TYPE, type)
            intent.putExtra(START_TIME, startTime)
            intent.putExtra(END_TIME, endTime)
            ctx.startActivity(intent)
        }
    }

    private fun startDetail(id: Int, name: String) {
        BehaviorDetailActivity.start(this, id, name, startTime, endTime, type)
    }

    private fun startEventList(deviceId: Int, name: String, labelJson: String) {
        // isDrivers is taken from the property before the local type below shadows it. For
        // example, type 0 gives DRIVER_TYPE and type 2 gives CAR_TYPE.
        val isDrivers = type == 0
        val type =
            if (isDrivers) {
                BehaviorEventActivity.DRIVER_TYPE
            } else {
                BehaviorEventActivity.CAR_TYPE
            }
        BehaviorEventActivity.launch(
            this, name, deviceId.toString(),
            labelJson, type, startTime, endTime
        )
    }

    private val tableViewListener = object : ITableViewListener {
        override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            // The clicked cell is dispatched by its record kind; other item kinds, including null,
            // do nothing.
            val item = tableAdapter.getCellItem(column, row)
            when (item) {
                is Record.DeviceRecord -> {
                    startDetail(item.code, item.name)
                }
                is Record.EventRecord -> {
                    // An event cell opens the list only when both amount and eventName are set.
                    // Its eventId is passed as the labelJson argument.
                    if (item.amount != null && item.eventName != null) {
                        startEventList(
                            item.code,
                            item.name,
                            item.eventId
                        )
                    }
                }
                else -> {}
            }
        }

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}

        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            // Reset sorting of all except the clicked column
            val columnHierarchy = binding.tableView.columnHeaderLayoutManager
            // Every column except the clicked one is reset, so at most one column stays sorted.
            val columnSize = columnHierarchy.itemCount
            for (i in 0 until columnSize) {
                if (i != column) {
                    binding.tableView.sortColumn(i, SortState.UNSORTED)
                }
            }
            // The clicked column's current state decides its next state in applySortState.
            applySortState(binding.tableView.getSortingStatus(column), column)
        }

        override fun onColumnHeaderDoubleClicked(
            columnHeaderView: RecyclerView.ViewHolder,
            column: Int
        ) {
        }

        override fun onColumnHeaderLongPressed(
            columnHeaderView: RecyclerView.ViewHolder,
            column: Int
        ) {
        }

        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            val rowHeaderRecyclerView = binding.tableView.rowHeaderRecyclerView
            @Suppress("UNCHECKED_CAST")
            val rowHeaderAdapter =
                rowHeaderRecyclerView.adapter as RowHeaderRecyclerViewAdapter<SubtitledItem>
            // A row with no item ignores the tap.
            val item = rowHeaderAdapter.getItem(row) ?: return
            // A row header opens the same detail screen as a device cell, using the header's
            // numeric id.
            startDetail(item.getNumericId(), item.title)
        }

        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}

        override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}
    }

    private fun loadData() {
        val app = application as App

        // The response is handed over through App and cleared when the screen finishes. If it is null,
        // or the chosen list is null, the table gets an empty list instead.
        val driversFull = app.behaviourResponse
        // Type 0 reads driversData; any other type reads carData.
        val bResponse = if (type == 0) {
            driversFull?.driversData
        } else {
            driversFull?.carData
        } ?: emptyList()

        val isDrivers = type == 0
        // All three builders read the same list, bResponse. Distance values are formatted with a
        // DistanceFormatter built on loginManager.
        val driversRows = BehaviorMapper.buildDriverRows(bResponse, isDrivers, application)
        val groups = BehaviorMapper.buildMetricHeaders(bResponse, application)
        val matrix = BehaviorMapper.buildDataRows(bResponse, application, DistanceFormatter(loginManager))

        tableAdapter.setAllItems(groups, driversRows, matrix)
        // This cast requires the adapter's corner view to be a RelativeLayout; any other view, or
        // null, throws here.
        val corner = tableAdapter.cornerView as RelativeLayout
        val tvTitle = corner.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = StringResources.getString(if (type == 0) R.string.drivers else R.string.vehicles)
        // The corner is made visible only after its title has been set.
        tableAdapter.cornerView?.visibility = View.VISIBLE
    }

    /**
     * Ascending becomes descending, descending becomes ascending, and unsorted becomes descending.
     * A first tap on a column therefore sorts it descending, and a second tap sorts it ascending.
     */
    private fun applySortState(sortState: SortState, position: Int) {
        when (sortState) {
            SortState.ASCENDING -> {
                binding.tableView.sortColumn(position, SortState.DESCENDING)
            }
            SortState.DESCENDING -> {
                binding.tableView.sortColumn(position, SortState.ASCENDING)
            }
            SortState.UNSORTED -> {
                binding.tableView.sortColumn(position, SortState.DESCENDING)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        // The title is hidden and the up arrow is shown; tapping the arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.apply {
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@BehaviorTableActivity, R.drawable.ic_action_back_white_png))
        }
    }

    private fun setupTable() {
        binding.tableView.apply {
            adapter = tableAdapter
            setHasFixedWidth(true)
            setIgnoreSelectionColors(true)
        }
        binding.tableView.setTableViewListener(tableViewListener)

        // Add dp_6_minus to the left margin of the cell and column header lists
        var params: FrameLayout.LayoutParams = binding.tableView.cellRecyclerView.layoutParams as FrameLayout.LayoutParams
        var leftMargin = params.leftMargin
        // The same pixel offset is added to both the cell list and the column header list, so they
        // move together.
        val dpMinus6Px = this.resources.getDimensionPixelSize(R.dimen.dp_6_minus)
        leftMargin += dpMinus6Px
        var topMargin = params.topMargin
        var rightMargin = params.rightMargin
        var bottomMargin = params.bottomMargin
        // The top, right and bottom margins are written back unchanged.
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        // The params are assigned back so the view picks up the changed margins.
        binding.tableView.cellRecyclerView.layoutParams = params

        params =
            binding.tableView.columnHeaderRecyclerView.layoutParams as FrameLayout.LayoutParams

        leftMargin = params.leftMargin
        // This uses the same offset as the cell list above.
        leftMargin += dpMinus6Px

        topMargin = params.topMargin
        rightMargin = params.rightMargin
        bottomMargin = params.bottomMargin
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

        binding.tableView.columnHeaderRecyclerView.layoutParams = params

        // The row header list gets elevation only when DeviceUtils.isAvailable() returns true.
        if (DeviceUtils.isAvailable()) {
            binding.tableView.rowHeaderRecyclerView.elevation = this.resources.getDimension(R.dimen.dp_8)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary)
        // binding is lateinit and must be set here, before any setup method reads it.
        binding = ActivityBehaviorTableBinding.inflate(layoutInflater)
        val layout = binding.root
        setContentView(layout)
        enableAPI35EdgeToEdgeWorkaround(layout)

        setupToolbar()
        setupTable()
        // loadData runs last, after the adapter and listener are attached in setupTable.
        loadData()
    }

    override fun onDestroy() {
        // On a configuration change the response is kept for the recreated instance; it is cleared
        // only when the screen is really closing.
        if (isFinishing) {
            (application as App).behaviourResponse = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After finish, control still falls through to the superclass result.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
