/*
 * Edits a reservation's start and end, which are held in the two Calendar objects passed in and
 * changed in place. The date text views open a DatePickerDialog that changes only the date, and
 * two spinners of 15-minute slots set the time of day. Both paths apply the same check that the
 * start is not after the end. When the check fails, they restore the old value and show a toast;
 * otherwise they refresh the text, emit true on datesObservable and recompute the booking length.
 * Between ON_START and ON_STOP, routeObservable's latest value decides whether the time warning is
 * shown, and getFields returns both ends formatted in tz.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers

import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.livegps.R
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DatesTimeData
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.MapChildRouteInfo
import com.lanmenia.app.utils.DateUtil

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import io.reactivex.subjects.BehaviorSubject
import unnamed.ChildController
import unnamed.ChildDatesBinding
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.LifecycleObserver
import unnamed.Logger
import unnamed.localized

class DatesChildController(private val ctx: Context,
                           private val parent: ViewGroup,
                           private val startDate: Calendar,
                           private val endDate: Calendar,
                           private val datesObservable: PublishSubject<Boolean>,
                           private val tz: TimeZone,
                           val routeObservable: BehaviorSubject<MapChildRouteInfo>,
                           lifecycle: Lifecycle): ChildController() {

    companion object {
        val FROM_KEY = "from"
        val TO_KEY = "to"
    }

    /**
     * Each flag becomes true after its spinner's first reported selection. Until then a selection
     * is accepted without the range check, without emitting on datesObservable and without
     * recomputing the booking length.
     */
    private var fromPicked: Boolean = false
    private var toPicked: Boolean = false
    /**
     * The last accepted positions of the to and from spinners, restored with setSelection when a
     * choice is rejected.
     */
    private var toIndex: Int = 0
    private var fromIndex: Int = 0
    /**
     * Set by showDatePicker and read by the shared dateSetListener to tell whether startDate or
     * endDate is being edited.
     */
    private var pickingFrom: Boolean = false
    private val binding: ChildDatesBinding = ChildDatesBinding.inflate(LayoutInflater.from(ctx), parent, false)
    /**
     * Formats in tz, the reservation's time zone, rather than the device's default time zone.
     */
    private val requestDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = tz }
    private val displayDateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { timeZone = tz }
    private val timePattern: String = if (DateFormat.is24HourFormat(ctx)) "HH:mm" else "hh:mm a"
    /**
     * Labels follow the device's 12 or 24 hour setting and are text only; the slot's seconds, not
     * its label, set the time.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat(timePattern, Locale.US)
    /**
     * Built once and shared by both spinners, so a spinner position is also an index into this
     * list.
     */
    private val _timesData: List<DatesTimeData> by lazy { buildTimeSlots() }
    private val spinnerItemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(p0: AdapterView<*>?) {
            // ignore
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSpinnerItemSelected(parent, position)
        }
    }

    /**
     * The dialog's month is zero-based, like Calendar.MONTH, so it is set as given; the hour and
     * minute of the edited calendar are kept.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val oldTime = (if (pickingFrom) startDate else endDate).timeInMillis
        (if (pickingFrom) startDate else endDate).also { cal ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, day)
        }

        // Equal ends pass. The dialog's min and max dates limit only the day, so picking the same
        // day can still put the start after the end by time of day, which is caught here.
        if (startDate.timeInMillis > endDate.timeInMillis) {
            showError(R.string.incorrect_time)
            (if (pickingFrom) startDate else endDate).timeInMillis = oldTime
            return@OnDateSetListener
        }

        if (pickingFrom) {
            showFromDate()
        } else {
            showToDate()
        }

        datesObservable.onNext(true)
        updateBookingTime()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * setupViews must run before refreshDates, because the spinners need their adapters before
     * positions are selected in them.
     */
    init {
        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // A BehaviorSubject replays its latest route to each new subscriber, so the
                // warning is set again on every ON_START.
                disposables.add(routeObservable.subscribe { routeInfo -> setDetailsVisible(!routeInfo.hasEnoughTime) })
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                disposables.clear()
            }
        })

        setupViews()
        refreshDates()
        datesObservable.onNext(true)
        updateBookingTime()
    }

    /**
     * The start is put before the end, both in tz; a start at half past nine gives a value ending
     * in "09:30:00".
     */
    override fun getFields(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            put(FROM_KEY, requestDateFormat.format(startDate.time))
            put(TO_KEY, requestDateFormat.format(endDate.time))
        }
    }

    override fun getRootView(): View = binding.root

    /**
     * Yields 97 entries for the seconds 0, 900, … 86400. The last one, index 96, is the next
     * midnight and is labelled from that midnight.
     */
    fun buildTimeSlots(): List<DatesTimeData> {
        return mutableListOf<DatesTimeData>().apply {

            val cal = Calendar.getInstance()
            cal.startOfDay()

            for (i in 0..86400 step 60 * 15) {
                val formattedTime = timeFormat.format(cal.time)

                val datesTimeData = DatesTimeData(formattedTime, i)

                add(datesTimeData)

                cal.timeInMillis += 1000 * 60 * 15
            }
        }
    }

    fun getTimes() = _timesData

    fun setupToSpinner() {
        val adapter = ArrayAdapter<String>(ctx, android.R.layout.simple_spinner_item, getTimes().map { it.text })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sToDate.adapter = adapter
        binding.sToDate.onItemSelectedListener = spinnerItemSelectedListener
    }

    fun setupFromSpinner() {
        val adapter = ArrayAdapter<String>(ctx, android.R.layout.simple_spinner_item, getTimes().map { it.text })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sFromDate.adapter = adapter
        binding.sFromDate.onItemSelectedListener = spinnerItemSelectedListener
    }

    private fun setupViews() {
        binding.tvFromDate.setOnClickListener { showDatePicker(startDate, true) }

        binding.tvToDate.setOnClickListener { showDatePicker(endDate, false) }

        setupFromSpinner()
        setupToSpinner()

    }

    /**
     * The bound keeps the start's day no later than endDate and the end's day no earlier than
     * startDate.
     */
    fun showDatePicker(calendar: Calendar, from: Boolean) {
        pickingFrom = from
        DatePickerDialog(ctx, dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).also { dialog ->
            if (from) {
                dialog.datePicker.maxDate = endDate.timeInMillis
            } else {
                dialog.datePicker.minDate = startDate.timeInMillis
            }

            dialog.setTitle("")
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.show()
        }
    }

    fun showFromDate() {
        binding.tvFromDate.text = displayDateFormat.format(startDate.time)
    }

    fun showToDate() {
        binding.tvToDate.text = displayDateFormat.format(endDate.time)
    }

    /**
     * Seconds between the two calendars; 09:00 to 11:30 on the same day passes 9000 to
     * DateUtil.formatDuration.
     */
    fun updateBookingTime() {
        val from = startDate.timeInMillis / 1000
        val to = endDate.timeInMillis / 1000

        val bookingLengthSeconds = to - from
        val bookingLengthText = DateUtil.formatDuration(bookingLengthSeconds.toInt())

        binding.tvBookingTime.text = "${R.string.booking_time.localized()}: $bookingLengthText"
    }

    fun setDetailsVisible(visible: Boolean) {
        binding.timeWarning.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The from branch rejects only a start later than the end, and the to branch only an end
     * earlier than the start.
     */
    fun onSpinnerItemSelected(parent: View?, position: Int) {
        if (parent == null) {
            return
        }

        if (parent.id == binding.sFromDate.id) { // from spinner selected
            val oldTime = startDate.timeInMillis
            // Clearing to midnight first makes the slot the time of day: position 40 is 36000
            // seconds, which gives 10:00.
            startDate.startOfDay()
            val newValueFrom = startDate.timeInMillis + (getTimes()[position].seconds * 1000)
            if (newValueFrom > endDate.timeInMillis && fromPicked) {
                showError(R.string.incorrect_time)
                startDate.timeInMillis = oldTime

                // Resetting the selection makes the spinner report fromIndex, which runs this
                // method again.
                binding.sFromDate.setSelection(fromIndex)
            } else {
                fromIndex = position
                startDate.timeInMillis = newValueFrom

                if (fromPicked) {
                    datesObservable.onNext(true)
                    updateBookingTime()
                }
                fromPicked = true
                // The last slot is the next midnight: the start is then slot 0 of that day, so choosing it again keeps the time.
                if (position == getTimes().lastIndex) { showFromDate(); binding.sFromDate.setSelection(0) }
            }

        } else { // to spinner selected

            val oldTime = endDate.timeInMillis
            endDate.startOfDay()
            val newValueTo = endDate.timeInMillis + (getTimes()[position].seconds * 1000)

            // Same rules as the from branch, checked against startDate; an end equal to the start
            // is accepted.
            if (newValueTo < startDate.timeInMillis && toPicked) {
                showError(R.string.incorrect_time)
                endDate.timeInMillis = oldTime
                binding.sToDate.setSelection(toIndex)
            } else {
                toIndex = position
                endDate.timeInMillis = newValueTo

                if (toPicked) {
                    datesObservable.onNext(true)
                    updateBookingTime()
                }
                toPicked = true
                if (position == getTimes().lastIndex) { showToDate(); binding.sToDate.setSelection(0) }
            }
        }
    }

    fun refreshDates() {
        showFromDate()
        showToDate()

        syncSpinners()
    }

    fun syncSpinners() {
        endDate.selectSpinnerForTime(binding.sToDate)
        startDate.selectSpinnerForTime(binding.sFromDate)

        datesObservable.onNext(true)
    }

    /**
     * Midnight of the day: hour, minute, second and millisecond are cleared.
     */
    private fun Calendar.startOfDay(): Calendar {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this
    }

    fun Calendar.selectSpinnerForTime(spinner: Spinner) {
        // A copy in tz, so startOfDay below leaves the receiver calendar unchanged and the offset
        // is measured in the reservation's time zone.
        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = this.timeInMillis

        // The left side is read before startOfDay changes cal. For example, 14:37:20 gives 52640.
        val startOffset = (cal.timeInMillis - cal.startOfDay().timeInMillis) / 1000

        Logger.logD("startOffset is $startOffset")

        // first time slot that is not earlier than the calendar's time of day
        val index = getTimes().indices.firstOrNull { getTimes()[it].seconds >= startOffset }
        if (index != null) {
            // Times between slots round up. 52640 selects index 59 (14:45, 53100). Any offset
            // below 86400 finds a slot, because the 86400 slot exists.
            spinner.setSelection(index)
        }
    }

    private fun showError(res: Int) {
        Toast.makeText(ctx, res.localized(), Toast.LENGTH_LONG).show()
    }
}
