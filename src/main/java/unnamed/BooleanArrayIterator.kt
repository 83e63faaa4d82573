/*
 * Iterates a BooleanArray from first to last element; reading past the end raises
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextBoolean() : Boolean = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the increment, so index stays at array.size.
        index--
        throw NoSuchElementException(e.message)
    }

}
