/*
 * Shows a calendar picker in a dialog fragment for choosing one day or a day range. Allowed days
 * run from the first of the month ten years back up to now. onCreate reads the initial times,
 * picker type, range limit and full-screen flag from the arguments; onCreateView configures the
 * picker, restores the earlier selection and wires the listeners. The picker callbacks write into
 * two Calendar fields, with the end pushed to 23:59:59. The apply button reports those same
 * Calendar instances through onDatesChanged on touch-down and calls onApply on click, so
 * dialogListener must be set before the user taps.
 */
package com.lanmenia.app.custom.calendar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.custom.calendar.view.CalendarPicker
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.ActivityCalendarBinding
import unnamed.StringResources

class DatePickerDialog : DialogFragment() {
    lateinit var binding: ActivityCalendarBinding
    lateinit var dialogListener: DialogListener
    private val timeZone: TimeZone = TimeZone.getDefault()
    /**
     * Calendars built here use the user's app language, not the device locale.
     */
    private val locale: Locale = Locale(App.instance.loginManager.getUserLanguage())
    private var startSelectedDate: Calendar = createCalendar()
    private var endSelectedDate: Calendar = createCalendar()

    /**
     * -1 means no end was given; it stays only when there are no arguments, since Bundle.getLong
     * returns 0 for a missing key.
     */
    private var startTime: Long = -1
    private var endTime: Long = -1
    private var pickerType: Int = 0
    private var maxRangeDays = 30

    override fun getTheme(): Int = R.style.DialogTheme

    interface DialogListener {
        fun onDatesChanged(startDate: Calendar, endDate: Calendar)

        fun onApply()
    }

    fun setListener(listener: DialogListener) {
        dialogListener = listener
    }

    private fun createCalendar(): Calendar = Calendar.getInstance(timeZone, locale)

    /**
     * Feeds the initial times to the picker and scrolls to the month of the end date, or of the
     * start date when only a start exists.
     */
    private fun restoreSelection() {
        val startDate = Date().apply {
            time = startTime
        }

        val endDate = Date().apply {
            time = endTime
        }

        if (endDate.time == -1L) {
            binding.calendarPicker.setSelectionDate(startDate, startDate)
            scrollToMonth(startTime)
        } else {
            binding.calendarPicker.setSelectionDate(startDate, endDate)
            scrollToMonth(endTime)
        }
    }

    // Scrolls the picker to the last day of the month containing the given time
    private fun scrollToMonth(scrollDate: Long) {
        val current: Calendar =
            Calendar.getInstance(TimeZone.getDefault(), Locale(App.instance.loginManager.getUserLanguage()))
        current.timeInMillis = scrollDate
        // A time in a 30-day month moves to day 30 of that month, so the whole month is in view.
        current.set(Calendar.DATE, current.getActualMaximum(Calendar.DATE))
        binding.calendarPicker.scrollToDate(current.time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the -1 and default values stay and the dialog goes full screen.
        val fullScreen: Boolean = arguments?.run {
            startTime = getLong("start_time")
            endTime = getLong("end_time")
            pickerType = getInt("picker_type")
            maxRangeDays = getInt("picker_max_range_days", 30)
            // getBoolean gives false for a missing key, so a Bundle without the flag yields a
            // non-full-screen dialog.
            requireNotNull(arguments?.getBoolean("fullScreen"))
        } ?: true
        if (fullScreen) {
            setStyle(STYLE_NORMAL, R.style.AppTheme)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityCalendarBinding.inflate(inflater, container, false)
        // picker type 0 selects a single date, anything else a range
        if (pickerType == 0) {
            binding.calendarPicker.setMode(CalendarPicker.SelectionMode.SINGLE)
        } else {
            binding.calendarPicker.setMode(CalendarPicker.SelectionMode.RANGE)
        }
        // Picks beyond this many days trigger the max-range listener below instead of a selection.
        binding.calendarPicker.setMaximumRange(maxRangeDays)
        binding.close.visibility = View.VISIBLE
        // Close also calls onApply, so closing confirms whatever dates were last reported.
        binding.close.setOnClickListener {
            dialogListener.onApply()
        }

        StringResources.applyButtonStyle(binding.apply)
        binding.apply.text = StringResources.translate("apply")
        binding.apply.setOnClickListener {
            dialogListener.onApply()
        }
        // Dates are reported on ACTION_DOWN so the listener has them before the click that follows
        // on ACTION_UP calls onApply.
        binding.apply.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                dialogListener.onDatesChanged(startSelectedDate, endSelectedDate)
            }
            // Passing the event on to the view keeps the normal click handling and its onApply
            // call.
            view?.onTouchEvent(event) ?: true
        }

        // Lower bound: for example, mid-month today gives the first of the same month ten years
        // earlier.
        val minDate = createCalendar().apply {
            add(Calendar.YEAR, -10)
            set(Calendar.DATE, 1)
        }

        val maxDate = createCalendar()

        val selectedDate = createCalendar()
            .apply {
                time = minDate.time
                add(Calendar.MONTH, 2)
            }

        // The end is moved to 23:59:59 so the range covers the whole last day.
        binding.calendarPicker.setOnRangeSelectedListener { startDate: Date, endDate: Date, _: String, _: String ->
            this.startSelectedDate.time = startDate
            this.endSelectedDate.time =
                createCalendar().apply {
                    time = endDate
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.time
        }

        // One picked day becomes a range from the picked time to 23:59:59 of that same day.
        binding.calendarPicker.setOnStartSelectedListener { startDate: Date, _: String ->
            this.startSelectedDate.time = startDate
            this.endSelectedDate.time =
                createCalendar().apply {
                    time = startDate
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.time
        }

        binding.calendarPicker.setOnMaxRangeSelectedListener {
            Toast.makeText(
                App.instance.applicationContext,
                StringResources.getString(R.string.parameter_max_days, maxRangeDays),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The picker is bounded to the last ten years up to now before the restored selection is
        // applied.
        binding.calendarPicker.setRangeDate(minDate.time, maxDate.time)
        restoreSelection()

        // On API 35 and above, the root is padded by the system-bar insets so content stays clear
        // of the status and navigation bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsetsCompat ->
                val systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
                )
                windowInsetsCompat
            }
        }
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists only once the view is created, which is why the animation and
        // status-bar colour are set here.
        dialog!!.window!!.attributes.windowAnimations =
            R.style.DialogAnimation

        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        dialog!!.window!!.statusBarColor =
            App.instance.getColor(R.color.calendar_picker_bg)
    }

    companion object
}
