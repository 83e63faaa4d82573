/*
 * List row showing recommended and other vehicles, with the selected vehicle's Int id and the
 * shared home-point subject, which replays its latest Pair<Int, LatLng> to new subscribers.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.google.android.gms.maps.model.LatLng
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarCalendarData
import io.reactivex.subjects.BehaviorSubject

class VehiclesReservationListItem(val recomendedList: List<CarCalendarData>, val otherList: List<CarCalendarData>, val selectedID: Int, val homeObservable: BehaviorSubject<Pair<Int, LatLng>>): ReservationListItem() {

}
