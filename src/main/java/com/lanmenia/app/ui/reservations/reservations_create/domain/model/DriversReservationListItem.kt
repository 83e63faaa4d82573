/*
 * List row offering a list of drivers, with the current user's id and an optional preselected id
 * that may be null.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.DriverData

class DriversReservationListItem(val driversList: List<DriverData>, val userId: String, val initialID: String?): ReservationListItem() {

}
