/*
 * List row for a reservation's start and end dates, with the time zone to show them in, a Boolean
 * event subject, and a route subject that replays its latest value to each new subscriber.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.TimeZone
import io.reactivex.subjects.BehaviorSubject

class DatesReservationsListItem(val startDate: Calendar, val endDate: Calendar, val datesObservable: PublishSubject<Boolean>, val tz: TimeZone, val routeObservable: BehaviorSubject<MapChildRouteInfo>): ReservationListItem() {

}
