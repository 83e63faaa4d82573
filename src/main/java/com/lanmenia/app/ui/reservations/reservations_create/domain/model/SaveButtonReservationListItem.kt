/*
 * List row for the save button, holding its Boolean event subject, the shared home-point subject,
 * and isFirst and isLast flags for the row's position.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.google.android.gms.maps.model.LatLng
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

class SaveButtonReservationListItem(val saveObservable: PublishSubject<Boolean>, val homeObservable: BehaviorSubject<Pair<Int, LatLng>>, val isLast: Boolean, val isFirst: Boolean): ReservationListItem() {

}
