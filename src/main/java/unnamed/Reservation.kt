/*
 * A data class: equality covers all six fields, so the same id with other times compares unequal.
 */
package unnamed

/**
 * A reservation as a reservations cell draws it: startValue and endValue are seconds after the
 * cell's day start; type picks the colours (Type).
 */
data class Reservation(
    val id: Int,
    val type: Int,
    val startValue: Long,
    val endValue: Long,
    val title: String?,
    val subtitle: String?
) {
    /**
     * type holds one of these four Ints; nothing here checks that it does.
     */
    object Type {
        const val past = 0
        const val future = 1
        const val otherPast = 2
        const val otherFuture = 3
    }
}
