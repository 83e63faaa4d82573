/*
 * List row for added destinations; the BehaviorSubject hands each new subscriber the current
 * mutable address list.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import io.reactivex.subjects.BehaviorSubject

class DestinationsReservationsListItem(val addedDestinations: BehaviorSubject<MutableList<SelectedAddress>>): ReservationListItem() {

}
