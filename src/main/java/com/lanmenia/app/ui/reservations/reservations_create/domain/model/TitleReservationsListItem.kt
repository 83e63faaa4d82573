/*
 * List row for a title whose starting text may be null.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

class TitleReservationsListItem(val initialText: String?): ReservationListItem() {

}
