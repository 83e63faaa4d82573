/*
 * Reservation row for a car header.
 */
package unnamed

data class RowHeaderCar(
  val id: String,
  val carNumber: String,
  val carLabel: String,
  val thumb: String?,
  val icon: String?,
  val isHome: Boolean
) : ReservationRow() {

  // The id is not part of equality
  override fun equals(other: Any?): Boolean {
    if (other !is RowHeaderCar) return false
    return carLabel == other.carLabel && carNumber == other.carNumber && thumb == other.thumb &&
        icon == other.icon && isHome == other.isHome
  }

  /**
   * Hashes the concatenated fields except id, so equal rows hash alike; null fields are
   * concatenated as the text null.
   */
  override fun hashCode(): Int = (carNumber + carLabel + thumb + icon + isHome).hashCode()
}
