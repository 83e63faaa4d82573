/*
 * Walks a CharArray from index 0, one character per call.
 */
package unnamed

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    var index = 0

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that index stays at array.size after the array is used up.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
