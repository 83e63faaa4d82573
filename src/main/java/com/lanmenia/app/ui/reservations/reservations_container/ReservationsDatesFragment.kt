/*
 * Shows the days of one month as a horizontal list and reports a tapped day to a listener. The
 * selected and displayed dates arrive as millisecond arguments and are copied into Calendar fields
 * in onViewCreated. refreshDates then builds one item per day of the displayed month, hands the
 * items to the adapter and scrolls to the selected day. A tap goes from the adapter through
 * dayClickListener to onDaySelected, which adds the displayed month and year; taps before
 * setDatesListener is called are dropped.
 */
package com.lanmenia.app.ui.reservations.reservations_container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.utils.DateUtil
import java.util.Calendar
import unnamed.CarDetailAdapter
import unnamed.DatesInterface
import unnamed.DayItem
import unnamed.DeviceUtils
import unnamed.Logger
import unnamed.OnItemClickListener
import unnamed.ReservationsDatesBinding
import unnamed.parseIntSafe

class ReservationsDatesFragment : BaseFragment<ReservationsDatesBinding>() {
    var adapter: CarDetailAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    private var datesListener: DatesInterface? = null
    /**
     * Position of the selected day in the list that buildDays produced, or null while no built
     * month has contained it.
     */
    var selectedIndex: Int? = null
    val selectedDate: Calendar = Calendar.getInstance()
    val displayDate: Calendar = Calendar.getInstance()
    /**
     * Captured when the fragment is created, time of day included, so isLocked in buildDays
     * compares against that instant rather than midnight.
     */
    val today: Calendar = Calendar.getInstance()

    // Offset that centres a date item horizontally on the screen
    private val scrollOffset by lazy {
        // For example, a 1080 px screen and a 120 px item give 540 - 60 = 480 px, so an item whose
        // left edge is that far in sits in the middle.
        resources.getDimensionPixelSize(R.dimen.date_item_width).let { itemWidth ->
            DeviceUtils.getScreenWidth() / 2 - itemWidth / 2
        }
    }

    companion object {
        fun create(selectedMillis: Long, displayMillis: Long): Fragment =
            ReservationsDatesFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read back in onViewCreated.
                    putLong("selectedDate", selectedMillis)
                    putLong("displayDate", displayMillis)
                }
            }
    }

    private val dayClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            onDaySelected(id)
        }
    }

    override fun inflateBinding() = ReservationsDatesBinding.inflate(layoutInflater)

    private fun setupRecyclerView() {
        // Without a context the adapter and layout manager stay null, and the safe calls in
        // refreshDates then skip filling and scrolling.
        context?.let { ctx ->
            adapter = CarDetailAdapter(context = ctx, listener = dayClickListener)
            binding.datesRecyclerView.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            binding.datesRecyclerView.layoutManager = layoutManager
            binding.datesRecyclerView.adapter = adapter
        }
    }

    private fun onDaySelected(day: String) {
        val selectedDay = day.parseIntSafe()
        // Zero is treated as an unparseable day and ignored.
        if (selectedDay == 0) return
        val month = displayDate.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so a tap on "15" while March is displayed sends month 2
        // and day 15.
        val year = displayDate.get(Calendar.YEAR)
        Logger.log("onDateSelected $year $month $day")
        datesListener?.onDateSelected(year, month, selectedDay)
    }

    fun setDatesListener(datesInterface: DatesInterface) {
        this.datesListener = datesInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key or missing arguments both give 0, which points the date at the epoch.
        selectedDate.timeInMillis = arguments?.getLong("selectedDate") ?: 0
        displayDate.timeInMillis = arguments?.getLong("displayDate") ?: 0
        setupRecyclerView()
        refreshDates()
    }

    private fun refreshDates() {
        val dateList = buildDays()
        adapter?.setItems(dateList)

        selectedIndex?.let { it ->
            layoutManager?.scrollToPositionWithOffset(it, scrollOffset)
        }
        // When the displayed month lies before the selected date, this scroll to the month's last
        // day follows and overrides the centring above.
        if (displayDate.timeInMillis < selectedDate.timeInMillis) {
            binding.datesRecyclerView.scrollToPosition(dateList.lastIndex)
        }
    }

    private fun buildDays(): List<DayItem> {
        val dateList = mutableListOf<DayItem>()
        val calendar = Calendar.getInstance().apply {
            // Working on a copy keeps displayDate unchanged while the loop moves the calendar
            // forward a day at a time.
            timeInMillis = displayDate.timeInMillis
        }
        val month = calendar.get(Calendar.MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // The loop stops once adding a day rolls into the next month, so the list holds 28 to 31
        // items.
        while (calendar.get(Calendar.MONTH) == month) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val dayLabelRes = getWeekdayLabelRes(calendar.get(Calendar.DAY_OF_WEEK))
            val isSelected = DateUtil.isSameDay(calendar, selectedDate)
            val isToday = DateUtil.isSameDay(calendar, today)
            // A day is locked when its time, which keeps displayDate's time of day, lies before
            // the moment today was captured.
            val isLocked = today.timeInMillis > calendar.timeInMillis

            dateList.add(
                DayItem(
                    day.toString(),
                    dayLabelRes,
                    isSelected,
                    isToday,
                    isLocked,
                    calendar.timeInMillis
                )
            )
            if (isSelected) selectedIndex = dateList.lastIndex
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dateList
    }

    private fun getWeekdayLabelRes(dayOfWeek: Int): Int {
        // Calendar.SUNDAY and any value other than the six listed constants fall through to the
        // Sunday label.
        return when (dayOfWeek) {
            Calendar.SATURDAY  -> R.string.short_saturday
            Calendar.MONDAY    -> R.string.short_monday
            Calendar.TUESDAY   -> R.string.short_tuesday
            Calendar.WEDNESDAY -> R.string.short_wednesday
            Calendar.THURSDAY  -> R.string.short_thursday
            Calendar.FRIDAY    -> R.string.short_friday
            else               -> R.string.short_sunday
        }
    }
}
