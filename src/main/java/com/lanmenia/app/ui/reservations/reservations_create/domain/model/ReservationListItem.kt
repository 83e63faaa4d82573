/*
 * Common base type so rows of differing kinds can live in one list.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

abstract class ReservationListItem() {
}
