/*
 * List row for the map, sharing subjects for a Pair<Int, LatLng> home point, the selected
 * addresses and the route; reservationID may be null.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.google.android.gms.maps.model.LatLng
import io.reactivex.subjects.BehaviorSubject

class MapReservationsListItem(val homeObservable: BehaviorSubject<Pair<Int, LatLng>>, val addressObservable: BehaviorSubject<MutableList<SelectedAddress>>, val routeObservable: BehaviorSubject<MapChildRouteInfo>, val reservationID: String?): ReservationListItem() {

}
