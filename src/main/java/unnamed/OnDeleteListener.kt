/*
 * A one-method callback; the implementer decides what removing that id does.
 */
package unnamed

/**
 * Told the id of a row whose delete button was pressed.
 */
interface OnDeleteListener {
    fun onDelete(id: String)
}
