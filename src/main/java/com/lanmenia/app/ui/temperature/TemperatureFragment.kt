/*
 * Shows a day of temperature readings. The presenter drives the screen through the view callbacks
 * (date text, loading state, graph data, compartments, date picker), and the fragment passes
 * navigation, date-picker and compartment-toggle input back to it. The graph reports back through
 * the data listener, which fills the legend rows and shows a time hint that hides itself after a
 * delay and a fade. The presenter must be attached before the view is created, because
 * onViewCreated and onResume call it. A Handler used by the hint logic is cleared on pause.
 */
package com.lanmenia.app.ui.temperature

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.temperature.custom.views.Temperature2Graph
import com.lanmenia.app.ui.temperature.domain.model.Compartment
import com.lanmenia.app.ui.temperature.domain.model.GraphData
import com.lanmenia.app.utils.DateUtil
import java.util.Calendar
import java.util.TimeZone
import androidx.core.content.ContextCompat
import unnamed.ItemTemperatureBinding
import unnamed.StringResources
import unnamed.TemperatureBinding
import unnamed.TemperatureDataView
import unnamed.TemperaturePresenter
import unnamed.TemperatureView

class TemperatureFragment : BaseFragment<TemperatureBinding>(), TemperatureView, Temperature2Graph.DataListener,
    TemperatureDataView {

    /**
     * Set only by attachPresenter, and any use before that throws, so the presenter must be
     * attached before onViewCreated runs.
     */
    private lateinit var presenter: TemperaturePresenter
    /**
     * Created with the looper of the thread that builds the fragment. All its pending posts are
     * dropped in onPause and on each new position change.
     */
    private val handler = Handler()
    /**
     * Posted one second after the last graph position change to start the hint fade.
     */
    private val hideHintRunnable: Runnable = Runnable {
        fadeOutHint()
    }

    companion object {
        fun newInstance(): TemperatureFragment {
            val fragment = TemperatureFragment()
            return fragment
        }
    }

    override fun inflateBinding(): TemperatureBinding = TemperatureBinding.inflate(layoutInflater)

    private fun setupNavigationClicks() {
        binding.dateNavigation.previousButton.setOnClickListener { view -> onBackClick(view) }
        binding.dateNavigation.nextButton.setOnClickListener { view -> onForwardClick(view) }
        binding.dateNavigation.dateText.setOnClickListener { view -> onDateButtonClick(view) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment so that graph value and position changes come back through
        // onValuesChanged and onPositionChanged.
        binding.graph.setDataListener(this)
        setupNavigationClicks()
        setupToggleClicks()
        // Skipped when the fragment has no context; the cast requires the application class to be
        // App.
        context?.let {
            val app: App = (it.applicationContext as App)
            app.logEvent("Temperature", "open with type " + presenter.openType())
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onPreviousClicked()
    }

    private fun onForwardClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onNextClicked()
    }

    private fun onDateButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onDateClicked()
    }

    /**
     * Both toggles go to selectUnitTab, which picks the side from the clicked view's id.
     */
    private fun setupToggleClicks() {
        binding.toggleTextLeft.setOnClickListener { view -> onLeftToggleClick(view) }
        binding.toggleTextRight.setOnClickListener { view -> onRightToggleClick(view) }
    }

    private fun onLeftToggleClick(view: View) {
        selectUnitTab(view.id)
    }

    private fun onRightToggleClick(view: View) {
        selectUnitTab(view.id)
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending hint fade so that it does not start while the fragment is paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter starts again each time the screen comes back.
        presenter.start()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun onAuthFailed() {
        refreshActivity()
    }

    override fun setDateText(dateString: String) {
        binding.dateNavigation.dateText.text = dateString
    }

    override fun setNextButtonEnabled(enable: Boolean) {
        binding.dateNavigation.nextButton.isEnabled = enable
        // The icon is swapped along with the enabled flag to show the inactive state.
        if (enable) {
            binding.dateNavigation.nextButton.setImageResource(R.drawable.ic_arrow_detail_right)
        } else {
            binding.dateNavigation.nextButton.setImageResource(R.drawable.ic_arrow_detail_right_inactive)
        }
    }

    override fun setChartVisible(show: Boolean) {
        if (show) {
            binding.chartLayout.visibility = View.VISIBLE
        } else {
            binding.chartLayout.visibility = View.GONE
        }
    }

    /**
     * Reversed by showTemperatureData, which hides the placeholder and shows the graph and legend.
     */
    override fun showLoadingState() {
        binding.timeHint.visibility = View.GONE
        binding.placeholderLayout.visibility = View.VISIBLE
        binding.legendLayout.visibility = View.GONE

    }

    override fun setProgressVisible(active: Boolean) {
        binding.progressLayout.progressBar.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * Lets the presenter check that the fragment is still attached before it updates views.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    fun refreshActivity() {
        // The host activity must be a BaseActivity or the cast throws; nothing happens when the
        // fragment is detached.
        activity?.let {
            (it as BaseActivity).forceLogout()
        }
    }

    override fun attachPresenter(presenter: TemperaturePresenter) {
        this.presenter = presenter
    }

    override fun showTemperatures(
        temperaturesList: List<GraphData>,
        today: Boolean,
        useFahrenheit: Boolean,
        showBothMeasurements: Boolean,
        tz: TimeZone,
        toggling: Boolean
    ) {
        showTemperatureData(temperaturesList, today, useFahrenheit, showBothMeasurements, tz, toggling)
    }

    override fun showDatePicker(initialDate: Calendar, maxDate: Calendar) {
        // Calendar.MONTH is zero-based, and DatePickerDialog uses the same convention, so the
        // picked month goes to onDateSelected unchanged.
        val dialog = DatePickerDialog(
            requireContext(),
            { picker, year, month, dayOfMonth -> onDatePicked(picker, year, month, dayOfMonth) },
            initialDate.get(Calendar.YEAR),
            initialDate.get(Calendar.MONTH),
            initialDate.get(Calendar.DAY_OF_MONTH)
        )
        // Dates after maxDate cannot be picked.
        dialog.datePicker.maxDate = maxDate.timeInMillis
        dialog.setTitle("")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    private fun onDatePicked(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        presenter.onDateSelected(year, month, dayOfMonth)
    }

    override fun showCompartments(compartments: List<Compartment>) {
        // Only the first two compartments are shown. An empty list leaves both toggle texts as
        // they were, and a single compartment leaves the right text unchanged.
        if (compartments.isNotEmpty()) {
            binding.toggleTextLeft.text = compartments[0].compartment
            if (compartments.size > 1) {
                binding.toggleTextRight.text = compartments[1].compartment
            }
        }
    }

    override fun onValuesChanged(
        labels: Array<String>,
        values: DoubleArray,
        showBothMeasurements: Boolean?,
        tempUnit: String,
        tanks: Array<String>
    ) {
        // A null flag is treated as false.
        setChartData(labels, values, showBothMeasurements == true, tempUnit, tanks)
    }

    override fun onPositionChanged(percentage: Float) {
        // Cancels the pending hide from an earlier move, so the hint stays up while the user keeps
        // moving.
        handler.removeCallbacksAndMessages(null)
        // A previous fade ends with alpha at 0, so alpha is reset before the hint is shown again.
        binding.timeHint.alpha = 1f
        binding.timeHint.visibility = View.VISIBLE
        binding.timeHint.text = formatPercentageAsTime(percentage)
        // After one second without moves, fadeOutHint runs a 500 ms fade, and AlphaFadeEndListener
        // then hides the view.
        handler.postDelayed(hideHintRunnable, 1000)
    }

    private fun fadeOutHint() {
        if (isAdded) {
            binding.timeHint.animate().setDuration(500).alpha(0f)
                .setListener(AlphaFadeEndListener(this))
                .start()
        }
    }

    // Converts a fraction of the day into a time of day (seconds since midnight, GMT)
    private fun formatPercentageAsTime(percentage: Float): String {
        // Example: a percentage of 0.5 gives 43200 seconds, halfway through the day. An empty
        // string is returned when the fragment has no context.
        context?.let { return DateUtil.formatTime((86400 * percentage).toLong(), it, TimeZone.getTimeZone("GMT")) }
        return ""
    }

    fun setChartData(
        labels: Array<String>,
        values: DoubleArray,
        showBothMeasurements: Boolean,
        tempUnit: String,
        tanks: Array<String>
    ) {
        populateLabelViews(labels, values, showBothMeasurements, tempUnit, tanks)
    }

    private fun showTemperatureData(
        temperaturesList: List<GraphData>,
        today: Boolean,
        useFahrenheit: Boolean,
        showBothMeasurements: Boolean,
        tz: TimeZone,
        toggling: Boolean
    ) {
        binding.graph.setData(temperaturesList, today, useFahrenheit, showBothMeasurements, tz, toggling)
        binding.graph.visibility = View.VISIBLE
        binding.legendLayout.visibility = View.VISIBLE
        binding.legendLayout.visibility = View.VISIBLE
        binding.placeholderLayout.visibility = View.GONE
    }

    private fun populateLabelViews(
        labels: Array<String>,
        values: DoubleArray,
        showBothMeasurements: Boolean,
        tempUnit: String,
        tanks: Array<String>
    ) {
        // The first two labels go into the top row, the rest into the bottom row
        val compViews = binding.legendTopRow.childCount + binding.legendBottomRow.childCount
        // The rows are rebuilt only when the label count has changed. Otherwise the existing views
        // are reused and only their text is updated, so icons stay as they were. values and tanks
        // must have at least as many entries as labels.
        if (compViews != labels.size) {
            binding.legendTopRow.removeAllViews()
            binding.legendBottomRow.removeAllViews()
            labels.indices.forEach { i ->
                val parent = if (i < 2) binding.legendTopRow else binding.legendBottomRow
                val label: ItemTemperatureBinding = ItemTemperatureBinding.inflate(LayoutInflater.from(context), parent, false)

                // -1000.0 marks a missing reading
                val finalValue = if (values[i] != -1000.0) {
                    val baseValue = labels[i] + " : " + values[i] + tempUnit
                    baseValue + presenter.secondaryMeasurementText(showBothMeasurements, values, i, tempUnit)
                } else {
                    labels[i] + " : " + StringResources.getString(R.string.no_data)
                }

                label.tvGraphData.text = finalValue
                // A tank type that has its own icon takes precedence over the index-based graph
                // icon.
                if (!binding.graph.hasTankIcon(tanks[i]))
                    label.ivGraphIcon.setImageResource(binding.graph.getIconRes(i))
                else
                    label.ivGraphIcon.setImageResource(binding.graph.getIconForType(tanks[i]))
                parent.addView(label.root)
            }
        } else {
            labels.indices.forEach { i ->
                val child = if (i < 2) binding.legendTopRow.getChildAt(i) else binding.legendBottomRow.getChildAt(i - 2)

                val finalValue = if (values[i] != -1000.0) {
                    val baseValue = labels[i] + " : " + values[i] + tempUnit
                    baseValue + presenter.secondaryMeasurementText(showBothMeasurements, values, i, tempUnit)
                } else {
                    labels[i] + " : " + StringResources.getString(R.string.no_data)
                }

                child.findViewById<TextView>(R.id.tvGraphData).text = finalValue
            }
        }
    }

    /**
     * Any id other than the left toggle selects the right side. Without a context nothing changes
     * and the presenter is not told.
     */
    private fun selectUnitTab(id: Int) {
        context?.let {
            if (id == R.id.toggleTextLeft) {
                binding.toggleTextLeft.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.toggleBackgroundLeft.setBackgroundResource(R.color.snack_green)
                binding.toggleTextRight.setTextColor(ContextCompat.getColor(it, R.color.text_gray))
                binding.toggleBackgroundRight.setBackgroundResource(R.color.white)
                // The colours are updated before the presenter is told which compartment is
                // selected.
                presenter.selectLeftCompartment()
            } else {
                binding.toggleTextRight.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.toggleBackgroundRight.setBackgroundResource(R.color.snack_green)

                binding.toggleTextLeft.setTextColor(ContextCompat.getColor(it, R.color.text_gray))
                binding.toggleBackgroundLeft.setBackgroundResource(R.color.white)
                presenter.selectRightCompartment()
            }
        }
    }
}
