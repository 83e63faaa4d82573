package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import unnamed.BehaviorSubject

/**
 * Map row; reservationID is null when no reservation exists yet.
 */
class MapReservationsListItem(val homeObservable: BehaviorSubject<Any>, val addressObservable: BehaviorSubject<Any>, val routeObservable: BehaviorSubject<Any>, val reservationID: String?): ReservationListItem() {

}
