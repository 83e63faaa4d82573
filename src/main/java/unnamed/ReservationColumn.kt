package unnamed

/**
 * A column header of the reservations table: one day, with the hour titles drawn over its cells.
 */
data class ReservationColumn(val titles: List<String>)
