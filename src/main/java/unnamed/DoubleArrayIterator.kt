/*
 * Iterates a DoubleArray as primitive doubles, advancing one index per nextDouble call.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

class DoubleArrayIterator(
    private val array: DoubleArray
) : DoubleIterator() {
    private var index = 0
    
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment leaves index at array.size after a failed call, so hasNext
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
    
    override fun hasNext(): Boolean {
        return index < array.size
    }
}
