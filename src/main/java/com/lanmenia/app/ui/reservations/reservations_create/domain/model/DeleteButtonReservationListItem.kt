/*
 * List row for the delete button; its subject carries Boolean events to whoever subscribes.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import io.reactivex.subjects.PublishSubject

class DeleteButtonReservationListItem(val deleteObservable: PublishSubject<Boolean>): ReservationListItem() {

}
