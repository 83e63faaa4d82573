/*
 * Declared as a fun interface, so Kotlin callers can supply a lambda for it.
 */
package unnamed

/**
 * Click on a list row, reported with the id or tag the row carries.
 */
fun interface OnItemClickListener {
    fun onItemClick(id: String)
}
