/*
 * Reads a byte array one byte at a time without boxing, and ends with NoSuchElementException
 * instead of an index error.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.collections.ByteIterator

class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {

    private var position = 0

    override fun nextByte(): Byte {
        try {
            return array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so position stays at array.size and hasNext remains false.
            position--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return position < array.size
    }

}
