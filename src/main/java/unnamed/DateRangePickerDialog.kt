/*
 * Lets the user choose a start and an end date, each through its own DatePickerDialog, and reports
 * the pair to a callback. Tapping a row records in editingStart which side is being edited before
 * the picker opens, so the single shared listener can route the chosen day to that side via
 * updateDate. Each side shows its picked calendar, or the initial one until a pick is made. Done
 * calls back only when either side now falls on a different day than its initial value.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.lanmenia.app.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * useUtc selects the GMT zone instead of the device default, both for the today bound and for the
 * calendars created on the first pick.
 */
class DateRangePickerDialog(
    context: Context,
    private val initialStart: Calendar,
    private val initialEnd: Calendar,
    private val resultCallback: DateRangeCallback,
    private val useUtc: Boolean = false
) : Dialog(context) {

    private lateinit var binding: DialogDatePeriodBinding

    /**
     * Recomputed on every pick against the initial day, so picking the initial day again sets the
     * flag back to false.
     */
    private var startChanged = false
    private var endChanged = false

    /**
     * Written by showPicker and read by updateDate when the picker reports a date, so it must be
     * set before the picker is shown.
     */
    private var editingStart = false

    /**
     * Null until the first pick on that side; readers fall back to initialStart or initialEnd.
     */
    private var selectedStart: Calendar? = null
    private var selectedEnd: Calendar? = null

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            updateDate(year, month, dayOfMonth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogDatePeriodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
        bindClickListeners()
        updateStartLabel()
        updateEndLabel()
    }

    private fun bindClickListeners() {
        binding.fromDateLayout.setOnClickListener { showPicker(true) }
        binding.toDateLayout.setOnClickListener { showPicker(false) }
        binding.btnDone.setOnClickListener { confirmSelection() }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    private fun showPicker(isStart: Boolean) {
        val today = if (useUtc) {
            Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        } else {
            Calendar.getInstance(TimeZone.getDefault())
        }

        editingStart = isStart

        val baseCal = if (isStart) {
            selectedStart ?: initialStart
        } else {
            selectedEnd ?: initialEnd
        }

        val year = baseCal[Calendar.YEAR]
        val month = baseCal[Calendar.MONTH]
        val day = baseCal[Calendar.DAY_OF_MONTH]

        val picker = DatePickerDialog(context, dateSetListener, year, month, day)

        picker.setTitle("")

        // The start picker cannot go past the current end, and the end picker runs from the
        // current start up to now, so each range depends on the other side's latest choice.
        if (isStart) {
            picker.datePicker.maxDate = (selectedEnd ?: initialEnd).timeInMillis
        } else {
            picker.datePicker.maxDate = today.timeInMillis
            picker.datePicker.minDate = (selectedStart ?: initialStart).timeInMillis
        }

        picker.show()
    }

    private fun updateDate(year: Int, month: Int, day: Int) {
        if (editingStart) {
            // A fresh calendar carries the current time of day; only year, month and day are
            // overwritten below.
            if (selectedStart == null) {
                selectedStart = if (useUtc) {
                    Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                } else {
                    Calendar.getInstance(TimeZone.getDefault())
                }
            }
            selectedStart?.set(Calendar.YEAR, year)
            selectedStart?.set(Calendar.MONTH, month)
            selectedStart?.set(Calendar.DAY_OF_MONTH, day)

            startChanged = !DateUtil.isSameDay(selectedStart, initialStart)
            updateStartLabel()
        } else {
            if (selectedEnd == null) {
                selectedEnd = if (useUtc) {
                    Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                } else {
                    Calendar.getInstance(TimeZone.getDefault())
                }
            }
            selectedEnd?.set(Calendar.YEAR, year)
            selectedEnd?.set(Calendar.MONTH, month)
            selectedEnd?.set(Calendar.DAY_OF_MONTH, day)

            endChanged = !DateUtil.isSameDay(selectedEnd, initialEnd)
            updateEndLabel()
        }
    }

    private fun updateStartLabel() {
        val cal = selectedStart ?: initialStart
        val fmt = SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault())
        binding.fromDateValue.text = fmt.format(cal.time)
    }

    private fun updateEndLabel() {
        val cal = selectedEnd ?: initialEnd
        val fmt = SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault())
        binding.toDateValue.text = fmt.format(cal.time)
    }

    private fun confirmSelection() {
        // If neither side differs by day from its initial value, Done just dismisses without
        // calling back.
        if (startChanged || endChanged) {
            resultCallback.onResult(
                startDate = selectedStart ?: initialStart,
                isStartChanged = startChanged,
                endDate = selectedEnd ?: initialEnd,
                isEndChanged = endChanged
            )
        }
        dismiss()
    }
}
