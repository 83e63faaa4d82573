/*
 * One callback that passes the chosen date as three separate numbers.
 */
package unnamed

/**
 * Receives the day tapped in the reservations' dates strip; month is zero-based, as Calendar.MONTH.
 */
interface DatesInterface {
    fun onDateSelected(year: Int, month: Int, day: Int)
}
