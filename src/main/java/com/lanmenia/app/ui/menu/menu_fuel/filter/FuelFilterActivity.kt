/*
 * Edits a fuel summary filter made of a date range, an event type and a set of vehicles, and hands
 * it back to the caller as a FuelFilterCriteria extra. onCreate injects dependencies, wires the
 * widgets and starts observing car data. It then replaces the defaults with any criteria passed in
 * under the same extra key and redraws the labels. The two calendars, the vehicle map and the type
 * index are shared state that the pickers, the spinner, the selection dialog and reset all change;
 * applyFilters packs them into RESULT_OK, while the home arrow returns RESULT_CANCELED.
 */
package com.lanmenia.app.ui.menu.menu_fuel.filter

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_fuel.filter.model.FuelFilterCriteria
import com.lanmenia.app.ui.menu.menu_fuel.viewmodel.FuelViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import unnamed.Logger
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import unnamed.FuelFilterBinding
import unnamed.StringResources
import unnamed.NameValuePair
import unnamed.SelectionCallback
import unnamed.SelectionDialog

class FuelFilterActivity : BaseLanguageActivity() {

    private lateinit var binding: FuelFilterBinding

    @Inject
    lateinit var carDataUpdaterLiveData: CarDataUpdaterLiveData

    private val fromCalendar: Calendar = Calendar.getInstance()
    private val toCalendar: Calendar = Calendar.getInstance()
    /**
     * Keys are vehicle ids, matched against Detail.id in buildSelectedVehicleList, and values say
     * whether that vehicle is checked. An empty map is shown as all vehicles.
     */
    private val selectedVehicles = HashMap<String, Boolean>()
    /**
     * Spinner position, in the order built in setupListeners: 0 is refills and drains, 1 is
     * refills only, 2 is drains only.
     */
    private var selectedTypeIndex: Int = FuelFilterCriteria.defaultTypeIndex()
    /**
     * Stays empty until the first car data arrives. It is used only to look up vehicle names for
     * the selection dialog.
     */
    private var vehicles: List<Detail> = ArrayList()

    private val carDataObserver = Observer<CarDataWrapper?> { wrapper -> onCarDataLoaded(wrapper) }

    /**
     * Captured once, when the activity is created. resetFilters uses it as the end of the default
     * range.
     */
    private val todayCalendar: Calendar = Calendar.getInstance()

    private val vehiclesSelectionListener = object : SelectionCallback {
        override fun onResult(result: HashMap<String, Boolean>) {
            // Merges rather than replaces, so ids missing from the dialog result keep their
            // earlier value.
            selectedVehicles.putAll(result)
            updateSummaryText()
        }
    }

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            onDateSet(year, month, dayOfMonth)
        }

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.white_maintenance)
        binding = FuelFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        (application as App).baseComponent.inject(this)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setupToolbar()
        setupListeners()
        // The observer removes itself after the first load without an error, so the vehicle list
        // is read once per activity.
        carDataUpdaterLiveData.observe(this, carDataObserver)

        // applyFilters sends its result under this same key, so criteria can go back and forth
        // between screens. If the extra is missing or has another type, both dates stay at now,
        // the type stays at the default and the vehicle map stays empty.
        val initial = intent.getSerializableExtra("com.livegpsfuel.filter.extra.criteria") as? FuelFilterCriteria
        if (initial != null) {
            fromCalendar.timeInMillis = initial.fromTime
            toCalendar.timeInMillis = initial.toTime
            selectedVehicles.clear()
            selectedVehicles.putAll(initial.selectedVehicles)
            selectedTypeIndex = initial.typeIndex
        }

        // Runs after the restore so that the labels, spinner and summary show the values passed in
        // rather than the defaults.
        refreshUi()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_search_back_png))
    }

    private fun setupListeners() {
        binding.fromDateButton.setOnClickListener { showFromDatePicker() }
        binding.toDateButton.setOnClickListener { showToDatePicker() }
        binding.vehiclesButton.setOnClickListener { showVehiclesDialog() }

        val typeOptions = arrayOf(
            StringResources.getString(R.string.refills_and_drains),
            StringResources.getString(R.string.refills_only),
            StringResources.getString(R.string.drains_only)
        )
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, typeOptions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.typeSpinner.adapter = adapter
        binding.typeSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedTypeIndex = position
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        StringResources.applyButtonStyle(binding.bApply)
        binding.bApply.text = StringResources.getString(R.string.apply_filter)
        binding.bApply.setOnClickListener { applyFilters() }
        StringResources.applyButtonStyle(binding.bReset)
        binding.bReset.text = StringResources.getString(R.string.reset_filter)
        binding.bReset.setOnClickListener { resetFilters() }
    }

    private fun refreshUi() {
        updateDateLabels()
        restoreSpinnerSelection()
        updateSummaryText()
    }

    private fun onCarDataLoaded(carDataWrapper: CarDataWrapper?) {
        // A wrapper that carries an error is ignored and the observer stays registered. A null
        // wrapper passes this check, sets vehicles to an empty list and removes the observer.
        if (carDataWrapper?.throwable == null) {
            Logger.logD("setting car data")
            vehicles = carDataWrapper?.dataList ?: ArrayList()
            observeCarDataDone()
        }
    }

    // Stops observing once the vehicle list has been loaded.
    private fun observeCarDataDone() {
        carDataUpdaterLiveData.removeObserver(carDataObserver)
    }

    private fun updateDateLabels() {
        binding.fromDateText.text = dateFormat.format(fromCalendar.time)
        binding.toDateText.text = dateFormat.format(toCalendar.time)
    }

    private fun buildSelectedVehicleList(): List<NameValuePair> {
        return selectedVehicles.entries.map { entry ->
            val detail = vehicles.find { it.id == entry.key } ?: Detail()
            NameValuePair(detail.nr, detail.id, entry.value)
        }
    }

    private fun restoreSpinnerSelection() {
        binding.typeSpinner.setSelection(selectedTypeIndex)
    }

    private fun updateSummaryText() {
        // Shows all vehicles when nothing is unchecked. For example, {a=true, b=true} gives the
        // all-vehicles text, while {a=true, b=false, c=true} counts only the true values and gives
        // 2 followed by the lowercased vehicles string.
        val summary = if (selectedVehicles.isEmpty() || !selectedVehicles.values.any { !it }) {
            StringResources.getString(R.string.all_vehicles)
        } else {
            val selectedCount = selectedVehicles.values.count { it }
            "$selectedCount ${StringResources.getString(R.string.lowercased_vehicles)}"
        }
        binding.summaryText.text = summary
    }

    private fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // A single listener serves both dialogs, so this flag must be set before show(). Only
        // year, month and day are changed, and the time of day is kept from the calendar's earlier
        // value.
        val targetCalendar = if (pickingStartDate) fromCalendar else toCalendar
        targetCalendar.set(Calendar.YEAR, year)
        targetCalendar.set(Calendar.MONTH, month)
        targetCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateLabels()
    }

    fun showToDatePicker() {
        val dialog = DatePickerDialog(
            this,
            dateSetListener,
            toCalendar.get(Calendar.YEAR),
            toCalendar.get(Calendar.MONTH),
            toCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // The end date cannot be later than the current moment.
        dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        pickingStartDate = false
        dialog.show()
    }

    /**
     * False means the end date is being picked. Only the show methods write it.
     */
    private var pickingStartDate = false

    fun showFromDatePicker() {
        val dialog = DatePickerDialog(
            this,
            dateSetListener,
            fromCalendar.get(Calendar.YEAR),
            fromCalendar.get(Calendar.MONTH),
            fromCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // The start date cannot be later than the currently chosen end date.
        dialog.datePicker.maxDate = toCalendar.timeInMillis
        pickingStartDate = true
        dialog.show()
    }

    private fun showVehiclesDialog() {
        val dialog = SelectionDialog(
            this,
            StringResources.getString(R.string.choose_vehicles),
            StringResources.getString(R.string.all_vehicles),
            buildSelectedVehicleList(),
            vehiclesSelectionListener
        )
        // Together with FEATURE_NO_TITLE, this drops the dialog's own title bar; the headings
        // passed to the constructor remain.
        dialog.setTitle("")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    private fun applyFilters() {
        (application as App).logEvent("FuelSummaryFilter", "apply")
        val criteria = FuelFilterCriteria(
            fromCalendar.timeInMillis,
            toCalendar.timeInMillis,
            selectedTypeIndex,
            selectedVehicles
        )
        val data = Intent()
        data.putExtra("com.livegpsfuel.filter.extra.criteria", criteria)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun resetFilters() {
        (application as App).logEvent("FuelSummaryFilter", "reset")
        // Both dates start from the creation snapshot. The start then has
        // FuelViewModel.defaultRangeDays() days added, so the length and direction of the range
        // depend on that value and its sign.
        toCalendar.timeInMillis = todayCalendar.timeInMillis
        fromCalendar.timeInMillis = todayCalendar.timeInMillis
        fromCalendar.add(Calendar.DAY_OF_MONTH, FuelViewModel.defaultRangeDays())
        selectedTypeIndex = FuelFilterCriteria.defaultTypeIndex()
        // Known vehicles are set to checked instead of removed, which updateSummaryText shows as
        // all vehicles. Only values change, not keys, while iterating.
        val keys = selectedVehicles.keys
        for (key in keys) {
            selectedVehicles[key] = true
        }
        refreshUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow cancels without returning criteria. The item is still passed to
        // super afterwards.
        if (item.itemId == android.R.id.home) {
            (application as App).logEvent("FuelSummaryFilter", "cancel")
            setResult(RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (application as App).logEvent("FuelSummaryFilter", "open")
    }

    companion object
}
