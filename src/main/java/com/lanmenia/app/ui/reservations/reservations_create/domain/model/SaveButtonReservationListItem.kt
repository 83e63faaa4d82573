package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import io.reactivex.subjects.PublishSubject
import unnamed.BehaviorSubject

/**
 * Save row; isFirst and isLast mark the row's position in the list.
 */
class SaveButtonReservationListItem(val saveObservable: PublishSubject<Any>, val homeObservable: BehaviorSubject<Any>, val isLast: Boolean, val isFirst: Boolean): ReservationListItem() {

}
