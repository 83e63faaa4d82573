package unnamed

/**
 * A row header of the reservations table: a car (RowHeaderCar) or a title row (RowHeaderTitle).
 */
abstract class ReservationRow
