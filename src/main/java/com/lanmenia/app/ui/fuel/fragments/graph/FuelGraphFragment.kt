/*
 * Shows a fuel-level chart for one car over a chosen date range and acts as the view for a
 * presenter that it builds in onViewCreated. The date picker and the CAN and non-CAN buttons send
 * the range and a mode (1 or 0) to the presenter through setRange. Fuel events from the socket go
 * to presenter.setFuelData. The presenter calls showGraph back, which fills the chart and the
 * totals. Cursor moves on the chart come back through onCursorMoved and onValuesChanged to refresh
 * the time label and the per-line readouts.
 */
package com.lanmenia.app.ui.fuel.fragments.graph

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.fuel.FuelGraphActivity
import com.lanmenia.app.ui.fuel.fragments.graph.custom.FuelGraph
import com.lanmenia.app.ui.temperature.domain.model.GraphIcon
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.extensions.observeLiveData
import com.lanmenia.backend_api.generated.socket.charts.struct.GetFuelRe
import unnamed.ApiErrorHandler
import unnamed.TemperatureDataView
import unnamed.FragmentFuelGraphBinding
import unnamed.FuelGraphPresenterContract
import unnamed.FuelGraphView
import unnamed.FuelTypeMapper
import unnamed.ItemTemperatureBinding
import unnamed.NumberFormatter
import unnamed.TankGraphData
import unnamed.localized
import java.util.Calendar

class FuelGraphFragment : BaseFragment<FragmentFuelGraphBinding>(), FuelGraphView, FuelGraph.GraphListener, TemperatureDataView {

    /**
     * Assigned only in setPresenter, so that call has to happen before any listener below uses the
     * presenter.
     */
    private lateinit var presenter: FuelGraphPresenterContract
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment;
     * clearPendingCallbacks empties its queue.
     */
    private val handler = Handler()

    /**
     * Set only by the date-change listener; a CAN or non-CAN click before the first date change
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var startCalendar: Calendar
    private lateinit var endCalendar: Calendar

    override fun setPresenter(presenter: FuelGraphPresenterContract) {
        this.presenter = presenter
    }

    override fun inflateBinding(): FragmentFuelGraphBinding {
        return FragmentFuelGraphBinding.inflate(layoutInflater)
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onApiAccessDenied() {
        activity?.finish()
    }

    override fun onAuthFailed() {
        goBack()
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.llFuelSummary.visibility = View.GONE
        binding.graphDetails.visibility = View.GONE
    }

    override fun setProgressVisible(show: Boolean) {
        activity?.let { (it as FuelGraphActivity).setLoadingVisible(show) }
    }

    /**
     * True means CAN mode, which is sent to setRange as 1; false sends 0.
     */
    private var selectCan = true
    fun isSelectCan(): Boolean = selectCan

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a FuelGraphActivity, otherwise this cast throws ClassCastException.
        val loginManager: LoginManager = (context as FuelGraphActivity).loginManager
        val retrofit = (context as FuelGraphActivity).retrofit
        // A missing carId becomes an empty string.
        val carID = arguments?.getString("carId") ?: ""
        FuelGraphPresenter(
            this,
            loginManager,
            retrofit,
            carID,
            ApiErrorHandler(context, this, this)
        )
        bindGraphListener()
        initViews()
        // Every fuel payload from the socket, null included, is passed straight to the presenter.
        observeLiveData(App.instance.socketManager.eventHandler.fuel, ::handleFuelGraphDataSocket)
        // Called last, once the date listener and the buttons are wired, so any callback it causes
        // reaches a ready presenter.
        binding.dateRangePicker.notifyDateChanged()
    }

    private fun initViews() {
        binding.dateRangePicker.setOnDateChangedListener { start, end ->
            presenter.setRange(start, end, if (isSelectCan()) 1 else 0)
            startCalendar = start
            endCalendar = end
        }
        // CAN mode is the default, matching the initial value of selectCan.
        updateSelectButtons(true)
        binding.btnCan.setOnClickListener {
            updateSelectButtons(true)
            presenter.setRange(startCalendar, endCalendar, 1)
        }
        binding.btnNonCan.setOnClickListener {
            updateSelectButtons(false)
            presenter.setRange(startCalendar, endCalendar, 0)
        }
    }

    /**
     * Keeps the field and both buttons in step, so exactly one button shows as selected.
     */
    fun updateSelectButtons(selectCan: Boolean) {
        this.selectCan = selectCan
        binding.btnCan.isSelected = selectCan
        binding.btnNonCan.isSelected = !selectCan
    }

    private fun handleFuelGraphDataSocket(fuelData: GetFuelRe?) {
        presenter.setFuelData(fuelData)
    }

    fun bindGraphListener() {
        binding.fuelGraph.setDataListener(this)
    }

    fun canSelectDays(): Boolean = presenter.hasData()

    fun goBack() {
        // Despite the name, this forces a logout on the host, which must be a BaseActivity.
        activity?.let { (it as BaseActivity).forceLogout() }
    }

    /**
     * minDate is in milliseconds and is converted to seconds before the chosen fraction of the
     * range is added. For example, minDate 1700000000000, 2 days and percentage 0.5 give
     * 1700000000 + 86400 = 1700086400 seconds. Returns an empty string when the fragment is
     * detached.
     */
    fun formatTimestamp(percentage: Float, daysCountSelected: Int, minDate: Long): String {
        context?.let {
            val timestampSeconds = minDate / 1000 + (daysCountSelected * 24 * 60 * 60 * percentage)
            return DateUtil.formatDateTime(timestampSeconds.toLong(), it, App.instance.loginManager.timeZone)
        }
        return ""
    }

    override fun onCursorMoved(percentage: Float) {
        // The presenter's selected index is used here as the number of days in the range.
        binding.tvSelectedTime.text = formatTimestamp(percentage, presenter.getSelectedIndex(), presenter.getMinDate())
        clearPendingCallbacks()
    }

    override fun showGraph(
        graphDataList: List<TankGraphData>,
        metric: String,
        icons: List<GraphIcon>,
        daysRange: Int,
        rangeMinTimestampSeconds: Int
    ) {
        binding.loadingView.visibility = View.GONE
        binding.llFuelSummary.visibility = View.VISIBLE
        binding.graphDetails.visibility = View.VISIBLE
        if (binding.fuelGraph.visibility == View.GONE) {
            binding.fuelGraph.visibility = View.VISIBLE
        }
        binding.fuelGraph.setData(
            graphDataList,
            canSelectDays(),
            metric,
            (context as FuelGraphActivity).loginManager.timeZone,
            icons,
            daysRange,
            rangeMinTimestampSeconds
        )
        // The totals are recomputed from the same series that was drawn.
        updateTotals(graphDataList, metric)
        clearPendingCallbacks()
    }

    /**
     * Adds up the first values and the last values of every non-empty series, counting null points
     * as 0. Tanks going from 40 and 20 to 30 and 25 give a beginning of 60, a final of 55 and a
     * difference of -5. The "+" sign is added only for a positive difference, so zero shows with
     * no sign.
     */
    fun updateTotals(graphDataList: List<TankGraphData>, unit: String) {
        val filteredData = graphDataList.filter { it.getGraphDataValues().isNotEmpty() }
        val firstValueSum = filteredData.sumOf { it.getGraphDataValues()[0]?.value ?: 0.0 }
        val lastValuesSum = filteredData.sumOf { it.getGraphDataValues()[it.getGraphDataValues().size - 1]?.value ?: 0.0 }
        val difference = lastValuesSum - firstValueSum
        val differenceSign = if (difference > 0) "+" else ""
        binding.tvTotalBeginning.text =
            "${R.string.total_beginning.localized()}: ${NumberFormatter.format(firstValueSum)} $unit"
        binding.tvTotalFinal.text =
            "${R.string.total_final.localized()}: ${NumberFormatter.format(lastValuesSum)} $unit ($differenceSign${NumberFormatter.format(difference)} $unit)"
    }

    fun clearPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("SetTextI18n")
    override fun onValuesChanged(labels: Array<String>, values: DoubleArray, tempUnit: String) {
        // Rows are inflated again only when the number of lines changes; otherwise the existing
        // rows are updated in place, relying on the order of the children.
        if (binding.llGraphData.childCount != labels.size) {
            binding.llGraphData.removeAllViews()
            for (i in labels.indices) {
                val binding = ItemTemperatureBinding.inflate(LayoutInflater.from(context), this.binding.llGraphData, false)
                // -1000 marks a value without data
                binding.tvGraphData.text = when (values[i]) {
                    -1000.0 -> "${labels[i]}: ${R.string.no_data.localized()}"
                    else -> "${labels[i]}: ${Math.round(values[i])} $tempUnit"
                }
                // Every row gets the same icon.
                binding.ivGraphIcon.setImageResource(FuelTypeMapper.firstCircleIcon())
                this.binding.llGraphData.addView(binding.root)
            }
        } else {
            for (i in labels.indices) {
                binding.llGraphData.getChildAt(i).findViewById<TextView>(R.id.tvGraphData).text = when (values[i]) {
                    -1000.0 -> "${labels[i]}: ${R.string.no_data.localized()}"
                    else -> "${labels[i]}: ${Math.round(values[i])} $tempUnit"
                }
            }
        }
    }

    companion object {
        /**
         * The id is stored with putSerializable and read back with getString; a null id ends up as
         * an empty string in onViewCreated.
         */
        fun newInstance(carId: String?) = FuelGraphFragment().apply { arguments = Bundle().apply { putSerializable("carId", carId) } }
    }
}
