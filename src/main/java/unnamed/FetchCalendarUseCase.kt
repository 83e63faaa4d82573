/*
 * Asks the reservation API for the calendar of one key between a start and an end value, then
 * passes the resulting call and the callback inherited from UseCase to ApiCallHandler.
 */
package unnamed

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CalendarResponse
import retrofit2.Call

class FetchCalendarUseCase(private val reservationService: ReservationApi) : UseCase() {

    fun fetchCalendar(requestValues: CalendarRequestValues) {
        val outCall: Call<CalendarResponse> = reservationService.getCalendar(
            requestValues.key,
            requestValues.start,
            requestValues.end,
            537
        )
        ApiCallHandler.execute(outCall, useCaseCallback)
    }

    public override fun executeUseCase(requestValues: RequestValues?) {
        // The cast throws for null or for any other RequestValues type.
        fetchCalendar(requestValues as CalendarRequestValues)
    }

    class CalendarRequestValues(val key: String, val start: String, val end: String) : RequestValues
}
