/*
 * Lets the user choose a start and end date and time in a bottom sheet, asks the view model for a
 * tracking link for one car, then shows that link with a copy button. Four date and time rows each
 * keep their own calendar. When a row reports a change, a picker opens, and the picker's listener
 * writes the chosen fields back into that same calendar and row. On generate, the day comes from
 * the date rows and the hour and minute from the time rows; these are merged into two calendars in
 * the login time zone and sent to createLink. linkData swaps the form for the link, and errorData
 * shows a toast.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.trackinglink

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.livegps.R
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.car.car_detail.fragments.trackinglink.usecase.TrackingLinkViewModel
import com.lanmenia.ui.Button
import com.lanmenia.ui.RowFieldDateTime
import com.lanmenia.ui.datepicker.DatePickerDialogFragment
import com.lanmenia.ui.datepicker.TimePickerDialogFragment
import unnamed.AnalyticsLogger
import unnamed.TrackingLinkBinding
import unnamed.getString
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TrackingLinkDialogFragment : BottomSheetDialogFragment(), Button.ClickListener,
    RowFieldDateTime.Listener {
    private lateinit var binding: TrackingLinkBinding
    private var clipboardManager: ClipboardManager? = null

    private lateinit var vm: TrackingLinkViewModel

    /**
     * Set in initDateTimeRows during onCreateView, so onClick depends on the view having been
     * created first.
     */
    private lateinit var tz: TimeZone
    private lateinit var locale: Locale

    /**
     * Each row was set up with its own view id, so that id picks which picker opens. An id that
     * matches no row is ignored.
     */
    override fun onDateTimeChanged(type: RowFieldDateTime.Type, id: Int, calendar: Calendar) {
        when (id) {
            binding.dateFrom.id -> {
                showDatePicker(binding.dateFrom, calendar)
            }
            binding.dateTo.id -> {
                showDatePicker(binding.dateTo, calendar)
            }
            binding.timeFrom.id -> {
                showTimePicker(binding.timeFrom, calendar)
            }
            binding.timeTo.id -> {
                showTimePicker(binding.timeTo, calendar)
            }
        }
    }

    /**
     * All four rows share one time zone and locale, so the calendars read in onClick line up field
     * by field. The time rows also follow the user's 12 or 24 hour setting.
     */
    private fun initDateTimeRows() {
        tz = App.instance.loginManager.timeZone
        locale = Locale.getDefault()

        binding.dateFrom.setup(
            getString("date_from"),
            RowFieldDateTime.Type.Date,
            this,
            tz,
            locale,
            binding.dateFrom.id
        )

        binding.dateTo.setup(
            getString("date_to"),
            RowFieldDateTime.Type.Date,
            this,
            tz,
            locale,
            binding.dateTo.id
        )

        binding.timeFrom.setup(
            getString("time_from"),
            RowFieldDateTime.Type.Time,
            this,
            tz,
            locale,
            binding.timeFrom.id,
            App.instance.loginManager.isUserTimeFormat()
        )

        binding.timeTo.setup(
            getString("time_to"),
            RowFieldDateTime.Type.Time,
            this,
            tz,
            locale,
            binding.timeTo.id,
            App.instance.loginManager.isUserTimeFormat()
        )

        // The end time defaults to 23:59
        val calendar = Calendar.getInstance(tz, locale)
        // Only the hour and minute of this calendar are read later. Its date and seconds stay at
        // the current moment and have no effect on the link.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        binding.timeTo.setTimestamp(calendar.timeInMillis)
    }

    private fun showDatePicker(rowFieldDateTime: RowFieldDateTime, calendar: Calendar) {
        val dialogFragment = DatePickerDialogFragment.newInstance(
            calendar.timeInMillis,
            getString("ok")
        )
        // The listener is attached after show. It holds the row's own calendar, so a pick edits
        // that calendar in place rather than a copy.
        dialogFragment.show(parentFragmentManager, null)
        dialogFragment.setListener(DatePickedListener(calendar, rowFieldDateTime))
    }

    private fun showTimePicker(rowFieldDateTime: RowFieldDateTime, calendar: Calendar) {
        val dialogFragment = TimePickerDialogFragment.newInstance(
            calendar.timeInMillis,
            getString("ok"),
            App.instance.loginManager.isUserTimeFormat()
        )
        dialogFragment.show(parentFragmentManager, null)
        dialogFragment.setListener(TimePickedListener(calendar, rowFieldDateTime))
    }

    companion object {
        /**
         * The picker's month goes into Calendar.MONTH unchanged, so it is treated as zero-based: 0
         * is January.
         */
        class DatePickedListener(
            private val calendar: Calendar,
            private val time: RowFieldDateTime
        ) : DatePickerDialogFragment.OnDateSetListener {
            override fun onDateSet(day: Int, month: Int, year: Int) {
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                time.setTimestamp(calendar.timeInMillis)
            }
        }

        /**
         * Only the hour and minute change. The date and seconds already in the calendar are kept.
         */
        class TimePickedListener(
            private val calendar: Calendar,
            private val time: RowFieldDateTime
        ) : TimePickerDialogFragment.OnTimeSetListener {
            override fun onTimeSet(hour: Int, minute: Int) {
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                time.setTimestamp(calendar.timeInMillis)
            }
        }
    }

    /**
     * Example: date from 5 March and time from 08:30 give calendarFrom 5 March 08:30 in tz. The
     * five-argument set leaves seconds and milliseconds at the values getInstance gave, which is
     * the current time. Nothing here checks that the start comes before the end.
     */
    override fun onClick() {
        AnalyticsLogger(FirebaseAnalytics.getInstance(requireContext())).sendEvent(AnalyticsEvent.CARVIEW_TRACKING_LINK_GENERATE)
        val calendarFrom = Calendar.getInstance(tz, locale)
        val calendarTo = Calendar.getInstance(tz, locale)
        calendarFrom.set(
            binding.dateFrom.calendar.get(Calendar.YEAR),
            binding.dateFrom.calendar.get(Calendar.MONTH),
            binding.dateFrom.calendar.get(Calendar.DAY_OF_MONTH),
            binding.timeFrom.calendar.get(Calendar.HOUR_OF_DAY),
            binding.timeFrom.calendar.get(Calendar.MINUTE)
        )

        calendarTo.set(
            binding.dateTo.calendar.get(Calendar.YEAR),
            binding.dateTo.calendar.get(Calendar.MONTH),
            binding.dateTo.calendar.get(Calendar.DAY_OF_MONTH),
            binding.timeTo.calendar.get(Calendar.HOUR_OF_DAY),
            binding.timeTo.calendar.get(Calendar.MINUTE)
        )

        vm.createLink(calendarFrom, calendarTo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once from the application context and kept nullable. If it is null, the copy
        // button still shows the toast but copies nothing.
        clipboardManager =
            App.instance.applicationContext.getSystemService("clipboard") as ClipboardManager?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = TrackingLinkBinding.inflate(inflater, container, false)

        vm =
            ViewModelProvider(this).get(TrackingLinkViewModel::class.java)

        // requireArguments throws if no arguments were given. If "car_id" is missing, getInt
        // returns 0.
        vm.setCarId(requireArguments().getInt("car_id"))

        binding.title.text = getString("create_tracking_link")
        binding.generateButton.text = getString("generate_tracking_link")
        binding.footer.cancelButton.text = getString("cancel")
        binding.info.text = getString("tracking_link_info")
        binding.link.setPlaceholder(getString("tracking_link"))

        binding.generateButton.applyDefaultStyle()
        binding.generateButton.setOnClickListener(this)

        binding.footer.root.setOnClickListener {
            dismissAllowingStateLoss()
            dismiss()
        }

        initDateTimeRows()

        // Each emitted link hides the form and the generate button and relabels cancel as close.
        // It also rebinds the copy button, so it always copies the latest link.
        vm.linkData.observe(viewLifecycleOwner) { link ->
            binding.form.visibility = View.GONE
            binding.generateButton.visibility = View.GONE
            binding.footer.cancelButton.text = getString("close")
            binding.link.visibility = View.VISIBLE
            binding.link.setValue(link)
            binding.link.binding.editIcon.visibility = View.GONE
            binding.link.binding.copyButton.setOnClickListener {
                val clipboard = clipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("urlToCopy", link))
                Toast.makeText(requireContext(), getString("copied"), Toast.LENGTH_SHORT).show()
            }
        }

        vm.errorData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        return binding.root
    }

    /**
     * An IllegalStateException while dismissing, such as one thrown after the state has been
     * saved, is dropped so that it does not crash the app.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    /**
     * show swallows IllegalStateException in the same way, so a show call that fails there leaves
     * the dialog unshown without any error.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // ignored
        }
    }
}
