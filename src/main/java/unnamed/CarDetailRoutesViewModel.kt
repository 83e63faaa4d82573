/*
 * Keeps the routes tab's period as two Calendars that outlive the tab's view. The tab reads
 * startDate and endDate and writes them through the setters. It observes rangeSelectionInvoker to
 * learn when to reload after applySelection.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.fresh.viewModels.TimePeriodSwitchDirection
import com.lanmenia.app.utils.DateUtil
import java.util.Calendar

/**
 * The period shown on the routes tab: today until a range is picked; shiftPeriod moves it by its own
 * length in days, applySelection tells the tab that a picked range is to be loaded.
 */
class CarDetailRoutesViewModel : ViewModel() {

    /**
     * The bounds are the start and end of today in the device's default zone, which
     * Calendar.getInstance() uses when given no arguments.
     */
    private var start: Calendar = Calendar.getInstance().setStartOfDay()
    private var end: Calendar = Calendar.getInstance().setEndOfDay()

    /**
     * Returns the stored Calendar itself. The setters also keep the caller's instance, so changing
     * either object changes the period.
     */
    val startDate: Calendar
        get() = start
    val endDate: Calendar
        get() = end

    private val rangeSelection = MutableLiveData<Unit>()
    val rangeSelectionInvoker: LiveData<Unit> = rangeSelection

    fun setStartDate(start: Calendar) {
        this.start = start
    }

    fun setEndDate(end: Calendar) {
        this.end = end
    }

    fun applySelection() {
        // Setting Unit again still notifies observers, because MutableLiveData dispatches every
        // setValue; setValue must be called on the main thread.
        rangeSelection.value = Unit
    }

    /** E.g. a 3-day period from the 4th to the 6th moves back to the 1st to the 3rd. */
    fun shiftPeriod(direction: TimePeriodSwitchDirection) {
        val days = DateUtil.dateDiff(startDate.timeInMillis, endDate.timeInMillis, DateUtil.TYPE.DAYS) + 1
        val step = if (direction == TimePeriodSwitchDirection.FORWARD) days else -days
        // The Calendar is cloned before adding, so a Calendar handed out by startDate or passed to
        // setStartDate keeps its value.
        start = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, step) }
        end = (end.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, step) }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        /**
         * Builds a CarDetailRoutesViewModel whatever class is asked for; the suppression covers
         * that unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CarDetailRoutesViewModel() as T
    }
}
