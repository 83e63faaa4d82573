/*
 * Holds a data list, view config, type and optional count; equality and hash ignore count, so
 * cells that differ only in count compare equal.
 */
package unnamed

class ReservationCell(
    val data: List<*>,
    val viewConfig: ReservationsConfig,
    val type: Int,
    val count: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (other !is ReservationCell) return false
        return other.type == type && other.viewConfig == viewConfig && other.data == data
    }

    override fun hashCode(): Int {
        return (type.toString() + viewConfig + data).hashCode()
    }
}
