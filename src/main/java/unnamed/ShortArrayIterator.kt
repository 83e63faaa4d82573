/*
 * Iterates a ShortArray in order and throws NoSuchElementException once it is past the end.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An [Iterator] over a sequence of the Short numbers.
 */
class ShortArrayIterator(private val array: ShortArray) : kotlin.collections.ShortIterator() {
    var index = 0

    override fun hasNext(): Boolean = index < array.size
    override fun nextShort(): Short {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so index stays at array.size after a failed read.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
