/*
 * Immutable table model holding row headers, column headers and the cells as a nested list of
 * ReservationCell.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import unnamed.ReservationCell
import unnamed.ReservationColumn
import unnamed.ReservationRow

data class TableData(
    val rowHeaders: List<ReservationRow>,
    val columnHeaders: List<ReservationColumn>,
    val cells: List<List<ReservationCell>>
)
