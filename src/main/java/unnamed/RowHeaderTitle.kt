/*
 * A header row identified only by its id, so instances with the same id compare equal and hash
 * alike.
 */
package unnamed

class RowHeaderTitle(
    val id: String
) : ReservationRow() {
    override fun equals(other: Any?): Boolean {
        if (other !is RowHeaderTitle) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "RowHeaderTitle(id=$id)"
}
