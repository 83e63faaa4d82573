/*
 * Shows a date or date range as a label between two arrows and lets the user change it through a
 * picker dialog or by stepping. Tapping the label opens DatePickerDialog with the current start,
 * end and selection mode; the dialog calls back through onDatesChanged or onApply, and closing it
 * also routes to onApply. The arrows shift the selection by its own length in days, within a lower
 * bound about ten years back and today's date as captured at construction. Both paths update the
 * label and arrows, then pass the selected Calendar objects to the listener set with
 * setOnDateChangedListener.
 */
package com.lanmenia.app.custom.calendar.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.custom.calendar.CalendarDateUtils
import com.lanmenia.app.custom.calendar.DatePickerDialog
import com.lanmenia.app.utils.DateUtil
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The view implements the dialog's listener itself, so the picker reports straight back here.
 */
class CalendarSelectView : RelativeLayout, DatePickerDialog.DialogListener {
    enum class SelectionMode {
        SINGLE, RANGE
    }

    /**
     * Set when the picker is shown and cleared in onApply. While it is set, further taps on the
     * label do nothing, so dialogs cannot stack.
     */
    private var dialogOpen = false

    /**
     * Property initializers run before this body, so the Calendars already exist when
     * firstDateInCalendar is adjusted. Both arrows must be looked up before setupDateText, which
     * anchors the label to their ids.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_calendar_select, this)

        // Moves back ten years and then to day 1 of the month, keeping the time of day. For
        // example, a view built on the 15th of a month gets a lower bound of the 1st of that
        // month, ten years earlier.
        firstDateInCalendar.add(Calendar.YEAR, -10)
        firstDateInCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // Runs after the initializers, so the mode read from the layout replaces the RANGE
        // default.
        readAttributes(attrs)

        arrowLeft = findViewById(R.id.ivArrowLeft)
        setupArrowLeft()
        arrowRight = findViewById(R.id.ivArrowRight)
        setupArrowRight()

        dateText = findViewById(R.id.tvDateText)
        setupDateText()
    }

    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Each Calendar uses the default time zone and a locale built from the logged-in user's
     * language. Start and end both begin at the moment of construction, so the first label shows
     * today.
     */
    private var selectedStartDate = Calendar.getInstance(
        TimeZone.getDefault(),
        Locale(App.instance.loginManager.getUserLanguage())
    )
    private var selectedEndDate = Calendar.getInstance(
        TimeZone.getDefault(),
        Locale(App.instance.loginManager.getUserLanguage())
    )
    private var firstDateInCalendar = Calendar.getInstance(
        TimeZone.getDefault(),
        Locale(App.instance.loginManager.getUserLanguage())
    )
    /**
     * Fixed at construction and only ever read by updateArrowRight, so the upper limit for
     * stepping stays at the day the view was built.
     */
    private var todayInCalendar = Calendar.getInstance(
        TimeZone.getDefault(),
        Locale(App.instance.loginManager.getUserLanguage())
    )

    private var selectionMode = SelectionMode.RANGE

    /**
     * Defaults to a no-op so notifyDateChanged can run before any listener is set.
     */
    private var onDateChangedListener: (Calendar, Calendar) -> Unit = { _, _ -> }

    private fun readAttributes(attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.CalendarSelectView).apply {
            // Reads the styleable's first attribute as a SelectionMode ordinal: 0 gives SINGLE and
            // 1 gives RANGE. If the attribute is absent, the default 0 selects SINGLE, and any
            // other number throws from the array index.
            val id = getInt(0, 0)
            selectionMode = SelectionMode.values()[id]
            recycle()
        }
    }

    private fun setupDateText() {
        // The label fills the space between the arrows by sitting after the left one and before
        // the right one.
        val textLayout = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            addRule(END_OF, arrowLeft.id)
            addRule(START_OF, arrowRight.id)
        }
        dateText.layoutParams = textLayout

        // The initial label shows only the start date, since start and end begin on the same day.
        val formattedDate = DateUtil.formatDayLabel(selectedStartDate, selectedStartDate.timeZone)

        dateText.text = formattedDate

        dateText.setOnClickListener {
            onDateTextClicked(it)
        }
    }

    private val dateText: TextView

    private fun onDateTextClicked(v: View) {
        if (dialogOpen) return
        dialogOpen = true

        val dateRange = buildPickerArguments()

        datePickerDialog = DatePickerDialog()
        datePickerDialog.arguments = dateRange
        datePickerDialog.setListener(this)

        // The cast needs the view's context to be an AppCompatActivity itself. A wrapped context
        // fails here with a ClassCastException.
        val activity = context as AppCompatActivity
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction().addToBackStack(null)

        datePickerDialog.show(transaction, datePickerDialog.tag)
        // Running the transaction now makes the fragment create its Dialog, so dialog is non-null
        // when the dismiss listener is attached.
        manager.executePendingTransactions()

        // However the dialog closes, it goes through onApply, which clears dialogOpen so the label
        // can be tapped again.
        datePickerDialog.dialog!!.setOnDismissListener {
            onDialogDismissed(it)
        }
    }

    private fun buildPickerArguments(): Bundle {
        val dateRange = Bundle()
        // The dialog receives these values under fixed keys. picker_type carries the SelectionMode
        // ordinal, so reordering the enum changes what the dialog receives.
        dateRange.putLong("start_time", selectedStartDate.timeInMillis)
        dateRange.putLong("end_time", selectedEndDate.timeInMillis)
        dateRange.putInt("picker_type", selectionMode.ordinal)

        return dateRange
    }

    private fun onDialogDismissed(dialog: DialogInterface?) {
        onApply()
    }

    private val arrowLeft: ImageView

    private fun setupArrowLeft() {

        val left = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            addRule(ALIGN_PARENT_START)
        }
        arrowLeft.layoutParams = left

        arrowLeft.setOnClickListener {
            onArrowLeftClicked(it)
        }
    }

    private fun onArrowLeftClicked(v: View) {
        // The step is the range length as dateDiff reports it in days. If it reports 6, both ends
        // move 6 days back; a failure or a zero, as with a one-day selection, falls back to one
        // day.
        var dayCount = 0
        try {
            dayCount = DateUtil.dateDiff(
                selectedStartDate.timeInMillis,
                selectedEndDate.timeInMillis,
                DateUtil.TYPE.DAYS
            )
        } catch (_: Exception) {
        }
        if (dayCount == 0) dayCount = 1
        shiftSelectedDays(-dayCount)
    }

    private val arrowRight: ImageView

    private fun setupArrowRight() {
        val right = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            addRule(ALIGN_PARENT_END)
        }
        arrowRight.layoutParams = right

        // Hidden at first because the initial selection ends today, where updateArrowRight would
        // also hide it.
        arrowRight.visibility = View.INVISIBLE

        arrowRight.setOnClickListener {
            onArrowRightClicked(it)
        }
    }

    /**
     * Mirrors the left arrow, moving forward by the same day count.
     */
    private fun onArrowRightClicked(v: View) {
        var dayCount = 0
        try {
            dayCount = DateUtil.dateDiff(
                selectedStartDate.timeInMillis,
                selectedEndDate.timeInMillis,
                DateUtil.TYPE.DAYS
            )
        } catch (_: Exception) {
        }
        if (dayCount == 0) dayCount = 1
        shiftSelectedDays(dayCount)
    }

    private fun shiftSelectedDays(inc: Int) {
        // This is an identity check. When start and end are the same object, one add moves both,
        // and a second add would shift it twice.
        if (selectedStartDate !== selectedEndDate) {
            selectedEndDate.add(Calendar.DATE, inc)
        }
        selectedStartDate.add(Calendar.DATE, inc)

        // The Calendars change in place, so the listener gets the same objects as before, now
        // holding the new dates.
        updateArrows(selectedStartDate, selectedEndDate)
        notifyDateChanged()
        updateDateText(selectedStartDate, selectedEndDate)
    }

    private fun updateArrows(start: Calendar, end: Calendar) {
        updateArrowLeft(start, end)
        updateArrowRight(start, end)
    }

    private fun updateDateText(start: Calendar, end: Calendar?) {
        val sb = StringBuilder()

        sb.append(DateUtil.formatDayLabel(start, start.timeZone))

        // A range within one day, or a null end, shows only the start label.
        if (end != null && !DateUtil.isSameDay(end, start)) {
            sb.append(" - ")
                .append(DateUtil.formatDayLabel(end, end.timeZone))
        }

        dateText.text = sb
    }

    private fun updateArrowLeft(start: Calendar, end: Calendar) {
        // Hidden once start falls on the day of firstDateInCalendar, which stops stepping back at
        // the lower bound. Otherwise CalendarDateUtils.isWithinRange decides.
        if (!CalendarDateUtils.isSameDay(firstDateInCalendar, start) && CalendarDateUtils.isWithinRange(firstDateInCalendar, start, end)){
            arrowLeft.visibility = View.VISIBLE
        } else {
            arrowLeft.visibility = View.INVISIBLE
        }
    }

    private fun updateArrowRight(start: Calendar, end: Calendar) {
        // The right arrow is shown while the range ends before the day of today's calendar
        // snapshot, which is taken when the view is built.
        if (end.before(todayInCalendar) && !CalendarDateUtils.isSameDay(todayInCalendar, end)){
            arrowRight.visibility = View.VISIBLE
        } else {
            arrowRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Called by the dialog and by the dismiss listener. It clears the open flag before dismissing.
     */
    override fun onApply() {
        dialogOpen = false
        datePickerDialog.dismiss()
    }

    override fun onDatesChanged(start: Calendar, end: Calendar) {
        // Closes the dialog first, then draws the text and arrows from the new dates before
        // storing them. From then on the view holds the dialog's own Calendar objects.
        onApply()
        updateDateText(start, end)
        updateArrows(start, end)

        selectedStartDate = start
        selectedEndDate = end

        notifyDateChanged()
    }

    /**
     * Public, so a host can push the current selection to the listener at any time.
     */
    fun notifyDateChanged() {
        onDateChangedListener.invoke(selectedStartDate, selectedEndDate)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnDateChangedListener(function: (Calendar, Calendar) -> Unit) {
        onDateChangedListener = function
    }
}
