/*
 * Shows one date field as a label and a button that opens a date picker. The chosen day is stored
 * in the shared values map as yyyy-MM-dd HH:mm:ss text and shown as dd/MM/yyyy. When no value
 * exists, construction writes the current time; otherwise it restores the picker's starting date
 * from the stored text. Under the service-date checkbox parent, it watches the values map and
 * resets to now whenever that checkbox entry changes back to "0".
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.child_controller

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.Lifecycle
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import unnamed.MaintenanceDateBinding
import io.reactivex.subjects.BehaviorSubject
import unnamed.localized
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateChildController(
    val ctx: Context,
    val parent: ViewGroup,
    val data: MaintenanceField,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    parentKey: String,
    lifecycle: Lifecycle,
    errorsObservable: BehaviorSubject<HashMap<String, String>>,
    val readOnly: Boolean,
) : BaseChildController(values, errorsObservable, lifecycle) {

    var binding = MaintenanceDateBinding.inflate(LayoutInflater.from(ctx), parent, false)

    /**
     * Seeds the picker. Picking overwrites only year, month and day, so the time of day from
     * construction or from the stored value is kept.
     */
    var selectedDate = Calendar.getInstance()
    /**
     * Captured once at construction, so for the service date the picker cannot go past that
     * moment.
     */
    val maxDate = Calendar.getInstance()
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    var checkboxState: String? = null

    val dateSetListener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, month)
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Stores the value before refreshing the text, because updateDateText reads the value back
        // from the values map.
        setValue(key, formatDateTime(selectedDate.timeInMillis))
        updateDateText()
    }

    init {
        binding.pickButton.setOnClickListener { showDatePicker() }
        binding.pickButton.text = "select_date".localized()

        if (!hasValue(key)) {
            setValue(key, formatDateTime(selectedDate.timeInMillis))
        } else {
            getValue(key)?.let {
                val millis = parseMillis(it)
                selectedDate.timeInMillis = millis
            }
        }

        bind(data)
        if (parentKey == MaintenanceField.TYPE_SERVICE_DATE_CHECKBOX) {
            disposables.add(
                values.observeOn(AndroidSchedulers.mainThread()).subscribe { map -> onCheckboxChanged(map) }
            )
        }

        // Read-only mode locks only the start and end dates; other date fields stay editable.
        if (readOnly && (key == MaintenanceField.TYPE_DATE_START || key == MaintenanceField.TYPE_DATE_END)) {
            binding.pickButton.isEnabled = false
        }

        // Starting at "0" means an emission whose checkbox entry is "0" or missing leaves the date
        // alone. Only a change away from "0" and then back resets it.
        checkboxState = "0"
    }

    fun parseMillis(input: String): Long {
        return dateTimeFormat.parse(input).time
    }

    fun formatDateTime(millis: Long): String {
        return dateTimeFormat.format(millis)
    }

    fun formatDate(millis: Long): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return simpleDateFormat.format(millis)
    }

    fun getStoredMillis(): Long {
        // Falls back to 0 when no value is stored, which formatDate shows as the day of
        // millisecond 0 in the local zone.
        return getValue(key)?.let { parseMillis(it) } ?: 0L
    }

    fun updateDateText() {
        binding.dateText.text = formatDate(getStoredMillis())
    }

    fun showDatePicker() {
        val picker = DatePickerDialog(
            ctx,
            dateSetListener,
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
        if (key == MaintenanceField.TYPE_SERVICE_DATE)
            picker.datePicker.maxDate = maxDate.timeInMillis
        picker.setTitle("")
        picker.show()
    }

    fun setLabels(title: String, value: String) {
        binding.titleText.text = title
        binding.dateText.text = value
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    override fun bind(maintenanceField: MaintenanceField) {
        setLabels(maintenanceField.placeholder, formatDate(getStoredMillis()))
    }

    override fun showError(error: String) {
        binding.errorText.text = error
    }

    fun onCheckboxChanged(map: LinkedHashMap<String, String>?) {
        if (map == null) return
        val checkboxState = map[MaintenanceField.TYPE_SERVICE_DATE_CHECKBOX] ?: "0"
        // Comparing with the cached state stops the setValue below, which re-emits the map, from
        // resetting the date a second time.
        if (this.checkboxState != checkboxState) {
            this.checkboxState = checkboxState
            if (checkboxState == "0") {
                selectedDate = Calendar.getInstance()
                setValue(key, formatDateTime(selectedDate.timeInMillis))
                bind(data)
            }
        }
    }
}
